/*
 * Binder that fills the three TextView fields of CallPhoneDialog2 from its view tree and clears
 * them again. The one-argument constructor searches the dialog window's decor view, so the
 * dialog's content must already be set. unbind works once; a second call throws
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

public class CallPhoneDialog2_ViewBinding implements Unbinder {
  private CallPhoneDialog2 target;

  @UiThread
  public CallPhoneDialog2_ViewBinding(CallPhoneDialog2 target) {
    // Uses the window's decor view as the root, so the views can be found only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallPhoneDialog2_ViewBinding(CallPhoneDialog2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or its view has a different type, and uses
    // the quoted field name in the error. The phone id fills phone_tv, not the String field phone.
    target.call_phone_comfire = Utils.findRequiredViewAsType(source, R.id.call_phone_comfire, "field 'call_phone_comfire'", TextView.class);
    target.call_phone_cancle = Utils.findRequiredViewAsType(source, R.id.call_phone_cancle, "field 'call_phone_cancle'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallPhoneDialog2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.call_phone_comfire = null;
    target.call_phone_cancle = null;
    target.phone_tv = null;
  }
}
