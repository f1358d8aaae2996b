/*
 * ReleaseActivity decides where publishing leads. Harness.main is called with a number, a VIP flag
 * and a real-name state before each click. Without VIP, the dialog's confirm finishes the release
 * screen and shows MainActivity's VIP tab. With VIP, the state picks the branch. "1" toasts that
 * review is pending and opens nothing. "3" opens CerificationActivity and keeps the release
 * screen. "2" opens the sell form, passes on fromCommission and finishes.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.fragment.VipFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.cs.fangchuanchuan.Harness.main;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The publish gate: VIP first, then the real-name state from membercenter, then the form. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
    }

    @Test
    public void withoutVipItOffersTheVipTab() throws Exception {
        MainActivity main = main("13400000001", false, "0");
        main.findViewById(R.id.homepage_release).performClick();
        ReleaseActivity release = Harness.follow(ReleaseActivity.class);
        release.findViewById(R.id.i_need_sell).performClick();
        Harness.dialog("成为会员可发布信息哦~");
        Harness.tap("确定");
        assertTrue(release.isFinishing());
        assertTrue(Harness.tab(main) instanceof VipFragment);
    }

    @Test
    public void vipGoesByTheRealNameStateThenToTheForm() throws Exception {
        main("13400000002", true, "1");
        // fromCommission is set here so the sell form can be checked for it at the end.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseActivity.class).putExtra("fromCommission", true);
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class, intent).setup().get();
        release.findViewById(R.id.i_need_lease).performClick();
        Harness.waitForToast("实名认证审核中...");
        assertNull(Harness.next());

        // The same release screen is reused, so each branch depends on the state present when the
        // button is clicked.
        main("13400000002", true, "3");
        release.findViewById(R.id.i_need_sell).performClick();
        Harness.follow(CerificationActivity.class);
        // The release screen stays open behind the certification screen.
        assertTrue(!release.isFinishing());

        main("13400000002", true, "2");
        release.findViewById(R.id.i_need_sell).performClick();
        INeedSellActivity sell = Harness.follow(INeedSellActivity.class);
        assertTrue(sell.getIntent().getBooleanExtra("fromCommission", false));
        assertTrue(release.isFinishing());
    }
}
