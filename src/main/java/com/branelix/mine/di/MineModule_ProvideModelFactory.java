/*
 * Supplies MineModel by delegating to MineModule.provideModel, and get() and the static
 * provideModel both end in that same module call.
 */
package com.branelix.mine.di;

import com.branelix.mine.model.MineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineModule_ProvideModelFactory implements Factory<MineModel> {
    private final MineModule module;

    public MineModule_ProvideModelFactory(MineModule module) {
        this.module = module;
    }

    public static MineModule_ProvideModelFactory create(MineModule module) {
        return new MineModule_ProvideModelFactory(module);
    }

    public static MineModel provideModel(MineModule module) {
        // A null from the module throws NullPointerException with this message instead of reaching
        // an injected field. This class caches nothing, so each get() calls the module again.
        return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MineModel get() {
        return provideModel(module);
    }
}
