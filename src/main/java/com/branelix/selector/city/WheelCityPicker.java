/*
 * Shows three linked wheels for province, city and area, built from the shared parsed city tree.
 * Picking a province or a city reloads the wheels below it and moves them back to their first
 * item. The getters cast the item at each wheel's current position. To preselect a place, call the
 * setDefault methods and then refreshDefaultData; the run inside the constructor happens while the
 * defaults are still null, so it does nothing.
 */
package com.branelix.selector.city;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.branelix.selector.R;
import com.branelix.selector.city.bean.AreaBean;
import com.branelix.selector.city.bean.CityBean;
import com.branelix.selector.city.bean.ProvinceBean;
import com.branelix.selector.wheel.WheelPicker;

import java.util.ArrayList;

public class WheelCityPicker extends LinearLayout implements WheelPicker.OnItemSelectedListener {

    private final WheelPicker provincePicker;
    private final WheelPicker cityPicker;
    private final WheelPicker areaPicker;
    private final ArrayList<ProvinceBean> provinceList;
    private String defaultProvince;
    private String defaultCity;
    private String defaultArea;

    public WheelCityPicker(Context context) {
        this(context, null);
    }

    public WheelCityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_wheel_city, this);
        provincePicker=findViewById(R.id.wheelProvince);
        cityPicker=findViewById(R.id.wheelCity);
        areaPicker=findViewById(R.id.wheelArea);
        provincePicker.setOnItemSelectedListener(this);
        cityPicker.setOnItemSelectedListener(this);
        areaPicker.setOnItemSelectedListener(this);

        // Parses on the calling thread if start-up parsing has not finished, waiting on the
        // helper's lock. Index 0 is then the "不限" province, whose first city leads to the single
        // "不限" area.
        CityJsonParseHelper.getInstance().parseCityData();
        provinceList = CityJsonParseHelper.getInstance().getProvinceBeanArrayList();
        provincePicker.setData(provinceList);
        cityPicker.setData(provinceList.get(0).getCityList());
        areaPicker.setData(provinceList.get(0).getCityList().get(0).getCityList());
        refreshDefaultData();
    }

    /**
     * 获取当前选中县级
     */
    public AreaBean getCurAreaBean(){
        int areaIndex=areaPicker.getCurrentItemPosition();
        return (AreaBean) areaPicker.getData().get(areaIndex);
    }

    /**
     * 获取当前选中市级
     */
    public CityBean getCurCityBean(){
        int cityIndex=cityPicker.getCurrentItemPosition();
        return (CityBean) cityPicker.getData().get(cityIndex);
    }

    /**
     * 获取当前选中省级
     */
    public ProvinceBean getCurProvinceBean(){
        int provinceIndex=provincePicker.getCurrentItemPosition();
        return (ProvinceBean) provincePicker.getData().get(provinceIndex);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
       // The area wheel's own selection is ignored; only the two upper wheels drive reloads.
       if (picker==provincePicker){
           ProvinceBean provinceBean=(ProvinceBean) data;
           cityPicker.setData(provinceBean.getCityList());
           cityPicker.setSelectedItemPosition(0,false);
           // Uses the new province's first city, which for provinces with an id is the "不限" city
           // inserted at parse time.
           areaPicker.setData(provinceBean.getCityList().get(0).getCityList());
           areaPicker.setSelectedItemPosition(0,false);
       } else if (picker==cityPicker){
           CityBean cityBean=(CityBean) data;
           areaPicker.setData(cityBean.getCityList());
           areaPicker.setSelectedItemPosition(0);
       }
    }

    /**
     * Selects the stored defaults one level at a time. If the province name is not in the map,
     * cityList and areaList stay empty, so the city and area lookups below find no index and
     * select nothing.
     */
    public void refreshDefaultData() {
        if (!TextUtils.isEmpty(defaultProvince)){
            ProvinceBean provinceBean= CityJsonParseHelper.getInstance().getProvinceNameMap().get(defaultProvince);
            ArrayList<CityBean> cityList = new ArrayList<>();
            ArrayList<AreaBean> areaList = new ArrayList<>();
            if (provinceBean!=null){
                // The beans do not override equals, so indexOf compares references and finds the
                // exact instance that the name map returned.
                int provinceIndex=provinceList.indexOf(provinceBean);
                if (provinceIndex>=0){
                    provincePicker.setSelectedItemPosition(provinceIndex,false);
                    cityList = provinceBean.getCityList();
                    cityPicker.setData(cityList);
                    areaList = provinceBean.getCityList().get(0).getCityList();
                    areaPicker.setData(areaList);
                }
            }
            if (!TextUtils.isEmpty(defaultCity)){
                // The key joins names the same way the parse did: "P" + "C" gives "PC".
                CityBean cityBean= CityJsonParseHelper.getInstance().getCityNameMap().get(defaultProvince + defaultCity);
                if (cityBean!=null){
                    int cityIndex=cityList.indexOf(cityBean);
                    if (cityIndex>=0){
                        cityPicker.setSelectedItemPosition(cityIndex,false);
                        areaList = cityBean.getCityList();
                        areaPicker.setData(areaList);
                    }
                }
            }
            if (!TextUtils.isEmpty(defaultArea)){
                AreaBean areaBean= CityJsonParseHelper.getInstance().getAreaNameMap().get(defaultProvince + defaultCity+defaultArea);
                if (areaBean!=null){
                    int areaIndex=areaList.indexOf(areaBean);
                    if (areaIndex>=0){
                        areaPicker.setSelectedItemPosition(areaIndex,false);
                    }
                }
            }
        }
    }

    public void setDefaultArea(String area){
        defaultArea=area;
    }

    public void setDefaultCity(String city){
        defaultCity=city;
    }

    public void setDefaultProvince(String province){
        defaultProvince=province;
    }
}
