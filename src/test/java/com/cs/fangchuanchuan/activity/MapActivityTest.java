package com.cs.fangchuanchuan.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.amap.api.DeviceGeocoder;
import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Locale;

import static com.cs.fangchuanchuan.activity.ReleaseActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The map picker: the camera's stop, reverse geocoding, the search box and the confirm. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")
public class MapActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
        SplashActivity.city = "杭州";
    }

    static Address address(String name, String line, double lat) {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setAddressLine(0, line);
        a.setAdminArea("浙江省");
        a.setLocality("杭州市");
        a.setSubLocality("西湖区");
        a.setPostalCode("330106");
        a.setLatitude(lat);
        a.setLongitude(120.13);
        return a;
    }

    /** Puts the device at a fix whose surroundings the geocoder knows. */
    static void locate() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.28);
        fix.setLongitude(120.13);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(DeviceGeocoder.get(app)).setFromLocation(Arrays.asList(
                address("文三大厦", "西湖区文三路100号", 30.28), address("黄龙体育中心", "西湖区黄龙路1号", 30.27)));
    }

    /** The row of the list that shows this text, once there is one. */
    public static View rowOf(RecyclerView list, String text) throws Exception {
        View[] row = new View[1];
        Harness.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (find(list.getChildAt(i), text) != null) row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        return row[0];
    }

    /** Taps the row of the list that shows this text. */
    static void row(RecyclerView list, String text) throws Exception {
        rowOf(list, text).performClick();
        Harness.run(10);
    }

    /** From a form: opens the map, takes 文三大厦 and hands the answer back to the form. */
    static void place(Activity form) throws Exception {
        locate();
        form.findViewById(R.id.house_address_view).performClick();
        MapActivity map = Harness.follow(MapActivity.class);
        row(map.findViewById(R.id.rv), "文三大厦");
        map.map_titleBar.getRightLayout(0).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    @Test
    public void theCameraStopListsAddressesAndConfirmReturnsTheChosenOne() throws Exception {
        locate();
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        View confirm = map.map_titleBar.getRightLayout(0);
        Harness.waitFor(() -> ((TextView) map.findViewById(R.id.tvLocation)).getText().toString().equals("当前位置：西湖区文三路100号"));
        confirm.performClick();
        Harness.waitForToast("请选择一个地址");

        row(map.findViewById(R.id.rv), "黄龙体育中心");
        confirm.performClick();
        assertEquals(3002, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals("黄龙体育中心", result.getStringExtra("selectedAddress"));
        assertEquals("30.27", result.getStringExtra("lat"));
        assertEquals("120.13", result.getStringExtra("lng"));
        assertEquals("浙江省杭州市西湖区", result.getStringExtra("selectedProvice") + result.getStringExtra("selectedCity")
                + result.getStringExtra("selectedArea"));
        assertEquals("330100", result.getStringExtra("cityCode"));
    }

    @Test
    public void searchListsTheInputTips() throws Exception {
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        map.search_address.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Harness.waitForToast("请输入搜索内容");

        shadowOf(DeviceGeocoder.get(map)).setFromLocation(Arrays.asList(address("西溪湿地", "天目山路518号", 30.26)));
        map.search_address.setText("西溪");
        map.search_address.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        row(map.findViewById(R.id.rv), "西溪湿地");
        map.map_titleBar.getRightLayout(0).performClick();
        assertEquals("西溪湿地", shadowOf(map).getResultIntent().getStringExtra("selectedAddress"));
        assertEquals("30.26", shadowOf(map).getResultIntent().getStringExtra("lat"));
    }
}
