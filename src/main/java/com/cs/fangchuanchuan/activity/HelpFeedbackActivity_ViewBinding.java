/*
 * Finds the five views of the feedback screen by id and stores them in the activity's fields, and
 * unbind clears them again. The one-argument constructor uses the window's decor view as the
 * search root. No click listeners are set here; the activity sets its own in setListener.
 */
package com.cs.fangchuanchuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class HelpFeedbackActivity_ViewBinding implements Unbinder {
  private HelpFeedbackActivity target;

  @UiThread
  public HelpFeedbackActivity_ViewBinding(HelpFeedbackActivity target) {
    // Searching from the decor view needs the content view already set, which loadViewLayout does
    // just before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpFeedbackActivity_ViewBinding(HelpFeedbackActivity target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted text names the field in the error raised when its id
    // is absent from the layout.
    target.help_feedback_titleBar = Utils.findRequiredViewAsType(source, R.id.help_feedback_titleBar, "field 'help_feedback_titleBar'", EasyTitleBar.class);
    target.commit_feedback = Utils.findRequiredViewAsType(source, R.id.commit_feedback, "field 'commit_feedback'", TextView.class);
    target.help_feedback_content = Utils.findRequiredViewAsType(source, R.id.help_feedback_content, "field 'help_feedback_content'", EditText.class);
    target.help_feedback_number = Utils.findRequiredViewAsType(source, R.id.help_feedback_number, "field 'help_feedback_number'", TextView.class);
    target.upload_photo = Utils.findRequiredViewAsType(source, R.id.upload_photo, "field 'upload_photo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFeedbackActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the activity object itself
    // lives on.
    target.help_feedback_titleBar = null;
    target.commit_feedback = null;
    target.help_feedback_content = null;
    target.help_feedback_number = null;
    target.upload_photo = null;
  }
}
