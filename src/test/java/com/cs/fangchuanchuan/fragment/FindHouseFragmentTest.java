/*
 * Tests the find-house tab against the twelve-house Suzhou data. setUp sets the city, signs in,
 * opens the tab and waits for the first page of ten. open taps a filter header and returns the
 * popup it shows. confirm presses the popup's confirm button, checks the popup closed, then waits
 * for the list titles to equal the given titles exactly and in order. refused presses confirm and
 * expects a toast with the popup left open. Together they cover the area, price, more, house-shape
 * and sort filters.
 */
package com.cs.fangchuanchuan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.activity.SplashActivity;
import com.cs.fangchuanchuan.adapter.MoreFilterAdapter;
import com.donkingliang.labels.LabelsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static com.cs.fangchuanchuan.Harness.click;
import static com.cs.fangchuanchuan.Harness.drag;
import static com.cs.fangchuanchuan.Harness.find;
import static com.cs.fangchuanchuan.Harness.tap;
import static com.cs.fangchuanchuan.Harness.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The find-house tab over the twelve houses of Harness.suzhou. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class FindHouseFragmentTest {
    private View tab;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Harness.suzhou();
        // The city is set before the tab is created, so its first request and its area list are
        // for 苏州.
        SplashActivity.city = "苏州";
        Harness.signIn("13600000021");
        tab = Harness.tab(Harness.main(R.id.jiankangweihu_layout)).getView();
        list = tab.findViewById(R.id.find_house_list);
        // Twelve houses but one page of ten, so setUp waits for exactly ten rows before any test
        // starts.
        Harness.waitFor(() -> titles(list).size() == 10);
    }

    private PopupWindow open(int filter) throws Exception {
        click(tab.findViewById(filter));
        // The popup is read back as the latest one the application showed, which is the one the
        // header click just opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop;
    }

    private void confirm(PopupWindow pop, String... titles) throws Exception {
        pop.getContentView().findViewById(R.id.comfire).performClick();
        assertFalse(pop.isShowing());
        // Called with no titles, confirm waits for an empty title list, as after the 6万以上 price
        // preset.
        Harness.waitFor(() -> titles(list).equals(Arrays.asList(titles)));
    }

    private static void refused(PopupWindow pop, String toast) throws Exception {
        pop.getContentView().findViewById(R.id.comfire).performClick();
        Harness.waitForToast(toast);
        assertTrue(pop.isShowing());
    }

    @Test
    public void listsTheCitysHousesByAreaAndPage() throws Exception {
        // Newest first: page one runs from 苏州新房12 down to 03. Dragging up loads page two, so 02
        // and 01 land at positions 10 and 11.
        assertEquals("苏州新房12", titles(list).get(0));
        drag(tab.findViewById(R.id.find_house_refresh), 0, -600);
        Harness.waitFor(() -> titles(list).size() == 12);
        assertEquals(Arrays.asList("苏州新房02", "苏州新房01"), titles(list).subList(10, 12));

        PopupWindow area = open(R.id.area);
        View areas = area.getContentView().findViewById(R.id.recyleview);
        assertNotNull(find(areas, "工业园区"));
        // Confirming with no area picked is refused with a toast; picking 姑苏区 then narrows the
        // list to houses 04 to 01.
        refused(area, "请选择区域");
        tap(areas, "姑苏区");
        confirm(area, "苏州新房04", "苏州新房03", "苏州新房02", "苏州新房01");
    }

    @Test
    public void priceTakesAPresetOrATypedRangeAndRefusesMinNotBelowMax() throws Exception {
        PopupWindow price = open(R.id.price);
        EditText low = price.getContentView().findViewById(R.id.lowest_price);
        EditText high = price.getContentView().findViewById(R.id.highest_price);
        refused(price, "请选择价格");
        low.setText("30000");
        high.setText("30000");
        // Equal low and high prices (30000 and 30000) are refused with the same toast as low above
        // high, and both fields are cleared.
        refused(price, "最低价格不能大于最高价格");
        assertEquals("", low.getText().toString());
        assertEquals("", high.getText().toString());
        low.setText("30000");
        high.setText("34000");
        // The typed range 30000 to 34000 keeps houses 08, 07 and 06.
        confirm(price, "苏州新房08", "苏州新房07", "苏州新房06");

        price = open(R.id.price);
        // The preset "2万/㎡以下" keeps only 02 and 01, while "6万/㎡以上" matches nothing and the list
        // shows its 暂无房源 row.
        tap(price.getContentView(), "2万/㎡以下");
        confirm(price, "苏州新房02", "苏州新房01");

        price = open(R.id.price);
        tap(price.getContentView(), "6万/㎡以上");
        confirm(price);
        assertNotNull(find(list, "暂无房源"));
    }

    @Test
    public void moreHouseTypeAndSortNarrowAndOrder() throws Exception {
        PopupWindow more = open(R.id.more);
        tap(more.getContentView(), "90-140㎡");
        tap(more.getContentView(), "南北");
        tap(more.getContentView(), "精装");
        // The three labels from different groups all apply at once and leave only 苏州新房06.
        confirm(more, "苏州新房06");
        more = open(R.id.more);
        // reset clears the earlier picks. "南" alone then gives six houses headed by 11; only the
        // count and the first title are checked.
        click(more.getContentView().findViewById(R.id.reset));
        tap(more.getContentView(), "南");
        more.getContentView().findViewById(R.id.comfire).performClick();
        Harness.waitFor(() -> titles(list).size() == 6 && titles(list).get(0).equals("苏州新房11"));

        PopupWindow shape = open(R.id.house_shape);
        // The house-shape popup refuses an empty pick; "2室" then gives 07 followed by 01.
        refused(shape, "请选择户型");
        tap(shape.getContentView(), "2室");
        confirm(shape, "苏州新房07", "苏州新房01");

        PopupWindow sort = open(R.id.sort);
        tap(sort.getContentView(), "总价(从低到高)");
        // A sort option applies on tap and closes the popup without a confirm; ascending total
        // price turns 07, 01 into 01, 07.
        assertFalse(sort.isShowing());
        Harness.waitFor(() -> titles(list).equals(Arrays.asList("苏州新房01", "苏州新房07")));
    }

    @Test
    public void moreKeepsOneLabelsViewARowAndDropsAnUnpickedGroup() throws Exception {
        PopupWindow more = open(R.id.more);
        click(more.getContentView().findViewById(R.id.reset));
        RecyclerView rows = more.getContentView().findViewById(R.id.recyleview);
        List<LabelsView> views = ((MoreFilterAdapter) rows.getAdapter()).getLabelsViews();
        assertEquals(3, views.size());
        // The adapter keeps one LabelsView per row, three rows in all, and each is the very view
        // laid out in that row's holder.
        for (int i = 0; i < 3; i++) assertSame(rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.house_label), views.get(i));
        tap(more.getContentView(), "精装");
        // With only 精装 picked, the groups with no pick add no condition, leaving houses 12, 09, 06
        // and 03.
        confirm(more, "苏州新房12", "苏州新房09", "苏州新房06", "苏州新房03");
        more = open(R.id.more);
        // Tapping 精装 again unpicks it; confirming with nothing picked brings back the full first
        // page of ten.
        tap(more.getContentView(), "精装");
        more.getContentView().findViewById(R.id.comfire).performClick();
        Harness.waitFor(() -> titles(list).size() == 10);
    }
}
