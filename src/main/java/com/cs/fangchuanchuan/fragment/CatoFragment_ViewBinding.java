/*
 * Looks up cato_list by id and type in the inflated view of a CatoFragment, throwing if it is
 * absent or of another type; unbind nulls it again.
 */
package com.cs.fangchuanchuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;

public class CatoFragment_ViewBinding implements Unbinder {
  private CatoFragment target;

  @UiThread
  public CatoFragment_ViewBinding(CatoFragment target, View source) {
    this.target = target;

    target.cato_list = Utils.findRequiredViewAsType(source, R.id.cato_list, "field 'cato_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatoFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cato_list = null;
  }
}
