/*
 * Shows toast messages through MyToast and watches for two token error texts: when a short message
 * contains either, it clears the saved token and restarts the app at LoginActivity. The
 * two-argument overload chooses between that checked short path and a plain long toast.
 */
package com.cs.fangchuanchuan.util;

import android.content.Intent;
import android.widget.Toast;

import com.cs.fangchuanchuan.activity.LoginActivity;
import com.cs.fangchuanchuan.base.BaseApplication;

public class ToastUtils {
    private static Toast mToast = null;

    /**
     * Any exception is caught and printed here, so callers never see it. This includes a null text
     * failing at toString.
     */
    public static void showToast( CharSequence text) {
            try {
                MyToast.showToastSHORT(text.toString());
                if (text.toString().contains("token验证错误") || text.toString().contains("token已过期")) {
                    SharedPreferencesManager.setValue("fangchuanchuantoken", "");
                    Intent intent = new Intent();
                    intent.setClass(BaseApplication.getInstance(), LoginActivity.class);
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an activity. CLEAR_TASK drops the existing back
                    // stack, so login becomes the only screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    BaseApplication.getInstance().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * With isShow false the text becomes a long toast, with no token check and no exception catch.
     * A null text therefore throws from here.
     */
    public static void showToast( CharSequence text, boolean isShow) {
        if (isShow) {
            showToast(text);
        } else {
            MyToast.showToastLONG(text.toString());
        }

    }
}
