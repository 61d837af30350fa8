/*
 * Checks the parsed region tree and the city picker's defaults. Every province, city and area list
 * begins with a 不限 entry that has no id. The name maps find a node by joining its ancestors' names
 * with its own. A picker given default names selects the matching beans once refreshDefaultData
 * runs.
 */
package com.branelix.selector.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.branelix.selector.city.bean.CityBean;
import com.branelix.selector.city.bean.ProvinceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CityJsonParseHelperTest {

    @Test
    public void everyLevelStartsWithNoLimitAndNamesFindTheirNodes() {
        CityJsonParseHelper helper = CityJsonParseHelper.getInstance();
        // Parsing twice checks that a repeated call adds no second 不限 entry and no duplicate
        // provinces; the size checks below would catch either.
        helper.parseCityData();
        helper.parseCityData();
        ArrayList<ProvinceBean> provinces = helper.getProvinceBeanArrayList();

        ProvinceBean noLimit = provinces.get(0);
        assertEquals("不限", noLimit.getName());
        assertNull(noLimit.getId());
        assertEquals(1, noLimit.getCityList().size());
        assertEquals(1, noLimit.getCityList().get(0).getCityList().size());
        // The 32 includes the 不限 entry at index 0.
        assertEquals(32, provinces.size());

        ProvinceBean guangdong = helper.getProvinceNameMap().get("广东省");
        assertEquals("440000", guangdong.getId());
        assertNull(guangdong.getCityList().get(0).getId());
        assertEquals("不限", guangdong.getCityList().get(0).getName());
        assertEquals("不限", guangdong.getCityList().get(1).getCityList().get(0).getName());
        // City keys join the province and city names with no separator; area keys add the area
        // name, 不限 included.
        CityBean shenzhen = helper.getCityNameMap().get("广东省深圳市");
        assertEquals("440300", shenzhen.getId());
        assertEquals("440305", helper.getAreaNameMap().get("广东省深圳市南山区").getId());
        // The area map holds the very 不限 object the city's list starts with, so assertSame would
        // fail on a copy.
        assertSame(shenzhen.getCityList().get(0), helper.getAreaNameMap().get("广东省深圳市不限"));
    }

    @Test
    public void pickerShowsTheDefaultsGivenByName() {
        WheelCityPicker picker = new WheelCityPicker(RuntimeEnvironment.getApplication());
        picker.setDefaultProvince("浙江省");
        picker.setDefaultCity("杭州市");
        picker.setDefaultArea("西湖区");
        // refreshDefaultData applies the three names set just before; the ids show that each wheel
        // landed on the named node.
        picker.refreshDefaultData();

        assertEquals("330000", picker.getCurProvinceBean().getId());
        assertEquals("330100", picker.getCurCityBean().getId());
        assertEquals("330106", picker.getCurAreaBean().getId());
    }
}
