/*
 * Builds route-planning URIs for the AMap and Baidu map apps and opens each with an ACTION_VIEW
 * intent pinned to that app's package. The two install checks are separate calls, and open starts
 * the intent exactly as built.
 */
package com.cs.fangchuanchuan.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.cs.fangchuanchuan.base.BaseApplication;

/**
 * Route planning in the AMap (高德) and Baidu map apps, through their URI schemes.
 */
public class MapNaviUtils {
    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which gives
     * false. It uses the application context, so callers pass no Context.
     */
    private static boolean isInstalled(String packageName) {
        try {
            BaseApplication.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A start of 0,0 means the current location. */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // The start is dropped only when both values are exactly 0. For example, slat 30.28, slon
        // 120.13 and sname "Home" give "slat=30.28&slon=120.13&sname=Home&". The trailing & joins
        // it to dlat.
        String start = slat == 0 && slon == 0 ? "" : "slat=" + slat + "&slon=" + slon + "&sname=" + encode(sname) + "&";
        open(context, PN_GAODE_MAP, "amapuri://route/plan/?" + start + "dlat=" + dlat + "&dlon=" + dlon
                + "&dname=" + encode(dname) + "&dev=0&t=0");
    }

    /** A start of 0,0 means the current location. Coordinates are GCJ-02, as AMap gives them. */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // For example, 30.28, 120.13 and "Home" give "origin=latlng:30.28,120.13|name:Home&". Only
        // the name is encoded; the : and | separators stay raw.
        String start = slat == 0 && slon == 0 ? "" : "origin=latlng:" + slat + "," + slon + "|name:" + encode(sname) + "&";
        open(context, PN_BAIDU_MAP, "baidumap://map/direction?" + start + "destination=latlng:" + dlat + "," + dlon
                + "|name:" + encode(dname) + "&coord_type=gcj02&mode=driving");
    }

    /**
     * A null name becomes empty, so the URI never carries the text "null".
     */
    private static String encode(String s) {
        return s == null ? "" : Uri.encode(s);
    }

    /**
     * setPackage limits resolution to that one app, so no chooser shows.
     */
    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
