/*
 * Dagger component for the whole app, scoped @Singleton, combining Android injection support with
 * the context, storage and feature modules listed here. Because it is an AndroidInjector of
 * BaseApplication, it injects the application object. QiYeApplication builds it through
 * DaggerAppComponent.factory().
 */
package com.branelix.driver;

import com.branelix.base.app.BaseApplication;
import com.branelix.base.di.ContextModule;
import com.branelix.base.di.StorageModule;
import com.branelix.grab.di.GrabModule;
import com.branelix.main.di.MainModule;
import com.branelix.mine.di.MineModule;
import com.branelix.waybill.di.WaybillModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules =
        {AndroidSupportInjectionModule.class,
                AndroidInjectionModule.class,
                ContextModule.class,
                StorageModule.class,
                WaybillModule.class,
                MineModule.class,
                GrabModule.class,
                MainModule.class})
public interface AppComponent extends AndroidInjector<BaseApplication> {

    // Factory whose create takes the BaseApplication instance and returns the component;
    // QiYeApplication passes itself.
    @Component.Factory
    interface Builder extends AndroidInjector.Factory<BaseApplication> {
    }
}
