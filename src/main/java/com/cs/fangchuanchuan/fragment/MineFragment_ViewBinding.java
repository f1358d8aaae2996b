/*
 * Connects a MineFragment to the views of its inflated layout. The constructor looks up each
 * required view by id in source and stores seven of them straight into the fragment's fields. It
 * also attaches a click listener to ten more views, and each listener forwards the click to the
 * fragment's single onViewClicked handler. The clickable views are also kept in this object's own
 * fields so that unbind can later detach their listeners. Construction and unbind must happen in
 * that order and only once each; after unbind the fragment's view fields are null.
 */
package com.cs.fangchuanchuan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the fragment. It also serves as the bound flag: unbind sets it to
     * null and treats a null value as a binding that is already cleared.
     */
    private MineFragment target;

    /**
     * Each of these ten holds a view that only got a listener, not a fragment field. This object
     * is therefore the only place where unbind can find it again to remove the listener.
     */
    private View mineInfoView;
    private View mySuperiorView;
    private View inviteFriendView;
    private View customerFeedbackView;
    private View contactKefuView;
    private View myReleaseView;
    private View aboutUsView;
    private View settingView;
    private View messageView;
    private View myTeamView;


    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field in the quoted description if
        // the id is absent from source or the view is not of the given class. A layout change
        // therefore shows up at bind time rather than as a later null.
        target.mine_head = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mine_head'", RoundedImageView.class);
        target.mine_nick = Utils.findRequiredViewAsType(source, R.id.mine_nick, "field 'mine_nick'", TextView.class);
        target.vip_state = Utils.findRequiredViewAsType(source, R.id.vip_state, "field 'vip_state'", ImageView.class);
        target.user_city = Utils.findRequiredViewAsType(source, R.id.user_city, "field 'user_city'", TextView.class);
        target.vip_effective_time = Utils.findRequiredViewAsType(source, R.id.vip_effective_time, "field 'vip_effective_time'", TextView.class);
        target.mine_inivte_code = Utils.findRequiredViewAsType(source, R.id.mine_inivte_code, "field 'mine_inivte_code'", TextView.class);

        // new_message is bound as a plain View with no cast, so any view type works for that id.
        target.new_message = Utils.findRequiredView(source, R.id.new_message, "field 'new_message'");

        View view;
        // The single view variable is reused for each clickable id. It is copied into its own
        // field right away because the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.mine_info, "method 'onViewClicked'");
        mineInfoView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // dispatched, so a fast double tap reaches onViewClicked once. The handler receives the
        // tapped view and must tell the ten sources apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_superior, "method 'onViewClicked'");
        mySuperiorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_friend, "method 'onViewClicked'");
        inviteFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.customer_feedback, "method 'onViewClicked'");
        customerFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_kefu, "method 'onViewClicked'");
        contactKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_release, "method 'onViewClicked'");
        myReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.message, "method 'onViewClicked'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_team, "method 'onViewClicked'");
        myTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call to unbind fails here instead of going on to use the listener fields that
        // were set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mine_head = null;
        target.mine_nick = null;
        target.vip_state = null;
        target.user_city = null;
        target.vip_effective_time = null;
        target.mine_inivte_code = null;
        target.new_message = null;

        // Removing each listener drops the anonymous listener's captured reference to the fragment
        // from that view.
        mineInfoView.setOnClickListener(null);
        mineInfoView = null;
        mySuperiorView.setOnClickListener(null);
        mySuperiorView = null;
        inviteFriendView.setOnClickListener(null);
        inviteFriendView = null;
        customerFeedbackView.setOnClickListener(null);
        customerFeedbackView = null;
        contactKefuView.setOnClickListener(null);
        contactKefuView = null;
        myReleaseView.setOnClickListener(null);
        myReleaseView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        myTeamView.setOnClickListener(null);
        myTeamView = null;
    }
}
