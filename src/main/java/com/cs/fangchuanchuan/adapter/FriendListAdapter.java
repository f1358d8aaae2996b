/*
 * Binds invited friends into rows of name, amount and reward. The yuan unit is appended to both
 * numbers as returned, and there is no click handling.
 */
package com.cs.fangchuanchuan.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.bean.InviteBean;

import java.util.ArrayList;

/**
 * function:我的好友
 */
public class FriendListAdapter extends BaseQuickAdapter<InviteBean.DataBean.FriendListBean, BaseViewHolder> {
    public FriendListAdapter() {
        super(R.layout.item_friend_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InviteBean.DataBean.FriendListBean friendListBean) {
        TextView friend_name = baseViewHolder.getView(R.id.friend_name);
        TextView friend_money = baseViewHolder.getView(R.id.friend_money);
        TextView friend_coin = baseViewHolder.getView(R.id.friend_coin);
        friend_name.setText(friendListBean.getName());
        friend_money.setText(friendListBean.getPrice() + "元");
        friend_coin.setText(friendListBean.getUsergetmoney() + "元");
    }
}
