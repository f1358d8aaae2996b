/*
 * Connects CatoListActivity's annotated fields to views looked up by id, and sends clicks from the
 * five tab views to onViewClicked. Each clickable view is also kept in its own field, so unbind
 * can remove its listener. unbind then nulls the activity's fields and may run only once per
 * binding.
 */
package com.cs.fangchuanchuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;

public class CatoListActivity_ViewBinding implements Unbinder {
  private CatoListActivity target;

  private View viewSort;

  private View viewArea;

  private View viewMore;

  private View viewPrice;

  private View viewHouseShape;

  @UiThread
  public CatoListActivity_ViewBinding(CatoListActivity target) {
    // Looks views up under the window's decor view, so the activity must already have set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatoListActivity_ViewBinding(final CatoListActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or has the wrong type makes this fail, and the quoted text names the
    // field in the error.
    target.find_house_view = Utils.findRequiredViewAsType(source, R.id.find_house_view, "field 'find_house_view'", LinearLayout.class);
    target.find_house_list = Utils.findRequiredViewAsType(source, R.id.find_house_list, "field 'find_house_list'", RecyclerView.class);
    target.filter_view = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filter_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    viewArea = view;
    // The debouncing listener drops rapid repeated clicks, so a fast double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.price, "field 'price' and method 'onViewClicked'");
    target.price = Utils.castView(view, R.id.price, "field 'price'", TextView.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_shape, "field 'house_shape' and method 'onViewClicked'");
    target.house_shape = Utils.castView(view, R.id.house_shape, "field 'house_shape'", TextView.class);
    viewHouseShape = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the listener is wired for sort; the view is kept just so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.sort, "method 'onViewClicked'");
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CatoListActivity target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.find_house_view = null;
    target.find_house_list = null;
    target.filter_view = null;
    target.area = null;
    target.price = null;
    target.house_shape = null;
    target.more = null;

    // Removing each listener drops the view's reference to the activity through the anonymous
    // listener.
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewHouseShape.setOnClickListener(null);
    viewHouseShape = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewSort.setOnClickListener(null);
    viewSort = null;
  }
}
