/*
 * Collects a real name, an ID number and gallery photos of both ID card sides. The photo paths are
 * kept in an array indexed by the picker's request code. Submitting checks each field in order,
 * then upload posts both files directly through OkHttp rather than through the presenter. Only a
 * successful upload reply leads to CerificationPresenter.cerification, whose result comes back in
 * getRequestSuccess and closes the screen.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.base.ApiService;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.bean.CommentResult;
import com.cs.fangchuanchuan.bean.CommentResultNoData;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.CerificationPresenter;
import com.cs.fangchuanchuan.util.FileUtil;
import com.cs.fangchuanchuan.util.ImageLoader;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.CommonView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.next.easytitlebar.view.EasyTitleBar;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 实名认证: name, ID number and photos of both sides of the ID card. The photos are uploaded
 * first; their URLs are then sent with the name and number.
 */
public class CerificationActivity extends BaseMvpActivity<CerificationPresenter> implements CommonView {
    EasyTitleBar cerification_titleBar;
    EditText real_name;
    EditText id_card_no;
    ImageView id_card_front;
    ImageView id_card_back;
    /**
     * Local paths of the picked photos, front (request code 1) and back (2).
     */
    String[] paths = new String[3];

    @Override
    protected CerificationPresenter createPresenter() {
        return new CerificationPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_cerification);
        cerification_titleBar = findViewById(R.id.cerification_titleBar);
        real_name = findViewById(R.id.real_name);
        id_card_no = findViewById(R.id.id_card_no);
        id_card_front = findViewById(R.id.id_card_front);
        id_card_back = findViewById(R.id.id_card_back);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
        cerification_titleBar.setTitle("实名认证");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        cerification_titleBar.getLeftLayout().setOnClickListener(v -> finish());
        id_card_front.setOnClickListener(v -> pick(1));
        id_card_back.setOnClickListener(v -> pick(2));
        // The checks stop at the first failure, so only one toast appears. For example, an empty
        // name with no photos reports only the name.
        findViewById(R.id.cerification_commit).setOnClickListener(v -> {
            if (real_name.length() == 0) {
                ToastUtils.showToast("请输入真实姓名");
            } else if (id_card_no.length() == 0) {
                ToastUtils.showToast("请输入身份证号");
            } else if (paths[1] == null) {
                ToastUtils.showToast("请上传身份证正面照");
            } else if (paths[2] == null) {
                ToastUtils.showToast("请上传身份证反面照");
            } else {
                upload();
            }
        });
    }

    /**
     * The request code passed to the picker comes back in onActivityResult and tells which card
     * side was picked.
     */
    private void pick(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so any photo already chosen for
        // that side stays in place.
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 2)) {
            // Single selection mode is requested in pick, so the first item of the result list is
            // the chosen image.
            String path = PictureSelector.obtainMultipleResult(data).get(0).getPath();
            if (path.contains("content://")) {
                path = FileUtil.getRealFilePath(this, Uri.parse(path));
            }
            paths[requestCode] = path;
            // The preview goes into the ImageView that matches the request code: 1 is the front
            // and anything else is the back.
            ImageLoader.defaultWith(this, path, requestCode == 1 ? id_card_front : id_card_back);
        }
    }

    /**
     * Uploads both photos in one request; the reply's data is their URLs joined by ",".
     */
    private void upload() {
        // The FORM type sends the body as multipart/form-data, with both files under the same
        // "file[]" field name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The front (paths[1]) is added before the back (paths[2]). onResponse takes the first
        // returned URL as the front and the second as the back.
        for (int i = 1; i <= 2; i++) {
            File file = new File(paths[i]);
            // Every part is declared image/png, whatever the picked file's real format.
            builder.addFormDataPart("file[]", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }
        Request request = new Request.Builder().url(CommonAclient.getHost() + ApiService.UPLOAD).post(builder.build()).build();
        // enqueue runs the call on OkHttp's background threads. Both callbacks therefore switch to
        // the UI thread before showing toasts or reading the inputs.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtils.showToast("上传图片失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read while still on the background thread, where blocking I/O is
                // allowed; only parsing and UI work move to the UI thread.
                String body = response.body().string();
                runOnUiThread(() -> {
                    CommentResult result = new Gson().fromJson(body, CommentResult.class);
                    if (result.getCode() == Code.RESPONSE_SUCCESS_CODE) {
                        // For example, data "f.png,b.png" gives urls[0]="f.png" for the front and
                        // urls[1]="b.png" for the back.
                        String[] urls = result.getData().split(",");
                        mvpPresenter.cerification(CerificationActivity.this, real_name.getText().toString(),
                                id_card_no.getText().toString(), urls[0], urls[1]);
                    } else {
                        ToastUtils.showToast(result.getMsg());
                    }
                });
            }
        });
    }

    @Override
    public void getRequestSuccess(String data) {
        CommentResultNoData result = new Gson().fromJson(data, CommentResultNoData.class);
        if (result.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            ToastUtils.showToast("提交成功");
            finish();
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void getRequestFailed() {
        ToastUtils.showToast("提交认证失败");
    }
}
