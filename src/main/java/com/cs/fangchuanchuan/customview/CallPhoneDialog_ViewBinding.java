/*
 * Binder that fills CallPhoneDialog's confirm, cancel and phone TextViews from the dialog's view
 * tree and sets them to null again on unbind. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.cs.fangchuanchuan.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;

public class CallPhoneDialog_ViewBinding implements Unbinder {
  private CallPhoneDialog target;

  @UiThread
  public CallPhoneDialog_ViewBinding(CallPhoneDialog target) {
    // The root is the dialog window's decor view, which holds the views only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallPhoneDialog_ViewBinding(CallPhoneDialog target, View source) {
    this.target = target;

    target.call_phone_comfire = Utils.findRequiredViewAsType(source, R.id.call_phone_comfire, "field 'call_phone_comfire'", TextView.class);
    target.call_phone_cancle = Utils.findRequiredViewAsType(source, R.id.call_phone_cancle, "field 'call_phone_cancle'", TextView.class);
    // Here the phone id fills a TextView field that is also named phone.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallPhoneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check.
    this.target = null;

    target.call_phone_comfire = null;
    target.call_phone_cancle = null;
    target.phone = null;
  }
}
