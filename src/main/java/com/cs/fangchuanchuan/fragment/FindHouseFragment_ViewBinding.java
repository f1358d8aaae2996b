/*
 * Binds FindHouseFragment's views from its inflated layout and routes clicks on six of them to the
 * fragment's onViewClicked. The refresh layout, two containers and list are plain field bindings.
 * area, price, house_shape and more are both fields and click sources, while sort and
 * nearby_search_title only get a listener. Each lookup throws if the id is missing or the type
 * differs. unbind nulls the fields, removes every listener and drops the stored views, and may run
 * once.
 */
package com.cs.fangchuanchuan.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindHouseFragment_ViewBinding implements Unbinder {
  private FindHouseFragment target;

  /**
   * Views that carry listeners are kept here so unbind can detach them; sort and
   * nearby_search_title have no field on the fragment and are held only here.
   */
  private View areaClickView;
  private View priceClickView;
  private View houseShapeClickView;
  private View moreClickView;
  private View sortClickView;
  private View nearbySearchTitleClickView;

  @UiThread
  public FindHouseFragment_ViewBinding(final FindHouseFragment target, View source) {
    this.target = target;

    target.find_house_refresh = Utils.findRequiredViewAsType(source, R.id.find_house_refresh, "field 'find_house_refresh'", SmartRefreshLayout.class);
    target.find_house_view = Utils.findRequiredViewAsType(source, R.id.find_house_view, "field 'find_house_view'", LinearLayout.class);
    target.find_house_list = Utils.findRequiredViewAsType(source, R.id.find_house_list, "field 'find_house_list'", RecyclerView.class);
    target.filter_view = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filter_view'", LinearLayout.class);
    // Reused for each lookup below: findRequiredView fetches a plain View, and castView then
    // checks the TextView type for the fields.
    View view;
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    areaClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its shared flag is reset
    // on the next main-thread pass, so a quick second tap on any bound view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.price, "field 'price' and method 'onViewClicked'");
    target.price = Utils.castView(view, R.id.price, "field 'price'", TextView.class);
    priceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_shape, "field 'house_shape' and method 'onViewClicked'");
    target.house_shape = Utils.castView(view, R.id.house_shape, "field 'house_shape'", TextView.class);
    houseShapeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // sort has no field on the fragment, so only the listener is bound.
    view = Utils.findRequiredView(source, R.id.sort, "method 'onViewClicked'");
    sortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_search_title, "method 'onViewClicked'");
    nearbySearchTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHouseFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.find_house_refresh = null;
    target.find_house_view = null;
    target.find_house_list = null;
    target.filter_view = null;
    target.area = null;
    target.price = null;
    target.house_shape = null;
    target.more = null;

    // The anonymous listeners hold the final target, so clearing them stops the views from
    // referencing the fragment after unbinding.
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    priceClickView.setOnClickListener(null);
    priceClickView = null;
    houseShapeClickView.setOnClickListener(null);
    houseShapeClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    sortClickView.setOnClickListener(null);
    sortClickView = null;
    nearbySearchTitleClickView.setOnClickListener(null);
    nearbySearchTitleClickView = null;
  }
}
