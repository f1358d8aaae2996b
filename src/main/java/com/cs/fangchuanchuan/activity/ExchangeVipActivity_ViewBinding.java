/*
 * Connects ExchangeVipActivity's annotated fields to the views in its layout, and routes the
 * agreement checkbox and the open button to onViewClicked. The constructor looks up each id under
 * the given root view, checks its type, and keeps the two clickable views so that unbind can
 * detach their listeners. unbind clears every field and both listeners, and it may run only once
 * per binding.
 */
package com.cs.fangchuanchuan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class ExchangeVipActivity_ViewBinding implements Unbinder {
  private ExchangeVipActivity target;

  private View viewVipProtocolSelected;

  private View viewOpen;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ExchangeVipActivity_ViewBinding(ExchangeVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeVipActivity_ViewBinding(final ExchangeVipActivity target, View source) {
    this.target = target;

    View view;
    target.exchange_vip_titleBar = Utils.findRequiredViewAsType(source, R.id.exchange_vip_titleBar, "field 'exchange_vip_titleBar'", EasyTitleBar.class);
    target.vip_set_meal = Utils.findRequiredViewAsType(source, R.id.vip_set_meal, "field 'vip_set_meal'", RecyclerView.class);
    target.vip_effective_time = Utils.findRequiredViewAsType(source, R.id.vip_effective_time, "field 'vip_effective_time'", TextView.class);
    target.vip_level = Utils.findRequiredViewAsType(source, R.id.vip_level, "field 'vip_level'", TextView.class);
    target.vip_advantage = Utils.findRequiredViewAsType(source, R.id.vip_advantage, "field 'vip_advantage'", TextView.class);
    // findRequiredView throws with the given description if the id is missing, and castView checks
    // the type. The view is kept so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.vip_protocol_selected, "field 'vip_protocol_selected' and method 'onViewClicked'");
    target.vip_protocol_selected = Utils.castView(view, R.id.vip_protocol_selected, "field 'vip_protocol_selected'", ImageView.class);
    viewVipProtocolSelected = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vip_protocol = Utils.findRequiredViewAsType(source, R.id.vip_protocol, "field 'vip_protocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", TextView.class);
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeVipActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchange_vip_titleBar = null;
    target.vip_set_meal = null;
    target.vip_effective_time = null;
    target.vip_level = null;
    target.vip_advantage = null;
    target.vip_protocol_selected = null;
    target.vip_protocol = null;
    target.open = null;

    // Removing the listeners lets the views drop their references to target.
    viewVipProtocolSelected.setOnClickListener(null);
    viewVipProtocolSelected = null;
    viewOpen.setOnClickListener(null);
    viewOpen = null;
  }
}
