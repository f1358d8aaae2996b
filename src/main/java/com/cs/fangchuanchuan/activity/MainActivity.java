/*
 * Runs the app's main screen around a bottom tab bar. The bar is bound and given this activity's
 * support fragment manager. On startup the presenter fetches the user's profile, but only when a
 * stored token is non-empty, and the "disclaimer" config. Its callbacks either copy profile fields
 * into shared preferences and refresh the VIP tab, or show a dialog with the disclaimer text.
 * Broadcasts with fixed action strings switch tabs, refresh data or close the screen; their
 * receivers are registered in onStart and unregistered in onDestroy.
 */
package com.cs.fangchuanchuan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseApplication;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.ConfigBean;
import com.cs.fangchuanchuan.bean.MyInfoBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.customview.BottomActionBar;
import com.cs.fangchuanchuan.customview.DisclaimerStatementDialog;
import com.cs.fangchuanchuan.customview.RegisterNoticeDialog;
import com.cs.fangchuanchuan.presenter.MainPresenter;
import com.cs.fangchuanchuan.util.ImageLoader;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.MainVew;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * 主页面
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainVew, ImageWatcherHelper.Provider, RegisterNoticeDialog.AgreeRegisterListener {

    /**
     * Assigned by ButterKnife.bind in loadViewLayout through MainActivity_ViewBinding, so it is
     * null before that call.
     */
    @BindView(R.id.bottom_action_bar)
    public BottomActionBar bottomActionBar;
    private boolean isFirst;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always lands in the toast branch.
     */
    public long backTime;
    public int count;
    ToHomepageReceiver toHomepageReceiver;
    ClickShoppingCarReceiver carReceiver;

    /**
     * Created in loadViewLayout with a Glide-based loader and handed out through iwHelper() for
     * ImageWatcherHelper.Provider.
     */
    public ImageWatcherHelper iwHelper;
    RefreshShoppingCarReceiver refreshShoppingCar;
    ToVipReceiver toVipReceiver;
    RefreshReceiver refreshReceiver;
    RefreshFindHouseReceiver refreshFindHouseReceiver;
    RegisterNoticeDialog noticeDialog;

    public boolean isFirstLogin;
    DisclaimerStatementDialog statementDialog;
    /**
     * Launch flag; when true, processLogic switches the bar to its find-house tab.
     */
    private boolean ciickFindHouse;
    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Each extra defaults to false when the launching intent does not carry it.
        isFirstLogin = getIntent().getBooleanExtra("isFirstLogin", false);
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        ciickFindHouse = getIntent().getBooleanExtra("ciickFindHouse", false);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the binding looks up bottom_action_bar in the
        // inflated layout and throws if it is absent.
        ButterKnife.bind(this);
        iwHelper = ImageWatcherHelper.with(MainActivity.this,
                new ImageLoader.GlideSimpleLoader());
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {
        bottomActionBar.setFragmentManager(getSupportFragmentManager());

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // An empty token skips the profile request, so the preference values written in
        // getMyInfoSuccess are not refreshed.
        if(!SharedPreferencesManager.getToken().equals("")) {
            mvpPresenter.getMyInfo(this, SharedPreferencesManager.getToken());
        }

        // The disclaimer config is requested whether or not a token exists; a usable reply opens
        // the disclaimer dialog in getConfigSuccess.
        mvpPresenter.getConfig(this, "disclaimer");
        if (ciickFindHouse){
            bottomActionBar.clickFindHouse();
        }

    }
    /** 递归删除文件夹 */
    public static void deleteDir(String dirPath) {
        // Wraps the path in a File and hands it to the recursive delete below.
        File dir = new File(dirPath);
        deleteDirWihtFile(dir);
    }

    /**
     * Returns silently for null, missing or non-directory input. It deletes plain files and
     * recurses into subdirectories before removing the directory itself, because File.delete only
     * removes a directory once it is empty. Each delete result is ignored.
     */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the toast and sets backTime; one at 12000 ms (2000 <
        // 3000) exits, while one at 14000 ms (4000) would show the toast again.
        if ((currentTime - backTime) < 3000) {
            // Brings up the home screen and finishes this activity instead of only popping it.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(MainActivity.this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            backTime = currentTime;
        }
    }

    public int dp2px(float dp) {
        // Converts dp using the application's display metrics; at density 2.0, 10 dp gives 20 px,
        // and the int cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, BaseApplication.getInstance().getResources().getDisplayMetrics());
    }
    /**
     * Closes this activity when a "finishMainActivity" broadcast arrives.
     */
    private class FinshReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
    /**
     * Handles "click_commission" by calling clickCommission on the tab bar.
     */
    private class ClickShoppingCarReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            bottomActionBar.clickCommission();
        }
    }
    /**
     * Handles "to_homgpage" by switching the bar to its homepage tab.
     */
    private class ToHomepageReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            bottomActionBar.clickHomepager();
        }
    }
    /**
     * Handles "click_find_house" by calling clickFindHouse on the tab bar.
     */
    private class RefreshShoppingCarReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            bottomActionBar.clickFindHouse();
        }
    }
    /**
     * Handles "refresh_find_house" by asking the bar to reload its find-house data.
     */
    private class RefreshFindHouseReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            bottomActionBar.refreshFindHouseData();
        }
    }
    /**
     * Handles "click_vip" by switching the bar to its VIP tab.
     */
    private class ToVipReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            bottomActionBar.clickVip();
        }
    }
    /**
     * Handles "refreshMainActivity" by fetching the profile again with the stored token; unlike
     * processLogic, it does not check first whether the token is empty.
     */
    private class RefreshReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            mvpPresenter.getMyInfo(MainActivity.this, SharedPreferencesManager.getToken());
        }
    }

    /**
     * Also acts as the flag that the receivers have already been registered.
     */
    FinshReceiver mFinsh;
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground. This guard creates and
        // registers every receiver only once per instance, so onDestroy unregisters each of them
        // exactly once.
        if (mFinsh != null) return;
        mFinsh=new FinshReceiver();
        toHomepageReceiver=new ToHomepageReceiver();
        carReceiver=new ClickShoppingCarReceiver();
        refreshShoppingCar=new RefreshShoppingCarReceiver();
        toVipReceiver=new ToVipReceiver();
        refreshReceiver=new RefreshReceiver();
        refreshFindHouseReceiver = new RefreshFindHouseReceiver();
        registerReceiver(mFinsh,new IntentFilter("finishMainActivity"));
        registerReceiver(carReceiver,new IntentFilter("click_commission"));
        registerReceiver(toHomepageReceiver,new IntentFilter("to_homgpage"));
        registerReceiver(refreshShoppingCar,new IntentFilter("click_find_house"));
        registerReceiver(toVipReceiver,new IntentFilter("click_vip"));
        registerReceiver(refreshReceiver,new IntentFilter("refreshMainActivity"));
        registerReceiver(refreshFindHouseReceiver,new IntentFilter("refresh_find_house"));
    }

    @Override
    public ImageWatcherHelper iwHelper() {
        return iwHelper;
    }

    @Override
    public void getMyInfoSuccess(String info) {
        Logger.e("--个人信息-" + info);
        // On the success code, each profile field is stored under its preference key, and then the
        // VIP tab reloads so it reads the new values. Any other code shows the server's message.
        MyInfoBean bean = new Gson().fromJson(info, MyInfoBean.class);
        if (bean.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)) {
            SharedPreferencesManager.setValue("fangchuanchuanuser_mobile", bean.getData().getMobile());
            SharedPreferencesManager.setValue("fangchuanchuansm_state", bean.getData().getIfprove());
            SharedPreferencesManager.setValue("fangchuanchuansm_status", bean.getData().getProvestatus());
            SharedPreferencesManager.setValue("fangchuanchuanvip_state", bean.getData().getGroup_id());
            SharedPreferencesManager.setValue("fangchuanchuanvip_time", bean.getData().getVipendtime());
            SharedPreferencesManager.setValue("fangchuanchuandownload_url", bean.getData().getDownloadurl());
            SharedPreferencesManager.setValue("fangchuanchuankefu_wx", bean.getData().getCustomer_service_wx());
            SharedPreferencesManager.setValue("fangchuanchuankefu_phone", bean.getData().getCustomer_service_tel());
            SharedPreferencesManager.setValue("fangchuanchuanregister_url", bean.getData().getH5loginurl());
            SharedPreferencesManager.setValue("fangchuanchuaninvite_code",bean.getData().getInvitecode());
            bottomActionBar.refreshVipData();



        } else {
            ToastUtils.showToast(bean.getMsg());
        }

    }

    @Override
    public void getMyInfoFailed() {
        ToastUtils.showToast("获取我的信息失败");
    }

    @Override
    public void getConfigSuccess(String info) {
        Logger.e("---系统配置--" + info);
        ConfigBean bean=new Gson().fromJson(info,ConfigBean.class);
        // The dialog opens only when all three checks pass; otherwise nothing is shown and no
        // toast appears.
        if (bean.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE) && bean.getData()!=null && bean.getData().getValue()!=null){
            statementDialog = new DisclaimerStatementDialog(this);
            statementDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            // Window features have to be requested before the dialog's content is created, which
            // happens on show.
            statementDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            statementDialog.show();
            statementDialog.setContent(bean.getData().getValue());
        }
    }

    @Override
    public void getConfigFailed() {
        ToastUtils.showToast("获取配置数据失败");
    }

    @Override
    public void argeeRegsiter() {
        SharedPreferencesManager.setValue("isFirst",false);
        noticeDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receivers that onStart registered once.
        unregisterReceiver(mFinsh);
        unregisterReceiver(carReceiver);
        unregisterReceiver(toHomepageReceiver);
        unregisterReceiver(refreshShoppingCar);
        unregisterReceiver(toVipReceiver);
        unregisterReceiver(refreshReceiver);
        unregisterReceiver(refreshFindHouseReceiver);
    }
}
