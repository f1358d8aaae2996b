/*
 * Looks up the three views that MineReleaseActivity needs by id, stores them in its fields, and
 * sets those fields back to null on unbind. The one-argument constructor searches from the
 * window's decor view.
 */
package com.cs.fangchuanchuan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineReleaseActivity_ViewBinding implements Unbinder {
  private MineReleaseActivity target;

  public MineReleaseActivity_ViewBinding(MineReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineReleaseActivity_ViewBinding(MineReleaseActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not of the
    // expected type, and the quoted field name appears in that message.
    target.mine_release_titleBar = Utils.findRequiredViewAsType(source, R.id.mine_release_titleBar, "field 'mine_release_titleBar'", EasyTitleBar.class);
    target.mine_release_refresh = Utils.findRequiredViewAsType(source, R.id.mine_release_refresh, "field 'mine_release_refresh'", SmartRefreshLayout.class);
    target.mine_release = Utils.findRequiredViewAsType(source, R.id.mine_release, "field 'mine_release'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineReleaseActivity target = this.target;
    // Unbinding works only once, because target is set to null here and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_release_titleBar = null;
    target.mine_release_refresh = null;
    target.mine_release = null;
  }
}
