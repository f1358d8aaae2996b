/*
 * Looks up the title bar, refresh layout and list of MustSeeHouseActivity by id and stores them in
 * its fields, then sets those fields back to null on unbind. The header views are not bound here,
 * because the activity finds them in its own inflated header.
 */
package com.cs.fangchuanchuan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MustSeeHouseActivity_ViewBinding implements Unbinder {
  private MustSeeHouseActivity target;

  public MustSeeHouseActivity_ViewBinding(MustSeeHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MustSeeHouseActivity_ViewBinding(MustSeeHouseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has the wrong
    // type, and the quoted field name appears in that error.
    target.must_see_titleBar = Utils.findRequiredViewAsType(source, R.id.must_see_titleBar, "field 'must_see_titleBar'", EasyTitleBar.class);
    target.must_see_house_refresh = Utils.findRequiredViewAsType(source, R.id.must_see_house_refresh, "field 'must_see_house_refresh'", SmartRefreshLayout.class);
    target.must_see_house = Utils.findRequiredViewAsType(source, R.id.must_see_house, "field 'must_see_house'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MustSeeHouseActivity target = this.target;
    // Unbind can run only once, because target is cleared here and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.must_see_titleBar = null;
    target.must_see_house_refresh = null;
    target.must_see_house = null;
  }
}
