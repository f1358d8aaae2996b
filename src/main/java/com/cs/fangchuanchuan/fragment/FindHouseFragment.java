/*
 * Shows a paged list of houses that can be narrowed through five drop-down popups: area, price,
 * house type, more filters and sort order. Loading is a chain: processLogic (or refreshData)
 * requests the city areas, getCityAreaSuccess requests the filter options, and
 * getHouseFilterSuccess fills the popups and makes the first list request through loadData. Every
 * popup writes its choice into shared filter fields such as area_id, minPrice, housetype and sort.
 * Confirming a popup calls autoRefresh on the refresh layout, whose listener sets page to 1 and
 * calls loadData again. Load-more raises page, and the list callbacks either replace or append
 * results depending on page.
 */
package com.cs.fangchuanchuan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.activity.HomepageSearchActivity;
import com.cs.fangchuanchuan.adapter.CityAreaAdapter;
import com.cs.fangchuanchuan.adapter.HouseLabelAdapter;
import com.cs.fangchuanchuan.adapter.HouseListAdapter;
import com.cs.fangchuanchuan.adapter.HouseSortAdapter;
import com.cs.fangchuanchuan.adapter.MoreFilterAdapter;
import com.cs.fangchuanchuan.adapter.PriceAdapter;
import com.cs.fangchuanchuan.base.BaseMvpFragment;
import com.cs.fangchuanchuan.bean.CityArea;
import com.cs.fangchuanchuan.bean.HouseFilterBean;
import com.cs.fangchuanchuan.bean.HouseListBean;
import com.cs.fangchuanchuan.bean.SortBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.FindHousePresenter;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.ScreenUtils;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.FindHouseView;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Views and adapters used by setListener are created in initPopWindow, called from bindViews, so
 * bindViews must run before setListener or the listeners are attached to null references.
 */
public class FindHouseFragment extends BaseMvpFragment<FindHousePresenter> implements FindHouseView {
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.house_shape)
    TextView house_shape;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.find_house_list)
    RecyclerView find_house_list;
    @BindView(R.id.filter_view)
    LinearLayout filter_view;
    @BindView(R.id.find_house_view)
    LinearLayout find_house_view;
    @BindView(R.id.find_house_refresh)
    SmartRefreshLayout find_house_refresh;
    Unbinder unbinder;

    /**
     * Last area response, kept so the area click and reset handlers can toggle the selected flag
     * on its items.
     */
    CityArea cityArea;
    CityAreaAdapter cityAreaAdapter;
    PopupWindow areaPop;
    private TextView areaReset;
    private TextView areaComfire;
    private RecyclerView areaRecyleview;
    PriceAdapter priceAdapter;
    PopupWindow pricePop;
    private TextView priceReset;
    private TextView priceComfire;
    private RecyclerView priceRecyleview;
    PopupWindow shapePop;
    PopupWindow morePop;
    private TextView shapeReset;
    private TextView shapeComfire;
    private LabelsView unit_type_label;
    private TextView moreComfire;
    private TextView moreReset;
    private RecyclerView moreRecyleview;
    MoreFilterAdapter moreFilterAdapter;
    /**
     * Last filter-options response; the price click handler and getFilterMore index into its
     * lists, so both need it loaded first.
     */
    HouseFilterBean houseFilter;
    PopupWindow sortPop;
    private RecyclerView sortRecyleview;
    List<SortBean> sortData = new ArrayList<>();
    HouseSortAdapter sortAdapter;
    HouseLabelAdapter labelAdapter;
    HouseListBean houseList;
    private Gson gson = new Gson();
    HouseListAdapter adapter;
    private EditText lowest_price;
    private EditText highest_price;
    /**
     * The filter fields below are sent by loadData on every request. Empty strings and zeros are
     * the reset values used when nothing is chosen.
     */
    private String housetype = "";
    private int minPrice;
    private int maxPrice;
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
    /**
     * One-based page number; 1 means the list is replaced, and anything higher means results are
     * appended.
     */
    private int page = 1;
    List<String> unitTypeList = new ArrayList<>();
    public ImmersionBar immersionBar;
    /**
     * Set by getFilterPrice to record whether either a typed range or a list entry supplied a
     * price.
     */
    boolean isPrcieSeleted = false;

    @Override
    protected FindHousePresenter createPresenter() {
        return new FindHousePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the soft input mode on the whole host activity window so the keyboard pans the
        // screen instead of resizing it, which keeps the price fields in the popup usable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, so the bound views must not be
        // touched after this point.
        unbinder.unbind();
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_find_house, container, false);
    }

    @Override
    protected void bindViews(View view) {
        immersionBar = ImmersionBar.with(this);
        // Makes the status bar transparent and passes find_house_view to ImmersionBar as the title
        // bar, so the header is laid out against the status bar.
        immersionBar.transparentStatusBar().
                navigationBarEnable(false).titleBar(find_house_view).init();
        StatusBarUtil.setColor(getActivity(), true);
        initPopWindow();


    }

    /**
     * Builds the five popups once. Each is screen-wide and focusable, and gets its buttons looked
     * up from its own content view. Confirm buttons validate the choice, store it in the filter
     * fields, dismiss the popup and trigger a refresh. Reset buttons only clear the choice.
     */
    public void initPopWindow() {
        //区域相关
        areaPop = new PopupWindow(LayoutInflater.from(context).inflate(R.layout.pup_area_list, null), ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that outside touches can dismiss the popup on older
        // platform versions, together with setOutsideTouchable.
        areaPop.setBackgroundDrawable(new BitmapDrawable());
        areaPop.setFocusable(true);
        areaPop.setOutsideTouchable(true);
        areaPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        areaPop.update();
        areaComfire = (TextView) areaPop.getContentView().findViewById(R.id.comfire);
        areaReset = (TextView) areaPop.getContentView().findViewById(R.id.reset);
        areaRecyleview = (RecyclerView) areaPop.getContentView().findViewById(R.id.recyleview);
        LinearLayout area_dismiss = (LinearLayout) areaPop.getContentView().findViewById(R.id.dissmiss);
        // Caps the area list at one third of the display height. For example, a 1920-pixel display
        // gives a 640-pixel list, so long district lists scroll inside the popup.
        int height = ((Activity) areaRecyleview.getContext()).getWindowManager().getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams params = areaRecyleview.getLayoutParams();
        params.height = height / 3;
        areaRecyleview.setLayoutParams(params);
        cityAreaAdapter = new CityAreaAdapter();
        areaRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        areaRecyleview.setNestedScrollingEnabled(false);
        areaRecyleview.setAdapter(cityAreaAdapter);
        areaReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetArea();

            }
        });
        areaComfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getArea rebuilds area_id from the selected flags. An empty result means no item
                // is selected, and the popup stays open with a prompt.
                getArea();
                if (area_id.equals("")) {
                    ToastUtils.showToast("请选择区域");
                } else {
                    areaPop.dismiss();
                    find_house_refresh.autoRefresh();
                }

            }
        });
        area_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPop.dismiss();
            }
        });

        //价格相关
        pricePop = new PopupWindow(LayoutInflater.from(context).inflate(R.layout.pup_price_list, null), ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pricePop.setBackgroundDrawable(new BitmapDrawable());
        pricePop.setFocusable(true);
        pricePop.setOutsideTouchable(true);
        pricePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        pricePop.update();
        priceComfire = (TextView) pricePop.getContentView().findViewById(R.id.comfire);
        priceReset = (TextView) pricePop.getContentView().findViewById(R.id.reset);
        lowest_price = (EditText) pricePop.getContentView().findViewById(R.id.lowest_price);
        highest_price = (EditText) pricePop.getContentView().findViewById(R.id.highest_price);
        priceRecyleview = (RecyclerView) pricePop.getContentView().findViewById(R.id.recyleview);
        LinearLayout price_dismiss = (LinearLayout) pricePop.getContentView().findViewById(R.id.dissmiss);
        priceAdapter = new PriceAdapter();
        priceRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        priceRecyleview.setNestedScrollingEnabled(false);
        priceRecyleview.setAdapter(priceAdapter);
        priceReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPrice();

            }
        });
        priceComfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result means the typed range was rejected and cleared, so the popup
                // stays open for a new entry.
                if (!getFilterPrice()) {
                    return;
                }
                // If getFilterPrice found no usable range and no list choice, the popup stays open
                // with a prompt.
                if (isPrcieSeleted) {
                    pricePop.dismiss();
                    find_house_refresh.autoRefresh();
                } else {
                    ToastUtils.showToast("请选择价格");
                }
            }
        });
        price_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pricePop.dismiss();
            }
        });
        //户型相关
        shapePop = new PopupWindow(LayoutInflater.from(context).inflate(R.layout.pup_shape_list, null), ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        shapePop.setBackgroundDrawable(new BitmapDrawable());
        shapePop.setFocusable(true);
        //设置点击外部消失
        shapePop.setOutsideTouchable(true);
        //popupWindow消失触发
        shapePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        //刷新状态
        shapePop.update();
        shapeComfire = (TextView) shapePop.getContentView().findViewById(R.id.comfire);
        shapeReset = (TextView) shapePop.getContentView().findViewById(R.id.reset);
        unit_type_label = (LabelsView) shapePop.getContentView().findViewById(R.id.unit_type_label);
        LinearLayout shape_dismiss = (LinearLayout) shapePop.getContentView().findViewById(R.id.dissmiss);
        shapeComfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming requires a selected label. Only the data of the first selected label
                // becomes housetype, and its text comes from the titles given to setLabels in
                // getHouseFilterSuccess.
                if (unit_type_label.getSelectLabelDatas().isEmpty()) {
                    ToastUtils.showToast("请选择户型");
                } else {
                    housetype = unit_type_label.getSelectLabelDatas().get(0).toString();
                    shapePop.dismiss();
                    find_house_refresh.autoRefresh();
                }

            }
        });
        shapeReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the label selection and housetype but makes no request, so the list
                // keeps its current results until the next confirm.
                unit_type_label.clearAllSelect();
                housetype = "";

            }
        });
        shape_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shapePop.dismiss();

            }
        });
        //更多相关
        morePop = new PopupWindow(LayoutInflater.from(context).inflate(R.layout.pup_more_list, null), ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        morePop.setBackgroundDrawable(new BitmapDrawable());
        morePop.setFocusable(true);
        morePop.setOutsideTouchable(true);
        morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        morePop.update();
        moreComfire = (TextView) morePop.getContentView().findViewById(R.id.comfire);
        moreReset = (TextView) morePop.getContentView().findViewById(R.id.reset);
        moreRecyleview = (RecyclerView) morePop.getContentView().findViewById(R.id.recyleview);
        LinearLayout more_dismiss = (LinearLayout) morePop.getContentView().findViewById(R.id.dissmiss);
        moreFilterAdapter = new MoreFilterAdapter();
        moreRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreRecyleview.setNestedScrollingEnabled(false);
        moreRecyleview.setAdapter(moreFilterAdapter);
        moreReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilterMore();
            }
        });
        moreComfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This confirm has no validation. Sections left empty clear their fields in
                // getFilterMore, and the list is refreshed either way.
                getFilterMore();
                morePop.dismiss();
                find_house_refresh.autoRefresh();

            }
        });
        more_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePop.dismiss();

            }
        });

        //排序弹窗
        sortPop = new PopupWindow(LayoutInflater.from(context).inflate(R.layout.pup_sort_list, null), ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sortPop.setBackgroundDrawable(new BitmapDrawable());
        sortPop.setFocusable(true);
        sortPop.setOutsideTouchable(true);
        sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        sortPop.update();
        sortRecyleview = (RecyclerView) sortPop.getContentView().findViewById(R.id.recyleview);
        LinearLayout sort_dismiss = (LinearLayout) sortPop.getContentView().findViewById(R.id.dissmiss);
        sort_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPop.dismiss();

            }
        });
        // Fixed sort options. Each id is copied into sort when picked. The first entry's empty id
        // equals the initial and reset value of sort, so it is the default order.
        SortBean sortBean = new SortBean();
        sortBean.setId("");
        sortBean.setName("默认排序");
        sortData.add(sortBean);
        SortBean sortBean1 = new SortBean();
        sortBean1.setId("1");
        sortBean1.setName("最新发布");
        sortData.add(sortBean1);
        SortBean sortBean2 = new SortBean();
        sortBean2.setId("2");
        sortBean2.setName("总价(从高到低)");
        sortData.add(sortBean2);
        SortBean sortBean3 = new SortBean();
        sortBean3.setId("3");
        sortBean3.setName("总价(从低到高)");
        sortData.add(sortBean3);
        SortBean sortBean4 = new SortBean();
        sortBean4.setId("4");
        sortBean4.setName("单价(从高到低)");
        sortData.add(sortBean4);
        SortBean sortBean5 = new SortBean();
        sortBean5.setId("5");
        sortBean5.setName("单价(从低到高)");
        sortData.add(sortBean5);
        sortAdapter = new HouseSortAdapter();
        sortRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        sortRecyleview.setAdapter(sortAdapter);
        // Fills the sort adapter with the fixed options. The sort click listener in setListener
        // reads the chosen entry back from this adapter's data.
        CommonUtil.setListData(sortAdapter, true, sortData, Code.NONE);

    }

    @Override
    protected void processLogic() {
        adapter = new HouseListAdapter();
        find_house_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        find_house_list.setNestedScrollingEnabled(false);
        find_house_list.setAdapter(adapter);

        // Starts the loading chain described in getCityAreaSuccess and getHouseFilterSuccess. The
        // city comes from a static field on HomePageFragment.
        mvpPresenter.getCityArea(getActivity(), HomePageFragment.city);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible reapplies the status bar style first set in bindViews.
        if (!hidden) {
            StatusBarUtil.setColor(getActivity(), true);
        }
    }

    /**
     * Clears every filter field and the page, then restarts the whole chain from the city areas.
     * The popups' own selections are not touched here. getCityAreaSuccess and
     * getHouseFilterSuccess refill the adapters when their responses arrive.
     */
    public void refreshData() {
        minPrice = 0;
        maxPrice = 0;
        housetype = "";
        area_id = "";
        sort = "";
        keyword = "";
        minarea = 0;
        maxarea = 0;
        orientation = "";
        ladderdoor = "";
        trimstate = "";
        characteristic = "";
        age = "";
        use = "";
        ownership = "";
        page = 1;
        mvpPresenter.getCityArea(getActivity(), HomePageFragment.city);

    }

    @Override
    protected void setListener() {
        find_house_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull or autoRefresh always starts again from the first page, so
                // getHouseListSuccess replaces the list.
                page = 1;
                loadData();
            }
        });
        find_house_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request, and getHouseListFailed takes it
                // back. getHouseListSuccess appends results whenever page is above 1.
                page += 1;
                loadData();
            }
        });
        lowest_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke in either bound re-checks whether both fields are filled. The
                // same applies to the highest field below.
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
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Makes the price list single-choice by clearing every flag before setting the
                // tapped one.
                for (HouseFilterBean.DataBeanX.MoneylistBean moneylistBean : houseFilter.getData().getMoneylist()) {
                    moneylistBean.setSelected(false);
                }
                houseFilter.getData().getMoneylist().get(position).setSelected(true);
                priceAdapter.notifyDataSetChanged();
                // Clearing the typed bounds makes the list choice the one getFilterPrice uses.
                // Both setText calls fire priceVerifiy, but it only clears list flags when both
                // fields are non-empty. By the time it runs here at least the lowest field is
                // already empty, so the tapped entry stays selected.
                lowest_price.setText("");
                highest_price.setText("");

            }
        });
        cityAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-choice selection. It only marks the item; area_id is not set until the
                // confirm button calls getArea.
                for (CityArea.DataBean dataBean : cityArea.getData()) {
                    dataBean.setSelected(false);
                }
                cityArea.getData().get(position).setSelected(true);
                cityAreaAdapter.notifyDataSetChanged();

            }
        });
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a sort applies it at once, with no confirm step.
                sort = sortAdapter.getData().get(position).getId();
                sortPop.dismiss();
                find_house_refresh.autoRefresh();

            }
        });
    }

    /**
     * Scans every area item and keeps the name of the last selected one in area_id. The click
     * handler allows at most one selected item, so this is that item or empty.
     */
    public void getArea() {
        area_id = "";
        for (int i = 0; i < cityAreaAdapter.getData().size(); i++) {
            if (cityAreaAdapter.getData().get(i).isSelected()) {
                area_id = cityAreaAdapter.getData().get(i).getName();
            }
        }
    }


    /**
     * Typing a complete range, with both fields non-empty, clears any list selection, so a typed
     * range and a list entry are never chosen at the same time.
     */
    public void priceVerifiy() {
        if (!lowest_price.getText().toString().equals("") && !highest_price.getText().toString().equals("")) {
            for (HouseFilterBean.DataBeanX.MoneylistBean moneylistBean : priceAdapter.getData()) {
                moneylistBean.setSelected(false);
            }
            priceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resolves the price range and returns false only when a typed range is rejected. Both fields
     * filled: lowest "50" and highest "100" give minPrice 50 and maxPrice 100. Lowest "100" and
     * highest "50" is rejected, and so is "80" with "80", because equal bounds fail the check too.
     * In both rejected cases the fields are cleared and the method returns false. With either
     * field empty, the first selected list entry supplies the bounds. With no selection the method
     * returns true with both bounds at 0 and isPrcieSeleted false.
     */
    public boolean getFilterPrice() {
        minPrice = 0;
        maxPrice = 0;
        isPrcieSeleted = false;
        if (!lowest_price.getText().toString().equals("") && !highest_price.getText().toString().equals("")) {
            if (Integer.parseInt(lowest_price.getText().toString()) >= Integer.parseInt(highest_price.getText().toString())) {
                ToastUtils.showToast("最低价格不能大于最高价格");
                lowest_price.setText("");
                highest_price.setText("");
                return false;
            } else {
                isPrcieSeleted = true;
                maxPrice = Integer.parseInt(highest_price.getText().toString());
                minPrice = Integer.parseInt(lowest_price.getText().toString());

            }
        } else {
            // The list entries' lower bound comes from getMix and the upper bound from getMax.
            for (int i = 0; i < priceAdapter.getData().size(); i++) {
                if (priceAdapter.getData().get(i).isSelected()) {
                    isPrcieSeleted = true;
                    maxPrice = priceAdapter.getData().get(i).getMax();
                    minPrice = priceAdapter.getData().get(i).getMix();
                    break;
                }
            }
        }
        return true;
    }

    /**
     * The section's position decides which field it sets: 0 sets the area range, 1 the
     * orientation, and 2 the decoration state. Sections with nothing selected clear their field.
     */
    public void getFilterMore() {
        // Only these four fields are cleared and rebuilt. Fields set nowhere in getFilterMore keep
        // their current values.
        minarea = 0;
        maxarea = 0;
        orientation = "";
        trimstate = "";
        for (int i = 0; i < moreFilterAdapter.getLabelsViews().size(); i++) {
            if (!moreFilterAdapter.getLabelsViews().get(i).getSelectLabelDatas().isEmpty()) {
                // k is the index of the first selected label in section i, and it indexes that
                // section's data in the filter response. For example, label 2 chosen in section 1
                // makes orientation the title of morelist[1].data[2].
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

    public void resetFilterMore() {
        // Reloads the more-filter sections into their adapter so the label views are redrawn, then
        // clears the matching fields. No request is made until confirm.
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
     * Clears both typed bounds, the stored range and every list flag. isPrcieSeleted is left to be
     * recomputed on the next confirm.
     */
    public void resetPrice() {
        lowest_price.setText("");
        highest_price.setText("");
        minPrice = 0;
        maxPrice = 0;
        for (HouseFilterBean.DataBeanX.MoneylistBean dataBean : priceAdapter.getData()) {
            dataBean.setSelected(false);

        }
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * Clears area_id and every selected flag without requesting. The next confirm then requires a
     * new pick.
     */
    public void resetArea() {
        area_id = "";
        for (CityArea.DataBean datum : cityArea.getData()) {
            datum.setSelected(false);
        }
        cityAreaAdapter.notifyDataSetChanged();
    }

    /**
     * All five popups drop down from filter_view, so they open at the same place under the filter
     * bar whichever tab was tapped.
     */
    @OnClick({R.id.area, R.id.house_shape, R.id.price, R.id.more, R.id.sort, R.id.nearby_search_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area:
                areaPop.showAsDropDown(filter_view, 0, 0);


                break;
            case R.id.house_shape:
                shapePop.showAsDropDown(filter_view, 0, 0);
                break;
            case R.id.price:
                pricePop.showAsDropDown(filter_view, 0, 0);
                break;
            case R.id.more:
                morePop.showAsDropDown(filter_view, 0, 0);
                break;
            case R.id.sort:
                sortPop.showAsDropDown(filter_view, 0, 0);
                break;
            case R.id.nearby_search_title:
                Intent SearchIntent = new Intent();
                SearchIntent.setClass(getActivity(), HomepageSearchActivity.class);
                startActivity(SearchIntent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Second step of the loading chain. It fills the price list, the house-type labels and the
     * more-filter sections from one response, each only when that part is present.
     */
    @Override
    public void getHouseFilterSuccess(String result) {
        houseFilter = gson.fromJson(result, HouseFilterBean.class);
        if (houseFilter.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            if (houseFilter.getData() != null) {
                if (houseFilter.getData().getMoneylist() != null) {
                    //价格
                    CommonUtil.setListData(priceAdapter, true, houseFilter.getData().getMoneylist(), Code.NONE);
                }
                if (houseFilter.getData().getHousetype() != null) {
                    //户型
                    unitTypeList.clear();
                    // The titles are copied into a reused list, which is cleared first so a
                    // repeated load does not duplicate labels.
                    for (int i = 0; i < houseFilter.getData().getHousetype().size(); i++) {
                        unitTypeList.add(houseFilter.getData().getHousetype().get(i).getTitle());
                    }
                    unit_type_label.setLabels(unitTypeList);


                }

                if (houseFilter.getData().getMorelist() != null) {
                    CommonUtil.setListData(moreFilterAdapter, true, houseFilter.getData().getMorelist(), Code.NONE);

                }

            }
        } else {
            ToastUtils.showToast(houseFilter.getMsg());

        }
        // The first list request is made even when the filter response reports an error, using
        // whatever filter values are current.
        loadData();
    }

    /**
     * Sends every filter field as a string. Unset numbers go out as "0", for example minPrice 0
     * becomes "0", and page 3 becomes "3".
     */
    public void loadData() {
        mvpPresenter.getHouseList(getActivity(), keyword, HomePageFragment.city, "1", area_id, String.valueOf(minPrice), String.valueOf(maxPrice), housetype, String.valueOf(minarea), String.valueOf(maxarea), orientation, trimstate,
                sort, String.valueOf(page), Code.PAGE_LIMIT);
    }

    /**
     * Only shows a toast. loadData is not called from here, so no list request follows a failed
     * filter load.
     */
    @Override
    public void getHouseFilterFailed() {
        ToastUtils.showToast("获取数据失败");
    }

    /**
     * First step of the loading chain. The filter request follows even when the area response
     * reports an error code.
     */
    @Override
    public void getCityAreaSuccess(String result) {
        cityArea = gson.fromJson(result, CityArea.class);
        if (cityArea.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            if (cityArea.getData() != null) {
                CommonUtil.setListData(cityAreaAdapter, true, cityArea.getData(), Code.NONE);

            }
        } else {
            ToastUtils.showToast(cityArea.getMsg());

        }
        mvpPresenter.getHouseFilter(getActivity());
    }

    /**
     * Only shows a toast. The chain stops here, so neither the filters nor the list are requested.
     */
    @Override
    public void getCityAreaFailed() {
        ToastUtils.showToast("获取城市区域失败");
    }

    @Override
    public void getHouseListSuccess(String result) {
        // Both refresh and load-more indicators are stopped, because this callback serves both
        // kinds of request.
        find_house_refresh.finishLoadMore();
        find_house_refresh.finishRefresh();
        houseList = gson.fromJson(result, HouseListBean.class);

        if (houseList.getCode() == Code.RESPONSE_SUCCESS_CODE) {
            if (houseList.getData() != null) {
                // Page 1 replaces the adapter's data. Later pages are appended.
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

    @Override
    public void getHouseListFailed() {
        find_house_refresh.finishLoadMore();
        find_house_refresh.finishRefresh();
        // Undoes the increment made by load-more, so a failed page 3 leaves page at 2 and the next
        // load-more asks for page 3 again. A failed first page stays at 1.
        if (page > 1) {
            page -= 1;
        }
        ToastUtils.showToast("获取房源列表失败");
    }
}
