/*
 * Finds each view of the search result screen by id inside the source view, assigns the typed ones
 * to the activity's fields and gives each clickable one a DebouncingOnClickListener that forwards
 * to target.onViewClicked. Eight views get listeners, four of which (area, price, house_shape,
 * more) are also fields, and each is kept in its own view* field so unbind can detach it. unbind
 * may run only once: it nulls the activity's nine fields, clears every listener and drops its own
 * references.
 */
package com.cs.fangchuanchuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds HomepageSearchResultActivity's fields and its onViewClicked handler against one source
 * view. unbind() releases both.
 */
public class HomepageSearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private HomepageSearchResultActivity target;

  /**
   * Each view* field keeps a clicked view only so unbind can remove its listener.
   */
  private View viewArea;

  private View viewPrice;

  private View viewHouseShape;

  private View viewMore;

  private View viewSearchResultBack;

  private View viewSearchResultSearch;

  private View viewSort;

  private View viewSearchResultInputClear;

  @UiThread
  public HomepageSearchResultActivity_ViewBinding(HomepageSearchResultActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageSearchResultActivity_ViewBinding(final HomepageSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.filter_view = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filter_view'", LinearLayout.class);
    target.find_house_refresh = Utils.findRequiredViewAsType(source, R.id.find_house_refresh, "field 'find_house_refresh'", SmartRefreshLayout.class);
    target.find_house_list = Utils.findRequiredViewAsType(source, R.id.find_house_list, "field 'find_house_list'", RecyclerView.class);
    target.search_result_title = Utils.findRequiredViewAsType(source, R.id.search_result_title, "field 'search_result_title'", FrameLayout.class);
    // Lookup and cast are split so the same View can also receive the listener; the description
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    viewArea = view;
    // All eight listeners call the same onViewClicked, so the activity has to tell the views apart
    // by v's id; the debouncing base drops clicks that come too close together.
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
    target.search_result_input = Utils.findRequiredViewAsType(source, R.id.search_result_input, "field 'search_result_input'", EditText.class);
    // Back, search, sort and clear are click targets only, so the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.search_result_back, "method 'onViewClicked'");
    viewSearchResultBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_search, "method 'onViewClicked'");
    viewSearchResultSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort, "method 'onViewClicked'");
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_input_clear, "method 'onViewClicked'");
    viewSearchResultInputClear = view;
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
    HomepageSearchResultActivity target = this.target;
    // A second unbind fails here instead of calling into views it has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filter_view = null;
    target.find_house_refresh = null;
    target.find_house_list = null;
    target.search_result_title = null;
    target.area = null;
    target.price = null;
    target.house_shape = null;
    target.more = null;
    target.search_result_input = null;

    // Each listener's inner class holds target, so clearing it removes the view's path back to the
    // activity.
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewHouseShape.setOnClickListener(null);
    viewHouseShape = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewSearchResultBack.setOnClickListener(null);
    viewSearchResultBack = null;
    viewSearchResultSearch.setOnClickListener(null);
    viewSearchResultSearch = null;
    viewSort.setOnClickListener(null);
    viewSort = null;
    viewSearchResultInputClear.setOnClickListener(null);
    viewSearchResultInputClear = null;
  }
}
