/*
 * Connects a VipFragment to its layout. The constructor stores nine looked-up views in the
 * fragment's fields, and for three of them it also attaches a click listener that forwards to
 * onViewClicked. Those three views are also kept here so that unbind can remove their listeners
 * after it clears the fragment's fields. unbind may run only once.
 */
package com.cs.fangchuanchuan.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;

public class VipFragment_ViewBinding implements Unbinder {
    private VipFragment target;

    private View vipProtocolSelectedView;
    private View renewView;
    private View openView;

    public VipFragment_ViewBinding(final VipFragment target, View source) {
        this.target = target;

        target.vip_view = Utils.findRequiredViewAsType(source, R.id.vip_view, "field 'vip_view'", NestedScrollView.class);
        target.vip_set_meal = Utils.findRequiredViewAsType(source, R.id.vip_set_meal, "field 'vip_set_meal'", RecyclerView.class);
        target.vip_effective_time = Utils.findRequiredViewAsType(source, R.id.vip_effective_time, "field 'vip_effective_time'", TextView.class);
        target.vip_level = Utils.findRequiredViewAsType(source, R.id.vip_level, "field 'vip_level'", TextView.class);
        target.vip_advantage = Utils.findRequiredViewAsType(source, R.id.vip_advantage, "field 'vip_advantage'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.vip_protocol_selected, "field 'vip_protocol_selected' and method 'onViewClicked'");
        // castView checks the view already found for both the field and the click handler, so one
        // lookup serves both. A wrong view class fails with an exception naming the field.
        target.vip_protocol_selected = Utils.castView(view, R.id.vip_protocol_selected, "field 'vip_protocol_selected'", ImageView.class);
        vipProtocolSelectedView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // dispatched, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // vip_protocol is only a field here; its link taps are handled by the span set up in the
        // fragment, not by a listener from this class.
        target.vip_protocol = Utils.findRequiredViewAsType(source, R.id.vip_protocol, "field 'vip_protocol'", TextView.class);

        view = Utils.findRequiredView(source, R.id.renew, "field 'renew' and method 'onViewClicked'");
        target.renew = Utils.castView(view, R.id.renew, "field 'renew'", TextView.class);
        renewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
        target.open = Utils.castView(view, R.id.open, "field 'open'", TextView.class);
        openView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        VipFragment target = this.target;
        // A null target marks a binding that is already cleared, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vip_view = null;
        target.vip_set_meal = null;
        target.vip_effective_time = null;
        target.vip_level = null;
        target.vip_advantage = null;
        target.vip_protocol_selected = null;
        target.vip_protocol = null;
        target.renew = null;
        target.open = null;

        // Only these three views carry listeners from this class. Clearing them drops the
        // listeners' captured references to the fragment.
        vipProtocolSelectedView.setOnClickListener(null);
        vipProtocolSelectedView = null;
        renewView.setOnClickListener(null);
        renewView = null;
        openView.setOnClickListener(null);
        openView = null;
    }
}
