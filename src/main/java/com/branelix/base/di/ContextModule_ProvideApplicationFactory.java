/*
 * Supplies an Application to the dependency graph by passing the BaseApplication from the injected
 * provider into the module's application method. get resolves the provider on each call and
 * delegates to the static provideApplication, which can also be called directly without a factory
 * instance.
 */
package com.branelix.base.di;

import android.app.Application;

import com.branelix.base.app.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_ProvideApplicationFactory implements Factory<Application> {
    private final ContextModule module;

    private final Provider<BaseApplication> applicationProvider;

    public ContextModule_ProvideApplicationFactory(
            ContextModule module,
            Provider<BaseApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ContextModule_ProvideApplicationFactory create(
            ContextModule module,
            Provider<BaseApplication> applicationProvider) {
        return new ContextModule_ProvideApplicationFactory(module, applicationProvider);
    }

    public static Application provideApplication(
            ContextModule module, BaseApplication application) {
        // A null from the module fails here with a NullPointerException carrying this message
        // instead of reaching an injection site.
        return Preconditions.checkNotNull(
                module.application(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Application get() {
        return provideApplication(module, applicationProvider.get());
    }
}
