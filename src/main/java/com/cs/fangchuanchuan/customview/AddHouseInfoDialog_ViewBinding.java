/*
 * Assigns the four view fields of AddHouseInfoDialog by looking up their ids in a root view, and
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

public class AddHouseInfoDialog_ViewBinding implements Unbinder {
  private AddHouseInfoDialog target;

  public AddHouseInfoDialog_ViewBinding(AddHouseInfoDialog target) {
    // Uses the dialog window's decor view as the root, so the content must already be set or the
    // lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public AddHouseInfoDialog_ViewBinding(AddHouseInfoDialog target, View source) {
    this.target = target;

    // Each lookup is a required one: a missing id or a view of the wrong type fails at once
    // instead of leaving the field null.
    target.project_name = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'project_name'", EditText.class);
    target.project_fee = Utils.findRequiredViewAsType(source, R.id.project_fee, "field 'project_fee'", EditText.class);
    target.add_project_fee_comfire = Utils.findRequiredViewAsType(source, R.id.add_project_fee_comfire, "field 'add_project_fee_comfire'", TextView.class);
    target.add_project_fee_close = Utils.findRequiredViewAsType(source, R.id.add_project_fee_close, "field 'add_project_fee_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddHouseInfoDialog target = this.target;
    // unbind is single-use; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.project_name = null;
    target.project_fee = null;
    target.add_project_fee_comfire = null;
    target.add_project_fee_close = null;
  }
}
