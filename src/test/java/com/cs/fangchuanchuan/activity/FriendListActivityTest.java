/*
 * Checks the team screen reached from the mine tab. One test seeds an invited friend with a paid
 * order of 30 and also an uninvited user. It then checks the counts, the earnings, the friend's
 * row and the invite screen's summary. The other test checks the empty state and that every
 * pull-to-refresh reloads the count. Seeding is done while holding the store's lock.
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

import static com.cs.fangchuanchuan.Harness.text;
import static org.junit.Assert.assertEquals;

/** The team list: my invited friends with what they paid and what I earned, and the empty state. */
@RunWith(RobolectricTestRunner.class)
public class FriendListActivityTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Harness.server().store;
    }

    @Test
    public void listsMyFriendsWithTheirPaymentsAndInvitesMore() throws Exception {
        Store.User user = Harness.signIn("13300001501");
        // Holding the store's lock keeps the seeding from interleaving with other users of the
        // store; the null check makes the seeding happen only once against the same store.
        synchronized (store) {
            if (store.user("13300001502") == null) {
                Store.User friend = store.addUser("13300001502");
                friend.inviter = user.id;
                Store.Order order = new Store.Order();
                // The order id comes from the store's own counter, so it cannot collide with
                // existing orders.
                order.id = ++store.seq;
                order.uid = friend.id;
                order.days = 30;
                order.title = "月度会员";
                order.amount = 30;
                store.orders.add(order);
                // Paying the friend's order is what earns the inviter a reward; the assertions
                // expect 3 from the 30 paid, one tenth.
                store.pay(order);
                // 13300001503 has no inviter, so it must appear neither in the list nor in the
                // count, which stays at "1人".
                store.addUser("13300001503");
            }
        }
        Harness.mine().findViewById(R.id.my_team).performClick();
        FriendListActivity team = Harness.follow(FriendListActivity.class);
        RecyclerView list = team.findViewById(R.id.friend_list);
        // One child row means the single invited friend.
        Harness.waitFor(() -> list.getChildCount() == 1);

        assertEquals("1人", text(team, R.id.invite_friend_num));
        assertEquals("3元", text(team, R.id.income_money));
        assertEquals("3元", text(team, R.id.canuse_money));
        assertEquals("用户1502", text(list.getChildAt(0), R.id.friend_name));
        assertEquals("30元", text(list.getChildAt(0), R.id.friend_money));
        assertEquals("3元", text(list.getChildAt(0), R.id.friend_coin));

        team.findViewById(R.id.invite_friend).performClick();
        InviteFriendActivity invite = Harness.follow(InviteFriendActivity.class);
        // The invite screen must report the same count and total as the team screen.
        assertEquals("已邀请1人\n获得累计收益3金币", text(invite, R.id.invite_number_coin));
    }

    @Test
    public void withNoFriendsShowsTheEmptyStateAndEachPullReloads() throws Exception {
        Store.User user = Harness.signIn("13300001504");
        FriendListActivity team = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        RecyclerView list = team.findViewById(R.id.friend_list);
        Harness.waitFor(() -> list.getChildCount() == 1);
        // With no friends, the list's single child is the empty-state row.
        assertEquals("这里空空的", text(list.getChildAt(0), R.id.empty_view_text));
        assertEquals("0人", text(team, R.id.invite_friend_num));
        assertEquals("0元", text(team, R.id.canuse_money));

        // Each pull reloads, the second too once the first has finished.
        for (String friend : new String[]{"13300001505", "13300001506"}) {
            synchronized (store) {
                store.addUser(friend).inviter = user.id;
            }
            // The first pass adds ...505 and expects "1人"; the second adds ...506 and expects
            // "2人".
            String count = friend.endsWith("5") ? "1人" : "2人";
            // A 300-pixel downward drag on the refresh layout triggers the pull.
            Harness.drag(team.findViewById(R.id.friend_list_refresh), 0, 300);
            Harness.waitFor(() -> text(team, R.id.invite_friend_num).equals(count));
        }
    }
}
