package com.cs.fangchuanchuan.util;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cs.fangchuanchuan.base.BaseApplication;
import com.cs.fangchuanchuan.customview.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers shared by the screens: filling lists, toasts and sizes.
 */
public class CommonUtil {

    /**
     * isRefresh replaces the adapter's rows with data (page 1), otherwise data is appended. The
     * adapter shows an EmptyView of emptyType (a Code.NO_* value) while it has no rows; that view
     * is returned, so callers can reach its button.
     */
    public static LinearLayout setListData(BaseQuickAdapter adapter, boolean isRefresh, List data, int emptyType) {
        if (data == null) {
            data = new ArrayList();
        }
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            adapter.getData().addAll(data);
            adapter.notifyDataSetChanged();
        }
        EmptyView emptyView = new EmptyView(BaseApplication.context, emptyType);
        adapter.setEmptyView(emptyView);
        return emptyView;
    }

    /**
     * The same for the lists that load in one go; page and pageSize (0 and 20 at every caller)
     * do not change what is shown.
     */
    public static LinearLayout setListData(BaseQuickAdapter adapter, boolean isRefresh, List data, int page, int pageSize, int emptyType) {
        return setListData(adapter, isRefresh, data, emptyType);
    }

    public static void toast(String msg) {
        ToastUtils.showToast(msg);
    }

    public static int dip2px(float dp) {
        return (int) (dp * BaseApplication.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
