/*
 * Runs the form for publishing a rental listing. The user fills in text fields, picks options from
 * dialogs, chooses a map location, and attaches a video, house photos, floor-plan images and a
 * property certificate or rental contract. Each attachment is uploaded as soon as it is picked:
 * sendMultipart posts the files, and upload stores the returned data in photoUrls, videoUrls,
 * unitTypeUrls, propertyUrl or contractUrl according to the shared type field. release runs
 * verifity, which requires those stored values, and then hands every field to
 * ReleasePresenter.rentRelease, whose answers arrive through the ReleaseView methods. Labels, and
 * the service description when the screen is opened with fromCommission, are loaded through the
 * presenter at start.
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
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.cs.fangchuanchuan.customview.AddHouseInfoDialog;
import com.cs.fangchuanchuan.customview.AddHouseLabelDialog;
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

/**
 * Also acts as the AddHouseLabelListener handed to AddHouseLabelDialog, so label changes come back
 * through refreshHouseLabel.
 */
public class INeedRentActivity extends BaseMvpActivity<ReleasePresenter> implements ReleaseView, AddHouseLabelListener {

    @BindView(R.id.release_titleBar)
    EasyTitleBar release_titleBar;
    @BindView(R.id.release_upload_video)
    ImageView release_upload_video;
    @BindView(R.id.house_address)
    TextView house_address;
    @BindView(R.id.wuye_address)
    EditText wuye_address;
    @BindView(R.id.floor)
    EditText floor;
    @BindView(R.id.house_number)
    EditText house_number;
    @BindView(R.id.tihu)
    EditText tihu;
    @BindView(R.id.house_area)
    EditText house_area;
    @BindView(R.id.house_unit_type)
    TextView house_unit_type;
    @BindView(R.id.house_decoration)
    TextView house_decoration;
    @BindView(R.id.house_direction)
    TextView house_direction;
    @BindView(R.id.release_type)
    TextView release_type;
    @BindView(R.id.house_total_money)
    EditText house_total_money;
    @BindView(R.id.rent_way)
    TextView rent_way;
    @BindView(R.id.look_house_time)
    EditText look_house_time;
    @BindView(R.id.release_video)
    StandardGSYVideoPlayer release_video;
    @BindView(R.id.contact_name)
    EditText contact_name;
    @BindView(R.id.contact_phone)
    EditText contact_phone;
    @BindView(R.id.release_upload_photo)
    RecyclerView release_upload_photo;
    @BindView(R.id.release_unit_type_photo)
    RecyclerView release_unit_type_photo;
    @BindView(R.id.house_label)
    LabelsView house_label;
    @BindView(R.id.release_video_view)
    RelativeLayout release_video_view;
    @BindView(R.id.add_info_list)
    RecyclerView add_info_list;
    /**
     * Backs the house-photo grid. Its getData() is both the count used for the 10-image limit and
     * the list of files sent when type is "0".
     */
    private RecyclerListAdapter photoAdapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Request codes passed to PictureSelector and matched in onActivityResult. showPhotoDialog
     * also maps each one to an upload kind: 111 to "0", 113 to "3", 114 to "4", and any other code
     * (112 here) to "2".
     */
    private final int PHOTO_REQUESTCODE = 111;
    private final int UNIT_TYPE_REQUESTCODE = 112;
    private final int PHOTO_PROPERTY = 113;
    private final int PHOTO_CONTRACT = 114;
    /**
     * Remaining free photo slots, recomputed on each grid click as 10 minus the photos already
     * held; for example, 7 photos leave 3.
     */
    private int size = 10;
    /**
     * Largest number of images the gallery may return for the current pick, set in
     * showPhotoDialog. It is the free slots of the grid, or 1 for a certificate or contract.
     */
    private int maxSelectNum = 10;
    /**
     * Rebuilt each time showPhotoDialog runs.
     */
    ActionSheetDialog photoDialog;
    /**
     * Kind of the upload in progress: "0" house photos, "1" video, "2" floor plans, "3" property
     * certificate, "4" rental contract. It is set when a picker is opened, read by upload to
     * choose the files, and read again (as a captured copy) by its callback to choose where the
     * returned data goes.
     */
    private String type = "";
    private RecyclerListAdapter unitTypeAdapter;
    private ItemTouchHelper unitTypeItemTouchHelper;
    private int unitTypeSize = 6;
    /**
     * Latest selection for each picker, replaced on each result. The certificate and contract
     * lists feed both the upload and the preview image shown after success.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> unitTypeSelectList = new ArrayList<>();
    private List<LocalMedia> propertyList = new ArrayList<>();
    private List<LocalMedia> contractList = new ArrayList<>();
    /**
     * Holds the picked video; its first entry is uploaded and then played in release_video.
     * Cleared by the remove_video button.
     */
    private List<LocalMedia> selectList_video = new ArrayList<>();
    OnStartDragListener photoListener;
    /**
     * True when the screen is opened with the fromCommission extra; only then is the service
     * description box shown and loaded.
     */
    private boolean fromCommission;
    /**
     * Reused for every start of MapActivity.
     */
    Intent intent = new Intent();
    /**
     * Location returned by MapActivity; these stay null until an address result arrives. lat and
     * lng are later joined as "lat,lng" for rentRelease.
     */
    private String selectedProvice = null;
    private String selectedCity = null;
    private String selectedArea = null;
    private String cityCode = null;
    private String lat = null;
    private String lng = null;

    /**
     * Spinner shown for the length of each upload and dismissed in both the success and the
     * failure callback.
     */
    ProgressDialog progressDialog;
    /**
     * One dialog shared by decoration, orientation, listing type and rent method. Each click
     * refills it with its own title, target TextView and option list.
     */
    CommonChooseDialog commonChooseDialog;
    /**
     * Option lists filled once by getDataList and handed to commonChooseDialog.
     */
    List<String> houseDecoration = new ArrayList<>();
    List<String> houseDirection = new ArrayList<>();
    List<String> houseType = new ArrayList<>();
    List<String> rentType = new ArrayList<>();
    /**
     * Created on the first unit-type click and kept for later clicks.
     */
    FourPickerDialog fourPickerDialog;

    @BindView(R.id.release_upload_property)
    ImageView release_upload_property;
    @BindView(R.id.release_upload_contract)
    ImageView release_upload_contract;
    @BindView(R.id.remove_property)
    ImageView remove_property;
    @BindView(R.id.remove_contract)
    ImageView remove_contract;

    /**
     * Data returned by the upload service for each kind; an empty string means nothing has been
     * uploaded yet. verifity checks these, and release sends them as they are.
     */
    private String photoUrls = "";
    private String unitTypeUrls = "";
    private String videoUrls = "";
    private String propertyUrl = "";
    private String contractUrl = "";
    /**
     * Keeps the Intent of the last video pick result.
     */
    Intent uoloadData;

    private Gson gson = new Gson();

    /**
     * Label names from the server, shown in house_label and handed to AddHouseLabelDialog as the
     * same list object.
     */
    private List<String> labelList = new ArrayList<>();
    HouseLabelBean labelBean;
    AddHouseLabelDialog addHouseLabelDialog;
    AddHouseInfoDialog addProjectFeeDialog;
    ProjectFeeAdapter projectFeeAdapter;
    /**
     * Parallel lists for extra information entries, handed together to AddHouseInfoDialog. data
     * holds the text rows shown by ProjectFeeAdapter, and entries at the same index in data_key
     * and data_value belong to the same row.
     */
    List<String> data;
    List<String> data_key;
    List<Object> data_value;
    /**
     * Publish mode sent to rentRelease: "2" from the release button, "1" from the commission
     * button.
     */
    private String ifpub = "";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.service_intro)
    LinearLayout service_intro;
    @BindView(R.id.vip_advantage)
    TextView vip_advantage;
    VipAdvantageBean advantageBean;
    /**
     * Reused for each release; cleared before being rebuilt from data.
     */
    List<HouseIntroBean> houseIntroBeans = new ArrayList<>();
    /**
     * Enter and exit animations used by tipDialog.
     */
    BounceTopEnter mBasIn = new BounceTopEnter();
    SlideBottomExit mBasOut = new SlideBottomExit();

    @Override
    protected ReleasePresenter createPresenter() {
        return new ReleasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Read before the layout so that bindViews can decide whether to show and load the service
        // description.
        fromCommission = getIntent().getBooleanExtra("fromCommission", false);
        setContentView(R.layout.activity_i_need_rent);
        //黄油刀控件绑定
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // The three lists must exist before the dialog and adapter that share them are built.
        data = new ArrayList<>();
        data_key = new ArrayList<>();
        data_value = new ArrayList<>();
        projectFeeAdapter = new ProjectFeeAdapter();

        addProjectFeeDialog = new AddHouseInfoDialog(this, projectFeeAdapter, data, data_key, data_value);
        addProjectFeeDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        addProjectFeeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        add_info_list.setAdapter(projectFeeAdapter);
        add_info_list.setLayoutManager(new GridLayoutManager(this, 1));


        // House-photo grid: three columns, nested scrolling off so it scrolls with the page, and
        // drag handling from SimpleItemTouchHelperCallback attached through mItemTouchHelper.
        photoAdapter = new RecyclerListAdapter(INeedRentActivity.this, null, size);

        ((SimpleItemAnimator) release_upload_photo.getItemAnimator()).setSupportsChangeAnimations(false);//防止刷新闪烁
        release_upload_photo.setHasFixedSize(true);
        release_upload_photo.setAdapter(photoAdapter);

        release_upload_photo.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(INeedRentActivity.this, 3);
        release_upload_photo.setLayoutManager(manager);
        release_upload_photo.setHasFixedSize(true);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(photoAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(release_upload_photo);

        // Floor-plan grid, built the same way with its own adapter and touch helper.
        unitTypeAdapter = new RecyclerListAdapter(INeedRentActivity.this, null, size);
        ((SimpleItemAnimator) release_unit_type_photo.getItemAnimator()).setSupportsChangeAnimations(false);//防止刷新闪烁
        release_unit_type_photo.setHasFixedSize(true);
        release_unit_type_photo.setAdapter(unitTypeAdapter);
        release_unit_type_photo.setNestedScrollingEnabled(false);
        GridLayoutManager unitTypeManager = new GridLayoutManager(INeedRentActivity.this, 3);
        release_unit_type_photo.setLayoutManager(unitTypeManager);
        release_unit_type_photo.setHasFixedSize(true);
        ItemTouchHelper.Callback unitTypeCallback = new SimpleItemTouchHelperCallback(unitTypeAdapter);
        unitTypeItemTouchHelper = new ItemTouchHelper(unitTypeCallback);
        unitTypeItemTouchHelper.attachToRecyclerView(release_unit_type_photo);

        commonChooseDialog = new CommonChooseDialog(INeedRentActivity.this);
        commonChooseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commonChooseDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        progressDialog = new ProgressDialog(this);//定义弹出层
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//标题内容为无
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//样式为旋转条
        progressDialog.setMessage("正在上传...");

        // Only the commission entry shows the service box and asks the presenter for its text,
        // which arrives in getServiceIntroSuccess.
        if (fromCommission) {
            service_intro.setVisibility(View.VISIBLE);
            mvpPresenter.getServiceIntro(this);
        }

        // The tip dialog is shown each time the views are bound.
        ReleaseTipDialog dialog = new ReleaseTipDialog(this, INeedRentActivity.this);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Option lists are filled locally, while labels come back asynchronously in
        // getHouseLabelSuccess.
        getDataList();
        mvpPresenter.getHouseLabel(this);
    }

    @Override
    protected void setListener() {
        release_titleBar.getLeftLayout().setOnClickListener(v -> INeedRentActivity.this.finish());
        // Taps on ordinary items do nothing here; only the add tile opens the source dialog, and
        // only while free slots remain. Example: with 10 photos, size becomes 0 and a toast states
        // the 10-image limit.
        photoAdapter.setOnRItemClickListener((position, isAddButton) -> {
            size = 10 - photoAdapter.getData().size();
            if (isAddButton) {
                if (size < 1) {
                    CommonUtil.toast("最多可选择10张图片");
                } else {
                    showPhotoDialog(PHOTO_REQUESTCODE);
                }
            }
        });
        // Same check for floor plans with a limit of 6; 4 images leave 2 slots.
        unitTypeAdapter.setOnRItemClickListener((position, isAddButton) -> {
            unitTypeSize = 6 - unitTypeAdapter.getData().size();
            if (isAddButton) {
                if (unitTypeSize < 1) {
                    CommonUtil.toast("最多可选择6张图片");
                } else {
                    showPhotoDialog(UNIT_TYPE_REQUESTCODE);
                }
            }
        });
    }

    @OnClick({R.id.release_upload_contract, R.id.remove_contract, R.id.remove_property, R.id.release_upload_property, R.id.remove_video, R.id.release_type_view, R.id.commission, R.id.rent_way_view, R.id.release_upload_video, R.id.release, R.id.house_address_view, R.id.house_decoration_view, R.id.house_direction_view, R.id.house_unit_type_view, R.id.add_house_label, R.id.add_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both buttons publish through release and differ only in ifpub.
            case R.id.release:
                ifpub = "2";
                release();
                break;
            case R.id.commission:
                ifpub = "1";
                release();
                break;
            case R.id.release_upload_video:
                //选择视频
                type = "1";
                PictureSelector.create(INeedRentActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .isDragFrame(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .rotateEnabled(false)
                        .compress(true)
                        .forResult(188);
                break;
            case R.id.house_address_view:
                //地址选择
                intent.setClass(INeedRentActivity.this, MapActivity.class);
                startActivityForResult(intent, Code.ADDRESS_REQUEST_CODE);
                break;
            case R.id.house_decoration_view:
                //装修状态

                commonChooseDialog.show();
                commonChooseDialog.setData("请选择装修状态", house_decoration, houseDecoration);
                break;
            case R.id.house_direction_view:
                //房屋朝向

                commonChooseDialog.show();
                commonChooseDialog.setData("请选择房屋朝向", house_direction, houseDirection);

                break;

            case R.id.release_type_view:
                //发布类型

                commonChooseDialog.show();
                commonChooseDialog.setData("请选择发布类型", release_type, houseType);

                break;
            case R.id.house_unit_type_view:
                //户型选择
                if (fourPickerDialog == null) {
                    fourPickerDialog = new FourPickerDialog(this, house_unit_type);
                    fourPickerDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    fourPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                }
                fourPickerDialog.show();
                break;
            case R.id.rent_way_view:
                //出租方式选择

                commonChooseDialog.show();
                commonChooseDialog.setData("请选择出租方式", rent_way, rentType);

                break;
            case R.id.remove_video:
                //删除视频
                selectList_video.clear();
                release_video_view.setVisibility(View.GONE);
                release_upload_video.setVisibility(View.VISIBLE);
                videoUrls = "";
                break;
            case R.id.release_upload_property:
                //产权证明
                if (propertyUrl.equals("")) {
                    showPhotoDialog(PHOTO_PROPERTY);
                }

                break;
            case R.id.release_upload_contract:
                //租房合同
                if (contractUrl.equals("")) {
                    showPhotoDialog(PHOTO_CONTRACT);
                }

                break;
            case R.id.remove_property:
                //删除产权证明
                propertyUrl = "";
                release_upload_property.setImageResource(R.mipmap.chanquan);
                remove_property.setVisibility(View.GONE);
                break;
            case R.id.remove_contract:
                //删除租房合同
                contractUrl = "";
                release_upload_contract.setImageResource(R.mipmap.shoufang);
                remove_contract.setVisibility(View.GONE);
                break;
            case R.id.add_house_label:
                //标签
                if (addHouseLabelDialog == null) {
                    addHouseLabelDialog = new AddHouseLabelDialog(INeedRentActivity.this, labelList, this);
                    addHouseLabelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addHouseLabelDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
                addHouseLabelDialog.show();
                break;
            case R.id.add_info:
                //其他信息
                addProjectFeeDialog.show();
                // clearData is called each time the dialog is opened.
                addProjectFeeDialog.clearData();
                break;
        }
    }

    /**
     * Validates the form, then turns the extra-info rows, selected labels and listing type into
     * the strings rentRelease expects. Nothing is sent when verifity fails.
     */
    public void release() {
        if (verifity()) {

            String strIntro = "";
            // Extra information rows are sent as a JSON array of HouseIntroBean, or as an empty
            // string when there are none.
            if (!data.isEmpty()) {
                houseIntroBeans.clear();
                for (int i = 0; i < data.size(); i++) {
                    HouseIntroBean bean = new HouseIntroBean();
                    // Each row is split at the full-width colon "："; the text before it becomes
                    // the title and the text after it the intro. Example: "车位：有" gives the title
                    // "车位" and the intro "有".
                    bean.setTitle(data.get(i).split("：")[0]);
                    bean.setIntro(data.get(i).split("：")[1]);
                    houseIntroBeans.add(bean);
                }
                strIntro = gson.toJson(houseIntroBeans);
            }


            // Joins the selected labels with commas and no trailing comma; selections A, B, C give
            // "A,B,C".
            StringBuffer tag = new StringBuffer();
            for (int i = 0; i < house_label.getSelectLabelDatas().size(); i++) {
                if (i == house_label.getSelectLabelDatas().size() - 1) {
                    tag.append(house_label.getSelectLabelDatas().get(i));
                } else {
                    tag.append(house_label.getSelectLabelDatas().get(i) + ",");

                }
            }
            String typeCode = "";
            // Listing type code: "长租" maps to "3" and "短租" to "4". These texts must match the
            // options added in getDataList, otherwise typeCode stays empty.
            if (release_type.getText().toString().equals("长租")) {
                typeCode = "3";
            } else if (release_type.getText().toString().equals("短租")) {
                typeCode = "4";
            }
            // Arguments are passed in the order rentRelease takes them, with the location as
            // province, city, area and one combined "lat,lng" string. The answer arrives in
            // releaseSuccess or releaseFailed.
            mvpPresenter.rentRelease(INeedRentActivity.this, title.getText().toString() + "", contact_name.getText().toString() + "", floor.getText().toString() + "", house_number.getText().toString() + "", tihu.getText().toString() + "", house_area.getText().toString() + "", house_unit_type.getText().toString() + "", house_decoration.getText().toString() + "", house_direction.getText().toString() + "", house_total_money.getText().toString() + "", look_house_time.getText().toString(), photoUrls, videoUrls, strIntro, tag.toString(), ifpub, typeCode, rent_way.getText().toString() + "", unitTypeUrls, selectedProvice, selectedCity, selectedArea, wuye_address.getText().toString(), contact_phone.getText().toString(), lat + "," + lng, propertyUrl, contractUrl);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, showing its toast;
     * returns true only when every check passes.
     */
    public boolean verifity() {
        if (title.getText().toString().equals("")) {
            ToastUtils.showToast("请输入标题");
            return false;
        }
        if (contact_name.getText().toString().equals("")) {
            ToastUtils.showToast("请输入姓名");
            return false;
        }
        if (contact_phone.getText().toString().equals("")) {
            ToastUtils.showToast("请输入手机号");
            return false;
        }
        if (house_address.getText().toString().equals("")) {
            ToastUtils.showToast("请选择位置");
            return false;
        }
        if (wuye_address.getText().toString().equals("")) {
            ToastUtils.showToast("请输入具体地址");
            return false;
        }
        if (floor.getText().toString().equals("")) {
            ToastUtils.showToast("请输入楼层");
            return false;
        }
        if (house_number.getText().toString().equals("")) {
            ToastUtils.showToast("请输入门牌号");
            return false;
        }

        if (tihu.getText().toString().equals("")) {
            ToastUtils.showToast("请输入梯户");
            return false;
        }
        if (house_area.getText().toString().equals("")) {
            ToastUtils.showToast("请输入房屋面积");
            return false;
        }
        if (release_type.getText().toString().equals("")) {
            ToastUtils.showToast("请选择发布类型");
            return false;
        }
        if (house_unit_type.getText().toString().equals("")) {
            ToastUtils.showToast("请选择户型");
            return false;
        }
        if (house_decoration.getText().toString().equals("")) {
            ToastUtils.showToast("请选择装修状态");
            return false;
        }
        if (house_direction.getText().toString().equals("")) {
            ToastUtils.showToast("请选择房屋朝向");
            return false;

        }
        if (house_total_money.getText().toString().equals("")) {
            ToastUtils.showToast("请输入期望租金");
            return false;
        }
        if (rent_way.getText().toString().equals("")) {
            ToastUtils.showToast("请选择出租方式");
            return false;
        }
        if (look_house_time.getText().toString().equals("")) {
            ToastUtils.showToast("请输入看房方式");
            return false;
        }

        // Attachments are checked by their stored server data, not by the local selection, so a
        // pick whose upload did not succeed still counts as missing.
        if (videoUrls.equals("")) {
            ToastUtils.showToast("请上传视频");
            return false;
        }
        if (photoUrls.equals("")) {
            ToastUtils.showToast("请上传房屋照片");
            return false;
        }
        if (unitTypeUrls.equals("")) {
            ToastUtils.showToast("请上传户型图");
            return false;
        }
        if (house_label.getSelectLabelDatas().isEmpty()) {
            ToastUtils.showToast("请选择房屋标签");
            return false;
        }
        // Only one of certificate and contract is required; either one is enough.
        if (propertyUrl.equals("") && contractUrl.equals("")) {
            ToastUtils.showToast("产权证明和租房协议二者选其一");
            return false;
        }


        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only on RESULT_OK, so a cancelled picker leaves the current
        // lists and URLs unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_PROPERTY:
                    propertyList.clear();
                    List<LocalMedia> selectList_property = PictureSelector.obtainMultipleResult(data);
                    propertyList.addAll(selectList_property);
                    for (int i = 0; i < propertyList.size(); i++) {
                        if (propertyList.get(i).getPath().contains("content://")) {
                            propertyList.get(i).setPath(FileUtil.getRealFilePath(INeedRentActivity.this, Uri.parse(propertyList.get(i).getPath())));
                        }
                    }
                    upload();
                    break;
                case PHOTO_CONTRACT:
                    contractList.clear();
                    List<LocalMedia> selectList_contract = PictureSelector.obtainMultipleResult(data);
                    contractList.addAll(selectList_contract);
                    for (int i = 0; i < contractList.size(); i++) {
                        if (contractList.get(i).getPath().contains("content://")) {
                            contractList.get(i).setPath(FileUtil.getRealFilePath(INeedRentActivity.this, Uri.parse(contractList.get(i).getPath())));
                        }
                    }
                    upload();
                    break;
                case PHOTO_REQUESTCODE:
                    //相册多选
                    selectList.clear();
                    List<LocalMedia> selectList_image = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(selectList_image);
                    for (int i = 0; i < selectList.size(); i++) {
                        if (selectList.get(i).getPath().contains("content://")) {
                            selectList.get(i).setPath(FileUtil.getRealFilePath(INeedRentActivity.this, Uri.parse(selectList.get(i).getPath())));
                        }
                    }
                    // The adapter is refreshed before upload because upload sends
                    // photoAdapter.getData(), not selectList.
                    photoAdapter.refresh(selectList);
                    photoAdapter.notifyDataSetChanged();
                    upload();
                    break;
                case UNIT_TYPE_REQUESTCODE:
                    //相册多选
                    unitTypeSelectList.clear();
                    List<LocalMedia> unitTypeList = PictureSelector.obtainMultipleResult(data);
                    unitTypeSelectList.addAll(unitTypeList);
                    for (int i = 0; i < unitTypeSelectList.size(); i++) {
                        if (unitTypeSelectList.get(i).getPath().contains("content://")) {
                            unitTypeSelectList.get(i).setPath(FileUtil.getRealFilePath(INeedRentActivity.this, Uri.parse(unitTypeSelectList.get(i).getPath())));
                        }
                    }
                    // Likewise, upload reads the floor plans from unitTypeAdapter, so the adapter
                    // is refreshed first.
                    unitTypeAdapter.refresh(unitTypeSelectList);
                    unitTypeAdapter.notifyDataSetChanged();
                    upload();
                    break;
                // Video result, using the request code set in onViewClicked; only the first entry
                // is used.
                case 188:
                    uoloadData = data;
                    selectList_video = PictureSelector.obtainMultipleResult(data);
                    if (selectList_video.get(0).getPath().contains("content://")) {
                        selectList_video.get(0).setPath(FileUtil.getRealFilePath(INeedRentActivity.this, Uri.parse(selectList_video.get(0).getPath())));
                    }
                    upload();
                    break;
            }
        }
        // Checked outside the RESULT_OK switch because MapActivity answers with its own result
        // code.
        if (requestCode == Code.ADDRESS_REQUEST_CODE && resultCode == Code.ADDRSS_RESULT_CODE) {
            selectedProvice = data.getStringExtra("selectedProvice");
            selectedCity = data.getStringExtra("selectedCity");
            selectedArea = data.getStringExtra("selectedArea");
            cityCode = data.getStringExtra("cityCode");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            // Shown as "province city area"; the detailed address goes into the editable
            // wuye_address field.
            house_address.setText(selectedProvice + " " + selectedCity + " " + selectedArea);

            wuye_address.setText(data.getStringExtra("selectedAddress"));
        }
    }

    /**
     * Collects the files for the current type and uploads them in one request, showing the
     * progress dialog until a callback dismisses it.
     */
    public void upload() {
        List<File> files = new ArrayList<>();
        progressDialog.show();

        // The type chooses the files: "1" takes the video's first entry, "0" every photo in
        // photoAdapter, "3" or "4" the certificate or contract list, and any other value every
        // floor plan in unitTypeAdapter.
        if (type.equals("1")) {
            if (selectList_video != null) {
                if (!selectList_video.isEmpty()) {
                    if (selectList_video.get(0).getPath().contains("content://")) {
                        files.add(new File(FileUtil.getRealFilePath(INeedRentActivity.this, Uri.parse(selectList_video.get(0).getPath()))));
                    } else {
                        files.add(new File(selectList_video.get(0).getPath()));
                    }

                }
            }
        } else if (type.equals("0")) {

            for (LocalMedia localMedia : photoAdapter.getData()) {
                files.add(new File(localMedia.getPath()));
            }

        } else if (type.equals("3")) {
            for (LocalMedia localMedia : propertyList) {
                files.add(new File(localMedia.getPath()));
            }
        } else if (type.equals("4")) {
            for (LocalMedia localMedia : contractList) {
                files.add(new File(localMedia.getPath()));
            }
        } else {
            for (LocalMedia localMedia : unitTypeAdapter.getData()) {
                files.add(new File(localMedia.getPath()));
            }
        }
        // All files go under the single field name "file[]" with no extra form fields. Results are
        // delivered on the main thread because onNext() updates views.
        // The kind this upload was started for; the field may change before the answer comes.
        final String uploadType = type;
        sendMultipart(CommonAclient.getHost() + ApiService.UPLOAD,
                new HashMap<>(),
                "file[]", files).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        // The dialog is dismissed on both outcomes so the form can be used again.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.showToast("上传失败");
                    }

                    @Override
                    public void onNext(String upLoadFileEntity) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Logger.e("---上传-" + upLoadFileEntity);
                        // The response body is parsed as a CommentResult, and its data string is
                        // stored as-is for the kind in uploadType.
                        CommentResult result = new Gson().fromJson(upLoadFileEntity, CommentResult.class);
                        if (result.getCode() == Code.RESPONSE_SUCCESS_CODE) {
                            ToastUtils.showToast("上传成功");
                            if (uploadType.equals("0")) {
                                // The returned data replaces the earlier photoUrls; since the
                                // whole grid is sent each time, it stands for the last upload of
                                // all photos.
                                photoUrls = result.getData();
                            } else if (uploadType.equals("1")) {
                                videoUrls = result.getData();
                                // The video preview is set up only once the upload succeeds.
                                videoUploadSuccess();
                            } else if (uploadType.equals("3")) {
                                propertyUrl = result.getData();
                                // The preview is loaded from the local file, and the remove button
                                // is revealed so the certificate can be replaced.
                                ImageLoader.bgWith(INeedRentActivity.this, propertyList.get(0).getPath(), release_upload_property);
                                remove_property.setVisibility(View.VISIBLE);
                            } else if (uploadType.equals("4")) {
                                contractUrl = result.getData();
                                ImageLoader.bgWith(INeedRentActivity.this, contractList.get(0).getPath(), release_upload_contract);
                                remove_contract.setVisibility(View.VISIBLE);
                            } else {
                                unitTypeUrls = result.getData();
                            }
                        } else {

                            // On a non-success code the stored data is left unchanged and the
                            // server message is shown.
                            ToastUtils.showToast(result.getMsg());
                        }

                    }
                });
    }

    /**
     * Swaps the upload button for the player, hides the player's back button, and plays from the
     * local path of the picked video, using a cropped thumbnail loaded from the same file.
     */
    public void videoUploadSuccess() {
        release_upload_video.setVisibility(View.GONE);
        release_video_view.setVisibility(View.VISIBLE);
        release_video.getBackButton().setVisibility(View.GONE);
        ImageView thumbnail = new ImageView(mContext);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setAdjustViewBounds(true);
        release_video.setUp(selectList_video.get(0).getPath(), true, "");
        ImageLoader.bgWith(mContext, selectList_video.get(0).getPath(), thumbnail);
        release_video.setThumbImageView(thumbnail);
        //设置全屏按键功能
        release_video.getFullscreenButton().setOnClickListener(view -> release_video.startWindowFullscreen(mContext, true, true));

    }

    /**
     * Wraps one multipart POST in an Observable. The request is built and enqueued only when the
     * Observable is subscribed, so each subscription sends it again. A new OkHttpClient with
     * 60-second connect, read and write timeouts is built on each call.
     */
    public Observable<String> sendMultipart(final String reqUrl, final Map<String, String> params, final String pic_key,
                                            final List<File> files) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // Form fields from params go first, then one part per file, all under pic_key with
                // the file's name as the filename.
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                //添加请求参数
                if (params != null) {
                    for (String key : params.keySet()) {
                        builder.addFormDataPart(key, params.get(key));

                    }
                }
                //添加图片
                if (files != null) {
                    for (File file : files) {
                        builder.addFormDataPart(pic_key, file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                    }
                }


                MultipartBody multipartBody = builder.build();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(reqUrl);
                requestBuilder.post(multipartBody);
                Request request = requestBuilder.build();
                // enqueue runs the request off the calling thread, and the callbacks reach the
                // subscriber from OkHttp's thread; the caller moves them with observeOn.
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        subscriber.onError(e);
                        subscriber.onCompleted();
                        call.cancel();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseText;
                        try {
                            // The body is read fully as a string, and a read error is reported the
                            // same way as a network failure.
                            responseText = response.body().string();
                        } catch (IOException e) {
                            onFailure(call, e);
                            return;
                        }
                        subscriber.onNext(responseText);
                        subscriber.onCompleted();
                        call.cancel();
                    }
                });

            }
        });
    }

    /**
     * Finishes the activity only when the server code equals Code.RESPONSE_SUCCESS_CODE; otherwise
     * the server message is shown and the form stays open.
     */
    @Override
    public void releaseSuccess(String success) {
        CommentResult result = gson.fromJson(success, CommentResult.class);
        if (result.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            ToastUtils.showToast("成功");
            finish();
        } else {
            ToastUtils.showToast(result.getMsg());
        }

    }

    @Override
    public void releaseFailed() {
        ToastUtils.showToast("失败");
    }

    /**
     * Appends the label names to labelList, the same list the label dialog holds, and then shows
     * them in house_label.
     */
    @Override
    public void getHouseLabelSuccess(String success) {
        Logger.e("---标签--" + success);
        labelBean = gson.fromJson(success, HouseLabelBean.class);
        // The label response code is compared as a string, unlike the numeric code checked in the
        // other responses.
        if (labelBean.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)) {
            if (labelBean.getData() != null) {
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

    /**
     * Builds the description by appending each value, with a newline between values and none after
     * the last; the values "a" and "b" give "a\nb". The text is cleared first so a repeated
     * response does not double it.
     */
    @Override
    public void getServiceIntroSuccess(String success) {
        vip_advantage.setText("");

        advantageBean = gson.fromJson(success, VipAdvantageBean.class);
        if (advantageBean.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            if (advantageBean.getData() != null) {
                for (int i = 0; i < advantageBean.getData().size(); i++) {
                    if (i == advantageBean.getData().size() - 1) {
                        vip_advantage.setText(vip_advantage.getText().toString() + advantageBean.getData().get(i).getValue());
                    } else {
                        vip_advantage.setText(vip_advantage.getText().toString() + advantageBean.getData().get(i).getValue() + "\n");
                    }
                }
            }
        } else {
            ToastUtils.showToast(advantageBean.getMsg());
        }
    }

    @Override
    public void getServiceIntroFailed() {
        ToastUtils.showToast("获取服务介绍失败");
    }

    /**
     * Callback from AddHouseLabelListener; replaces the labels shown with the given list.
     */
    @Override
    public void refreshHouseLabel(List<String> list) {
        house_label.setLabels(list);
    }

    /**
     * Fills the option lists for the choose dialogs. It appends, so it relies on being called only
     * once.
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

        houseType.add("长租");
        houseType.add("短租");

        rentType.add("整租");
        rentType.add("合租");

    }

    /**
     * Shows an album/camera sheet. The chosen item sets type and maxSelectNum from the request
     * code before opening the picker, so the later upload knows which kind it handles.
     */
    private void showPhotoDialog(int requeseCode) {
        String[] stringItems = {"相册", "拍照"};
        photoDialog = new ActionSheetDialog(mContext, stringItems, null);
        photoDialog.isTitleShow(false)
                .titleHeight(65f)
                .titleTextSize_SP(15)
                .itemTextColor(getResources().getColor(R.color.color_333))
                .cancelText(getResources().getColor(R.color.color_333))
                .show();

        photoDialog.setOnOperItemClickL((parent, view, position, id) -> {
            if (requeseCode == PHOTO_REQUESTCODE) {
                type = "0";
                // Example: with 4 photos held, the gallery allows 6 more.
                maxSelectNum = 10 - photoAdapter.getData().size();
            } else if (requeseCode == PHOTO_PROPERTY) {
                maxSelectNum = 1;
                type = "3";
            } else if (requeseCode == PHOTO_CONTRACT) {
                maxSelectNum = 1;
                type = "4";
            } else {
                type = "2";
                maxSelectNum = 6 - unitTypeAdapter.getData().size();
            }
            // Position 0 opens the multi-select gallery, limited to maxSelectNum; position 1 opens
            // the camera. Both reuse requeseCode, so the result lands in the matching
            // onActivityResult case.
            if (position == 0) {
                if (maxSelectNum < 1) {
                    if (requeseCode == PHOTO_REQUESTCODE) {
                        ToastUtils.showToast("最多可选择10张图片");
                    } else if (requeseCode == PHOTO_PROPERTY) {
                        ToastUtils.showToast("最多可选择1张图片");
                    } else if (requeseCode == PHOTO_CONTRACT) {
                        ToastUtils.showToast("最多可选择1张图片");
                    } else {
                        ToastUtils.showToast("最多可选择6张图片");
                    }
                } else {
                    PictureSelector.create(INeedRentActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(maxSelectNum)
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .forResult(requeseCode);
                }
            } else if (position == 1) {
                if (maxSelectNum < 1) {

                    if (requeseCode == PHOTO_REQUESTCODE) {
                        ToastUtils.showToast("最多可选择10张图片");
                    } else if (requeseCode == PHOTO_PROPERTY) {
                        ToastUtils.showToast("最多可选择1张图片");
                    } else if (requeseCode == PHOTO_CONTRACT) {
                        ToastUtils.showToast("最多可选择1张图片");
                    } else {
                        ToastUtils.showToast("最多可选择6张图片");
                    }
                } else {
                    PictureSelector.create(INeedRentActivity.this).openCamera(PictureMimeType.ofImage()).forResult(requeseCode);
                }
            }
            // The sheet is closed after any item is tapped.
            photoDialog.dismiss();
        });
    }

    /**
     * Shows a one-button notice with the flyco animations; the button only closes it, and
     * setCancelable(false) keeps it from closing any other way.
     */
    private void tipDialog() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setCancelable(false);
        dialog.btnNum(1)
                .content("请放心填写\n我们将保证您的隐私安全")
                .btnText("确定")
                .contentGravity(Gravity.CENTER)
                .btnTextColor(getResources().getColor(R.color.appColor))
                .showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .show();
        dialog.setCancelable(false);
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
        });
        dialog.setOnDismissListener(dialogInterface -> {

        });

    }

    /**
     * Lists the extra-information rows from data, each with a delete button.
     */
    public class ProjectFeeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ProjectFeeAdapter() {
            super(R.layout.item_project_fee, new ArrayList());
        }

        @Override
        protected void convert(final BaseViewHolder viewHolder, final String item) {
            RelativeLayout project_fee_delete = viewHolder.getView(R.id.project_fee_delete);
            TextView project_fee_title = viewHolder.getView(R.id.project_fee_title);
            project_fee_delete.setVisibility(View.VISIBLE);
            project_fee_title.setText(item);
            //删除该条信息
            project_fee_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same adapter position is removed from data, data_key and data_value so
                    // the three lists stay aligned.
                    data.remove(viewHolder.getAdapterPosition());
                    data_key.remove(viewHolder.getAdapterPosition());
                    data_value.remove(viewHolder.getAdapterPosition());
                    projectFeeAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the GSY player together with the activity.
        GSYVideoManager.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen playback if it is active; otherwise the activity closes.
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
