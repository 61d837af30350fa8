/*
 * Supplies a Context by passing the BaseApplication from the injected provider into the module's
 * context method. get resolves that provider anew on every call and routes through the static
 * provideContext, so both paths share the same null check.
 */
package com.branelix.base.di;

import android.content.Context;

import com.branelix.base.app.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
    private final ContextModule module;

    private final Provider<BaseApplication> applicationProvider;

    public ContextModule_ProvideContextFactory(
            ContextModule module,
            Provider<BaseApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ContextModule_ProvideContextFactory create(
            ContextModule module,
            Provider<BaseApplication> applicationProvider) {
        return new ContextModule_ProvideContextFactory(module, applicationProvider);
    }

    public static Context provideContext(ContextModule module, BaseApplication application) {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // at resolution time.
        return Preconditions.checkNotNull(
                module.context(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(module, applicationProvider.get());
    }
}
