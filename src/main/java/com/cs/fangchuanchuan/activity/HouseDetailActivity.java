/*
 * Shows the details of one property listing. It takes an id from the launching intent, asks the
 * presenter for the details and, in getHouseDetailSuccess, parses the JSON into HouseDetailBean.
 * From that it builds a ViewPager whose pages run video first, then photos, then floor plans, and
 * it fills in the text fields. The video, photo and floor-plan buttons jump to the first page of
 * their group, and page changes highlight the matching button. Scrolling fades in a top title bar
 * in place of the floating back button. Phone inquiries depend on a stored membership state. Map
 * navigation and sharing open dialogs, and a broadcast receiver lets other code close the page.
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

public class HouseDetailActivity extends BaseMvpActivity<HouseDetailPresenter> implements HouseDetailView,
        TopTitleScrollView.OnScrollListener, ViewPager.OnPageChangeListener {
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
    @BindView(R.id.commodity_detail_back_bg)
    RelativeLayout commodity_detail_back_bg;

    @BindView(R.id.commodity_detail_top_title_layout)
    LinearLayout commodity_detail_top_title_layout;
    @BindView(R.id.house_sale_price)
    TextView house_sale_price;
    @BindView(R.id.house_sale_price_type)
    TextView house_sale_price_type;
    @BindView(R.id.house_unit_type)
    TextView house_unit_type;
    @BindView(R.id.house_title)
    TextView house_title;
    @BindView(R.id.second_type)
    TextView second_type;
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
    @BindView(R.id.house_label)
    LabelsView house_label;
    @BindView(R.id.house_rent_view)
    LinearLayout house_rent_view;

    /**
     * Action sheet that offers the two map apps; it is created on the first navigationDialog call
     * and reused after that.
     */
    ActionSheetDialog dialog;

    /**
     * Receiver for the "finishActivity" action; onStart creates and registers it once, and
     * onDestroy unregisters it.
     */
    FinshReceiver mFinsh;
    private class FinshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //结束自己即可
            finish();
        }
    }
    /**
     * Created lazily by showShareDialog and shown again on later taps.
     */
    ShareDialog shareDialog;
    StandardGSYVideoPlayer commodity_video;
    CommodityPhotoAdapter photoAdapter;
    /**
     * Total number of pager pages: one for the video if there is one, plus every photo and every
     * floor-plan image; the page counter shows it as the denominator.
     */
    int size = 0;

    private String id;
    private Gson gson = new Gson();
    private HouseDetailBean houseDetail;
    /**
     * Index of the video page; -1 means there is no video, and the later group offsets are
     * computed from this value.
     */
    private int videoPosition = -1;
    /**
     * Index of the first photo page; it stays 0 when the photo list is null.
     */
    private int photoPosition = 0;
    /**
     * Index of the first floor-plan page, computed once the photo count and video index are known.
     */
    private int unitTypePosition = 0;

    @Override
    protected HouseDetailPresenter createPresenter() {
        return new HouseDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Read before anything else because processLogic and the virtual-number request both send
        // this id to the presenter.
        id = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_house_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // On screens without a notch the title bar fits system windows so its content sits below
        // the status bar, and focus is taken here.
        if (!ScreenUtils.hasNotchScreen(this)) {
            commodity_detail_top_title_layout.setFitsSystemWindows(true);
            commodity_detail_top_title_layout.setFocusable(true);
            commodity_detail_top_title_layout.setFocusableInTouchMode(true);
        }
        StatusBarUtil.setColor(this, false);
        commodity_detail_scrollview.setScrolListener(this);
        // Without a notch the floating back button background is pushed down by the status bar
        // height so it does not overlap the status bar.
        if (!ScreenUtils.hasNotchScreen(this))
            ((RelativeLayout.LayoutParams) commodity_detail_back_bg.getLayoutParams()).setMargins(0,
                    CommonUtil.getStatusBarHeight(this), 0, 0);
        // The title bar starts fully transparent; onScroll fades it in as the content scrolls.
        commodity_detail_top_title_layout.setAlpha(0);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Starts the detail request; the result arrives in getHouseDetailSuccess or
        // getHouseDetailFailed.
        mvpPresenter.getHouseDetail(this, id);
    }

    @OnClick({R.id.commodity_detail_back, R.id.commodity_detail_top_title_back, R.id.more_detail_info,
            R.id.photo_btn, R.id.video_btn, R.id.unit_type_btn, R.id.share_url, R.id.detail_share_url,
            R.id.mobile_advisory, R.id.house_address, R.id.commission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commodity_detail_back:
            case R.id.commodity_detail_top_title_back:
                finish();
                break;
            case R.id.more_detail_info:
                // Details only exist after a successful load, so a tap before that does nothing.
                if (houseDetail == null || houseDetail.getData() == null) break;
                Intent intent = new Intent(HouseDetailActivity.this, HouseDetailInfoActivity.class);
                intent.putExtra("details", (Serializable) houseDetail.getData().getDo_details());
                startActivity(intent);
                break;
            case R.id.photo_btn:
                resetText();
                photo_btn.setTextColor(getResources().getColor(R.color.white));
                photo_btn.setBackground(getResources().getDrawable(R.drawable.circle_appcolor_solid_btn));
                // Jumps to the first photo page; onPageSelected then repeats the same highlight.
                commodity_detail_img.setCurrentItem(photoPosition);
                break;
            case R.id.video_btn:
                resetText();
                video_btn.setTextColor(getResources().getColor(R.color.white));
                video_btn.setBackground(getResources().getDrawable(R.drawable.circle_appcolor_solid_btn));
                // With no video, videoPosition is -1, and ViewPager clamps that to page 0.
                commodity_detail_img.setCurrentItem(videoPosition);
                break;
            case R.id.unit_type_btn:
                resetText();
                unit_type_btn.setTextColor(getResources().getColor(R.color.white));
                unit_type_btn.setBackground(getResources().getDrawable(R.drawable.circle_appcolor_solid_btn));
                commodity_detail_img.setCurrentItem(unitTypePosition);
                break;
            case R.id.detail_share_url:
            case R.id.share_url:
                showShareDialog();
                break;
            case R.id.house_address://导航
                navigationDialog();
                break;
            case R.id.commission://经纪人佣金
                startActivity(new Intent(HouseDetailActivity.this, ContactUsActivity.class));
                break;
            case R.id.mobile_advisory://电话咨询
                // Only a stored state of 2 goes on to request a virtual number; any other value,
                // including a missing one, shows the membership prompt.
                int isvip = SharedPreferencesManager.getIntValue("fangchuanchuanvip_state");
                if (isvip != 2) {
                    ActionSheetDialog();
                } else {
                    mvpPresenter.getVirtualMobile(HouseDetailActivity.this, id);
                }
                break;
        }
    }

    /*
      开通vip提示弹框
     */
    private void ActionSheetDialog() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("成为会员可直联房东哦~")
                .style(NormalDialog.STYLE_TWO).titleTextSize(20)
                .btnText("取消", "确定")
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        //关闭当前页面
                        Intent intent = new Intent();
                        intent.setAction("finishActivity");
                        mContext.sendBroadcast(intent);
                        //点击会员弹框消失
                        Intent intentVip = new Intent();
                        intentVip.setAction("click_vip");
                        mContext.sendBroadcast(intentVip);
                    }
                });
    }

    /**
     * Returns all three media buttons to dark text with no background, so that exactly one can be
     * highlighted afterwards.
     */
    public void resetText() {
        video_btn.setTextColor(getResources().getColor(R.color.color_181818));
        video_btn.setBackground(null);
        photo_btn.setTextColor(getResources().getColor(R.color.color_181818));
        photo_btn.setBackground(null);
        unit_type_btn.setTextColor(getResources().getColor(R.color.color_181818));
        unit_type_btn.setBackground(null);
    }

    @Override
    protected int getScreenMode() {
        if (ScreenUtils.hasNotchScreen(this)) {
            if (OSUtils.isMIUI()) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 2;
        }
    }

    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            shareDialog.getWindow().setBackgroundDrawableResource(com.cs.fangchuanchuan.R.color.transparent);
        }
        shareDialog.show();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Shows the 1-based page over the total, for example position 4 of 6 pages shows "5/6".
        page_number.setText((position + 1) + "/" + size);
        // Only the first page of each group changes the highlight, so pages inside a group keep
        // the earlier button. When indexes coincide, the checks run in order video, photo, floor
        // plan; for example, with no video and no photos, page 0 matches photoPosition first.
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

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onScroll(int scrollY) {
        // At the top, or on overscroll, the title bar is hidden, the back button background is
        // fully visible and the status bar style is reset.
        if (scrollY <= 0) {
            StatusBarUtil.setColor(this, false);
            commodity_detail_top_title_layout.setAlpha(0);
            commodity_detail_back_bg.setAlpha(1);
        } else if (scrollY < 100) {
            // Locale.US makes the decimal separator a dot, so the text that DecimalFormat produces
            // can be read back by Float.parseFloat.
            DecimalFormat df = new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.US));
            // Rounds the scroll fraction to one decimal. For example, scrollY 37 gives 0.37,
            // formatted as ".4", so the title alpha is 0.4 and the back background alpha is 0.6;
            // scrollY 99 gives "1.0", so they are 1 and 0.
            float a = 1 - Float.parseFloat(df.format(scrollY / 100F));
            commodity_detail_top_title_layout.setAlpha(Float.parseFloat(df.format(scrollY / 100F)));
            commodity_detail_back_bg.setAlpha(a);
        } else {
            // From 100 pixels of scroll on, the title bar is fully opaque and the status bar uses
            // its other style.
            StatusBarUtil.setColor(this, true);
            commodity_detail_top_title_layout.setAlpha(1);
            commodity_detail_back_bg.setAlpha(0);
        }
    }

    @Override
    public void getHouseDetailSuccess(String result) {
        houseDetail = gson.fromJson(result, HouseDetailBean.class);
        // Only a success code builds the pages and fields; any other code shows the server
        // message.
        if (houseDetail.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            List<View> temp_views = new ArrayList<>();
            if (houseDetail.getData().getDo_video_file() != null && !houseDetail.getData().getDo_video_file().equals("")) {
                // Selects the Exo-based player globally in GSYVideoPlayer before the video view is
                // inflated and set up.
                PlayerFactory.setPlayManager(Exo2PlayerManager.class);//exo
                View mView = LayoutInflater.from(this).inflate(R.layout.item_commodity_video, null);
                commodity_video = mView.findViewById(R.id.commodity_video);
                commodity_video.getBackButton().setVisibility(View.GONE);
                //增加封面
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setAdjustViewBounds(true);
                // The second argument turns on caching of the video while it plays; the title is
                // left empty.
                commodity_video.setUp(houseDetail.getData().getDo_video_file(), true, "");
                // The video always becomes page 0, which shifts the later groups by one.
                videoPosition = 0;
                // The cover image is loaded from the video file address itself.
                ImageLoader.bgWith(mContext, houseDetail.getData().getDo_video_file(),
                        imageView);
                commodity_video.setThumbImageView(imageView);

                //设置全屏按键功能
                commodity_video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                        commodity_video.startWindowFullscreen(mContext, true, true);
                    }
                });
                // The video page is counted here because the later branches add only image counts
                // to size.
                size++;
                temp_views.add(mView);
            }
            if (houseDetail.getData().getDo_images() != null) {
                size += houseDetail.getData().getDo_images().size();
                for (int i = 0; i < houseDetail.getData().getDo_images().size(); i++) {
                    View mView = LayoutInflater.from(this).inflate(R.layout.item_commodity_photo, null);
                    ImageView imageView = mView.findViewById(R.id.commodity_photo_img);
                    // Each photo page is sized to the screen width and to the pager's height at
                    // the moment the data arrives.
                    int width = ((Activity) imageView.getContext()).getWindowManager().getDefaultDisplay().getWidth();
                    ViewGroup.LayoutParams para = imageView.getLayoutParams();
                    para.width = width;
                    para.height = commodity_detail_img.getHeight();
                    imageView.setLayoutParams(para);
                    ImageLoader.bgWith(this, houseDetail.getData().getDo_images().get(i), imageView);
                    temp_views.add(mView);
                }
                // Photos start one page after the video page, or at 0 with no video (videoPosition -1).
                photoPosition = videoPosition + 1;
            }
            // Floor-plan pages follow the photos and use the same page layout and sizing.
            if (houseDetail.getData().getDo_housetypeimages() != null) {
                size += houseDetail.getData().getDo_housetypeimages().size();
                for (int i = 0; i < houseDetail.getData().getDo_housetypeimages().size(); i++) {
                    View mView = LayoutInflater.from(this).inflate(R.layout.item_commodity_photo, null);
                    ImageView imageView = mView.findViewById(R.id.commodity_photo_img);
                    int width = ((Activity) imageView.getContext()).getWindowManager().getDefaultDisplay().getWidth();
                    ViewGroup.LayoutParams para = imageView.getLayoutParams();
                    para.width = width;
                    para.height = commodity_detail_img.getHeight();
                    imageView.setLayoutParams(para);
                    ImageLoader.bgWith(this, houseDetail.getData().getDo_housetypeimages().get(i), imageView);
                    temp_views.add(mView);
                }
                int imageCount = houseDetail.getData().getDo_images() != null ? houseDetail.getData().getDo_images().size() : 0;
                // Worked example: a video and 3 photos give 3 + 0 + 1 = 4, so floor plans start at
                // page 4; with no video they start at 3 + (-1) + 1 = 3.
                unitTypePosition = imageCount + videoPosition + 1;
            }
            // The counter starts at page 1 because the pager is set to item 0 below; with no pages
            // it is hidden.
            if (size > 0) {
                page_number.setVisibility(View.VISIBLE);
                page_number.setText("1" + "/" + size);
            } else
                page_number.setVisibility(View.GONE);

            // URLs of the photos and floor plans in page order, without the video, passed to the
            // adapter along with the page views.
            List<String> images = new ArrayList<>();
            if (houseDetail.getData().getDo_images() != null)
                images.addAll(houseDetail.getData().getDo_images());
            if (houseDetail.getData().getDo_housetypeimages() != null)
                images.addAll(houseDetail.getData().getDo_housetypeimages());

            photoAdapter = new CommodityPhotoAdapter(this, temp_views, images);
            commodity_detail_img.setAdapter(photoAdapter);
            commodity_detail_img.setCurrentItem(0);
            // Keeps two pages on each side of the current one alive, so nearby pages, including
            // the video, are not recreated on every swipe.
            commodity_detail_img.setOffscreenPageLimit(2);
            // The listener is added only after the adapter and first item are set, so
            // onPageSelected only reacts to pages the user reaches.
            commodity_detail_img.addOnPageChangeListener(this);
            //赋值
            house_sale_price_type.setText("总价");
            house_label.setLabels(houseDetail.getData().getLabel());
            house_sale_price.setText(houseDetail.getData().getDo_allprice());
            house_unit_type.setText(houseDetail.getData().getHousetype());
            house_title.setText(houseDetail.getData().getTitle());
            floor.setText(houseDetail.getData().getFloor());
            tihu.setText(houseDetail.getData().getLadderdoor());
            // The area value is shown with a square-metre suffix.
            area.setText(houseDetail.getData().getArea() + "㎡");
            house_decoration.setText(houseDetail.getData().getTrimstate());
            house_direction.setText(houseDetail.getData().getOrientation());
            look_house_time.setText(houseDetail.getData().getLookway());
            // The address line joins the province, city, area and street values with no separator.
            house_address.setText(houseDetail.getData().getProvince_id() + houseDetail.getData().getCity_id() +
                    houseDetail.getData().getArea_id() +
                    houseDetail.getData().getAddress());
        } else {
            ToastUtils.showToast(houseDetail.getMsg());
        }
    }

    @Override
    public void getHouseDetailFailed() {
        ToastUtils.showToast("获取房源详情失败");
    }

    @Override
    public void getVirtualMobileSuccess(String result) {
        // Logs the raw virtual-number response before parsing.
        Logger.e("--虚拟号-" + result);
        CommentResult comment = gson.fromJson(result, CommentResult.class);
        if (comment.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            // A success code without a number shows nothing.
            if (comment.getData() != null) {
                callPhone(comment.getData());
            }
        } else {
            ToastUtils.showToast(comment.getMsg());
        }
    }

    @Override
    public void getVirtualMobileFailed() {
        ToastUtils.showToast("获取电话失败");
    }

    /**
     * Formats an amount in units of ten thousand to one decimal; for example, 1234567 becomes
     * "123.5" with the ten-thousand suffix. The default locale decides the decimal separator.
     */
    public String getWan(double money) {
        String number = String.format("%.1f", money / 10000);
        return number + "万";
    }

    @Override
    public void callPhone(String phone) {
        //确认框
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("您的号码已被保护")
                .style(NormalDialog.STYLE_TWO).titleTextSize(20)
                .btnText("取消", "拨打")
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Offers the two map apps. Each choice checks whether that app is installed; if so it starts
     * navigation to the listing, otherwise it shows a toast and an offer to download it. The sheet
     * is dismissed after either choice.
     */
    private void navigationDialog() {
        String items[] = {"高德地图", "百度地图"};
        // The sheet is reused, but its options and click listener are applied again on every call.
        if (dialog == null)
            dialog = new ActionSheetDialog(mContext, items, null);
        dialog.isTitleShow(false)
                .titleTextSize_SP(14.5f).itemTextColor(getResources().getColor(R.color.color_181818)).cancelText(getResources().getColor(R.color.color_5a5a5a)).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    if (MapNaviUtils.isGdMapInstalled()) {
                        // getLogandlat is split at the comma and its first and second parts are
                        // passed as the two coordinates, with the street address as the label.
                        MapNaviUtils.openGaoDeNavi(mContext, 0, 0, null, Double.parseDouble(houseDetail.getData().getLogandlat().split(",")[0]), Double.parseDouble(houseDetail.getData().getLogandlat().split(",")[1]), houseDetail.getData().getAddress());
                    } else {
                        ToastUtils.showToast("您还未安装高德地图！");
                        new AlertDialog.Builder(HouseDetailActivity.this)
                                .setMessage("下载高德地图？")
                                .setPositiveButton("下载", (dialogInterface, which) -> {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://www.autonavi.com/")));
                                })
                                .setNegativeButton(R.string.cancel,null)
                                .show();
                    }
                    dialog.dismiss();
                } else if (position == 1) {
                    if (MapNaviUtils.isBaiduMapInstalled()) {
                        MapNaviUtils.openBaiDuNavi(mContext, 0, 0, null, Double.parseDouble(houseDetail.getData().getLogandlat().split(",")[0]), Double.parseDouble(houseDetail.getData().getLogandlat().split(",")[1]), houseDetail.getData().getAddress());
                    } else {
                        ToastUtils.showToast("您还未安装百度地图！");
                        new AlertDialog.Builder(HouseDetailActivity.this)
                                .setMessage("下载百度地图？")
                                .setNegativeButton("取消",null)
                                .setPositiveButton("下载", (dialogInterface, which) -> {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://map.baidu.com/zt/client/index/")));
                                }).show();
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared GSY video player so playback stops while the page is in the
        // background.
        GSYVideoManager.onPause();
    }

    @Override
    public void onBackPressed() {
        // If the video is in full screen, back only leaves full screen and keeps the page open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null check registers the receiver only once, even though onStart runs again each
        // time the page returns to the foreground.
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            //只需要把所有自定义的action对应的标记添加进来
            registerReceiver(mFinsh, new IntentFilter("finishActivity"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from onStart and then releases every video held by the shared
        // player.
        unregisterReceiver(mFinsh);
        GSYVideoManager.releaseAllVideos();
    }
}
