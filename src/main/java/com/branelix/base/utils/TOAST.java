/*
 * Shows toasts with the custom view_toast layout through ToastUtils. The resource-id overloads
 * resolve the string and delegate to the CharSequence versions. Those inflate the layout with the
 * application context, put the text into its message view and show it centred.
 */
package com.branelix.base.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.branelix.base.R;

/**
 * Deacription: Toast
 *
 *
 * 扩展类
 */
public class TOAST {

    static {
        // Runs once when the class loads and centres the shared default maker; showShort relies on
        // this because it sets no gravity itself.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
    }

    public static void showLong(@StringRes int msg) {
        TOAST.showLong(StringUtils.getString(msg));
    }

    public static void showShort(@StringRes int msg) {
        TOAST.showShort(StringUtils.getString(msg));
    }

    /**
     * Shows a long toast, centred like showShort; null or empty messages show nothing.
     */
    public static void showLong(CharSequence message) {
        if (TextUtils.isEmpty(message))
            return;
        View view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.view_toast, null);
        TextView textView = view.findViewById(R.id.message);
        textView.setText(message);
        // A fresh maker is used here, so the long duration does not change the default maker that
        // showShort uses.
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show(view);
    }
    public static void showShort(CharSequence message) {
        if (TextUtils.isEmpty(message))
            return;
        View view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.view_toast, null);
        TextView textView = view.findViewById(R.id.message);
        textView.setText(message);
        // Uses the default maker, whose centre gravity comes from the static block.
        ToastUtils.getDefaultMaker().show(view);
    }

}
