/*
 * Checks MainActivity under Robolectric against the Harness server. tab clicks a bottom-bar view
 * and asserts which fragment Harness.tab reports. The first test covers the profile prefs written
 * after sign-in and the disclaimer dialog. It then visits all five tabs, has a refreshMainActivity
 * broadcast update the VIP tab, and presses back twice. The second test arrives from
 * SplashActivity with a token and switches tabs by broadcast until finishMainActivity closes the
 * screen.
 */
package com.cs.fangchuanchuan.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.customview.DisclaimerStatementDialog;
import com.cs.fangchuanchuan.fragment.CommissionFragment;
import com.cs.fangchuanchuan.fragment.FindHouseFragment;
import com.cs.fangchuanchuan.fragment.HomePageFragment;
import com.cs.fangchuanchuan.fragment.MineFragment;
import com.cs.fangchuanchuan.fragment.VipFragment;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell: the five tabs, the profile in prefs, the disclaimer, back twice, the broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Harness.server();
        app = RuntimeEnvironment.getApplication();
        SplashActivity.city = "北京";
    }

    /**
     * Compares the exact fragment class, so a subclass would fail.
     */
    private static void tab(MainActivity main, int id, Class<?> fragment) throws Exception {
        Harness.click(main.findViewById(id));
        assertEquals(fragment, Harness.tab(main).getClass());
    }

    @Test
    public void tabsProfileDisclaimerAndBackTwice() throws Exception {
        Store.User user = Harness.signIn("13600000001");
        MainActivity main = Harness.main(0);
        assertEquals(HomePageFragment.class, Harness.tab(main).getClass());
        // These prefs are written from the signed-in user's profile once MainActivity loads.
        assertEquals("13600000001", SharedPreferencesManager.getValue("fangchuanchuanuser_mobile"));
        assertEquals(1, SharedPreferencesManager.getIntValue("fangchuanchuanvip_state"));
        assertEquals(user.invitecode, SharedPreferencesManager.getValue("fangchuanchuaninvite_code"));
        assertEquals("4000000000", SharedPreferencesManager.getValue("fangchuanchuankefu_phone"));
        assertEquals(Harness.server().url() + "h5/register?inviteCode=", SharedPreferencesManager.getValue("fangchuanchuanregister_url"));
        assertEquals("0", SharedPreferencesManager.getValue("fangchuanchuansm_status"));

        // The disclaimer shows later than setup, so the test polls for it.
        Harness.waitFor(() -> disclaimer() != null);
        Dialog disclaimer = disclaimer();
        assertEquals("平台仅提供信息发布服务，交易前请核实房源与身份信息。",
                ((TextView) disclaimer.findViewById(R.id.disclaimer_content)).getText().toString());
        disclaimer.findViewById(R.id.disclaimer_ok).performClick();
        assertFalse(disclaimer.isShowing());

        tab(main, R.id.jiankangweihu_layout, FindHouseFragment.class);
        tab(main, R.id.layout5, VipFragment.class);
        TextView level = main.findViewById(R.id.vip_level);
        assertEquals("暂无会员消息", level.getText().toString());
        tab(main, R.id.gongxiangjiancha_layout, CommissionFragment.class);
        tab(main, R.id.message_layout, MineFragment.class);
        tab(main, R.id.yunxingyi_layout, HomePageFragment.class);

        // a VIP bought elsewhere: refreshMainActivity reloads the profile and the VIP tab follows
        user.vipEnd = System.currentTimeMillis() + 30 * Store.DAY;
        app.sendBroadcast(new Intent("refreshMainActivity"));
        Harness.waitFor(() -> level.getText().toString().equals("会员"));
        assertEquals(SharedPreferencesManager.getValue("fangchuanchuanvip_time"),
                Harness.text(main, R.id.vip_effective_time));
        // Guards the equality above from passing on two empty strings.
        assertFalse(SharedPreferencesManager.getValue("fangchuanchuanvip_time").isEmpty());

        // The first back only warns with a toast. The second finishes and starts a HOME-category
        // intent.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    /**
     * Returns the first DisclaimerStatementDialog still showing, else null; shown dialogs include
     * ones since dismissed, hence the isShowing check.
     */
    private static Dialog disclaimer() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DisclaimerStatementDialog && d.isShowing()) return d;
        }
        return null;
    }

    @Test
    public void splashWithATokenLandsHereAndBroadcastsSwitchTabs() throws Exception {
        Harness.signIn("13600000002");
        // Grants these permissions and enables GPS before the splash screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // An empty city leaves the splash screen to set one itself.
        SplashActivity.city = "";
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Twelve seconds of main-looper time let the splash screen's delays pass before
        // MainActivity is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        MainActivity main = Harness.follow(MainActivity.class);

        // Each broadcast action is paired with the simple name of the fragment it must bring up.
        String[][] sends = {{"click_find_house", "FindHouseFragment"}, {"click_vip", "VipFragment"},
                {"click_commission", "CommissionFragment"}, {"to_homgpage", "HomePageFragment"}};
        for (String[] s : sends) {
            app.sendBroadcast(new Intent(s[0]));
            Harness.run(20);
            assertEquals(s[1], Harness.tab(main).getClass().getSimpleName());
        }
        app.sendBroadcast(new Intent("finishMainActivity"));
        Harness.run(20);
        assertTrue(main.isFinishing());
    }
}
