/*
 * Checks search in two parts. The search screen part covers the empty-input refusal, trimming of
 * the keyword, and the history kept in the "fangchuanchuan_search" preferences. It also covers
 * deleting one history entry or all of them, and the hot words the server counted. The result
 * screen part covers the more, sort, house-type and price filters and paging, using the Suzhou
 * houses set up by Harness.suzhou. Each filter popup is opened with a click and taken as the
 * application's latest popup window. Every test runs in a window 4000dp tall.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.fragment.HomePageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.cs.fangchuanchuan.Harness.click;
import static com.cs.fangchuanchuan.Harness.drag;
import static com.cs.fangchuanchuan.Harness.find;
import static com.cs.fangchuanchuan.Harness.tap;
import static com.cs.fangchuanchuan.Harness.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Search: hot words, the history, and the results with the find-house filters (the houses of Harness.suzhou). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class HomepageSearchActivityTest {
    /**
     * The preferences file that holds the history as one string, newest first, with a comma after
     * each entry.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Harness.suzhou();
        // The city is set to 苏州 so searches run in the city of the seeded houses.
        HomePageFragment.city = "苏州";
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fangchuanchuan_search", Context.MODE_PRIVATE);
    }

    @Test
    public void searchesSavesHistoryAndShowsHotWords() throws Exception {
        ActivityController<HomepageSearchActivity> controller = Robolectric.buildActivity(HomepageSearchActivity.class).setup();
        HomepageSearchActivity search = controller.get();
        search.findViewById(R.id.search_btn).performClick();
        Harness.waitForToast("请输入搜索内容");
        ((EditText) search.findViewById(R.id.search_input)).setText(" 苏州新房 ");
        search.findViewById(R.id.search_btn).performClick();
        HomepageSearchResultActivity results = Harness.follow(HomepageSearchResultActivity.class);
        assertEquals("苏州新房", results.getIntent().getStringExtra("content"));
        RecyclerView list = results.findViewById(R.id.find_house_list);
        // The first page holds ten results, with 苏州新房12 first.
        Harness.waitFor(() -> titles(list).size() == 10);
        assertEquals("苏州新房12", titles(list).get(0));

        // a new keyword typed on the results screen: the list follows, the history keeps both
        EditText input = results.findViewById(R.id.search_result_input);
        input.setText("");
        results.findViewById(R.id.search_result_search).performClick();
        Harness.waitForToast("请输入搜索内容");
        input.setText("姑苏");
        // Pending work runs briefly after typing, before the search is tapped.
        Harness.run(10);
        results.findViewById(R.id.search_result_search).performClick();
        // 姑苏 matches four houses, 01 to 04, listed highest number first.
        Harness.waitFor(() -> titles(list).equals(Arrays.asList("苏州新房04", "苏州新房03", "苏州新房02", "苏州新房01")));
        // The newer keyword comes first: "姑苏,苏州新房,".
        assertEquals("姑苏,苏州新房,", prefs.getString("history", ""));

        // Pausing and resuming the search screen makes it read the history again.
        controller.pause().resume();
        Harness.run(20);
        View history = search.findViewById(R.id.history_search);
        assertNotNull(find(history, "姑苏"));
        assertNotNull(find(history, "苏州新房"));
        // The delete button shares a parent with the entry's text, so it is found through the text
        // view's parent.
        click(((View) find(history, "姑苏").getParent()).findViewById(R.id.alive_type_del));
        assertNull(find(history, "姑苏"));
        assertEquals("苏州新房,", prefs.getString("history", ""));
        click(search.findViewById(R.id.clear_history));
        assertNull(find(history, "苏州新房"));
        assertEquals("", prefs.getString("history", ""));

        // the server counted the keywords: a new search screen shows them as hot words
        HomepageSearchActivity again = Robolectric.buildActivity(HomepageSearchActivity.class).setup().get();
        GridView hot = again.findViewById(R.id.hot_search);
        Harness.waitFor(() -> find(hot, "姑苏") != null);
        tap(hot, "苏州新房");
        // Tapping a hot word starts the results screen with that word as the "content" extra.
        assertEquals("苏州新房", Harness.next(HomepageSearchResultActivity.class).getStringExtra("content"));
    }

    @Test
    public void resultsTakeTheFiltersSortAndPages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomepageSearchResultActivity.class).putExtra("content", "苏州新房");
        HomepageSearchResultActivity results = Robolectric.buildActivity(HomepageSearchResultActivity.class, intent).setup().get();
        RecyclerView list = results.findViewById(R.id.find_house_list);
        Harness.waitFor(() -> titles(list).size() == 10);
        // An upward drag of 600 pixels loads the next page, 12 results in all, so the second page
        // holds 2.
        drag(results.findViewById(R.id.find_house_refresh), 0, -600);
        Harness.waitFor(() -> titles(list).size() == 12);

        // Together, "140㎡以上" and "南北" leave houses 12 and 10.
        PopupWindow more = open(results, R.id.more);
        tap(more.getContentView(), "140㎡以上");
        tap(more.getContentView(), "南北");
        more.getContentView().findViewById(R.id.comfire).performClick();
        Harness.waitFor(() -> titles(list).equals(Arrays.asList("苏州新房12", "苏州新房10")));

        PopupWindow sort = open(results, R.id.sort);
        tap(sort.getContentView(), "单价(从低到高)");
        // Picking a sort item closes its popup at once, while the filter popups need their confirm
        // button.
        assertFalse(sort.isShowing());
        // Sorting by unit price from low to high puts 10 before 12.
        Harness.waitFor(() -> titles(list).equals(Arrays.asList("苏州新房10", "苏州新房12")));

        // 南北 tapped again is unpicked, and confirming drops that filter
        more = open(results, R.id.more);
        tap(more.getContentView(), "南北");
        more.getContentView().findViewById(R.id.comfire).performClick();
        // Without 南北, house 11 also passes the area filter, and the list keeps the ascending sort.
        Harness.waitFor(() -> titles(list).equals(Arrays.asList("苏州新房10", "苏州新房11", "苏州新房12")));
    }

    @Test
    public void theResetsOfPriceAndHouseTypeClearTheirFilters() throws Exception {
        // The API is pointed at an address where the test expects requests to fail, so loading the
        // areas fails with "获取城市区域失败".
        System.setProperty("api.host", "http://127.0.0.1:9/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomepageSearchResultActivity.class).putExtra("content", "苏州新房");
        HomepageSearchResultActivity offline = Robolectric.buildActivity(HomepageSearchResultActivity.class, intent).setup().get();
        Harness.waitForToast("获取城市区域失败");
        PopupWindow price = open(offline, R.id.price);
        ((EditText) price.getContentView().findViewById(R.id.lowest_price)).setText("20000");
        ((EditText) price.getContentView().findViewById(R.id.highest_price)).setText("30000");
        // Resetting the price popup on a screen that loaded nothing is expected to go through
        // without error.
        price.getContentView().findViewById(R.id.reset).performClick();

        // Harness.server is called again before the second screen is built, so its requests reach
        // the test server.
        Harness.server();
        HomepageSearchResultActivity results = Robolectric.buildActivity(HomepageSearchResultActivity.class, intent).setup().get();
        RecyclerView list = results.findViewById(R.id.find_house_list);
        Harness.waitFor(() -> titles(list).size() == 10);
        PopupWindow shape = open(results, R.id.house_shape);
        tap(shape.getContentView(), "1室");
        shape.getContentView().findViewById(R.id.comfire).performClick();
        // "1室" leaves every third house: 12, 09, 06 and 03.
        Harness.waitFor(() -> titles(list).equals(Arrays.asList("苏州新房12", "苏州新房09", "苏州新房06", "苏州新房03")));
        shape = open(results, R.id.house_shape);
        // Reset clears the house-type filter, and the popup is dismissed without confirming.
        shape.getContentView().findViewById(R.id.reset).performClick();
        shape.dismiss();

        price = open(results, R.id.price);
        ((EditText) price.getContentView().findViewById(R.id.lowest_price)).setText("20000");
        ((EditText) price.getContentView().findViewById(R.id.highest_price)).setText("30000");
        price.getContentView().findViewById(R.id.comfire).performClick();
        // Only the price range from 20000 to 30000 is left in force, which gives houses 06 down to
        // 03.
        Harness.waitFor(() -> titles(list).equals(Arrays.asList("苏州新房06", "苏州新房05", "苏州新房04", "苏州新房03")));
    }

    /**
     * Clicks a filter tab and returns the popup it showed, taken as the application's latest popup
     * window.
     */
    private static PopupWindow open(HomepageSearchResultActivity screen, int filter) throws Exception {
        click(screen.findViewById(filter));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
