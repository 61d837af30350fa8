/*
 * Builds the app's modal dialogs and opens XPopup image viewers. The loading variants create a
 * Dialog themed by the dialog_theme_default attribute of the caller's context and set a layout.
 * They block cancelling by the back key and by outside touch. The dialog is returned unshown, so
 * the caller must show and dismiss it. The image viewers load pictures through XPopImageLoader,
 * which delegates to ImageLoader.
 */
package com.branelix.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.branelix.base.R;

import java.util.List;

/**
 * Deacription: Dialog工具类
 */
public class DialogUtils {

    /**
     * 弹出提示框（文本加载中...）
     */
    public static Dialog loading(Context context, String text) {
        // If the theme lacks dialog_theme_default, AttrUtils yields 0 and Dialog falls back to the
        // context's default dialog theme.
        Dialog dialog = new Dialog(context, AttrUtils.getResourceId(context, R.attr.dialog_theme_default));
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // With null or empty text, the label keeps the text the layout declares.
        if (!TextUtils.isEmpty(text)) {
            TextView textView = dialog.findViewById(R.id.text);
            if (textView != null) {
                textView.setText(text);
            }
        }
        return dialog;
    }

    /**
     * 弹出提示框（文本加载中...）
     */
    public static Dialog loading(Context context, String... args) {
        // Only the first argument is used; no arguments or a null array give empty text. A call
        // with exactly one String binds to the overload above, not this one.
        String text = "";
        if (args != null && args.length > 0) {
            text = args[0];
        }
        return DialogUtils.loading(context, text);
    }

    /**
     * 加载中 不显示进度条
     */
    public static Dialog logging(Context context) {
        // Same setup as loading, but with the dialog_login_loading layout and no text to set.
        Dialog dialog = new Dialog(context, AttrUtils.getResourceId(context, R.attr.dialog_theme_default));
        dialog.setContentView(R.layout.dialog_login_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    /**
     * 查看大图
     *
     * @param imageView 封面
     * @param uriPath   图片地址
     */
    public static void showBigImage(ImageView imageView, Object uriPath) {
        // The viewer opens from imageView and loads uriPath through XPopImageLoader; nothing
        // happens if the view has no context.
        Context context = imageView.getContext();
        if (context == null)
            return;
        new XPopup.Builder(context)
                .asImageViewer(imageView, uriPath, new XPopImageLoader())
                .show();
    }

    /**
     * 加载ImageView并显示列表
     */
    public static void showBigImage(ImageView imageView, int position, List<Object> uriPath, OnSrcViewUpdateListener srcViewUpdateListener) {
        // position picks which entry of uriPath is shown first; srcViewUpdateListener is handed to
        // XPopup for updating the source view when the page changes.
        Context context = imageView.getContext();
        if (context == null)
            return;
        new XPopup.Builder(context)
                .asImageViewer(imageView, position, uriPath, srcViewUpdateListener, new XPopImageLoader())
                .show();
    }
}
