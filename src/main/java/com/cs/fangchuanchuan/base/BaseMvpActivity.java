/*
 * Fixes one setup sequence for every screen in onCreate: window mode from getScreenMode, then
 * createPresenter, then the four abstract hooks, so mvpPresenter is usable in all of them and the
 * views from bindViews on. onDestroy detaches the presenter, which unsubscribes its pending
 * requests. The rest are small helpers the screens share.
 */
package com.cs.fangchuanchuan.base;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Base of every screen: creates the presenter, then runs loadViewLayout, bindViews, processLogic
 * and setListener in that order. getScreenMode: 0 and 1 lay the window out into a notch, 3 lets
 * the keyboard resize it, 2 leaves it as it is.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mvpPresenter;
    protected Context mContext;
    /**
     * Kept from onCreate so getSavedInstanceState can return it later; it is null on a fresh
     * start.
     */
    private Bundle savedInstanceState;

    protected abstract P createPresenter();

    protected abstract int getScreenMode();

    protected abstract void loadViewLayout();

    protected abstract void bindViews();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void setListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        mContext = this;
        int mode = getScreenMode();
        // The cutout field exists only from API 28 (P), so modes 0 and 1 have no effect on older
        // devices.
        if ((mode == 0 || mode == 1) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
        } else if (mode == 3) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Created before loadViewLayout so every hook below sees a non-null presenter.
        mvpPresenter = createPresenter();
        loadViewLayout();
        bindViews();
        processLogic(savedInstanceState);
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    public void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void hideSoftKeyBoard() {
        hintKbTwo();
    }

    public void intent2Activity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Whether an activity of this class is the base of a running task.
     */
    public boolean isExsitMianActivity(Class<?> cls) {
        // resolveActivity returns null when no activity matches cls, and false is returned.
        ComponentName cmpName = new Intent(this, cls).resolveActivity(getPackageManager());
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // Only the first 10 tasks are checked; getRunningTasks is deprecated since API 21 and
            // there may return only the caller's own tasks.
            for (ActivityManager.RunningTaskInfo taskInfo : am.getRunningTasks(10)) {
                if (cmpName.equals(taskInfo.baseActivity)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public void callPhone(String phone) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission, unlike ACTION_DIAL.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }
}
