/*
 * Lists today's AI check records for the logged-in user page by page, with buttons to scan a QR
 * code or open the history screen. loadData asks AiCheckViewModel for page mPage. The LiveData
 * observer set up in initViewModel merges each result into mList and switches between the list and
 * the empty view. initViewModel runs before initView because initView already calls loadData,
 * which needs mViewModel.
 */
package com.priverex.railway.app.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.QrManager;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.AiCheckTodayBean;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.ui.adapter.AiCheckListAdapter;
import com.priverex.railway.app.ui.viewmodel.AiCheckViewModel;
import com.priverex.railway.app.util.DateUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AiCheckListActivity extends BaseActivity {
  /**
   * One-based page number sent to the view model; when it is 1, the observer replaces the list
   * instead of appending to it.
   */
  private int mPage = 1;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.rv_list)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_now_date)
  TextView mDateTv;
  @BindView(R.id.tv_empty)
  TextView mEmptyView;
  @BindView(R.id.area_list)
  View mAreaList;

  private AiCheckViewModel mViewModel;
  private String mUserId;

  private AiCheckListAdapter mAdapter;
  private List<AiCheckTodayBean.ListBean> mList;

  @Override
  public int getLayoutId() {
    return R.layout.activity_ai_check;
  }

  @Override
  public void initData() {
    setPageTitle(R.string.ai_check_title);
    initViewModel();
    initView();
    initListView();
  }

  private void initView() {
    setIsShowEmpty(true);
    mDateTv.setText(DateUtil.getNowDate());
    loadData();
  }

  /**
   * Each time the activity comes back from being stopped, it refetches from page 1 and turns load
   * more back on.
   */
  @Override
  protected void onRestart() {
    super.onRestart();
    mRefreshLayout.setEnableLoadMore(true);
    mPage = 1;
    loadData();
  }

  public void initListView() {
    mList = new ArrayList<>();
    mAdapter = new AiCheckListAdapter(this, mList);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mRecyclerView.setAdapter(mAdapter);

    mRefreshLayout.setEnableLoadMore(true);
    // Pull to refresh is off, so only load more and onRestart drive paging; onRefresh still resets
    // to page 1 if it is triggered.
    mRefreshLayout.setEnableRefresh(false);
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so the observer sees a page above 1 and appends the
        // results.
        mPage ++;
        loadData();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.setEnableLoadMore(true);
        mPage = 1;
        loadData();
      }
    });
    setIsShowEmpty(true);
  }

  @OnClick({R.id.btn_scan, R.id.btn_history})
  public void onBindClick(View view) {
    switch (view.getId()) {
      case R.id.btn_scan:
        QrManager.getInstance().startScan(this, new QrManager.OnScanResultCallback() {
          @Override
          public void onScanSuccess(String result) {
            // The scanned text is passed unchanged to AiCheckDetailActivity.openQr.
            AiCheckDetailActivity.openQr(AiCheckListActivity.this, result);
          }
        });
        break;
      case R.id.btn_history:
        AiCheckRecordActivity.open(this);
        break;
      default:
        break;
    }
  }

  private void initViewModel() {
    mViewModel = ViewModelProviders.of(this).get(AiCheckViewModel.class);
    mViewModel.getAiCheckTodayListLiveData().observe(this, new Observer<AiCheckTodayBean>() {
      @Override
      public void onChanged(@Nullable AiCheckTodayBean result) {
        // Both indicators stop on every result, including null, so a failed load does not leave
        // them spinning.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (result != null) {
          // Once a result is marked as the last page, load more stays off until onRestart or
          // onRefresh enables it again.
          if (result.isIsLastPage()) {
            mRefreshLayout.setEnableLoadMore(false);
          }
          if (mPage == 1) {
            mList.clear();
          }
          mList.addAll(result.getList());
          mAdapter.notifyDataSetChanged();
          // Example: page 1 with 0 items shows the empty view; page 3 with 0 items keeps the list
          // visible, because earlier pages stay in mList.
          if (result.getList().size() == 0 && mPage == 1) {
            setIsShowEmpty(true);
          } else {
            setIsShowEmpty(false);
          }
        } else {
          setIsShowEmpty(true);
        }
      }
    });
  }

  public void loadData() {
    // The user id is read again on every call; when it is empty, no request is made and the screen
    // stays as it is.
    mUserId = LoginManager.getInstance().getUserInfo().getUSERID();
    if (!EmptyUtil.isEmpty(mUserId)) {
      mViewModel.getAiCheckListToday(mUserId,String.valueOf(mPage));
    }
  }

  /**
   * Only one of the list area and the empty text is visible at a time.
   */
  private void setIsShowEmpty(boolean isShow) {
    mAreaList.setVisibility(isShow ? View.GONE : View.VISIBLE);
    mEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  public static void open(Context context) {
    Intent intent = new Intent(context, AiCheckListActivity.class);
    context.startActivity(intent);
  }
}
