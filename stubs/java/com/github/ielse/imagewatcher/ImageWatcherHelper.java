// Stand-in for ImageWatcher (com.github.ielse.imagewatcher): only what the app calls.
package com.github.ielse.imagewatcher;

import android.app.Activity;

/**
 * Full-screen image viewer helper; the app builds one but never shows images through it.
 */
public class ImageWatcherHelper {

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper();
    }

    /**
     * Implemented by the activity that owns the helper.
     */
    public interface Provider {
        ImageWatcherHelper iwHelper();
    }
}
