/*
 * Renders home-page category tiles, each with an icon and a name, and sizes every tile to a
 * quarter of the usable screen width. Tapping a tile chooses a screen by the item's type string.
 * Type "1" opens the search result screen. Types "2" and "3" open the web view screen, passing the
 * link either as a URL or as text content. Any other type does nothing.
 */
package com.cs.fangchuanchuan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.activity.CommonWebViewActivity;
import com.cs.fangchuanchuan.activity.HomepageSearchResultActivity;
import com.cs.fangchuanchuan.bean.HomepageBean;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.ImageLoader;

import java.util.ArrayList;

public class HomeCatoAdapter extends BaseQuickAdapter<HomepageBean.DataBean.KingkongBean, BaseViewHolder> {

    public HomeCatoAdapter() {
        super(R.layout.item_home_cato, new ArrayList<HomepageBean.DataBean.KingkongBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomepageBean.DataBean.KingkongBean item) {
        final RelativeLayout layout = (RelativeLayout) helper.itemView.findViewById(R.id.home_catogary_layout);
        ImageView catoIcon = (ImageView) helper.itemView.findViewById(R.id.cato_icon);
        TextView catoName = (TextView) helper.itemView.findViewById(R.id.cato_name);

        // The view's context must be an Activity, or the cast fails. Width is the display width
        // minus CommonUtil.dip2px(30.0F). For example, 1080 minus a returned 90 gives 990, and
        // 990/4 gives 247 by integer division.
        int width = ((Activity) layout.getContext()).getWindowManager().getDefaultDisplay().getWidth() - CommonUtil.dip2px(30.0F);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = width/4;
        layout.setLayoutParams(layoutParams);


        ImageLoader.defaultWith(mContext, item.getImage(), catoIcon);
        catoName.setText(item.getName());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getType() must not be null, since equals is called on it.
                if(item.getType().equals("1")) {
                    Intent intent = new Intent(mContext, HomepageSearchResultActivity.class);
                    // Passes an empty search text and uses the link field as the search type.
                    intent.putExtra("content", "");
                    intent.putExtra("type", item.getLink_url());
                    mContext.startActivity(intent);
                }else if(item.getType().equals("3")){
                    Intent intent = new Intent();
                    intent.setClass(mContext, CommonWebViewActivity.class);
                    // Type "3" sends the link under "content" with isText true, while type "2"
                    // sends it under "url" with isText false.
                    intent.putExtra("content", item.getLink_url());
                    intent.putExtra("title", item.getName());
                    intent.putExtra("isText", true);
                    mContext.startActivity(intent);
                }else if(item.getType().equals("2")){
                    Intent intent = new Intent();
                    intent.setClass(mContext, CommonWebViewActivity.class);
                    intent.putExtra("url", item.getLink_url());
                    intent.putExtra("title", item.getName());
                    intent.putExtra("isText", false);
                    mContext.startActivity(intent);

                }
            }
        });
    }



}
