/*
 * Starts the system camera for a photo meant to land in a new, time-named JPEG in the public DCIM
 * folder, and keeps that file and its Uri so they can be read once the result arrives. Only the
 * fragment is held weakly; each capture call overwrites the file and Uri fields.
 */
package com.branelix.album;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：camera capture auto adapt android 7.0
 */

public class CaptureCompat {

    private static final int REQUEST_CODE_CAPTURE = 0x123;
    /**
     * Weak so a pending capture does not keep a finished fragment alive.
     */
    private WeakReference<Fragment> fragmentRef;
    private Uri currentPhotoUri;
    private File currentPhotoFile;

    public CaptureCompat(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * 创建拍照文件
     */
    private File createPhotoFile() {
        // Names have second resolution, so two captures in the same second get the same file name.
        String photoName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (!folder.exists()) {
            folder.mkdir();
        }
        File file = new File(folder, photoName + ".jpg");
        File photoFile = null;
        // The file is returned only when its storage is mounted; otherwise null, and capture then
        // leaves the Uri unset.
        if (Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(file))) {
            photoFile = file;
        }
        return photoFile;
    }

    private Uri insertImageUri(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //有SD卡,存放在SD卡上
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        }
        //没有SD卡,存在内部存储
        return context.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
    }

    public void capture(Context context) {

        // Nothing is started when the fragment has already been collected.
        if (fragmentRef.get() == null) return;

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        currentPhotoFile = createPhotoFile();
        if (currentPhotoFile != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currentPhotoUri = FileProvider.getUriForFile(
                        context, context.getPackageName() + ".fileProvider", currentPhotoFile);
            } else {
                currentPhotoUri = Uri.fromFile(currentPhotoFile);
            }
        }

        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
        // Lets the camera app write through the content Uri.
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        if (fragmentRef != null)
            fragmentRef.get().startActivityForResult(captureIntent, REQUEST_CODE_CAPTURE);
    }

    public File getCurrentPhotoFile() {
        return currentPhotoFile;
    }

    public Uri getCurrentPhotoUri() {
        return currentPhotoUri;
    }
}
