package com.cs.fangchuanchuan.activity;

import android.app.Dialog;
import android.view.View;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static com.cs.fangchuanchuan.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The identities from get_identity: ids 1 and 2 ask for real-name verification first; 跳过 opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SelectIdentityActivityTest {

    /** The tappable box of the identity with this name, once the list has loaded. */
    static View choice(SelectIdentityActivity screen, String name) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        Harness.waitFor(() -> {
            screen.identity_list.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        return (View) found.get(0).getParent();
    }

    private static View button(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void sellingAsksForVerificationAndSkipOpensMain() throws Exception {
        Harness.signIn("13700000020");
        String buyerUrl = Harness.server().url() + "h5/buyer";
        SharedPreferencesManager.setValue("fangchuanchuanbuyer_url", buyerUrl);
        SelectIdentityActivity screen = Robolectric.buildActivity(SelectIdentityActivity.class).setup().get();

        tap(choice(screen, "出售房源"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && button(dialog, "实名认证后可发布消息") != null);
        tap(button(dialog, "确定"));
        CommonWebViewActivity web = Harness.follow(CommonWebViewActivity.class);
        assertEquals(buyerUrl + "?token=" + SharedPreferencesManager.getToken(), shadowOf(web.web_view).getLastLoadedUrl());
        assertFalse(dialog.isShowing() || screen.isFinishing());

        tap(screen.select_identity_titleBar.getRightLayout(0));
        MainActivity main = Harness.follow(MainActivity.class);
        assertFalse(main.getIntent().getBooleanExtra("ciickFindHouse", false));
        assertTrue(screen.isFinishing());
    }
}
