// Stand-in for AMap 3D map (com.amap.api.maps): a marker on a map that draws nothing.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

/**
 * A marker; it is never shown, so removing and animating it do nothing.
 */
public class Marker {

    public void remove() {
    }

    public float getRotateAngle() {
        return 0;
    }

    public void setAnimation(Animation animation) {
    }

    public void startAnimation() {
    }
}
