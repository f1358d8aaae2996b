// Stand-in for AMap 3D map (com.amap.api.maps): only what the app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * A camera move: to a whole new position, or only to a zoom level.
 */
public class CameraUpdate {

    private final CameraPosition position;
    private final float zoom;

    CameraUpdate(CameraPosition position, float zoom) {
        this.position = position;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition from) {
        return position != null ? position : new CameraPosition(from.target, zoom, from.tilt, from.bearing);
    }
}
