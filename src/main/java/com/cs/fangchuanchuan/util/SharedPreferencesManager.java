/*
 * Keeps every value in one private preferences file, reached through the application context.
 * Writes use apply, so reads in this process see a value at once while the disk write finishes
 * later.
 */
package com.cs.fangchuanchuan.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cs.fangchuanchuan.base.BaseApplication;

/**
 * The app's stored values, under the keys the screens write them with. A missing String reads as
 * "" and a missing int as 0.
 */
public class SharedPreferencesManager {
    private static final String FILE_NAME = "fangchuanchuan";

    /**
     * Looked up on each call; Android returns the same cached instance for a given name.
     */
    private static SharedPreferences getPreferences() {
        return BaseApplication.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getValue(String key) {
        return getPreferences().getString(key, "");
    }

    /**
     * Boolean reads take the caller's own default.
     */
    public static boolean getValue(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static int getIntValue(String key) {
        return getPreferences().getInt(key, 0);
    }

    public static void setValue(String key, String value) {
        // apply returns before the value reaches disk.
        getPreferences().edit().putString(key, value).apply();
    }

    public static void setValue(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void setValue(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /**
     * The sign-in token; it reads "" when none is stored.
     */
    public static String getToken() {
        return getValue("fangchuanchuantoken");
    }
}
