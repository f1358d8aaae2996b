/*
 * Shows one rental listing. processLogic asks the presenter for the listing named by the intent's
 * "id" extra, and getHouseDetailSuccess parses the JSON reply into a ViewPager of pages (an
 * optional video, then the listing photos, then the floor-plan images) and fills the text fields.
 * The section buttons and onPageSelected rely on videoPosition, photoPosition, unitTypePosition
 * and size, which are set only while those pages are built. Scrolling fades a top title bar in and
 * the floating back button out. A "finishActivity" broadcast closes the screen through a receiver
 * registered in onStart and removed in onDestroy.
 */
package com.cs.fangchuanchuan.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.CommodityPhotoAdapter;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.CommentResult;
import com.cs.fangchuanchuan.bean.HouseDetailBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.customview.ShareDialog;
import com.cs.fangchuanchuan.customview.TopTitleScrollView;
import com.cs.fangchuanchuan.presenter.HouseDetailPresenter;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.ImageLoader;
import com.cs.fangchuanchuan.util.MapNaviUtils;
import com.cs.fangchuanchuan.util.OSUtils;
import com.cs.fangchuanchuan.util.ScreenUtils;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.HouseDetailView;
import com.donkingliang.labels.LabelsView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * Acts as the presenter's view callback, the scroll view's listener and the pager's page listener,
 * so each of those sources calls straight back into this activity.
 */
public class RentHouseDetailActivity extends BaseMvpActivity<HouseDetailPresenter> implements HouseDetailView, TopTitleScrollView.OnScrollListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.commodity_detail_back_bg)
    RelativeLayout commodity_detail_back_bg;
    @BindView(R.id.commodity_detail_top_title_layout)
    LinearLayout commodity_detail_top_title_layout;
    @BindView(R.id.commodity_detail_scrollview)
    TopTitleScrollView commodity_detail_scrollview;
    @BindView(R.id.commodity_detail_img)
    ViewPager commodity_detail_img;
    @BindView(R.id.page_number)
    TextView page_number;
    @BindView(R.id.video_btn)
    TextView video_btn;
    @BindView(R.id.photo_btn)
    TextView photo_btn;
    @BindView(R.id.unit_type_btn)
    TextView unit_type_btn;
    @BindView(R.id.house_rent_price)
    TextView house_rent_price;
    @BindView(R.id.house_rent_view)
    LinearLayout house_rent_view;
    @BindView(R.id.house_sale_price)
    TextView house_sale_price;
    @BindView(R.id.house_sale_price_type)
    TextView house_sale_price_type;
    @BindView(R.id.house_title)
    TextView house_title;
    @BindView(R.id.house_label)
    LabelsView house_label;
    @BindView(R.id.house_unit_type)
    TextView house_unit_type;
    @BindView(R.id.floor)
    TextView floor;
    @BindView(R.id.tihu)
    TextView tihu;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.house_decoration)
    TextView house_decoration;
    @BindView(R.id.house_direction)
    TextView house_direction;
    @BindView(R.id.look_house_time)
    TextView look_house_time;
    @BindView(R.id.house_address)
    TextView house_address;
    @BindView(R.id.rent_type)
    TextView rent_type;

    /**
     * Created only when the listing has a video file; it stays null otherwise.
     */
    StandardGSYVideoPlayer commodity_video;
    CommodityPhotoAdapter photoAdapter;
    /**
     * Total page count shown as the denominator of the page counter, built up as the video page
     * and each image list are added.
     */
    int size = 0;
    /**
     * Last parsed response; the details button and the navigation dialog read coordinates and
     * details from it after loading.
     */
    private HouseDetailBean houseDetail;
    private Gson gson = new Gson();
    /**
     * The video page, when present, is always added first (0); with no video it stays -1.
     */
    private int videoPosition = -1;
    /**
     * Index of the first listing photo; it stays 0 unless the reply has a photo list.
     */
    private int photoPosition = 0;
    /**
     * Index of the first floor-plan image; it stays 0 unless the reply has a floor-plan list.
     */
    private int unitTypePosition = 0;
    /**
     * Listing id from the launching intent, reused for the detail request and the virtual-number
     * request.
     */
    private String id;
    ShareDialog shareDialog;
    /**
     * Kept so onStart registers only one receiver and onDestroy can unregister it.
     */
    FinshReceiver mFinsh;
    /**
     * Navigation chooser, built on first use and reused after that.
     */
    ActionSheetDialog dialog;


    @Override
    protected HouseDetailPresenter createPresenter() {
        return new HouseDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // The id is read before the layout is set so that processLogic, which runs later, can send
        // it.
        id = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_rent_house_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // On screens without a notch the title bar fits system windows, so its content is laid out
        // below the status bar.
        if(!ScreenUtils.hasNotchScreen(this)){
            commodity_detail_top_title_layout.setFitsSystemWindows(true);
            commodity_detail_top_title_layout.setFocusable(true);
            commodity_detail_top_title_layout.setFocusableInTouchMode(true);
        }
        StatusBarUtil.setColor(this,false);
        commodity_detail_scrollview.setScrolListener(this);
        // The back button is pushed down by the status bar height on screens without a notch so it
        // does not sit under the status bar.
        if (!ScreenUtils.hasNotchScreen(this)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) commodity_detail_back_bg.getLayoutParams();
            params.setMargins(0, CommonUtil.getStatusBarHeight(this), 0, 0);
        }
        // The title starts invisible to match the starting scroll offset of zero, where onScroll
        // also sets alpha 0.
        commodity_detail_top_title_layout.setAlpha(0);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mvpPresenter.getHouseDetail(this,id);
    }

    @Override
    protected int getScreenMode() {
        // Notch plus MIUI returns 1, a notch on any other system returns 0, and no notch returns
        // 2.
        if(ScreenUtils.hasNotchScreen(this)){
            if(OSUtils.isMIUI()){
                return 1;
            }else {
                return 0;
            }
        }else {
            return 2;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The counter is one-based, so page 0 of 6 reads "1/6".
        page_number.setText((position + 1) + "/" + size);
        // Checks run in this order, so a position that matches more than one section start goes to
        // the first match. Pages inside a section match nothing and leave the highlight unchanged.
        // With no video, videoPosition is -1 and never matches.
        if (position == videoPosition) {
            resetText();
            video_btn.setTextColor(getResources().getColor(R.color.white));
            video_btn.setBackground(getResources().getDrawable(R.drawable.circle_appcolor_solid_btn));
        } else if (position == photoPosition) {
            resetText();
            photo_btn.setTextColor(getResources().getColor(R.color.white));
            photo_btn.setBackground(getResources().getDrawable(R.drawable.circle_appcolor_solid_btn));
        } else if (position == unitTypePosition) {
            resetText();
            unit_type_btn.setTextColor(getResources().getColor(R.color.white));
            unit_type_btn.setBackground(getResources().getDrawable(R.drawable.circle_appcolor_solid_btn));
        }
    }

    /**
     * Each section button highlights itself and jumps the pager to the start of its section, and
     * the pager then calls onPageSelected, which sets the same highlight.
     */
    @OnClick({R.id.commodity_detail_back, R.id.detail_share_url, R.id.share_url, R.id.photo_btn, R.id.video_btn, R.id.unit_type_btn, R.id.mobile_advisory, R.id.more_detail_info, R.id.commodity_detail_top_title_back,R.id.commission,R.id.house_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commission:
                startActivity(new Intent(this,ContactUsActivity.class));
                break;
            case R.id.commodity_detail_back:
            case R.id.commodity_detail_top_title_back:
                finish();
                break;
            case R.id.detail_share_url:
            case R.id.share_url:
                showShareDialog();
                break;
            case R.id.photo_btn:
                resetText();
                photo_btn.setTextColor(getResources().getColor(R.color.white));
                photo_btn.setBackground(getResources().getDrawable(R.drawable.circle_appcolor_solid_btn));
                commodity_detail_img.setCurrentItem(photoPosition);
                break;
            case R.id.video_btn:
                resetText();
                video_btn.setTextColor(getResources().getColor(R.color.white));
                video_btn.setBackground(getResources().getDrawable(R.drawable.circle_appcolor_solid_btn));
                commodity_detail_img.setCurrentItem(videoPosition);
                break;
            case R.id.unit_type_btn:
                resetText();
                unit_type_btn.setTextColor(getResources().getColor(R.color.white));
                unit_type_btn.setBackground(getResources().getDrawable(R.drawable.circle_appcolor_solid_btn));
                commodity_detail_img.setCurrentItem(unitTypePosition);
                break;
            case R.id.mobile_advisory:
                // Only a stored state equal to 2 goes on to request a virtual number; any other
                // value, including an unset one, shows the membership prompt.
                if (SharedPreferencesManager.getIntValue("fangchuanchuanvip_state") != 2) {
                    ActionSheetDialog();
                } else {
                    mvpPresenter.getVirtualMobile(this,id);
                }
                break;
            case R.id.more_detail_info:
                // Does nothing until a listing has loaded.
                if (houseDetail == null || houseDetail.getData() == null) break;
                // The details are handed over as an intent extra under the key "details".
                Intent intent = new Intent(RentHouseDetailActivity.this, HouseDetailInfoActivity.class);
                // The details object must be Serializable at runtime for the cast to succeed.
                intent.putExtra("details", (Serializable) houseDetail.getData().getDo_details());
                startActivity(intent);
                break;
            case R.id.house_address:
                navigationDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the membership prompt. The cancel button only closes it.
     */
    private void ActionSheetDialog() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("成为会员可直联房东哦~").style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)
                .btnText("取消", "确定")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // On confirm, the "finishActivity" broadcast reaches this screen's own
                        // FinshReceiver and closes it. A second "click_vip" broadcast then goes to
                        // whatever receivers listen for it.
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction("finishActivity");
                        mContext.sendBroadcast(intent);

                        Intent vipIntent = new Intent();
                        vipIntent.setAction("click_vip");
                        mContext.sendBroadcast(vipIntent);
                    }
                }
        );
    }

    @Override
    public void onScroll(int scrollY) {
        // At or above the top the title is hidden and the back button fully shown, with the light
        // status bar style.
        if (scrollY <= 0) {
            StatusBarUtil.setColor(this, false);
            commodity_detail_top_title_layout.setAlpha(0);
            commodity_detail_back_bg.setAlpha(1);
        } else if (scrollY < 100) {
            // Locale.US fixes the decimal separator as a dot, so Float.parseFloat can read the
            // formatted text on any device locale.
            DecimalFormat fnum = new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.US));
            double ratio = scrollY / 100.0F;
            // The title alpha is rounded to one decimal with DecimalFormat (half-even), so the
            // fade moves in steps of 0.1. For example, scrollY 47 gives ratio 0.47, formatted ".5",
            // so the title gets alpha 0.5 and the back button gets 1 - 0.5 = 0.5.
            float backAlpha = 1 - Float.parseFloat(fnum.format(ratio));
            //0-1逐渐通明
            commodity_detail_top_title_layout.setAlpha(Float.parseFloat(fnum.format(ratio)));
            //1-0逐渐透明
            commodity_detail_back_bg.setAlpha(backAlpha);
        } else {
            // From 100 pixels down the title is fully opaque and the back button hidden, with the
            // other status bar style.
            StatusBarUtil.setColor(this, true);
            commodity_detail_top_title_layout.setAlpha(1);
            commodity_detail_back_bg.setAlpha(0);
        }
    }

    @Override
    public void getHouseDetailSuccess(String result) {
        // The whole reply is kept in houseDetail whatever its code, so later handlers see whatever
        // the last reply held.
        houseDetail = gson.fromJson(result,HouseDetailBean.class);
        if (houseDetail.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            // Pages are collected in display order: video, photos, floor plans.
            List<View> datas = new ArrayList<>();
            // A null or empty video URL means no video page, so videoPosition stays -1.
            if (houseDetail.getData().getDo_video_file() != null && !houseDetail.getData().getDo_video_file().equals("")) {
                // The player engine is chosen before setUp, so this video uses the Exo2 manager.
                PlayerFactory.setPlayManager(Exo2PlayerManager.class);
                View view = LayoutInflater.from(this).inflate(R.layout.item_commodity_video, null);
                commodity_video = view.findViewById(R.id.commodity_video);
                commodity_video.getBackButton().setVisibility(View.GONE);//隐藏全屏返回键
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setAdjustViewBounds(true);
                commodity_video.setUp(houseDetail.getData().getDo_video_file(), true, "");
                videoPosition = 0;
                // The thumbnail is loaded from the video URL itself through the image loader.
                ImageLoader.bgWith(mContext, houseDetail.getData().getDo_video_file(), imageView);
                commodity_video.setThumbImageView(imageView);
                //增加全屏按钮
                commodity_video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    // Opens the player in a fullscreen window; onBackPressed then uses
                    // GSYVideoManager.backFromWindowFull to leave that window first.
                    @Override
                    public void onClick(View view) {
                        commodity_video.startWindowFullscreen(mContext, true, true);
                    }
                });
                size++;
                datas.add(view);
            }
            if (houseDetail.getData().getDo_images() != null) {
                // Each photo adds one page. With a video and 3 photos, size goes from 1 to 4.
                size += houseDetail.getData().getDo_images().size();
                for (int i = 0; i < houseDetail.getData().getDo_images().size(); i++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_commodity_photo, null);
                    ImageView imageView = view.findViewById(R.id.commodity_photo_img);
                    // Each image page is sized to the full screen width and to the pager's height
                    // as measured when the reply arrives.
                    int screenWidth = ((Activity) imageView.getContext()).getWindowManager().getDefaultDisplay().getWidth(); // 屏幕宽度（像素）
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = screenWidth;
                    layoutParams.height = commodity_detail_img.getHeight();
                    imageView.setLayoutParams(layoutParams);
                    ImageLoader.bgWith(this, houseDetail.getData().getDo_images().get(i), imageView);
                    datas.add(view);
                }
                // The photo section starts right after the video: 0 without a video (-1 + 1), 1
                // with one.
                photoPosition = videoPosition + 1;
            }
            if (houseDetail.getData().getDo_housetypeimages() != null) {
                size += houseDetail.getData().getDo_housetypeimages().size();
                for (int i = 0; i < houseDetail.getData().getDo_housetypeimages().size(); i++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_commodity_photo, null);
                    ImageView imageView = view.findViewById(R.id.commodity_photo_img);
                    int screenWidth = ((Activity) imageView.getContext()).getWindowManager().getDefaultDisplay().getWidth(); // 屏幕宽度（像素）
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = screenWidth;
                    layoutParams.height = commodity_detail_img.getHeight();
                    imageView.setLayoutParams(layoutParams);
                    ImageLoader.bgWith(this, houseDetail.getData().getDo_housetypeimages().get(i), imageView);
                    datas.add(view);
                }
                // The floor plans start after the video and all photos. With a video and 3 photos
                // it is 0 + 3 + 1 = 4. Without a video and with 3 photos it is -1 + 3 + 1 = 3.
                unitTypePosition = videoPosition + (houseDetail.getData().getDo_images() != null ? houseDetail.getData().getDo_images().size() : 0) + 1;
            }
            // An empty result hides the counter rather than showing "1/0".
            if (size > 0) {
                page_number.setVisibility(View.VISIBLE);
                page_number.setText("1/" + size);
            } else {
                page_number.setVisibility(View.GONE);
            }
            // Image URLs go in the same order as the image pages, without any entry for the video.
            List<String> imageUrl = new ArrayList<>();
            if (houseDetail.getData().getDo_images() != null)
                imageUrl.addAll(houseDetail.getData().getDo_images());
            if (houseDetail.getData().getDo_housetypeimages() != null)
                imageUrl.addAll(houseDetail.getData().getDo_housetypeimages());

            // The adapter gets the pages plus a URL list with no video entry, so with a video,
            // page n lines up with URL n - 1.
            photoAdapter = new CommodityPhotoAdapter(this, datas, imageUrl);
            commodity_detail_img.setAdapter(photoAdapter);
            // Starts on the first page, which is the video when one exists.
            commodity_detail_img.setCurrentItem(0);
            // Keeps up to two pages on each side alive, so the video page is not rebuilt when the
            // user swipes one or two pages away.
            commodity_detail_img.setOffscreenPageLimit(2);
            // The listener is added after setCurrentItem(0), so the first page does not fire
            // onPageSelected; the counter's "1/size" text set above covers it.
            commodity_detail_img.addOnPageChangeListener(this);

            house_rent_price.setText(houseDetail.getData().getPrice());

            house_label.setLabels(houseDetail.getData().getLabel());
            // Type "1" shows a per-square-metre price and type "2" shows the total price through
            // getWan. Any other type leaves these two fields as the layout set them.
            if (houseDetail.getData().getType().equals("1")) {
                house_sale_price_type.setText("单价");
                house_sale_price.setText(houseDetail.getData().getPrice() + "元/㎡");
            } else if (houseDetail.getData().getType().equals("2")) {
                house_sale_price_type.setText("总价");
                house_sale_price.setText(getWan(Double.parseDouble(houseDetail.getData().getAllprice())));
            }

            house_title.setText(houseDetail.getData().getTitle());
            house_unit_type.setText(houseDetail.getData().getHousetype());
            floor.setText(houseDetail.getData().getFloor());
            tihu.setText(houseDetail.getData().getLadderdoor());
            area.setText(houseDetail.getData().getArea() + "㎡");
            house_decoration.setText(houseDetail.getData().getTrimstate());
            house_direction.setText(houseDetail.getData().getOrientation());
            look_house_time.setText(houseDetail.getData().getLookway());
            // Province, city, area and street parts are joined with no separator.
            house_address.setText(houseDetail.getData().getProvince_id() + houseDetail.getData().getCity_id() + houseDetail.getData().getArea_id() + houseDetail.getData().getAddress());
            // The lease type overwrites the layout text only when the reply carries one.
            if(houseDetail.getData().getLeaseway()!=null){
                rent_type.setText(houseDetail.getData().getLeaseway());
            }
        } else {
            // A non-success code shows the server message and leaves the pager and fields empty.
            ToastUtils.showToast(houseDetail.getMsg());
        }
    }

    @Override
    public void getHouseDetailFailed() {
        ToastUtils.showToast("获取房源详情失败");
    }

    @Override
    public void getVirtualMobileSuccess(String result) {
        Logger.e("--虚拟号-" + result);
        // On success the data field itself is the number to dial.
        CommentResult commentResult = gson.fromJson(result, CommentResult.class);
        if (commentResult.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            // A success with no number does nothing, with no dialog and no toast.
            if (commentResult.getData() != null) {
                callPhone(commentResult.getData());
            }
        } else {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void getVirtualMobileFailed() {
        ToastUtils.showToast("获取电话失败");
    }


    /**
     * The share dialog is built and styled once, then shown again on later taps.
     */
    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(RentHouseDetailActivity.this);
            shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            shareDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
        shareDialog.show();
    }

    /**
     * Returns all three section buttons to dark text with no background so that one can then be
     * highlighted.
     */
    public void resetText() {
        video_btn.setTextColor(getResources().getColor(R.color.color_181818));//#181818
        video_btn.setBackground(null);
        photo_btn.setTextColor(getResources().getColor(R.color.color_181818));//#181818
        photo_btn.setBackground(null);
        unit_type_btn.setTextColor(getResources().getColor(R.color.color_181818));//#181818
        unit_type_btn.setBackground(null);
    }

    /**
     * Converts to units of ten thousand with one decimal. For example, 1234567 becomes 123.4567
     * and then "123.5万". String.format uses the device locale, so the decimal separator can
     * differ.
     */
    public String getWan(double price) {
        return String.format("%.1f", (price / 10000)) + "万";
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground so the video does not keep playing
        // behind other screens.
        GSYVideoManager.onPause();
    }

    @Override
    public void onBackPressed() {
        // While the video is in its fullscreen window this call leaves fullscreen and returns
        // true, and the back press ends there.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        finish();
    }

    @Override
    public void callPhone(String Mobile) {
        // Confirms before dialling. The number comes from getVirtualMobileSuccess.
        final NormalDialog dialog = new NormalDialog(RentHouseDetailActivity.this);
        dialog.content("您的号码已被保护")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)
                .btnText("取消", "拨打")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // ACTION_CALL starts the call directly instead of opening the dialer, and
                        // Android allows this only when the app holds the CALL_PHONE permission.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + Mobile);
                        intent.setData(data);
                        startActivity(intent);
                    }
                }
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the screen comes back into view, and this check stops a
        // second registration.
        if (mFinsh != null) return;
        mFinsh = new RentHouseDetailActivity.FinshReceiver();
        IntentFilter intentFilter = new IntentFilter("finishActivity");
        registerReceiver(mFinsh, intentFilter);
    }

    /**
     * Closes this screen on any "finishActivity" broadcast, including the one the membership
     * prompt sends.
     */
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players when the screen is destroyed, in addition to the pause in onPause.
        unregisterReceiver(mFinsh);
        GSYVideoManager.releaseAllVideos();
    }
    /**
     * Lets the user pick one of two map apps and starts navigation to the listing.
     */
    private void navigationDialog() {
        String[] stringItems = {"高德地图", "百度地图"};
        // The dialog keeps its items from first creation. The listener below is set again on each
        // call and replaces the one before.
        if (dialog == null){
            dialog = new ActionSheetDialog(mContext, stringItems, null);
        }

        dialog.isTitleShow(false).titleTextSize_SP(14.5f)
                .itemTextColor(getResources().getColor(R.color.color_181818))
                .cancelText(getResources().getColor(R.color.color_5a5a5a))
                .show();
        // Position 0 is the first listed app and position 1 the second.
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    if (MapNaviUtils.isGdMapInstalled()) {
                        // The coordinate string is split on its comma. The part before the comma
                        // is passed first and the part after second, with the street address as
                        // the destination name.
                        MapNaviUtils.openGaoDeNavi(mContext, 0, 0, null,
                                Double.parseDouble(houseDetail.getData().getLogandlat().split(",")[0]),
                                Double.parseDouble(houseDetail.getData().getLogandlat().split(",")[1]),
                                houseDetail.getData().getAddress());
                    } else {
                        // If the app is missing, a toast appears plus an alert whose download
                        // button opens a web page through ACTION_VIEW.
                        ToastUtils.showToast("您还未安装高德地图！");
                        new android.support.v7.app.AlertDialog.Builder(RentHouseDetailActivity.this)
                                .setMessage("下载高德地图？")
                                .setPositiveButton("下载", (dialogInterface, which) -> {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("http://www.autonavi.com/"));
                                    startActivity(intent);
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    }
                    // The chooser closes whether navigation started or the download prompt
                    // appeared.
                    dialog.dismiss();
                } else if (position == 1) {
                    if (MapNaviUtils.isBaiduMapInstalled()) {
                        MapNaviUtils.openBaiDuNavi(mContext, 0, 0, null,
                                Double.parseDouble(houseDetail.getData().getLogandlat().split(",")[0]),
                                Double.parseDouble(houseDetail.getData().getLogandlat().split(",")[1]),
                                houseDetail.getData().getAddress());
                    } else {
                        ToastUtils.showToast("您还未安装百度地图！");
                        new android.support.v7.app.AlertDialog.Builder(RentHouseDetailActivity.this)
                                .setMessage("下载百度地图？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("下载", (dialogInterface, which) -> {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("http://map.baidu.com/zt/client/index/"));
                                    startActivity(intent);
                                }).show();
                    }
                    // Closes the chooser the same way after the second app's branch.
                    dialog.dismiss();
                }
            }
        });
    }
}
