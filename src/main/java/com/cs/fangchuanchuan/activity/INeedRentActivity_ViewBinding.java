/*
 * Wires an INeedRentActivity's layout into the activity's view fields and click handling, then
 * takes that wiring down again. The constructor looks up each required view under a root view,
 * casts it to the field's type and stores it on the activity. It also attaches debounced click
 * listeners that all forward to the activity's single onViewClicked(View) method. Each clickable
 * view is also kept in a private field here so that unbind() can later detach its listener.
 * unbind() is valid only once, after construction completed; it nulls every bound field on the
 * activity and removes all sixteen listeners.
 */
package com.cs.fangchuanchuan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.donkingliang.labels.LabelsView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class INeedRentActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind() sets it to null and treats that null as the
     * marker that the bindings are already cleared.
     */
    private INeedRentActivity target;

    /**
     * Clickable views are held here, not only on the activity, because several of them (add_info
     * and the later *_view, commission and release views) have no activity field at all, and
     * unbind() must reach every one to remove its listener.
     */
    private View viewReleaseUploadProperty;
    private View viewRemoveProperty;
    private View viewReleaseUploadContract;
    private View viewRemoveContract;
    private View viewReleaseUploadVideo;
    private View viewAddInfo;
    private View viewHouseUnitTypeView;
    private View viewHouseDecorationView;
    private View viewHouseDirectionView;
    private View viewHouseAddressView;
    private View viewAddHouseLabel;
    private View viewCommission;
    private View viewRelease;
    private View viewRemoveVideo;
    private View viewReleaseTypeView;
    private View viewRentWayView;

    /**
     * Searches the activity's whole window, using the decor view as the root, so it only works
     * after the activity's content view has been set; before that the required lookups below find
     * nothing and throw.
     */
    public INeedRentActivity_ViewBinding(INeedRentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it, which means each listener
     * keeps a reference to the activity until unbind() removes it. Lookups run strictly in order;
     * a missing id or wrong type stops the constructor with an exception, and fields bound before
     * that point stay set on the activity.
     */
    public INeedRentActivity_ViewBinding(final INeedRentActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, so the very same View instance receives
        // both the field assignment and the listener.
        View view;
        // findRequiredViewAsType throws instead of returning null when the id is absent under
        // source or the view has another type, and the quoted text names the field in that error;
        // for example, a layout lacking R.id.floor makes construction fail at that lookup rather
        // than leaving floor null.
        target.release_titleBar = Utils.findRequiredViewAsType(source, R.id.release_titleBar, "field 'release_titleBar'", EasyTitleBar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.contact_name = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contact_name'", EditText.class);
        target.contact_phone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contact_phone'", EditText.class);
        target.house_address = Utils.findRequiredViewAsType(source, R.id.house_address, "field 'house_address'", TextView.class);
        target.wuye_address = Utils.findRequiredViewAsType(source, R.id.wuye_address, "field 'wuye_address'", EditText.class);
        target.floor = Utils.findRequiredViewAsType(source, R.id.floor, "field 'floor'", EditText.class);
        target.house_number = Utils.findRequiredViewAsType(source, R.id.house_number, "field 'house_number'", EditText.class);
        target.tihu = Utils.findRequiredViewAsType(source, R.id.tihu, "field 'tihu'", EditText.class);
        target.house_area = Utils.findRequiredViewAsType(source, R.id.house_area, "field 'house_area'", EditText.class);
        target.house_unit_type = Utils.findRequiredViewAsType(source, R.id.house_unit_type, "field 'house_unit_type'", TextView.class);
        target.house_decoration = Utils.findRequiredViewAsType(source, R.id.house_decoration, "field 'house_decoration'", TextView.class);
        target.house_direction = Utils.findRequiredViewAsType(source, R.id.house_direction, "field 'house_direction'", TextView.class);
        target.house_total_money = Utils.findRequiredViewAsType(source, R.id.house_total_money, "field 'house_total_money'", EditText.class);
        target.look_house_time = Utils.findRequiredViewAsType(source, R.id.look_house_time, "field 'look_house_time'", EditText.class);
        target.rent_way = Utils.findRequiredViewAsType(source, R.id.rent_way, "field 'rent_way'", TextView.class);
        target.release_type = Utils.findRequiredViewAsType(source, R.id.release_type, "field 'release_type'", TextView.class);
        target.house_label = Utils.findRequiredViewAsType(source, R.id.house_label, "field 'house_label'", LabelsView.class);
        target.service_intro = Utils.findRequiredViewAsType(source, R.id.service_intro, "field 'service_intro'", LinearLayout.class);
        target.vip_advantage = Utils.findRequiredViewAsType(source, R.id.vip_advantage, "field 'vip_advantage'", TextView.class);
        // Views that are both a field and a click target are found untyped first, because the
        // listener only needs a plain View, and then cast for the field; the description names
        // both uses so a failure points at the right binding.
        view = Utils.findRequiredView(source, R.id.release_upload_property, "field 'release_upload_property' and method 'onViewClicked'");
        target.release_upload_property = Utils.castView(view, R.id.release_upload_property, "field 'release_upload_property'", ImageView.class);
        viewReleaseUploadProperty = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, so a
        // quick double tap on an upload button triggers one action instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener passes the clicked view itself, so onViewClicked has to tell the
                // sources apart by their id; any new clickable view needs a matching case there.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.remove_property, "field 'remove_property' and method 'onViewClicked'");
        target.remove_property = Utils.castView(view, R.id.remove_property, "field 'remove_property'", ImageView.class);
        viewRemoveProperty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_upload_contract, "field 'release_upload_contract' and method 'onViewClicked'");
        target.release_upload_contract = Utils.castView(view, R.id.release_upload_contract, "field 'release_upload_contract'", ImageView.class);
        viewReleaseUploadContract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.remove_contract, "field 'remove_contract' and method 'onViewClicked'");
        target.remove_contract = Utils.castView(view, R.id.remove_contract, "field 'remove_contract'", ImageView.class);
        viewRemoveContract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The three lists and the video player are bound as fields only; no click handling is
        // attached to them here.
        target.add_info_list = Utils.findRequiredViewAsType(source, R.id.add_info_list, "field 'add_info_list'", RecyclerView.class);
        target.release_upload_photo = Utils.findRequiredViewAsType(source, R.id.release_upload_photo, "field 'release_upload_photo'", RecyclerView.class);
        target.release_unit_type_photo = Utils.findRequiredViewAsType(source, R.id.release_unit_type_photo, "field 'release_unit_type_photo'", RecyclerView.class);
        target.release_video = Utils.findRequiredViewAsType(source, R.id.release_video, "field 'release_video'", StandardGSYVideoPlayer.class);
        view = Utils.findRequiredView(source, R.id.release_upload_video, "field 'release_upload_video' and method 'onViewClicked'");
        target.release_upload_video = Utils.castView(view, R.id.release_upload_video, "field 'release_upload_video'", ImageView.class);
        viewReleaseUploadVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.release_video_view = Utils.findRequiredViewAsType(source, R.id.release_video_view, "field 'release_video_view'", RelativeLayout.class);
        // Click-only view: it gets a listener but is never assigned to an activity field, so
        // unbind() can reach it only through viewAddInfo.
        view = Utils.findRequiredView(source, R.id.add_info, "method 'onViewClicked'");
        viewAddInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.house_unit_type_view, "method 'onViewClicked'");
        viewHouseUnitTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.house_decoration_view, "method 'onViewClicked'");
        viewHouseDecorationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.house_direction_view, "method 'onViewClicked'");
        viewHouseDirectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.house_address_view, "method 'onViewClicked'");
        viewHouseAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_house_label, "method 'onViewClicked'");
        viewAddHouseLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.commission, "method 'onViewClicked'");
        viewCommission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
        viewRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.remove_video, "method 'onViewClicked'");
        viewRemoveVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_type_view, "method 'onViewClicked'");
        viewReleaseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Last click target; adding another clickable view means adding a private field for it
        // above and a matching listener removal in unbind(), or that listener would keep the
        // activity referenced.
        view = Utils.findRequiredView(source, R.id.rent_way_view, "method 'onViewClicked'");
        viewRentWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Drops the activity's references to its views and the views' references back to the activity
     * through the listeners.
     */
    @Override
    public void unbind() {
        INeedRentActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException, so callers
        // must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared through the local copy because this.target is already null; only
        // views that were assigned to activity fields appear in this block.
        target.release_titleBar = null;
        target.title = null;
        target.contact_name = null;
        target.contact_phone = null;
        target.house_address = null;
        target.wuye_address = null;
        target.floor = null;
        target.house_number = null;
        target.tihu = null;
        target.house_area = null;
        target.house_unit_type = null;
        target.house_decoration = null;
        target.house_direction = null;
        target.house_total_money = null;
        target.look_house_time = null;
        target.rent_way = null;
        target.release_type = null;
        target.house_label = null;
        target.service_intro = null;
        target.vip_advantage = null;
        target.release_upload_property = null;
        target.remove_property = null;
        target.release_upload_contract = null;
        target.remove_contract = null;
        target.add_info_list = null;
        target.release_upload_photo = null;
        target.release_unit_type_photo = null;
        target.release_video = null;
        target.release_upload_video = null;
        target.release_video_view = null;

        // Each listener captured the activity, so removing it stops the view tree from keeping the
        // activity reachable, and the private reference is then dropped as well. These calls
        // dereference every field without a null check, so they rely on the constructor having run
        // to completion.
        viewReleaseUploadProperty.setOnClickListener(null);
        viewReleaseUploadProperty = null;
        viewRemoveProperty.setOnClickListener(null);
        viewRemoveProperty = null;
        viewReleaseUploadContract.setOnClickListener(null);
        viewReleaseUploadContract = null;
        viewRemoveContract.setOnClickListener(null);
        viewRemoveContract = null;
        viewReleaseUploadVideo.setOnClickListener(null);
        viewReleaseUploadVideo = null;
        viewAddInfo.setOnClickListener(null);
        viewAddInfo = null;
        viewHouseUnitTypeView.setOnClickListener(null);
        viewHouseUnitTypeView = null;
        viewHouseDecorationView.setOnClickListener(null);
        viewHouseDecorationView = null;
        viewHouseDirectionView.setOnClickListener(null);
        viewHouseDirectionView = null;
        viewHouseAddressView.setOnClickListener(null);
        viewHouseAddressView = null;
        viewAddHouseLabel.setOnClickListener(null);
        viewAddHouseLabel = null;
        viewCommission.setOnClickListener(null);
        viewCommission = null;
        viewRelease.setOnClickListener(null);
        viewRelease = null;
        viewRemoveVideo.setOnClickListener(null);
        viewRemoveVideo = null;
        viewReleaseTypeView.setOnClickListener(null);
        viewReleaseTypeView = null;
        viewRentWayView.setOnClickListener(null);
        viewRentWayView = null;
    }
}
