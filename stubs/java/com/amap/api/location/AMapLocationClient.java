// Stand-in for AMap location (com.amap.api.location): the device's position from Android's LocationManager.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.DeviceGeocoder;

import java.util.List;

/**
 * Takes one fix: the last known one of the GPS, network or passive provider, else a single update
 * on the main looper. Its address comes from Android's Geocoder, and then the listener is called
 * on the main thread, unless the client was stopped meanwhile. If no fix comes (or location
 * permission is missing), nothing is called.
 */
public class AMapLocationClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final LocationListener updates = this::locate;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        LocationManager manager = manager();
        try {
            for (String provider : PROVIDERS) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    locate(last);
                    return;
                }
            }
            String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            manager.requestSingleUpdate(provider, updates, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // no permission or no such provider: no fix
        }
    }

    public void stopLocation() {
        started = false;
        manager().removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private void locate(final Location fix) {
        DeviceGeocoder.fromLocation(context, fix.getLatitude(), fix.getLongitude(), (List<Address> addresses) -> {
            if (started && listener != null) {
                Address address = addresses == null || addresses.isEmpty() ? null : addresses.get(0);
                listener.onLocationChanged(new AMapLocation(fix, address));
            }
        });
    }
}
