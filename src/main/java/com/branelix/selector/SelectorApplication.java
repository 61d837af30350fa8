/*
 * Registers start-up work: on init, the city JSON is parsed on a single-thread background pool, so
 * the city data can be built before pickers need it.
 */
package com.branelix.selector;

import android.app.Application;

import com.blankj.utilcode.util.ThreadUtils;
import com.branelix.base.app.IApplication;
import com.branelix.selector.city.CityJsonParseHelper;

public class SelectorApplication implements IApplication {

    @Override
    public void init(Application context) {
        ThreadUtils.getSinglePool().submit(() -> CityJsonParseHelper.getInstance().parseCityData());
    }

}
