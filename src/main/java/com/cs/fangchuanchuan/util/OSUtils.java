package com.cs.fangchuanchuan.util;

import android.text.TextUtils;

/**
 * Which vendor system the device runs.
 */
public class OSUtils {

    /** MIUI sets the system property ro.miui.ui.version.name. */
    public static boolean isMIUI() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            String name = (String) properties.getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            return !TextUtils.isEmpty(name);
        } catch (Exception e) {
            return false;
        }
    }
}
