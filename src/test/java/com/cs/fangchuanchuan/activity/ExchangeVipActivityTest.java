/*
 * Tests exchanging a VIP plan for account balance, reached from the team list. A helper sets the
 * user's balance in the store, opens the exchange screen, and waits until three plans are shown.
 * One test buys the second plan with a balance of 100 and checks the remaining balance, the saved
 * vip_state, the store's VIP check and the exchange record. The other test checks the toasts for
 * no plan, an unchecked agreement and too little balance, and that nothing changes afterwards.
 */
package com.cs.fangchuanchuan.activity;

import android.support.v7.widget.RecyclerView;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.next.easytitlebar.view.EasyTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static com.cs.fangchuanchuan.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Exchanging a plan for the balance, from the team list, and the exchange records. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeVipActivityTest {
    /**
     * The server's store, shared by the helper and both tests for setting and checking balances.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Harness.server().store;
        // vip_state starts at 1 before each test; a successful exchange sets it to 2, while a
        // refusal leaves it at 1.
        SharedPreferencesManager.setValue("fangchuanchuanvip_state", 1);
    }

    private ExchangeVipActivity openFromTeam(Store.User user, double money) throws Exception {
        // The balance is written under the store's lock, like the other store writes in these
        // tests.
        synchronized (store) {
            user.money = money;
        }
        FriendListActivity team = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        team.findViewById(R.id.exchange_vip).performClick();
        ExchangeVipActivity exchange = Harness.follow(ExchangeVipActivity.class);
        // The clicks on child positions below depend on all three plans having loaded.
        Harness.waitFor(() -> ((RecyclerView) exchange.findViewById(R.id.vip_set_meal)).getChildCount() == 3);
        return exchange;
    }

    @Test
    public void exchangesAPlanForTheBalanceAndListsIt() throws Exception {
        Store.User user = Harness.signIn("13300001201");
        ExchangeVipActivity exchange = openFromTeam(user, 100);
        // Child 1 is the second plan, the quarterly one priced at 80, so a balance of 100 falls to
        // 20, as asserted.
        Harness.click(((RecyclerView) exchange.findViewById(R.id.vip_set_meal)).getChildAt(1));
        exchange.findViewById(R.id.open).performClick();
        Harness.waitForToast("兑换成功");

        assertEquals(2, SharedPreferencesManager.getIntValue("fangchuanchuanvip_state"));
        assertEquals(20, user.money, 0);
        assertTrue(store.vip(user));

        ((EasyTitleBar) exchange.findViewById(R.id.exchange_vip_titleBar)).getRightLayout(0).performClick();
        ExchangeDetailActivity detail = Harness.follow(ExchangeDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.exchange_detail_list);
        Harness.waitFor(() -> list.getChildCount() == 1);
        assertEquals("季度会员", text(list.getChildAt(0), R.id.exchange_setmeal));
        assertEquals("兑换成功", text(list.getChildAt(0), R.id.exchange_status));
        assertEquals("80元", text(list.getChildAt(0), R.id.exchange_price));
    }

    @Test
    public void refusesWithoutAPlanTheAgreementOrEnoughBalance() throws Exception {
        Store.User user = Harness.signIn("13300001202");
        ExchangeVipActivity exchange = openFromTeam(user, 50);
        // With no plan chosen, the refusal toast appears straight away, so the latest toast is
        // read without waiting.
        Harness.click(exchange.findViewById(R.id.open));
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());

        ((RecyclerView) exchange.findViewById(R.id.vip_set_meal)).getChildAt(1).performClick();
        // The agreement box starts checked, so this click unchecks it and the next submit is
        // refused for the agreement.
        Harness.click(exchange.findViewById(R.id.vip_protocol_selected));
        Harness.click(exchange.findViewById(R.id.open));
        assertEquals("请勾选会员协议", ShadowToast.getTextOfLatestToast());

        // Rechecking the box leaves only the balance check, and 50 is less than the plan's 80.
        Harness.click(exchange.findViewById(R.id.vip_protocol_selected));
        exchange.findViewById(R.id.open).performClick();
        Harness.waitForToast("余额不足");
        assertEquals(1, SharedPreferencesManager.getIntValue("fangchuanchuanvip_state"));
        assertEquals(50, user.money, 0);
        assertFalse(store.vip(user));
        synchronized (store) {
            // A refused exchange must create no order for this user.
            assertFalse(store.orders.stream().anyMatch(o -> o.uid == user.id));
        }
    }
}
