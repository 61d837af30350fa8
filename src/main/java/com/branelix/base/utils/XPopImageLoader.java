/*
 * Image loader called by XPopup's viewer: images are displayed through ImageLoader and fetched as
 * files through Glide.
 */
package com.branelix.base.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

/**
 * Deacription: 大图展示，加载器
 */
public class XPopImageLoader implements XPopupImageLoader {


    @Override
    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
        try {
            // Blocks the calling thread until Glide delivers the file; any exception makes this
            // return null.
            return Glide.with(context).asFile().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
        // Passes no options, so no placeholder is shown; File uris are converted by
        // ImageLoader.display.
        ImageLoader.display(uri, imageView);
    }

}
