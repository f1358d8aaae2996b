/*
 * Connects RegisterActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, throws at once if a required one is missing or of the wrong type, and
 * routes clicks on the four clickable views to OnClick. unbind reverses this by clearing the
 * activity's fields and detaching the listeners, and a second call to unbind throws
 * IllegalStateException. The one-argument constructor searches the window's decor view, so the
 * content view must be set first, as loadViewLayout does before ButterKnife.bind.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewGetCode;

  private View viewRegister;

  private View viewUserProtocolSelected;

  /**
   * back_login has no field on the activity, so this is the only reference through which its
   * listener can be detached.
   */
  private View viewBackLogin;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.register_titleBar = Utils.findRequiredViewAsType(source, R.id.register_titleBar, "field 'register_titleBar'", EasyTitleBar.class);
    // The lookup is split into findRequiredView and castView so that the same view both fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'OnClick'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    viewGetCode = view;
    // DebouncingOnClickListener drops repeat clicks until its posted reset runs on the main
    // thread, so a fast double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.register_input_pwd = Utils.findRequiredViewAsType(source, R.id.register_input_pwd, "field 'register_input_pwd'", EditText.class);
    target.register_input_pwd_again = Utils.findRequiredViewAsType(source, R.id.register_input_pwd_again, "field 'register_input_pwd_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'OnClick'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.register_input_phone = Utils.findRequiredViewAsType(source, R.id.register_input_phone, "field 'register_input_phone'", EditText.class);
    target.register_input_code = Utils.findRequiredViewAsType(source, R.id.register_input_code, "field 'register_input_code'", EditText.class);
    target.register_input_invite = Utils.findRequiredViewAsType(source, R.id.register_input_invite, "field 'register_input_invite'", EditText.class);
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
    // back_login is bound only for clicks; its message names just the method because no field
    // receives it.
    view = Utils.findRequiredView(source, R.id.back_login, "method 'OnClick'");
    viewBackLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind throw here, before it reaches the already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register_titleBar = null;
    target.get_code = null;
    target.register_input_pwd = null;
    target.register_input_pwd_again = null;
    target.register = null;
    target.register_input_phone = null;
    target.register_input_code = null;
    target.register_input_invite = null;
    target.user_protocol = null;
    target.user_protocol_selected = null;

    // Detaching each listener drops the reference it holds to the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewUserProtocolSelected.setOnClickListener(null);
    viewUserProtocolSelected = null;
    viewBackLogin.setOnClickListener(null);
    viewBackLogin = null;
  }
}
