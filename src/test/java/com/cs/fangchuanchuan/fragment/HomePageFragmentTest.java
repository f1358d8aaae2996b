/*
 * Tests the home tab of MainActivity against the test server's seed data. It covers Beijing's
 * notices, category pager, news, must-see topics and listings, a seed cut to one news item and one
 * topic, and the Suzhou recommended list's paging, refresh and empty short-rent case. It also
 * covers a city pick that reloads both the home and find-house tabs. setUp sets
 * SplashActivity.city to 北京, which a test replaces before signing in when it needs another city.
 * Each entry is checked by the intent it starts, read through Harness.next.
 */
package com.cs.fangchuanchuan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.cs.fangchuanchuan.Harness.click;
import static com.cs.fangchuanchuan.Harness.drag;
import static com.cs.fangchuanchuan.Harness.next;
import static com.cs.fangchuanchuan.Harness.tap;
import static com.cs.fangchuanchuan.Harness.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page: its content by city and type, its entries, the recommended list and the city pick. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomePageFragmentTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
        SplashActivity.city = "北京";
    }

    @Test
    public void showsTheCitysHomeAndOpensItsEntries() throws Exception {
        Harness.signIn("13600000011");
        View home = Harness.tab(Harness.main(0)).getView();
        RecyclerView list = home.findViewById(R.id.for_recommend);
        // The page is filled from server responses, so the test waits for a known listing before
        // reading notices and topics.
        Harness.waitFor(() -> titles(list).contains("朝阳公园旁 精装新房三居"));
        assertEquals("北京", Harness.text(home, R.id.homepage_city));
        ViewFlipper notice = home.findViewById(R.id.homepage_notice);
        // The three notices are separate children of the ViewFlipper, and the first holds the
        // registration notice.
        assertEquals(3, notice.getChildCount());
        assertEquals("新用户注册即可发布房源", ((TextView) notice.getChildAt(0)).getText().toString());
        assertEquals("北京必租好房", Harness.text(home, R.id.must_see_tltle1));
        assertEquals("税费更省心", Harness.text(home, R.id.must_see_desc2));

        // ten categories: two pages of 8 and 2, one dot each
        ViewPager pages = home.findViewById(R.id.cato_viewpager);
        ViewGroup dots = home.findViewById(R.id.catogary_indicator);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        // The enabled dot marks the current page: dot 0 on page one.
        assertTrue(dots.getChildAt(0).isEnabled());
        assertFalse(dots.getChildAt(1).isEnabled());
        tap(pages, "新房");
        Intent search = next(HomepageSearchResultActivity.class);
        // A plain category such as 新房 opens search results with its type "1" and an empty search
        // text.
        assertEquals("1", search.getStringExtra("type"));
        assertEquals("", search.getStringExtra("content"));
        tap(pages, "租房须知");
        Intent text = next(CommonWebViewActivity.class);
        // A text category opens the web view in text mode and passes the HTML itself as content
        // instead of a URL.
        assertTrue(text.getBooleanExtra("isText", false));
        assertEquals("<p>签约前请核对房东身份证与房产证。</p>", text.getStringExtra("content"));
        pages.setCurrentItem(1);
        // After moving to page two, the looper is run so the page-change listener can swap which
        // dot is enabled.
        Harness.run(20);
        assertFalse(dots.getChildAt(0).isEnabled());
        assertTrue(dots.getChildAt(1).isEnabled());
        tap(pages, "卖家入口");
        // The seller entry opens the server's own "h5/seller" page.
        assertEquals(Harness.server().url() + "h5/seller", next(CommonWebViewActivity.class).getStringExtra("url"));

        // the three news, the two must-see topics, release and search
        String[] news = {"2024年北京购房政策解读", "租房避坑指南", "二手房交易税费一览"};
        int[] images = {R.id.home_iv1, R.id.home_iv2, R.id.home_iv3};
        for (int i = 0; i < 3; i++) {
            click(home.findViewById(images[i]));
            HighQualityNewsActivity article = Harness.follow(HighQualityNewsActivity.class);
            TextView title = article.findViewById(R.id.news_title);
            // news[i] is copied into a local first because the lambda can only capture an
            // effectively final value and i changes on each pass.
            String expected = news[i];
            Harness.waitFor(() -> title.getText().toString().equals(expected));
        }
        click(home.findViewById(R.id.must_see_house_one));
        // The two topic blocks open MustSeeHouseActivity with ids 1 and 2, matching their order on
        // the page.
        assertEquals(1, next(MustSeeHouseActivity.class).getIntExtra("id", 0));
        click(home.findViewById(R.id.must_see_house_two));
        assertEquals(2, next(MustSeeHouseActivity.class).getIntExtra("id", 0));
        click(home.findViewById(R.id.homepage_release));
        next(ReleaseActivity.class);
        click(home.findViewById(R.id.nearby_search_title));
        next(HomepageSearchActivity.class);

        // a listing opens its detail screen by type
        tap(list, "朝阳公园旁 精装新房三居");
        // A new-house row opens HouseDetailActivity with id "1". After switching to long rent, the
        // rental row opens RentHouseDetailActivity with id "5".
        assertEquals("1", next(HouseDetailActivity.class).getStringExtra("id"));
        home.findViewById(R.id.long_rent).performClick();
        Harness.waitFor(() -> titles(list).contains("中关村 整租一居"));
        assertFalse(titles(list).contains("朝阳公园旁 精装新房三居"));
        tap(list, "中关村 整租一居");
        assertEquals("5", next(RentHouseDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void showsTheOneNewsAndMustSeeTopicTheServerHas() throws Exception {
        JsonObject seed = Harness.server().store.seed;
        // Both seed arrays are swapped for one-element copies, so the page gets one news item and
        // one topic instead of three and two.
        JsonArray news = seed.getAsJsonArray("information"), topics = seed.getAsJsonArray("musthouse"), one = new JsonArray(), first = new JsonArray();
        one.add(news.get(0));
        first.add(topics.get(0));
        seed.add("information", one);
        seed.add("musthouse", first);
        try {
            Harness.signIn("13600000014");
            View home = Harness.tab(Harness.main(0)).getView();
            RecyclerView list = home.findViewById(R.id.for_recommend);
            Harness.waitFor(() -> titles(list).contains("朝阳公园旁 精装新房三居"));
            // With a single topic, the first topic's title still shows and the list still loads.
            assertEquals("北京必租好房", Harness.text(home, R.id.must_see_tltle1));
        } finally {
            // The seed is shared server state, so the original arrays are put back in finally even
            // when an assertion fails.
            seed.add("information", news);
            seed.add("musthouse", topics);
        }
    }

    @Test
    public void recommendedListPagesRefreshesAndToastsWhenEmpty() throws Exception {
        // Suzhou has twelve houses, so the recommended list shows ten, 12 down to 03, on the first
        // page.
        Harness.suzhou();
        SplashActivity.city = "苏州";
        Harness.signIn("13600000012");
        HomePageFragment fragment = (HomePageFragment) Harness.tab(Harness.main(0));
        View home = fragment.getView();
        RecyclerView list = home.findViewById(R.id.for_recommend);
        Harness.waitFor(() -> titles(list).size() == 10);
        assertEquals("苏州新房12", titles(list).get(0));
        assertEquals("苏州新房03", titles(list).get(9));

        ViewGroup more = home.findViewById(R.id.for_recommend_refresh);
        // The inner child is scrolled to its end first, so the upward drag acts as load-more and
        // brings in 02 and 01.
        more.getChildAt(0).scrollTo(0, 10000);
        drag(more, 0, -600);
        Harness.waitFor(() -> titles(list).size() == 12);
        assertEquals(Arrays.asList("苏州新房02", "苏州新房01"), titles(list).subList(10, 12));

        // Scrolled back to the top so the downward drag reaches the outer SwipeRefreshLayout.
        more.getChildAt(0).scrollTo(0, 0);
        SwipeRefreshLayout pull = home.findViewById(R.id.homepage_refresh);
        drag(pull, 0, 600);
        assertTrue(pull.isRefreshing());
        // the spinner calls onRefresh at the end of an animation that runs only as it is drawn; nothing draws here
        fragment.onRefresh();
        // Refreshing goes back to page one, ten rows, and stops the spinner.
        Harness.waitFor(() -> titles(list).size() == 10 && !pull.isRefreshing());

        home.findViewById(R.id.short_rent).performClick();
        // Suzhou has no short rentals: the tab toasts and empties the list.
        Harness.waitForToast("当前城市暂无房源");
        Harness.waitFor(() -> titles(list).isEmpty());
    }

    @Test
    public void aPickedCityReloadsHomeAndFindHouse() throws Exception {
        Harness.signIn("13600000013");
        // MainActivity starts on the find-house tab so that fragment is created and loads
        // Beijing's six areas before home is shown.
        MainActivity main = Harness.main(R.id.jiankangweihu_layout);
        FindHouseFragment find = (FindHouseFragment) Harness.tab(main);
        click(main.findViewById(R.id.yunxingyi_layout));
        Harness.waitFor(() -> find.cityAreaAdapter.getData().size() == 6);
        View home = Harness.tab(main).getView();

        home.findViewById(R.id.homepage_city).performClick();
        CityPickerActivity picker = Harness.follow(CityPickerActivity.class);
        ListView cities = picker.findViewById(R.id.city_list);
        // The row at position 1 is 上海, as the assertions below show; picking it finishes the
        // picker.
        cities.performItemClick(cities.getChildAt(1), 1, 1);
        assertTrue(picker.isFinishing());
        // The picker's result is handed to MainActivity by hand, because the test has to deliver
        // the finished activity's result itself.
        shadowOf(main).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        RecyclerView list = home.findViewById(R.id.for_recommend);
        Harness.waitFor(() -> titles(list).contains("陆家嘴 江景新房"));
        assertFalse(titles(list).contains("朝阳公园旁 精装新房三居"));
        assertEquals("上海", Harness.text(home, R.id.homepage_city));
        // The pick updates HomePageFragment's static city and also reloads the find-house areas,
        // four for Shanghai, with 浦东新区 first.
        assertEquals("上海", HomePageFragment.city);
        Harness.waitFor(() -> find.cityAreaAdapter.getData().size() == 4);
        assertEquals("浦东新区", find.cityAreaAdapter.getData().get(0).getName());
    }
}
