/*
 * Collects a feedback text plus up to three images and submits them. Images are chosen through an
 * action sheet that opens the camera or gallery with PictureSelector, and the result arrives in
 * onActivityResult, where it replaces the adapter's list. On submit with no images, the text goes
 * straight to the presenter's feedback call with an empty photo string. With images, upload first
 * posts them as one multipart request and, when the server reports success, passes the returned
 * data string as the photo value to that same call. The presenter answers through
 * helpFeedbackSuccess or helpFeedbackFailed, which close the shared loading dialog.
 */
package com.cs.fangchuanchuan.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.RecyclerListAdapter;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.base.ApiService;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.bean.CommentResult;
import com.cs.fangchuanchuan.bean.UploadResponse;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.customview.CustomLoadingDialog;
import com.cs.fangchuanchuan.helper.OnStartDragListener;
import com.cs.fangchuanchuan.helper.SimpleItemTouchHelperCallback;
import com.cs.fangchuanchuan.inter.PhotoDeleteListener;
import com.cs.fangchuanchuan.presenter.HelpFeedbackPresenter;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.FileUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.HelpFeedbackVew;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HelpFeedbackActivity extends BaseMvpActivity<HelpFeedbackPresenter> implements HelpFeedbackVew,PhotoDeleteListener,OnStartDragListener {

    @BindView(R.id.help_feedback_titleBar)
    EasyTitleBar help_feedback_titleBar;
    @BindView(R.id.commit_feedback)
    TextView commit_feedback;
    @BindView(R.id.help_feedback_content)
    EditText help_feedback_content;
    @BindView(R.id.help_feedback_number)
    TextView help_feedback_number;
    @BindView(R.id.upload_photo)
    RecyclerView upload_photo;

    /**
     * One request code serves both camera and gallery, and onActivityResult matches on it.
     */
    private final int PHOTO_REQUESTCODE = 111;

    UploadResponse result;
    Intent intent = new Intent();
    /**
     * Recomputed on each tile click as 3 minus the images held; a value below 1 blocks adding
     * more.
     */
    int maxSize = 3;
    private List<String> selectPhotoPath = new ArrayList<>();
    private Gson gson = new Gson();
    StringBuffer sb = new StringBuffer();
    CustomLoadingDialog progressDialog;
    RecyclerListAdapter adapter ;
    ActionSheetDialog sheetDialog;
    /**
     * Starts as the adapter's limit of 3 and is recomputed before the picker opens; for example,
     * with 1 image held the gallery allows 2 more.
     */
    private int maxSelectNum = 3;
    /**
     * Holds only the latest picker result; it is cleared on each return, so a new pick replaces
     * the previous set rather than appending to it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ItemTouchHelper mItemTouchHelper;
    /**
     * The data string from a successful upload response, sent as the photo argument of the
     * feedback call.
     */
    private String photoUrls;
    List<String> oriPath;
    @Override
    protected HelpFeedbackPresenter createPresenter() {
        return new HelpFeedbackPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_help_feedback);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // Created once and reused: it is shown for the upload and dismissed by whichever callback
        // finishes the flow.
        progressDialog = new CustomLoadingDialog(this, R.style.myProgressDialog);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter starts with no data and the 3-image limit.
        adapter = new RecyclerListAdapter(this, null, maxSelectNum);
        ((SimpleItemAnimator) upload_photo.getItemAnimator()).setSupportsChangeAnimations(false);
        upload_photo.setHasFixedSize(true);
        upload_photo.setAdapter(adapter);
        upload_photo.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        upload_photo.setLayoutManager(gridLayoutManager);
        upload_photo.setHasFixedSize(true);
        // Lets tiles be dragged to reorder them; onStartDrag below starts the drag when the
        // adapter asks for it, and upload sends the files in the resulting order.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(upload_photo);
    }

    @Override
    protected void setListener() {

        adapter.setOnRItemClickListener(new RecyclerListAdapter.OnRItemClickListener() {
            @Override
            public void OnRItemClick(int position, boolean isPublic) {
                // Example: with 2 images held, maxSize is 1 and the picker dialog opens; with 3 it
                // is 0 and a toast appears. Only clicks whose isPublic flag is true are acted on.
                maxSize = 3 - adapter.getData().size();
                if (isPublic){
                    if (maxSize < 1){
                        CommonUtil.toast("最多可选择3张图片");
                    }else{
                        uploadPhotoDialog();
                    }
                }
            }
        });



        help_feedback_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpFeedbackActivity.this.finish();
            }
        });

        commit_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is rejected here; whitespace-only text passes and is submitted.
                if (help_feedback_content.getText().toString().equals("")){
                    ToastUtils.showToast("请输入意见");
                }else{

                    // With images, upload runs first, and its onNext makes the feedback call after
                    // the server answers.
                    if (!adapter.getData().isEmpty()){
                        progressDialog.show();
                        progressDialog.setContent("上传中...");
                        upload();
                    }else{
                        // With no images, the photo argument is an empty string.
                        mvpPresenter.feedback(HelpFeedbackActivity.this,help_feedback_content.getText().toString(),"");
                    }

                }
            }
        });


        help_feedback_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 100, for example "12/100"; nothing in this
                // listener stops input past 100.
                help_feedback_number.setText(help_feedback_content.getText().toString().length()+"/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Disables the submit button with the color_efefef background while the text is empty, and
     * enables it with color_ff4452 otherwise.
     */
    public void checkButtonEnable(){
        if (help_feedback_content.getText().toString().equals("")){
            commit_feedback.setEnabled(false);
            commit_feedback.setBackgroundColor(getResources().getColor(R.color.color_efefef));
        }else{
            commit_feedback.setEnabled(true);
            commit_feedback.setBackgroundColor(getResources().getColor(R.color.color_ff4452));
        }
    }


    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * 开始拖动
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }
    /**
     * 图片来源选择(相机或图库)的对话框
     */
    private void uploadPhotoDialog() {
        String[] strings = new String[]{"拍照", "本地相册"};
        // The sheet is built once and reused, and its item listener is set again each time it is
        // shown.
        if (sheetDialog == null){
            sheetDialog = new ActionSheetDialog(mContext,strings,null);
        }
        sheetDialog.isTitleShow(false).titleTextSize_SP(14.5f).itemTextColor(getResources().getColor(R.color.color_999)).cancelText(getResources().getColor(R.color.color_333)).show();
        sheetDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 相册
                maxSelectNum = 3 - adapter.getData().size();
                if (position == 1){
                    if (maxSelectNum < 1){
                        ToastUtils.showToast("最多可选择3张图片");
                    }else{
                        // The gallery accepts between 1 and maxSelectNum images in a grid three
                        // per row, and the result returns under PHOTO_REQUESTCODE.
                        PictureSelector.create(HelpFeedbackActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(maxSelectNum) // 选择图片最大数 *
                                .minSelectNum(1) // 最小选择数量 *
                                .imageSpanCount(3) // 每行显示个数
                                .selectionMode(PictureConfig.MULTIPLE) // 多选 PictureConfig.SINGLE 单选
                                .forResult(PHOTO_REQUESTCODE);
                    }

                } else if (position == 0){
                    // 拍照
                    if (maxSelectNum < 1){
                        ToastUtils.showToast("最多可选择3张图片");
                    }else{
                        // A camera capture returns through the same request code as the gallery.
                        PictureSelector.create(HelpFeedbackActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .forResult(PHOTO_REQUESTCODE);
                    }

                }
                // The sheet closes for every choice, including when the limit blocked the picker.
                sheetDialog.dismiss();
            }
        });
    }

    @Override
    public void helpFeedbackSuccess(String result) {
        progressDialog.dismiss();
        CommentResult commentResult = gson.fromJson(result,CommentResult.class);
        // The code here is compared numerically with Code.RESPONSE_SUCCESS_CODE; on success the
        // screen closes after the toast, and otherwise it stays open so the user can try again.
        if (commentResult.getCode() == Code.RESPONSE_SUCCESS_CODE){
            ToastUtils.showToast(commentResult.getMsg());
            finish();
        }else{
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void helpFeedbackFailed() {
        progressDialog.dismiss();
        ToastUtils.showToast("提交反馈失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK){
            if (requestCode == PHOTO_REQUESTCODE){
                selectList.clear();
                List<LocalMedia> listData = PictureSelector.obtainMultipleResult(data);
                selectList.addAll(listData);
                for (int i=0;i<selectList.size();i++){
                    if (selectList.get(i).getPath().contains("content://")){
                        selectList.get(i).setPath( FileUtil.getRealFilePath(HelpFeedbackActivity.this, Uri.parse(selectList.get(i).getPath())));
                    }
                }
                // Replaces the adapter's images with the new selection before redrawing.
                adapter.refresh(selectList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPhotoDelete(int position) {
        selectPhotoPath.remove(position);
        adapter.notifyItemRemoved(position);
    }




    /**
     * Makes one File for each adapter item, in its current order, and posts them all together; the
     * response is parsed as a CommentResult, whose data becomes the photo string.
     */
    public void upload(){

        List<File> files=new ArrayList<>();

        progressDialog.show();

        for (LocalMedia media : adapter.getData()){
            files.add(new File(media.getPath()));
        }

        // The target is the CommonAclient host joined with ApiService.UPLOAD.
        String img_server = CommonAclient.getHost() + ApiService.UPLOAD;

        // Sent with no extra text fields, so the request holds only image parts.
        Map<String, String> formData = new HashMap<>();
        // The work is subscribed on a new thread and results are delivered on the main thread,
        // where the dialog and toasts can be touched.
        sendMultipart(img_server,formData,"file[]",files).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                // The checks keep dismiss from running when the dialog is already closed.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtils.showToast("上传失败");
            }

            @Override
            public void onNext(String response) {
                if(progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                Logger.e("---上传-"+response);
                CommentResult uploadResponse = new Gson().fromJson(response,CommentResult.class);
                // Only a success code continues to the feedback call; any other code shows the
                // server message and leaves the text for another attempt.
                if (uploadResponse.getCode() == Code.RESPONSE_SUCCESS_CODE){
                    photoUrls = uploadResponse.getData();
                    mvpPresenter.feedback(HelpFeedbackActivity.this,help_feedback_content.getText().toString(),photoUrls);
                }else{
                    ToastUtils.showToast(uploadResponse.getMsg());
                }
            }
        });
    }

    /**
     * 上传图片
     */
    public Observable<String> sendMultipart(final String reqUrl, final Map<String, String> params,final String pic_key, final List<File> formImage)
    {
        // A new client is built for every call to this method.
        final OkHttpClient okHttpClient = new OkHttpClient();
        return  Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(final Subscriber<? super String> subscriber) {

                // Builds a form-style multipart body: each entry in params becomes a text part,
                // and each file becomes a part declared as image/png under pic_key with its own
                // file name.
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                if (params != null) {
                    for (String key : params.keySet()) {
                        builder.addFormDataPart(key, params.get(key));
                    }
                }
                if (formImage != null) {
                    for (File f : formImage) {
                        // The same key repeats for each file; for example, three images give three
                        // parts all named file[].
                        builder.addFormDataPart(pic_key,f.getName(), RequestBody.create(MediaType.parse("image/png"),f));
                    }
                }

                RequestBody requestBody = builder.build();
                final Request.Builder reqBuilder = new Request.Builder();
                reqBuilder.url(reqUrl);
                reqBuilder.post(requestBody);
                final Request request = reqBuilder.build();

                // enqueue runs the call on OkHttp's own threads, so these callbacks arrive there
                // before observeOn moves them to the main thread.
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure reaches the subscriber as onError, which upload turns
                        // into a toast.
                        subscriber.onError(e);
                        subscriber.onCompleted();
                        call.cancel();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String result;
                        try {
                            // The body is read whole; a read error is routed through onFailure so
                            // the subscriber still gets onError.
                            result = response.body().string();
                        } catch (IOException e) {
                            onFailure(call, e);
                            return;
                        }
                        // Any HTTP status reaches onNext with its body; success is judged only by
                        // the code parsed in upload.
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                        call.cancel();
                    }
                });

            }
        });

    }
}
