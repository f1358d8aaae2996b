/*
 * Fills CommissionFragment's title bar, refresh layout, list and commission button from the
 * inflated view, each by id and type, throwing if any is missing or of another type. unbind nulls
 * all four again and may run once. No click listeners are set here; the fragment wires its own in
 * setListener.
 */
package com.cs.fangchuanchuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommissionFragment_ViewBinding implements Unbinder {
  private CommissionFragment target;

  @UiThread
  public CommissionFragment_ViewBinding(CommissionFragment target, View source) {
    this.target = target;

    target.commission_titleBar = Utils.findRequiredViewAsType(source, R.id.commission_titleBar, "field 'commission_titleBar'", EasyTitleBar.class);
    target.commission_list_refresh = Utils.findRequiredViewAsType(source, R.id.commission_list_refresh, "field 'commission_list_refresh'", SmartRefreshLayout.class);
    target.commission_list = Utils.findRequiredViewAsType(source, R.id.commission_list, "field 'commission_list'", RecyclerView.class);
    target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionFragment target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commission_titleBar = null;
    target.commission_list_refresh = null;
    target.commission_list = null;
    target.commission = null;
  }
}
