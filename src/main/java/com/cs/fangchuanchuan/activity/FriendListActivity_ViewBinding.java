/*
 * Finds the friend-list screen's views by id, stores them in the activity's fields, and sends
 * clicks on the exchange and invite buttons to onViewClicked. The two-argument constructor does
 * the work, and the one-argument form uses the window's decor view as the search root. unbind
 * clears the fields and detaches both click listeners, and it can run only once per binding.
 */
package com.cs.fangchuanchuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendListActivity_ViewBinding implements Unbinder {
  private FriendListActivity target;

  /**
   * Kept so that unbind can remove the listener it set on this view.
   */
  private View viewExchangeVip;

  private View viewInviteFriend;

  @UiThread
  public FriendListActivity_ViewBinding(FriendListActivity target) {
    // Searching from the decor view covers the whole window, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendListActivity_ViewBinding(final FriendListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: the quoted text names the field in the error raised when the id is missing
    // from the layout.
    target.friend_list_titleBar = Utils.findRequiredViewAsType(source, R.id.friend_list_titleBar, "field 'friend_list_titleBar'", EasyTitleBar.class);
    target.friend_list_refresh = Utils.findRequiredViewAsType(source, R.id.friend_list_refresh, "field 'friend_list_refresh'", SmartRefreshLayout.class);
    target.friend_list = Utils.findRequiredViewAsType(source, R.id.friend_list, "field 'friend_list'", RecyclerView.class);
    target.invite_friend_num = Utils.findRequiredViewAsType(source, R.id.invite_friend_num, "field 'invite_friend_num'", TextView.class);
    target.income_money = Utils.findRequiredViewAsType(source, R.id.income_money, "field 'income_money'", TextView.class);
    target.canuse_money = Utils.findRequiredViewAsType(source, R.id.canuse_money, "field 'canuse_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchange_vip, "method 'onViewClicked'");
    viewExchangeVip = view;
    // The debouncing listener drops a click that follows another one too closely, so a double tap
    // does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friend, "method 'onViewClicked'");
    viewInviteFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListActivity target = this.target;
    // A second unbind throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friend_list_titleBar = null;
    target.friend_list_refresh = null;
    target.friend_list = null;
    target.invite_friend_num = null;
    target.income_money = null;
    target.canuse_money = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewExchangeVip.setOnClickListener(null);
    viewExchangeVip = null;
    viewInviteFriend.setOnClickListener(null);
    viewInviteFriend = null;
  }
}
