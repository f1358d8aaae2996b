// Stand-in for AMap 3D map (com.amap.api.maps): nothing is drawn, so the options are not kept.
package com.amap.api.maps.model;

/**
 * Options of a marker.
 */
public class MarkerOptions {

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }
}
