/*
 * Shows a house-listing home screen and fills it from one paged request: the presenter is called
 * with page, page size, listing type and city, and its JSON reply comes back through
 * getHomepageTop or getHomepageTopFailed. A successful reply rebuilds the notice flipper, fills
 * the news and must-see tiles, and sets or extends the recommended list. The first successful
 * reply also builds the category pager, eight entries per page. The page number, listing type and
 * city are shared state. Every trigger (first load, swipe refresh, load more, type tabs, city
 * picker) changes them and then sends the same request.
 */
package com.cs.fangchuanchuan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.activity.CityPickerActivity;
import com.cs.fangchuanchuan.activity.HighQualityNewsActivity;
import com.cs.fangchuanchuan.activity.HomepageSearchActivity;
import com.cs.fangchuanchuan.activity.MustSeeHouseActivity;
import com.cs.fangchuanchuan.activity.ReleaseActivity;
import com.cs.fangchuanchuan.activity.SplashActivity;
import com.cs.fangchuanchuan.adapter.HomepageListAdapter;
import com.cs.fangchuanchuan.base.BaseMvpFragment;
import com.cs.fangchuanchuan.bean.HomepageBean;
import com.cs.fangchuanchuan.bean.HomepageCatoBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.customview.CustomRoundAngleImageView;
import com.cs.fangchuanchuan.presenter.HomepagePresenter;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.ImageLoader;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.HomepageVew;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for HomepagePresenter and as the pull-to-refresh listener for the top
 * SwipeRefreshLayout. The bottom SmartRefreshLayout separately drives load-more paging of the
 * recommended list.
 */
public class HomePageFragment extends BaseMvpFragment<HomepagePresenter> implements HomepageVew, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.homepage_refresh)
    SwipeRefreshLayout homepage_refresh;
    @BindView(R.id.homepage_city)
    TextView homepage_city;
    @BindView(R.id.new_house)
    TextView new_house;
    @BindView(R.id.old_house)
    TextView old_house;
    @BindView(R.id.short_rent)
    TextView short_rent;
    @BindView(R.id.long_rent)
    TextView long_rent;
    @BindView(R.id.cato_viewpager)
    ViewPager cato_viewpager;
    @BindView(R.id.catogary_indicator)
    LinearLayout catogary_indicator;
    @BindView(R.id.must_see_iv1)
    CustomRoundAngleImageView must_see_iv1;
    @BindView(R.id.home_iv1)
    CustomRoundAngleImageView home_iv1;
    @BindView(R.id.home_iv2)
    CustomRoundAngleImageView home_iv2;
    @BindView(R.id.home_iv3)
    CustomRoundAngleImageView home_iv3;
    @BindView(R.id.must_see_tltle1)
    TextView must_see_tltle1;
    @BindView(R.id.must_see_desc1)
    TextView must_see_desc1;
    @BindView(R.id.must_see_iv2)
    CustomRoundAngleImageView must_see_iv2;
    @BindView(R.id.must_see_tltle2)
    TextView must_see_tltle2;
    @BindView(R.id.must_see_desc2)
    TextView must_see_desc2;
    @BindView(R.id.for_recommend)
    RecyclerView for_recommend;
    @BindView(R.id.homepage_notice)
    ViewFlipper homepage_notice;
    @BindView(R.id.for_recommend_refresh)
    SmartRefreshLayout for_recommend_refresh;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * Holds one CatoFragment per category page. The same list backs ContentPagerAdapter and sets
     * the number of indicator dots.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * One-based page of the recommended list. Every trigger except load more resets it to 1, and a
     * failed request never lowers it below 1.
     */
    private int page=1;
    private String pageSize=Code.PAGE_LIMIT;
    private String type="1";//房源类型（1新房，2二手房，3长租，4短租） 默认新房
    private Gson gson =new Gson();
    /**
     * Index of the indicator dot that is currently enabled, so onPageSelected can turn that dot
     * off before enabling the new one.
     */
    private int mViewpagerCurrentItem =0;
    /**
     * Category pages already built. New entries are only added when this is empty, so only the
     * first successful reply builds the pager.
     */
    List<HomepageCatoBean> data =new ArrayList<>();
    /**
     * One Intent is reused for every navigation. setClass swaps the target each time, and putExtra
     * overwrites the single "id" extra.
     */
    Intent intent =new Intent();
    HomepageListAdapter adapter;
    /**
     * Static, so the picked city and its code outlive this instance and are visible to other
     * classes. city is sent with every request.
     */
    public static String cityCode="";
    public static String city="";
    /**
     * Latest parsed reply, stored even when its code is not the success code, and null before the
     * first reply. The tile click handlers read their ids from it.
     */
    HomepageBean homepage;
    public ImmersionBar immersionBar;
    @Override
    protected HomepagePresenter createPresenter() {
        return new HomepagePresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_homepage, container, false);
    }


    /**
     * Switches the host window to pan mode for the soft keyboard before the base class builds the
     * view. The returned view is then bound with ButterKnife.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view =super. onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base teardown so the fields stop referring to the destroyed view.
        unbinder.unbind();
    }

    /**
     * Colours the spinner and, when the splash screen resolved a city, adopts it as the city for
     * requests. Otherwise city keeps whatever value the static field already holds.
     */
    @Override
    protected void bindViews(View view) {
        StatusBarUtil.setColor(getActivity(),false);
        homepage_refresh.setColorSchemeColors(getResources().getColor(R.color.appColor));
        if(SplashActivity.city!=null){
            city=SplashActivity.city;
            homepage_city.setText(SplashActivity.city);
        }
     }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            StatusBarUtil.setColor(getActivity(),false);
         }
    }


    /**
     * Sends the first request with page 1 and type "1", then attaches the recommended-list adapter
     * that getHomepageTop fills.
     */
    @Override
    protected void processLogic() {
        mvpPresenter.getHomepage(getActivity(),String.valueOf(page),pageSize,type,city);
        adapter  =new HomepageListAdapter();
        for_recommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        for_recommend.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        homepage_refresh.setOnRefreshListener(this);
        cato_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the enabled state from the old dot to the new one. For example, swiping
                // from page 0 to page 1 disables child 0 and enables child 1.
                catogary_indicator.getChildAt(mViewpagerCurrentItem).setEnabled(false);
                catogary_indicator.getChildAt(position).setEnabled(true);
                mViewpagerCurrentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        for_recommend_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request is sent, and the response is
                // handled as that page. getHomepageTopFailed lowers it again.
                page++;
                mvpPresenter.getHomepage(getActivity(),String.valueOf(page),pageSize,type,city);
            }
        });
    }
    /**
     * Pages the category fragments. getItem and getCount read the outer fragmentList.
     */
    private class ContentPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public ContentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments =fragments;
        }
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
    /**
     * Handles every tappable header element. The four type tabs restart paging with a new type,
     * and the tiles open detail screens using ids from the last reply.
     */
    @OnClick({R.id.new_house, R.id.must_see_house_one, R.id.homepage_city, R.id.homepage_release,
            R.id.nearby_search_title, R.id.home_iv1, R.id.home_iv2, R.id.home_iv3,
            R.id.old_house,R.id.short_rent,R.id.long_rent,R.id.must_see_house_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_house:
                // Greys all four tabs first so that only the tapped tab ends up in the app colour.
                resetHouseTypeColor();
                new_house.setTextColor(getResources().getColor(R.color.appColor));
                page=1;
                type="1";
                mvpPresenter.getHomepage(getActivity(),String.valueOf(page),pageSize,type,city);
                break;
            case R.id.old_house:
                resetHouseTypeColor();
                old_house.setTextColor(getResources().getColor(R.color.appColor));
                page=1;
                type="2";
                mvpPresenter.getHomepage(getActivity(),String.valueOf(page),pageSize,type,city);
                break;
            case R.id.short_rent:
                resetHouseTypeColor();
                short_rent.setTextColor(getResources().getColor(R.color.appColor));
                page=1;
                // Short rent sends type "4" and long rent sends "3", matching the codes listed on
                // the type field.
                type="4";
                mvpPresenter.getHomepage(getActivity(),String.valueOf(page),pageSize,type,city);
                break;
            case R.id.long_rent:
                resetHouseTypeColor();
                long_rent.setTextColor(getResources().getColor(R.color.appColor));
                page=1;
                type="3";
                mvpPresenter.getHomepage(getActivity(),String.valueOf(page),pageSize,type,city);
                break;
            // Opens the first must-see house. The catch also covers the case where no reply has
            // arrived yet or the list is empty, and shows the failure toast instead of crashing.
            case R.id.must_see_house_one:
                try {
                    intent.setClass(getActivity(),MustSeeHouseActivity.class);
                    intent.putExtra("id",homepage.getData().getMusthouse().get(0).getId());
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast("失败");
                }
                break;
            case R.id.must_see_house_two:
                try {
                    intent.setClass(getActivity(),MustSeeHouseActivity.class);
                    // Uses index 1, so the second tile works only when the reply had at least two
                    // must-see houses.
                    intent.putExtra("id",homepage.getData().getMusthouse().get(1).getId());
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast("失败");
                }
                break;
            // Request code 103 is the value onActivityResult checks to recognise the picked city.
            case R.id.homepage_city:
                intent.setClass(mContext,CityPickerActivity.class);
                startActivityForResult(intent, 103);
                break;
            case R.id.homepage_release:
                intent.setClass(getActivity(), ReleaseActivity.class);
                startActivity(intent);
                break;
            case R.id.nearby_search_title:
                intent.setClass(getActivity(), HomepageSearchActivity.class);
                startActivity(intent);
                break;
            // The news tiles map to information entries 0, 1 and 2. Their ids are converted to
            // String before being passed, unlike the must-see ids, which are passed as they are.
            case R.id.home_iv1:
                try {
                    intent.setClass(getActivity(), HighQualityNewsActivity.class);
                    intent.putExtra("id",String.valueOf(homepage.getData().getInformation().get(0).getId()));
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast("失败");
                }
                break;
            case R.id.home_iv2:
                try {
                    intent.setClass(getActivity(), HighQualityNewsActivity.class);
                    intent.putExtra("id",String.valueOf(homepage.getData().getInformation().get(1).getId()));
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast("失败");
                }
                break;
            case R.id.home_iv3:
                try {
                    intent.setClass(getActivity(), HighQualityNewsActivity.class);
                    intent.putExtra("id",String.valueOf(homepage.getData().getInformation().get(2).getId()));
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast("失败");
                }
                break;
        }
    }
    /**
     * Stops both refresh indicators whatever the outcome, so neither a swipe nor a load-more
     * spinner is left running. It then parses the JSON and updates the screen only when the code
     * equals the success string.
     */
    @Override
    public void getHomepageTop(String json) {
        homepage_refresh.setRefreshing(false);
        for_recommend_refresh.finishRefresh();
        for_recommend_refresh.finishLoadMore();
        homepage =gson.fromJson(json, HomepageBean.class);
        if(homepage.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)){
            List<String> notice =new ArrayList<>();
            // Clears the old notices so a refresh replaces them instead of adding duplicates. Each
            // notice becomes a grey, two-line, ellipsized TextView in the flipper.
            homepage_notice.removeAllViews();
            for (int i=0;i<homepage.getData().getNotice().size();i++){
                TextView textView =new TextView(getActivity());
                textView.setText(homepage.getData().getNotice().get(i).getName());
                textView.setTextColor(getResources().getColor(R.color.color_bababa));
                textView.setTextSize(12);
                textView.setMaxLines(2);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                homepage_notice.addView(textView);
            }
            if(data.isEmpty()){
                fragmentList.clear();
                // 每页最多8个分类入口
                for (int i=0;i<homepage.getData().getKingkong().size();){
                    HomepageCatoBean homepageCatoBean =new HomepageCatoBean();
                    // Slices the category entries eight at a time. With 19 entries, i takes the
                    // values 0, 8 and 16, giving subList(0,8), subList(8,16) and subList(16,19),
                    // so three pages and three dots.
                    if(i+8>homepage.getData().getKingkong().size()){
                        homepageCatoBean.setData(homepage.getData().getKingkong().subList(i,homepage.getData().getKingkong().size()));
                    }else {
                        homepageCatoBean.setData(homepage.getData().getKingkong().subList(i,i+8));
                    }
                    data.add(homepageCatoBean);
                    // Each page's slice is passed to its fragment as JSON produced by the shared
                    // Gson instance.
                    fragmentList.add(CatoFragment.newInstance(gson.toJson(homepageCatoBean)));
                    i=i+8;
                }
                cato_viewpager.setAdapter(null);
                ContentPagerAdapter pagerAdapter = new ContentPagerAdapter(getChildFragmentManager(), fragmentList);
                cato_viewpager.setAdapter(pagerAdapter);
                cato_viewpager.setCurrentItem(0);
                // Keeps up to two pages on each side of the current one alive, so nearby category
                // pages are not recreated while swiping.
                cato_viewpager.setOffscreenPageLimit(2);
                // Rebuilt after fragmentList is filled, so there is exactly one dot per category
                // page, with the first one enabled.
                setViewpagerIndicator();
            }
            // The first tile is filled only when the list is non-empty, and the second and third
            // only when the list is long enough to have them.
            if(homepage.getData().getInformation()!=null&&!homepage.getData().getInformation().isEmpty()){
                ImageLoader.bgWith(getActivity(),homepage.getData().getInformation().get(0).getMainimage(),home_iv1);
                // A tile with no entry is left as it was; tapping it shows the failure toast.
                if(homepage.getData().getInformation().size()>1){
                    ImageLoader.bgWith(getActivity(),homepage.getData().getInformation().get(1).getMainimage(),home_iv2);
                }
                if(homepage.getData().getInformation().size()>2){
                    ImageLoader.bgWith(getActivity(),homepage.getData().getInformation().get(2).getMainimage(),home_iv3);
                }
            }
            // Title, subtitle and image for each must-see card come from the same entry. The
            // second card is filled only when a second entry exists.
            if(homepage.getData().getMusthouse()!=null&&!homepage.getData().getMusthouse().isEmpty()){
                ImageLoader.bgWith(getActivity(),homepage.getData().getMusthouse().get(0).getMainimage(),must_see_iv1);
                must_see_tltle1.setText(homepage.getData().getMusthouse().get(0).getName());
                must_see_desc1.setText(homepage.getData().getMusthouse().get(0).getLittlename());
                if(homepage.getData().getMusthouse().size()>1){
                    ImageLoader.bgWith(getActivity(),homepage.getData().getMusthouse().get(1).getMainimage(),must_see_iv2);
                    must_see_tltle2.setText(homepage.getData().getMusthouse().get(1).getName());
                    must_see_desc2.setText(homepage.getData().getMusthouse().get(1).getLittlename());
                }
            }
            // A missing recommend list leaves the adapter unchanged. An empty first page shows a
            // toast but is still passed to setListData.
            if(homepage.getData().getRecommend()!=null){
                // The flag tells setListData whether this reply is the first page or a later page
                // from load more.
                if(page==1){
                    if(homepage.getData().getRecommend().isEmpty()){
                        ToastUtils.showToast("当前城市暂无房源");
                    }
                    CommonUtil.setListData(adapter, true, homepage.getData().getRecommend(), Code.NONE);
                }else {
                    CommonUtil.setListData(adapter, false, homepage.getData().getRecommend(), Code.NONE);
                }
            }
        }
    }
    /**
     * Resets all four type tabs to the inactive grey. Callers then colour the selected tab.
     */
    public void resetHouseTypeColor(){
        new_house.setTextColor(getResources().getColor(R.color.color_a6a8a9));
        old_house.setTextColor(getResources().getColor(R.color.color_a6a8a9));
        short_rent.setTextColor(getResources().getColor(R.color.color_a6a8a9));
        long_rent.setTextColor(getResources().getColor(R.color.color_a6a8a9));
    }
    /**
     * Ends both spinners like the success path does, then undoes the load-more increment so the
     * same page is requested again next time.
     */
    @Override
    public void getHomepageTopFailed() {
        homepage_refresh.setRefreshing(false);
        for_recommend_refresh.finishRefresh();
        for_recommend_refresh.finishLoadMore();
        // The guard keeps page at 1 or higher. A failed first page, refresh or tab switch leaves
        // it unchanged.
        if(page>1){
            page--;
        }
        ToastUtils.showToast("获取首页数据失败");
    }
    /**
     * Creates one 5dp dot per category page, spaced 5dp apart by a left margin on every dot except
     * the first. Only the first dot starts enabled, matching setCurrentItem(0).
     */
    private void setViewpagerIndicator(){
        catogary_indicator.removeAllViews();
        for (int i=0;i< fragmentList.size();i++){
            View view = new View(getActivity());
            view.setBackgroundResource(R.drawable.indicator_point);
            view.setEnabled(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (CommonUtil.dip2px(5), CommonUtil.dip2px(5));
            if (i != 0) {
                params.leftMargin = CommonUtil.dip2px(5);
            } else {
                view.setEnabled(true);
            }
            view.setLayoutParams(params);
            catogary_indicator.addView(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Handles only successful results of request 103. It stores the picked city code and name,
     * shows the name, and reloads from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            cityCode =data.getStringExtra("picked_city_code");
            city = data.getStringExtra("picked_city");
            homepage_city.setText(data.getStringExtra("picked_city"));
            page=1;
            mvpPresenter.getHomepage(getActivity(),String.valueOf(page),pageSize,type,city);
            // After reloading, announces the city change with a "refresh_find_house" broadcast so
            // receivers of that action can refresh too.
            Intent intent = new Intent();
            intent.setAction("refresh_find_house");
            getActivity().sendBroadcast(intent);
        }
    }

    /**
     * The swipe gesture restarts paging at page 1. The reply or the failure callback clears the
     * spinner.
     */
    @Override
    public void onRefresh() {
        page=1;
        mvpPresenter.getHomepage(getActivity(),String.valueOf(page),pageSize,type,city);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
