/*
 * Signs in, stores a buyer page URL under the preference key the screen uses, and opens
 * SelectIdentityActivity. Choosing to sell shows a real-name verification dialog. Confirming it
 * opens a web view on that URL with the token appended, and the identity screen stays open. The
 * title bar's right item then opens MainActivity without the find-house extra and finishes the
 * identity screen.
 */
package com.cs.fangchuanchuan.activity;

import android.app.Dialog;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.cs.fangchuanchuan.Harness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The identities from get_identity: ids 1 and 2 ask for real-name verification first; 跳过 opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SelectIdentityActivityTest {

    @Test
    public void sellingAsksForVerificationAndSkipOpensMain() throws Exception {
        Harness.signIn("13700000020");
        String buyerUrl = Harness.server().url() + "h5/buyer";
        SharedPreferencesManager.setValue("fangchuanchuanbuyer_url", buyerUrl);
        SelectIdentityActivity screen = Robolectric.buildActivity(SelectIdentityActivity.class).setup().get();

        tap(screen.identity_list, "出售房源");
        Dialog dialog = Harness.dialog("实名认证后可发布消息");
        tap("确定");
        CommonWebViewActivity web = Harness.follow(CommonWebViewActivity.class);
        // The token is added as the query parameter token after the stored URL.
        assertEquals(buyerUrl + "?token=" + SharedPreferencesManager.getToken(), shadowOf(web.web_view).getLastLoadedUrl());
        // The dialog is closed, and the identity screen is neither finishing nor replaced.
        assertFalse(dialog.isShowing() || screen.isFinishing());

        Harness.click(screen.select_identity_titleBar.getRightLayout(0));
        MainActivity main = Harness.follow(MainActivity.class);
        assertFalse(main.getIntent().getBooleanExtra("ciickFindHouse", false));
        assertTrue(screen.isFinishing());
    }
}
