/*
 * Binds ForgetPasswordNextActivity's six annotated view fields from its layout and sends
 * confirm-button clicks to OnClick. unbind clears those fields and the listener, and it can run
 * only once.
 */
package com.cs.fangchuanchuan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class ForgetPasswordNextActivity_ViewBinding implements Unbinder {
  private ForgetPasswordNextActivity target;

  private View viewForgetPsdComfire;

  public ForgetPasswordNextActivity_ViewBinding(ForgetPasswordNextActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordNextActivity_ViewBinding(final ForgetPasswordNextActivity target,
      View source) {
    this.target = target;

    View view;
    target.forget_password_titleBar = Utils.findRequiredViewAsType(source, R.id.forget_password_titleBar, "field 'forget_password_titleBar'", EasyTitleBar.class);
    target.forget_pwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd, "field 'forget_pwd'", EditText.class);
    target.forget_pwd_again = Utils.findRequiredViewAsType(source, R.id.forget_pwd_again, "field 'forget_pwd_again'", EditText.class);
    target.old_pwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'old_pwd'", EditText.class);
    target.old_pwd_view = Utils.findRequiredViewAsType(source, R.id.old_pwd_view, "field 'old_pwd_view'", LinearLayout.class);
    // The button view is also stored so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.forget_psd_comfire, "field 'forget_psd_comfire' and method 'OnClick'");
    target.forget_psd_comfire = Utils.castView(view, R.id.forget_psd_comfire, "field 'forget_psd_comfire'", TextView.class);
    viewForgetPsdComfire = view;
    // Rapid repeat taps are debounced before OnClick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordNextActivity target = this.target;
    // Once unbind has run, target is null and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forget_password_titleBar = null;
    target.forget_pwd = null;
    target.forget_pwd_again = null;
    target.old_pwd = null;
    target.old_pwd_view = null;
    target.forget_psd_comfire = null;

    viewForgetPsdComfire.setOnClickListener(null);
    viewForgetPsdComfire = null;
  }
}
