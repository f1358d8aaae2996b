// Stand-in for ImageWatcher (com.github.ielse.imagewatcher): only the types the app needs.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Holds the image-loading contract that the app's loader implements.
 */
public class ImageWatcher {

    /**
     * Loads the image at uri and hands it to the callback.
     */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);
    }
}
