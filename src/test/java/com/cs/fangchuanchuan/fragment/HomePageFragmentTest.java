package com.cs.fangchuanchuan.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.activity.CityPickerActivity;
import com.cs.fangchuanchuan.activity.CommonWebViewActivity;
import com.cs.fangchuanchuan.activity.HighQualityNewsActivity;
import com.cs.fangchuanchuan.activity.HomepageSearchActivity;
import com.cs.fangchuanchuan.activity.HomepageSearchResultActivity;
import com.cs.fangchuanchuan.activity.HouseDetailActivity;
import com.cs.fangchuanchuan.activity.MainActivity;
import com.cs.fangchuanchuan.activity.MustSeeHouseActivity;
import com.cs.fangchuanchuan.activity.ReleaseActivity;
import com.cs.fangchuanchuan.activity.RentHouseDetailActivity;
import com.cs.fangchuanchuan.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page: its content by city and type, its entries, the recommended list and the city pick. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomePageFragmentTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Harness.server();
        app = RuntimeEnvironment.getApplication();
        SplashActivity.city = "北京";
    }

    // ---- helpers the step-8 tests share ----

    /** Publishes once per run, through house_add, twelve new houses (type 1) in 苏州, 01 the oldest. */
    public static void suzhou() throws Exception {
        Store store = Harness.server().store;
        String token;
        synchronized (store) {
            if (store.user("13600000099") != null) return;
            token = store.issueToken(store.addUser("13600000099"));
        }
        for (int k = 1; k <= 12; k++) {
            post("house_add", "token", token, "type", "1", "title", String.format("苏州新房%02d", k), "name", "沈先生",
                    "mobile", "13600000099", "area", String.valueOf(40 + 10 * k), "allprice", String.valueOf(50 * k),
                    "housetype", (k % 3 + 1) + "室1厅1厨1卫", "orientation", k % 2 == 0 ? "南北" : "南",
                    "trimstate", k % 3 == 0 ? "精装" : "简装", "city_id", "苏州市", "area_id", k <= 4 ? "姑苏区" : "工业园区",
                    "address", "人民路" + k + "号", "images", "images/house1.png", "label", "近地铁");
        }
    }

    private static void post(String path, String... kv) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(Harness.server().url() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(b.toString().getBytes("UTF-8"));
        assertTrue(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("\"code\":200"));
    }

    /** The fragment of this class in MainActivity. */
    public static <T extends Fragment> T fragment(MainActivity main, Class<T> c) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError(c.getSimpleName());
    }

    /** The TextView under root that shows exactly this text, or null. */
    public static TextView text(View root, String s) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(s)) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = text(((ViewGroup) root).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }

    /** Taps the text: the nearest view from it up that listens to clicks. */
    public static void tap(View root, String s) throws Exception {
        View v = text(root, s);
        assertNotNull(s, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    /** Taps the view and lets the app handle it. */
    public static void click(View v) throws Exception {
        v.performClick();
        Harness.run(20);
    }

    /** The titles of the house rows the list shows. */
    public static List<String> titles(RecyclerView list) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.house_name);
            if (t != null) l.add(t.getText().toString());
        }
        return l;
    }

    /** A finger drag of dy pixels on the view (down to refresh, up to load more). */
    public static void drag(View v, float dy) throws Exception {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 500 + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
        Harness.run(10);
    }

    /** The next screen the app asked for (not started). */
    public static Intent next(Class<? extends Activity> screen) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    // ---- the jobs ----

    @Test
    public void showsTheCitysHomeAndOpensItsEntries() throws Exception {
        Harness.signIn("13600000011");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(main, HomePageFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.for_recommend);
        Harness.waitFor(() -> titles(list).contains("朝阳公园旁 精装新房三居"));
        assertEquals("北京", ((TextView) home.findViewById(R.id.homepage_city)).getText().toString());
        ViewFlipper notice = home.findViewById(R.id.homepage_notice);
        assertEquals(3, notice.getChildCount());
        assertEquals("新用户注册即可发布房源", ((TextView) notice.getChildAt(0)).getText().toString());
        assertEquals("北京必租好房", ((TextView) home.findViewById(R.id.must_see_tltle1)).getText().toString());
        assertEquals("税费更省心", ((TextView) home.findViewById(R.id.must_see_desc2)).getText().toString());

        // ten categories: two pages of 8 and 2, one dot each
        ViewPager pages = home.findViewById(R.id.cato_viewpager);
        ViewGroup dots = home.findViewById(R.id.catogary_indicator);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isEnabled());
        assertFalse(dots.getChildAt(1).isEnabled());
        tap(pages, "新房");
        Intent search = next(HomepageSearchResultActivity.class);
        assertEquals("1", search.getStringExtra("type"));
        assertEquals("", search.getStringExtra("content"));
        tap(pages, "租房须知");
        Intent text = next(CommonWebViewActivity.class);
        assertTrue(text.getBooleanExtra("isText", false));
        assertEquals("<p>签约前请核对房东身份证与房产证。</p>", text.getStringExtra("content"));
        pages.setCurrentItem(1);
        Harness.run(20);
        assertFalse(dots.getChildAt(0).isEnabled());
        assertTrue(dots.getChildAt(1).isEnabled());
        tap(pages, "卖家入口");
        assertEquals(Harness.server().url() + "h5/seller", next(CommonWebViewActivity.class).getStringExtra("url"));

        // the three news, the two must-see topics, release and search
        String[] news = {"2024年北京购房政策解读", "租房避坑指南", "二手房交易税费一览"};
        int[] images = {R.id.home_iv1, R.id.home_iv2, R.id.home_iv3};
        for (int i = 0; i < 3; i++) {
            click(home.findViewById(images[i]));
            HighQualityNewsActivity article = Harness.follow(HighQualityNewsActivity.class);
            TextView title = article.findViewById(R.id.news_title);
            String expected = news[i];
            Harness.waitFor(() -> title.getText().toString().equals(expected));
        }
        click(home.findViewById(R.id.must_see_house_one));
        assertEquals(1, next(MustSeeHouseActivity.class).getIntExtra("id", 0));
        click(home.findViewById(R.id.must_see_house_two));
        assertEquals(2, next(MustSeeHouseActivity.class).getIntExtra("id", 0));
        click(home.findViewById(R.id.homepage_release));
        next(ReleaseActivity.class);
        click(home.findViewById(R.id.nearby_search_title));
        next(HomepageSearchActivity.class);

        // a listing opens its detail screen by type
        tap(list, "朝阳公园旁 精装新房三居");
        assertEquals("1", next(HouseDetailActivity.class).getStringExtra("id"));
        home.findViewById(R.id.long_rent).performClick();
        Harness.waitFor(() -> titles(list).contains("中关村 整租一居"));
        assertFalse(titles(list).contains("朝阳公园旁 精装新房三居"));
        tap(list, "中关村 整租一居");
        assertEquals("5", next(RentHouseDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void recommendedListPagesRefreshesAndToastsWhenEmpty() throws Exception {
        suzhou();
        SplashActivity.city = "苏州";
        Harness.signIn("13600000012");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomePageFragment fragment = fragment(main, HomePageFragment.class);
        View home = fragment.getView();
        RecyclerView list = home.findViewById(R.id.for_recommend);
        Harness.waitFor(() -> titles(list).size() == 10);
        assertEquals("苏州新房12", titles(list).get(0));
        assertEquals("苏州新房03", titles(list).get(9));

        ViewGroup more = home.findViewById(R.id.for_recommend_refresh);
        more.getChildAt(0).scrollTo(0, 10000);
        drag(more, -600);
        Harness.waitFor(() -> titles(list).size() == 12);
        assertEquals(Arrays.asList("苏州新房02", "苏州新房01"), titles(list).subList(10, 12));

        more.getChildAt(0).scrollTo(0, 0);
        SwipeRefreshLayout pull = home.findViewById(R.id.homepage_refresh);
        drag(pull, 600);
        assertTrue(pull.isRefreshing());
        // the spinner calls onRefresh at the end of an animation that runs only as it is drawn; nothing draws here
        fragment.onRefresh();
        Harness.waitFor(() -> titles(list).size() == 10 && !pull.isRefreshing());

        home.findViewById(R.id.short_rent).performClick();
        Harness.waitForToast("当前城市暂无房源");
        Harness.waitFor(() -> titles(list).isEmpty());
    }

    @Test
    public void aPickedCityReloadsHomeAndFindHouse() throws Exception {
        Harness.signIn("13600000013");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.jiankangweihu_layout));
        click(main.findViewById(R.id.yunxingyi_layout));
        FindHouseFragment find = fragment(main, FindHouseFragment.class);
        Harness.waitFor(() -> find.cityAreaAdapter.getData().size() == 6);
        View home = fragment(main, HomePageFragment.class).getView();

        home.findViewById(R.id.homepage_city).performClick();
        CityPickerActivity picker = Harness.follow(CityPickerActivity.class);
        ListView cities = picker.findViewById(R.id.city_list);
        cities.performItemClick(cities.getChildAt(1), 1, 1);
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        RecyclerView list = home.findViewById(R.id.for_recommend);
        Harness.waitFor(() -> titles(list).contains("陆家嘴 江景新房"));
        assertFalse(titles(list).contains("朝阳公园旁 精装新房三居"));
        assertEquals("上海", ((TextView) home.findViewById(R.id.homepage_city)).getText().toString());
        assertEquals("上海", HomePageFragment.city);
        Harness.waitFor(() -> find.cityAreaAdapter.getData().size() == 4);
        assertEquals("浦东新区", find.cityAreaAdapter.getData().get(0).getName());
    }
}
