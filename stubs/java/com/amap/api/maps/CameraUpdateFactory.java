// Stand-in for AMap 3D map (com.amap.api.maps): only what the app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * Builds camera moves.
 */
public class CameraUpdateFactory {

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position, 0);
    }
}
