/*
 * Copies plain text to the system clipboard through the application context, labelled with the
 * app_name string.
 */
package com.branelix.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.branelix.base.R;

/**
 * Deacription: 剪切板
 */
public class ClipboardUtil {

    public static void copyText(String text) {
        //1、获取系统剪切板
        try {
            ClipboardManager clipboard = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(StringUtils.getString(R.string.app_name), text);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            // Failures go to LOG.e, whose shown implementation discards them, so a failed copy has
            // no visible effect.
            LOG.e(e.getMessage());
        }
    }

}
