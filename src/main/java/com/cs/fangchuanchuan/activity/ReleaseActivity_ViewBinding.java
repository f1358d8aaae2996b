/*
 * Binds ReleaseActivity's title bar field and routes clicks on the lease and sell views to
 * onViewClicked, each through a DebouncingOnClickListener that drops rapid repeat taps. The lease
 * and sell views have no fields on the activity, so the references kept here are what unbind uses
 * to detach their listeners. unbind throws IllegalStateException if it is called a second time.
 */
package com.cs.fangchuanchuan.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  private View viewINeedLease;

  private View viewINeedSell;

  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.contact_us_titleBar = Utils.findRequiredViewAsType(source, R.id.contact_us_titleBar, "field 'contact_us_titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.i_need_lease, "method 'onViewClicked'");
    viewINeedLease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_need_sell, "method 'onViewClicked'");
    viewINeedSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseActivity target = this.target;
    // Because target is nulled before anything is cleared, any second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contact_us_titleBar = null;

    viewINeedLease.setOnClickListener(null);
    viewINeedLease = null;
    viewINeedSell.setOnClickListener(null);
    viewINeedSell = null;
  }
}
