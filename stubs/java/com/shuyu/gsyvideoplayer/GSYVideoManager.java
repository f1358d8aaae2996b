// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): nothing plays, so there is nothing to manage.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

/**
 * Player-wide calls; none has anything to do.
 */
public class GSYVideoManager {

    public static void onPause() {
    }

    /**
     * Never in full screen, so the caller handles back itself.
     */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    public static void releaseAllVideos() {
    }
}
