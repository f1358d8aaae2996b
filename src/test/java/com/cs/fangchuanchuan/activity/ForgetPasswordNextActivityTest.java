/*
 * Checks the second reset step on its own. A real code is requested through the API and read back
 * from the store. The code and the phone are then passed as Intent extras, so the screen needs
 * only the two password fields. Success means the new password matches and the saved token belongs
 * to the user.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

import static com.cs.fangchuanchuan.Harness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The second reset step, opened by Intent with the phone and the code: the same resetpwd_old call. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordNextActivityTest {

    @Test
    public void resetsWithThePhoneAndCodeItWasGiven() throws Exception {
        Store store = Harness.server().store;
        Store.User user = Harness.signIn("13700000040");
        // Emptying the saved token means any token found at the end must come from the reset.
        SharedPreferencesManager.setValue("fangchuanchuantoken", "");
        CommonAclient.getApiService(null, false).sendCode("13700000040", "resetpwd").toBlocking().first();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordNextActivity.class)
                .putExtra("phone", "13700000040").putExtra("code", store.code("13700000040", "resetpwd"));
        ForgetPasswordNextActivity screen = Robolectric.buildActivity(ForgetPasswordNextActivity.class, intent).setup().get();

        screen.forget_pwd.setText("newpass2");
        screen.forget_pwd_again.setText("newpass2");
        click(screen.forget_psd_comfire);
        Harness.waitForToast("密码重置成功");
        Harness.follow(MainActivity.class);
        assertTrue(store.checkPassword(user, "newpass2"));
        // The token saved by the reset must resolve in the store to this user's id.
        assertEquals(user.id, store.tokens.get(SharedPreferencesManager.getToken()).uid);
    }
}
