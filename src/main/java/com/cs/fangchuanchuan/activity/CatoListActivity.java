/*
 * Runs a category house-list screen: it reads a category id and title from the launching Intent,
 * binds its views, and builds five drop-down popups (area, price, house shape, more, sort) that
 * open under the filter bar. The lifecycle overrides are called from BaseMvpActivity.
 * loadViewLayout must set the content view and bind fields before bindViews builds the popups or
 * any tab can be clicked. Only the sort popup gets data: six SortBean entries in sortData, shown
 * through HouseSortAdapter.
 */
package com.cs.fangchuanchuan.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.HomepageListAdapter;
import com.cs.fangchuanchuan.adapter.HouseLabelAdapter;
import com.cs.fangchuanchuan.adapter.HouseSortAdapter;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.bean.SortBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.ScreenUtils;
import com.cs.fangchuanchuan.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class CatoListActivity extends BaseMvpActivity {

    /**
     * Category id from the "catoId" extra; it is 0 when the Intent has no such extra.
     */
    private int catoId;
    @Override
    protected BasePresenter createPresenter() {
        // The presenter is created with this activity as its view.
        return new BasePresenter(this);
    }


    private String catoTitle;
    @Override
    protected void loadViewLayout() {
        catoId=getIntent().getIntExtra("catoId",0);
        // getStringExtra returns null when the extra is absent, so catoTitle may be null.
        catoTitle=getIntent().getStringExtra("catoTitle");
        setContentView(R.layout.activity_cato_list);
        // Binding must come after setContentView, because the binding looks views up under the
        // window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);//沉浸式状态栏
        // The popup fields stay null until this runs, and onViewClicked calls showAsDropDown on
        // them with no null check.
        initPopWindow();

    }
    @Override
    protected int getScreenMode() {
        return 2;
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {

        List<Integer>list=new ArrayList<>();

        list.add(1);
        list.add(1);
        list.add(1);
        adapter=new HomepageListAdapter();
        find_house_list.setLayoutManager(new LinearLayoutManager(this));
        // The list does not take part in nested scrolling, so its scrolling is left to whatever
        // contains it in the layout.
        find_house_list.setNestedScrollingEnabled(false);
        // The adapter is attached with no data passed to it here.
        find_house_list.setAdapter(adapter);

    }


    HomepageListAdapter adapter;

    @BindView(R.id.find_house_view)
    LinearLayout find_house_view;
    @BindView(R.id.find_house_list)
    RecyclerView find_house_list;

    /**
     * Every popup uses this bar as its drop-down anchor.
     */
    @BindView(R.id.filter_view)
    LinearLayout filter_view;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.house_shape)
    TextView house_shape;
    @BindView(R.id.more)
    TextView more;

    PopupWindow areaPop;
    private RecyclerView areaRecyleview;
    private TextView areaComfire;
    private TextView areaReset;

    PopupWindow pricePop;

    private RecyclerView priceRecyleview;
    private TextView priceComfire;
    private TextView priceReset;
    private EditText lowest_price;
    private EditText highest_price;

    PopupWindow shapePop;
    private RecyclerView shapeRecyleview;
    private TextView shapeComfire;
    private TextView shapeReset;
    PopupWindow morePop;
    private RecyclerView moreRecyleview;
    private TextView moreComfire;
    private TextView moreReset;



    PopupWindow sortPop;
    private RecyclerView sortRecyleview;

    /**
     * Builds each popup the same way: it inflates its own layout, makes the window screen-wide and
     * as tall as its content, and makes it focusable through the constructor's last argument.
     */
    public void initPopWindow() {

        //地区类型
        areaPop = new PopupWindow(LayoutInflater.from(this).inflate(R.layout.pup_area_list, null),
                ScreenUtils.getScreenWidth(this), RelativeLayout.LayoutParams.WRAP_CONTENT, true);

        // On older platform releases, a PopupWindow only dismisses on an outside touch or the back
        // key when it has a background, so an empty drawable is set.
        areaPop.setBackgroundDrawable(new BitmapDrawable());
        areaPop.setFocusable(true);
        areaPop.setOutsideTouchable(true);

        areaPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // Applies the focus and outside-touch flags that were changed after construction.
        areaPop.update();
        // The popup layouts reuse the ids comfire, reset and recyleview, so each lookup must go
        // through that popup's own content view and not the activity.
        areaComfire = areaPop.getContentView().findViewById(R.id.comfire);
        areaReset = areaPop.getContentView().findViewById(R.id.reset);
        areaRecyleview = areaPop.getContentView().findViewById(R.id.recyleview);

        areaComfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        //价格类型
        pricePop = new PopupWindow(LayoutInflater.from(this).inflate(R.layout.pup_price_list, null),
                ScreenUtils.getScreenWidth(this), RelativeLayout.LayoutParams.WRAP_CONTENT, true);

        pricePop.setBackgroundDrawable(new BitmapDrawable());
        pricePop.setFocusable(true);
        pricePop.setOutsideTouchable(true);

        pricePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        pricePop.update();
        priceComfire = pricePop.getContentView().findViewById(R.id.comfire);
        priceReset = pricePop.getContentView().findViewById(R.id.reset);
        // The price popup also has two fields for a typed lowest and highest price, next to its
        // list.
        lowest_price = pricePop.getContentView().findViewById(R.id.lowest_price);
        highest_price = pricePop.getContentView().findViewById(R.id.highest_price);
        priceRecyleview = pricePop.getContentView().findViewById(R.id.recyleview);

        priceComfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        //房屋形态
        shapePop = new PopupWindow(LayoutInflater.from(this).inflate(R.layout.pup_shape_list, null),
                ScreenUtils.getScreenWidth(this), RelativeLayout.LayoutParams.WRAP_CONTENT, true);

        shapePop.setBackgroundDrawable(new BitmapDrawable());
        shapePop.setFocusable(true);
        shapePop.setOutsideTouchable(true);

        shapePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        shapePop.update();
        shapeComfire = shapePop.getContentView().findViewById(R.id.comfire);
        shapeReset = shapePop.getContentView().findViewById(R.id.reset);
        shapeRecyleview = shapePop.getContentView().findViewById(R.id.recyleview);

        shapeComfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        //更多筛选
        morePop = new PopupWindow(LayoutInflater.from(this).inflate(R.layout.pup_more_list, null),
                ScreenUtils.getScreenWidth(this), RelativeLayout.LayoutParams.WRAP_CONTENT, true);

        morePop.setBackgroundDrawable(new BitmapDrawable());
        morePop.setFocusable(true);
        morePop.setOutsideTouchable(true);

        morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        morePop.update();
        moreComfire = morePop.getContentView().findViewById(R.id.comfire);
        moreReset = morePop.getContentView().findViewById(R.id.reset);
        moreRecyleview = morePop.getContentView().findViewById(R.id.recyleview);

        moreComfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        //排序类型
        sortPop = new PopupWindow(LayoutInflater.from(this).inflate(R.layout.pup_sort_list, null),
                ScreenUtils.getScreenWidth(this), RelativeLayout.LayoutParams.WRAP_CONTENT, true);

        sortPop.setBackgroundDrawable(new BitmapDrawable());
        sortPop.setFocusable(true);
        sortPop.setOutsideTouchable(true);

        sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        sortPop.update();
        // The sort popup only looks up its list; no confirm or reset view is fetched here.
        sortRecyleview = sortPop.getContentView().findViewById(R.id.recyleview);

        // sortData is never cleared. initPopWindow must run only once per instance, or these six
        // sorts are appended again. Position 0 is the default sort, with the empty id.
        String[] sorts = {"默认排序", "最新发布", "总价(从高到低)", "总价(从低到高)", "单价(从高到低)", "单价(从低到高)"};
        for (int i = 0; i < sorts.length; i++) {
            SortBean sortBean = new SortBean();
            // Example: index 0 gets the id "" and index 3 gets "3", paired with sorts[3].
            sortBean.setId(i == 0 ? "" : String.valueOf(i));
            sortBean.setName(sorts[i]);
            sortData.add(sortBean);
        }

        sortAdapter=new HouseSortAdapter();
        sortRecyleview.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager and adapter are set on the list before sortData is handed to the
        // adapter.
        sortRecyleview.setAdapter(sortAdapter);
        CommonUtil.setListData(sortAdapter,true,sortData,Code.NONE);
    }

    HouseLabelAdapter labelAdapter;
    /**
     * Created when the field is declared, so it already exists when initPopWindow appends to it.
     */
    List<SortBean>sortData=new ArrayList<>();
    HouseSortAdapter sortAdapter;
    /**
     * The sort tab has no bound field; it is wired only to this method.
     */
    @OnClick({R.id.area, R.id.price, R.id.house_shape, R.id.more,R.id.sort})
    public void onViewClicked(View view) {

        // There is no default case, so an id outside these five does nothing.
        switch (view.getId()) {
            case R.id.area:
                // With zero offsets, the popup's top-left corner sits at the bottom-left of
                // filter_view.
                areaPop.showAsDropDown(filter_view,0,0);
                break;
            case R.id.price:
                pricePop.showAsDropDown(filter_view,0,0);
                break;
            case R.id.house_shape:
                shapePop.showAsDropDown(filter_view,0,0);
                break;
            case R.id.more:
                morePop.showAsDropDown(filter_view,0,0);
                break;
            case R.id.sort:
                sortPop.showAsDropDown(filter_view,0,0);
                break;
        }
    }


}
