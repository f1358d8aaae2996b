/*
 * Connects SettingActivity's annotated fields and its click handler to the views of the inflated
 * layout. The constructor looks up each required view by ID, assigns six fields, and attaches
 * debouncing click listeners to seven views. Every listener forwards to the activity's
 * onViewClicked, and each of those views is kept in a field so unbind can detach it later. unbind
 * clears both the fields and the listeners, and works only once.
 */
package com.cs.fangchuanchuan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View cacheDataView;
  private View signOutView;
  private View nickLlView;
  private View loginoutAccountView;
  private View updateMobileView;
  private View updatePasswordView;
  private View headLlView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is absent or the view has the wrong type, so a
    // layout without one of these views fails here at bind time.
    target.setting_titleBar = Utils.findRequiredViewAsType(source, R.id.setting_titleBar, "field 'setting_titleBar'", EasyTitleBar.class);
    target.version_code = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'version_code'", TextView.class);
    target.nick_tv = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'nick_tv'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", RoundedImageView.class);
    // cache_data is both a field and a click target. It is looked up once, cast to TextView for
    // the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.cache_data, "field 'cache_data' and method 'onViewClicked'");
    target.cache_data = Utils.castView(view, R.id.cache_data, "field 'cache_data'", TextView.class);
    cacheDataView = view;
    // DebouncingOnClickListener suppresses further clicks fired before the previous one has been
    // handled, so a double tap opens a screen or dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_out, "method 'onViewClicked'");
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_ll, "method 'onViewClicked'");
    nickLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginout_account, "method 'onViewClicked'");
    loginoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_mobile, "method 'onViewClicked'");
    updateMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_password, "method 'onViewClicked'");
    updatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_ll, "method 'onViewClicked'");
    headLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws, so callers must unbind at most once.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_titleBar = null;
    target.version_code = null;
    target.nick_tv = null;
    target.mobile = null;
    target.head_iv = null;
    target.cache_data = null;

    // Detaching each listener drops the view's reference to the listener, and with it the
    // listener's captured target.
    cacheDataView.setOnClickListener(null);
    cacheDataView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    nickLlView.setOnClickListener(null);
    nickLlView = null;
    loginoutAccountView.setOnClickListener(null);
    loginoutAccountView = null;
    updateMobileView.setOnClickListener(null);
    updateMobileView = null;
    updatePasswordView.setOnClickListener(null);
    updatePasswordView = null;
    headLlView.setOnClickListener(null);
    headLlView = null;
  }
}
