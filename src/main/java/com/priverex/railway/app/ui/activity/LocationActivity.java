/*
 * Shows two swipeable pages, a PersonFragment and a CarFragment, under a tab bar labelled from
 * mTitles. initData sets the page title, then builds the tabs, the adapter and the pager link in
 * one pass.
 */
package com.priverex.railway.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.common.TabLayoutPagerAdapter;
import com.priverex.railway.app.ui.fragment.CarFragment;
import com.priverex.railway.app.ui.fragment.PersonFragment;
import com.priverex.railway.app.weight.SimpleViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationActivity extends BaseActivity {

    @BindView(R.id.tl_location)
    public TabLayout mTabLayout;
    @BindView(R.id.vp_location)
    public SimpleViewPager mViewPager;
    /**
     * The order must match the fragment list: the first title labels PersonFragment and the second
     * labels CarFragment.
     */
    private String[] mTitles = {"人员定位", "车辆定位"};
    private TabLayoutPagerAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.title_location);
        addTabToTabLayout();
    }

    private void addTabToTabLayout() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[i]));
        }
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new PersonFragment());
        mFragments.add(new CarFragment());
        // The adapter receives the same titles as a list, so page titles follow the same order as
        // the fragments.
        mAdapter = new TabLayoutPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles));
        mViewPager.setAdapter(mAdapter);
        // Linking the tab bar to the pager after the adapter is set makes swipes move the selected
        // tab and tab taps change the page.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, LocationActivity.class);
        context.startActivity(intent);
    }
}
