/*
 * Runs RegisterActivity against the server store. The first test goes from the login screen
 * through a code request and registration with another user's invite code to choosing an identity.
 * It then checks in the store the inviter link, the password, and that the saved token maps to the
 * new user. The second test feeds bad input in the order the screen checks it, then unchecks the
 * protocol box, then meets three server refusals: an unknown invite code, a wrong code and an
 * already-registered number.
 */
package com.cs.fangchuanchuan.activity;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.fragment.FindHouseFragment;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register from the login screen, then choose an identity. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Harness.server().store;
    }

    /**
     * All five fields are set on every call, so a value from one case never carries into the next.
     */
    private static void fill(RegisterActivity screen, String mobile, String code, String pwd, String again, String invite) {
        screen.register_input_phone.setText(mobile);
        screen.register_input_code.setText(code);
        screen.register_input_pwd.setText(pwd);
        screen.register_input_pwd_again.setText(again);
        screen.register_input_invite.setText(invite);
    }

    @Test
    public void registersWithAnInviteThenFindsAHouse() throws Exception {
        // The inviter has to exist, with its invite code, before the new user registers.
        Store.User inviter = Harness.signIn("13700000010");
        LoginActivity login = Harness.login();
        click(login.findViewById(R.id.register));
        RegisterActivity screen = Harness.follow(RegisterActivity.class);
        screen.register_input_phone.setText("13700000011");
        click(screen.get_code);
        Harness.waitForToast("已发送");
        // store.code reads the code the server made for this number under the purpose "register".
        fill(screen, "13700000011", store.code("13700000011", "register"), "secret1", "secret1", inviter.invitecode);
        click(screen.register);
        Harness.waitForToast("注册成功");
        SelectIdentityActivity identity = Harness.follow(SelectIdentityActivity.class);

        // Both the login and register screens are finishing once identity selection opens.
        assertTrue(login.isFinishing() && screen.isFinishing());
        Store.User user = store.user("13700000011");
        assertEquals(inviter.id, user.inviter);
        assertTrue(store.checkPassword(user, "secret1"));
        // The token saved on the device maps in the store to the new user's id.
        assertEquals(user.id, store.tokens.get(SharedPreferencesManager.getToken()).uid);

        Harness.tap(identity.identity_list, "我要租房");
        MainActivity main = Harness.follow(MainActivity.class);
        Harness.waitFor(() -> Harness.tab(main) instanceof FindHouseFragment);
        assertTrue(identity.isFinishing());
    }

    @Test
    public void checksInOrderThenTheServersRefusals() throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each row holds mobile, code, password, confirm password and the expected toast. Each row
        // is valid up to the field under test, so its toast shows which check fails first;
        // "1370000001", for example, has only ten digits.
        String[][] cases = {{"", "1", "secret1", "secret1", "请输入您的手机号"}, {"1370000001", "1", "secret1", "secret1", "手机号应为11位数"},
                {"13700000012", "", "secret1", "secret1", "请输入验证码"}, {"13700000012", "1", "", "secret1", "请输入您的登录密码"},
                {"13700000012", "1", "12345", "secret1", "密码长度应大于等于6位"}, {"13700000012", "1", "secret1", "", "请输入确认密码"},
                {"13700000012", "1", "secret1", "12345", "确认密码长度应大于等于6位"}, {"13700000012", "1", "secret1", "secret2", "两次密码不一致"}};
        for (String[] c : cases) {
            fill(screen, c[0], c[1], c[2], c[3], "");
            click(screen.register);
            // The toast is read at once with no wait, so these checks happen before any request.
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        fill(screen, "13700000012", "1", "secret1", "secret1", "");
        // The box starts checked, since the valid input above reaches this check. One click
        // unchecks it, and the click after the assert checks it again.
        click(screen.user_protocol_selected);
        click(screen.register);
        assertEquals("请同意平台协议", ShadowToast.getTextOfLatestToast());
        click(screen.user_protocol_selected);

        click(screen.get_code);
        Harness.waitForToast("已发送");
        String code = store.code("13700000012", "register");
        fill(screen, "13700000012", code, "secret1", "secret1", "NOSUCH");
        click(screen.register);
        Harness.waitForToast("邀请码不存在");
        // Any six digits other than the real code.
        fill(screen, "13700000012", code.equals("000000") ? "111111" : "000000", "secret1", "secret1", "");
        click(screen.register);
        Harness.waitForToast("验证码错误");
        // Neither refused attempt created the user.
        assertNull(store.user("13700000012"));
        // Gives this number an account first, so requesting a code for it is refused.
        Harness.signIn("13700000013");
        screen.register_input_phone.setText("13700000013");
        click(screen.get_code);
        Harness.waitForToast("该手机号已注册");
        // No screen was started at any step.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
