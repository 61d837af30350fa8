/*
 * Supplies the File returned by the module's fileVideo method, needing no input beyond the module
 * itself. get and the static provideFileVideo take the same path, so both reject a null result.
 */
package com.branelix.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class StorageModule_ProvideFileVideoFactory implements Factory<File> {
    private final StorageModule module;

    public StorageModule_ProvideFileVideoFactory(StorageModule module) {
        this.module = module;
    }

    public static StorageModule_ProvideFileVideoFactory create(StorageModule module) {
        return new StorageModule_ProvideFileVideoFactory(module);
    }

    public static File provideFileVideo(StorageModule module) {
        // A null File makes this throw a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.fileVideo(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public File get() {
        return provideFileVideo(module);
    }
}
