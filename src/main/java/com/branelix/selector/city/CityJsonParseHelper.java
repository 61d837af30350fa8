/*
 * Loads the asset china_city_data.json into a province, city and area tree, inserts "不限" entries,
 * and indexes each node by its concatenated names. One lazily created instance holds the list and
 * three maps. parseCityData fills them, and the getters return the live collections rather than
 * copies.
 */
package com.branelix.selector.city;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.reflect.TypeToken;
import com.branelix.selector.city.bean.AreaBean;
import com.branelix.selector.city.bean.CityBean;
import com.branelix.selector.city.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CityJsonParseHelper {
    private final Map<String,AreaBean> areaNameMap=new HashMap<>();
    private final Map<String,CityBean> cityNameMap=new HashMap<>();
    private static CityJsonParseHelper instance;
    private ArrayList<ProvinceBean> provinceBeanList =new ArrayList<>();
    private final Map<String,ProvinceBean> provinceNameMap=new HashMap<>();

    /**
     * The second null check runs inside the class lock, so two threads that both pass the first
     * check cannot each create an instance.
     */
    public static CityJsonParseHelper getInstance(){
        if (instance==null){
            synchronized (CityJsonParseHelper.class){
                if (instance==null){
                    instance =new CityJsonParseHelper();
                }
            }
        }
        return instance;
    }
    public Map<String,AreaBean> getAreaNameMap(){
        return areaNameMap;
    }
    public Map<String,CityBean> getCityNameMap(){
        return cityNameMap;
    }

    public ArrayList<ProvinceBean> getProvinceBeanArrayList(){
        return provinceBeanList;
    }

    public Map<String,ProvinceBean> getProvinceNameMap(){
        return provinceNameMap;
    }
    /**
     * Synchronized, so the start-up parse and a picker's constructor call run one after the other;
     * the later caller waits, then returns early on the filled list. A null or empty parse result
     * indexes nothing, and the next call reads the asset again.
     */
    public synchronized void parseCityData(){
        if (provinceBeanList !=null&&!provinceBeanList.isEmpty()){
            return;
        }
        provinceBeanList = GsonUtils.fromJson(ResourceUtils.readAssets2String("china_city_data.json"),
                new TypeToken<ArrayList<ProvinceBean>>() {}.getType());
        if (provinceBeanList==null||provinceBeanList.isEmpty()){
            return;
        }
        ProvinceBean noLimit=new ProvinceBean();
        noLimit.setName("不限");
        CityBean noLimitCity=new CityBean();
        noLimitCity.setName("不限");
        AreaBean noLimitArea=new AreaBean();
        noLimitArea.setName("不限");
        noLimitCity.setCityList(new ArrayList<>(Collections.singletonList(noLimitArea)));
        noLimit.setCityList(new ArrayList<>(Collections.singletonList(noLimitCity)));
        // The "不限" province sits at index 0, so it is the first wheel item; it has no id, so the
        // loop adds no extra city to it.
        provinceBeanList.add(0,noLimit);
        for (int i = 0; i< provinceBeanList.size(); i++){
            ProvinceBean provinceBean = provinceBeanList.get(i);
            ArrayList<CityBean> cityBeans=provinceBean.getCityList();
            if (!TextUtils.isEmpty(provinceBean.getId())){
                // Only provinces with an id get noLimitCity at the front; that one object sits in
                // every such list, so every province-name + "不限" key maps to it.
                cityBeans.add(0,noLimitCity);
            }
            provinceNameMap.put(provinceBean.getName(),provinceBean);
            for (int j = 0; j<cityBeans.size(); j++){
                CityBean cityBean=cityBeans.get(j);
                // Keys are plain concatenations: province "P" and city "C" give "PC". A later
                // duplicate key replaces the earlier entry.
                cityNameMap.put(provinceBean.getName()+cityBean.getName(),cityBean);
                ArrayList<AreaBean> areaBeans =cityBean.getCityList();
                // A city with no area list is skipped; the remaining cities of this province are
                // still scanned.
                if (areaBeans ==null){
                    continue;
                }
                if (!TextUtils.isEmpty(cityBeans.get(j).getId())){
                    areaBeans.add(0,noLimitArea);
                }
                for (int k = 0; k< areaBeans.size(); k++){
                    AreaBean areaBean = areaBeans.get(k);
                    areaNameMap.put(provinceBean.getName()+cityBean.getName()+areaBean.getName(),areaBean);
                }
            }
        }
    }
}
