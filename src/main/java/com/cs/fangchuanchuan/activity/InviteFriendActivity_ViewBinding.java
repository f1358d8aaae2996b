/*
 * Binds InviteFriendActivity's annotated fields to views found by id in a root view, and routes
 * clicks on three views to onViewClicked through debouncing listeners. unbind reverses this by
 * nulling the fields and removing the listeners, and a second unbind call throws.
 */
package com.cs.fangchuanchuan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewSaveErweima;

  private View viewCopyInviteUrl;

  private View viewToFriendList;

  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivity_ViewBinding(InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.invite_titleBar = Utils.findRequiredViewAsType(source, R.id.invite_titleBar, "field 'invite_titleBar'", EasyTitleBar.class);
    target.invite_qrcode = Utils.findRequiredViewAsType(source, R.id.invite_qrcode, "field 'invite_qrcode'", ImageView.class);
    target.invite_view = Utils.findRequiredViewAsType(source, R.id.invite_view, "field 'invite_view'", LinearLayout.class);
    target.mine_inivte_url = Utils.findRequiredViewAsType(source, R.id.mine_inivte_url, "field 'mine_inivte_url'", TextView.class);
    target.invite_number_coin = Utils.findRequiredViewAsType(source, R.id.invite_number_coin, "field 'invite_number_coin'", TextView.class);
    target.invite_rule = Utils.findRequiredViewAsType(source, R.id.invite_rule, "field 'invite_rule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_erweima, "method 'onViewClicked'");
    viewSaveErweima = view;
    // A debouncing listener ignores a second click that arrives before the first has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_invite_url, "method 'onViewClicked'");
    viewCopyInviteUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_friend_list, "method 'onViewClicked'");
    viewToFriendList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invite_titleBar = null;
    target.invite_qrcode = null;
    target.invite_view = null;
    target.mine_inivte_url = null;
    target.invite_number_coin = null;
    target.invite_rule = null;

    viewSaveErweima.setOnClickListener(null);
    viewSaveErweima = null;
    viewCopyInviteUrl.setOnClickListener(null);
    viewCopyInviteUrl = null;
    viewToFriendList.setOnClickListener(null);
    viewToFriendList = null;
  }
}
