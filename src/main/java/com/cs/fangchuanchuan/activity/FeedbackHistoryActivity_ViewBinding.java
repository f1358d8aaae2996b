/*
 * Binds FeedbackHistoryActivity's title bar, refresh layout and list fields to views found by id
 * under a root view, throwing if one is missing or of the wrong type. No click handlers are wired,
 * and unbind nulls the three fields and throws if it is called a second time.
 */
package com.cs.fangchuanchuan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeedbackHistoryActivity_ViewBinding implements Unbinder {
  private FeedbackHistoryActivity target;

  /**
   * The window's decor view is the root, so the activity's content view must be set first.
   */
  public FeedbackHistoryActivity_ViewBinding(FeedbackHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackHistoryActivity_ViewBinding(FeedbackHistoryActivity target, View source) {
    this.target = target;

    target.friend_list_titleBar = Utils.findRequiredViewAsType(source, R.id.friend_list_titleBar, "field 'friend_list_titleBar'", EasyTitleBar.class);
    target.friend_list_refresh = Utils.findRequiredViewAsType(source, R.id.friend_list_refresh, "field 'friend_list_refresh'", SmartRefreshLayout.class);
    target.friend_list = Utils.findRequiredViewAsType(source, R.id.friend_list, "field 'friend_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedbackHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friend_list_titleBar = null;
    target.friend_list_refresh = null;
    target.friend_list = null;
  }
}
