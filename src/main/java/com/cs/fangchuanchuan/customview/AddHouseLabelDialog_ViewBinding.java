/*
 * Assigns the three view fields of AddHouseLabelDialog by looking up their ids in a root view, and
 * sets them back to null on unbind.
 */
package com.cs.fangchuanchuan.customview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;

public class AddHouseLabelDialog_ViewBinding implements Unbinder {
  private AddHouseLabelDialog target;

  public AddHouseLabelDialog_ViewBinding(AddHouseLabelDialog target) {
    // Takes the window's decor view as the root, which only works once the dialog content has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AddHouseLabelDialog_ViewBinding(AddHouseLabelDialog target, View source) {
    this.target = target;

    target.project_name = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'project_name'", EditText.class);
    target.add_project_fee_comfire = Utils.findRequiredViewAsType(source, R.id.add_project_fee_comfire, "field 'add_project_fee_comfire'", TextView.class);
    target.add_project_fee_close = Utils.findRequiredViewAsType(source, R.id.add_project_fee_close, "field 'add_project_fee_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddHouseLabelDialog target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.project_name = null;
    target.add_project_fee_comfire = null;
    target.add_project_fee_close = null;
  }
}
