/*
 * Pages through a list of views the caller builds in advance, shown in a ViewPager, and opens the
 * full-screen image viewer when a page is tapped. This class only adds pages to and removes them
 * from the container. It maps the tapped page to an index in the image URL list by subtracting the
 * number of views that have no URL.
 */
package com.cs.fangchuanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.cs.fangchuanchuan.activity.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表分页图片adapter
 */
public class CommodityPhotoAdapter extends PagerAdapter {
    private List<View> mViewList;
    Context context;
    List<String> imgUrls;

    public CommodityPhotoAdapter(Context context, List<View> mViewList, List<String> imgUrls) {
        this.mViewList = mViewList;
        this.context = context;
        this.imgUrls = imgUrls;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        container.addView(mViewList.get(position));
        mViewList.get(position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ImagePagerActivity.class);
                // The viewer gets the position less the pages before the images (the video, if any).
                intent.putExtra("image_index", position - (mViewList.size() - imgUrls.size()));
                // The cast requires the imgUrls list given to the constructor to be an ArrayList.
                intent.putStringArrayListExtra("image_urls", (ArrayList<String>) imgUrls);
                context.startActivity(intent);
            }
        });
        return mViewList.get(position);
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so comparing by identity is
        // enough to match them.
        return view == object;
    }
}
