/*
 * Dagger module that asks Dagger Android to create an injector subcomponent for ForgetActivity.
 */
package com.branelix.main.di;

import com.branelix.main.view.ForgetActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MainActivitiesModule {

    @ContributesAndroidInjector
    abstract ForgetActivity contributeForgetActivityInjector();

}
