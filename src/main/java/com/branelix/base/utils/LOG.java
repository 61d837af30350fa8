/*
 * Logging facade whose methods all discard their input; the one-argument d and e forward to the
 * two-argument versions with an empty tag.
 */
package com.branelix.base.utils;

/**
 * Deacription: log 打印（当前为空实现）
 */
public class LOG {

    public static void setGlobalTag(String globalTag) {
    }

    public static void d(String s) {
        d("", s);
    }

    public static void e(String s) {
        e("", s);
    }

    public static void d(String tag, String s) {
    }

    public static void e(String tag, String s) {
    }

    public static void json(String s) {
    }


}
