/*
 * Presenter for the release screen. Each method sends one request through the API service, and
 * addSubscription ties it to the presenter. The raw String reply, or a failure, goes back to the
 * ReleaseView. Parsing of the reply is left to the view. The two release calls report to the same
 * releaseSuccess and releaseFailed pair, so the view cannot tell from the callback which one
 * finished.
 */
package com.cs.fangchuanchuan.presenter;

import android.content.Context;

import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.cs.fangchuanchuan.base.SubscriberCallBack;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.view.ReleaseView;

/**
 * 发布房源: service intro, house labels and the sale/rent release. The token is the stored one.
 */
public class ReleasePresenter extends BasePresenter<ReleaseView> {

    public ReleasePresenter(ReleaseView mvpView) {
        super(mvpView);
    }

    /**
     * Fetches the service intro text. The reply String reaches the view unparsed, and any failure
     * calls getServiceIntroFailed.
     */
    public void getServiceIntro(Context context) {
        addSubscription(CommonAclient.getApiService(context, false).getServiceIntro(), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getServiceIntroSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getServiceIntroFailed();
            }
        });
    }

    /**
     * Fetches the house labels as a raw String for the view to parse.
     */
    public void getHouseLabel(Context context) {
        addSubscription(CommonAclient.getApiService(context, false).getHouseLabel(), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getHouseLabelSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getHouseLabelFailed();
            }
        });
    }

    /**
     * Sale listing (new or second-hand); the arguments follow ApiService.release after its token.
     */
    public void release(Context context, String title, String name, String floor, String doornum, String ladderdoor,
                        String area, String housetype, String trimstate, String orientation, String allprice,
                        String lookway, String images, String video_file, String details, String label, String ifpub,
                        String type, String housetypeimages, String province_id, String city_id, String area_id,
                        String address, String mobile, String logandlat, String certificateno, String zhengmingimg,
                        String contractimg) {
        // The token is read at call time and goes first. The remaining arguments are passed in the
        // same order they were received, and all are Strings, so swapping two of them compiles
        // without error and sends the wrong field. This call carries allprice and certificateno,
        // which rentRelease does not.
        addSubscription(CommonAclient.getApiService(context, false).release(
                SharedPreferencesManager.getToken(), title, name, floor, doornum, ladderdoor, area,
                housetype, trimstate, orientation, allprice, lookway, images, video_file, details,
                label, ifpub, type, housetypeimages, province_id, city_id, area_id, address, mobile,
                logandlat, certificateno, zhengmingimg, contractimg),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                // Sale and rent both report here, so the view handles both replies the same way.
                mvpView.releaseSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.releaseFailed();
            }
        });
    }

    /**
     * Rent listing; the arguments follow ApiService.rentRelease after its token.
     */
    public void rentRelease(Context context, String title, String name, String floor, String doornum, String ladderdoor,
                        String area, String housetype, String trimstate, String orientation, String price,
                        String lookway, String images, String video_file, String details, String label, String ifpub,
                        String type, String leaseway, String housetypeimages, String province_id, String city_id,
                        String area_id, String address, String mobile, String logandlat, String zhengmingimg,
                        String contractimg) {
        // Differs from release by price instead of allprice, an added leaseway, and no
        // certificateno. The order is kept exactly as in the ApiService call.
        addSubscription(CommonAclient.getApiService(context, false).rentRelease(
                SharedPreferencesManager.getToken(), title, name, floor, doornum, ladderdoor, area,
                housetype, trimstate, orientation, price, lookway, images, video_file, details, label,
                ifpub, type, leaseway, housetypeimages, province_id, city_id, area_id, address, mobile,
                logandlat, zhengmingimg, contractimg),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.releaseSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.releaseFailed();
            }
        });
    }
}
