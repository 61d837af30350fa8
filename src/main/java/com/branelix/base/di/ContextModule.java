/*
 * Dagger bindings that expose the injected BaseApplication under the Application and Context
 * types.
 */
package com.branelix.base.di;

import android.app.Application;
import android.content.Context;

import com.branelix.base.app.BaseApplication;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application as Application and as Context.
 */
@Module
public class ContextModule {

    @Provides
    public Application application(BaseApplication application) {
        return application;
    }

    @Provides
    public Context context(BaseApplication application) {
        // Goes through getApplicationContext instead of returning the argument as the Application
        // binding does.
        return application.getApplicationContext();
    }
}
