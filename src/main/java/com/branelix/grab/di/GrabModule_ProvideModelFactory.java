/*
 * Adapts GrabModule.provideModel to Dagger's Factory interface. get delegates to the static
 * provideModel, which calls the module and throws NullPointerException with a fixed message if the
 * result is null. get caches nothing, so each call returns a new GrabModel.
 */
package com.branelix.grab.di;

import com.branelix.grab.model.GrabModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabModule_ProvideModelFactory implements Factory<GrabModel> {
  private final GrabModule module;

  public GrabModule_ProvideModelFactory(GrabModule module) {
    this.module = module;
  }

  @Override
  public GrabModel get() {
    return provideModel(module);
  }

  public static GrabModule_ProvideModelFactory create(GrabModule module) {
    return new GrabModule_ProvideModelFactory(module);
  }

  public static GrabModel provideModel(GrabModule instance) {
    return Preconditions.checkNotNull(instance.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
