/*
 * Drives the feedback history screen end to end against the test server's store. Two feedback
 * entries are posted straight through the API service, and then the screen is opened from the help
 * list. The test checks the rows, the image grid and the image viewer. The delete and clear
 * actions are checked both on screen and in store.feedback. The newer entry is expected at adapter
 * position 0, so the list is shown newest first.
 */
package com.cs.fangchuanchuan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.Store;

import static com.cs.fangchuanchuan.Harness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Feedback history, from the help list: the user's feedback with its images; delete one; clear all. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackHistoryActivityTest {

    @Test
    public void showsTheFeedbackAndItsImagesThenDeletesOneAndClearsAll() throws Exception {
        Store store = Harness.server().store;
        Store.User user = Harness.signIn("13200000501");
        String url = Harness.server().url(), images = url + "images/house1.png," + url + "images/house2.png";
        // This entry is posted first and has no images, so "旧的" is the older entry and is expected
        // at position 1.
        CommonAclient.getApiService(null, false).feedback(SharedPreferencesManager.getToken(), "旧的", "").toBlocking().first();
        CommonAclient.getApiService(null, false).feedback(SharedPreferencesManager.getToken(), "新的", images).toBlocking().first();
        Robolectric.buildActivity(HelpListActivity.class).setup().get().findViewById(R.id.feedback_history).performClick();
        FeedbackHistoryActivity screen = Harness.follow(FeedbackHistoryActivity.class);
        RecyclerView list = screen.findViewById(R.id.friend_list);
        // The test waits for a holder at position 1 as well as a count of 2, so both rows are laid
        // out before row 1's delete button is clicked.
        Harness.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        ViewGroup first = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("新的", Harness.text(first, R.id.feedback_content));
        ViewGroup grid = first.findViewById(R.id.nine_grid_view);
        assertEquals(2, grid.getChildCount());
        // The second tile should open the viewer at index 1, which is why the indicator reads
        // "2/2".
        grid.getChildAt(1).performClick();
        ImagePagerActivity pager = Harness.follow(ImagePagerActivity.class);
        assertEquals(Arrays.asList(images.split(",")), pager.urls);
        assertEquals("2/2", Harness.text(pager, R.id.image_indicator));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_feedback).performClick();
        tap("确定");
        Harness.waitForToast("删除成功");
        Harness.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Only this user's rows are counted, so feedback left in the shared store by other tests
        // cannot change the result.
        assertEquals(1, store.feedback.stream().filter(f -> f.uid == user.id).count());

        tap(screen.findViewById(R.id.friend_list_titleBar), "清空");
        tap("确定");
        Harness.waitForToast("已清空");
        // Clearing is checked on the adapter's data rather than on child views, because the list
        // may still show an empty-state row.
        Harness.waitFor(() -> screen.adapter.getData().isEmpty());
        assertTrue(store.feedback.stream().noneMatch(f -> f.uid == user.id));
    }
}
