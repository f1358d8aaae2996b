// Stand-in for AMap location (com.amap.api.location): only what the app calls.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

/**
 * A fix of the device with the address Android's Geocoder gave for it: locality as city, admin
 * area as province, postal code as adCode ("" where the address has none, as AMap gives).
 */
public class AMapLocation extends Location {

    private final String city;
    private final String province;
    private final String adCode;

    AMapLocation(Location fix, Address address) {
        super(fix);
        city = address == null || address.getLocality() == null ? "" : address.getLocality();
        province = address == null || address.getAdminArea() == null ? "" : address.getAdminArea();
        adCode = address == null || address.getPostalCode() == null ? "" : address.getPostalCode();
    }

    /**
     * Always 0 (success): a location is only reported once a fix has come.
     */
    public int getErrorCode() {
        return 0;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getAdCode() {
        return adCode;
    }
}
