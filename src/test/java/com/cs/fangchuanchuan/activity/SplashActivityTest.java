/*
 * Drives SplashActivity under Robolectric in three cases: a location fix that is geocoded, no fix
 * at all, and an activity closed before anything arrives. Each test checks the static location
 * fields it publishes and the screen it opens next. setUp grants the permissions and enables GPS
 * before any activity is built. It also resets city, lat and lon, because static fields keep their
 * values from one test to the next. Without that reset, the Beijing fallback test could pass on an
 * earlier test's "杭州".
 */
package com.cs.fangchuanchuan.activity;

import android.Manifest;
import android.app.Application;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.DeviceGeocoder;
import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash job: permissions, the location fix and the H5 links, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;
    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        Harness.server();
        app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so the permission state it meets at startup
        // already includes fine location, camera, storage and phone.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        locationManager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        // GPS is marked enabled so the activity finds a usable provider; the no-fix test then
        // relies on a provider that is on but never reports.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Reset on every run: withNoFixFallsBackToBeijing asserts city becomes "北京" and must not
        // see a value left by the located test.
        SplashActivity.city = "";
        SplashActivity.lat = 0;
        SplashActivity.lon = 0;
    }

    @Test
    public void locatesThenOpensLoginWithTheLinksStored() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        // The fix is simulated before the activity starts, so it is already there when the
        // activity asks the location manager.
        shadowOf(locationManager).simulateLocation(fix);
        Address address = new Address(Locale.CHINA);
        address.setLocality("杭州市");
        address.setAdminArea("浙江省");
        address.setPostalCode("330100");
        // The shadowed geocoder answers every reverse lookup with this single address, which is
        // where locality, admin area and postal code come from.
        shadowOf(DeviceGeocoder.get(app)).setFromLocation(Collections.singletonList(address));

        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = Harness.follow(LoginActivity.class);

        assertTrue(login.getIntent().getBooleanExtra("isFirst", false));
        // The locality "杭州市" is published as "杭州", so a trailing 市 is dropped while the province
        // "浙江省" is kept whole.
        assertEquals("杭州", SplashActivity.city);
        assertEquals("浙江省", SplashActivity.province);
        assertEquals("330100", SplashActivity.cityCode);
        assertEquals(30.27, SplashActivity.lat, 1e-9);
        // The H5 links are stored asynchronously after login opens, so the test polls until the
        // seller link is non-empty before checking that the buyer link points at the test server.
        Harness.waitFor(() -> !SharedPreferencesManager.getValue("fangchuanchuanseller_url").isEmpty());
        assertTrue(SharedPreferencesManager.getValue("fangchuanchuanbuyer_url").startsWith(Harness.server().url()));
    }

    @Test
    public void withNoFixFallsBackToBeijing() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // No fix was simulated, so twelve seconds of main-looper time are idled to get past the
        // wait for a location; only then do the failure toast and the Beijing default appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));

        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        assertEquals("北京", SplashActivity.city);
        Harness.follow(LoginActivity.class);
    }

    @Test
    public void leftBeforeAFixOpensNothingLater() throws Exception {
        // The activity is taken through pause, stop and destroy before any fix or timeout; idling
        // twelve seconds afterwards must start no screen, so a pending callback has to be dropped
        // once the activity is gone.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertNull(Harness.next());
    }
}
