/*
 * Exercises LoginActivity's paths under Robolectric against the Harness server, checking results
 * both on screen and in the server's Store. They cover the first-run agreement dialog and its
 * links, and the password checks and login. SMS login is checked with its countdown and the issued
 * code. WeChat login feeds WXEntryActivity a built SendAuth reply, binding a phone the first time
 * and going straight in after. A last test covers an expired or unknown token met on MainActivity.
 * Helpers type, click and follow started activities, and tokens are read from
 * SharedPreferencesManager to look up their owner in store.tokens.
 */
package com.cs.fangchuanchuan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.customview.RegisterNoticeDialog;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Store;

import static com.cs.fangchuanchuan.Harness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's jobs: the first-run agreement, password, SMS and WeChat login, and an expired token. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Taken fresh in setUp so each test can read issued codes, users and tokens.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Harness.server().store;
    }

    /** Types the phone and password and taps login. */
    private static void logIn(LoginActivity login, String mobile, String password) throws Exception {
        login.phone_et.setText(mobile);
        login.input_pwd.setText(password);
        click(login.btn_tv);
    }

    /**
     * Finds the ClickableSpan covering the character at index at in the agreement text and fires
     * it. Indexes 5 and 12 land in different links; an index with no span throws on the [0].
     */
    private static void tapLink(Dialog dialog, int at) {
        TextView text = dialog.findViewById(R.id.user_protocol);
        ((Spanned) text.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
    }

    @Test
    public void firstRunAgreementLinksThenAgree() throws Exception {
        // The isFirst extra is what makes setup show the agreement dialog right away.
        Intent first = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isFirst", true);
        Robolectric.buildActivity(LoginActivity.class, first).setup();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof RegisterNoticeDialog && notice.isShowing());

        tapLink(notice, 5);
        CommonWebViewActivity privacy = Harness.follow(CommonWebViewActivity.class);
        assertEquals("隐私政策", privacy.getIntent().getStringExtra("title"));
        // The policy page is loaded as HTML data, so its text is matched in the last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf(privacy.web_view).getLastLoadDataWithBaseURL().data.contains("我们仅在提供服务所需的范围内"));
        tapLink(notice, 12);
        CommonWebViewActivity terms = Harness.follow(CommonWebViewActivity.class);
        assertEquals("用户协议", terms.getIntent().getStringExtra("title"));
        assertTrue(shadowOf(terms.web_view).getLastLoadDataWithBaseURL().data.contains("注册即表示您同意"));

        click(notice.findViewById(R.id.argee_regsiter));
        assertFalse(notice.isShowing());
        // The pref is read with a default of true, so only a stored false passes.
        assertFalse(SharedPreferencesManager.getValue("isFirst", true));
    }

    @Test
    public void untilAgreedLoginRegisterAndWeChatShowTheAgreementAndDisagreeCloses() throws Exception {
        // No extra and nothing accepted in this test, so no dialog shows at start, yet each of the
        // three buttons must raise the agreement.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        for (int id : new int[]{R.id.btn_tv, R.id.register, R.id.wechat_login}) {
            click(login.findViewById(id));
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(notice instanceof RegisterNoticeDialog && notice.isShowing());
            notice.dismiss();
        }
        // The buttons did nothing else: no toast and no started activity.
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // The last notice was dismissed in the loop, but its disagree button still works and must
        // close the login screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dont_argee_regsiter));
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginOpensMainWithTheToken() throws Exception {
        Store.User user = Harness.signIn("13700000001");
        // Blanks the token that signIn saved, so the login below must be the one that stores a new
        // token.
        SharedPreferencesManager.setValue("fangchuanchuantoken", "");
        LoginActivity login = Harness.login();

        logIn(login, "13700000001", "secret2");
        Harness.waitForToast("密码错误");
        logIn(login, "13700000001", "secret1");
        Harness.waitForToast("登录成功");
        MainActivity main = Harness.follow(MainActivity.class);

        assertTrue(main.getIntent().getBooleanExtra("isFirstLogin", false));
        // The stored token must map, in the server's token table, to this user's id.
        assertEquals(user.id, store.tokens.get(SharedPreferencesManager.getToken()).uid);
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginChecksInOrder() throws Exception {
        LoginActivity login = Harness.login();
        // Empty phone, ten digits, empty password, then five characters. Each toast is read at
        // once with no wait, so these checks run before any request.
        String[][] cases = {{"", "secret1", "请输入手机号"}, {"1370000000", "secret1", "手机号应为11位数"},
                {"13700000002", "", "请输入登录密码"}, {"13700000002", "12345", "密码长度应大于6位"}};
        for (String[] c : cases) {
            logIn(login, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // Six characters passes the local checks and reaches the server, which knows no such
        // account.
        logIn(login, "13700000002", "123456");
        Harness.waitForToast("账号不存在");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void smsLoginWithTheIssuedCode() throws Exception {
        LoginActivity login = Harness.login();
        // Switches to code login; the same control then offers the password way back.
        click(login.login_way);
        assertEquals(View.VISIBLE, login.code_layout.getVisibility());
        assertEquals(View.GONE, login.password_layout.getVisibility());
        assertEquals("账号密码登录", login.login_way.getText().toString());

        login.phone_et.setText("13700000003");
        click(login.get_code);
        Harness.waitForToast("已发送");
        assertTrue(login.get_code.getText().toString().endsWith("秒"));
        assertFalse(login.get_code.isEnabled());
        // 61 seconds on the main looper is enough for the countdown to end and the button to come
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", login.get_code.getText().toString());
        assertTrue(login.get_code.isEnabled());

        String code = store.code("13700000003", "mobilelogin");
        // Picks a code sure to differ from the issued one: 111111 if the issued code is 000000,
        // else 000000.
        login.input_code.setText(code.equals("000000") ? "111111" : "000000");
        click(login.btn_tv);
        Harness.waitForToast("验证码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        login.input_code.setText(code);
        click(login.btn_tv);
        Harness.waitForToast("登录成功");
        Harness.follow(MainActivity.class);
        assertEquals(store.user("13700000003").id, store.tokens.get(SharedPreferencesManager.getToken()).uid);
    }

    /** What WeChat hands WXEntryActivity after the user allows the sign-in: a SendAuth.Resp. */
    private static Intent weChatReply(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 638058496).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, 638058496, "com.tencent.mm"));
    }

    /**
     * The entry activity must finish on its own and leave the server's user info, with an openid,
     * in the fangchuanchuan_userInfo prefs.
     */
    private static void weChatSignIn(String code) throws Exception {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatReply(code)).setup().get();
        Harness.waitFor(entry::isFinishing);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("fangchuanchuan_userInfo", 0)
                .getString("responseInfo", "").contains("\"openid\""));
    }

    @Test
    public void weChatLoginBindsAPhoneOnceThenLogsStraightIn() throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class);
        // Set before setup so the agreement dialog does not stand in front of the WeChat button.
        SharedPreferencesManager.setValue("isFirst", false);
        LoginActivity login = screen.setup().get();
        click(login.findViewById(R.id.wechat_login));
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // The reply arrives while the login screen is stopped. The BindPhoneActivity start is only
        // expected after it restarts and resumes.
        screen.pause().stop();
        weChatSignIn("wx13700000004");
        screen.restart().resume();
        BindPhoneActivity bind = Harness.follow(BindPhoneActivity.class);
        // Kept to check that binding stored this openid on the user.
        String openId = bind.getIntent().getStringExtra("openId");
        assertTrue(bind.getIntent().getStringExtra("nickname").startsWith("微信用户"));
        bind.bind_phone.setText("13700000004");
        click(bind.bind_phone_get_code);
        Harness.waitForToast("已发送");
        bind.bind_phone_code.setText(store.code("13700000004", "bind"));
        click(bind.findViewById(R.id.bind_phone_comfire));
        Harness.waitForToast("登录成功");
        Harness.follow(MainActivity.class);
        assertTrue(login.isFinishing());
        Store.User user = store.user("13700000004");
        assertEquals(openId, user.wxOpenid);
        assertEquals(user.id, store.tokens.get(SharedPreferencesManager.getToken()).uid);

        // Second round with the same code: the openid is now bound, so a new login screen must go
        // straight to MainActivity with a token for the same user.
        SharedPreferencesManager.setValue("fangchuanchuantoken", "");
        weChatSignIn("wx13700000004");
        Robolectric.buildActivity(LoginActivity.class).setup();
        Harness.follow(MainActivity.class);
        assertEquals(user.id, store.tokens.get(SharedPreferencesManager.getToken()).uid);
    }

    @Test
    public void expiredOrUnknownTokenLogsOut() throws Exception {
        Harness.signIn("13700000005");
        synchronized (store) {
            // One millisecond in the past is enough for the token to count as expired.
            store.tokens.get(SharedPreferencesManager.getToken()).expires = System.currentTimeMillis() - 1;
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        Harness.waitForToast("token已过期");
        Harness.follow(LoginActivity.class);
        assertEquals("", SharedPreferencesManager.getToken());

        // Drops the first LoginActivity start so the second follow can only match the new one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SharedPreferencesManager.setValue("fangchuanchuantoken", "no-such-token");
        Robolectric.buildActivity(MainActivity.class).setup();
        Harness.waitForToast("token验证错误");
        Harness.follow(LoginActivity.class);
        assertEquals("", SharedPreferencesManager.getToken());
    }
}
