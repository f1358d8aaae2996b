/*
 * Bottom navigation bar with five tabs that swaps fragments inside the hosting activity's
 * R.id.content container. Clicks on the five tab areas and the public click methods all lead into
 * setTabSelection. That method greys every icon and label, hides every fragment created so far,
 * then highlights the chosen tab and adds or shows its fragment, all in one transaction. Fragments
 * are created on first use and kept in fields, so each tab keeps its instance across switches.
 * setFragmentManager must be called before any tab is selected, and it selects tab 0 itself.
 */
package com.cs.fangchuanchuan.customview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.fragment.CommissionFragment;
import com.cs.fangchuanchuan.fragment.FindHouseFragment;
import com.cs.fangchuanchuan.fragment.HomePageFragment;
import com.cs.fangchuanchuan.fragment.MineFragment;
import com.cs.fangchuanchuan.fragment.VipFragment;

/**
 * 底部导航条
 */
public class BottomActionBar extends LinearLayout implements View.OnClickListener{

    /**
     * Tab icons: iv1, iv2, iv5, iv3 and iv4 belong to tab indexes 0, 1, 2, 3 and 4, as
     * setTabSelection and clearSelection use them.
     */
    private ImageView iv1,iv2,iv3,iv4,iv5;
    /**
     * Tab labels: fujin, hunlian, tv5, shequ and message belong to indexes 0, 1, 2, 3 and 4.
     */
    private TextView fujin_textview,hunlian_textview,shequ_textview,message_textview,tv5;
    /**
     * Clickable tab areas: yunxingyi selects 0, jiankangweihu selects 1 and gongxiangjiancha
     * selects 3.
     */
    private RelativeLayout yunxingyi_layout,jiankangweihu_layout,gongxiangjiancha_layout ;
    /**
     * Selects index 4, the Mine tab.
     */
    private FrameLayout message_layout;
    /**
     * Selects index 2, the VIP tab.
     */
    private RelativeLayout layout5;
    private Context context;

    //Fragment对象
    private HomePageFragment homePageFragment;
    /**
     * Each fragment field stays null until its tab is first selected, and then keeps that one
     * instance; hideFragments and the refresh methods skip the null ones.
     */
    private FindHouseFragment findHouseFragment;
    private CommissionFragment commissionFragment;
    private MineFragment mineFragment;
    private VipFragment vipFragment;

    /**
     * Read by setTabSelection with no null check, so it must be set before any tab is selected,
     * whether by a click or a click method.
     */
    private FragmentManager fragmentManager;
    Intent intent = new Intent();
    /**
     * Replaced by a new transaction on every setTabSelection call and committed at the end of that
     * call.
     */
    FragmentTransaction transaction;
    Activity activity;
    private View signalView;

    /**
     * The layout is inflated into this view before init, because init looks up the child views by
     * id and hooks their listeners.
     */
    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = getContext();
        LayoutInflater.from(context).inflate(R.layout.item_bottom_action_bar,this);
        init();
    }

    public void setSignalView(Activity activity,View view){
        this.activity=activity;
        this.signalView = view;
    }

    /**
     * Does nothing until the VIP tab (index 2) has been opened at least once, since only then does
     * vipFragment exist.
     */
    public void refreshVipData(){
        if(vipFragment!=null){
            vipFragment.refreshData();
        }
    }

    /**
     * Does nothing until the find-house tab (index 1) has been opened at least once.
     */
    public void refreshFindHouseData(){
        if(findHouseFragment!=null){
            findHouseFragment.refreshData();
        }
    }

    /**
     * Selects tab 0 at once, so the first call creates and adds the home fragment. A later call
     * selects tab 0 again and shows the existing home fragment.
     */
    public void setFragmentManager(FragmentManager fragmentManager ) {
       this.fragmentManager = fragmentManager;
        setTabSelection(0);
    }

    /**
     * Both clickShoppintCar and clickVip select index 2, the VIP tab, the same tab that layout5
     * opens.
     */
    public void clickShoppintCar(){
        setTabSelection(2);
    }
    public void clickHomepager() {
        setTabSelection(0);
    }
    public void clickVip(){
        setTabSelection(2);
    }
    public void clickFindHouse(){
        setTabSelection(1);
    }
    public void clickCommission(){
        setTabSelection(3);
    }

    /**
     * Caches the five icons, five labels and five tab areas, and sends clicks on the areas to
     * onClick.
     */
    private void init(){
        fujin_textview=findViewById(R.id.fujin_textview);
        hunlian_textview=findViewById(R.id.hunlian_textview);
        shequ_textview=findViewById(R.id.shequ_textview);
        message_textview=findViewById(R.id.message_textview);
        tv5=findViewById(R.id.tv5);

        iv1=findViewById(R.id.iv1);
        iv4=findViewById(R.id.iv4);
        iv2=findViewById(R.id.iv2);
        iv3=findViewById(R.id.iv3);
        iv5=findViewById(R.id.iv5);

        yunxingyi_layout=findViewById(R.id.yunxingyi_layout);
        jiankangweihu_layout=findViewById(R.id.jiankangweihu_layout);
        gongxiangjiancha_layout=findViewById(R.id.gongxiangjiancha_layout);
        message_layout=findViewById(R.id.message_layout);
        layout5=findViewById(R.id.layout5);

        yunxingyi_layout.setOnClickListener(this);
        jiankangweihu_layout.setOnClickListener(this);
        gongxiangjiancha_layout.setOnClickListener(this);
        message_layout.setOnClickListener(this);
        layout5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The areas do not map to indexes in their declared order: gongxiangjiancha goes to 3,
        // message_layout to 4 and layout5 to 2. Any other id does nothing.
        switch (v.getId()){
            case R.id.yunxingyi_layout:
                //点击导航条
                setTabSelection(0);
                break;
            case R.id.jiankangweihu_layout:
                setTabSelection(1);
                break;
            case R.id.gongxiangjiancha_layout:
                setTabSelection(3);
                break;
            case R.id.message_layout:
                setTabSelection(4);
                break;
            case R.id.layout5:
                setTabSelection(2);
                break;
        }
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index
     *            每个tab页对应的下标。0表示首页，1表示找房，2表示会员，3表示委托，4表示我的。
     */
    private void setTabSelection(int index) {
        // 每次选中之前先清楚掉上次的选中状态
        clearSelection();
        // 开启一个Fragment事务
        transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // Each case highlights one icon and label in color_1695e7. It then adds that tab's
        // fragment to R.id.content on first use, or shows the instance just hidden. Example: with
        // home open, index 1 hides home and creates and adds FindHouseFragment. Index 0 after that
        // hides it and shows the same home instance. An index outside 0 to 4 leaves every tab grey
        // and every fragment hidden.
        switch (index) {
            case 0:

                iv1.setImageResource(R.mipmap.shouye_selected);
                fujin_textview.setTextColor(getResources().getColor(R.color.color_1695e7));
                //更新fragment
                if (homePageFragment == null) {
                    homePageFragment = new HomePageFragment();
                    transaction.add(R.id.content, homePageFragment);
                } else {
                    transaction.show(homePageFragment);
                }
                break;
            case 1:
                iv2.setImageResource(R.mipmap.zhaofang_selected);
                hunlian_textview.setTextColor(getResources().getColor(R.color.color_1695e7));
                if (findHouseFragment == null) {
                    findHouseFragment = new FindHouseFragment();
                    transaction.add(R.id.content, findHouseFragment);
                } else {
                    transaction.show(findHouseFragment);
                }
                break;
            case 2:
                iv5.setImageResource(R.mipmap.huiyuan_selected);
                tv5.setTextColor(getResources().getColor(R.color.color_1695e7));
                if (vipFragment == null) {
                    vipFragment = new VipFragment();
                    transaction.add(R.id.content, vipFragment);
                } else {
                    transaction.show(vipFragment);
                }
                break;
            case 3:
                iv3.setImageResource(R.mipmap.weituo_selected);
                shequ_textview.setTextColor(getResources().getColor(R.color.color_1695e7));
                if (commissionFragment == null) {
                    commissionFragment = new CommissionFragment();
                    transaction.add(R.id.content, commissionFragment);
                } else {
                    transaction.show(commissionFragment);
                }
                break;
            case 4:
                iv4.setImageResource(R.mipmap.wo_selected);
                message_textview.setTextColor(getResources().getColor(R.color.color_1695e7));
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets a switch go through even after the activity has saved its
        // state. The cost is that this change can be lost if the activity is later restored from
        // that saved state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {
        // Resets all five tabs to their default icon and the grey color_bababa, so only the tab
        // chosen afterwards stays highlighted.
        iv1.setImageResource(R.mipmap.shouye_default);
        fujin_textview.setTextColor(getResources().getColor(R.color.color_bababa));
        iv2.setImageResource(R.mipmap.zhaofang_default);
        hunlian_textview.setTextColor(getResources().getColor(R.color.color_bababa));
        iv3.setImageResource(R.mipmap.weituo_default);
        shequ_textview.setTextColor(getResources().getColor(R.color.color_bababa));
        iv4.setImageResource(R.mipmap.wo_default);
        message_textview.setTextColor(getResources().getColor(R.color.color_bababa));
        iv5.setImageResource(R.mipmap.huiyuan_default);
        tv5.setTextColor(getResources().getColor(R.color.color_bababa));
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that already exist are hidden. The chosen one is shown again later in the
        // same transaction, so the net result is that only it is visible.
        if (homePageFragment != null) {
            transaction.hide(homePageFragment);
        }
        if (findHouseFragment != null) {
            transaction.hide(findHouseFragment);
        }
        if (commissionFragment != null) {
            transaction.hide(commissionFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (vipFragment != null) {
            transaction.hide(vipFragment);
        }
    }

}
