/*
 * Provides a single MineModel per component through the @Singleton provider, and pulls in the
 * activity and fragment injector modules.
 */
package com.branelix.mine.di;

import com.branelix.mine.model.MineModel;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {
        MineActivitiesModule.class,
        MineFragmentsModule.class
})
public class MineModule {
    @Provides
    @Singleton
    public MineModel provideModel() {
        return new MineModel();
    }
}
