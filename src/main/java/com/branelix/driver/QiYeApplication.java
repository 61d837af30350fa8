/*
 * Entry application that supplies the Dagger injector and starts each module application listed in
 * AppConfig.
 */
package com.branelix.driver;

import android.app.Application;

import com.blankj.utilcode.util.ReflectUtils;
import com.branelix.base.app.BaseApplication;
import com.branelix.base.app.IApplication;

import dagger.android.AndroidInjector;

public class QiYeApplication extends BaseApplication {

    @Override
    protected AndroidInjector<? extends BaseApplication> applicationInjector() {
        return DaggerAppComponent.factory().create(this);
    }

    @Override
    protected void initComponent() {
        // Each listed class needs a no-argument constructor and must implement IApplication, or
        // the cast fails.
        for (Class<?> clazz : AppConfig.getModules()) {
            ((IApplication) ReflectUtils.reflect(clazz).newInstance().get()).init(this);
        }
    }

    @Override
    public void init(Application application) {

    }
}
