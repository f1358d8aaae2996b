// Stand-in for AMap location (com.amap.api.location): only what the app calls.
package com.amap.api.location;

/**
 * Receives the device's position.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
