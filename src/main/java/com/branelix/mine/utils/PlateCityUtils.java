/*
 * Looks up city information for a vehicle plate. A JSON asset is parsed into a static map keyed by
 * each entry's Hp field on first use, and parsed again on any call that finds the map empty. The
 * plate is cut to its first two characters before the lookup, and any exception yields null.
 */
package com.branelix.mine.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.reflect.TypeToken;
import com.branelix.mine.model.bean.PlateCityInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlateCityUtils {
    private static Map<String, PlateCityInfo> plateCityCache;

    public static PlateCityInfo getCityInfoByPlate(String plate) {
        try {
            if (plateCityCache==null||plateCityCache.isEmpty()){
                plateCityCache=new HashMap<>();

                List<PlateCityInfo> cityInfos=GsonUtils.fromJson(ResourceUtils.readAssets2String("plateCityInfo.json")
                        , new TypeToken<ArrayList<PlateCityInfo>>(){}.getType());
                if (cityInfos!=null){
                    for (PlateCityInfo cityInfo : cityInfos) {
                        // When two entries share an Hp value, the later one replaces the earlier.
                        plateCityCache.put(cityInfo.Hp, cityInfo);
                    }
                }
            }
            // For example, "AB1234" is looked up as "AB", while a null or shorter plate is used
            // unchanged.
            if (plate!=null&&plate.length()>2){
                plate=plate.substring(0,2);
            }
            return plateCityCache.get(plate);
        } catch (Exception e) {
            return null;
        }
    }
}
