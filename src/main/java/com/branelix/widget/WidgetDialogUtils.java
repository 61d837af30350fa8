/*
 * Shows the identity-verification reminder as an AskDialog. Only the right button's action comes
 * from the caller; no listener is set for the left button here.
 */
package com.branelix.widget;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.branelix.widget.dialog.AskDialog;

public class WidgetDialogUtils {

    public static void showCertificationRemindDialog(FragmentManager manager, View.OnClickListener rightClickListener) {
        new AskDialog.Builder()
                .setContent("您还未进行身份认证")
                .setLeftText("稍后认证")
                .setRightText("前往认证")
                .setOnRightClickListener(rightClickListener)
                .show(manager);
    }
}
