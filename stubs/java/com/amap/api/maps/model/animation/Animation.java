// Stand-in for AMap 3D map (com.amap.api.maps): a marker animation, never played.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

/**
 * A marker animation.
 */
public abstract class Animation {

    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
