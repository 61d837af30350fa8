/*
 * Dagger provider for WaybillModel. create returns one shared stateless factory, while get and
 * newInstance each build a new WaybillModel through its no-argument constructor.
 */
package com.branelix.waybill.model;

import dagger.internal.Factory;

public final class WaybillModel_Factory implements Factory<WaybillModel> {
    private static final WaybillModel_Factory INSTANCE = new WaybillModel_Factory();

    public static WaybillModel_Factory create() {
        return INSTANCE;
    }

    public static WaybillModel newInstance() {
        return new WaybillModel();
    }

    @Override
    public WaybillModel get() {
        return new WaybillModel();
    }
}
