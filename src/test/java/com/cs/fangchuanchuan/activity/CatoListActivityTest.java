/*
 * Builds CatoListActivity directly from an Intent carrying catoId and catoTitle, without
 * navigating to it. It clicks the five filter headers in turn, asserting that each opens a showing
 * popup and dismissing it before the next. It then inspects the sort popup, the last one opened,
 * for its six options.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

import static com.cs.fangchuanchuan.Harness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The category list: nothing opens it; by Intent it shows its five filter popups. */
@RunWith(RobolectricTestRunner.class)
public class CatoListActivityTest {

    @Test
    public void opensByIntentAndShowsItsFilterPopups() throws Exception {
        // Starts the test server, even though the screen is built without navigating to it.
        Harness.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatoListActivity.class)
                .putExtra("catoId", 3).putExtra("catoTitle", "长租");
        CatoListActivity screen = Robolectric.buildActivity(CatoListActivity.class, intent).setup().get();

        // Each popup is dismissed before the next click, so getLatestPopupWindow always refers to
        // the one just opened.
        for (int id : new int[]{R.id.area, R.id.price, R.id.house_shape, R.id.more, R.id.sort}) {
            click(screen.findViewById(id));
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(pop.isShowing());
            pop.dismiss();
        }
        // R.id.sort is clicked last, so the latest popup is the sort one; dismissing it does not
        // stop its content view from being read.
        RecyclerView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyleview);
        // Six sort options are expected: default first, unit price ascending at index 5.
        assertEquals(6, sorts.getChildCount());
        assertEquals("默认排序", Harness.text(sorts.getChildAt(0), R.id.sort_title));
        assertEquals("单价(从低到高)", Harness.text(sorts.getChildAt(5), R.id.sort_title));
    }
}
