/*
 * Assigns the four view fields of AddProjectFeeDialog by looking up their ids in a root view, and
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

public class AddProjectFeeDialog_ViewBinding implements Unbinder {
  private AddProjectFeeDialog target;

  public AddProjectFeeDialog_ViewBinding(AddProjectFeeDialog target) {
    // Uses the dialog window's decor view as the root, so the content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddProjectFeeDialog_ViewBinding(AddProjectFeeDialog target, View source) {
    this.target = target;

    // A required lookup fails at once when the id is missing or the view has the wrong type.
    target.project_name = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'project_name'", EditText.class);
    target.project_fee = Utils.findRequiredViewAsType(source, R.id.project_fee, "field 'project_fee'", EditText.class);
    target.add_project_fee_comfire = Utils.findRequiredViewAsType(source, R.id.add_project_fee_comfire, "field 'add_project_fee_comfire'", TextView.class);
    target.add_project_fee_close = Utils.findRequiredViewAsType(source, R.id.add_project_fee_close, "field 'add_project_fee_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddProjectFeeDialog target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.project_name = null;
    target.project_fee = null;
    target.add_project_fee_comfire = null;
    target.add_project_fee_close = null;
  }
}
