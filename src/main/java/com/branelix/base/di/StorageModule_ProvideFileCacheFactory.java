/*
 * Supplies the File returned by the module's fileCache method, needing no input beyond the module
 * itself. get and the static provideFileCache take the same path, so both reject a null result.
 */
package com.branelix.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class StorageModule_ProvideFileCacheFactory implements Factory<File> {
    private final StorageModule module;

    public StorageModule_ProvideFileCacheFactory(StorageModule module) {
        this.module = module;
    }

    public static StorageModule_ProvideFileCacheFactory create(StorageModule module) {
        return new StorageModule_ProvideFileCacheFactory(module);
    }

    public static File provideFileCache(StorageModule module) {
        // A null File makes this throw a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.fileCache(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public File get() {
        return provideFileCache(module);
    }
}
