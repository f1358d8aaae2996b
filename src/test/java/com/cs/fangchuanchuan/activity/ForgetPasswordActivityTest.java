/*
 * Exercises the forgot-password screen against the test server's store. One test walks the full
 * reset from the login screen and checks three things: both screens finish, the saved token maps
 * to the user, and only the new password matches. The other test checks the screen's local
 * validations in order, then the agreement box, then the server's refusals. SMS codes are read
 * from the store under the event "resetpwd" instead of being received.
 */
package com.cs.fangchuanchuan.activity;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static com.cs.fangchuanchuan.Harness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password: an SMS code (event resetpwd) and a new password log the user in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    /**
     * The shared server store, read for sent codes, tokens and password checks.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Harness.server().store;
    }

    /**
     * All four fields are set on every call, so each case replaces every value the previous case
     * left behind.
     */
    private static void fill(ForgetPasswordActivity screen, String mobile, String code, String pwd, String again) {
        screen.forget_psd_phone.setText(mobile);
        screen.forget_psd_code.setText(code);
        screen.forget_pwd.setText(pwd);
        screen.forget_pwd_again.setText(again);
    }

    @Test
    public void resetLogsInAndOnlyTheNewPasswordWorks() throws Exception {
        Store.User user = Harness.signIn("13700000030");
        // Emptying the saved token signs the user out locally, so the login screen is shown.
        SharedPreferencesManager.setValue("fangchuanchuantoken", "");
        LoginActivity login = Harness.login();
        click(login.forget_password);
        ForgetPasswordActivity screen = Harness.follow(ForgetPasswordActivity.class);
        screen.forget_psd_phone.setText("13700000030");
        click(screen.get_code_tv);
        Harness.waitForToast("已发送");
        fill(screen, "13700000030", store.code("13700000030", "resetpwd"), "newpass1", "newpass1");
        click(screen.forget_psd_comfire);
        Harness.waitForToast("密码重置成功");
        Harness.follow(MainActivity.class);
        // A successful reset logs the user in and closes both the login screen and the reset
        // screen.
        assertTrue(login.isFinishing() && screen.isFinishing());
        assertEquals(user.id, store.tokens.get(SharedPreferencesManager.getToken()).uid);
        assertTrue(store.checkPassword(user, "newpass1"));
        // "secret1" is the password the second test shows still matching after a failed reset;
        // here it must no longer match.
        assertFalse(store.checkPassword(user, "secret1"));
    }

    @Test
    public void checksInOrderThenTheServersRefusals() throws Exception {
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // Each row holds the phone, code, password, confirmation and expected toast. Each row
        // breaks one rule while every earlier field is valid, so the toast shows which check fires
        // first. For example, the 10-digit phone gives "手机号应为11位数".
        String[][] cases = {{"", "1", "secret1", "secret1", "请输入手机号"}, {"1370000003", "1", "secret1", "secret1", "手机号应为11位数"},
                {"13700000031", "", "secret1", "secret1", "请输入验证码"}, {"13700000031", "1", "", "secret1", "请输入新密码"},
                {"13700000031", "1", "12345", "secret1", "密码长度应大于等于6位"}, {"13700000031", "1", "secret1", "", "请再次输入新密码"},
                {"13700000031", "1", "secret1", "12345", "确认密码长度应大于等于6位"}, {"13700000031", "1", "secret1", "secret2", "两次密码不一致"}};
        for (String[] c : cases) {
            fill(screen, c[0], c[1], c[2], c[3]);
            click(screen.forget_psd_comfire);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        fill(screen, "13700000031", "1", "secret1", "secret1");
        click(screen.user_protocol_selected);
        click(screen.forget_psd_comfire);
        assertEquals("请同意平台协议", ShadowToast.getTextOfLatestToast());
        click(screen.user_protocol_selected);

        // Before this phone is signed up, the server refuses to send a code with "该手机号未注册".
        click(screen.get_code_tv);
        Harness.waitForToast("该手机号未注册");
        Store.User user = Harness.signIn("13700000031");
        click(screen.get_code_tv);
        Harness.waitForToast("已发送");
        String code = store.code("13700000031", "resetpwd");
        // The chosen code always differs from the real one: "111111" if the stored code is
        // "000000", otherwise "000000".
        fill(screen, "13700000031", code.equals("000000") ? "111111" : "000000", "newpass1", "newpass1");
        click(screen.forget_psd_comfire);
        Harness.waitForToast("验证码错误");
        // After the server refuses, the button is enabled again, the old password still matches,
        // and no screen has been started.
        assertTrue(screen.forget_psd_comfire.isEnabled());
        assertTrue(store.checkPassword(user, "secret1"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
