/*
 * Generated ButterKnife binding that fills ReleaseTipDialog's btn_comfire from the dialog's view
 * tree and clears it on unbind.
 */
package com.cs.fangchuanchuan.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;

public class ReleaseTipDialog_ViewBinding implements Unbinder {
  private ReleaseTipDialog target;

  @UiThread
  public ReleaseTipDialog_ViewBinding(ReleaseTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseTipDialog_ViewBinding(ReleaseTipDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or holds a view that is not a TextView.
    target.btn_comfire = Utils.findRequiredViewAsType(source, R.id.btn_comfire, "field 'btn_comfire'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseTipDialog target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_comfire = null;
  }
}
