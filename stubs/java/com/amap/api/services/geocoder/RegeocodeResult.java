// Stand-in for AMap search (com.amap.api.services): only what the app calls.
package com.amap.api.services.geocoder;

/**
 * The answer to a RegeocodeQuery.
 */
public class RegeocodeResult {

    private final RegeocodeAddress regeocodeAddress;

    RegeocodeResult(RegeocodeAddress regeocodeAddress) {
        this.regeocodeAddress = regeocodeAddress;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
