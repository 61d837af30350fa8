/*
 * Lists the module classes that QiYeApplication creates by reflection and initializes, in array
 * order.
 */
package com.branelix.driver;

import com.branelix.main.MainApplication;
import com.branelix.push.PushApplication;
import com.branelix.selector.SelectorApplication;

public class AppConfig {
    public static Class<?>[] getModules() {
        return new Class<?>[]{MainApplication.class, PushApplication.class, SelectorApplication.class};
    }
}
