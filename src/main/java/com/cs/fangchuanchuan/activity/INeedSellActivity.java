package com.cs.fangchuanchuan.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.RecyclerListAdapter;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.base.ApiService;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.bean.CommentResult;
import com.cs.fangchuanchuan.bean.HouseIntroBean;
import com.cs.fangchuanchuan.bean.HouseLabelBean;
import com.cs.fangchuanchuan.bean.VipAdvantageBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.customview.AddHouseLabelDialog;
import com.cs.fangchuanchuan.customview.AddProjectFeeDialog;
import com.cs.fangchuanchuan.customview.CommonChooseDialog;
import com.cs.fangchuanchuan.customview.FourPickerDialog;
import com.cs.fangchuanchuan.customview.ReleaseTipDialog;
import com.cs.fangchuanchuan.helper.OnStartDragListener;
import com.cs.fangchuanchuan.helper.SimpleItemTouchHelperCallback;
import com.cs.fangchuanchuan.inter.AddHouseLabelListener;
import com.cs.fangchuanchuan.presenter.ReleasePresenter;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.FileUtil;
import com.cs.fangchuanchuan.util.ImageLoader;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.ReleaseView;
import com.donkingliang.labels.LabelsView;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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

public class INeedSellActivity extends BaseMvpActivity<ReleasePresenter> implements ReleaseView, AddHouseLabelListener {

    @BindView(R.id.release_titleBar)
    EasyTitleBar release_titleBar;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.contact_phone)
    EditText contact_phone;
    @BindView(R.id.house_area)
    EditText house_area;
    @BindView(R.id.house_address)
    TextView house_address;
    @BindView(R.id.release_video)
    StandardGSYVideoPlayer release_video;

    @BindView(R.id.contact_name)
    EditText contact_name;
    @BindView(R.id.release_type)
    TextView release_type;
    @BindView(R.id.house_unit_type)
    TextView house_unit_type;
    @BindView(R.id.house_decoration)
    TextView house_decoration;
    @BindView(R.id.house_direction)
    TextView house_direction;
    @BindView(R.id.house_total_money)
    EditText house_total_money;

    @BindView(R.id.release_upload_video)
    ImageView release_upload_video;
    @BindView(R.id.release_upload_photo)
    RecyclerView release_upload_photo;
    @BindView(R.id.release_unit_type_photo)
    RecyclerView release_unit_type_photo;
    @BindView(R.id.release_video_view)
    RelativeLayout release_video_view;

    @BindView(R.id.house_label)
    LabelsView house_label;

    @BindView(R.id.vip_advantage)
    TextView vip_advantage;
    @BindView(R.id.release_upload_property)
    ImageView release_upload_property;
    @BindView(R.id.release_upload_contract)
    ImageView release_upload_contract;
    @BindView(R.id.remove_property)
    ImageView remove_property;
    @BindView(R.id.remove_contract)
    ImageView remove_contract;

    @BindView(R.id.pre_sale)
    EditText pre_sale;
    @BindView(R.id.wuye_address)
    EditText wuye_address;
    @BindView(R.id.tihu)
    EditText tihu;
    @BindView(R.id.floor)
    EditText floor;
    @BindView(R.id.house_number)
    EditText house_number;
    @BindView(R.id.look_house_time)
    EditText look_house_time;

    @BindView(R.id.add_info_list)
    RecyclerView add_info_list;
    @BindView(R.id.service_intro)
    LinearLayout service_intro;

    /**
     * Adapter for the house-photo grid; upload() sends every item in its data for type "0", not
     * only the latest picks.
     */
    private RecyclerListAdapter photoAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private RecyclerListAdapter unitTypeAdapter;
    private ItemTouchHelper unitTypeItemTouchHelper;
    /**
     * Holds the Intent of the most recent video pick; it is written when a video result arrives.
     */
    private Intent uoloadData;

    /**
     * Request codes given to showPhotoDialog and the picker and matched in onActivityResult; video
     * picks use the literal 188 instead.
     */
    private final int PHOTO_REQUESTCODE = 111;
    private final int UNIT_TYPE_REQUESTCODE = 112;
    private final int PHOTO_PROPERTY = 113;
    private final int PHOTO_CONTRACT = 114;

    /**
     * Remaining house-photo slots, recomputed as 10 minus the grid's item count on each grid
     * click; its starting value 10 is also handed to both adapter constructors.
     */
    private int size = 10;
    /**
     * Upper limit passed to the gallery picker, recomputed from the request code each time an
     * option in the photo dialog is tapped.
     */
    private int maxSelectNum = 10;
    /**
     * Kind of the next upload: "0" house photos, "1" video, "2" floor plans, "3" property
     * certificate, "4" contract. upload() reads it; it is set by the video button and by
     * showPhotoDialog when an option is tapped.
     */
    private String type = "";
    /**
     * Remaining floor-plan slots, recomputed as 6 minus the floor-plan grid's item count.
     */
    private int unitTypeSize = 6;
    /**
     * Latest picks for each media kind; each list is cleared and refilled when its picker result
     * arrives.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> propertyList = new ArrayList<>();
    private List<LocalMedia> contractList = new ArrayList<>();
    private List<LocalMedia> unitTypeSelectList = new ArrayList<>();
    private List<LocalMedia> selectList_video = new ArrayList<>();

    OnStartDragListener photoListener;
    /**
     * Reused Intent for launching MapActivity.
     */
    Intent intent = new Intent();
    /**
     * Location parts from the map result; they stay null until a map result arrives, and release()
     * sends lat and lng joined as "lat,lng".
     */
    private String selectedProvice = null;
    private String selectedCity = null;
    private String selectedArea = null;
    private String cityCode = null;
    private String lat = null;
    private String lng = null;

    CommonChooseDialog commonChooseDialog;

    /**
     * Option lists filled by getDataList and shown by commonChooseDialog for decoration, facing
     * direction and listing kind.
     */
    List<String> houseDecoration = new ArrayList<>();
    List<String> houseDirection = new ArrayList<>();
    List<String> houseType = new ArrayList<>();
    /**
     * Server answers from upload(); the empty string means nothing has been uploaded for that
     * kind, which verifity() checks and which gates the property and contract buttons.
     */
    private String photoUrls = "";
    private String unitTypeUrls = "";
    private String videoUrls = "";
    private String propertyUrl = "";
    private String contractUrl = "";

    /**
     * Shown at the start of each upload and dismissed in onNext or onError.
     */
    ProgressDialog progressDialog;

    FourPickerDialog fourPickerDialog;

    private Gson gson = new Gson();

    /**
     * Label names from the server; the same list object is handed to AddHouseLabelDialog.
     */
    private List<String> labelList = new ArrayList<>();

    HouseLabelBean labelBean;

    VipAdvantageBean advantageBean;

    /**
     * Read from the launching Intent; when true, the service-intro block is shown and its text is
     * requested.
     */
    private boolean fromCommission;

    ProjectFeeAdapter projectFeeAdapter;
    /**
     * Three lists kept index-aligned: data holds the displayed "title：intro" strings, data_key and
     * data_value the matching parts; all three are given to AddProjectFeeDialog and rows are
     * deleted from all three together.
     */
    List<String> data;
    List<String> data_key;
    List<Object> data_value;

    AddHouseLabelDialog addHouseLabelDialog;
    ActionSheetDialog photoDialog;

    /**
     * Publish flag sent with the release: "1" from the commission button, "2" from the release
     * button.
     */
    private String ifpub = "";

    /**
     * Rebuilt from data on every release() before being turned into JSON.
     */
    List<HouseIntroBean> houseIntroBeans = new ArrayList<>();

    /**
     * Enter and exit animations used by tipDialog.
     */
    BounceTopEnter mBasIn = new BounceTopEnter();
    SlideBottomExit mBasOut = new SlideBottomExit();

    AddProjectFeeDialog addProjectFeeDialog;

    @Override
    protected ReleasePresenter createPresenter() {
        return new ReleasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Read before layout so bindViews can decide whether to show the service-intro block.
        fromCommission = getIntent().getBooleanExtra("fromCommission", false);
        setContentView(R.layout.activity_i_need_sell);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // The three lists must exist before the dialog and adapter below receive them.
        data = new ArrayList<>();
        data_key = new ArrayList<>();
        data_value = new ArrayList<>();

        projectFeeAdapter = new ProjectFeeAdapter();
        // The fee dialog gets the adapter and the three shared lists, so entries it adds appear in
        // add_info_list and are later read by release().
        addProjectFeeDialog = new AddProjectFeeDialog(this, projectFeeAdapter,data,data_key,data_value);
        addProjectFeeDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        addProjectFeeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        add_info_list.setAdapter(projectFeeAdapter);
        add_info_list.setLayoutManager(new GridLayoutManager(this, 1));

        // 照片上传块
        photoAdapter = new RecyclerListAdapter(this, null, size);
        ((SimpleItemAnimator) release_upload_photo.getItemAnimator()).setSupportsChangeAnimations(false);
        release_upload_photo.setHasFixedSize(true);
        release_upload_photo.setAdapter(photoAdapter);
        release_upload_photo.setNestedScrollingEnabled(false);
        // Three photos per row; the grid is inside a scrolling page, so nested scrolling is off.
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        release_upload_photo.setLayoutManager(manager);
        release_upload_photo.setHasFixedSize(true);
        // An ItemTouchHelper built around the adapter through SimpleItemTouchHelperCallback
        // handles touch gestures on the grid's items.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(photoAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(release_upload_photo);

        // 户型图照片上传块
        unitTypeAdapter = new RecyclerListAdapter(this, null, size);
        ((SimpleItemAnimator) release_unit_type_photo.getItemAnimator()).setSupportsChangeAnimations(false);
        // Same setup as the house-photo grid, for floor-plan images.
        release_unit_type_photo.setHasFixedSize(true);
        release_unit_type_photo.setAdapter(unitTypeAdapter);
        release_unit_type_photo.setNestedScrollingEnabled(false);
        final GridLayoutManager unitTypeManager = new GridLayoutManager(this, 3);
        release_unit_type_photo.setLayoutManager(unitTypeManager);
        release_unit_type_photo.setHasFixedSize(true);
        ItemTouchHelper.Callback unitTypeCallback = new SimpleItemTouchHelperCallback(unitTypeAdapter);
        unitTypeItemTouchHelper = new ItemTouchHelper(unitTypeCallback);
        unitTypeItemTouchHelper.attachToRecyclerView(release_unit_type_photo);

        // One dialog instance serves all three choice fields; setData is called on each show.
        commonChooseDialog = new CommonChooseDialog(this);
        commonChooseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commonChooseDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Spinner with no title that cannot be dismissed by tapping outside, so the user waits for
        // the upload answer.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在上传...");

        // Only in the commission flow; the answer arrives in getServiceIntroSuccess or
        // getServiceIntroFailed.
        if (fromCommission) {
            service_intro.setVisibility(View.VISIBLE);
            mvpPresenter.getServiceIntro(INeedSellActivity.this);
        }

        // A new ReleaseTipDialog is shown each time this activity is created.
        ReleaseTipDialog dialog = new ReleaseTipDialog(this, this);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Fills the fixed option lists, then requests the house labels; the answer arrives in
        // getHouseLabelSuccess.
        getDataList();
        mvpPresenter.getHouseLabel(INeedSellActivity.this);
    }

    @Override
    protected void setListener() {
        // The title bar's left area closes the activity.
        release_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the add cell (isAdd true) does anything; with 7 photos already in the grid size
        // becomes 3 and the dialog opens, with 10 it becomes 0 and a toast is shown instead.
        photoAdapter.setOnRItemClickListener(new RecyclerListAdapter.OnRItemClickListener() {
            @Override
            public void OnRItemClick(int position, boolean isAdd) {
                size = 10 - photoAdapter.getData().size();
                if (isAdd) {
                    if (size < 1) {
                        CommonUtil.toast("最多可选择10张图片");
                    } else {
                        showPhotoDialog(PHOTO_REQUESTCODE);
                    }
                }
            }
        });

        // Same rule with a limit of 6: with 6 floor plans already present unitTypeSize is 0 and
        // only the toast appears.
        unitTypeAdapter.setOnRItemClickListener(new RecyclerListAdapter.OnRItemClickListener() {
            @Override
            public void OnRItemClick(int position, boolean isAdd) {
                unitTypeSize = 6 - unitTypeAdapter.getData().size();
                if (isAdd) {
                    if (unitTypeSize < 1) {
                        CommonUtil.toast("最多可选择6张图片");
                    } else {
                        showPhotoDialog(UNIT_TYPE_REQUESTCODE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.commission, R.id.release, R.id.house_address_view, R.id.house_decoration_view,
            R.id.house_direction_view, R.id.release_type_view, R.id.house_unit_type_view, R.id.add_info,
            R.id.release_upload_video, R.id.remove_video, R.id.add_house_label, R.id.release_upload_property,
            R.id.release_upload_contract, R.id.remove_property, R.id.remove_contract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both buttons run the same release(); they differ only in the ifpub value sent.
            case R.id.commission:
                ifpub = "1";
                release();
                break;
            case R.id.release:
                ifpub = "2";
                release();
                break;
            case R.id.add_house_label:
                // Created once and reused; it receives labelList and this activity as listener, so
                // label changes come back through refreshHouseLabel.
                if(addHouseLabelDialog == null) {
                    addHouseLabelDialog = new AddHouseLabelDialog(this, labelList, this);
                    addHouseLabelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addHouseLabelDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
                addHouseLabelDialog.show();
                break;
            // type is set to "1" before the picker opens so upload() takes the video branch when
            // the 188 result returns; one compressed video is picked.
            case R.id.release_upload_video:
                type = "1";
                PictureSelector.create(INeedSellActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .isDragFrame(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .rotateEnabled(false)
                        .compress(true)
                        .forResult(188);
                break;
            // Clearing videoUrls makes verifity() demand a new video before release.
            case R.id.remove_video:
                selectList_video.clear();
                release_video_view.setVisibility(View.GONE);
                release_upload_video.setVisibility(View.VISIBLE);
                videoUrls = "";
                break;
            case R.id.house_address_view:
                // The map screen's answer is handled in onActivityResult under
                // ADDRESS_REQUEST_CODE.
                intent.setClass(this, MapActivity.class);
                startActivityForResult(intent, Code.ADDRESS_REQUEST_CODE);
                break;
            case R.id.house_decoration_view:
                // The dialog is shown first, then given its title, the TextView the choice belongs
                // to and the option list.
                commonChooseDialog.show();
                commonChooseDialog.setData("请选择装修状态", house_decoration, houseDecoration);
                break;
            case R.id.house_direction_view:
                commonChooseDialog.show();
                commonChooseDialog.setData("请选择房屋朝向", house_direction, houseDirection);
                break;
            case R.id.release_type_view:
                commonChooseDialog.show();
                commonChooseDialog.setData("请选择发布类型", release_type, houseType);
                break;
            case R.id.house_unit_type_view:
                // Created once and tied to house_unit_type.
                if(fourPickerDialog == null) {
                    fourPickerDialog = new FourPickerDialog(this, house_unit_type);
                    fourPickerDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    fourPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                }
                fourPickerDialog.show();
                break;
            case R.id.add_info:
                // The dialog is shown, then its input is cleared for a new entry.
                addProjectFeeDialog.show();
                addProjectFeeDialog.clearData();
                break;
            case R.id.release_upload_property:
                // The picker opens only while no certificate is uploaded; to replace one the user
                // first taps remove_property.
                if (propertyUrl.equals("")) {
                    showPhotoDialog(PHOTO_PROPERTY);
                }
                break;
            case R.id.release_upload_contract:
                if (contractUrl.equals("")) {
                    showPhotoDialog(PHOTO_CONTRACT);
                }
                break;
            case R.id.remove_property:
                // Clearing the URL restores the placeholder image and hides the remove button, so
                // the upload button works again.
                propertyUrl = "";
                release_upload_property.setImageResource(R.mipmap.chanquan);
                remove_property.setVisibility(View.GONE);
                break;
            case R.id.remove_contract:
                contractUrl = "";
                release_upload_contract.setImageResource(R.mipmap.shoufang);
                remove_contract.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends the form only when verifity() passes; nothing is sent otherwise.
     */
    public void release() {
        if(verifity()) {

            String dateJsonStr = "";
            // Each entry must contain the full-width colon with text on both sides: "车位：有" gives
            // title "车位" and intro "有". With no entries dateJsonStr stays "".
            if (!data.isEmpty()) {   //说明有值，添加数据
                houseIntroBeans.clear();
                for (int i = 0; i < data.size(); i++) {
                    HouseIntroBean introBean = new HouseIntroBean();
                    introBean.setTitle(data.get(i).split("：")[0]);
                    introBean.setIntro(data.get(i).split("：")[1]);
                    houseIntroBeans.add(introBean);
                }
                dateJsonStr = gson.toJson(houseIntroBeans);
            }

            // Joins selected labels with commas and no trailing comma: ["A","B","C"] gives
            // "A,B,C".
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < house_label.getSelectLabelDatas().size(); i++) {
                if (i == house_label.getSelectLabelDatas().size() - 1) {
                    buffer.append(house_label.getSelectLabelDatas().get(i));
                } else {
                    buffer.append(house_label.getSelectLabelDatas().get(i) + ",");
                }
            }

            // This local type shadows the upload-kind field, which is left unchanged; "新房" maps to
            // "1", "二手房" to "2", anything else to "".
            String type = "";
            if (release_type.getText().toString().equals("新房")) {
                type = "1";
            } else if (release_type.getText().toString().equals("二手房")) {
                type = "2";
            }
            // The outcome comes back through releaseSuccess or releaseFailed; until a map result
            // arrives, the location argument is "null,null".
            mvpPresenter.release(INeedSellActivity.this, title.getText().toString(), contact_name.getText().toString(),
                    floor.getText().toString(), house_number.getText().toString(), tihu.getText().toString(),
                    house_area.getText().toString(), house_unit_type.getText().toString(), house_decoration.getText().toString(),
                    house_direction.getText().toString(), house_total_money.getText().toString(),
                    look_house_time.getText().toString(), photoUrls, videoUrls, dateJsonStr, buffer.toString(), ifpub,
                    type, unitTypeUrls, selectedProvice, selectedCity, selectedArea, wuye_address.getText().toString(),
                    contact_phone.getText().toString(), lat + "," + lng, pre_sale.getText().toString(), propertyUrl, contractUrl);
        }
    }

    /**
     * Checks fields in a fixed order; the first empty one shows its own toast and returns false,
     * so the user sees one message at a time.
     */
    public boolean verifity() {
        if(title.getText().toString().equals("")) {
            ToastUtils.showToast("请输入标题");
            return false;
        }
        else if(contact_name.getText().toString().equals("")) {
            ToastUtils.showToast("请输入姓名");
            return false;
        }
        else if(contact_phone.getText().toString().equals("")) {
            ToastUtils.showToast("请输入手机号");
            return false;
        }
        else if(house_address.getText().toString().equals("")) {
            ToastUtils.showToast("请选择位置");
            return false;
        }
        else if(wuye_address.getText().toString().equals("")) {
            ToastUtils.showToast("请输入物业地址");
            return false;
        }
        else if(floor.getText().toString().equals("")) {
            ToastUtils.showToast("请输入楼层");
            return false;
        }
        else if(house_number.getText().toString().equals("")) {
            ToastUtils.showToast("请输入门牌号");
            return false;
        }
        else if(tihu.getText().toString().equals("")) {
            ToastUtils.showToast("请输入梯户");
            return false;
        }
        else if(house_area.getText().toString().equals("")) {
            ToastUtils.showToast("请输入房屋面积");
            return false;
        }
        else if(release_type.getText().toString().equals("")) {
            ToastUtils.showToast("请选择发布类型");
            return false;
        }
        else if(house_unit_type.getText().toString().equals("")) {
            ToastUtils.showToast("请选择户型");
            return false;
        }
        else if(house_decoration.getText().toString().equals("")) {
            ToastUtils.showToast("请选择装修状态");
            return false;
        }
        else if(house_direction.getText().toString().equals("")) {
            ToastUtils.showToast("请选择房屋朝向");
            return false;
        }
        else if(house_total_money.getText().toString().equals("")) {
            ToastUtils.showToast("请输入房屋总价");
            return false;
        }
        else if(look_house_time.getText().toString().equals("")) {
            ToastUtils.showToast("请输入看房方式");
            return false;
        }
        else if(videoUrls.equals("")) {
            ToastUtils.showToast("请上传视频");
            return false;
        }
        else if(photoUrls.equals("")) {
            ToastUtils.showToast("请上传房屋照片");
            return false;
        }
        else if(unitTypeUrls.equals("")) {
            ToastUtils.showToast("请上传户型图");
            return false;
        }
        else if(house_label.getSelectLabelDatas().isEmpty()) {
            ToastUtils.showToast("请选择房屋标签");
            return false;
        }
        else if(propertyUrl.equals("") && contractUrl.equals("")) {
            ToastUtils.showToast("产权证明和售房合同二者选其一");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only on RESULT_OK; the address result is checked separately
        // below because the map screen answers with its own result code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 matches the forResult(188) of the video button.
                case 188:
                    this.uoloadData = data;
                    selectList_video = PictureSelector.obtainMultipleResult(data);
                    if(selectList_video.get(0).getPath().contains("content://")) {
                        selectList_video.get(0).setPath(FileUtil.getRealFilePath(this, Uri.parse(selectList_video.get(0).getPath())));
                    }
                    upload();
                    break;
                case PHOTO_REQUESTCODE:
                    // The new picks replace selectList and are passed to photoAdapter.refresh;
                    // upload() then sends all of photoAdapter's items and photoUrls is replaced by
                    // the answer.
                    selectList.clear();
                    List<LocalMedia> photoSelectLists = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(photoSelectLists);
                    for (int i = 0; i < selectList.size(); i++) {
                        if (selectList.get(i).getPath().contains("content://")) {
                            selectList.get(i).setPath(FileUtil.getRealFilePath(this, Uri.parse(selectList.get(i).getPath())));
                        }
                    }
                    photoAdapter.refresh(selectList);
                    photoAdapter.notifyDataSetChanged();
                    upload();
                    break;
                case UNIT_TYPE_REQUESTCODE:
                    // Same flow as house photos, for the floor-plan grid.
                    unitTypeSelectList.clear();
                    List<LocalMedia> unitSelectLists = PictureSelector.obtainMultipleResult(data);
                    unitTypeSelectList.addAll(unitSelectLists);
                    for (int i = 0; i < unitTypeSelectList.size(); i++) {
                        if (unitTypeSelectList.get(i).getPath().contains("content://")) {
                            unitTypeSelectList.get(i).setPath(FileUtil.getRealFilePath(this, Uri.parse(unitTypeSelectList.get(i).getPath())));
                        }
                    }
                    unitTypeAdapter.refresh(unitTypeSelectList);
                    unitTypeAdapter.notifyDataSetChanged();
                    upload();
                    break;
                // The certificate has no grid; its image is shown only after the upload succeeds.
                case PHOTO_PROPERTY:
                    propertyList.clear();
                    List<LocalMedia> propertySelectLists = PictureSelector.obtainMultipleResult(data);
                    propertyList.addAll(propertySelectLists);
                    for (int i = 0; i < propertyList.size(); i++) {
                        if (propertyList.get(i).getPath().contains("content://")) {
                            propertyList.get(i).setPath(FileUtil.getRealFilePath(this, Uri.parse(propertyList.get(i).getPath())));
                        }
                    }
                    upload();
                    break;
                // Same flow as the certificate, for the sale contract.
                case PHOTO_CONTRACT:
                    contractList.clear();
                    List<LocalMedia> contractSelectLists = PictureSelector.obtainMultipleResult(data);
                    contractList.addAll(contractSelectLists);
                    for (int i = 0; i < contractList.size(); i++) {
                        if (contractList.get(i).getPath().contains("content://")) {
                            contractList.get(i).setPath(FileUtil.getRealFilePath(this, Uri.parse(contractList.get(i).getPath())));
                        }
                    }
                    upload();
                    break;
            }
        }
        // The address text is "province city area" joined by single spaces; the detailed address
        // pre-fills the property-address field, which the user can still edit.
        if (requestCode == Code.ADDRESS_REQUEST_CODE) {
            if (resultCode == Code.ADDRSS_RESULT_CODE) {
                selectedProvice = data.getStringExtra("selectedProvice");
                selectedCity = data.getStringExtra("selectedCity");
                selectedArea = data.getStringExtra("selectedArea");
                cityCode = data.getStringExtra("cityCode");
                lat = data.getStringExtra("lat");
                lng = data.getStringExtra("lng");
                house_address.setText(selectedProvice + " " + selectedCity + " " + selectedArea);
                wuye_address.setText(data.getStringExtra("selectedAddress"));
            }
        }
    }

    /**
     * Called from upload() after a video upload succeeds; swaps the upload button for the player.
     */
    public void videoUploadSuccess() {
        release_upload_video.setVisibility(View.GONE);
        release_video_view.setVisibility(View.VISIBLE);
        release_video.getBackButton().setVisibility(View.GONE);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        // The local file path, not the uploaded URL, is the play source and the thumbnail source.
        release_video.setUp(selectList_video.get(0).getPath(), true, "");
        ImageLoader.bgWith(mContext, selectList_video.get(0).getPath(), imageView);
        release_video.setThumbImageView(imageView);
        // The fullscreen button opens the player in a full-window view; onBackPressed returns from
        // it.
        release_video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release_video.startWindowFullscreen(mContext, true, true);
            }
        });
    }

    @Override
    public void releaseSuccess(String data) {
        // On the success code the screen closes; otherwise the server's message is shown and the
        // form stays.
        CommentResult result = gson.fromJson(data, CommentResult.class);
        if(result.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            ToastUtils.showToast("成功");
            finish();
        }
        else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void releaseFailed() {
        ToastUtils.showToast("失败");
    }

    @Override
    public void getHouseLabelSuccess(String data) {
        Logger.e("---标签--" + data);
        // Here the code is compared as a string; names are appended to labelList, which is not
        // cleared first, and the whole list is then shown.
        labelBean = gson.fromJson(data, HouseLabelBean.class);
        if(labelBean.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)) {
            if(labelBean.getData() != null) {
                for (int i = 0; i < labelBean.getData().size(); i++) {
                    labelList.add(labelBean.getData().get(i).getName());
                }
                house_label.setLabels(labelList);
            }
        }
    }

    @Override
    public void getHouseLabelFailed() {
        ToastUtils.showToast("获取标签失败");
    }

    @Override
    public void getServiceIntroSuccess(String data) {
        // Text is cleared first, then values are added with a newline between them and none after
        // the last: ["a","b"] gives "a\nb".
        vip_advantage.setText("");
        advantageBean = gson.fromJson(data, VipAdvantageBean.class);
        if(advantageBean.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            if (advantageBean.getData() != null) {
                for (int i = 0; i < advantageBean.getData().size(); i++) {
                    if(i == advantageBean.getData().size() - 1) {
                        vip_advantage.setText(vip_advantage.getText().toString() + advantageBean.getData().get(i).getValue());
                    }
                    else {
                        vip_advantage.setText(vip_advantage.getText().toString() + advantageBean.getData().get(i).getValue() + "\n");
                    }
                }
            }
        }
        else {
            ToastUtils.showToast(advantageBean.getMsg());
        }
    }

    @Override
    public void getServiceIntroFailed() {
        ToastUtils.showToast("获取服务介绍失败");
    }

    /**
     * Called by AddHouseLabelDialog through AddHouseLabelListener; replaces the displayed labels
     * with the given list.
     */
    @Override
    public void refreshHouseLabel(List<String> datas) {
        house_label.setLabels(datas);
    }

    /**
     * A new action sheet is built on each call; type and maxSelectNum are set only when an option
     * is tapped, so backing out leaves the previous upload kind in place.
     */
    private void showPhotoDialog(final int requeseCode) {
        String[] items = {"相册", "拍照"};
        photoDialog = new ActionSheetDialog(mContext, items, null);
        photoDialog.isTitleShow(false)
                .titleHeight(65)
                .titleTextSize_SP(15)
                .itemTextColor(getResources().getColor(R.color.color_333))
                .cancelText(getResources().getColor(R.color.color_333))
                .show();
        photoDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                //相册 maxSelectNum 默认最大图片选择数量，小于1不能打开相册
                if(requeseCode == PHOTO_REQUESTCODE) {
                    type = "0";
                    maxSelectNum = 10 - photoAdapter.getData().size();
                }
                else if(requeseCode == PHOTO_PROPERTY){
                    maxSelectNum = 1;
                    type = "3";
                }
                else if(requeseCode == PHOTO_CONTRACT){
                    maxSelectNum = 1;
                    type = "4";
                }
                else {
                    type = "2";
                    maxSelectNum = 6 - unitTypeAdapter.getData().size();
                }

                // Position 0 is the album, position 1 the camera; both paths check maxSelectNum <
                // 1 first.
                if (position == 0) {

                    if (maxSelectNum < 1) {
                        if (requeseCode == PHOTO_REQUESTCODE) {
                            ToastUtils.showToast("最多可选择10张图片");
                        }
                        else if(requeseCode == PHOTO_PROPERTY) {
                            ToastUtils.showToast("最多可选择1张图片");
                        }
                        else if(requeseCode == PHOTO_CONTRACT) {
                            ToastUtils.showToast("最多可选择1张图片");
                        }
                        else {
                            ToastUtils.showToast("最多可选择6张图片");
                        }
                    } else {
                        // Gallery allows 1 to maxSelectNum images, three per row; the result
                        // returns with the same request code.
                        PictureSelector.create(INeedSellActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(maxSelectNum) // 最大图片选择数量 int
                                .minSelectNum(1) // 最小选择数量 int
                                .imageSpanCount(3) // 每行显示个数 int
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(requeseCode);
                    }
                }
                else if (position == 1) {
                    if (maxSelectNum < 1) {
                        if (requeseCode == PHOTO_REQUESTCODE) {
                            ToastUtils.showToast("最多可选择10张图片");
                        }
                        else if(requeseCode == PHOTO_PROPERTY) {
                            ToastUtils.showToast("最多可选择1张图片");
                        }
                        else if(requeseCode == PHOTO_CONTRACT) {
                            ToastUtils.showToast("最多可选择1张图片");
                        }
                        else {
                            ToastUtils.showToast("最多可选择6张图片");
                        }
                    } else {
                        // The camera returns one photo under the same request code.
                        PictureSelector.create(INeedSellActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .forResult(requeseCode);
                    }
                }
                // The sheet is closed after any option, whether the picker opened or a toast was
                // shown.
                photoDialog.dismiss();
            }
        });
    }

    /**
     * Fills the fixed option lists by appending; calling it a second time would list each option
     * twice.
     */
    public void getDataList() {
        houseDecoration.add("中装");
        houseDecoration.add("简装");
        houseDecoration.add("毛坯");
        houseDecoration.add("精装");
        houseDecoration.add("豪装");
        houseDirection.add("东");
        houseDirection.add("东南");
        houseDirection.add("南");
        houseDirection.add("西南");
        houseDirection.add("东西");
        houseDirection.add("西");
        houseDirection.add("西北");
        houseDirection.add("北");
        houseDirection.add("东北");
        houseDirection.add("南北");
        houseType.add("新房");
        houseType.add("二手房");

    }

    /**
     * Builds the file list for the current type and posts it; the answer updates the URL field for
     * that kind.
     */
    public void upload() {
        List<File> files = new ArrayList<>();
        // Shown before the files are gathered and dismissed only by onNext or onError.
        progressDialog.show();
        if(type.equals("1")) {      // 视频
            if(selectList_video != null && !selectList_video.isEmpty()) {
                if (selectList_video.get(0).getPath().contains("content://")) {
                    files.add(new File(FileUtil.getRealFilePath(this, Uri.parse(selectList_video.get(0).getPath()))));
                }
                else {
                    files.add(new File(selectList_video.get(0).getPath()));
                }
            }
        }
        else if(type.equals("0")) {     // 照片
            // Every item in the grid is sent, so the answer covers the whole set, not just the
            // newest picks.
            for(LocalMedia media : photoAdapter.getData()) {
                files.add(new File(media.getPath()));
            }
        }
        else if(type.equals("3")){
            for(LocalMedia media : propertyList) {
                files.add(new File(media.getPath()));
            }
        }
        else if(type.equals("4")){
            for(LocalMedia media : contractList) {
                files.add(new File(media.getPath()));
            }
        }
        else {     // 户型图
            for(LocalMedia media : unitTypeAdapter.getData()) {
                files.add(new File(media.getPath()));
            }
        }

        // The kind this upload was started for; the field may change before the answer comes.
        final String uploadType = type;
        // Posted with no extra form fields and each file under "file[]"; the request runs off the
        // main thread and results are observed on the main thread so the callbacks can touch
        // views.
        sendMultipart(CommonAclient.getHost() + ApiService.UPLOAD, new HashMap<String, String>(), "file[]", files)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        // The spinner is dismissed before the failure toast.
                        if(progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.showToast("上传失败");
                    }
                    @Override
                    public void onNext(String json) {
                        if(progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Logger.e("---上传-" + json);
                        // On a success code the returned data replaces the URL field for
                        // uploadType.
                        CommentResult result = new Gson().fromJson(json, CommentResult.class);
                        if (result.getCode() == Code.RESPONSE_SUCCESS_CODE) {
                            ToastUtils.showToast("上传成功");
                            if(uploadType.equals("0")) {
                                photoUrls = result.getData();
                            }
                            else if(uploadType.equals("1")) {
                                videoUrls = result.getData();
                                videoUploadSuccess();
                            }
                            else if(uploadType.equals("3")) {
                                propertyUrl = result.getData();
                                // The preview uses the first local file of the picked list.
                                ImageLoader.bgWith(INeedSellActivity.this, propertyList.get(0).getPath(), release_upload_property);
                                remove_property.setVisibility(View.VISIBLE);
                            }
                            else if(uploadType.equals("4")) {
                                contractUrl = result.getData();
                                ImageLoader.bgWith(INeedSellActivity.this, contractList.get(0).getPath(), release_upload_contract);
                                remove_contract.setVisibility(View.VISIBLE);
                            }
                            else {
                                unitTypeUrls = result.getData();
                            }
                        }
                        else {
                            // A non-success code shows the server's message and leaves the URL
                            // field as it was.
                            ToastUtils.showToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Wraps one multipart POST in a cold Observable: the body is built and the call started only
     * when subscribed. A new client with 60-second connect, read and write timeouts is made per
     * call.
     */
    public Observable<String> sendMultipart(final String reqUrl, final Map<String, String> params, final String pic_key, final List<File> files) {
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);

                // Each entry of params becomes a plain form field.
                if (params != null) {
                    for (String key : params.keySet()) {
                        builder.addFormDataPart(key, params.get(key));
                    }
                }

                if (files != null) {
                    //循环上传所有图片
                    for (File file : files) {
                        String fileName = file.getName();
                        // Every file part is labelled image/png, including the video.
                        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
                        builder.addFormDataPart(pic_key, fileName, fileBody);
                    }
                }
                //创建RequestBody
                MultipartBody body = builder.build();
                //创建Request
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(reqUrl);
                requestBuilder.post(body);
                Request request = requestBuilder.build();

                // The call is enqueued, so the callbacks run on OkHttp's own thread.
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Failure reaches the subscriber as onError followed by onCompleted.
                        subscriber.onError(e);
                        subscriber.onCompleted();
                        call.cancel();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseText;
                        try {
                            // A failure while reading the body is routed through onFailure, so it
                            // reaches the subscriber as an error.
                            responseText = response.body().string();
                        } catch (IOException e) {
                            onFailure(call, e);
                            return;
                        }
                        // The body text is emitted whatever the HTTP status code; upload() decides
                        // success from the JSON code.
                        subscriber.onNext(responseText);
                        subscriber.onCompleted();
                        call.cancel();
                    }
                });
            }
        });
    }

    /**
     * Shows each extra-info string with a delete button; its rows mirror the shared data list.
     */
    public class ProjectFeeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ProjectFeeAdapter() {
            super(R.layout.item_project_fee, new ArrayList<String>());
        }

        @Override
        protected void convert(final BaseViewHolder viewHolder, String item) {
            RelativeLayout delete = viewHolder.itemView.findViewById(R.id.project_fee_delete);
            TextView title = viewHolder.itemView.findViewById(R.id.project_fee_title);

            delete.setVisibility(View.VISIBLE);

            title.setText(item);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the row's position from data, data_key and data_value so the three
                    // stay aligned, then redraws the list.
                    data.remove(viewHolder.getAdapterPosition());
                    data_key.remove(viewHolder.getAdapterPosition());
                    data_value.remove(viewHolder.getAdapterPosition());
                    projectFeeAdapter.notifyDataSetChanged();
                }
            });

        }
    }


    // 隐私提示对话框
    private void tipDialog() {
        // A one-button dialog that cannot be cancelled, using the bounce-in and slide-out
        // animations; its button closes it.
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setCancelable(false);
        dialog.btnNum(1)
                .content("请放心填写\n我们将保证您的隐私安全")
                .btnText("确定")
                .showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .show();

        dialog.setCancelable(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared video player when the screen leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onBackPressed() {
        // If the video is in full-window mode, back only leaves that mode; otherwise the screen
        // closes.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        finish();
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
