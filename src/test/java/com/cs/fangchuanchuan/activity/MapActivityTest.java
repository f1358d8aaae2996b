/*
 * Tests MapActivity's address picker under Robolectric. After Harness.locate, the screen must show
 * the current address and list nearby places. Confirm refuses until one is picked, then returns it
 * with result code 3002 and its coordinates, region names and city code. A search runs on the IME
 * search action over whatever the device geocoder shadow returns. A place with no postal code
 * comes back with an empty city code.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.location.Address;
import android.view.View;
import android.view.inputmethod.EditorInfo;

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

import static com.cs.fangchuanchuan.Harness.tap;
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

    @Test
    public void theCameraStopListsAddressesAndConfirmReturnsTheChosenOne() throws Exception {
        // Called in the tests that wait on the current position.
        Harness.locate();
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        // Confirm is the first right-hand layout of the title bar.
        View confirm = map.map_titleBar.getRightLayout(0);
        Harness.waitFor(() -> Harness.text(map, R.id.tvLocation).equals("当前位置：西湖区文三路100号"));
        confirm.performClick();
        Harness.waitForToast("请选择一个地址");

        tap(map.findViewById(R.id.rv), "黄龙体育中心");
        confirm.performClick();
        // The picked place comes back under result code 3002, with lat and lng as text taken from
        // it.
        assertEquals(3002, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals("黄龙体育中心", result.getStringExtra("selectedAddress"));
        assertEquals("30.27", result.getStringExtra("lat"));
        assertEquals("120.13", result.getStringExtra("lng"));
        // Province, city and area are returned as three extras that join into the full region.
        assertEquals("浙江省杭州市西湖区", result.getStringExtra("selectedProvice") + result.getStringExtra("selectedCity")
                + result.getStringExtra("selectedArea"));
        assertEquals("330100", result.getStringExtra("cityCode"));
    }

    @Test
    public void searchListsTheInputTips() throws Exception {
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        // Searching with an empty box must give 请输入搜索内容.
        map.search_address.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Harness.waitForToast("请输入搜索内容");

        // The geocoder shadow is given one place at latitude 30.26 before the search, and that
        // entry must be listed and returned.
        shadowOf(DeviceGeocoder.get(map)).setFromLocation(Arrays.asList(Harness.address("西溪湿地", "天目山路518号", 30.26)));
        map.search_address.setText("西溪");
        map.search_address.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(map.findViewById(R.id.rv), "西溪湿地");
        map.map_titleBar.getRightLayout(0).performClick();
        assertEquals("西溪湿地", shadowOf(map).getResultIntent().getStringExtra("selectedAddress"));
        assertEquals("30.26", shadowOf(map).getResultIntent().getStringExtra("lat"));
    }

    @Test
    public void aPlaceWithNoAreaCodeIsReturnedWithNoCityCode() throws Exception {
        Harness.locate();
        Address sea = Harness.address("东海", "东海", 30.28);
        // With the postal code cleared, the returned cityCode is the empty string rather than
        // null.
        sea.setPostalCode(null);
        // Set before the activity is built so its first lookup already returns this place.
        shadowOf(DeviceGeocoder.get(RuntimeEnvironment.getApplication())).setFromLocation(Arrays.asList(sea));
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        Harness.waitFor(() -> Harness.text(map, R.id.tvLocation).equals("当前位置：东海"));
        tap(map.findViewById(R.id.rv), "东海");
        map.map_titleBar.getRightLayout(0).performClick();
        assertEquals("东海", shadowOf(map).getResultIntent().getStringExtra("selectedAddress"));
        assertEquals("", shadowOf(map).getResultIntent().getStringExtra("cityCode"));
    }
}
