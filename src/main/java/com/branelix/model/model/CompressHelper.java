/*
 * Wraps Luban image compression as an Observable that emits one compressed file. Each subscription
 * starts its own compression, and the result or error reaches the subscriber through
 * CompressCallback.
 */
package com.branelix.model.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.branelix.base.utils.FileHelper;

import io.reactivex.Observable;

import java.io.File;

import top.zibin.luban.Luban;

public class CompressHelper {

    private static CompressHelper instance;

    /**
     * Created lazily on first use, with a lock around the creation check.
     */
    public static CompressHelper getInstance() {
        if (instance == null) {
            synchronized (CompressHelper.class) {
                if (instance == null) {
                    instance = new CompressHelper();
                }
            }
        }
        return instance;
    }

    public Observable<File> compressImageFile(String imagePath) {
        return compressImageFile(imagePath, FileHelper.getCacheDir().getAbsolutePath());
    }

    /**
     * @param imagePath 图片文件路径
     * @param targetDir 压缩后文件目录，单参数方法使用FileHelper.getCacheDir()
     * @return 压缩图片文件对象
     */
    public Observable<File> compressImageFile(String imagePath, String targetDir) {
        // Empty paths are filtered out and output goes to targetDir. 1500 is passed as Luban's
        // ignoreBy size limit, below which a file is not compressed.
        return Observable.create(emitter -> Luban.with(Utils.getApp())
                .load(imagePath)//待压缩的图片源
                .ignoreBy(1500)
                .filter(path -> !TextUtils.isEmpty(path))
                .setTargetDir(targetDir)
                .setCompressListener(new CompressCallback(this, emitter))
                .launch());
    }
}
