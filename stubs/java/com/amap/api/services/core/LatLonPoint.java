// Stand-in for AMap search (com.amap.api.services): only what the app calls.
package com.amap.api.services.core;

/**
 * A point given by latitude and longitude.
 */
public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
