/*
 * Bundles the activity and fragment injector modules into one module that can be included.
 */
package com.branelix.main.di;

import dagger.Module;

@Module(includes = {MainActivitiesModule.class, MainFragmentsModule.class})
public abstract class MainModule {

}
