/*
 * Holds one city: its id, its name and the list of its areas, which is kept in a field named
 * cityList. getName turns a null name into an empty string, while toString returns the raw name.
 */
package com.branelix.selector.city.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CityBean implements Serializable {
    private String id;
    private String name;
    private ArrayList<AreaBean> cityList;

    public ArrayList<AreaBean> getCityList() {
        return cityList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setCityList(ArrayList<AreaBean> cityList) {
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
