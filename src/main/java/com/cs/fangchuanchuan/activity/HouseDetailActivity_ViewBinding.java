/*
 * Connects a HouseDetailActivity to the views of its layout. The constructor finds each required
 * view by id under a root view, casts it, and stores it in the activity's fields. It also gives
 * eleven clickable views a debouncing listener that sends every click to the activity's single
 * onViewClicked method. Those clickable views are also kept in this object's own fields so that
 * unbind can later remove their listeners. unbind clears the activity's fields and the listeners,
 * and it may succeed only once.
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

public class HouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind, which sets it to null. unbind checks this
   * field, so a second unbind call throws instead of clearing the views again.
   */
  private HouseDetailActivity target;

  /**
   * This field and the ten like it below keep the clickable views so that unbind can detach their
   * listeners. Some of those views, such as the back, share and commission views, have no field on
   * the activity, so this object is the only place that holds them.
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

  /**
   * Uses the window's decor view as the search root. setContentView must already have run,
   * otherwise every required lookup below fails with an exception.
   */
  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseDetailActivity_ViewBinding(final HouseDetailActivity target, View source) {
    this.target = target;

    // A single local is reused for each clickable view. It is assigned just before that view's
    // listener is set and its own field is filled.
    View view;
    // If the id is missing or the view has another class, the call throws, and the quoted
    // description appears in the message.
    target.commodity_detail_scrollview = Utils.findRequiredViewAsType(source, R.id.commodity_detail_scrollview, "field 'commodity_detail_scrollview'", TopTitleScrollView.class);
    target.commodity_detail_top_title_layout = Utils.findRequiredViewAsType(source, R.id.commodity_detail_top_title_layout, "field 'commodity_detail_top_title_layout'", LinearLayout.class);
    target.commodity_detail_back_bg = Utils.findRequiredViewAsType(source, R.id.commodity_detail_back_bg, "field 'commodity_detail_back_bg'", RelativeLayout.class);
    target.commodity_detail_img = Utils.findRequiredViewAsType(source, R.id.commodity_detail_img, "field 'commodity_detail_img'", ViewPager.class);
    target.page_number = Utils.findRequiredViewAsType(source, R.id.page_number, "field 'page_number'", TextView.class);
    target.house_rent_view = Utils.findRequiredViewAsType(source, R.id.house_rent_view, "field 'house_rent_view'", LinearLayout.class);
    // A view that is both a field and a click target is first found untyped, then cast. The same
    // object therefore gets the field, the listener and the viewVideoBtn reference.
    view = Utils.findRequiredView(source, R.id.video_btn, "field 'video_btn' and method 'onViewClicked'");
    target.video_btn = Utils.castView(view, R.id.video_btn, "field 'video_btn'", TextView.class);
    viewVideoBtn = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs. A quick
    // double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here passes the clicked view to the same onViewClicked method, so the
        // activity must tell the buttons apart by that view.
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
    target.house_label = Utils.findRequiredViewAsType(source, R.id.house_label, "field 'house_label'", LabelsView.class);
    target.house_title = Utils.findRequiredViewAsType(source, R.id.house_title, "field 'house_title'", TextView.class);
    target.house_sale_price = Utils.findRequiredViewAsType(source, R.id.house_sale_price, "field 'house_sale_price'", TextView.class);
    target.house_unit_type = Utils.findRequiredViewAsType(source, R.id.house_unit_type, "field 'house_unit_type'", TextView.class);
    target.second_type = Utils.findRequiredViewAsType(source, R.id.second_type, "field 'second_type'", TextView.class);
    target.house_sale_price_type = Utils.findRequiredViewAsType(source, R.id.house_sale_price_type, "field 'house_sale_price_type'", TextView.class);
    target.floor = Utils.findRequiredViewAsType(source, R.id.floor, "field 'floor'", TextView.class);
    target.tihu = Utils.findRequiredViewAsType(source, R.id.tihu, "field 'tihu'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.house_decoration = Utils.findRequiredViewAsType(source, R.id.house_decoration, "field 'house_decoration'", TextView.class);
    target.house_direction = Utils.findRequiredViewAsType(source, R.id.house_direction, "field 'house_direction'", TextView.class);
    target.look_house_time = Utils.findRequiredViewAsType(source, R.id.look_house_time, "field 'look_house_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.house_address, "field 'house_address' and method 'onViewClicked'");
    target.house_address = Utils.castView(view, R.id.house_address, "field 'house_address'", TextView.class);
    viewHouseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are bound only for clicks, so the description names just the method
    // and no activity field is set.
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
    // Copies the field to a local and then nulls it before the clearing starts. Any later call
    // therefore fails the null check at once.
    HouseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the view tree so the views are not reached through the
    // activity after unbind.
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
    target.house_title = null;
    target.house_sale_price = null;
    target.house_unit_type = null;
    target.second_type = null;
    target.house_sale_price_type = null;
    target.floor = null;
    target.tihu = null;
    target.area = null;
    target.house_decoration = null;
    target.house_direction = null;
    target.look_house_time = null;
    target.house_address = null;

    // Each anonymous listener captures the final target parameter. Setting the listener to null
    // stops these views from keeping the activity reachable.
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
}
