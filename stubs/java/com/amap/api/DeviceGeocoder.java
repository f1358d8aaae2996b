// Part of the AMap stand-ins (not AMap's API): their one way to Android's Geocoder.
package com.amap.api;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.function.Consumer;

/**
 * The location and search stand-ins all ask one Geocoder per application, so a run can feed it
 * addresses (under Robolectric: shadowOf(DeviceGeocoder.get(context)).setFromLocation(..)). The
 * lookups do not block; answers come on the main thread, null when the Geocoder fails.
 */
public final class DeviceGeocoder {

    private static final int MAX_RESULTS = 10;
    private static Context application;
    private static Geocoder geocoder;

    public static synchronized Geocoder get(Context context) {
        Context app = context.getApplicationContext();
        if (app != application) {
            application = app;
            geocoder = new Geocoder(app);
        }
        return geocoder;
    }

    public static void fromLocation(Context context, double latitude, double longitude, Consumer<List<Address>> done) {
        get(context).getFromLocation(latitude, longitude, MAX_RESULTS, listener(done));
    }

    public static void fromName(Context context, String name, Consumer<List<Address>> done) {
        get(context).getFromLocationName(name, MAX_RESULTS, listener(done));
    }

    private static Geocoder.GeocodeListener listener(final Consumer<List<Address>> done) {
        final Handler main = new Handler(Looper.getMainLooper());
        return new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(final List<Address> addresses) {
                main.post(() -> done.accept(addresses));
            }

            @Override
            public void onError(String errorMessage) {
                main.post(() -> done.accept(null));
            }
        };
    }
}
