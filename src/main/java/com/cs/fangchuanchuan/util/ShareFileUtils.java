/*
 * Shares an image file to a fixed WeChat or QQ share screen. Each of the three image methods first
 * checks that the app is installed, toasting its message when it is not. shareWechatFriend instead
 * hands a link to WxShareUtils, with the app name as title and the round logo as thumbnail.
 */
package com.cs.fangchuanchuan.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.code.Code;

import java.io.File;

/**
 * Sharing an image file to WeChat (Moments or a chat) or QQ through their share screens, and a
 * link to a WeChat chat through the WeChat SDK.
 */
public class ShareFileUtils {

    public static void shareImageToWeChat(Context context, String filePath) {
        shareImage(context, filePath, Code.PACKAGE_NAME_WX, "com.tencent.mm.ui.tools.ShareToTimeLineUI", "您还没有安装微信");
    }

    public static void shareImageToWeChatFriend(Context context, String filePath) {
        shareImage(context, filePath, Code.PACKAGE_NAME_WX, "com.tencent.mm.ui.tools.ShareImgUI", "您还没有安装微信");
    }

    public static void shareImageToQQ(Context context, String filePath) {
        shareImage(context, filePath, Code.PACKAGE_NAME_QQ, "com.tencent.mobileqq.activity.JumpActivity", "您还没有安装QQ");
    }

    public static void shareWechatFriend(Context context, String text) {
        // The same text serves as both the link and its description; the logo is decoded from
        // resources on each call.
        WxShareUtils.shareWeb(context, Code.WX_APP_ID, text, context.getString(R.string.app_name), text,
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.sign_logo_round));
    }

    private static void shareImage(Context context, String filePath, String packageName, String className, String notInstalled) {
        try {
            // When the package is not installed, the caller's message is toasted and no intent is
            // sent.
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtils.showToast(notInstalled);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // An explicit component sends the intent straight to that app's screen, with no chooser.
        intent.setComponent(new ComponentName(packageName, className));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        // NEW_TASK lets a context that is not an Activity start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
