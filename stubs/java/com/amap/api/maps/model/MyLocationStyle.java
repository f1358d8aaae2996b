// Stand-in for AMap 3D map (com.amap.api.maps): the style of the own-position dot, which is not drawn.
package com.amap.api.maps.model;

/**
 * Style of the own-position dot.
 */
public class MyLocationStyle {

    public void myLocationType(int type) {
    }

    public void interval(long interval) {
    }

    public void strokeColor(int color) {
    }

    public void radiusFillColor(int color) {
    }
}
