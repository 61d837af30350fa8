/*
 * Loads images into ImageViews with Glide. Each helper builds RequestOptions (placeholder and
 * error drawables, a circle crop or rounded corners) and passes them to display. display turns an
 * existing File into a Uri, starts a request bound to the view and applies the options. The debug
 * flag is passed to skipMemoryCache, so the memory cache is used while it is false.
 */
package com.branelix.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.branelix.base.R;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Deacription: 图片加载
 */
public class ImageLoader {

    // 若出现异常想调试则设置为true
    private static final boolean debug = false;

    public static void avatar(Object url, ImageView imageView) {
        // The default avatar drawable shows while loading and again if the load fails.
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.bg_avatar_default)
                .error(R.drawable.bg_avatar_default);
        display(url, imageView, options);
    }

    public static void avatarCircle(Object url, ImageView imageView) {
        // Same drawables as avatar, with the image cropped to a circle.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.bg_avatar_default)
                .error(R.drawable.bg_avatar_default);
        display(url, imageView, options);
    }

    public static void clear(Context context, ImageView imageView) {
        // Cancels any pending Glide load for imageView and releases what it holds.
        Glide.with(context).clear(imageView);
    }

    public static void display(Object url, ImageView view) {
        display(url, view, null);
    }

    /**
     * radius is in dp, for example 8 gives a corner radius of dp2px(8) pixels; the margin is 0.
     */
    public static void round(Object url, ImageView view, int radius) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DimensionUtil.dp2px(radius), 0));
        display(url, view, options);
    }

    public static void display(Object url, ImageView view, RequestOptions options) {
        // 默认参数
        if (options == null) {
            // A null options becomes an empty RequestOptions, so apply always receives an object.
            options = new RequestOptions();
        }
        //File类型 转换为 uri类型
        if (url instanceof File && FileUtils.isFileExists(((File) url))) {
            url = UriUtils.file2Uri(((File) url));
        }
        // Glide.with(view) ties the request to the lifecycle of the view's host.
        RequestBuilder builder = Glide.with(view)
                .load(url)
                .skipMemoryCache(debug);
        builder.apply(options).into(view);
    }

}
