/*
 * Looks up the rent-house detail views by id, stores 23 of them in the activity's fields, and
 * sends clicks on 11 views to target.onViewClicked through debouncing listeners. The constructor
 * does all the wiring in one pass. unbind undoes it: it clears the fields, then detaches each
 * listener through the private view references kept for that purpose. A binding can be undone only
 * once, and a second unbind throws IllegalStateException. The activity's fields are usable only
 * between the constructor and unbind.
 */
package com.cs.fangchuanchuan.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.customview.TopTitleScrollView;
import com.donkingliang.labels.LabelsView;

public class RentHouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The layout must already be set, or the required lookups find nothing and
   * throw.
   */
  public RentHouseDetailActivity_ViewBinding(RentHouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. If an id is missing or has the wrong view type, the call throws
   * there, and any fields assigned before that point stay set.
   */
  public RentHouseDetailActivity_ViewBinding(RentHouseDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused by every lookup that also needs a click listener; each value is
    // copied into its own field before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType finds the view and casts it to the given class. The quoted
    // description appears only in the error message when the lookup fails.
    target.commodity_detail_scrollview = Utils.findRequiredViewAsType(source, R.id.commodity_detail_scrollview, "field 'commodity_detail_scrollview'", TopTitleScrollView.class);
    target.commodity_detail_top_title_layout = Utils.findRequiredViewAsType(source, R.id.commodity_detail_top_title_layout, "field 'commodity_detail_top_title_layout'", LinearLayout.class);
    target.commodity_detail_back_bg = Utils.findRequiredViewAsType(source, R.id.commodity_detail_back_bg, "field 'commodity_detail_back_bg'", RelativeLayout.class);
    target.commodity_detail_img = Utils.findRequiredViewAsType(source, R.id.commodity_detail_img, "field 'commodity_detail_img'", ViewPager.class);
    target.page_number = Utils.findRequiredViewAsType(source, R.id.page_number, "field 'page_number'", TextView.class);
    target.house_rent_view = Utils.findRequiredViewAsType(source, R.id.house_rent_view, "field 'house_rent_view'", LinearLayout.class);
    // This lookup both fills a field and wires a click, so the view is also kept in viewVideoBtn
    // for unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.video_btn, "field 'video_btn' and method 'onViewClicked'");
    target.video_btn = Utils.castView(view, R.id.video_btn, "field 'video_btn'", TextView.class);
    viewVideoBtn = view;
    // The debouncing listener drops a repeat click that arrives before the earlier click has been
    // handled, so fast double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view calls the same handler with the clicked view, so the activity can tell
        // the sources apart only by the view it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_btn, "field 'photo_btn' and method 'onViewClicked'");
    target.photo_btn = Utils.castView(view, R.id.photo_btn, "field 'photo_btn'", TextView.class);
    viewPhotoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unit_type_btn, "field 'unit_type_btn' and method 'onViewClicked'");
    target.unit_type_btn = Utils.castView(view, R.id.unit_type_btn, "field 'unit_type_btn'", TextView.class);
    viewUnitTypeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These fields are display-only and get no listener, so unbind only needs to null them.
    target.house_label = Utils.findRequiredViewAsType(source, R.id.house_label, "field 'house_label'", LabelsView.class);
    target.house_rent_price = Utils.findRequiredViewAsType(source, R.id.house_rent_price, "field 'house_rent_price'", TextView.class);
    target.rent_type = Utils.findRequiredViewAsType(source, R.id.rent_type, "field 'rent_type'", TextView.class);
    target.house_title = Utils.findRequiredViewAsType(source, R.id.house_title, "field 'house_title'", TextView.class);
    target.house_sale_price = Utils.findRequiredViewAsType(source, R.id.house_sale_price, "field 'house_sale_price'", TextView.class);
    target.house_unit_type = Utils.findRequiredViewAsType(source, R.id.house_unit_type, "field 'house_unit_type'", TextView.class);
    target.house_sale_price_type = Utils.findRequiredViewAsType(source, R.id.house_sale_price_type, "field 'house_sale_price_type'", TextView.class);
    target.floor = Utils.findRequiredViewAsType(source, R.id.floor, "field 'floor'", TextView.class);
    target.tihu = Utils.findRequiredViewAsType(source, R.id.tihu, "field 'tihu'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.house_decoration = Utils.findRequiredViewAsType(source, R.id.house_decoration, "field 'house_decoration'", TextView.class);
    target.house_direction = Utils.findRequiredViewAsType(source, R.id.house_direction, "field 'house_direction'", TextView.class);
    target.look_house_time = Utils.findRequiredViewAsType(source, R.id.look_house_time, "field 'look_house_time'", TextView.class);
    // house_address is the one view in this run that is both a field and a click target. It
    // therefore also gets a viewHouseAddress reference for unbind.
    view = Utils.findRequiredView(source, R.id.house_address, "field 'house_address' and method 'onViewClicked'");
    target.house_address = Utils.castView(view, R.id.house_address, "field 'house_address'", TextView.class);
    viewHouseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the ids are bound only for clicks. No field on the activity holds them, so
    // viewCommodityDetailBack to viewShareUrl are the only references unbind can use.
    view = Utils.findRequiredView(source, R.id.commodity_detail_back, "method 'onViewClicked'");
    viewCommodityDetailBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_detail_top_title_back, "method 'onViewClicked'");
    viewCommodityDetailTopTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_detail_info, "method 'onViewClicked'");
    viewMoreDetailInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commission, "method 'onViewClicked'");
    viewCommission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_advisory, "method 'onViewClicked'");
    viewMobileAdvisory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_share_url, "method 'onViewClicked'");
    viewDetailShareUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_url, "method 'onViewClicked'");
    viewShareUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field first, so a second unbind sees null and throws
    // instead of clearing twice.
    RentHouseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity keeps no reference to views from the old layout after
    // unbinding.
    target.commodity_detail_scrollview = null;
    target.commodity_detail_top_title_layout = null;
    target.commodity_detail_back_bg = null;
    target.commodity_detail_img = null;
    target.page_number = null;
    target.house_rent_view = null;
    target.video_btn = null;
    target.photo_btn = null;
    target.unit_type_btn = null;
    target.house_label = null;
    target.house_rent_price = null;
    target.rent_type = null;
    target.house_title = null;
    target.house_sale_price = null;
    target.house_unit_type = null;
    target.house_sale_price_type = null;
    target.floor = null;
    target.tihu = null;
    target.area = null;
    target.house_decoration = null;
    target.house_direction = null;
    target.look_house_time = null;
    target.house_address = null;

    // Each anonymous listener holds the activity as target. Removing the listeners stops the views
    // from keeping the activity reachable, and it runs after the null check, so it happens once.
    viewVideoBtn.setOnClickListener(null);
    viewVideoBtn = null;
    viewPhotoBtn.setOnClickListener(null);
    viewPhotoBtn = null;
    viewUnitTypeBtn.setOnClickListener(null);
    viewUnitTypeBtn = null;
    viewHouseAddress.setOnClickListener(null);
    viewHouseAddress = null;
    viewCommodityDetailBack.setOnClickListener(null);
    viewCommodityDetailBack = null;
    viewCommodityDetailTopTitleBack.setOnClickListener(null);
    viewCommodityDetailTopTitleBack = null;
    viewMoreDetailInfo.setOnClickListener(null);
    viewMoreDetailInfo = null;
    viewCommission.setOnClickListener(null);
    viewCommission = null;
    viewMobileAdvisory.setOnClickListener(null);
    viewMobileAdvisory = null;
    viewDetailShareUrl.setOnClickListener(null);
    viewDetailShareUrl = null;
    viewShareUrl.setOnClickListener(null);
    viewShareUrl = null;
  }

  /**
   * Non-null from the constructor until unbind; null afterwards marks the binding as cleared.
   */
  private RentHouseDetailActivity target;

  /**
   * viewVideoBtn and the view fields below it exist only so unbind can remove the click listeners.
   * All of them are non-null between the constructor and unbind.
   */
  private View viewVideoBtn;

  private View viewPhotoBtn;

  private View viewUnitTypeBtn;

  private View viewHouseAddress;

  private View viewCommodityDetailBack;

  private View viewCommodityDetailTopTitleBack;

  private View viewMoreDetailInfo;

  private View viewCommission;

  private View viewMobileAdvisory;

  private View viewDetailShareUrl;

  private View viewShareUrl;
}
