/*
 * Tests the mine tab. It covers the profile, the unread mark and VIP time read from membercenter,
 * the superior dialog, the screen and extras each entry opens, and entries doing nothing when the
 * profile failed to load. setUp keeps the shared store and sets SplashActivity's province and
 * city, which the tab shows as "浙江省 杭州". Store changes are made while holding the store's lock,
 * before the tab is opened, so the profile fetch already sees them.
 */
package com.cs.fangchuanchuan.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.activity.AboutUsActivity;
import com.cs.fangchuanchuan.activity.ContactUsActivity;
import com.cs.fangchuanchuan.activity.FriendListActivity;
import com.cs.fangchuanchuan.activity.HelpListActivity;
import com.cs.fangchuanchuan.activity.InviteFriendActivity;
import com.cs.fangchuanchuan.activity.MainActivity;
import com.cs.fangchuanchuan.activity.MessageDetailActivity;
import com.cs.fangchuanchuan.activity.MineReleaseActivity;
import com.cs.fangchuanchuan.activity.SettingActivity;
import com.cs.fangchuanchuan.activity.SplashActivity;
import com.cs.fangchuanchuan.bean.MyInfoBean;
import com.cs.fangchuanchuan.customview.MineSuperiorDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.Store;

import static com.cs.fangchuanchuan.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab: the unread mark, the profile from membercenter, its entries and my superior. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Harness.server().store;
        SplashActivity.province = "浙江省";
        SplashActivity.city = "杭州";
    }

    /**
     * Taps my_superior, then searches the shown dialogs for a MineSuperiorDialog that is still
     * showing and returns its name text; it returns null when none is showing.
     */
    private static String superior(MainActivity main) throws Exception {
        Harness.click(main.findViewById(R.id.my_superior));
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof MineSuperiorDialog && d.isShowing()) return ((TextView) d.findViewById(R.id.mine_superior_name)).getText().toString();
        return null;
    }

    @Test
    public void showsTheProfileUnreadMarkAndSuperior() throws Exception {
        Store.User user = Harness.signIn("13300001301");
        synchronized (store) {
            // store.user returns null for an unknown number, so the inviter is added only once
            // even if another run already created it.
            Store.User inviter = store.user("13300001300") != null ? store.user("13300001300") : store.addUser("13300001300");
            user.inviter = inviter.id;
            // A VIP end thirty days ahead shows the VIP mark and the end time in yyyy-MM-dd HH:mm.
            user.vipEnd = System.currentTimeMillis() + 30 * Store.DAY;
        }
        MainActivity main = Harness.mine();
        assertEquals(user.nickname, text(main, R.id.mine_nick));
        // The mark is visible while the user has an unread message; the next test marks them all
        // read to hide it.
        assertEquals(View.VISIBLE, main.findViewById(R.id.new_message).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.vip_state).getVisibility());
        assertEquals("会员有效期至" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(user.vipEnd)), text(main, R.id.vip_effective_time));
        assertEquals("邀请码：" + user.invitecode, text(main, R.id.mine_inivte_code));
        assertEquals("浙江省 杭州", text(main, R.id.user_city));
        // The superior is shown as the inviter's nickname over their mobile, with its middle four
        // digits starred.
        assertEquals("用户1300\n133****1300", superior(main));
    }

    @Test
    public void withNoInviterNoVipAndAllReadShowsNone() throws Exception {
        Store.User user = Harness.signIn("13300001303");
        synchronized (store) {
            store.messages.stream().filter(m -> m.uid == user.id).forEach(m -> m.read = true);
        }
        MainActivity main = Harness.mine();
        assertEquals(View.GONE, main.findViewById(R.id.new_message).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.vip_state).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.vip_effective_time).getVisibility());
        // With no inviter, the dialog reads "暂无上级" instead of a name.
        assertEquals("暂无上级", superior(main));
    }

    /**
     * Taps the entry and returns the next started intent, which Harness.next checks against the
     * expected screen.
     */
    private static Intent click(MainActivity main, int id, Class<? extends Activity> screen) throws Exception {
        Harness.click(main.findViewById(id));
        return Harness.next(screen);
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        Store.User user = Harness.signIn("13300001302");
        synchronized (store) {
            user.money = 12.5;
            user.getmoney = 3;
            // One invited friend is added, guarded against adding it twice, so both screens get
            // friendNum 1.
            if (store.user("13300001304") == null) store.addUser("13300001304").inviter = user.id;
        }
        MainActivity main = Harness.mine();
        // Activities started so far are cleared, so each click's next() reads only the intent from
        // that click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Intent invite = click(main, R.id.invite_friend, InviteFriendActivity.class);
        assertEquals(1, invite.getIntExtra("friendNum", 0));
        // The invite screen gets getmoney, shown as "3" rather than "3.0", while the team screen
        // gets money as "12.5".
        assertEquals("3", invite.getStringExtra("getMoney"));
        Intent team = click(main, R.id.my_team, FriendListActivity.class);
        assertEquals(1, team.getIntExtra("friendNum", 0));
        assertEquals("12.5", team.getStringExtra("getMoney"));
        assertEquals(true, team.getBooleanExtra("fromTeam", false));
        Intent contact = click(main, R.id.contact_kefu, ContactUsActivity.class);
        assertEquals("4000000000", contact.getStringExtra("mobile"));
        assertEquals(Harness.server().url() + "images/qr.png", contact.getStringExtra("wx"));
        click(main, R.id.customer_feedback, HelpListActivity.class);
        click(main, R.id.about_us, AboutUsActivity.class);
        click(main, R.id.my_release, MineReleaseActivity.class);
        click(main, R.id.message, MessageDetailActivity.class);
        // Both the profile header and settings open SettingActivity with the loaded MyInfoBean,
        // whose mobile is the user's own.
        for (int id : new int[]{R.id.mine_info, R.id.setting})
            assertEquals(user.mobile, ((MyInfoBean) click(main, id, SettingActivity.class).getSerializableExtra("myInfo")).getData().getMobile());
    }

    @Test
    public void entriesThatShowTheProfileWaitForIt() throws Exception {
        Harness.signIn("13300001305");
        MainActivity main = Harness.main(0);
        // The API host is pointed at port 1, where nothing listens, so the profile request made on
        // entering the tab fails with "获取信息失败"; Harness.server() is then called again whatever
        // happens.
        System.setProperty("api.host", "http://127.0.0.1:1/");
        try {
            Harness.click(main.findViewById(R.id.message_layout));
            Harness.waitForToast("获取信息失败");
        } finally {
            Harness.server();
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // With no profile loaded, none of these four entries starts a screen.
        for (int id : new int[]{R.id.invite_friend, R.id.my_team, R.id.contact_kefu, R.id.my_superior}) Harness.click(main.findViewById(id));
        assertNull(Harness.next());
    }
}
