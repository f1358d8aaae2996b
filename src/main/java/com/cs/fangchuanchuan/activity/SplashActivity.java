/*
 * Shows a splash screen that checks network and location services, requests five runtime
 * permissions, takes one location fix through the AMap client and then opens the login or main
 * screen depending on whether a token is stored. The fix goes into public static fields so the
 * values persist after this activity finishes. A Handler drives the flow: message 2 navigates,
 * message 3 is a 12-second timeout that fills in a default city if no fix was stored, and each
 * dialog's first button also posts message 2 with defaults. Separately, processLogic asks the
 * presenter for a URL list, and its first two entries are saved to preferences.
 */
package com.cs.fangchuanchuan.activity;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.SmUrlBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.SplashPresenter;
import com.cs.fangchuanchuan.util.NetUtil;
import com.cs.fangchuanchuan.util.PermissionsUtils;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.SplashView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;

import java.io.File;

@SuppressWarnings("ALL")
public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashView {
    Intent intent = new Intent();
    /**
     * Read from preferences in loadViewLayout and passed on as the "isFirst" extra to whichever
     * screen is opened next.
     */
    private boolean isFirst;
    /**
     * Location results are written here by the listener or, on timeout or a skipped dialog, by the
     * default-city branches; all start empty or 0.
     */
    public static String city = "";
    public static String cityCode = "";
    public static double lat;
    public static double lon;
    public static String province = "";//省
    LocationManager manager;
    boolean isGPS;//是否开启了gps定位
    boolean isNetwork;//是否连接了网络
    SmUrlBean smUrlBean;

    NormalDialog dialog;

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_splash);
        // Defaults to true when the key has never been stored.
        isFirst =  SharedPreferencesManager.getValue("isFirst",true);
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // passPermissons applies this options object, with its sign-in purpose, to the client; it
        // is built here so it exists before any permission callback runs.
        option = new AMapLocationClientOption();
        //设置sdk的定位场景信息
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this,false);

    }

    @Override
    protected void setListener() {

    }

    /**
     * 删除目录及其中的文件
     *
     * @param filePath
     */
    public static void deleteDir(String filePath) {
        // Wraps the path in a File and delegates to the recursive delete.
        File file = new File(filePath);
        deleteDirWihtFile(file);
    }

    /**
     * Deletes files first and recurses into subdirectories, so each directory is empty before its
     * own delete at the end. A null, missing or non-directory argument returns without doing
     * anything.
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
    protected void processLogic(Bundle savedInstanceState) {
        // The result comes back through getSmUrlSuccess or getSmUrlFailed; navigation does not
        // wait for it.
        mvpPresenter.getSmUrl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

         // These checks run on every resume, so after the user returns from a settings screen
         // opened by a dialog they are evaluated again. No network shows one dialog; network but
         // no location service shows the other; only when both pass are permissions requested.
         if (!NetUtil.isNetworkConnected(this)) {
             netConnectedDialog();
         }
         else if (!NetUtil.isLocServiceEnable(this)) {
                   gpsServiceDialog();
               } else {
                   String[] permissions = {
                           Manifest.permission.CAMERA,
                           Manifest.permission.READ_EXTERNAL_STORAGE,
                           Manifest.permission.CALL_PHONE,
                           Manifest.permission.ACCESS_FINE_LOCATION,
                           Manifest.permission.WRITE_EXTERNAL_STORAGE
                   };
                   // The outcome arrives through permissionsResult: passPermissons starts
                   // locating, forbitPermissons asks again.
                   PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
               }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets PermissionsUtils match the system result to the pending request and call
        // permissionsResult.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    //申请权限的回调
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {

        @Override
        public void passPermissons() {
            // Does nothing while the client is null, so no fix and no timeout are started in that
            // case.
            if(null != mLocationClient){
                mLocationClient.setLocationOption(option);
                // Stopping before starting restarts the request cleanly when onResume passes the
                // checks a second time.
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
                // 12 * 1000 = 12000 ms; if no fix has been stored by then, message 3 falls back to
                // the default city.
                handler.sendEmptyMessageDelayed(3,12 * 1000);
            }
        }

        @Override
        public void forbitPermissons() {
            // A denial re-requests the same five permissions, so the flow loops on the request
            // instead of moving on.
            Toast.makeText(SplashActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();
            String[] permissions = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            PermissionsUtils.getInstance().chekPermissions(SplashActivity.this, permissions, permissionsResult);
        }
    };



    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A failed fix stores nothing; the 12 s timeout then falls back to the default city.
            if (amapLocation.getErrorCode() != 0) {
                return;
            }
            lat = amapLocation.getLatitude();
            lon = amapLocation.getLongitude();
            city = amapLocation.getCity();
            // A city name ending in 市 is stored without that last character, which suits display
            // next to other text.
            if (city != null && city.endsWith("市")) {
                city = city.substring(0, city.length() - 1);
            }
            province = amapLocation.getProvince();
            cityCode = amapLocation.getAdCode();
            // A 100 ms delay before message 2, which chooses the next screen.
            handler.sendEmptyMessageDelayed(2,100);
        }
    };
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    AMapLocationClientOption option;


    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted by onDestroy after all other messages are removed; deliberately a no-op.
                case -1:
                    break;
                case 1:

                    handler.sendEmptyMessageDelayed(2,100);

                    break;
                case 2:

                  // An empty stored token sends the user to login; otherwise to the main screen.
                  // Both carry isFirst.
                  if(SharedPreferencesManager.getToken().equals("")){
                      Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                      intent.putExtra("isFirst", isFirst);
                      SplashActivity.this.startActivity(intent);
                  } else {
                      Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                      intent.putExtra("isFirst", isFirst);
                      SplashActivity.this.startActivity(intent);
                  }
                     // Finishing removes the splash screen so Back does not return to it.
                     finish();

                    break;
                case 3:
                    // 定位超时仍无结果时使用默认城市
                    if (SplashActivity.lat == 0d && SplashActivity.lon == 0d && SplashActivity.city == "") {
                        // Only reached when nothing was stored, so these lines write the same
                        // zeros back before setting the default city and code.
                        SplashActivity.lat = 0d;
                        SplashActivity.lon = 0d;
                        SplashActivity.city = "北京";
                        SplashActivity.cityCode = "000000";
                        ToastUtils.showToast("定位失败");
                        // Same token rule as message 2, but each start happens only when
                        // isExsitMianActivity returns false for the target class.
                        if (!SharedPreferencesManager.getToken().equals("")) {
                            if (!isExsitMianActivity(MainActivity.class)) {
                                Intent intent = new Intent(SplashActivity.this,MainActivity.class);
                                intent.putExtra("isFirst",isFirst);
                                SplashActivity.this.startActivity(intent);
                                SplashActivity.this.finish();
                            }
                        }
                        else {
                            if(!isExsitMianActivity(LoginActivity.class)){
                                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                                intent.putExtra("isFirst", isFirst);
                                SplashActivity.this.startActivity(intent);
                                SplashActivity.this.finish();
                            }
                        }
                    }
                    break;
            }
        }

        ;
    };




    /**
     * The first button continues with the default city via message 2. The second opens wireless
     * settings, and onResume re-runs the checks when the user comes back.
     */
    public void netConnectedDialog() {
        // A local dialog, separate from the dialog field, so each call builds a fresh one.
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("当前网络不可用，是否跳转设置？")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)
                .show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                      lat = 0d;
                                      lon = 0d;
                                      city = "北京";
                                      cityCode = "000000";
                                      handler.sendEmptyMessageDelayed(2, 100);
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Same pattern as netConnectedDialog, but the second button opens the location source
     * settings.
     */
    public void gpsServiceDialog() {
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("当前定位服务不可用，是否跳转设置？")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)
                .show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                      lat = 0d;
                                      lon = 0d;
                                      city = "北京";
                                      cityCode = "000000";
                                      handler.sendEmptyMessageDelayed(2, 100);
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });

    }

    /**
     * Unlike the two dialogs above, this one is created lazily into the dialog field and reused on
     * later calls.
     */
    private void openLocationServiceDialog() {
        if (dialog == null)
            dialog = new NormalDialog(this);
        dialog.content("请开启定位服务")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)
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
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops the 12 s timeout or a delayed message 2 from starting a
        // screen after this activity is gone. The handler is then set to null, and location is
        // stopped and the client released.
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessage(-1);
                handler = null;
            }
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getSmUrlSuccess(String result) {
        // On the success code, entry 0 is saved as the buyer URL if its title contains 买家, and
        // entry 1 as the seller URL if there is one and its title contains 卖家. For example, a
        // one-entry list can store at most the buyer URL. Any other code shows the server's
        // message.
        smUrlBean = new Gson().fromJson(result, SmUrlBean.class);
        if(smUrlBean.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            if(smUrlBean.getData() != null && !smUrlBean.getData().isEmpty()) {
                if (smUrlBean.getData().get(0).getTitle().contains("买家")) {
                    SharedPreferencesManager.setValue("fangchuanchuanbuyer_url",smUrlBean.getData().get(0).getUrl());
                }
                if(smUrlBean.getData().size() > 1 && smUrlBean.getData().get(1).getTitle().contains("卖家")) {
                    SharedPreferencesManager.setValue("fangchuanchuanseller_url",smUrlBean.getData().get(1).getUrl());
                }
            }
        } else
        {
            ToastUtils.showToast(smUrlBean.getMsg());
        }
    }

    /**
     * Failure is ignored; the splash flow goes on without the URLs.
     */
    @Override
    public void getSmUrlFailed() {

    }
}
