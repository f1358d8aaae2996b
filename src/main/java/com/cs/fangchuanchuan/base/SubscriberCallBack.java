/*
 * Wraps an RxJava 1 Subscriber so that each request can show a loading dialog from construction
 * until its first onNext, onError or onCompleted. Subclasses get each item through onSuccess and a
 * failure through the no-argument onError, which never sees the Throwable.
 */
package com.cs.fangchuanchuan.base;

import android.app.Activity;
import android.content.Context;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.customview.CustomLoadingDialog;

import rx.Subscriber;

/**
 * A request's callback: the reply goes to onSuccess, a failure to onError(). With showLoading a
 * loading dialog shows while the request runs.
 */
public abstract class SubscriberCallBack<T> extends Subscriber<T> {
    private CustomLoadingDialog loadingDialog;

    public SubscriberCallBack(Context context, boolean showLoading) {
        // A dialog needs a live Activity window, so for any other context or a finishing Activity,
        // loadingDialog stays null and no dialog appears.
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new CustomLoadingDialog(context, R.style.myProgressDialog);
            loadingDialog.show();
        }
    }

    protected abstract void onSuccess(T data);

    protected abstract void onError();

    @Override
    public void onNext(T t) {
        dismiss();
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        e.printStackTrace();
        onError();
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    private void dismiss() {
        // The null and isShowing checks make later calls do nothing, as when onCompleted follows
        // onNext.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
