/*
 * Lets the user pick an address on a map and returns it to the calling activity. A single location
 * fix centers the camera. Each time the camera stops moving, the pin icon pulses and the center
 * point is reverse-geocoded, and the list fills with nearby points of interest under a
 * province/city/district header. Pressing search instead asks for input tips limited to
 * DEFAULT_CITY, jumps the camera to the first tip that has a point, and lists the tips. The title
 * bar's right button sends back, through setResult, the adapter's selected address and coordinates
 * plus region fields from the last reverse-geocode.
 */
package com.cs.fangchuanchuan.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.RotateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.AddressAdapter;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.next.easytitlebar.view.EasyTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the location, geocode and input-tip listeners itself, so every asynchronous SDK reply
 * registered below arrives on this instance.
 */
public class MapActivity extends BaseMvpActivity implements View.OnClickListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener {
    /**
     * Obtained lazily from mMapView in processLogic; all later map calls assume it is already set.
     */
    private AMap aMap = null;
    private AppCompatImageView ivLocation;
    private TextView tvLocation;
    /**
     * Built once by animTranslate and started again on each camera stop.
     */
    private AnimatorSet animatorSet;
    /**
     * Created on the first reverse-geocode and reused for every later one.
     */
    private GeocodeSearch geocoderSearch;
    private RecyclerView rv;
    private AddressAdapter mAdapter;
    /**
     * This is the success code that reverse-geocode and input-tip responses are checked against.
     */
    public static final int REQUEST_SUC = 1000;
    private TextView tvLocationHeader;
    private View rvHeadView;
    /**
     * The single marker placed by setMarker; the previous one is removed before a new one is
     * added.
     */
    private Marker centerMarker;
    private String selectedAddress;
    //声明mlocationClient对象
    public AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Static, so it is shared by every instance; bindViews overwrites it with SplashActivity.city,
     * and the input-tip query limits results to it.
     */
    public static String DEFAULT_CITY = "北京";
    @BindView(R.id.map_titleBar)
    EasyTitleBar map_titleBar;
    @BindView(R.id.search_address)
    EditText search_address;
    /**
     * Holds this activity so the anonymous editor listener can hand it to Inputtips, where a bare
     * this would mean the listener itself.
     */
    Inputtips.InputtipsListener listener;
    /**
     * Last successful reverse-geocode; the confirm button reads province, city, district and area
     * code from it and sends empty strings while it is null.
     */
    RegeocodeResult regeocodeResult;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {


        // Set before any search can run, because every input-tip query is limited to this city.
        DEFAULT_CITY = SplashActivity.city;
        //获取地图控件引用
        mMapView = findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(getSavedInstanceState());

        rv = findViewById(R.id.rv);
        ivLocation = findViewById(R.id.iv_location);
        tvLocation = findViewById(R.id.tvLocation);
        // This is the first view added on the right, which setListener fetches as
        // getRightLayout(0) to attach the confirm handler.
        TextView rightText = new TextView(this);
        rightText.setText("确定");
        rightText.setPadding(15, 5, 15, 5);
        rightText.setTextColor(getResources().getColor(R.color.appColor));
        rightText.setTextSize(16);
        map_titleBar.addRightView(rightText);
        tvLocation.setOnClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressAdapter();
        rv.setAdapter(mAdapter);
        // Header row of the list; its title is filled with the region text in onRegeocodeSearched.
        rvHeadView = View.inflate(mContext, R.layout.item_maplocation_head, null);
        tvLocationHeader = rvHeadView.findViewById(R.id.tvTitle);
        mAdapter.setHeaderView(rvHeadView);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (aMap == null) {
            aMap = mMapView.getMap();

        }
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.interval(2000);
        //地图上的小蓝点，设置为透明
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        // Starting zoom; setMapCenter later animates to the same level 15, so a location fix moves
        // the map without changing the scale.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        //显示默认的定位按钮
        settings.setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);
        settings.setScaleControlsEnabled(true);
        settings.setLogoPosition(0);
        // Starts one location request; the answer arrives asynchronously in onLocationChanged.
        goLocation();

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each time the camera settles, the center icon pulses and the point under the
                // center is reverse-geocoded; the reply replaces the list in onRegeocodeSearched.
                animTranslate();
                getGeocodeSearch(cameraPosition.target);
            }
        });
    }

    @Override
    protected void setListener() {
        listener = this;
        map_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                finish();
            }
        });

        map_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                // A list item must be selected. Province, city, district and cityCode are taken
                // from the last successful reverse-geocode, not from the selected item; before
                // one, or without an area code, they are empty.
                if (mAdapter.getSelectedAddress() == null) {
                    ToastUtils.showToast("请选择一个地址");
                } else {
                    Intent intent = new Intent();
                    // Before any reverse-geocode this is empty, so cityCode is empty too.
                    String adCode = regeocodeResult == null ? "" : regeocodeResult.getRegeocodeAddress().getAdCode();
                    //取行政区编码前四位，补"00"作为城市代码
                    String cityCode = adCode == null || adCode.length() < 4 ? "" : adCode.substring(0, 4) + "00";
                    intent.putExtra("selectedAddress", mAdapter.getSelectedAddress());
                    // Coordinates travel as strings, so the receiver has to parse them back into
                    // numbers.
                    intent.putExtra("lat", String.valueOf(mAdapter.getLat()));
                    intent.putExtra("lng", String.valueOf(mAdapter.getLng()));
                    intent.putExtra("selectedProvice", regeocodeResult == null ? "" : regeocodeResult.getRegeocodeAddress().getProvince());

                    // Example: adCode "440305" keeps "4403" and becomes "440300"; a null or
                    // three-character code gives "".
                    intent.putExtra("cityCode", cityCode);
                    intent.putExtra("selectedCity", regeocodeResult == null ? "" : regeocodeResult.getRegeocodeAddress().getCity());
                    intent.putExtra("selectedArea", regeocodeResult == null ? "" : regeocodeResult.getRegeocodeAddress().getDistrict());

                    setResult(Code.ADDRSS_RESULT_CODE, intent);

                    finish();
                }

            }
        });


        search_address.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; any other action
                // returns false and keeps its default behavior.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hintKbTwo();

                    if (search_address.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入搜索内容");
                    } else {

                        // The query uses the typed text and DEFAULT_CITY, and the city limit drops
                        // tips from other cities; the reply comes back in onGetInputtips.
                        InputtipsQuery inputquery = new InputtipsQuery(search_address.getText().toString(), DEFAULT_CITY);
                        inputquery.setCityLimit(true);//限制在当前城市
                        Inputtips inputTips = new Inputtips(MapActivity.this, inputquery);
                        inputTips.setInputtipsListener(listener);
                        inputTips.requestInputtipsAsyn();
                    }

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds a high-accuracy client that reports once. onLocationChanged stops and releases it
     * after its first callback, so each call here makes a fresh client.
     */
    private void goLocation() {
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);


        //设置定位间隔,单位毫秒


        mLocationOption.setInterval(-1000);


//获取一次定位结果


        mLocationOption.setOnceLocation(true);

        mlocationClient.setLocationOption(mLocationOption);
//启动定位
        mlocationClient.startLocation();


    }


    /**
     * Replaces the center marker with a new one at position and spins it in over 360 ms, from 180
     * degrees behind its current angle back to that angle.
     */
    private void setMarker(LatLng position) {
        if (centerMarker != null) {
            centerMarker.remove();
        }
        centerMarker = aMap.addMarker(new MarkerOptions()
                .position(position)
                .title("")

                .snippet(""));
        Animation animation = new RotateAnimation(centerMarker.getRotateAngle() - 180, centerMarker.getRotateAngle(), 0, 0, 0);
        animation.setDuration(360);
        animation.setInterpolator(new LinearInterpolator());
        centerMarker.setAnimation(animation);
        centerMarker.startAnimation();
    }

    /**
     * 定位图标缩放动画
     */
    public void animTranslate() {
        // Created once; each pulse shrinks the icon to half size and back on both axes at once
        // over 300 ms.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(ivLocation, "scaleX", 1f, 0.5f, 1f).setDuration(300),
                    ObjectAnimator.ofFloat(ivLocation, "scaleY", 1f, 0.5f, 1f).setDuration(300)
            );
        }
        animatorSet.start();
    }


    /**
     * Reverse-geocodes target within a 1000 meter radius; the listener is set again on each call,
     * and the reply arrives in onRegeocodeSearched.
     */
    private void getGeocodeSearch(LatLng target) {
        if (geocoderSearch == null) {
            geocoderSearch = new GeocodeSearch(this);
        }
        geocoderSearch.setOnGeocodeSearchListener(this);
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(target.latitude, target.longitude), 1000, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A failed lookup leaves the list, the header and the stored result as they were.
        if (rCode != REQUEST_SUC) {
            return;
        }


        // Kept for the confirm button, which reads the region fields from it.
        this.regeocodeResult = regeocodeResult;

        mAdapter.setNewData(regeocodeResult.getRegeocodeAddress().getPois());
        // Resetting the click position and the selection means an item chosen in the old list
        // can't be confirmed against the new one.
        mAdapter.setClickPosition(-1);
        mAdapter.setSelectedAddress(null);
        // City is left out when it equals the province. Example: province "P", city "P", district
        // "D" gives "PD"; with city "C" it gives "PCD".
        tvLocationHeader.setText(regeocodeResult.getRegeocodeAddress().getProvince() +
                (TextUtils.equals(regeocodeResult.getRegeocodeAddress().getCity(), regeocodeResult.getRegeocodeAddress().getProvince()) ? "" : regeocodeResult.getRegeocodeAddress().getCity()) +
                regeocodeResult.getRegeocodeAddress().getDistrict());
        tvLocation.setText("当前位置：" + regeocodeResult.getRegeocodeAddress().getFormatAddress());

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override

    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location or a nonzero error code leaves the camera where it is.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                setMapCenter(aMapLocation);
            }
        }
        //停止定位
        mlocationClient.stopLocation();
        // The client is stopped and released after the first callback whatever its outcome, so no
        // further fixes arrive.
        mlocationClient.onDestroy();


    }

    private void setMapCenter(AMapLocation aMapLocation) {
        //以定位点为中心，缩放级别15
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 15
                , 0f, 0f));
        // Animates to the fix over 300 ms with no completion callback.
        aMap.animateCamera(update, 300, null);
    }


    /**
     * Set in bindViews; the lifecycle methods below forward to it so the map can draw, pause, save
     * its state and free its resources.
     */
    private MapView mMapView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        mlocationClient.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

    @Override


    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Any code other than REQUEST_SUC only shows a toast with that code; a successful reply
        // with a null or empty list changes nothing.
        if (rCode == REQUEST_SUC) {
            if (tipList != null && !tipList.isEmpty()) {
                // The location line shows the first tip's district, even when that tip has no
                // point.
                tvLocation.setText("当前位置：" + tipList.get(0).getDistrict());
                List<PoiItem> list = new ArrayList<>();
                double latitude = 0;
                double longitude = 0;
                for (int i = 0; i < tipList.size(); i++) {
                    // Both values stay 0 until a tip with a point is found, so the camera jumps
                    // once, to the first such tip; tips without a point are still listed.
                    if (latitude == 0 && longitude == 0) {
                        if (tipList.get(i).getPoint() != null) {
                            latitude = tipList.get(i).getPoint().getLatitude();
                            longitude = tipList.get(i).getPoint().getLongitude();
                            // Jumps without animation at zoom 15; the fourth argument here is 30f,
                            // where setMapCenter passes 0f.
                            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 15
                                    , 0f, 30f));
                            aMap.moveCamera(update);
                        }
                    }
                    // Each tip becomes a PoiItem with an empty id, its point (which may be null),
                    // its name as title and its address as snippet.
                    list.add(new PoiItem("", tipList.get(i).getPoint(), tipList.get(i).getName(),
                            tipList.get(i).getAddress()));
                }
                // The selection is reset as in onRegeocodeSearched, so confirming needs a choice
                // from the new list.
                mAdapter.setNewData(list);
                mAdapter.setClickPosition(-1);
                mAdapter.setSelectedAddress(null);
            }

        } else {
            Toast.makeText(this, "错误码 :" + rCode, Toast.LENGTH_SHORT).show();

        }
    }
}
