/*
 * Tests the settings screen against the server store. settings() signs in, opens the screen and
 * returns once the mobile field shows the number, the sign that the profile has loaded. The tests
 * cover the avatar upload from camera and gallery and a failed upload, and the nickname edit with
 * its result handed back by hand. They also cover the two-stage phone change and its refusals,
 * logout, deleting the account, and clearing Glide's disk cache.
 */
package com.cs.fangchuanchuan.activity;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.Store;

import static com.cs.fangchuanchuan.Harness.content;
import static com.cs.fangchuanchuan.Harness.file;
import static com.cs.fangchuanchuan.Harness.pick;
import static com.cs.fangchuanchuan.Harness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, from the mine tab: the profile, the avatar, the nickname, the phone, logout, deleting the account, the cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Harness.server().store;
        SplashActivity.city = "北京";
    }

    /**
     * Callers can read the profile fields at once because this returns only after the mobile field
     * matches.
     */
    private SettingActivity settings(String mobile) throws Exception {
        Harness.signIn(mobile);
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Harness.waitFor(() -> s.mobile.getText().toString().equals(mobile));
        return s;
    }

    @Test
    public void showsTheProfileAndUploadsTheAvatarFromCameraAndGallery() throws Exception {
        Store.User user = Harness.signIn("13200000001");
        Harness.mine().findViewById(R.id.setting).performClick();
        SettingActivity s = Harness.follow(SettingActivity.class);
        Harness.waitFor(() -> s.mobile.getText().toString().equals("13200000001"));
        // This test and savesTheNickname both expect a default nickname ending in the number's
        // last four digits.
        assertEquals("用户0001", s.nick_tv.getText().toString());

        s.findViewById(R.id.head_ll).performClick();
        tap("相机");
        // pick hands the file back to the screen as the camera's result. The upload must leave an
        // avatar URL under the server's uploads/ path whose stored file keeps the name.
        pick(s, file("1.png"));
        Harness.waitForToast("上传头像成功");
        assertTrue(user.avatar.startsWith(Harness.server().url() + "uploads/"));
        assertEquals("1.png", Harness.stored(user.avatar));
        String first = user.avatar;

        s.findViewById(R.id.head_ll).performClick();
        tap("相册");
        pick(s, content("2.png"));
        // Waits for the URL to change, since only a new URL shows the second upload finished.
        Harness.waitFor(() -> !user.avatar.equals(first));
        assertEquals("2.png", Harness.stored(user.avatar));
        // Image loading is asynchronous, so the test waits for a drawable that is not a plain
        // ColorDrawable.
        Harness.waitFor(() -> s.head_iv.getDrawable() != null && !(s.head_iv.getDrawable() instanceof ColorDrawable));

        // A reply that is a web page, not JSON, fails the upload.
        System.setProperty("api.host", Harness.server().url() + "h5/guide?");
        s.findViewById(R.id.head_ll).performClick();
        tap("相册");
        pick(s, content("3.png"));
        Harness.waitForToast("上传头像失败");
    }

    @Test
    public void savesTheNickname() throws Exception {
        SettingActivity s = settings("13200000002");
        s.findViewById(R.id.nick_ll).performClick();
        CommonModifyActivity modify = Harness.follow(CommonModifyActivity.class);
        EditText input = modify.findViewById(R.id.common_modify_input);
        assertEquals("用户0002", input.getText().toString());
        // A single space counts as no nickname, so no request is made.
        input.setText(" ");
        modify.findViewById(R.id.common_modify_save).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        input.setText("小王");
        modify.findViewById(R.id.common_modify_save).performClick();
        Harness.waitFor(modify::isFinishing);
        assertEquals("小王", store.user("13200000002").nickname);
        // Robolectric does not pass results between activities, so the test takes the pending
        // request and hands modify's result code and intent to the settings screen itself.
        ShadowActivity.IntentForResult started = shadowOf(s).getNextStartedActivityForResult();
        shadowOf(s).receiveResult(started.intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("小王", s.nick_tv.getText().toString());
    }

    @Test
    public void changesThePhoneAfterCheckingTheOldOne() throws Exception {
        SettingActivity s = settings("13200000003");
        s.findViewById(R.id.update_mobile).performClick();
        UpdatePhoneActivity up = Harness.follow(UpdatePhoneActivity.class);
        EditText phone = up.findViewById(R.id.update_phone), code = up.findViewById(R.id.update_phone_code);
        // The phone field starts with the current number and is disabled.
        assertEquals("13200000003", phone.getText().toString());
        up.findViewById(R.id.update_phone_get_code).performClick();
        Harness.waitForToast("已发送");
        // Stage one verifies the current number; success enables the phone field for the new one.
        code.setText(store.code("13200000003", "changemobile"));
        up.findViewById(R.id.update_phone_comfire).performClick();
        Harness.waitFor(phone::isEnabled);

        phone.setText("13200000013");
        up.findViewById(R.id.update_phone_get_code).performClick();
        // No toast is awaited here; the test polls the store until the new number's code exists.
        Harness.waitFor(() -> store.code("13200000013", "changemobile") != null);
        code.setText(store.code("13200000013", "changemobile"));
        up.findViewById(R.id.update_phone_comfire).performClick();
        Harness.waitForToast("修改成功");
        assertTrue(up.isFinishing());
        // The account moved: the new number has the same password, and the old number has no user.
        assertTrue(store.checkPassword(store.user("13200000013"), "secret1"));
        assertNull(store.user("13200000003"));
    }

    @Test
    public void refusesAWrongCodeAndAPhoneInUse() throws Exception {
        // Gives the second number an owner, so it is taken; settings() then signs in the user
        // under test.
        Harness.signIn("13200000023");
        SettingActivity s = settings("13200000007");
        s.findViewById(R.id.update_mobile).performClick();
        UpdatePhoneActivity up = Harness.follow(UpdatePhoneActivity.class);
        EditText phone = up.findViewById(R.id.update_phone), code = up.findViewById(R.id.update_phone_code);
        code.setText("123456");
        up.findViewById(R.id.update_phone_comfire).performClick();
        Harness.waitForToast("验证码错误");
        // After a wrong code the phone field stays disabled.
        assertFalse(phone.isEnabled());
        up.findViewById(R.id.update_phone_get_code).performClick();
        Harness.waitFor(() -> store.code("13200000007", "changemobile") != null);
        code.setText(store.code("13200000007", "changemobile"));
        up.findViewById(R.id.update_phone_comfire).performClick();
        Harness.waitFor(phone::isEnabled);

        phone.setText("13200000023");
        code.setText("123456");
        // With another user's number, the expected toast is the in-use refusal even though the
        // code is wrong.
        up.findViewById(R.id.update_phone_comfire).performClick();
        Harness.waitForToast("该手机号已被使用");
        assertFalse(up.isFinishing());
        // The refused change leaves the account on its old number.
        assertTrue(store.user("13200000007") != null);
    }

    @Test
    public void logsOutAfterConfirming() throws Exception {
        SettingActivity s = settings("13200000004");
        s.findViewById(R.id.sign_out).performClick();
        tap("确定");
        Harness.follow(LoginActivity.class);
        // Logout leaves an empty token.
        assertEquals("", SharedPreferencesManager.getToken());
    }

    @Test
    public void deletesTheAccountAfterConfirming() throws Exception {
        SettingActivity s = settings("13200000005");
        s.findViewById(R.id.loginout_account).performClick();
        tap("确定");
        Harness.waitForToast("注销成功");
        Harness.follow(LoginActivity.class);
        assertEquals("", SharedPreferencesManager.getToken());
        // Deleting the account removes the user from the store as well as clearing the token.
        assertNull(store.user("13200000005"));
    }

    @Test
    public void clearsGlidesCaches() throws Exception {
        Glide.tearDown(); // Glide of an earlier test would clear that test's folder
        Application app = RuntimeEnvironment.getApplication();
        // Glide's default disk cache folder under the app's cache dir.
        File dir = new File(app.getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        // 2048 bytes is 2048 / 1024 = 2 KB, shown with two decimals as "2.00KB".
        Files.write(new File(dir, "x.0").toPath(), new byte[2048]);
        SettingActivity s = settings("13200000006");
        assertEquals("2.00KB", s.cache_data.getText().toString());
        s.cache_data.performClick();
        tap("确定");
        Harness.waitForToast("缓存已清空");
        assertEquals("0B", s.cache_data.getText().toString());
        // Clearing empties the folder, and the label drops to "0B".
        assertFalse(new File(dir, "x.0").exists());
    }
}
