// Stand-in for AMap search (com.amap.api.services): only what the app calls.
package com.amap.api.services.geocoder;

import android.location.Address;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The address at a point, taken from Android's Geocoder: the first address gives province (admin
 * area), city (locality), district (sub-locality), adCode (postal code) and the formatted address
 * (its first address line); every address becomes a place (feature name, first address line).
 */
public class RegeocodeAddress {

    private final Address first;
    private final List<PoiItem> pois = new ArrayList<>();

    RegeocodeAddress(List<Address> addresses) {
        first = addresses.get(0);
        for (Address address : addresses) {
            pois.add(new PoiItem("", new LatLonPoint(address.getLatitude(), address.getLongitude()),
                    address.getFeatureName(), address.getAddressLine(0)));
        }
    }

    public String getProvince() {
        return first.getAdminArea();
    }

    public String getCity() {
        return first.getLocality();
    }

    public String getDistrict() {
        return first.getSubLocality();
    }

    public String getAdCode() {
        return first.getPostalCode();
    }

    public String getFormatAddress() {
        return first.getAddressLine(0);
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
