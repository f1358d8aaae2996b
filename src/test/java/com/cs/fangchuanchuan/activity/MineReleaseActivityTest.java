/*
 * Checks the my-releases screen against houses written straight into the server store. One house
 * belongs to another user and eleven to the signed-in owner, with ages that make house 11 the
 * newest. The list shows ten rows first, and a pull at the bottom adds the eleventh. A delete asks
 * for confirmation: cancel keeps the house in the store and confirm removes it. A house removed
 * from the store behind the screen gives a not-found toast instead. With no listings, the empty
 * view's button leads to ReleaseActivity.
 */
package com.cs.fangchuanchuan.activity;

import android.support.v7.widget.RecyclerView;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

import static com.cs.fangchuanchuan.Harness.find;
import static com.cs.fangchuanchuan.Harness.row;
import static com.cs.fangchuanchuan.Harness.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** My releases: my listings ten a page, and deleting one of mine after its confirm. */
@RunWith(RobolectricTestRunner.class)
public class MineReleaseActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
    }

    /**
     * Fields go to Harness.house as key/value pairs: type 3, price 3000, ifpub 1, with the given
     * title and age.
     */
    private static Store.House house(Store.User owner, String title, long age) throws Exception {
        return Harness.house(owner, age, "title", title, "type", "3", "price", "3000", "ifpub", "1");
    }

    @Test
    public void pagesMyListingsAndDeletesOneAfterItsConfirm() throws Exception {
        Store.User me = Harness.signIn("13400000041");
        house(Harness.signIn("13400000042"), "别人的房源", 0);
        Store.House newest = null, next = null;
        for (int i = 1; i <= 11; i++) {
            next = newest;
            // The age is (12 - i) minutes: house 1 is 11 minutes old and house 11 one minute old,
            // so house 11 is listed first. next trails newest by one and ends as house 10.
            newest = house(me, "我的房源" + i, (12 - i) * 60000L);
        }
        // Signing in the other owner replaced the session, so the owner signs in again before the
        // screen opens.
        Harness.signIn("13400000041");
        MineReleaseActivity a = Robolectric.buildActivity(MineReleaseActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.mine_release);
        // Ten rows: the other user's house is left out, and the eleventh is on page two.
        Harness.waitFor(() -> list.getAdapter().getItemCount() == 10);
        row(list, "我的房源11");
        list.scrollToPosition(9);
        Harness.run(20);
        // The drag at the list's bottom has to load the second page, with the oldest house.
        Harness.drag(a.findViewById(R.id.mine_release_refresh), 0, -300);
        Harness.waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        row(list, "我的房源1");

        list.scrollToPosition(0);
        row(list, "我的房源11").findViewById(R.id.delete).performClick();
        tap("取消");
        assertNotNull(Harness.server().store.house(String.valueOf(newest.id)));
        row(list, "我的房源11").findViewById(R.id.delete).performClick();
        tap("确定");
        Harness.waitForToast("删除成功");
        assertNull(Harness.server().store.house(String.valueOf(newest.id)));
        Harness.waitFor(() -> list.getAdapter().getItemCount() == 10 && find(list, "我的房源11") == null);

        // Removed from the store only, so the row stays on screen and its delete reaches a house
        // the server no longer has.
        Harness.server().store.houses.remove(next);
        row(list, "我的房源10").findViewById(R.id.delete).performClick();
        tap("确定");
        Harness.waitForToast("房源不存在");
    }

    @Test
    public void withNoListingsTheEmptyViewOpensThePublishGate() throws Exception {
        Harness.signIn("13400000043");
        MineReleaseActivity a = Robolectric.buildActivity(MineReleaseActivity.class).setup().get();
        tap(a.findViewById(R.id.mine_release), "去发布");
        Harness.follow(ReleaseActivity.class);
    }
}
