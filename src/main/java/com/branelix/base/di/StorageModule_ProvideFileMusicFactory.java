/*
 * Supplies the File returned by the module's fileMusic method, needing no input beyond the module
 * itself. get and the static provideFileMusic take the same path, so both reject a null result.
 */
package com.branelix.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class StorageModule_ProvideFileMusicFactory implements Factory<File> {
    private final StorageModule module;

    public StorageModule_ProvideFileMusicFactory(StorageModule module) {
        this.module = module;
    }

    public static StorageModule_ProvideFileMusicFactory create(StorageModule module) {
        return new StorageModule_ProvideFileMusicFactory(module);
    }

    public static File provideFileMusic(StorageModule module) {
        // A null File makes this throw a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.fileMusic(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public File get() {
        return provideFileMusic(module);
    }
}
