/*
 * Builds a placeholder for empty screens: the int given with the context picks which layout to
 * inflate and which icon and message to show. Only the (Context, int) constructor inflates
 * anything. The attribute-set constructors leave the view empty and mContext unset. Type 12
 * inflates its own layout. Other types fill the shared layout's icon, text and button, and
 * unmatched values hide the icon and show a generic message.
 */
package com.cs.fangchuanchuan.customview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.fangchuanchuan.R;

public class EmptyView extends LinearLayout {

    /**
     * Set only by the (Context, int) constructor; initView uses it for inflating and for
     * resources.
     */
    private Context mContext;
    /**
     * initView also handles 8, 9, 11, 12 and 13; 0 and any unlisted value take the final else
     * branch.
     */
    int type = 0;//1是搜索结果为空，2是消息为空，3是订单为空,4是地址为空,5是发布内容为空，6是网络为空，7是优惠为空

    /**
     * Context and type must be stored before initView runs, since initView reads both.
     */
    public EmptyView(Context context, int type) {
        super(context, null);
        mContext = context;
        this.type = type;
        initView();
    }


    /**
     * Inflates nothing and leaves mContext null, so an EmptyView declared in XML shows no content.
     */
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {

        View mView;
        // Type 12 skips the shared layout entirely, so no icon, text or button is configured for
        // it.
        if (type==12){
            LayoutInflater.from(mContext).inflate(R.layout.layout_empty_comission, this, true);
        }else {
            // With attachToRoot true, inflate returns this view itself, so the lookups below
            // search the children just added.
            mView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view, this, true);
            ImageView icon = mView.findViewById(R.id.empty_view_icon);
            TextView view = mView.findViewById(R.id.empty_view_text);
            TextView btn = mView.findViewById(R.id.empty_view_btn);
            if (type == 1) {
                icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zanwusousuojieguo));
                view.setText("暂无搜索结果");
            } else if (type == 3) {
                icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zanwudingdan));
                view.setText("暂无订单");
            } else if (type == 2) {
                icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zanwuxiaoxi));
                view.setText("暂无消息");
            } else if (type == 4) {
                icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zanwudizhi));
                view.setText("暂无地址");
            } else if (type == 6) {
                icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zanwuwangluo));
                view.setText("暂无网络");
            } else if (type == 7) {
                icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zanwuyouhui));
                view.setText("暂无优惠");
            } else if (type == 5) {
                icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zanwujilu));
                view.setText("您还没有发布内容");
            } else if (type == 8) {
                icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zanwuhaoyou));
                view.setText("这里空空的");
                // Only types 8 and 11 set the button's visibility; every other type keeps what the
                // layout declares.
                btn.setVisibility(GONE);
            } else if (type == 11) {
                icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zanwufabu));
                view.setText("暂无发布");
                btn.setVisibility(VISIBLE);
                btn.setText("去发布");
                // Type 11 also restyles the button with a filled background and white text; no
                // click listener is attached here, so the caller must add one.
                btn.setBackground(getResources().getDrawable(R.drawable.circle_appcolor_solid_btn));
                btn.setTextColor(getResources().getColor(R.color.white));
            } else if (type == 9) {
                icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.shouyijilu_xanwushuju_bg));
                view.setText("暂无数据");
            } else if (type == 13) {
                icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.weituo_kong));
                view.setText("暂无房源");
            } else {
                // Fallback for 0 and unlisted codes: the icon is hidden and only the text remains.
                icon.setVisibility(GONE);
                view.setText("这里空空的什么都没有");
            }
        }
    }

}
