/*
 * Generated ButterKnife binding that fills RegisterNoticeDialog's five annotated view fields from
 * the dialog's view tree and clears them again on unbind. The one-argument constructor searches
 * from the window's decor view, so setContentView has to run before binding.
 */
package com.cs.fangchuanchuan.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;

public class RegisterNoticeDialog_ViewBinding implements Unbinder {
  private RegisterNoticeDialog target;

  @UiThread
  public RegisterNoticeDialog_ViewBinding(RegisterNoticeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterNoticeDialog_ViewBinding(RegisterNoticeDialog target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is absent or the view has
    // another type, so a layout change shows up at bind time rather than as a later null.
    target.dont_argee_regsiter = Utils.findRequiredViewAsType(source, R.id.dont_argee_regsiter, "field 'dont_argee_regsiter'", TextView.class);
    target.argee_regsiter = Utils.findRequiredViewAsType(source, R.id.argee_regsiter, "field 'argee_regsiter'", TextView.class);
    target.register_notice_content = Utils.findRequiredViewAsType(source, R.id.register_notice_content, "field 'register_notice_content'", WebView.class);
    target.user_protocol = Utils.findRequiredViewAsType(source, R.id.user_protocol, "field 'user_protocol'", TextView.class);
    target.register_notice_scroll = Utils.findRequiredViewAsType(source, R.id.register_notice_scroll, "field 'register_notice_scroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterNoticeDialog target = this.target;
    // A second unbind fails with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views once unbound.
    target.dont_argee_regsiter = null;
    target.argee_regsiter = null;
    target.register_notice_content = null;
    target.user_protocol = null;
    target.register_notice_scroll = null;
  }
}
