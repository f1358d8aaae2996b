/*
 * Shows one image, given by URL, in a zoomable view, with a progress bar visible until the image
 * arrives. newInstance stores the URL in the arguments and onCreate reads it back. onCreateView
 * builds the image view, its PhotoViewAttacher and the progress bar. onActivityCreated then starts
 * a Glide bitmap load whose callback fills those views, so it has to run after onCreateView.
 */
package com.cs.fangchuanchuan.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.bluemobi.dylan.photoview.library.PhotoViewAttacher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cs.fangchuanchuan.R;
import com.flyco.dialog.widget.ActionSheetDialog;

public class ImageDetailFragment extends Fragment {
    ActionSheetDialog dialog;
    private Bitmap imgBitmap;
    private PhotoViewAttacher mAttacher;
    private String mImageUrl;
    private ImageView mImageView;
    private ProgressBar progressBar;

    /**
     * Use this instead of the constructor, because arguments are restored when the system
     * re-creates the fragment, so the URL survives that.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        ImageDetailFragment imageDetailFragment = new ImageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", imageUrl);
        imageDetailFragment.setArguments(bundle);
        return imageDetailFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no arguments set, the URL stays null.
        this.mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.image_detail_fragment, viewGroup, false);
        this.mImageView = (ImageView) view.findViewById(R.id.image);
        this.mAttacher = new PhotoViewAttacher(this.mImageView);
        this.progressBar = (ProgressBar) view.findViewById(R.id.loading);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The image is loaded as a Bitmap so it can be kept in imgBitmap as well as shown.
        Glide.with(getContext()).asBitmap().load(this.mImageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                ImageDetailFragment.this.imgBitmap = bitmap;
                ImageDetailFragment.this.mImageView.setImageBitmap(bitmap);
                ImageDetailFragment.this.progressBar.setVisibility(View.GONE);
                // The image is now in place, so update makes the attacher recompute its zoom state
                // for the new drawable's size.
                ImageDetailFragment.this.mAttacher.update();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
