/*
 * Exercises the real-name verification form. One test reaches it from the release screen, fills in
 * the name and id number, picks both id photos, submits, and checks the user stored on the server.
 * A refresh broadcast then updates the saved status, so the same release button opens the sell
 * screen instead. The other test submits repeatedly, adding one field at a time and expecting the
 * toast for the first field still missing, and ends with the server rejecting the id number.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.widget.EditText;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

import static com.cs.fangchuanchuan.Harness.content;
import static com.cs.fangchuanchuan.Harness.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The real-name form: name, id number, both id photos uploaded, then prove. */
@RunWith(RobolectricTestRunner.class)
public class CerificationActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
    }

    /**
     * Sets both text fields; passing an empty id leaves only the name filled in.
     */
    private static void type(CerificationActivity c, String name, String id) {
        ((EditText) c.findViewById(R.id.real_name)).setText(name);
        ((EditText) c.findViewById(R.id.id_card_no)).setText(id);
    }

    @Test
    public void provesAndTheGateThenOpensTheForm() throws Exception {
        MainActivity main = Harness.main("13400000011", true, "0");
        main.findViewById(R.id.homepage_release).performClick();
        ReleaseActivity release = Harness.follow(ReleaseActivity.class);
        release.findViewById(R.id.i_need_sell).performClick();
        CerificationActivity c = Harness.follow(CerificationActivity.class);
        // An id number the server accepts, in contrast to the one typed in the second test.
        type(c, "张三", "11010519491231002X");
        c.findViewById(R.id.id_card_front).performClick();
        // Each pick answers the image chooser opened by the click just before it, so every click
        // must precede its pick.
        pick(c, content("front.png"));
        c.findViewById(R.id.id_card_back).performClick();
        pick(c, content("back.png"));
        c.findViewById(R.id.cerification_commit).performClick();
        Harness.waitForToast("提交成功");
        assertTrue(c.isFinishing());

        Store.User user = Harness.server().store.user("13400000011");
        assertEquals("2", user.provestatus);
        assertEquals("11010519491231002X", user.idcard);
        // The two uploads are stored in front-then-back order, matching the files picked.
        assertEquals("front.png back.png", Harness.stored(user.idcardImg + "," + user.idcardImgBack));

        // The broadcast makes the main screen reload the user, and the test waits until the saved
        // status reads "2" before tapping again; tapping earlier could still meet the old status.
        main.sendBroadcast(new Intent("refreshMainActivity"));
        Harness.waitFor(() -> SharedPreferencesManager.getValue("fangchuanchuansm_status").equals("2"));
        release.findViewById(R.id.i_need_sell).performClick();
        Harness.follow(INeedSellActivity.class);
    }

    @Test
    public void checksEachFieldThenTheServerChecksTheIdNumber() throws Exception {
        Harness.signIn("13400000012");
        CerificationActivity c = Robolectric.buildActivity(CerificationActivity.class).setup().get();
        // toasts[step] names the first field still missing at that step: nothing at step 0, a name
        // at 1, a name and id at 2, and the front photo added at 3.
        String[] toasts = {"请输入真实姓名", "请输入身份证号", "请上传身份证正面照", "请上传身份证反面照"};
        for (int step = 0; step < 4; step++) {
            if (step == 1) type(c, "李四", "");
            // This id differs from the accepted one only in its last character, so it gets past
            // the form's checks and is refused by the server.
            if (step == 2) type(c, "李四", "110105194912310021");
            if (step == 3) {
                c.findViewById(R.id.id_card_front).performClick();
                pick(c, content("f.png"));
            }
            c.findViewById(R.id.cerification_commit).performClick();
            Harness.waitForToast(toasts[step]);
        }
        c.findViewById(R.id.id_card_back).performClick();
        pick(c, content("b.png"));
        c.findViewById(R.id.cerification_commit).performClick();
        Harness.waitForToast("身份证号码不正确");
        // After the rejection the server leaves the user unproven.
        assertEquals("0", Harness.server().store.user("13400000012").provestatus);
    }
}
