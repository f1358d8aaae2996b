/*
 * Opens RentHouseDetailActivity for store houses by id through Harness.detail. It checks the
 * listed facts, the photo tabs and pager, and the image viewer opened from a page. The call flow:
 * a VIP confirms a number-protection dialog and gets an ACTION_CALL intent. A non-VIP is sent to
 * the VIP tab. A VIP whose end time has passed on the server gets a toast, even though the local
 * state still reads VIP. The same call flow runs from a must-see row. A house id that does not
 * exist gives a toast, yet the screen still responds.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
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

import java.util.Locale;

import static com.cs.fangchuanchuan.Harness.click;
import static com.cs.fangchuanchuan.Harness.detail;
import static com.cs.fangchuanchuan.Harness.dialog;
import static com.cs.fangchuanchuan.Harness.find;
import static com.cs.fangchuanchuan.Harness.next;
import static com.cs.fangchuanchuan.Harness.tap;
import static com.cs.fangchuanchuan.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** A rental listing's detail (types 3 and 4), and calling the landlord from it and from must-see rows. */
@RunWith(RobolectricTestRunner.class)
public class RentHouseDetailActivityTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Harness.server().store;
    }

    @Test
    public void showsARentalWithItsFactsTabsAndPhotos() throws Exception {
        RentHouseDetailActivity a = detail(RentHouseDetailActivity.class, "5");

        assertEquals("中关村 整租一居", text(a, R.id.house_title));
        assertEquals("5500", text(a, R.id.house_rent_price));
        assertEquals("整租", text(a, R.id.rent_type));
        assertEquals("15/24层", text(a, R.id.floor));
        assertEquals("3梯6户", text(a, R.id.tihu));
        assertEquals("45㎡", text(a, R.id.area));
        // The address is shown as one string built from several parts.
        assertEquals("北京市北京市海淀区中关村大街27号", text(a, R.id.house_address));
        assertNotNull(find(a.findViewById(R.id.house_label), "拎包入住"));
        // Two photos and a plan, no video: 图片 is page 0, 户型 page 2.
        ViewPager pager = a.findViewById(R.id.commodity_detail_img);
        assertEquals("1/3", text(a, R.id.page_number));
        // Each pair is a tab button and the page it selects. The plan tab goes first, so the photo
        // tab has to move the pager back to page 0. The counter reads page + 1 over 3; page 2, for
        // example, shows "3/3".
        int[][] tabs = {{R.id.unit_type_btn, 2}, {R.id.photo_btn, 0}};
        for (int[] tab : tabs) {
            click(a.findViewById(tab[0]));
            assertEquals(tab[1], pager.getCurrentItem());
            assertEquals((tab[1] + 1) + "/3", text(a, R.id.page_number));
            // The selected tab's text is opaque white.
            assertEquals(0xffffffff, ((TextView) a.findViewById(tab[0])).getCurrentTextColor());
        }
        // Jumps to page 1 without animation, then lets the main looper settle the layout.
        pager.setCurrentItem(1, false);
        Harness.run(10);
        // Clicks the pager child whose left edge equals the pager's scroll offset, which is the
        // page on screen. The viewer then opens on that image, so it shows "2/3".
        click(find(pager, v -> v.getParent() == pager && v.getLeft() == pager.getScrollX()));
        ImagePagerActivity viewer = Harness.follow(ImagePagerActivity.class);
        assertEquals("2/3", text(viewer, R.id.image_indicator));
    }

    @Test
    public void aVipCallsTheLandlordOnTheProtectedNumber() throws Exception {
        Harness.main("13590000002", true, "0");
        RentHouseDetailActivity a = detail(RentHouseDetailActivity.class, "5");
        click(a.findViewById(R.id.mobile_advisory));
        dialog("您的号码已被保护");
        tap("拨打");

        // The intent the detail screen started after "拨打".
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000005", call.getDataString());
    }

    @Test
    public void withoutVipThePromptLeadsToTheVipTab() throws Exception {
        MainActivity main = Harness.main("13590000003", false, "0");
        RentHouseDetailActivity a = detail(RentHouseDetailActivity.class, "6");
        click(a.findViewById(R.id.mobile_advisory));
        dialog("成为会员可直联房东哦~");
        tap("确定");

        Harness.waitFor(() -> a.isFinishing());
        Harness.waitFor(() -> Harness.tab(main) instanceof VipFragment);
        // Leaving for the VIP tab starts no call.
        assertEquals(null, next());
    }

    @Test
    public void aVipThatHasLapsedOnTheServerIsRefusedTheNumber() throws Exception {
        Harness.main("13590000004", true, "0");
        // With VIP true, main leaves 2 in the local vip state.
        assertEquals(2, SharedPreferencesManager.getIntValue("fangchuanchuanvip_state"));
        // The end time is one millisecond in the past and only the store holds it, so the refusal
        // has to come from the server's check.
        store.user("13590000004").vipEnd = System.currentTimeMillis() - 1;
        RentHouseDetailActivity a = detail(RentHouseDetailActivity.class, "7");
        a.findViewById(R.id.mobile_advisory).performClick();

        Harness.waitForToast("请先开通会员");
        assertEquals(null, next());
    }

    @Test
    public void aVipCallsFromAMustSeeRow() throws Exception {
        Harness.main("13590000005", true, "0");
        // A plain Intent: buildActivity supplies the activity class.
        MustSeeHouseActivity must = Robolectric.buildActivity(MustSeeHouseActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        click(Harness.row(must.findViewById(R.id.must_see_house), "中关村 整租一居").findViewById(R.id.call_phone));
        dialog("您的号码已被保护");
        tap("拨打");

        assertEquals("tel:13900000005", next().getDataString());
    }

    @Test
    public void aRentalThatIsGoneSaysSoAndTheScreenStillScrollsAndTaps() throws Exception {
        RentHouseDetailActivity a = detail(RentHouseDetailActivity.class, "999");
        Harness.waitForToast("房源不存在");
        // With no house loaded, the more-info button opens nothing.
        a.findViewById(R.id.more_detail_info).performClick();
        assertNull(Harness.next());
        Harness.scrollUnder(Locale.GERMANY, a.findViewById(R.id.commodity_detail_scrollview), 47);
        assertEquals(0.5f, a.findViewById(R.id.commodity_detail_top_title_layout).getAlpha(), 0.001f);
    }
}
