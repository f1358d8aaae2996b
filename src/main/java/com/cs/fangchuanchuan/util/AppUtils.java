/*
 * Reads the app's own package name and its version name from the package manager.
 */
package com.cs.fangchuanchuan.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own package name and version.
 */
public class AppUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info cannot be found, an empty string is returned instead of
            // throwing.
            return "";
        }
    }
}
