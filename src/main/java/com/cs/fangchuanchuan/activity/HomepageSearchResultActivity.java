/*
 * Shows a paged list of houses for a search keyword and type passed in the launching intent,
 * narrowed by five drop-down popups for area, price, unit type, more options and sort order.
 * Loading is a chain of presenter callbacks: processLogic asks for city areas, getCityAreaSuccess
 * then asks for the filter options, and getHouseFilterSuccess fills the price, unit-type and more
 * popups before making the first house-list request. Every filter choice is kept in a field of the
 * activity, and loadData sends all of those fields with each request. A popup's confirm button
 * writes its fields and calls autoRefresh, which resets the page to 1 and reloads. A new search
 * saves the query to a short history in SharedPreferences and reloads, and a "finishActivity"
 * broadcast closes the screen.
 */
package com.cs.fangchuanchuan.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.CityAreaAdapter;
import com.cs.fangchuanchuan.adapter.HouseLabelAdapter;
import com.cs.fangchuanchuan.adapter.HouseListAdapter;
import com.cs.fangchuanchuan.adapter.HouseSortAdapter;
import com.cs.fangchuanchuan.adapter.MoreFilterAdapter;
import com.cs.fangchuanchuan.adapter.PriceAdapter;
import com.cs.fangchuanchuan.base.BaseApplication;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.CityArea;
import com.cs.fangchuanchuan.bean.HouseFilterBean;
import com.cs.fangchuanchuan.bean.HouseListBean;
import com.cs.fangchuanchuan.bean.SortBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.fragment.HomePageFragment;
import com.cs.fangchuanchuan.presenter.SearchPresenter;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.ScreenUtils;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.SearchVew;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implementing SearchVew lets the presenter report the outcome of each request back here, and the
 * success callbacks are what move the loading chain to its next step.
 */
public class HomepageSearchResultActivity extends BaseMvpActivity<SearchPresenter> implements SearchVew {
    @BindView(R.id.filter_view)
    LinearLayout filter_view;
    @BindView(R.id.find_house_refresh)
    SmartRefreshLayout find_house_refresh;
    @BindView(R.id.find_house_list)
    RecyclerView find_house_list;
    @BindView(R.id.search_result_title)
    FrameLayout search_result_title;
    /**
     * Created and registered only once, in onStart, and unregistered in onDestroy; the field
     * doubles as the "already registered" flag.
     */
    FinshReceiver mFinsh;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.house_shape)
    TextView house_shape;
    @BindView(R.id.more)
    TextView more;
    //排序数据
    List<SortBean> sortData = new ArrayList<>();
    //筛选弹窗
    private PopupWindow areaPop, pricePop, shapePop, morePop, sortPop;
    /**
     * The area list is sized in initPopWindow to a third of the display height; the more and sort
     * lists keep their layout heights.
     */
    private RecyclerView areaRecyleview, moreRecyleview, sortRecyleview;
    private RecyclerView priceRecyleview;
    private TextView areaComfire, areaReset;
    private TextView priceComfire, priceReset;
    private EditText lowest_price, highest_price;
    private TextView shapeComfire, shapeReset;
    private TextView moreComfire, moreReset;

    @BindView(R.id.search_result_input)
    EditText search_result_input;
    /**
     * Parsed filter options; it is null until getHouseFilterSuccess stores it, and the price item
     * click, getFilterMore and resetFilterMore all read from it.
     */
    HouseFilterBean houseFilter;
    /**
     * Parsed area list; the area click handler sets selection flags on its data, and getArea reads
     * them back through cityAreaAdapter.getData().
     */
    CityArea cityArea;
    HouseListBean houseList;
    private LabelsView unit_type_label;
    /*
    筛选适配器
     */
    CityAreaAdapter cityAreaAdapter;
    PriceAdapter priceAdapter;
    HouseLabelAdapter labelAdapter;
    MoreFilterAdapter moreFilterAdapter;
    HouseSortAdapter sortAdapter;

    HouseListAdapter adapter;
    private Gson gson = new Gson();
    /**
     * For these filter fields an empty string or 0 means "no filter"; loadData sends the values
     * unchanged, so an unset int goes out as "0".
     */
    private String housetype = "";
    private String area_id = "";
    private String keyword = "";
    private String sort = "";
    private int minarea = 0;
    private int maxarea = 0;
    private String orientation = "";
    private String characteristic = "";
    private String age = "";
    private String trimstate = "";
    private String ladderdoor = "";
    private String use = "";
    private String ownership = "";
    private Context context;
    /**
     * Both stay 0 when no price filter applies; getFilterPrice sets them from the typed range or
     * from the chosen preset.
     */
    private int minPrice;//最低价格
    private int maxPrice;//最高价格
    /**
     * Taken from the intent extra "type" and sent with both the house-filter request and every
     * house-list request.
     */
    private String type;
    /**
     * One-based page number; refresh and new searches set it to 1, load-more increments it, and a
     * failed load takes the increment back.
     */
    private int page = 1;
    /**
     * Only getFilterPrice sets this; the price confirm handler reads it right after the call.
     */
    boolean isPrcieSeleted = false;//价格是否有选中

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }


    @Override
    protected void loadViewLayout() {
        // The keyword and type are read before the views exist; keyword is null when the extra is
        // absent, which bindViews checks for.
        context = this;
        keyword = getIntent().getStringExtra("content");
        type = getIntent().getStringExtra("type");
        setContentView(R.layout.activity_homepage_search_result);
        ButterKnife.bind(this);
    }

    /**
     * initPopWindow inflates with the context field, which loadViewLayout assigns, and it uses
     * views bound by ButterKnife there.
     */
    @Override
    protected void bindViews() {
        ImmersionBar.with(this).transparentStatusBar().navigationBarEnable(false).
                titleBar(search_result_title).init();
        StatusBarUtil.setColor(this, true);
        if (keyword != null) {
            search_result_input.setText(keyword);
            // Puts the cursor after the prefilled keyword so the user can keep typing.
            search_result_input.setSelection(keyword.length());
        }
        initPopWindow();
    }


    /**
     * The list adapter is attached before the first request. Houses are not requested here: they
     * wait until both the area and the filter callbacks have run.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter = new HouseListAdapter();
        find_house_list.setLayoutManager(new LinearLayoutManager(this));
        find_house_list.setNestedScrollingEnabled(false);
        find_house_list.setAdapter(adapter);
        // First link of the request chain; the city comes from HomePageFragment.city and is sent
        // again with each house-list request.
        mvpPresenter.getCityArea(this, HomePageFragment.city);
    }

    /**
     * Builds five popups, all as wide as the screen and only as tall as their content, and
     * connects each one's reset, confirm and dismiss controls. onViewClicked shows them under
     * filter_view. Only confirm buttons and the sort item click change the results; reset buttons
     * clear fields without reloading.
     */
    public void initPopWindow() {
        //区域筛选窗
        areaPop = new PopupWindow(LayoutInflater.from(context).inflate(R.layout.pup_area_list, null), ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable lets a touch outside the window dismiss it; older Android versions
        // need one for outside touches to work.
        areaPop.setBackgroundDrawable(new BitmapDrawable());
        areaPop.setFocusable(true);// 设置允许在外点击消失
        areaPop.setOutsideTouchable(true);// 设置PopupWindow外部区域是否可触摸
        areaPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
        areaPop.update();
        areaComfire = areaPop.getContentView().findViewById(R.id.comfire);
        areaReset = areaPop.getContentView().findViewById(R.id.reset);
        areaRecyleview = areaPop.getContentView().findViewById(R.id.recyleview);
        LinearLayout dissmiss = areaPop.getContentView().findViewById(R.id.dissmiss);
        // The cast holds because the popup content is inflated with this activity as its context.
        Activity activity = (Activity) areaRecyleview.getContext();
        int dheight = activity.getWindowManager().getDefaultDisplay().getHeight();
        //设置高度
        ViewGroup.LayoutParams layoutParams = areaRecyleview.getLayoutParams();
        // Example: a display 1920 px high gives the area list a height of 640 px.
        layoutParams.height = dheight /3;
        areaRecyleview.setLayoutParams(layoutParams);
        cityAreaAdapter = new CityAreaAdapter();
        areaRecyleview.setLayoutManager(new LinearLayoutManager(this));
        areaRecyleview.setNestedScrollingEnabled(false);
        areaRecyleview.setAdapter(cityAreaAdapter);
        //重置
        areaReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetArea();
            }
        });
        //确定
        areaComfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getArea rebuilds area_id from the current selection; when nothing is selected it
                // stays empty, a hint is shown and the popup stays open.
                getArea();
                if (area_id.equals("")) {
                    ToastUtils.showToast("请选择区域");
                } else {
                    areaPop.dismiss();
                    find_house_refresh.autoRefresh();
                }
            }
        });
        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPop.dismiss();
            }
        });

        //价格筛选窗
        pricePop = new PopupWindow(LayoutInflater.from(context).inflate(R.layout.pup_price_list, null), ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pricePop.setBackgroundDrawable(new BitmapDrawable());
        pricePop.setFocusable(true);// 设置允许在外点击消失
        pricePop.setOutsideTouchable(true);// 设置PopupWindow外部区域是否可触摸
        pricePop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
        pricePop.update();
        priceComfire = pricePop.getContentView().findViewById(R.id.comfire);
        priceReset = pricePop.getContentView().findViewById(R.id.reset);
        lowest_price = pricePop.getContentView().findViewById(R.id.lowest_price);
        highest_price = pricePop.getContentView().findViewById(R.id.highest_price);
        priceRecyleview = pricePop.getContentView().findViewById(R.id.recyleview);
        LinearLayout dissmissPrice = pricePop.getContentView().findViewById(R.id.dissmiss);
        priceAdapter = new PriceAdapter();
        priceRecyleview.setLayoutManager(new LinearLayoutManager(this));
        priceRecyleview.setNestedScrollingEnabled(false);
        priceRecyleview.setAdapter(priceAdapter);
        //重置
        priceReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPrice();
            }
        });
        //确定
        priceComfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交最高价最低价
                if (!getFilterPrice()) {
                    return;
                }
                // getFilterPrice sets isPrcieSeleted after a valid typed range or a selected
                // preset. Without either, the popup stays open with a hint.
                if(isPrcieSeleted){
                    pricePop.dismiss();
                    find_house_refresh.autoRefresh();
                }
                else {
                    ToastUtils.showToast("请选择价格");
                }
            }
        });
        dissmissPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pricePop.dismiss();
            }
        });

        //户型筛选窗
        shapePop = new PopupWindow(LayoutInflater.from(context).inflate(R.layout.pup_shape_list, null), ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        shapePop.setBackgroundDrawable(new BitmapDrawable());
        shapePop.setFocusable(true);// 设置允许在外点击消失
        shapePop.setOutsideTouchable(true);// 设置PopupWindow外部区域是否可触摸
        shapePop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
        shapePop.update();
        shapeComfire = shapePop.getContentView().findViewById(R.id.comfire);
        shapeReset = shapePop.getContentView().findViewById(R.id.reset);
        unit_type_label = shapePop.getContentView().findViewById(R.id.unit_type_label);
        LinearLayout dissmissShape = shapePop.getContentView().findViewById(R.id.dissmiss);
        //确定
        shapeComfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first selected label is used. The popup stays open if no label is
                // selected.
                if (unit_type_label.getSelectLabelDatas().isEmpty()) {
                    ToastUtils.showToast("请选择户型");
                } else {
                    // The labels were set from the house-type title strings, so toString yields
                    // the title that is sent as housetype.
                    housetype = unit_type_label.getSelectLabelDatas().get(0).toString();
                    shapePop.dismiss();
                    find_house_refresh.autoRefresh();
                }

            }
        });
        //重置
        shapeReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the selection and field without reloading; the change applies on the next
                // confirm, refresh or search.
                unit_type_label.clearAllSelect();
                housetype = "";
            }
        });
        dissmissShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shapePop.dismiss();
            }
        });

        //更多筛选窗
        morePop = new PopupWindow(LayoutInflater.from(context).inflate(R.layout.pup_more_list, null), ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        morePop.setBackgroundDrawable(new BitmapDrawable());
        morePop.setFocusable(true);// 设置允许在外点击消失
        morePop.setOutsideTouchable(true);// 设置PopupWindow外部区域是否可触摸
        morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        morePop.update();
        moreComfire = morePop.getContentView().findViewById(R.id.comfire);
        moreReset = morePop.getContentView().findViewById(R.id.reset);
        moreRecyleview = morePop.getContentView().findViewById(R.id.recyleview);
        LinearLayout moreDissmiss = morePop.getContentView().findViewById(R.id.dissmiss);
        moreFilterAdapter = new MoreFilterAdapter();
        moreRecyleview.setLayoutManager(new LinearLayoutManager(this));
        moreRecyleview.setNestedScrollingEnabled(false);
        moreRecyleview.setAdapter(moreFilterAdapter);
        //重置
        moreReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilterMore();
            }
        });
        moreComfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other popups, confirm here does no check: with nothing selected it
                // clears the area range, orientation and trim state and still reloads.
                getFilterMore();
                morePop.dismiss();
                find_house_refresh.autoRefresh();
            }
        });
        moreDissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePop.dismiss();
            }
        });

        //排序窗
        sortPop = new PopupWindow(LayoutInflater.from(context).inflate(R.layout.pup_sort_list, null), ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sortPop.setBackgroundDrawable(new BitmapDrawable());
        sortPop.setFocusable(true);// 设置允许在外点击消失
        sortPop.setOutsideTouchable(true);// 设置PopupWindow外部区域是否可触摸
        sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        sortPop.update();
        sortRecyleview = sortPop.getContentView().findViewById(R.id.recyleview);
        LinearLayout sortDissmiss = sortPop.getContentView().findViewById(R.id.dissmiss);

        sortDissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPop.dismiss();
            }
        });
        //写死排序数据
        SortBean sortBean = new SortBean();
        sortBean.setId("");
        sortBean.setName("默认排序");
        sortData.add(sortBean);

        sortBean = new SortBean();
        sortBean.setId("1");
        sortBean.setName("最新发布");
        sortData.add(sortBean);

        sortBean = new SortBean();
        sortBean.setId("2");
        sortBean.setName("总价(从高到低)");
        sortData.add(sortBean);

        sortBean = new SortBean();
        sortBean.setId("3");
        sortBean.setName("总价(从低到高)");
        sortData.add(sortBean);

        sortBean = new SortBean();
        sortBean.setId("4");
        sortBean.setName("单价(从高到低)");
        sortData.add(sortBean);

        sortBean = new SortBean();
        sortBean.setId("5");
        sortBean.setName("单价(从低到高)");
        sortData.add(sortBean);
        sortAdapter = new HouseSortAdapter();
        sortRecyleview.setLayoutManager(new LinearLayoutManager(context));
        sortRecyleview.setAdapter(sortAdapter);
        // The true flag is the same one getHouseListSuccess passes for page 1.
        CommonUtil.setListData(sortAdapter, true, sortData, Code.NONE);
    }

    @Override
    protected void setListener() {
        find_house_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1; autoRefresh calls from the popups end up
                // here.
                page = 1;
                loadData();
            }
        });

        // The page is advanced before the request is made. A failed load or a later page-1 refresh
        // sets it back.
        find_house_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                loadData();
            }
        });

        // Typing in either price box clears any selected preset once both boxes hold text, so a
        // typed range and a preset never both count.
        lowest_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                priceVerifiy();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        highest_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                priceVerifiy();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //价格筛选点击
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flags are set on houseFilter's money list, while priceVerifiy and getFilterPrice
                // read them through priceAdapter.getData().
                for (HouseFilterBean.DataBeanX.MoneylistBean moneylistBean : houseFilter.getData().getMoneylist()) {
                    moneylistBean.setSelected(false);
                }
                houseFilter.getData().getMoneylist().get(position).setSelected(true);
                priceAdapter.notifyDataSetChanged();
                //清空输入框
                lowest_price.setText("");
                highest_price.setText("");
            }
        });
        //区域筛选点击
        cityAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every area is cleared before the tapped one is marked, so
                // getArea finds at most one.
                for (CityArea.DataBean data : cityArea.getData()) {
                    data.setSelected(false);
                }
                cityArea.getData().get(position).setSelected(true);
                cityAreaAdapter.notifyDataSetChanged();
            }
        });
        //排序
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen sort id is stored and the list reloads from page 1 with it.
                sort = sortAdapter.getData().get(position).getId();
                sortPop.dismiss();
                find_house_refresh.autoRefresh();
            }
        });
        search_result_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, and
                // any other action goes to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //关闭输入键盘
                    hintKbTwo();
                    if (!search_result_input.getText().toString().equals("")) {
                        // saveSearchHistory also updates keyword and reloads page 1.
                        saveSearchHistory(search_result_input.getText().toString());

                    } else {
                        ToastUtils.showToast("请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });

    }
    /*
    获取区域
     */
    public void getArea() {
        // Starts empty so no selection yields ""; the selected area's name, not an id, is what is
        // stored and sent.
        area_id = "";
        for (int i = 0; i < cityAreaAdapter.getData().size(); i++) {
            if (cityAreaAdapter.getData().get(i).isSelected()) {
                area_id = cityAreaAdapter.getData().get(i).getName();
            }
        }
    }

    /*
   最高价最低价验证
    */
    public void priceVerifiy() {
        // Acts only when both boxes hold text; a half-filled range leaves the preset selection as
        // it is.
        if (!lowest_price.getText().toString().equals("") && !highest_price.getText().toString().equals("")) {
            for (HouseFilterBean.DataBeanX.MoneylistBean moneylistBean : priceAdapter.getData()) {
                moneylistBean.setSelected(false);
            }
            priceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取价格筛选
     */
    public boolean getFilterPrice() {
        // All results are reset first, so the outcome depends only on the current boxes and
        // selection.
        minPrice = 0;
        maxPrice = 0;
        isPrcieSeleted = false;
        if (!lowest_price.getText().toString().equals("") && !highest_price.getText().toString().equals("")) {
            // The minimum must be strictly below the maximum: 100 and 100 is rejected, 100 and 200
            // passes. parseInt throws NumberFormatException for text that is not an int, for
            // example a value above 2147483647.
            if (Integer.parseInt(lowest_price.getText().toString()) < Integer.parseInt(highest_price.getText().toString())) {
                minPrice = Integer.parseInt(lowest_price.getText().toString());
                maxPrice = Integer.parseInt(highest_price.getText().toString());
                isPrcieSeleted = true;
                return true;
            } else {
                ToastUtils.showToast("最低价格不能大于最高价格");
                lowest_price.setText("");
                highest_price.setText("");
                return false;
            }

        } else {
            // With either box empty, the first selected preset supplies the range. With no preset
            // selected the result is still true with the prices at 0, and the caller then shows
            // the "choose a price" hint.
            for (int i = 0; i < priceAdapter.getData().size(); i++) {
                if (priceAdapter.getData().get(i).isSelected()) {
                    isPrcieSeleted = true;
                    maxPrice = priceAdapter.getData().get(i).getMax();
                    minPrice = priceAdapter.getData().get(i).getMix();
                    break;
                }
            }
            return true;
        }

    }

    /*
获取更多筛选
 */
    public void getFilterMore() {
        // Rows of the more popup are read by position: row 0 gives the area range, row 1 the
        // orientation and row 2 the trim state. Any further rows do not change a field here, and a
        // row with no selection leaves its field at its reset value.
        minarea = 0;
        maxarea = 0;
        orientation = "";
        trimstate = "";
        for (int i = 0; i < moreFilterAdapter.getLabelsViews().size(); i++) {
            if (!moreFilterAdapter.getLabelsViews().get(i).getSelectLabelDatas().isEmpty()) {
                // k is the position of the first selected label and is used to index the same row
                // of morelist. Example: label 2 selected in row 0 sets minarea and maxarea from
                // morelist[0].data[2], so the label order has to match the data order.
                int k = moreFilterAdapter.getLabelsViews().get(i).getSelectLabels().get(0);
                if (i == 0) {
                    minarea = houseFilter.getData().getMorelist().get(0).getData().get(k).getMix();
                    maxarea = houseFilter.getData().getMorelist().get(0).getData().get(k).getMax();
                }
                if (i == 1) {
                    orientation = houseFilter.getData().getMorelist().get(1).getData().get(k).getTitle();
                }
                if (i == 2) {
                    trimstate = houseFilter.getData().getMorelist().get(2).getData().get(k).getTitle();
                }
            }
        }
    }

    /**
     * 重置搜索筛选更多
     */
    public void resetFilterMore() {
        // Setting the adapter's data again rebuilds the label rows, which clears their selections.
        CommonUtil.setListData(moreFilterAdapter, true, houseFilter.getData().getMorelist(), Code.NONE);
        minarea = 0;
        maxarea = 0;
        orientation = "";
        characteristic = "";
        trimstate = "";
        ladderdoor = "";
        use = "";
        ownership = "";
    }

    /**
     * 重置筛选价格
     */
    public void resetPrice() {
        // Clearing the boxes fires the text watchers, but priceVerifiy only acts when both boxes
        // hold text. isPrcieSeleted is left as it is; getFilterPrice recomputes it on the next
        // confirm.
        lowest_price.setText("");
        highest_price.setText("");
        minPrice = 0;
        maxPrice = 0;
        for (HouseFilterBean.DataBeanX.MoneylistBean filterPrice : priceAdapter.getData()) {
            filterPrice.setSelected(false);
        }
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * 重置选择区域
     */
    public void resetArea() {
        // Does not reload; the cleared area applies on the next load.
        area_id = "";
        for (CityArea.DataBean data : cityArea.getData()) {
            data.setSelected(false);
        }
        cityAreaAdapter.notifyDataSetChanged();
    }

    /**
     * All popups are anchored directly under the filter bar with no offset.
     */
    @OnClick({R.id.search_result_back, R.id.search_result_search, R.id.area, R.id.price, R.id.house_shape
            , R.id.more, R.id.sort, R.id.search_result_input_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_result_back:
                finish();
                break;
            case R.id.search_result_input_clear:
                search_result_input.setText("");
                break;
            case R.id.search_result_search:
                // An empty query shows a hint and returns before the keyboard is hidden or
                // anything is saved.
                if (search_result_input.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入搜索内容");
                    return;
                }
                hideSoftKeyBoard();
                saveSearchHistory(search_result_input.getText().toString());
                break;
            case R.id.area:
                areaPop.showAsDropDown(filter_view, 0, 0);
                break;
            case R.id.price:
                pricePop.showAsDropDown(filter_view, 0, 0);
                break;
            case R.id.house_shape:
                shapePop.showAsDropDown(filter_view, 0, 0);
                break;
            case R.id.more:
                morePop.showAsDropDown(filter_view, 0, 0);
                break;
            case R.id.sort:
                sortPop.showAsDropDown(filter_view, 0, 0);
                break;
        }
    }

    @Override
    public void hotSearchSuccess(String hotSearchList) {

    }

    @Override
    public void hotSearchFailed() {

    }

    /**
     * Both branches end in loadData, so the first page loads even when the server returns an error
     * code, just without the filter options.
     */
    @Override
    public void getHouseFilterSuccess(String houseFilterList) {
        houseFilter = gson.fromJson(houseFilterList, HouseFilterBean.class);
        if (houseFilter.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            if (houseFilter.getData() != null) {
                if (houseFilter.getData().getMoneylist() != null) {
                    // The filter options are filled independently, so a missing list leaves only
                    // its own popup empty.
                    CommonUtil.setListData(priceAdapter, true, houseFilter.getData().getMoneylist(), Code.NONE);
                }
                if (houseFilter.getData().getHousetype() != null) {

                    List<String> labelList = new ArrayList();
                    for (int i = 0; i < houseFilter.getData().getHousetype().size(); i++) {
                        // Unit-type labels show the titles, and the chosen title is sent back as
                        // housetype.
                        labelList.add(houseFilter.getData().getHousetype().get(i).getTitle());
                    }
                    unit_type_label.setLabels(labelList);
                }
                if (houseFilter.getData().getMorelist() != null) {
                    CommonUtil.setListData(moreFilterAdapter, true, houseFilter.getData().getMorelist(), Code.NONE);
                }
            }
        } else {
            ToastUtils.showToast(houseFilter.getMsg());
        }
        loadData();
    }

    /**
     * Every filter field goes with each request in one fixed order, so a change to one field
     * applies together with all the others already set.
     */
    public void loadData() {
        mvpPresenter.getHouseList(this, keyword, HomePageFragment.city, type,area_id,
                String.valueOf(minPrice), String.valueOf(maxPrice), housetype,
                String.valueOf(minarea), String.valueOf(maxarea), orientation,
                trimstate, sort, String.valueOf(page), Code.PAGE_LIMIT);
    }

    /**
     * The automatic first load is skipped in this case; a pull to refresh still calls loadData.
     */
    @Override
    public void getHouseFilterFailed() {
        ToastUtils.showToast("获取数据失败");
    }

    /**
     * The filter request follows whatever code comes back; the area popup is only filled on
     * success.
     */
    @Override
    public void getCityAreaSuccess(String cityAreaList) {
        cityArea = gson.fromJson(cityAreaList, CityArea.class);
        if (cityArea.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            if (cityArea.getData() != null) {
                CommonUtil.setListData(cityAreaAdapter, true, cityArea.getData(), Code.NONE);
            }
        } else {
            ToastUtils.showToast(cityArea.getMsg());
        }
        // Second link of the chain; its success callback makes the first house-list request.
        mvpPresenter.getHouseFilter(this,type);
    }

    /**
     * The chain stops here: house filters are not requested, so the first list load waits for a
     * manual refresh.
     */
    @Override
    public void getCityAreaFailed() {
        ToastUtils.showToast("获取城市区域失败");
    }

    /**
     * Both indicators are closed because either a refresh or a load-more may have started the
     * request.
     */
    @Override
    public void getHouseListSuccess(String houseListListl) {
        find_house_refresh.finishLoadMore();
        find_house_refresh.finishRefresh();
        houseList = gson.fromJson(houseListListl, HouseListBean.class);
        if (houseList.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            if (houseList.getData() != null) {
                // Page 1 passes true and later pages pass false, the flag that separates a fresh
                // first page from a follow-on page.
                if (page == 1) {
                    CommonUtil.setListData(adapter, true, houseList.getData(), Code.NO_HOUSE_DATA);
                } else {
                    CommonUtil.setListData(adapter, false, houseList.getData(), Code.NO_HOUSE_DATA);
                }
            }
        } else {
            ToastUtils.showToast(houseList.getMsg());
        }
    }

    /**
     * Undoing the load-more increment means the next load-more asks for the same page again.
     * Example: page 3 fails, page returns to 2, and the next pull requests 3 again. Page 1 is
     * never lowered.
     */
    @Override
    public void getHouseListFailed() {
        find_house_refresh.finishLoadMore();
        find_house_refresh.finishRefresh();
        if (page > 1) {
            page -= 1;
        }
        ToastUtils.showToast("获取房源列表失败");
    }

    /**
     * Keeps the history as one comma-separated string under "history", newest first, with no
     * duplicates and at most 6 entries. Example: stored "a,b," and query "b" splits to [a, b],
     * drops b, puts it in front and writes "b,a,". The reload at the end uses the text in the
     * input box as the new keyword.
     */
    public void saveSearchHistory(String query) {
        /*
        保存搜索历史记录
         */
        SharedPreferences sharedPreferences = BaseApplication.context.
                getSharedPreferences("fangchuanchuan_search", Context.MODE_PRIVATE);
        // An empty query returns before the history is read or written and before any reload.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        String history = sharedPreferences.getString("history", "");
        // split drops trailing empty strings, so the comma ending the stored value adds no empty
        // entry.
        String[] strings = history.split(",");
        List<String> list = new ArrayList<String>(Arrays.asList(strings));
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (query.equals(list.get(i))) {
                    list.remove(i);
                    break;
                }
            }
            list.add(0, query);
            // Adding one entry to at most 6 gives at most 7, so removing the oldest once is enough
            // to keep the cap at 6.
            if (list.size() > 6) {
                list.remove(list.size() - 1);
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i) + ",");
            }
            editor.putString("history", builder.toString());
            editor.apply();

        } else {
            editor.putString("history", query + ",");
            editor.apply();
        }
        // Starts the new search from page 1 with loadData directly, without the refresh animation.
        page = 1;
        keyword = search_result_input.getText().toString();
        loadData();
    }

    //重写onStart 注册广播，完成接收动作。
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground; the null check keeps the receiver from
        // being registered twice.
        if (mFinsh != null) return;
        // 创建广播接收器
        mFinsh = new FinshReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finishActivity");
        registerReceiver(mFinsh, intentFilter);
    }

    // 自定义广播接收器
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart.
        unregisterReceiver(mFinsh);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
