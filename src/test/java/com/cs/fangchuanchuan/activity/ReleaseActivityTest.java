package com.cs.fangchuanchuan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.fragment.VipFragment;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The publish gate: VIP first, then the real-name state from membercenter, then the form. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
    }

    /** Signs in, lets MainActivity store the profile from membercenter and returns it. */
    public static MainActivity main(String mobile, boolean vip, String provestatus) throws Exception {
        Store.User user = Harness.signIn(mobile);
        user.vipEnd = vip ? System.currentTimeMillis() + Store.DAY : 0;
        user.provestatus = provestatus;
        SharedPreferencesManager.setValue("fangchuanchuansm_status", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.waitFor(() -> SharedPreferencesManager.getValue("fangchuanchuansm_status").equals(provestatus));
        return main;
    }

    /** The tab MainActivity shows. */
    public static Fragment tab(MainActivity main) throws Exception {
        Harness.run(20);
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (!f.isHidden()) shown = f;
        return shown;
    }

    /** The first view under root that shows this text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** The view showing this text in the latest open dialog that has one. */
    public static View shown(String text) throws Exception {
        Harness.run(20);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).isShowing() ? find(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (v != null) return v;
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /** Taps the view showing this text in the dialog in front. */
    public static void tap(String text) throws Exception {
        shown(text).performClick();
        Harness.run(20);
    }

    /** A small file in the app's cache folder, starting with these bytes. */
    public static File file(String name, String head) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), (head + " " + name).getBytes(StandardCharsets.ISO_8859_1));
        return f;
    }

    /** Plays the picker the activity has just started: answers it with these files. */
    public static void pick(Activity a, Uri... uris) throws Exception {
        Harness.run(20);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        Intent data = new Intent().setData(uris[0]);
        if (uris.length > 1) {
            ClipData clip = ClipData.newRawUri("", uris[0]);
            for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
            data.setClipData(clip);
        }
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    public static Uri png(String name) throws Exception {
        return Uri.fromFile(file(name, "\u0089PNG\r\n"));
    }

    @Test
    public void withoutVipItOffersTheVipTab() throws Exception {
        MainActivity main = main("13400000001", false, "0");
        main.findViewById(R.id.homepage_release).performClick();
        ReleaseActivity release = Harness.follow(ReleaseActivity.class);
        release.findViewById(R.id.i_need_sell).performClick();
        shown("成为会员可发布信息哦~");
        tap("确定");
        assertTrue(release.isFinishing());
        assertTrue(tab(main) instanceof VipFragment);
    }

    @Test
    public void vipGoesByTheRealNameStateThenToTheForm() throws Exception {
        main("13400000002", true, "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseActivity.class).putExtra("fromCommission", true);
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class, intent).setup().get();
        release.findViewById(R.id.i_need_lease).performClick();
        Harness.waitForToast("实名认证审核中...");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        main("13400000002", true, "3");
        Harness.run(10);
        release.findViewById(R.id.i_need_sell).performClick();
        Harness.follow(CerificationActivity.class);
        assertTrue(!release.isFinishing());

        main("13400000002", true, "2");
        Harness.run(10);
        release.findViewById(R.id.i_need_sell).performClick();
        INeedSellActivity sell = Harness.follow(INeedSellActivity.class);
        assertTrue(sell.getIntent().getBooleanExtra("fromCommission", false));
        assertTrue(release.isFinishing());
    }
}
