package com.cs.fangchuanchuan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import java.io.InputStream;
import java.net.URL;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A sale listing's detail (types 1 and 2): view it, more details, photos, navigate, share. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
    }

    /** The first view under root that matches. */
    static View find(View root, Predicate<View> p) {
        if (p.test(root)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), p);
                if (v != null) return v;
            }
        return null;
    }

    static View text(View root, String s) {
        return find(root, v -> v instanceof TextView && s.equals(((TextView) v).getText().toString()));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row of a list that shows this text. */
    static View row(RecyclerView list, String s) throws Exception {
        Harness.waitFor(() -> text(list, s) != null);
        View v = text(list, s);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    static Dialog dialogWith(String s) throws Exception {
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), s) != null);
        return ShadowDialog.getLatestDialog();
    }

    static void tap(Dialog d, String s) throws Exception {
        text(d.getWindow().getDecorView(), s).performClick();
        Harness.run(10);
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, String id) throws Exception {
        T a = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id)).setup().get();
        Harness.waitFor(() -> !text(a, R.id.house_title).isEmpty() || ShadowToast.shownToastCount() > 0);
        return a;
    }

    @Test
    public void opensFromAMustSeeRowWithItsFactsTabsAndMoreDetails() throws Exception {
        MustSeeHouseActivity must = Robolectric.buildActivity(MustSeeHouseActivity.class,
                new Intent().putExtra("id", 2)).setup().get();
        row(must.findViewById(R.id.must_see_house), "望京南北通透三居").performClick();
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
        assertNotNull(text(a.findViewById(R.id.house_label), "满五唯一"));
        // Two photos and a floor plan, no video: the photo tab is page 0, the plan page 2.
        ViewPager pager = a.findViewById(R.id.commodity_detail_img);
        assertEquals("1/3", text(a, R.id.page_number));
        a.findViewById(R.id.unit_type_btn).performClick();
        Harness.run(10);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", text(a, R.id.page_number));
        a.findViewById(R.id.photo_btn).performClick();
        Harness.run(10);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0xffffffff, ((TextView) a.findViewById(R.id.photo_btn)).getCurrentTextColor());

        // The title bar fades in as the page scrolls.
        View title = a.findViewById(R.id.commodity_detail_top_title_layout);
        assertEquals(0f, title.getAlpha(), 0);
        a.findViewById(R.id.commodity_detail_scrollview).scrollTo(0, 40);
        assertEquals(0.4f, title.getAlpha(), 1e-6);
        a.findViewById(R.id.commodity_detail_scrollview).scrollTo(0, 150);
        assertEquals(1f, title.getAlpha(), 0);

        a.findViewById(R.id.more_detail_info).performClick();
        HouseDetailInfoActivity info = Harness.follow(HouseDetailInfoActivity.class);
        RecyclerView rows = info.findViewById(R.id.house_detail_info);
        assertNotNull(text(row(rows, "税费"), "满五唯一，税费低"));
    }

    @Test
    public void aPublishedListingsPhotoOpensTheViewerAtThatPhotoServedByTheServer() throws Exception {
        Store store = Harness.server().store;
        Store.House h = new Store.House();
        synchronized (store) {
            h.id = ++store.seq;
            h.owner = Harness.signIn("13590000001").id;
            h.time = System.currentTimeMillis();
            String[] kv = {"type", "1", "title", "回龙观 新房两居", "allprice", "300", "area", "80", "video_file", "uploads/9001.mp4",
                    "images", "images/house1.png,images/house2.png", "housetypeimages", "images/house3.png"};
            for (int i = 0; i < kv.length; i += 2) h.f.put(kv[i], kv[i + 1]);
            store.houses.add(h);
        }
        HouseDetailActivity a = open(HouseDetailActivity.class, String.valueOf(h.id));
        assertEquals("300万", text(a, R.id.house_sale_price));
        // The video, two photos, the plan: page 2 is the second photo.
        assertEquals("1/4", text(a, R.id.page_number));
        ViewPager pager = a.findViewById(R.id.commodity_detail_img);
        pager.setCurrentItem(2, false);
        Harness.run(10);
        find(pager, v -> v.getParent() == pager && v.getLeft() == pager.getScrollX()).performClick();
        ImagePagerActivity viewer = Harness.follow(ImagePagerActivity.class);

        assertEquals("2/3", text(viewer, R.id.image_indicator));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.image_pager)).getCurrentItem());
        String url = viewer.getIntent().getStringArrayListExtra("image_urls").get(1);
        assertEquals(Harness.server().url() + "images/house2.png", url);
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(0x89, in.read());
        }
    }

    @Test
    public void theAddressOffersBothMapsAndTheirDownloadsWhenNeitherIsInstalled() throws Exception {
        HouseDetailActivity a = open(HouseDetailActivity.class, "1");
        String[][] maps = {{"高德地图", "http://www.autonavi.com/"}, {"百度地图", "http://map.baidu.com/zt/client/index/"}};
        for (int i = 0; i < 2; i++) {
            a.findViewById(R.id.house_address).performClick();
            Harness.run(10);
            Dialog sheet = dialogWith(maps[i][0]);
            ListView items = (ListView) find(sheet.getWindow().getDecorView(), v -> v instanceof ListView);
            items.performItemClick(items.getChildAt(i), i, i);
            Harness.run(10);
            assertEquals("您还未安装" + maps[i][0] + "！", ShadowToast.getTextOfLatestToast());
            assertFalse(sheet.isShowing());
            AlertDialog download = (AlertDialog) dialogWith("下载" + maps[i][0] + "？");
            download.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Harness.run(10);
            Intent web = next();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals(maps[i][1], web.getDataString());
        }
    }

    @Test
    public void sharingWithoutWeChatSaysSoFromBothTargets() throws Exception {
        HouseDetailActivity a = open(HouseDetailActivity.class, "2");
        int[] targets = {R.id.share_pengyouquan, R.id.share_chat};
        for (int target : targets) {
            a.findViewById(R.id.share_url).performClick();
            Harness.run(10);
            Dialog share = dialogWith("朋友圈");
            ShadowToast.reset();
            share.findViewById(target).performClick();
            Harness.run(10);
            assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
            assertFalse(share.isShowing());
        }
    }

    @Test
    public void aListingThatIsGoneSaysSo() throws Exception {
        HouseDetailActivity a = open(HouseDetailActivity.class, "999");
        Harness.waitForToast("房源不存在");
        assertEquals("", text(a, R.id.house_title));
    }
}
