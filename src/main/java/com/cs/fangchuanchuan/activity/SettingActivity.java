/*
 * Shows and edits the signed-in user's account settings. Name, mobile and avatar are reloaded
 * through the presenter on every resume, and the screen's rows lead to the nickname, phone and
 * password editors, logout, account deletion and Glide cache clearing. An avatar change goes
 * through a picture picker, and its result in onActivityResult starts a background thread that
 * posts a multipart upload with OkHttp. That thread reports back only by posting message codes to
 * handler, which runs on the main thread, dismisses the shared loading dialog and updates the
 * view. A broadcast receiver registered in onStart closes the screen when a "finishActivity"
 * broadcast arrives, and onDestroy unregisters it.
 */
package com.cs.fangchuanchuan.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.base.ApiService;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.bean.CommentResultNoData;
import com.cs.fangchuanchuan.bean.CommentStringCodeResult;
import com.cs.fangchuanchuan.bean.MyInfoBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.customview.CustomLoadingDialog;
import com.cs.fangchuanchuan.presenter.MinePresenter;
import com.cs.fangchuanchuan.util.AppUtils;
import com.cs.fangchuanchuan.util.FileUtil;
import com.cs.fangchuanchuan.util.GlideCatchUtil;
import com.cs.fangchuanchuan.util.ImageLoader;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.MineVew;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SettingActivity extends BaseMvpActivity<MinePresenter> implements MineVew {

    @BindView(R.id.setting_titleBar)
    EasyTitleBar setting_titleBar;
    @BindView(R.id.version_code)
    TextView version_code;
    @BindView(R.id.nick_tv)
    TextView nick_tv;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.head_iv)
    RoundedImageView head_iv;
    @BindView(R.id.cache_data)
    TextView cache_data;

    /**
     * One Intent is reused for every navigation in onViewClicked; setClass replaces only the
     * target, so extras added for the nickname editor are still attached when the same object
     * later opens the phone or password screen.
     */
    Intent intent = new Intent();
    CustomLoadingDialog progressDialog;
    /**
     * Last parsed upload reply. updateHead writes it before posting message 2, so the handler can
     * show its message.
     */
    CommentStringCodeResult result;
    /**
     * Local path of the chosen avatar, converted from a content URI when needed. The handler reads
     * it on success to display the new image.
     */
    private String imagePath = null;
    private Gson gson = new Gson();
    /**
     * Created once in onStart; the null check there stops later onStart calls from registering a
     * second receiver.
     */
    FinshReceiver mFinsh;
    /**
     * The avatar action sheet is created on the first tap and reused for later taps.
     */
    ActionSheetDialog dialog;
    /**
     * First filled from the "myInfo" intent extra, then replaced by each reply to getMyInfo.
     */
    private MyInfoBean myInfo;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so messages posted by the upload thread run their UI work here. Codes: 0 clears the
     * cache, -1 means the upload failed, 1 means it succeeded, 2 means the server answered with a
     * non-success code.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Clears every Glide cache and then checks the size string. Until that string
                // reads "0.0B" the handler posts message 0 to itself again, so clearing repeats on
                // later loop passes, and the toast and the "0B" label appear only once the size
                // reaches zero.
                case 0://清除缓存
                    GlideCatchUtil.getInstance().clearImageAllCache(getApplicationContext());
                    GlideCatchUtil.getInstance().clearImageDiskCache(getApplicationContext());//清除硬盘缓存
                    GlideCatchUtil.getInstance().clearImageMemoryCache(getApplicationContext());//清除内存缓存
                    Log.i("tag", "--缓存大小: "+GlideCatchUtil.getCacheSize(getApplicationContext()));
                    //刷新catcheData使用到的控件
                    if(GlideCatchUtil.getCacheSize(getApplicationContext()).equals("0.0B")){
                        Toast.makeText(SettingActivity.this, "缓存已清空", Toast.LENGTH_SHORT).show();
                        cache_data.setText("0B");
                    }else{
                        handler.sendEmptyMessage(0);
                    }
                    break;
                case -1:
                    ToastUtils.showToast("上传头像失败");
                    // onActivityResult showed this dialog before starting the upload thread, and
                    // each result branch dismisses it.
                    progressDialog.dismiss();
                    break;
                case 1:
                    ToastUtils.showToast("上传头像成功");
                    progressDialog.dismiss();
                    // imagePath was set to the uploaded path by updateHead just before this
                    // message was posted.
                    ImageLoader.headWith(SettingActivity.this, imagePath, head_iv);
                    break;
                case 2:
                    // Reads the shared result field that updateHead filled before posting code 2.
                    ToastUtils.showToast(result.getMsg());
                    progressDialog.dismiss();
                    break;
            }
        }
    };


    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        myInfo = (MyInfoBean) getIntent().getSerializableExtra("myInfo");
        setContentView(R.layout.activity_setting);
        // Binds the @BindView fields and the @OnClick method through SettingActivity_ViewBinding.
        // It must follow setContentView, because the lookups search the window's views.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void bindViews() {
        version_code.setText(AppUtils.getVersionName(this) + "");
        // The cache-size helper reports an empty cache as "0.0B". It is shown here as "0B",
        // matching the label set after clearing.
        if (GlideCatchUtil.getCacheSize(getApplicationContext()).equals("0.0B")) {
            cache_data.setText("0B");
        } else {
            cache_data.setText(GlideCatchUtil.getCacheSize(getApplicationContext()));
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Built here, before any upload can start, because onActivityResult and the handler call
        // show and dismiss on it without a null check.
        progressDialog = new CustomLoadingDialog(SettingActivity.this, R.style.myProgressDialog);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Override
    protected void setListener() {

        setting_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile each time the screen returns to the foreground, so changes made in
        // the editor screens appear. The reply arrives in getMyInfoSuccess or getMyInfoFailed.
        mvpPresenter.getMyInfo(this);
    }


    /**
     * The generated binding routes clicks on exactly these seven IDs here; the switch picks the
     * action by the clicked view's ID.
     */
    @OnClick({R.id.head_ll, R.id.nick_ll, R.id.update_password, R.id.update_mobile, R.id.loginout_account,R.id.sign_out,R.id.cache_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_ll://更换头像
                headSelectDialog();
                break;
            case R.id.nick_ll://昵称
                // Opens the editor for a result. A reply with NAME_MODITY_RESULT_CODE under
                // MODITY_REQUEST_CODE is applied in onActivityResult.
                intent.setClass(this, CommonModifyActivity.class);
                intent.putExtra("commonText", nick_tv.getText().toString());
                intent.putExtra("commonTitle", "昵称");
                intent.putExtra("commonHint", "请输入昵称");
                intent.putExtra("commonMaxCount", 15);
                intent.putExtra("commonType", Code.NAME_MODITY_RESULT_CODE);
                startActivityForResult(intent, Code.MODITY_REQUEST_CODE);
                break;
            case R.id.update_mobile://修改手机号
                intent.setClass(this, UpdatePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.update_password://修改密码
                intent.setClass(this, UpdatePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.loginout_account://注销账户
                LoginoutDialog();
                break;
            case R.id.sign_out://退出登录
                signOutDialog();
                break;
            case R.id.cache_data://清除缓存
                final NormalDialog dialog = new NormalDialog(mContext);
                dialog.content("您确定要清空所有缓存？")
                        .style(NormalDialog.STYLE_TWO)
                        .titleTextSize(20)
                        .show();
                // The first listener only closes the dialog. The second also posts message 0, and
                // the handler does the actual clearing.
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        handler.sendEmptyMessage(0);
                    }
                });
                break;
        }
    }

    /**
     * 确认退出弹框
     */
    private void signOutDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("确定要退出登录吗？")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)
                .btnText("取消", "确定")
                .show();
        // Only the second listener goes on to onLogout; the first just closes the dialog.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                onLogout();
            }
        });
    }

    /**
     * 注销确认弹框
     */
    private void LoginoutDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("注销后不可登录\n确定要注销账户吗？")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)
                .btnText("取消", "确定")
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // The deletion request goes through the presenter. Its reply arrives in
                // loginoutAccountSuccess, which also logs out when the request succeeds.
                mvpPresenter.loginoutAccount(SettingActivity.this);
            }
        });
    }

    /**
     * 选择相机或者相册弹框
     */
    private void headSelectDialog() {
        final String[] stringItems = {"相机", "相册"};
        // The sheet is constructed once and then restyled and shown again on each tap.
        if (dialog == null) {
            dialog = new ActionSheetDialog(mContext, stringItems, null);
        }
        dialog.isTitleShow(false)
                .titleTextSize_SP(14.5f)
                .itemTextColor(getResources().getColor(R.color.color_959595))
                .cancelText(getResources().getColor(R.color.color_5a5a5a))
                .show();

        // Position 0 opens the camera and position 1 opens the gallery, limited to exactly one
        // image. Both use request code 188, which onActivityResult matches.
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    PictureSelector.create(SettingActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .forResult(188);
                    dialog.dismiss();
                } else if (position == 1) {
                    PictureSelector.create(SettingActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .forResult(188);
                    dialog.dismiss();
                }
            }
        });
    }

    public void onLogout() {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot
        // return to this screen after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
        // The stored token is overwritten after the login screen is started.
        SharedPreferencesManager.setValue("fangchuanchuantoken", "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //昵称回传
        if (requestCode == Code.MODITY_REQUEST_CODE && resultCode == Code.NAME_MODITY_RESULT_CODE) {
            String nick = data.getStringExtra("commonText");
            nick_tv.setText(nick);
        }
        //上传头像
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Because the picker allows one image at most, the first entry is the picked
                    // image.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    imagePath = selectList.get(0).getPath();
                    // The picker can return a content URI. FileUtil turns it into a file path,
                    // because updateHead builds a File from the path.
                    if (imagePath.contains("content://")) {
                        Uri uri = Uri.parse(imagePath);
                        imagePath = FileUtil.getRealFilePath(this, uri);
                    }
                    progressDialog.show();
                    // The upload runs on a new thread because updateHead makes a blocking execute
                    // call. The thread talks to the UI only through handler messages.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            updateHead(CommonAclient.getHost() + ApiService.UPDATE_USER_INFO, imagePath);
                        }
                    }).start();
                    break;
            }
        }
    }


    /**
     * 上传头像
     *
     * @param url  上传地址
     * @param path 图片路径
     */
    public void updateHead(String url, String path) {
        // Each upload builds its own client with 60-second connect, read and write timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(60, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(60, TimeUnit.SECONDS)//设置写的超时时间
                .build();
        RequestBody fileBody = null;
        if (path != null) {
            File file = new File(path);
            // The file part is labelled image/png and sends the file's bytes as they are; the same
            // path string is used as the part's filename.
            fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        }
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", path, fileBody)
                .addFormDataPart("token", SharedPreferencesManager.getToken())
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        // responseString stays null when execute throws IOException, and that leads to message -1
        // below.
        String responseString = null;
        try {
            Response response = okHttpClient.newCall(request).execute();
            responseString = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Logger.e("--上传头像--" + responseString);

        // There are three outcomes. A missing or unparsable reply posts -1. A code equal to
        // RESPONSE_SUCCESS_STRING_CODE stores the path and posts 1. Any other code posts 2, and
        // result keeps the reply for its message.
        if (responseString != null) {
            try {
                result = new Gson().fromJson(responseString, CommentStringCodeResult.class);
            } catch (JsonSyntaxException e) {
                // A reply that is no JSON, such as a gateway's error page, fails like no reply.
                result = null;
            }
            if (result == null) {
                handler.sendEmptyMessage(-1);
            } else if (result.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)) {
                imagePath = path;
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessage(2);
            }
        } else {
            handler.sendEmptyMessage(-1);
        }
    }

    /**
     * Finishes this screen for any broadcast that matches the filter registered in onStart.
     */
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mFinsh != null) return;
        mFinsh = new FinshReceiver();
        registerReceiver(mFinsh, new IntentFilter("finishActivity"));
    }

    @Override
    public void getMyInfoSuccess(String data) {
        // A reply whose code differs from RESPONSE_SUCCESS_STRING_CODE only shows the server
        // message, and the views are left as they are.
        myInfo = gson.fromJson(data, MyInfoBean.class);
        if (myInfo.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)) {
            if (myInfo != null) {
                // Avatar and mobile are applied only when they are non-null, so earlier content
                // stays. The nickname is always set.
                if(myInfo.getData().getAvatar()!=null){
                    ImageLoader.headWith(mContext,myInfo.getData().getAvatar(),head_iv);
                }
                nick_tv.setText(myInfo.getData().getNickname());
                if(myInfo.getData().getMobile()!=null){
                    mobile.setText(myInfo.getData().getMobile());
                }
                // Nickname and mobile are also written to shared preferences under these keys.
                SharedPreferencesManager.setValue("fangchuanchuanuser_nick", myInfo.getData().getNickname());
                SharedPreferencesManager.setValue("fangchuanchuanuser_mobile", myInfo.getData().getMobile());
            }
        } else {
            ToastUtils.showToast(myInfo.getMsg());
        }
    }

    @Override
    public void getMyInfoFailed() {
        ToastUtils.showToast("获取个人信息失败");
    }

    @Override
    public void getUnreadMsgSuccess(String data) {

    }

    @Override
    public void getUnreadMsgFailed() {

    }

    @Override
    public void loginoutAccountSuccess(String data) {
        CommentResultNoData result = new Gson().fromJson(data, CommentResultNoData.class);
        // This reply is checked with an integer code against RESPONSE_SUCCESS_CODE, unlike the
        // string codes used for the profile and upload replies. On success it reuses onLogout.
        if (result.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            ToastUtils.showToast("注销成功");
            onLogout();
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void loginoutAccountFailed() {
        ToastUtils.showToast("注销账户失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver that onStart registered.
        unregisterReceiver(mFinsh);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
