package com.cs.fangchuanchuan.customview;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog shown while a request or an upload runs.
 */
public class CustomLoadingDialog extends ProgressDialog {

    public CustomLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setContent(String content) {
        setMessage(content);
    }
}
