/*
 * Looks up SelectIdentityActivity's title bar and identity list into its fields, and sends clicks
 * on the four identity option views to onViewClicked through debouncing listeners. unbind clears
 * both fields and detaches the four listeners through private view references. A second unbind
 * throws IllegalStateException.
 */
package com.cs.fangchuanchuan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class SelectIdentityActivity_ViewBinding implements Unbinder {
  /**
   * Searches the whole window's decor view, so the activity's layout must be set before this
   * constructor runs.
   */
  public SelectIdentityActivity_ViewBinding(SelectIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order. A missing id or wrong view type throws at that point, and earlier
   * assignments stay in place.
   */
  public SelectIdentityActivity_ViewBinding(SelectIdentityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType casts the found view to the stated class; the quoted text is used
    // only in the failure message.
    target.select_identity_titleBar = Utils.findRequiredViewAsType(source, R.id.select_identity_titleBar, "field 'select_identity_titleBar'", EasyTitleBar.class);
    target.identity_list = Utils.findRequiredViewAsType(source, R.id.identity_list, "field 'identity_list'", RecyclerView.class);
    // These ids have no field on the activity, so viewINeedLease to viewINeedBuy are the only
    // references unbind can use to detach the listeners.
    view = Utils.findRequiredView(source, R.id.i_need_lease, "method 'onViewClicked'");
    viewINeedLease = view;
    // Debouncing drops a repeat tap that arrives before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four options share one handler, which receives the tapped view and must distinguish
        // the options by it.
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
    view = Utils.findRequiredView(source, R.id.i_need_renting, "method 'onViewClicked'");
    viewINeedRenting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_need_buy, "method 'onViewClicked'");
    viewINeedBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before the work is done, so a repeated unbind hits the null check and
    // throws.
    SelectIdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these two views are activity fields; the four option views never were.
    target.select_identity_titleBar = null;
    target.identity_list = null;

    // The listeners capture the activity, so removing them releases the views' hold on it.
    viewINeedLease.setOnClickListener(null);
    viewINeedLease = null;
    viewINeedSell.setOnClickListener(null);
    viewINeedSell = null;
    viewINeedRenting.setOnClickListener(null);
    viewINeedRenting = null;
    viewINeedBuy.setOnClickListener(null);
    viewINeedBuy = null;
  }

  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private SelectIdentityActivity target;

  private View viewINeedLease;

  private View viewINeedSell;

  private View viewINeedRenting;

  private View viewINeedBuy;
}
