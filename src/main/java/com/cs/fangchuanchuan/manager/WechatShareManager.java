/*
 * Lazily created single instance that wraps the WeChat open SDK API for text shares. The API is
 * created and registered once, with the application context. Each share checks that WeChat is
 * installed, wraps the text as both the message object and its description, and sends it to
 * Moments or to a chat.
 */
package com.cs.fangchuanchuan.manager;

import android.content.Context;

import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares text to WeChat through the WeChat open SDK: shareType 1 to Moments, otherwise to a chat.
 */
public class WechatShareManager {
    /**
     * Built on the first getInstance call and kept for the process.
     */
    private static WechatShareManager sInstance;
    private IWXAPI mApi;

    private WechatShareManager(Context context) {
        // The application context is used so the singleton does not hold the caller's Activity.
        mApi = WXAPIFactory.createWXAPI(context, Code.WX_APP_ID, true);
        mApi.registerApp(Code.WX_APP_ID);
    }

    public static WechatShareManager getInstance(Context context) {
        if (sInstance == null) {
            // Later calls ignore their context and return the first instance.
            sInstance = new WechatShareManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public ShareContentText getShareContentText(String text) {
        return new ShareContentText(text);
    }

    /**
     * Without WeChat installed, only a toast is shown. shareType 1 sends to Moments, and any other
     * value, 0 or 2 for example, sends to a chat.
     */
    public void shareByWebchat(ShareContentText content, int shareType) {
        if (!mApi.isWXAppInstalled()) {
            ToastUtils.showToast("您还没有安装微信");
            return;
        }
        WXTextObject textObject = new WXTextObject();
        textObject.text = content.getContent();
        WXMediaMessage msg = new WXMediaMessage(textObject);
        // The same text serves as both the text object and the description.
        msg.description = content.getContent();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text";
        req.message = msg;
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mApi.sendReq(req);
    }

    /**
     * Text to share.
     */
    public static class ShareContentText {
        private String content;

        public ShareContentText(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
