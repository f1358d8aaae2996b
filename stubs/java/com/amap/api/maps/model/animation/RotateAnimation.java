// Stand-in for AMap 3D map (com.amap.api.maps): a marker rotation, never played.
package com.amap.api.maps.model.animation;

/**
 * Rotates a marker.
 */
public class RotateAnimation extends Animation {

    public RotateAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float pivotZ) {
    }
}
