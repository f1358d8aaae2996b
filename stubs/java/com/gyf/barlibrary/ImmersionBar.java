// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): only what the app calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Sets the status bar colour given with statusBarColor when init is called; the other options
 * change nothing.
 */
public class ImmersionBar {

    private final Activity activity;
    private Integer statusBarColor;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        return this;
    }

    public ImmersionBar navigationBarEnable(boolean enable) {
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        return this;
    }

    public ImmersionBar titleBar(View view) {
        return this;
    }

    public void init() {
        if (statusBarColor != null) {
            activity.getWindow().setStatusBarColor(statusBarColor);
        }
    }
}
