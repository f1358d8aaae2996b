/*
 * Connects an INeedSellActivity's layout to the activity's view fields and click handling, and
 * later undoes that connection. The constructor finds each required view under a root view, casts
 * it to the field's declared type and assigns it to the activity. It then registers debounced
 * click listeners that all forward to the activity's one onViewClicked(View) method. The fifteen
 * clickable views are also remembered in private fields so unbind() can detach their listeners.
 * unbind() may run only once, after construction finished, and nulls each bound field, pre_sale
 * included, before removing every listener.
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

public class INeedSellActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind() nulls it, and that null is how a repeated unbind() is detected.
     */
    private INeedSellActivity target;

    /**
     * Private copies of each click target, needed because add_info and the views from
     * house_unit_type_view onward are never stored on the activity, yet unbind() must still remove
     * their listeners.
     */
    private View viewReleaseUploadVideo;
    private View viewReleaseUploadProperty;
    private View viewRemoveProperty;
    private View viewReleaseUploadContract;
    private View viewRemoveContract;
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

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every required lookup below fails.
     */
    public INeedSellActivity_ViewBinding(INeedSellActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is declared final so the anonymous listeners can capture it; each listener therefore
     * refers to the activity until unbind() clears it. A missing or mistyped view stops
     * construction with an exception at that lookup, and the fields assigned earlier remain on the
     * activity.
     */
    public INeedSellActivity_ViewBinding(final INeedSellActivity target, View source) {
        this.target = target;

        // Reused holder so the same View object becomes both the activity field (where there is
        // one) and the listener's source.
        View view;
        // findRequiredViewAsType throws rather than returning null when the id is not found under
        // source or the view is not of the given class; the quoted text names the field in that
        // message, so a layout without R.id.house_area fails at that lookup instead of leaving
        // house_area null.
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
        target.house_label = Utils.findRequiredViewAsType(source, R.id.house_label, "field 'house_label'", LabelsView.class);
        target.release_type = Utils.findRequiredViewAsType(source, R.id.release_type, "field 'release_type'", TextView.class);
        target.add_info_list = Utils.findRequiredViewAsType(source, R.id.add_info_list, "field 'add_info_list'", RecyclerView.class);
        target.release_upload_photo = Utils.findRequiredViewAsType(source, R.id.release_upload_photo, "field 'release_upload_photo'", RecyclerView.class);
        target.release_unit_type_photo = Utils.findRequiredViewAsType(source, R.id.release_unit_type_photo, "field 'release_unit_type_photo'", RecyclerView.class);
        target.release_video = Utils.findRequiredViewAsType(source, R.id.release_video, "field 'release_video'", StandardGSYVideoPlayer.class);
        // Found untyped first because the listener needs only a View, then cast to ImageView for
        // the field; the description names both the field and the click method for error messages.
        view = Utils.findRequiredView(source, R.id.release_upload_video, "field 'release_upload_video' and method 'onViewClicked'");
        target.release_upload_video = Utils.castView(view, R.id.release_upload_video, "field 'release_upload_video'", ImageView.class);
        viewReleaseUploadVideo = view;
        // DebouncingOnClickListener drops rapid repeated clicks before calling doClick, so a fast
        // double tap does not start two video uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All listeners pass the clicked view through unchanged, so onViewClicked must
                // branch on its id; a new click target needs a matching branch there.
                target.onViewClicked(clickedView);
            }
        });
        // Layout and text views bound as fields only, with no click handling attached here.
        target.release_video_view = Utils.findRequiredViewAsType(source, R.id.release_video_view, "field 'release_video_view'", RelativeLayout.class);
        target.service_intro = Utils.findRequiredViewAsType(source, R.id.service_intro, "field 'service_intro'", LinearLayout.class);
        target.vip_advantage = Utils.findRequiredViewAsType(source, R.id.vip_advantage, "field 'vip_advantage'", TextView.class);
        // pre_sale is an EditText bound as a field only; unbind() clears it along with the other
        // fields.
        target.pre_sale = Utils.findRequiredViewAsType(source, R.id.pre_sale, "field 'pre_sale'", EditText.class);
        view = Utils.findRequiredView(source, R.id.release_upload_property, "field 'release_upload_property' and method 'onViewClicked'");
        target.release_upload_property = Utils.castView(view, R.id.release_upload_property, "field 'release_upload_property'", ImageView.class);
        viewReleaseUploadProperty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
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
        // Click-only view: given a listener but no activity field, so viewAddInfo is the only
        // handle unbind() has on it.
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
        // Final click target; adding one more means a private field above and a matching removal
        // in unbind(), or its listener keeps the activity referenced.
        view = Utils.findRequiredView(source, R.id.release_type_view, "method 'onViewClicked'");
        viewReleaseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Removes the activity's references to its views and the listeners' references back to the
     * activity.
     */
    @Override
    public void unbind() {
        INeedSellActivity target = this.target;
        // Calling unbind() a second time finds target null and throws IllegalStateException, so it
        // must run exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Cleared through the local copy since this.target is already null; only views that were
        // assigned to activity fields are listed here.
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
        target.house_label = null;
        target.release_type = null;
        target.add_info_list = null;
        target.release_upload_photo = null;
        target.release_unit_type_photo = null;
        target.release_video = null;
        target.release_upload_video = null;
        target.release_video_view = null;
        target.service_intro = null;
        target.vip_advantage = null;
        target.pre_sale = null;
        target.release_upload_property = null;
        target.remove_property = null;
        target.release_upload_contract = null;
        target.remove_contract = null;

        // Each listener captured the activity, so detaching it keeps the view tree from holding
        // the activity, and the private reference is dropped next. These fields are used without
        // null checks, which relies on the constructor having completed.
        viewReleaseUploadVideo.setOnClickListener(null);
        viewReleaseUploadVideo = null;
        viewReleaseUploadProperty.setOnClickListener(null);
        viewReleaseUploadProperty = null;
        viewRemoveProperty.setOnClickListener(null);
        viewRemoveProperty = null;
        viewReleaseUploadContract.setOnClickListener(null);
        viewReleaseUploadContract = null;
        viewRemoveContract.setOnClickListener(null);
        viewRemoveContract = null;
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
    }
}
