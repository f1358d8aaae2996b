/*
 * Tests the change-password screen reached from settings. open signs a fresh user in, taps the
 * settings entry and follows to UpdatePasswordActivity. confirm fills both fields, taps the
 * confirm button and, when given a text, checks the latest toast. One test proves the store now
 * accepts the new password and rejects the old one; the other walks the form's refusals in their
 * order of checking.
 */
package com.cs.fangchuanchuan.activity;

import android.widget.EditText;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Change password, from settings: the form's checks, then resetpwd with the token. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {
    private EditText pwd, again;
    private UpdatePasswordActivity screen;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        Harness.server();
    }

    /**
     * Each test passes its own mobile number, so the users they create in the shared store stay
     * apart.
     */
    private void open(String mobile) throws Exception {
        user = Harness.signIn(mobile);
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.update_password).performClick();
        screen = Harness.follow(UpdatePasswordActivity.class);
        pwd = screen.findViewById(R.id.forget_pwd);
        again = screen.findViewById(R.id.forget_pwd_again);
    }

    private void confirm(String p, String a, String toast) throws Exception {
        pwd.setText(p);
        again.setText(a);
        Harness.click(screen.findViewById(R.id.forget_psd_comfire));
        // A null toast skips the check; the success path uses it because the success toast comes
        // after the server replies and is awaited separately.
        if (toast != null) assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setsTheNewPasswordThatThenLogsIn() throws Exception {
        open("13200000101");
        confirm("newpass1", "newpass1", null);
        Harness.waitForToast("密码修改成功");
        assertTrue(screen.isFinishing());
        assertTrue(Harness.server().store.checkPassword(user, "newpass1"));
        // "secret1" is the password the signed-in user starts with, so after the change it must no
        // longer match.
        assertFalse(Harness.server().store.checkPassword(user, "secret1"));
    }

    @Test
    public void checksBothFieldsBeforeSending() throws Exception {
        open("13200000102");
        // Checks run in order: empty new password, then a 5-character one ("12345" is under the 6
        // minimum), then the same two cases for the repeat field, then a mismatch; each refusal
        // has its own toast.
        confirm("", "newpass1", "请输入新密码");
        confirm("12345", "newpass1", "密码长度应大于等于6位");
        confirm("newpass1", "", "请再次输入新密码");
        confirm("newpass1", "12345", "确认密码长度应大于等于6位");
        confirm("newpass1", "newpass2", "两次密码不一致");
        // After Harness.run(300) the latest toast is still the mismatch text and the password is
        // still "secret1", so none of the refused forms changed anything on the server.
        Harness.run(300);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(Harness.server().store.checkPassword(user, "secret1"));
    }
}
