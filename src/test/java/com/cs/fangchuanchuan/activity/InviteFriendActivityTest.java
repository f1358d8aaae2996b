/*
 * Checks the invite screen opened from the mine tab against the Harness server. The test signs in,
 * gives the user 3 coins and one invited user directly in the Store, and opens the screen. It then
 * compares the count text, the rule, the invite link and the decoded QR code with the link built
 * from the server URL and the user's invite code. It saves the code to DCIM/Camera and copies the
 * link to the clipboard. Last it moves to the team list, whose invite button closes it.
 */
package com.cs.fangchuanchuan.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Invite friends, from the mine tab: counts, rule, link, its QR code, saving and copying; on to the team list. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
    }

    /**
     * Copies the ImageView's bitmap into an ARGB array row by row, with the stride set to the
     * width. It binarizes that with ZXing's HybridBinarizer and returns the decoded QR text; ZXing
     * throws if no code is found.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void showsTheInviteAndItsQrCodeSavesAndCopiesTheLink() throws Exception {
        Store.User user = Harness.signIn("13300001401");
        Store store = Harness.server().store;
        // The store is changed under its own lock, as the login test also does when it expires a
        // token.
        synchronized (store) {
            user.getmoney = 3;
            // The invitee is added only when absent, so the count shown stays exactly one even if
            // the number already exists.
            if (store.user("13300001402") == null) store.addUser("13300001402").inviter = user.id;
        }
        Harness.mine().findViewById(R.id.invite_friend).performClick();
        InviteFriendActivity invite = Harness.follow(InviteFriendActivity.class);

        // The same base that MainActivity saves as the register URL pref, with this user's invite
        // code appended.
        String link = Harness.server().url() + "h5/register?inviteCode=" + user.invitecode;
        assertEquals("已邀请1人\n获得累计收益3金币", Harness.text(invite, R.id.invite_number_coin));
        assertTrue(Harness.text(invite, R.id.invite_rule).startsWith("好友通过您的邀请码注册"));
        assertEquals("我的邀请链接：" + link, Harness.text(invite, R.id.mine_inivte_url));
        ImageView qr = invite.findViewById(R.id.invite_qrcode);
        int size = BGAQRCodeUtil.dp2px(invite, 262);
        // Polls until the QR bitmap is 262dp wide in pixels, so decoding runs only once the
        // generated code is in place.
        Harness.waitFor(() -> ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() == size);
        assertEquals(link, decode(qr));

        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The save target must exist or be creatable before the save button is pressed.
        assertTrue(camera.isDirectory() || camera.mkdirs());
        invite.findViewById(R.id.save_erweima).performClick();
        Harness.waitForToast("保存成功");
        // Only files named fcc…png count, and exactly one must be there with some content.
        File[] saved = camera.listFiles((dir, name) -> name.startsWith("fcc") && name.endsWith(".png"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        Harness.click(invite.findViewById(R.id.copy_invite_url));
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The team list's own invite_friend button must finish it rather than open something new.
        invite.findViewById(R.id.to_friend_list).performClick();
        FriendListActivity team = Harness.follow(FriendListActivity.class);
        team.findViewById(R.id.invite_friend).performClick();
        assertTrue(team.isFinishing());
    }
}
