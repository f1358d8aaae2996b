package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.fragment.VipFragment;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

import static com.cs.fangchuanchuan.activity.HouseDetailActivityTest.dialogWith;
import static com.cs.fangchuanchuan.activity.HouseDetailActivityTest.find;
import static com.cs.fangchuanchuan.activity.HouseDetailActivityTest.next;
import static com.cs.fangchuanchuan.activity.HouseDetailActivityTest.open;
import static com.cs.fangchuanchuan.activity.HouseDetailActivityTest.row;
import static com.cs.fangchuanchuan.activity.HouseDetailActivityTest.tap;
import static com.cs.fangchuanchuan.activity.HouseDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A rental listing's detail (types 3 and 4), and calling the landlord from it and from must-see rows. */
@RunWith(RobolectricTestRunner.class)
public class RentHouseDetailActivityTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Harness.server().store;
    }

    /** Signs in with this VIP end on the server; MainActivity stores what membercenter says. */
    private MainActivity member(String mobile, long vipEnd) throws Exception {
        Harness.signIn(mobile).vipEnd = vipEnd;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.waitFor(() -> SharedPreferencesManager.getIntValue("fangchuanchuanvip_state") != 0);
        return main;
    }

    @Test
    public void showsARentalWithItsFactsTabsAndPhotos() throws Exception {
        RentHouseDetailActivity a = open(RentHouseDetailActivity.class, "5");

        assertEquals("中关村 整租一居", text(a, R.id.house_title));
        assertEquals("5500", text(a, R.id.house_rent_price));
        assertEquals("整租", text(a, R.id.rent_type));
        assertEquals("15/24层", text(a, R.id.floor));
        assertEquals("3梯6户", text(a, R.id.tihu));
        assertEquals("45㎡", text(a, R.id.area));
        assertEquals("北京市北京市海淀区中关村大街27号", text(a, R.id.house_address));
        assertNotNull(text(a.findViewById(R.id.house_label), "拎包入住"));
        // Two photos and a plan, no video: 图片 is page 0, 户型 page 2.
        ViewPager pager = a.findViewById(R.id.commodity_detail_img);
        assertEquals("1/3", text(a, R.id.page_number));
        int[][] tabs = {{R.id.unit_type_btn, 2}, {R.id.photo_btn, 0}};
        for (int[] tab : tabs) {
            a.findViewById(tab[0]).performClick();
            Harness.run(10);
            assertEquals(tab[1], pager.getCurrentItem());
            assertEquals((tab[1] + 1) + "/3", text(a, R.id.page_number));
            assertEquals(0xffffffff, ((TextView) a.findViewById(tab[0])).getCurrentTextColor());
        }
        pager.setCurrentItem(1, false);
        Harness.run(10);
        find(pager, v -> v.getParent() == pager && v.getLeft() == pager.getScrollX()).performClick();
        ImagePagerActivity viewer = Harness.follow(ImagePagerActivity.class);
        assertEquals("2/3", text(viewer, R.id.image_indicator));
    }

    @Test
    public void aVipCallsTheLandlordOnTheProtectedNumber() throws Exception {
        member("13590000002", System.currentTimeMillis() + Store.DAY);
        RentHouseDetailActivity a = open(RentHouseDetailActivity.class, "5");
        a.findViewById(R.id.mobile_advisory).performClick();
        tap(dialogWith("您的号码已被保护"), "拨打");

        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000005", call.getDataString());
    }

    @Test
    public void withoutVipThePromptLeadsToTheVipTab() throws Exception {
        MainActivity main = member("13590000003", 0);
        RentHouseDetailActivity a = open(RentHouseDetailActivity.class, "6");
        a.findViewById(R.id.mobile_advisory).performClick();
        tap(dialogWith("成为会员可直联房东哦~"), "确定");

        Harness.waitFor(() -> a.isFinishing());
        Harness.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof VipFragment && !f.isHidden()) return true;
            return false;
        });
        assertEquals(null, next());
    }

    @Test
    public void aVipThatHasLapsedOnTheServerIsRefusedTheNumber() throws Exception {
        member("13590000004", System.currentTimeMillis() + Store.DAY);
        assertEquals(2, SharedPreferencesManager.getIntValue("fangchuanchuanvip_state"));
        store.user("13590000004").vipEnd = System.currentTimeMillis() - 1;
        RentHouseDetailActivity a = open(RentHouseDetailActivity.class, "7");
        a.findViewById(R.id.mobile_advisory).performClick();

        Harness.waitForToast("请先开通会员");
        assertEquals(null, next());
    }

    @Test
    public void aVipCallsFromAMustSeeRow() throws Exception {
        member("13590000005", System.currentTimeMillis() + Store.DAY);
        MustSeeHouseActivity must = Robolectric.buildActivity(MustSeeHouseActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        row(must.findViewById(R.id.must_see_house), "中关村 整租一居").findViewById(R.id.call_phone).performClick();
        tap(dialogWith("您的号码已被保护"), "拨打");

        assertEquals("tel:13900000005", next().getDataString());
    }
}
