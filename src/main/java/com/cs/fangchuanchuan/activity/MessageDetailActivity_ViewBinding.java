/*
 * Finds MessageDetailActivity's title bar, swipe list, refresh layout and empty view in a view
 * tree and assigns them to the activity's fields. findRequiredViewAsType throws if an id is
 * missing or its view has another type. unbind sets all four fields to null and forgets the
 * target.
 */
package com.cs.fangchuanchuan.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.customview.SlideRecyclerView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Binds against the whole window by using its decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.message_detai_titleBar = Utils.findRequiredViewAsType(source, R.id.message_detai_titleBar, "field 'message_detai_titleBar'", EasyTitleBar.class);
    target.message_detail_list = Utils.findRequiredViewAsType(source, R.id.message_detail_list, "field 'message_detail_list'", SlideRecyclerView.class);
    target.message_detail_refresh = Utils.findRequiredViewAsType(source, R.id.message_detail_refresh, "field 'message_detail_refresh'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of touching the fields again.
    this.target = null;

    target.message_detai_titleBar = null;
    target.message_detail_list = null;
    target.message_detail_refresh = null;
    target.empty_view = null;
  }
}
