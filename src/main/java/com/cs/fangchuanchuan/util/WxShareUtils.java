/*
 * Shares a web page link to a WeChat chat through the WeChat open SDK. It creates an API object
 * for the given app id and stops with a toast when WeChat is missing. Otherwise it wraps the URL,
 * title, description and thumbnail into a message request and sends it.
 */
package com.cs.fangchuanchuan.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {

    public static void shareWeb(Context context, String APP_ID, String webpageUrl, String
            title, String description, Bitmap bitmap) {

        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        //检测手机是否已安装微信
        boolean isInstallWeChat = api.isWXAppInstalled();
        // Without WeChat installed nothing is sent, and the user only sees a short toast through
        // ToastUtils.
        if(!isInstallWeChat){
            ToastUtils.showToast("您还没有安装微信");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The bitmap becomes the thumbnail image shown on the shared link.
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // WXSceneSession targets a chat conversation rather than the timeline or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //调用api接口，发送数据到微信
        api.sendReq(req);
    }
}
