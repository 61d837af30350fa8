package com.branelix.base.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Deacription: 应用文件目录
 */
public class FileHelper {

    /**
     * The app's own storage root: the external files directory when storage is mounted, the
     * internal one otherwise.
     */
    private static File getRootDir() {
        // getExternalFilesDir(null) returns null when external storage is not available.
        File root = Utils.getApp().getExternalFilesDir(null);
        return root != null ? root : Utils.getApp().getFilesDir();
    }

    /**
     * A folder under the root, created when absent (StorageModule's folders sit beside the cache).
     */
    public static File getDir(String name) {
        // For example, getDir("image") gives <root>/image.
        File dir = new File(getRootDir(), name);
        if (!dir.exists()) {
            // mkdirs also creates the root and any missing parents.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Compressed images and the disk copy of the client secret go here; it always exists.
     */
    public static File getCacheDir() {
        return getDir("cache");
    }
}
