/*
 * Finds MapActivity's title bar and search box in a view tree and assigns them to the activity's
 * fields; unbind clears both fields and the stored target.
 */
package com.cs.fangchuanchuan.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the tree to search.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.map_titleBar = Utils.findRequiredViewAsType(source, R.id.map_titleBar, "field 'map_titleBar'", EasyTitleBar.class);
    target.search_address = Utils.findRequiredViewAsType(source, R.id.search_address, "field 'search_address'", EditText.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map_titleBar = null;
    target.search_address = null;
  }
}
