/*
 * Tests the commission tab of MainActivity. One test covers a member's list of commissioned houses
 * with paging, refresh, the masked contact phone and the call confirmation. The other covers the
 * rent and sell entries on an empty list and the gates in front of them. tab switches to the tab
 * and returns its RecyclerView. prove sets the user's real-name status in the server store,
 * broadcasts refreshMainActivity and waits until the stored status matches. Server data is changed
 * first and the UI is reloaded after.
 */
package com.cs.fangchuanchuan.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.activity.CommonWebViewActivity;
import com.cs.fangchuanchuan.activity.INeedRentActivity;
import com.cs.fangchuanchuan.activity.MainActivity;
import com.cs.fangchuanchuan.activity.ReleaseActivity;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.cs.fangchuanchuan.Harness.find;
import static com.cs.fangchuanchuan.Harness.main;
import static com.cs.fangchuanchuan.Harness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The commission tab: my commissions with masked phones and the call, or the gated rent/sell entries. */
@RunWith(RobolectricTestRunner.class)
public class CommissionFragmentTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
    }

    /**
     * Taps the tab's bottom-bar layout and returns the list; callers pass it to tap or row to
     * search inside it.
     */
    static RecyclerView tab(MainActivity main) throws Exception {
        Harness.click(main.findViewById(R.id.gongxiangjiancha_layout));
        return main.findViewById(R.id.commission_list);
    }

    @Test
    public void listsMyCommissionsWithMaskedPhonesAndCalls() throws Exception {
        MainActivity main = main("13400000051", true, "2");
        // The house is added before the tab is opened, so the tab's first load already includes
        // it.
        Harness.house(Harness.server().store.user("13400000051"), 0, "title", "委托的房子", "type", "3", "price", "3000", "ifpub", "1");
        RecyclerView list = tab(main);
        View row = Harness.row(list, "委托的房子");
        // A pull up finds no more, and a pull down after it still reloads.
        Harness.drag(main.findViewById(R.id.commission_list_refresh), 0, -300);
        // The second house is added between the pull up and the pull down, so it can only show up
        // through the pull-down reload.
        Harness.house(Harness.server().store.user("13400000051"), 0, "title", "又委托的房子", "type", "3", "price", "3000", "ifpub", "1");
        Harness.drag(main.findViewById(R.id.commission_list_refresh), 0, 300);
        Harness.row(list, "又委托的房子");
        // "4000000000" is masked to "400****000": the first three and last three digits are kept
        // and the middle four are starred.
        assertTrue(find(row, "联系电话：400****000") != null);
        row.findViewById(R.id.call_phone).performClick();
        // The call button only opens a confirmation; tapping "拨打" is what starts ACTION_CALL with
        // the unmasked number as a tel: URI.
        tap("拨打");
        Intent call = Harness.next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        main.findViewById(R.id.commission).performClick();
        // The commission button leads to ReleaseActivity flagged fromCommission, which tells it
        // where it came from.
        assertTrue(Harness.follow(ReleaseActivity.class).getIntent().getBooleanExtra("fromCommission", false));
    }

    /** The server changes the real-name state and MainActivity reads it back from membercenter. */
    static void prove(MainActivity main, String status) throws Exception {
        Harness.server().store.user("13400000052").provestatus = status;
        main.sendBroadcast(new Intent("refreshMainActivity"));
        // The status is read back through SharedPreferences, so the wait ends only after
        // MainActivity has refetched the profile and saved the new value.
        Harness.waitFor(() -> SharedPreferencesManager.getValue("fangchuanchuansm_status").equals(status));
    }

    @Test
    public void theEmptyListsEntriesGoThroughTheGate() throws Exception {
        MainActivity main = main("13400000052", false, "0");
        // Built with false, the user taps "委托出售" and gets the membership dialog, the commission
        // button stays GONE, and "确定" switches to the VIP tab.
        tap(tab(main), "委托出售");
        assertEquals(View.GONE, main.findViewById(R.id.commission).getVisibility());
        Harness.dialog("成为会员可发布信息哦~");
        tap("确定");
        assertTrue(Harness.tab(main) instanceof VipFragment);

        MainActivity vip = main("13400000052", true, "0");
        tap(tab(vip), "委托出租");
        // Built with true and status "0", "委托出租" opens a web page whose URL ends with the session
        // token.
        assertTrue(Harness.follow(CommonWebViewActivity.class).getIntent().getStringExtra("url")
                .endsWith("?token=" + SharedPreferencesManager.getToken()));
        prove(vip, "1");
        tap(tab(vip), "委托出租");
        // Status "1" only toasts that the review is pending and opens nothing.
        Harness.waitForToast("实名认证审核中...");
        prove(vip, "2");
        tap(tab(vip), "委托出租");
        // Status "2" opens INeedRentActivity, again flagged fromCommission.
        assertTrue(Harness.follow(INeedRentActivity.class).getIntent().getBooleanExtra("fromCommission", false));
    }
}
