/*
 * Binds LoginActivity's annotated fields and click handler to its views. The constructor looks up
 * each required view by id, assigns it with a type check, and gives six views a debouncing
 * listener that forwards to OnClick. unbind undoes all of this, and it may run only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewLoginWay;

  private View viewGetCode;

  private View viewForgetPassword;

  private View viewWechatLogin;

  private View viewRegister;

  private View viewBtnTv;

  /**
   * Binds against the window's decor view, so any view in the activity's layout can be found.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the description string names the field in that error.
    target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", EditText.class);
    target.input_pwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'input_pwd'", EditText.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'OnClick'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    viewGetCode = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_way, "field 'login_way' and method 'OnClick'");
    target.login_way = Utils.castView(view, R.id.login_way, "field 'login_way'", TextView.class);
    viewLoginWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forget_password' and method 'OnClick'");
    target.forget_password = Utils.castView(view, R.id.forget_password, "field 'forget_password'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.password_layout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'password_layout'", LinearLayout.class);
    target.code_layout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'code_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tv, "field 'btn_tv' and method 'OnClick'");
    target.btn_tv = Utils.castView(view, R.id.btn_tv, "field 'btn_tv'", TextView.class);
    viewBtnTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // wechat_login and register have no field in the activity, so only the view reference is kept,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'OnClick'");
    viewWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'OnClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views once bindings are cleared.
    target.input_code = null;
    target.input_pwd = null;
    target.phone_et = null;
    target.get_code = null;
    target.login_way = null;
    target.forget_password = null;
    target.password_layout = null;
    target.code_layout = null;
    target.btn_tv = null;

    // Each listener is detached before its reference is dropped, so the views stop calling back
    // into the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewLoginWay.setOnClickListener(null);
    viewLoginWay = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewBtnTv.setOnClickListener(null);
    viewBtnTv = null;
    viewWechatLogin.setOnClickListener(null);
    viewWechatLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
