// Stand-in for AMap search (com.amap.api.services): only what the app calls.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Asks for the address at a point; radius and coordinate type are not used by the Geocoder.
 */
public class RegeocodeQuery {

    final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
