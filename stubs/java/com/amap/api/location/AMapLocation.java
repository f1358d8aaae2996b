// Stand-in for AMap location (com.amap.api.location): only what the app calls.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

/**
 * A fix of the device with the address Android's Geocoder gave for it: locality as city, admin
 * area as province, postal code as adCode (all null without an address).
 */
public class AMapLocation extends Location {

    private String city;
    private String province;
    private String adCode;

    AMapLocation(Location fix, Address address) {
        super(fix);
        if (address != null) {
            city = address.getLocality();
            province = address.getAdminArea();
            adCode = address.getPostalCode();
        }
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
