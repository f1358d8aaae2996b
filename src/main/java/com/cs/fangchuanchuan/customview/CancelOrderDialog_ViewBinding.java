/*
 * Binder that fills CancelOrderDialog's confirm and cancel TextViews from the dialog's view tree
 * and clears them once on unbind. A second unbind throws IllegalStateException.
 */
package com.cs.fangchuanchuan.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;

public class CancelOrderDialog_ViewBinding implements Unbinder {
  private CancelOrderDialog target;

  @UiThread
  public CancelOrderDialog_ViewBinding(CancelOrderDialog target) {
    // The root is the dialog window's decor view, so binding works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderDialog_ViewBinding(CancelOrderDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either id is missing or is not a TextView.
    target.cancel_order_comfire = Utils.findRequiredViewAsType(source, R.id.cancel_order_comfire, "field 'cancel_order_comfire'", TextView.class);
    target.cancel_order_cancle = Utils.findRequiredViewAsType(source, R.id.cancel_order_cancle, "field 'cancel_order_cancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.cancel_order_comfire = null;
    target.cancel_order_cancle = null;
  }
}
