/*
 * Robolectric tests that drive the VIP tab of MainActivity against the store behind
 * Harness.server(), then read the orders it recorded. Each test signs in with its own phone
 * number, so lastOrder sees only that test's orders. openVipTab waits until the advantages and all
 * three plans have loaded, because the tests index plan rows directly. open clears earlier dialogs
 * before clicking, so a null result means no pay-way dialog appeared. Payment never succeeds in
 * these runs, so every order the tests read stays unpaid.
 */
package com.cs.fangchuanchuan.fragment;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.activity.CommonWebViewActivity;
import com.cs.fangchuanchuan.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VIP tab: plans, advantages, the agreement, and opening through the pay-way dialog (payment answers unpaid). */
@RunWith(RobolectricTestRunner.class)
public class VipFragmentTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        // The tests read orders straight from this store and change a user's vipEnd in it.
        store = Harness.server().store;
    }

    private MainActivity openVipTab() throws Exception {
        MainActivity main = Harness.main(R.id.layout5);
        // Waiting for exactly three rows keeps getChildAt(0) and getChildAt(1) from returning null
        // before the plan list has loaded.
        Harness.waitFor(() -> main.findViewById(R.id.vip_advantage) != null && ((TextView) main.findViewById(R.id.vip_advantage)).length() > 0
                && ((RecyclerView) main.findViewById(R.id.vip_set_meal)).getChildCount() == 3);
        return main;
    }

    private static int icon(View row) {
        // Compares by the resource id the drawable was created from, so the tests check the
        // selected state against mipmap ids rather than pixels.
        return shadowOf(((ImageView) row.findViewById(R.id.set_meal_selected)).getDrawable()).getCreatedFromResId();
    }

    private Store.Order lastOrder(Store.User user) {
        // The scan holds the store's lock, the same lock the renew test takes when it changes
        // vipEnd. The last matching order wins, and null means the user has none.
        synchronized (store) {
            Store.Order last = null;
            for (Store.Order o : store.orders) if (o.uid == user.id) last = o;
            return last;
        }
    }

    private Dialog open(MainActivity main, int button) throws Exception {
        // Without this reset, getLatestDialog could return a dialog from an earlier click, and the
        // check for no dialog after unticking the agreement would fail.
        ShadowDialog.reset();
        Harness.click(main.findViewById(button));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensAPlanWithAlipayLeavingAnUnpaidOrder() throws Exception {
        Store.User user = Harness.signIn("13300001101");
        MainActivity main = openVipTab();
        RecyclerView plans = main.findViewById(R.id.vip_set_meal);
        assertEquals("￥30", Harness.text(plans.getChildAt(0), R.id.set_meal_price));
        // The first plan is preselected before any tap.
        assertEquals(R.mipmap.anniu_selected, icon(plans.getChildAt(0)));
        assertEquals("无限查看房东电话\n发布房源优先展示\n专属客服一对一服务", Harness.text(main, R.id.vip_advantage));
        assertEquals("暂无会员消息", Harness.text(main, R.id.vip_level));

        TextView protocol = main.findViewById(R.id.vip_protocol);
        ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class)[0].onClick(protocol);
        assertTrue(Harness.follow(CommonWebViewActivity.class).getIntent().getStringExtra("content").contains("会员协议"));

        Harness.click(plans.getChildAt(1));
        // Selecting row 1 clears row 0. Row 1 gives vipid 2 below, and the untouched default row 0
        // gives vipid 1 in the WeChat test.
        assertEquals(R.mipmap.anniu_default, icon(plans.getChildAt(0)));
        // No pay way is tapped, so the dialog's default produces an "alipay" order.
        open(main, R.id.open).findViewById(R.id.pay_confirm).performClick();
        Harness.waitForToast("支付失败");

        Store.Order order = lastOrder(user);
        assertEquals(2, order.vipid);
        assertEquals("alipay", order.type);
        assertFalse(order.paid);
        // The order exists but is unpaid, so the user is still not a VIP.
        assertFalse(store.vip(user));
    }

    @Test
    public void asksForTheAgreementAndTellsWhenWeChatIsMissing() throws Exception {
        Store.User user = Harness.signIn("13300001102");
        MainActivity main = openVipTab();
        // The agreement starts ticked. This tap unticks it, so open shows no dialog, a toast
        // appears and no order is made. The second tap ticks it again.
        Harness.click(main.findViewById(R.id.vip_protocol_selected));
        assertNull(open(main, R.id.open));
        assertEquals("请勾选会员协议", ShadowToast.getTextOfLatestToast());
        assertNull(lastOrder(user));

        Harness.click(main.findViewById(R.id.vip_protocol_selected));
        Dialog dialog = open(main, R.id.open);
        dialog.findViewById(R.id.pay_wechat).performClick();
        dialog.findViewById(R.id.pay_confirm).performClick();
        Harness.waitForToast("您还没有安装微信");
        assertEquals("wxpay", lastOrder(user).type);
        assertEquals(1, lastOrder(user).vipid);
        assertFalse(lastOrder(user).paid);
    }

    @Test
    public void aVipSeesTheMemberStateAndMayRenew() throws Exception {
        Store.User user = Harness.signIn("13300001103");
        synchronized (store) {
            // vipEnd is set ten days ahead before the tab opens, so the tab loads the member
            // state.
            user.vipEnd = System.currentTimeMillis() + 10 * Store.DAY;
        }
        MainActivity main = openVipTab();
        Harness.waitFor(() -> Harness.text(main, R.id.vip_level).equals("会员"));
        TextView end = main.findViewById(R.id.vip_effective_time);
        assertEquals(View.VISIBLE, end.getVisibility());
        // Uses the JVM's default time zone and locale, which must match how the app formats the
        // end time.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(user.vipEnd)), end.getText().toString());
        // A VIP gets the renew button, which opens a dialog that shows at once.
        assertTrue(open(main, R.id.renew).isShowing());
    }
}
