/*
 * Connects UpdatePasswordActivity's annotated fields to their views by id and routes
 * confirm-button clicks to its OnClick method. unbind reverses this.
 */
package com.cs.fangchuanchuan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View forgetPsdComfireView;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the activity's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has another type.
    target.forget_password_titleBar = Utils.findRequiredViewAsType(source, R.id.forget_password_titleBar, "field 'forget_password_titleBar'", EasyTitleBar.class);
    target.forget_pwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd, "field 'forget_pwd'", EditText.class);
    target.forget_pwd_again = Utils.findRequiredViewAsType(source, R.id.forget_pwd_again, "field 'forget_pwd_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_psd_comfire, "field 'forget_psd_comfire' and method 'OnClick'");
    target.forget_psd_comfire = Utils.castView(view, R.id.forget_psd_comfire, "field 'forget_psd_comfire'", TextView.class);
    forgetPsdComfireView = view;
    // The debouncing listener collapses rapid repeat clicks before calling OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forget_password_titleBar = null;
    target.forget_pwd = null;
    target.forget_pwd_again = null;
    target.forget_psd_comfire = null;

    // Removing the listener stops the view from keeping the activity reachable.
    forgetPsdComfireView.setOnClickListener(null);
    forgetPsdComfireView = null;
  }
}
