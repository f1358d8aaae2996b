/*
 * Checks Contact Us, opened from the mine tab. The screen should list one WeChat service entry
 * with an image, and tapping the hotline number then confirming "拨打" should fire an ACTION_CALL
 * for that number. The second test shows CallPhoneDialog2 with an empty number and expects it to
 * display and dial the number saved in preferences.
 */
package com.cs.fangchuanchuan.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.customview.CallPhoneDialog2;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.cs.fangchuanchuan.Harness.find;
import static com.cs.fangchuanchuan.Harness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contact us, from the mine tab: the customer-service phone and WeChat; a call after confirming. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Test
    public void showsThePhoneAndWeChatAndCallsAfterConfirming() throws Exception {
        Harness.server();
        // CALL_PHONE is granted up front, so confirming in the dialog leads to the call intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SplashActivity.city = "北京";
        Harness.signIn("13200000701");
        Harness.mine().findViewById(R.id.contact_kefu).performClick();
        ContactUsActivity screen = Harness.follow(ContactUsActivity.class);
        // Advances the harness before reading the lists, which are filled from server replies.
        Harness.run(200);
        RecyclerView wechat = screen.findViewById(R.id.wechat_list);
        assertEquals(1, wechat.getAdapter().getItemCount());
        assertTrue(find(wechat, "微信客服1") != null);
        assertTrue(wechat.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.customer_service_img) instanceof ImageView);

        // The hotline row is found by its displayed number and tapped, which opens the confirm
        // dialog.
        tap(screen.findViewById(R.id.hotline_list), "4000000000");
        tap("拨打");
        // The call is the next intent the harness records after "拨打" is confirmed.
        Intent call = Harness.next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void withNoNumberTheDialogCallsTheStoredNumberItShows() throws Exception {
        Harness.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // This preference supplies the number when the dialog is given none.
        SharedPreferencesManager.setValue("fangchuanchuankefu_phone", "4000000001");
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // With an empty number, the dialog shows the stored "4000000001", which Harness.dialog
        // checks before dialing.
        new CallPhoneDialog2(screen, screen, "").show();
        Harness.dialog("4000000001");
        tap("拨打");
        assertEquals("tel:4000000001", Harness.next().getDataString());
    }
}
