/*
 * Drives the messages screen, opened from the mine tab, and checks the results against the
 * server's store. open signs a user in and posts feedback through the API, which gives the user
 * extra messages. It then opens the screen and waits for the first page. The first test pages past
 * ten rows, swipes a row to show its delete button, confirms the delete and counts the store's
 * messages. The second test points the API host at a dead port before confirming, so the delete
 * fails and the row stays.
 */
package com.cs.fangchuanchuan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

import static com.cs.fangchuanchuan.Harness.drag;
import static com.cs.fangchuanchuan.Harness.tap;
import static org.junit.Assert.assertEquals;

/** Messages, from the mine tab: the user's messages by pages of 10; swipe a row, confirm, delete. */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailActivityTest {
    /**
     * The server-side store, read back to count what a delete removed.
     */
    private Store store;
    private MessageDetailActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        store = Harness.server().store;
        SplashActivity.city = "北京";
    }

    /** A user with a welcome message and one per feedback sent, on the messages screen. */
    private Store.User open(String mobile, int feedback) throws Exception {
        Store.User user = Harness.signIn(mobile);
        // Each feedback call blocks on first() until the server replies, so every message exists
        // before the screen loads. With 11 feedbacks the user has 12 messages, the welcome one
        // included.
        for (int i = 0; i < feedback; i++)
            CommonAclient.getApiService(null, false).feedback(SharedPreferencesManager.getToken(), "意见" + i, "").toBlocking().first();
        Harness.mine().findViewById(R.id.message).performClick();
        screen = Harness.follow(MessageDetailActivity.class);
        list = screen.findViewById(R.id.message_detail_list);
        // The wait ends once the first page is in, not after every page.
        Harness.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return user;
    }

    private String title(int row) {
        return Harness.text(list.findViewHolderForAdapterPosition(row).itemView, R.id.message_title);
    }

    @Test
    public void pagesThroughTheMessagesAndDeletesOneAfterASwipe() throws Exception {
        Store.User user = open("13200000201", 11);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("意见反馈", title(0));
        View refresh = screen.findViewById(R.id.message_detail_refresh);
        // Drags until the list can no longer scroll down, at most 20 times. The extra drag at the
        // bottom then has to bring in page two: 12 messages give 10 rows, then 2.
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) drag(refresh, 0, -300);
        drag(refresh, 0, -300);
        Harness.waitFor(() -> list.getAdapter().getItemCount() == 12);
        // title() needs a bound view holder, so row 11 is scrolled to and laid out first. The
        // welcome message comes last, after the feedback rows.
        list.scrollToPosition(11);
        Harness.run(50);
        assertEquals("欢迎注册", title(11));

        // Takes whichever row sits at the list's centre, not a fixed position.
        View row = list.findChildViewUnder(list.getWidth() / 2f, list.getHeight() / 2f);
        drag(list, -200, 0);
        // A full swipe leaves the row scrolled by exactly the delete button's width.
        assertEquals(row.findViewById(R.id.tv_delete).getWidth(), row.getScrollX());
        row.findViewById(R.id.tv_delete).performClick();
        tap("确定");
        Harness.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // 12 messages minus the deleted one.
        assertEquals(11, store.messages.stream().filter(m -> m.uid == user.id).count());
    }

    @Test
    public void aFailedDeleteSaysSoAndKeepsTheRow() throws Exception {
        open("13200000202", 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        // Set after the delete tap but before the confirm, so only the delete request goes to the
        // unreachable port.
        System.setProperty("api.host", "http://127.0.0.1:1/");
        try {
            tap("确定");
            Harness.waitForToast("删除失败");
        } finally {
            // In finally, so it runs even when the toast wait fails.
            Harness.server();
        }
        // The user's only message, the welcome one, is still listed.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
