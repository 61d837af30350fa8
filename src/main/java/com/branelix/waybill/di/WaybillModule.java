/*
 * Groups the activity and fragment injector modules, so that one include brings in both.
 */
package com.branelix.waybill.di;

import dagger.Module;

@Module(includes = {WaybillActivitiesModule.class, WaybillFragmentsModule.class})
public abstract class WaybillModule {


}
