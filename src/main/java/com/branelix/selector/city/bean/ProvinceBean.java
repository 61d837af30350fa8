/*
 * Holds one province: its id, its name and its list of cities, filled from the city JSON. An empty
 * id makes the parser skip adding the "不限" city, and getName maps a null name to an empty string.
 */
package com.branelix.selector.city.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProvinceBean implements Serializable {
    private String id;
    private String name;
    private ArrayList<CityBean> cityList;

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.cityList = cityList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
