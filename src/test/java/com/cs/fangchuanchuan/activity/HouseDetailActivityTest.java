/*
 * Checks the sale listing detail screen. It covers the facts and tabs of a listing opened from a
 * must-see list. It covers the photo pager and viewer for a listing published through
 * Harness.house with media from the test server. It also covers the map sheet when no map app is
 * installed, sharing without WeChat, and a listing that does not exist. Screens are opened either
 * by following a tap or through Harness.detail with an id.
 */
package com.cs.fangchuanchuan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

import static com.cs.fangchuanchuan.Harness.click;
import static com.cs.fangchuanchuan.Harness.detail;
import static com.cs.fangchuanchuan.Harness.dialog;
import static com.cs.fangchuanchuan.Harness.find;
import static com.cs.fangchuanchuan.Harness.next;
import static com.cs.fangchuanchuan.Harness.row;
import static com.cs.fangchuanchuan.Harness.tap;
import static com.cs.fangchuanchuan.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** A sale listing's detail (types 1 and 2): view it, more details, photos, navigate, share. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
    }

    @Test
    public void opensFromAMustSeeRowWithItsFactsTabsAndMoreDetails() throws Exception {
        // The must-see list is opened with id 2, whose rows include 望京南北通透三居.
        MustSeeHouseActivity must = Robolectric.buildActivity(MustSeeHouseActivity.class,
                new Intent().putExtra("id", 2)).setup().get();
        tap(must.findViewById(R.id.must_see_house), "望京南北通透三居");
        HouseDetailActivity a = Harness.follow(HouseDetailActivity.class);
        Harness.waitFor(() -> !text(a, R.id.house_title).isEmpty());

        assertEquals("望京南北通透三居", text(a, R.id.house_title));
        assertEquals("650万", text(a, R.id.house_sale_price));
        assertEquals("总价", text(a, R.id.house_sale_price_type));
        assertEquals("3室1厅1厨1卫", text(a, R.id.house_unit_type));
        assertEquals("9/20层", text(a, R.id.floor));
        assertEquals("1梯2户", text(a, R.id.tihu));
        assertEquals("105㎡", text(a, R.id.area));
        assertEquals("精装", text(a, R.id.house_decoration));
        assertEquals("南北", text(a, R.id.house_direction));
        assertEquals("随时看房", text(a, R.id.look_house_time));
        assertEquals("北京市北京市朝阳区望京西路15号", text(a, R.id.house_address));
        assertNotNull(find(a.findViewById(R.id.house_label), "满五唯一"));
        // Two photos and a floor plan, no video: the photo tab is page 0, the plan page 2.
        ViewPager pager = a.findViewById(R.id.commodity_detail_img);
        assertEquals("1/3", text(a, R.id.page_number));
        click(a.findViewById(R.id.unit_type_btn));
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", text(a, R.id.page_number));
        click(a.findViewById(R.id.photo_btn));
        assertEquals(0, pager.getCurrentItem());
        // The selected tab's text is opaque white.
        assertEquals(0xffffffff, ((TextView) a.findViewById(R.id.photo_btn)).getCurrentTextColor());

        // The title bar fades in as the page scrolls.
        View title = a.findViewById(R.id.commodity_detail_top_title_layout);
        assertEquals(0f, title.getAlpha(), 0);
        // At a scroll of 40 the alpha is 0.4, and at 150 it is fully opaque.
        a.findViewById(R.id.commodity_detail_scrollview).scrollTo(0, 40);
        assertEquals(0.4f, title.getAlpha(), 1e-6);
        a.findViewById(R.id.commodity_detail_scrollview).scrollTo(0, 150);
        assertEquals(1f, title.getAlpha(), 0);

        a.findViewById(R.id.more_detail_info).performClick();
        HouseDetailInfoActivity info = Harness.follow(HouseDetailInfoActivity.class);
        assertNotNull(find(row(info.findViewById(R.id.house_detail_info), "税费"), "满五唯一，税费低"));
    }

    @Test
    public void aPublishedListingsPhotoOpensTheViewerAtThatPhotoServedByTheServer() throws Exception {
        String url = Harness.server().url();
        // Harness.house publishes a listing from key and value pairs: here a video, two photos and
        // one floor plan, all served by the test server.
        Store.House h = Harness.house(Harness.signIn("13590000001"), 0, "type", "1", "title", "回龙观 新房两居", "allprice", "300", "area", "80",
                "video_file", url + "uploads/9001.mp4", "images", url + "images/house1.png," + url + "images/house2.png", "housetypeimages", url + "images/house3.png");
        HouseDetailActivity a = detail(HouseDetailActivity.class, String.valueOf(h.id));
        assertEquals("300万", text(a, R.id.house_sale_price));
        // The video, two photos, the plan: page 2 is the second photo.
        assertEquals("1/4", text(a, R.id.page_number));
        ViewPager pager = a.findViewById(R.id.commodity_detail_img);
        // The pager jumps without animation to page 2, the second photo.
        pager.setCurrentItem(2, false);
        Harness.run(10);
        // The child on screen is the one whose left edge equals the pager's scroll offset.
        click(find(pager, v -> v.getParent() == pager && v.getLeft() == pager.getScrollX()));
        ImagePagerActivity viewer = Harness.follow(ImagePagerActivity.class);

        // The viewer's list has three images and no video, so pager page 2 becomes the viewer's
        // index 1.
        assertEquals("2/3", text(viewer, R.id.image_indicator));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.image_pager)).getCurrentItem());
        String photo = viewer.getIntent().getStringArrayListExtra("image_urls").get(1);
        assertEquals(Harness.server().url() + "images/house2.png", photo);
        try (InputStream in = new URL(photo).openStream()) {
            // 0x89 is the first byte of the PNG signature, so the server returned a real PNG.
            assertEquals(0x89, in.read());
        }
    }

    @Test
    public void theAddressOffersBothMapsAndTheirDownloadsWhenNeitherIsInstalled() throws Exception {
        HouseDetailActivity a = detail(HouseDetailActivity.class, "1");
        // Each map's name paired with the page its download intent should open.
        String[][] maps = {{"高德地图", "http://www.autonavi.com/"}, {"百度地图", "http://map.baidu.com/zt/client/index/"}};
        for (String[] map : maps) {
            click(a.findViewById(R.id.house_address));
            Dialog sheet = dialog(map[0]);
            tap(map[0]);
            assertEquals("您还未安装" + map[0] + "！", ShadowToast.getTextOfLatestToast());
            // Choosing a map closes the sheet before the download dialog shows.
            assertFalse(sheet.isShowing());
            dialog("下载" + map[0] + "？");
            tap("下载");
            // Confirming the download starts a view intent for that map's page.
            Intent web = next();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals(map[1], web.getDataString());
        }
    }

    @Test
    public void sharingWithoutWeChatSaysSoFromBothTargets() throws Exception {
        HouseDetailActivity a = detail(HouseDetailActivity.class, "2");
        int[] targets = {R.id.share_pengyouquan, R.id.share_chat};
        for (int target : targets) {
            click(a.findViewById(R.id.share_url));
            Dialog share = dialog("朋友圈");
            // The toast record is cleared so the assertion sees only the toast from this tap.
            ShadowToast.reset();
            click(share.findViewById(target));
            assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
            assertFalse(share.isShowing());
        }
    }

    @Test
    public void aListingThatIsGoneSaysSoAndTheScreenStillScrollsAndTaps() throws Exception {
        // 999 is an id the test expects to find no listing.
        HouseDetailActivity a = detail(HouseDetailActivity.class, "999");
        Harness.waitForToast("房源不存在");
        assertEquals("", text(a, R.id.house_title));
        a.findViewById(R.id.more_detail_info).performClick();
        // With no listing loaded, the more-details button starts nothing.
        assertNull(Harness.next());
        // The title still fades on scroll with no listing loaded, also while the default locale is
        // German.
        Harness.scrollUnder(Locale.GERMANY, a.findViewById(R.id.commodity_detail_scrollview), 37);
        assertEquals(0.4f, a.findViewById(R.id.commodity_detail_top_title_layout).getAlpha(), 0.001f);
    }
}
