/*
 * Bottom dialog that pays for a VIP plan in two steps. First, the confirm button posts the token,
 * the plan id and the pay type to the server through OkHttp. Then the reply's data is handed to
 * the Alipay SDK or to the WeChat open SDK. Network and Alipay work runs on background threads,
 * and their results come back through a handler on the main looper before any toast is shown. If
 * setId is never called, the order is made for plan 0.
 */
package com.cs.fangchuanchuan.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.alipay.sdk.app.PayTask;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.ApiService;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.bean.CommentResult;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Pays for a VIP plan with 支付宝 or 微信: creates the order on the server, then hands it to the
 * chosen payment app. setId(vipId) is called after show().
 */
public class ChoosePaywayDialog extends Dialog {
    private final Context context;
    /**
     * Bound to the main looper so that OkHttp callbacks and the Alipay thread can post toasts onto
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Sent as vipid. It stays 0 until setId is called.
     */
    private int vipId;

    public ChoosePaywayDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setId(int vipId) {
        this.vipId = vipId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_payway);
        // Anchors the window to the bottom edge; the next line gives it full width and content
        // height.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final RadioButton alipay = findViewById(R.id.pay_alipay);
        // The dialog closes before the order starts. The pay type depends only on whether the
        // Alipay radio is checked, so anything else means WeChat.
        findViewById(R.id.pay_confirm).setOnClickListener(v -> {
            dismiss();
            createOrder(alipay.isChecked());
        });
    }

    /** Creates the order like ExchangeVipActivity.pay, with type alipay or wxpay. */
    private void createOrder(final boolean alipay) {
        // The token is read when the order is made, not when the dialog is built.
        FormBody formBody = new FormBody.Builder()
                .add("token", SharedPreferencesManager.getToken())
                .add("vipid", String.valueOf(vipId))
                .add("type", alipay ? "alipay" : "wxpay")
                .build();
        Request request = new Request.Builder()
                .url(CommonAclient.getHost() + ApiService.CREATE_PAY)
                .post(formBody)
                .build();
        // Uses a new client for each order. enqueue runs the call, and both callbacks, on OkHttp's
        // threads.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> ToastUtils.showToast("支付失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the main thread, because string() reads from the
                // network. Only the text is handed to the handler.
                final String res = response.body().string();
                handler.post(() -> {
                    CommentResult result = new Gson().fromJson(res, CommentResult.class);
                    // A non-200 code shows the server's msg and stops. On 200, data is the order
                    // payload for the chosen app.
                    if (result.getCode() != 200) {
                        ToastUtils.showToast(result.getMsg());
                    } else if (alipay) {
                        aliPay(result.getData());
                    } else {
                        wxPay(result.getData());
                    }
                });
            }
        });
    }

    /** The Alipay SDK blocks, so it runs off the main thread; "9000" means paid. */
    private void aliPay(final String orderInfo) {
        new Thread(() -> {
            // PayTask needs an Activity, so the dialog must be built with an Activity context.
            // resultStatus is compared as a string, and anything but "9000", null included, counts
            // as failed.
            final String status = new PayTask((Activity) context).payV2(orderInfo, true).get("resultStatus");
            handler.post(() -> ToastUtils.showToast("9000".equals(status) ? "支付成功" : "支付失败"));
        }).start();
    }

    /** orderData is the JSON of the WeChat pay request. */
    private void wxPay(String orderData) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Code.WX_APP_ID);
        // Without WeChat installed, nothing is sent and only the toast appears.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("您还没有安装微信");
            return;
        }
        // A missing key or malformed JSON throws and lands in the failure toast before anything is
        // sent.
        try {
            JSONObject json = new JSONObject(orderData);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            // The app is registered before sendReq so that WeChat takes the request under this app
            // id.
            api.registerApp(Code.WX_APP_ID);
            api.sendReq(req);
        } catch (Exception e) {
            ToastUtils.showToast("支付失败");
        }
    }
}
