// Stand-in for AMap 3D map (com.amap.api.maps): the map controls; nothing is drawn, so they change nothing.
package com.amap.api.maps;

/**
 * Map control switches.
 */
public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setLogoPosition(int position) {
    }
}
