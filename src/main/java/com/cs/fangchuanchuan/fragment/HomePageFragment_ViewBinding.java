/*
 * Connects the views of an inflated home page layout to the fields of a HomePageFragment and sends
 * their clicks to its single onViewClicked handler. The constructor looks up each view by id in
 * the given root, checks its type and stores it in the matching fragment field. Twelve clickable
 * views also get a debouncing listener and are kept in this binder's own fields. unbind reverses
 * that work: it clears the fragment's view fields, then detaches each listener and drops the held
 * view. The constructor runs once per inflated layout, and unbind may be called at most once after
 * it.
 */
package com.cs.fangchuanchuan.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.customview.CustomRoundAngleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get filled; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private HomePageFragment target;
    /**
     * The clickable views are held here as well as in the fragment because four of them have no
     * fragment field, and unbind must still reach every one of the twelve to remove its listener.
     */
    private View viewHomepageCity;
    private View viewHomeIv1;
    private View viewHomeIv2;
    private View viewHomeIv3;
    private View viewNewHouse;
    private View viewOldHouse;
    private View viewShortRent;
    private View viewLongRent;
    private View viewHomepageRelease;
    private View viewMustSeeHouseOne;
    private View viewMustSeeHouseTwo;
    private View viewNearbySearchTitle;

    /**
     * Every lookup is required: if an id is missing from source, or its view has another type, the
     * Utils call throws an IllegalStateException that names the quoted description, so a layout
     * mismatch fails here instead of showing up later as a null field.
     */
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;
        target.for_recommend_refresh = Utils.findRequiredViewAsType(source, R.id.for_recommend_refresh, "field 'for_recommend_refresh'", SmartRefreshLayout.class);
        target.homepage_refresh = Utils.findRequiredViewAsType(source, R.id.homepage_refresh, "field 'homepage_refresh'", SwipeRefreshLayout.class);
        target.for_recommend = Utils.findRequiredViewAsType(source, R.id.for_recommend, "field 'for_recommend'", RecyclerView.class);
        // A view that is both a field and a click target is fetched once untyped and then cast for
        // the field, so the same instance gets the listener below and is kept for unbind.
        View cityView = Utils.findRequiredView(source, R.id.homepage_city, "field 'homepage_city' and method 'onViewClicked'");
        target.homepage_city = Utils.castView(cityView, R.id.homepage_city, "field 'homepage_city'", TextView.class);
        this.viewHomepageCity = cityView;
        // DebouncingOnClickListener drops a click that arrives while an earlier one in the same
        // frame is still pending, so a quick double tap calls onViewClicked once. The handler gets
        // v and must tell the sources apart by its id.
        cityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cato_viewpager = Utils.findRequiredViewAsType(source, R.id.cato_viewpager, "field 'cato_viewpager'", ViewPager.class);
        View iv1View = Utils.findRequiredView(source, R.id.home_iv1, "field 'home_iv1' and method 'onViewClicked'");
        target.home_iv1 = Utils.castView(iv1View, R.id.home_iv1, "field 'home_iv1'", CustomRoundAngleImageView.class);
        this.viewHomeIv1 = iv1View;
        iv1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View iv2View = Utils.findRequiredView(source, R.id.home_iv2, "field 'home_iv2' and method 'onViewClicked'");
        target.home_iv2 = Utils.castView(iv2View, R.id.home_iv2, "field 'home_iv2'", CustomRoundAngleImageView.class);
        this.viewHomeIv2 = iv2View;
        iv2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View iv3View = Utils.findRequiredView(source, R.id.home_iv3, "field 'home_iv3' and method 'onViewClicked'");
        target.home_iv3 = Utils.castView(iv3View, R.id.home_iv3, "field 'home_iv3'", CustomRoundAngleImageView.class);
        this.viewHomeIv3 = iv3View;
        iv3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views only fill fields and get no listener, so this binder keeps no reference to
        // them and unbind only nulls the fragment fields.
        target.must_see_iv1 = Utils.findRequiredViewAsType(source, R.id.must_see_iv1, "field 'must_see_iv1'", CustomRoundAngleImageView.class);
        target.must_see_iv2 = Utils.findRequiredViewAsType(source, R.id.must_see_iv2, "field 'must_see_iv2'", CustomRoundAngleImageView.class);
        target.catogary_indicator = Utils.findRequiredViewAsType(source, R.id.catogary_indicator, "field 'catogary_indicator'", LinearLayout.class);
        target.must_see_tltle1 = Utils.findRequiredViewAsType(source, R.id.must_see_tltle1, "field 'must_see_tltle1'", TextView.class);
        target.must_see_desc1 = Utils.findRequiredViewAsType(source, R.id.must_see_desc1, "field 'must_see_desc1'", TextView.class);
        target.must_see_tltle2 = Utils.findRequiredViewAsType(source, R.id.must_see_tltle2, "field 'must_see_tltle2'", TextView.class);
        target.must_see_desc2 = Utils.findRequiredViewAsType(source, R.id.must_see_desc2, "field 'must_see_desc2'", TextView.class);
        target.homepage_notice = Utils.findRequiredViewAsType(source, R.id.homepage_notice, "field 'homepage_notice'", ViewFlipper.class);
        View newHouseView = Utils.findRequiredView(source, R.id.new_house, "field 'new_house' and method 'onViewClicked'");
        target.new_house = Utils.castView(newHouseView, R.id.new_house, "field 'new_house'", TextView.class);
        this.viewNewHouse = newHouseView;
        newHouseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View oldHouseView = Utils.findRequiredView(source, R.id.old_house, "field 'old_house' and method 'onViewClicked'");
        target.old_house = Utils.castView(oldHouseView, R.id.old_house, "field 'old_house'", TextView.class);
        this.viewOldHouse = oldHouseView;
        oldHouseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View shortRentView = Utils.findRequiredView(source, R.id.short_rent, "field 'short_rent' and method 'onViewClicked'");
        target.short_rent = Utils.castView(shortRentView, R.id.short_rent, "field 'short_rent'", TextView.class);
        this.viewShortRent = shortRentView;
        shortRentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View longRentView = Utils.findRequiredView(source, R.id.long_rent, "field 'long_rent' and method 'onViewClicked'");
        target.long_rent = Utils.castView(longRentView, R.id.long_rent, "field 'long_rent'", TextView.class);
        this.viewLongRent = longRentView;
        longRentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the views only carry clicks: no fragment field is set, and the description
        // names just the method, for use in the error message.
        View releaseView = Utils.findRequiredView(source, R.id.homepage_release, "method 'onViewClicked'");
        this.viewHomepageRelease = releaseView;
        releaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View houseOneView = Utils.findRequiredView(source, R.id.must_see_house_one, "method 'onViewClicked'");
        this.viewMustSeeHouseOne = houseOneView;
        houseOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View houseTwoView = Utils.findRequiredView(source, R.id.must_see_house_two, "method 'onViewClicked'");
        this.viewMustSeeHouseTwo = houseTwoView;
        houseTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View nearbySearchView = Utils.findRequiredView(source, R.id.nearby_search_title, "method 'onViewClicked'");
        this.viewNearbySearchTitle = nearbySearchView;
        nearbySearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must run when the fragment's view is destroyed, so the fragment stops pointing at a view
     * tree it no longer shows.
     */
    @Override
    public void unbind() {
        HomePageFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // views that may be gone.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent before the remaining steps run.
        this.target = null;
        // Nulling the fragment's view fields lets the old view tree be garbage collected while the
        // fragment object itself stays alive.
        target.for_recommend_refresh = null;
        target.homepage_refresh = null;
        target.for_recommend = null;
        target.homepage_city = null;
        target.cato_viewpager = null;
        target.home_iv1 = null;
        target.home_iv2 = null;
        target.home_iv3 = null;
        target.must_see_iv1 = null;
        target.must_see_iv2 = null;
        target.catogary_indicator = null;
        target.must_see_tltle1 = null;
        target.must_see_desc1 = null;
        target.must_see_tltle2 = null;
        target.must_see_desc2 = null;
        target.homepage_notice = null;
        target.new_house = null;
        target.old_house = null;
        target.short_rent = null;
        target.long_rent = null;
        // Each listener is removed before its view is dropped, because the anonymous listener
        // holds target and would otherwise keep the fragment reachable from the view.
        this.viewHomepageCity.setOnClickListener(null);
        this.viewHomepageCity = null;
        this.viewHomeIv1.setOnClickListener(null);
        this.viewHomeIv1 = null;
        this.viewHomeIv2.setOnClickListener(null);
        this.viewHomeIv2 = null;
        this.viewHomeIv3.setOnClickListener(null);
        this.viewHomeIv3 = null;
        this.viewNewHouse.setOnClickListener(null);
        this.viewNewHouse = null;
        this.viewOldHouse.setOnClickListener(null);
        this.viewOldHouse = null;
        this.viewShortRent.setOnClickListener(null);
        this.viewShortRent = null;
        this.viewLongRent.setOnClickListener(null);
        this.viewLongRent = null;
        this.viewHomepageRelease.setOnClickListener(null);
        this.viewHomepageRelease = null;
        this.viewMustSeeHouseOne.setOnClickListener(null);
        this.viewMustSeeHouseOne = null;
        this.viewMustSeeHouseTwo.setOnClickListener(null);
        this.viewMustSeeHouseTwo = null;
        this.viewNearbySearchTitle.setOnClickListener(null);
        this.viewNearbySearchTitle = null;
    }
}
