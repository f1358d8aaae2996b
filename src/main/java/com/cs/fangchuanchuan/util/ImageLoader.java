package com.cs.fangchuanchuan.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cs.fangchuanchuan.R;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * Image loading through Glide, with a plain grey placeholder until the image (or an error) comes.
 */
public class ImageLoader {

    /** Pictures that fill their view: listings, banners, uploads. */
    public static void bgWith(Context context, String url, ImageView imageView) {
        load(context, url, imageView, new RequestOptions().centerCrop());
    }

    /** Icons and photos shown as they are. */
    public static void defaultWith(Context context, String url, ImageView imageView) {
        load(context, url, imageView, new RequestOptions());
    }

    /** Avatars; the rounded views round them, so no fade that they could not draw. */
    public static void headWith(Context context, String url, ImageView imageView) {
        load(context, url, imageView, new RequestOptions().centerCrop().dontAnimate());
    }

    private static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        options.placeholder(R.color.color_efefef).error(R.color.color_efefef);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** The ImageWatcher's loader: hands the loaded picture to its callback. */
    public static class GlideSimpleLoader implements ImageWatcher.Loader {
        @Override
        public void load(Context context, Uri uri, final ImageWatcher.LoadCallback lc) {
            Glide.with(context).load(uri).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    lc.onResourceReady(resource);
                }
            });
        }
    }
}
