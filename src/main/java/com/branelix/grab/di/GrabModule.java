/*
 * Supplies one GrabModel per scoped component and pulls in the activity and fragment injector
 * modules.
 */
package com.branelix.grab.di;

import com.branelix.grab.model.GrabModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {GrabActivitiesModule.class, GrabFragmentsModule.class})
public class GrabModule {
  @Singleton
  @Provides
  public GrabModel provideModel() {
    return new GrabModel();
  }
}
