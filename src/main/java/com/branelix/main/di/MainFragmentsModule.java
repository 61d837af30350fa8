/*
 * Dagger module that asks for an injector subcomponent for each of the three fragments listed.
 * Each fragment can then be injected through Dagger Android, with the fragment instance itself
 * available as a binding.
 */
package com.branelix.main.di;

import com.branelix.main.view.LoginByAccountFragment;
import com.branelix.main.view.LoginByAuthCodeFragment;
import com.branelix.main.view.RegisterFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MainFragmentsModule {

    @ContributesAndroidInjector
    abstract LoginByAuthCodeFragment contributeLoginByAuthCodeFragmentInjector();
    @ContributesAndroidInjector
    abstract LoginByAccountFragment contributeLoginByAccountFragmentInjector();
    @ContributesAndroidInjector
    abstract RegisterFragment contributeRegisterFragmentInjector();

}
