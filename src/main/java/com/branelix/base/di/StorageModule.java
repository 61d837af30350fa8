package com.branelix.base.di;

import com.branelix.base.utils.FileHelper;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the app's storage folders: cache, image, music and video, side by side under
 * FileHelper's root; each exists once provided.
 */
@Module
public class StorageModule {

    /**
     * As a singleton, each folder is resolved once per component. A later change of storage root
     * does not move the File already provided.
     */
    @Provides
    @Singleton
    @Named("cache")
    public File fileCache() {
        return FileHelper.getCacheDir();
    }

    @Provides
    @Singleton
    @Named("image")
    public File fileImage() {
        // Resolves to <root>/image; the folder is created when it is missing.
        return FileHelper.getDir("image");
    }

    @Provides
    @Singleton
    @Named("music")
    public File fileMusic() {
        return FileHelper.getDir("music");
    }

    @Provides
    @Singleton
    @Named("video")
    public File fileVideo() {
        return FileHelper.getDir("video");
    }
}
