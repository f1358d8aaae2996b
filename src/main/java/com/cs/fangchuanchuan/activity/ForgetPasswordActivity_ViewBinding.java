/*
 * Connects ForgetPasswordActivity to its layout: the constructor finds each annotated view by ID,
 * casts it to the field type and assigns it. It also routes clicks on the three annotated views to
 * target.OnClick. unbind reverses this by clearing the fields and listeners.
 */
package com.cs.fangchuanchuan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as released.
   */
  private ForgetPasswordActivity target;

  private View viewForgetPsdComfire;

  private View viewForgetPsdGetCode;

  private View viewUserProtocolSelected;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // With the one-argument form, views are looked up in the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A findRequired lookup fails if the ID is missing from the layout; the quoted text names the
    // field in that error.
    target.forget_password_titleBar = Utils.findRequiredViewAsType(source, R.id.forget_password_titleBar, "field 'forget_password_titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.forget_psd_get_code, "field 'get_code_tv' and method 'OnClick'");
    target.get_code_tv = Utils.castView(view, R.id.forget_psd_get_code, "field 'get_code_tv'", TextView.class);
    // The clickable views are kept so unbind can remove their listeners later.
    viewForgetPsdGetCode = view;
    // The debouncing listener drops repeated clicks that come in quick succession, then passes the
    // view on to OnClick, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.forget_psd_phone = Utils.findRequiredViewAsType(source, R.id.forget_psd_phone, "field 'forget_psd_phone'", EditText.class);
    target.forget_psd_code = Utils.findRequiredViewAsType(source, R.id.forget_psd_code, "field 'forget_psd_code'", EditText.class);
    target.forget_pwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd, "field 'forget_pwd'", EditText.class);
    target.forget_pwd_again = Utils.findRequiredViewAsType(source, R.id.forget_pwd_again, "field 'forget_pwd_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_psd_comfire, "field 'forget_psd_comfire' and method 'OnClick'");
    target.forget_psd_comfire = Utils.castView(view, R.id.forget_psd_comfire, "field 'forget_psd_comfire'", TextView.class);
    viewForgetPsdComfire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.user_protocol = Utils.findRequiredViewAsType(source, R.id.user_protocol, "field 'user_protocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_protocol_selected, "field 'user_protocol_selected' and method 'OnClick'");
    target.user_protocol_selected = Utils.castView(view, R.id.user_protocol_selected, "field 'user_protocol_selected'", ImageView.class);
    viewUserProtocolSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forget_password_titleBar = null;
    target.get_code_tv = null;
    target.forget_psd_phone = null;
    target.forget_psd_code = null;
    target.forget_pwd = null;
    target.forget_pwd_again = null;
    target.forget_psd_comfire = null;
    target.user_protocol = null;
    target.user_protocol_selected = null;

    // Removing the listeners breaks the link from the views back to the activity.
    viewForgetPsdGetCode.setOnClickListener(null);
    viewForgetPsdGetCode = null;
    viewForgetPsdComfire.setOnClickListener(null);
    viewForgetPsdComfire = null;
    viewUserProtocolSelected.setOnClickListener(null);
    viewUserProtocolSelected = null;
  }
}
