package com.cs.fangchuanchuan.util;

import android.widget.Toast;

import com.cs.fangchuanchuan.base.BaseApplication;

/**
 * Plain toasts on the application context; ToastUtils adds the token check on top.
 */
public class MyToast {

    public static void showToastSHORT(String text) {
        Toast.makeText(BaseApplication.context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLONG(String text) {
        Toast.makeText(BaseApplication.context, text, Toast.LENGTH_LONG).show();
    }
}
