package com.branelix.push;

import android.app.Application;

import com.branelix.base.app.IApplication;

/**
 * Push module start-up, built by reflection from AppConfig before MMKV is initialised. No push
 * service is named in the app, so there is nothing to start here; the alias lives in PushHelper.
 */
public class PushApplication implements IApplication {

    /**
     * The class must keep a public no-argument constructor, because AppConfig creates it by
     * reflection.
     */
    @Override
    public void init(Application application) {
        // Nothing to start: PushHelper needs no service, and MMKV is not ready yet.
    }
}
