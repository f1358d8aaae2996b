// Stand-in for AMap search (com.amap.api.services): input tips by Android's Geocoder.
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;

import com.amap.api.DeviceGeocoder;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks the keyword up with Android's Geocoder without blocking; each address found becomes a tip
 * (feature name, first address line, sub-locality, point). Answers on the main thread with code
 * 1000, or 1900 and no tips when the Geocoder fails.
 */
public class Inputtips {

    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        DeviceGeocoder.fromName(context, query.locationName(), (List<Address> addresses) -> {
            if (listener == null) {
                return;
            }
            if (addresses == null) {
                listener.onGetInputtips(null, 1900);
                return;
            }
            List<Tip> tips = new ArrayList<>();
            for (Address a : addresses) {
                LatLonPoint point = a.hasLatitude() && a.hasLongitude()
                        ? new LatLonPoint(a.getLatitude(), a.getLongitude()) : null;
                tips.add(new Tip(a.getFeatureName(), a.getAddressLine(0), a.getSubLocality(), point));
            }
            listener.onGetInputtips(tips, 1000);
        });
    }
}
