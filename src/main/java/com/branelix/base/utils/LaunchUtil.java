/*
 * Starts AppCompatActivity subclasses from an Activity or a Fragment. Every public overload
 * narrows to the private startActivity and fills in null for bundle and 0 for code when they are
 * omitted. That method builds an explicit Intent from the caller's context and attaches the bundle
 * if there is one. It calls startActivityForResult only for a non-zero code and startActivity
 * otherwise.
 */
package com.branelix.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Deacription: 跳转工具类
 *
 */
public class LaunchUtil {

    /**
     * @param object   activity 或 fragment
     * @param clazz    跳转的目标activity
     * @param bundle   bundle
     * @param code     requestCode
     */
    private static void startActivity(Object object,
                                      Class<? extends AppCompatActivity> clazz,
                                      Bundle bundle,
                                      int code) {
        //fragment
        if (object instanceof Fragment) {
            // requireContext throws IllegalStateException if the fragment is not attached to a
            // context.
            Fragment fragment = (Fragment) object;
            Intent intent = new Intent(fragment.requireContext(), clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // 0 serves as the no-result marker, so 0 cannot be a real request code here; for
            // example, code 5 starts for result and the result later carries 5.
            if (code != 0) {
                fragment.startActivityForResult(intent, code);
            } else {
                fragment.startActivity(intent);
            }
        }
        //activity
        if (object instanceof Activity) {
            // An Activity is its own Context. No object is both a Fragment and an Activity, so at
            // most one branch runs, and any other type does nothing.
            Intent intent = new Intent((Context) object, clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            if (code != 0) {
                ((Activity) object).startActivityForResult(intent, code);
            } else {
                ((Activity) object).startActivity(intent);
            }
        }
    }

    /**
     * Plain start with no extras and no result expected.
     */
    public static void start(Activity activity, Class<? extends AppCompatActivity> clazz) {
        start(activity, clazz, null);
    }

    public static void start(Activity activity, Class<? extends AppCompatActivity> clazz, Bundle bundle) {
        start(activity, clazz, bundle, 0);
    }

    /**
     * A code of 0 starts without expecting a result.
     */
    public static void start(Activity activity, Class<? extends AppCompatActivity> clazz, Bundle bundle, int code) {
        startActivity(activity, clazz, bundle, code);
    }

    /**
     * The result is delivered to the fragment's onActivityResult.
     */
    public static void start(Fragment fragment, Class<? extends AppCompatActivity> clazz) {
        start(fragment, clazz, null);
    }

    public static void start(Fragment fragment, Class<? extends AppCompatActivity> clazz, Bundle bundle) {
        start(fragment, clazz, bundle, 0);
    }

    public static void start(Fragment fragment, Class<? extends AppCompatActivity> clazz, Bundle bundle, int code) {
        startActivity(fragment, clazz, bundle, code);
    }
}
