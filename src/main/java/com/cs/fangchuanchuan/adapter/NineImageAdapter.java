/*
 * Supplies the image count, URLs and views for a NineGridView: getCount and getItem read the URL
 * list, and getView loads the URL at a position into an ImageView through Glide with the options
 * and transition given at construction.
 */
package com.cs.fangchuanchuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Image URLs for a NineGridView: one ImageView per URL, loaded with Glide.
 */
public class NineImageAdapter {
    private Context mContext;
    private RequestOptions mOptions;
    private DrawableTransitionOptions mTransition;
    private List<String> mUrls;

    public NineImageAdapter(Context context, RequestOptions options, DrawableTransitionOptions transition, List<String> urls) {
        mContext = context;
        mOptions = options;
        mTransition = transition;
        mUrls = urls;
    }

    public int getCount() {
        // A null list counts as zero images.
        return mUrls == null ? 0 : mUrls.size();
    }

    public String getItem(int position) {
        return mUrls.get(position);
    }

    /**
     * Reuses convertView when it is an ImageView, else makes one.
     */
    public View getView(int position, View convertView) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        // Glide clears any earlier request on a reused view, so a recycled ImageView shows only
        // the new URL.
        Glide.with(mContext).load(getItem(position)).apply(mOptions).transition(mTransition).into(imageView);
        return imageView;
    }
}
