/*
 * Binds MainActivity's bottom tab bar for ButterKnife. The one-argument constructor searches the
 * activity's decor view, and the two-argument one searches a given view; both throw if
 * bottom_action_bar is missing or is not a BottomActionBar. unbind nulls the field and drops the
 * target reference.
 */
package com.cs.fangchuanchuan.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.customview.BottomActionBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomActionBar = Utils.findRequiredViewAsType(source, R.id.bottom_action_bar, "field 'bottomActionBar'", BottomActionBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomActionBar = null;
  }
}
