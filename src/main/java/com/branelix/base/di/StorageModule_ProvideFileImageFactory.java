/*
 * Supplies the File returned by the module's fileImage method, needing no input beyond the module
 * itself. get and the static provideFileImage take the same path, so both reject a null result.
 */
package com.branelix.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class StorageModule_ProvideFileImageFactory implements Factory<File> {

    private final StorageModule module;

    public StorageModule_ProvideFileImageFactory(StorageModule module) {
        this.module = module;
    }

    public static StorageModule_ProvideFileImageFactory create(StorageModule module) {
        return new StorageModule_ProvideFileImageFactory(module);
    }

    public static File provideFileImage(StorageModule module) {
        // A null File makes this throw a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.fileImage(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public File get() {
        return provideFileImage(module);
    }
}
