/*
 * Opens MustSeeHouseActivity with a topic id as an int extra and checks what it loads. Topic 1
 * lists rentals, and a row opens RentHouseDetailActivity. Topic 2 lists sale houses, and a row
 * opens HouseDetailActivity. Either way the house id goes out as a string extra. The assertFalse
 * checks show that the topic's rule leaves out store houses that do not match. An id with no topic
 * gives a toast.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.cs.fangchuanchuan.Harness.find;
import static com.cs.fangchuanchuan.Harness.next;
import static com.cs.fangchuanchuan.Harness.tap;
import static com.cs.fangchuanchuan.Harness.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A must-see topic: its title, subtitle, HTML and the houses its rule picks; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MustSeeHouseActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
    }

    private static MustSeeHouseActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MustSeeHouseActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(MustSeeHouseActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTopicAndItsHouses() throws Exception {
        MustSeeHouseActivity topic = open(1);
        RecyclerView list = topic.findViewById(R.id.must_see_house);
        // The load is asynchronous: the test waits for one expected row, then runs the other
        // checks on the loaded list.
        Harness.waitFor(() -> titles(list).contains("中关村 整租一居"));
        assertTrue(titles(list).contains("丰台 合租主卧"));
        assertFalse(titles(list).contains("望京南北通透三居"));
        assertFalse(titles(list).contains("静安寺 精装一居"));
        assertNotNull(find(topic.findViewById(R.id.must_see_titleBar), "北京必租好房"));
        assertEquals("精选长租房源", Harness.text(topic, R.id.must_see_house_title));
        WebView content = topic.findViewById(R.id.must_see_house_content);
        // The HTML goes in through loadDataWithBaseURL, read back from the WebView shadow. The
        // check only requires the paragraph to be contained, not the whole data.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("<p>通勤便利、拎包入住的长租好房。</p>"));
        assertNotNull(find(list, "5500"));

        tap(list, "中关村 整租一居");
        // The int topic id goes in, and the house id comes out as the string "5".
        assertEquals("5", next(RentHouseDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void aSaleTopicOpensTheSaleDetailAndAnUnknownOneToasts() throws Exception {
        MustSeeHouseActivity topic = open(2);
        RecyclerView list = topic.findViewById(R.id.must_see_house);
        Harness.waitFor(() -> titles(list).contains("徐家汇 老洋房两居"));
        assertFalse(titles(list).contains("西湖边 三居室"));
        tap(list, "东城胡同 满五唯一两居");
        assertEquals("4", next(HouseDetailActivity.class).getStringExtra("id"));

        // A new activity with id 99: only the toast is checked.
        open(99);
        Harness.waitForToast("不存在");
    }
}
