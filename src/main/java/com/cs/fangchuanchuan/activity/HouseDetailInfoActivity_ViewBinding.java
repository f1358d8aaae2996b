/*
 * Binds the two views of HouseDetailInfoActivity, its title bar and its RecyclerView, into the
 * activity's fields, looking each one up by id under a root view. unbind sets both fields back to
 * null, and a second unbind call throws.
 */
package com.cs.fangchuanchuan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class HouseDetailInfoActivity_ViewBinding implements Unbinder {
  private HouseDetailInfoActivity target;

  public HouseDetailInfoActivity_ViewBinding(HouseDetailInfoActivity target) {
    // The decor view is used as the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HouseDetailInfoActivity_ViewBinding(HouseDetailInfoActivity target, View source) {
    this.target = target;

    target.house_detail_info_titleBar = Utils.findRequiredViewAsType(source, R.id.house_detail_info_titleBar, "field 'house_detail_info_titleBar'", EasyTitleBar.class);
    target.house_detail_info = Utils.findRequiredViewAsType(source, R.id.house_detail_info, "field 'house_detail_info'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseDetailInfoActivity target = this.target;
    // target is nulled on the first call, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.house_detail_info_titleBar = null;
    target.house_detail_info = null;
  }
}
