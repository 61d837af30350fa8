/*
 * Gives MineFragment its own dagger.android injector subcomponent, keyed by the fragment's class.
 */
package com.branelix.mine.di;

import com.branelix.mine.view.MineFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class MineFragmentsModule {
    @ContributesAndroidInjector
    abstract MineFragment mineFragmentInjector();
}
