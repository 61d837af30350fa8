/*
 * Registers GrabFragment for Dagger Android injection through a subcomponent keyed by the fragment
 * class.
 */
package com.branelix.grab.di;

import com.branelix.grab.view.GrabFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class GrabFragmentsModule {
  @ContributesAndroidInjector
  abstract GrabFragment contributeGrabFragment();
}
