package com.cs.fangchuanchuan.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import server.Store;

import static org.junit.Assert.assertArrayEquals;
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

    /** MainActivity on the mine tab with the profile loaded. */
    static MainActivity mine() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.message_layout).performClick();
        Harness.waitFor(() -> main.findViewById(R.id.mine_nick) != null
                && ((TextView) main.findViewById(R.id.mine_nick)).getText().toString().startsWith("用户"));
        return main;
    }

    /** Taps the view showing this text under root: the text, or what takes its clicks (a list item through its list). */
    static void tap(View root, String text) throws Exception {
        View v = find(root, text);
        assertTrue("no " + text, v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof ViewGroup && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int i = list.getPositionForView(v);
            list.performItemClick(v, i, list.getItemIdAtPosition(i));
        } else {
            v.performClick();
        }
        Harness.run(10);
    }

    /** Taps a button of the dialog in front. */
    static void tapDialog(String text) throws Exception {
        Harness.run(10);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Answers the picker or camera the screen started, as Android's would: the Uris of the files chosen. */
    static void pick(Activity screen, String action, Uri... uris) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        Intent data = new Intent().setData(uris[0]);
        if (uris.length > 1) data.setClipData(ClipData.newRawUri("", uris[0]));
        for (int i = 1; i < uris.length; i++) data.getClipData().addItem(new ClipData.Item(uris[i]));
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    /** A small image, told apart by its last byte. */
    static byte[] png(int n) throws Exception {
        byte[] b = Files.readAllBytes(Paths.get("stubs/server/images/avatar.png"));
        b = Arrays.copyOf(b, b.length + 1);
        b[b.length - 1] = (byte) n;
        return b;
    }

    /** A file:// Uri of image n written on the device. */
    static Uri file(int n) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), n + ".png");
        Files.write(f.toPath(), png(n));
        return Uri.fromFile(f);
    }

    /** A content:// Uri the gallery hands over for image n. */
    static Uri content(int n) throws Exception {
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + n);
        byte[] b = png(n);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(b));
        return uri;
    }

    static String login(String mobile, String password) {
        String reply = CommonAclient.getApiService(null, false).passwordLogin(mobile, password).toBlocking().first();
        return new com.google.gson.JsonParser().parse(reply).getAsJsonObject().get("msg").getAsString();
    }

    private SettingActivity settings(String mobile) throws Exception {
        Harness.signIn(mobile);
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Harness.waitFor(() -> s.mobile.getText().toString().equals(mobile));
        return s;
    }

    @Test
    public void showsTheProfileAndUploadsTheAvatarFromCameraAndGallery() throws Exception {
        Store.User user = Harness.signIn("13200000001");
        MainActivity main = mine();
        main.findViewById(R.id.setting).performClick();
        SettingActivity s = Harness.follow(SettingActivity.class);
        Harness.waitFor(() -> s.mobile.getText().toString().equals("13200000001"));
        assertEquals("用户0001", s.nick_tv.getText().toString());

        s.findViewById(R.id.head_ll).performClick();
        tapDialog("相机");
        pick(s, MediaStore.ACTION_IMAGE_CAPTURE, file(1));
        Harness.waitForToast("上传头像成功");
        assertTrue(user.avatar.startsWith("uploads/"));
        assertArrayEquals(png(1), store.files.get(user.avatar));
        String first = user.avatar;

        Harness.run(10);
        s.findViewById(R.id.head_ll).performClick();
        tapDialog("相册");
        pick(s, Intent.ACTION_GET_CONTENT, content(2));
        Harness.waitFor(() -> !user.avatar.equals(first));
        assertArrayEquals(png(2), store.files.get(user.avatar));
        Harness.waitFor(() -> s.head_iv.getDrawable() != null && !(s.head_iv.getDrawable() instanceof ColorDrawable));
    }

    @Test
    public void savesTheNickname() throws Exception {
        SettingActivity s = settings("13200000002");
        s.findViewById(R.id.nick_ll).performClick();
        CommonModifyActivity modify = Harness.follow(CommonModifyActivity.class);
        EditText input = modify.findViewById(R.id.common_modify_input);
        assertEquals("用户0002", input.getText().toString());
        input.setText(" ");
        modify.findViewById(R.id.common_modify_save).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        input.setText("小王");
        modify.findViewById(R.id.common_modify_save).performClick();
        Harness.waitFor(modify::isFinishing);
        assertEquals("小王", store.user("13200000002").nickname);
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
        assertEquals("13200000003", phone.getText().toString());
        up.findViewById(R.id.update_phone_get_code).performClick();
        Harness.waitForToast("已发送");
        code.setText(store.code("13200000003", "changemobile"));
        up.findViewById(R.id.update_phone_comfire).performClick();
        Harness.waitFor(phone::isEnabled);

        phone.setText("13200000013");
        up.findViewById(R.id.update_phone_get_code).performClick();
        Harness.waitFor(() -> store.code("13200000013", "changemobile") != null);
        code.setText(store.code("13200000013", "changemobile"));
        up.findViewById(R.id.update_phone_comfire).performClick();
        Harness.waitForToast("修改成功");
        assertTrue(up.isFinishing());
        assertEquals("登录成功", login("13200000013", "secret1"));
        assertEquals("账号不存在", login("13200000003", "secret1"));
    }

    @Test
    public void refusesAWrongCodeAndAPhoneInUse() throws Exception {
        Harness.signIn("13200000023");
        SettingActivity s = settings("13200000007");
        s.findViewById(R.id.update_mobile).performClick();
        UpdatePhoneActivity up = Harness.follow(UpdatePhoneActivity.class);
        EditText phone = up.findViewById(R.id.update_phone), code = up.findViewById(R.id.update_phone_code);
        code.setText("123456");
        up.findViewById(R.id.update_phone_comfire).performClick();
        Harness.waitForToast("验证码错误");
        assertFalse(phone.isEnabled());
        up.findViewById(R.id.update_phone_get_code).performClick();
        Harness.waitFor(() -> store.code("13200000007", "changemobile") != null);
        code.setText(store.code("13200000007", "changemobile"));
        up.findViewById(R.id.update_phone_comfire).performClick();
        Harness.waitFor(phone::isEnabled);

        phone.setText("13200000023");
        code.setText("123456");
        up.findViewById(R.id.update_phone_comfire).performClick();
        Harness.waitForToast("该手机号已被使用");
        assertFalse(up.isFinishing());
        assertTrue(store.user("13200000007") != null);
    }

    @Test
    public void logsOutAfterConfirming() throws Exception {
        SettingActivity s = settings("13200000004");
        s.findViewById(R.id.sign_out).performClick();
        tapDialog("确定");
        Harness.follow(LoginActivity.class);
        assertEquals("", SharedPreferencesManager.getToken());
    }

    @Test
    public void deletesTheAccountAfterConfirming() throws Exception {
        SettingActivity s = settings("13200000005");
        s.findViewById(R.id.loginout_account).performClick();
        tapDialog("确定");
        Harness.waitForToast("注销成功");
        Harness.follow(LoginActivity.class);
        assertEquals("", SharedPreferencesManager.getToken());
        assertNull(store.user("13200000005"));
        assertEquals("账号不存在", login("13200000005", "secret1"));
    }

    @Test
    public void clearsGlidesCaches() throws Exception {
        Glide.tearDown(); // Glide of an earlier test would clear that test's folder
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        Files.write(new File(dir, "x.0").toPath(), new byte[2048]);
        SettingActivity s = settings("13200000006");
        assertEquals("2.00KB", s.cache_data.getText().toString());
        s.cache_data.performClick();
        tapDialog("确定");
        Harness.waitForToast("缓存已清空");
        assertEquals("0B", s.cache_data.getText().toString());
        assertFalse(new File(dir, "x.0").exists());
    }
}
