/*
 * Shows the URLs from the "image_urls" extra one per page, each page an ImageDetailFragment, with
 * a counter kept in step with the selected page. processLogic installs the adapter and jumps to
 * the start page; the listener added in setListener updates the counter on later swipes.
 */
package com.cs.fangchuanchuan.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.fragment.ImageDetailFragment;
import com.cs.fangchuanchuan.util.StatusBarUtil;

import java.util.ArrayList;

/**
 * Full-screen gallery of "image_urls", opened at "image_index", with an "n/total" counter.
 */
public class ImagePagerActivity extends BaseMvpActivity<BasePresenter> {
    ViewPager image_pager;
    TextView image_indicator;
    ArrayList<String> urls;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        // Read before the layout so urls is ready when processLogic builds the adapter from it.
        urls = getIntent().getStringArrayListExtra("image_urls");
        setContentView(R.layout.activity_image_pager);
        image_pager = findViewById(R.id.image_pager);
        image_indicator = findViewById(R.id.image_indicator);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The state adapter keeps fragments only for pages near the current one and saves the
        // state of the rest, so long galleries do not hold every page.
        image_pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ImageDetailFragment.newInstance(urls.get(position));
            }

            @Override
            public int getCount() {
                return urls.size();
            }
        });
        // CommodityPhotoAdapter passes -1 for a video page.
        int index = Math.max(0, getIntent().getIntExtra("image_index", 0));
        // The page listener is not attached until setListener, so the counter for the first page
        // has to be set by hand; -1 has already become 0 above.
        image_pager.setCurrentItem(index);
        showIndex(index);
    }

    @Override
    protected void setListener() {
        image_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        // 1-based for display: position 2 of 5 shows "3/5".
        image_indicator.setText((position + 1) + "/" + urls.size());
    }
}
