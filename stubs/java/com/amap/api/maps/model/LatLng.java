// Stand-in for AMap 3D map (com.amap.api.maps): only what the app calls.
package com.amap.api.maps.model;

/**
 * A point on the map.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
