// Stand-in for AMap search (com.amap.api.services): reverse geocoding by Android's Geocoder.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;

import com.amap.api.DeviceGeocoder;

import java.util.List;

/**
 * Looks up the address at a point without blocking and answers on the main thread with code
 * 1000; when the Geocoder fails or knows no address there, the code is 1900 and the result null.
 */
public class GeocodeSearch {

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        DeviceGeocoder.fromLocation(context, query.point.getLatitude(), query.point.getLongitude(), (List<Address> addresses) -> {
            if (listener == null) {
                return;
            }
            if (addresses == null || addresses.isEmpty()) {
                listener.onRegeocodeSearched(null, 1900);
            } else {
                listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(addresses)), 1000);
            }
        });
    }
}
