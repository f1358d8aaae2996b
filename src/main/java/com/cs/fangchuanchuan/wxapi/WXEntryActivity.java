/*
 * WeChat opens this screen with its result, and handleIntent passes it to onReq or onResp. A
 * successful SendAuth answer runs two HTTP GETs on a background thread: the code buys an
 * access_token and openid, and those fetch the profile. The raw profile body is stored, and the
 * screen finishes on the UI thread whether or not this succeeded.
 */
package com.cs.fangchuanchuan.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.code.Code;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Receives WeChat's answer to a sign-in request. On success it trades the code for the user's
 * WeChat profile and stores that JSON (prefs "fangchuanchuan_userInfo", key "responseInfo"),
 * which LoginActivity reads when it comes back to the front.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parses the intent and calls back onReq or onResp on this activity.
        WXAPIFactory.createWXAPI(this, Code.WX_APP_ID).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any other response type, or a cancelled or denied sign-in, closes the screen without
        // storing anything.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        String code = ((SendAuth.Resp) resp).code;
        // Network work runs off the main thread, because OkHttp's execute blocks.
        new Thread(() -> {
            try {
                // A reply without access_token or openid throws, which the catch below takes, so
                // nothing is stored.
                JsonObject token = new Gson().fromJson(get("sns/oauth2/access_token?appid=" + Code.WX_APP_ID
                        + "&secret=" + Code.WX_APP_APPSECRET + "&code=" + code + "&grant_type=authorization_code"), JsonObject.class);
                String userInfo = get("sns/userinfo?access_token=" + token.get("access_token").getAsString()
                        + "&openid=" + token.get("openid").getAsString());
                // The profile body is stored as raw JSON and is not parsed here.
                getSharedPreferences("fangchuanchuan_userInfo", MODE_PRIVATE).edit().putString("responseInfo", userInfo).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after both success and failure, so the screen always closes.
            runOnUiThread(this::finish);
        }).start();
    }

    /**
     * WeChat's sign-in service, reached through the api.host setting.
     */
    private String get(String path) throws IOException {
        // The paths carry no leading slash, so the joined URL relies on the host ending with '/'.
        Request request = new Request.Builder().url(CommonAclient.getHost() + path).build();
        // Each call builds its own client, blocks until the reply arrives, and reads the whole
        // body as a string.
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
