/*
 * Shows AI check history across four tabs, each backed by an AiCheckHistoryFragment created with a
 * status argument from "0" to "3", plus a date label that opens a date picker. initData sets the
 * page title, seeds mDate with today's date while the label still shows mDefault, and then builds
 * the tabs and pager. Switching tabs or picking a date calls loadData on the fragment at
 * mCurrentPage. The label decides the filter: an empty string is sent while the label equals
 * mDefault, and mDate is sent once a date has been picked.
 */
package com.priverex.railway.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.common.TabLayoutPagerAdapter;
import com.priverex.railway.app.ui.dialog.DateSelectDialog;
import com.priverex.railway.app.ui.fragment.AiCheckHistoryFragment;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.DateUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.weight.SimpleViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AiCheckHistoryActivity extends BaseActivity {
  @BindView(R.id.tl_location)
  public TabLayout mTabLayout;
  @BindView(R.id.vp_location)
  public SimpleViewPager mViewPager;
  @BindView(R.id.tv_date)
  public TextView mDateText;
  /**
   * The title at index i pairs with the fragment created from the string of i in
   * addTabToTabLayout, so both lists must keep the same order.
   */
  private String[] mTitles = {"全部","正常","异常","已处理"};
  private List<Fragment> mFragments;
  private TabLayoutPagerAdapter mAdapter;
  private DateSelectDialog mDialog;
  private String mDate;
  /**
   * onPageSelected compares the label against this text to tell whether a date has been chosen
   * yet.
   */
  private String mDefault = "选择日期";
  /**
   * Index of the selected page, updated in onPageSelected; the date callback reloads only the
   * fragment at this index.
   */
  private int mCurrentPage;

  @Override
  public int getLayoutId() {
    return R.layout.activity_ai_check_history;
  }

  @Override
  public void initData() {
    setPageTitle(R.string.aiCheck_history_title);
    mDate = DateUtil.getNowDate();
    mDateText.setText(mDefault);
    addTabToTabLayout();
  }

  /**
   * The dialog is built on the first call only and then reused, so beforeDate is read only when it
   * is first created.
   */
  private void showDateDialog(String beforeDate) {
    if (EmptyUtil.isEmpty(mDialog)) {
      mDialog = new DateSelectDialog(this, new DateSelectDialog.OnDateSelectChangeListener() {
        @Override
        public void onDataChange(String date) {
          // After a pick the label no longer equals mDefault, so later tab switches also filter by
          // this date.
          mDate = date;
          mDateText.setText(mDate);
          ((AiCheckHistoryFragment) mFragments.get(mCurrentPage)).loadData(mDate);
        }
      }, beforeDate);
    }
    mDialog.show();
  }

  @OnClick({R.id.tv_date})
  public void onBindClick(View view) {
    switch (view.getId()) {
      case R.id.tv_date:
        showDateDialog(mDate);
        break;
      default:
        break;
    }
  }

  private void addTabToTabLayout() {
    for (int i = 0; i < mTitles.length; i++) {
      mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[i]));
    }

    // Fragments are added in tab-title order, so pager position p shows title p and the cast in
    // the listeners holds for every position.
    mFragments = new ArrayList<>();
    mFragments.add(AiCheckHistoryFragment.newInstance("0"));
    mFragments.add(AiCheckHistoryFragment.newInstance("1"));
    mFragments.add(AiCheckHistoryFragment.newInstance("2"));
    mFragments.add(AiCheckHistoryFragment.newInstance("3"));
    mAdapter = new TabLayoutPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles));
    mViewPager.setAdapter(mAdapter);
    // setupWithViewPager rebuilds the tabs from the adapter's page titles, which come from the
    // same mTitles array.
    mTabLayout.setupWithViewPager(mViewPager);
    mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        mCurrentPage = position;
        // Example: switching to tab 2 before any pick calls loadData(""); after picking a date,
        // the same switch passes that date.
        if (mDefault.equals(AppUtil.getText(mDateText))) {
          ((AiCheckHistoryFragment) mFragments.get(position)).loadData("");
        } else {
          ((AiCheckHistoryFragment) mFragments.get(position)).loadData(mDate);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  public static void open(Context context) {
    Intent intent = new Intent(context, AiCheckHistoryActivity.class);
    context.startActivity(intent);
  }
}
