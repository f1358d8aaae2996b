package com.cs.fangchuanchuan.base;

import android.app.Application;
import android.content.Context;

/**
 * The application. Holds the application context for the helpers that take no Context.
 */
public class BaseApplication extends Application {
    public static Context context;
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
    }
}
