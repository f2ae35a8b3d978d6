/*
 * Shows personnel statistics in two tabs: a StatisticsFragment for a chosen section and work area,
 * and a PersonListFragment. Callers start it through open, which passes section and area as intent
 * extras. initData reads them back, substitutes the first known section when the given one is not
 * available, and wires the fragments into the view pager and tab layout.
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
import com.priverex.railway.app.data.CommonData;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.ui.fragment.PersonListFragment;
import com.priverex.railway.app.ui.fragment.StatisticsFragment;
import com.priverex.railway.app.weight.SimpleViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 人员统计：统计图表 + 人员列表
 */
public class StatisticsActivity extends BaseActivity {

    private static final String EXTRA_SECTION = "extra_section";
    /**
     * The key string differs from the field name; open and initData both go through this constant,
     * so they stay in step.
     */
    private static final String EXTRA_AREA = "extra_type";

    @BindView(R.id.tl_statistics)
    TabLayout mTabLayout;
    @BindView(R.id.vp_statistics)
    SimpleViewPager mViewPager;
    /**
     * Tab titles, in the same order as the fragments list built in initData.
     */
    private String[] mTitles = {"人员统计", "人员列表"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.home_grid2);
        // 给定标段不在可选标段中时（如管理员的指挥部），取第一个标段
        String section = getIntent().getStringExtra(EXTRA_SECTION);
        // A section not found in the list falls back to the first entry, so getSection() must not
        // be empty here or get(0) throws.
        if (!CommonData.getInstance().getSection().contains(section)) {
            section = CommonData.getInstance().getSection().get(0);
        }
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(StatisticsFragment.newInstance(section, getIntent().getStringExtra(EXTRA_AREA)));
        fragments.add(new PersonListFragment());
        mViewPager.setAdapter(new TabLayoutPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(mTitles)));
        // Builds the tabs from the pager's adapter, so it runs after setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public static void open(Context context) {
        // Defaults to the logged-in user's section with an empty area.
        open(context, LoginManager.getInstance().getSection(), "");
    }

    /**
     * @param section 标段
     * @param area    工区
     */
    public static void open(Context context, String section, String area) {
        Intent intent = new Intent(context, StatisticsActivity.class);
        intent.putExtra(EXTRA_SECTION, section);
        intent.putExtra(EXTRA_AREA, area);
        context.startActivity(intent);
    }
}
