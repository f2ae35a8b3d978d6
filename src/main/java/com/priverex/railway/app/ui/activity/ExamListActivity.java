/*
 * Lists the exam records for one ID card number. The number comes from the Intent and is sent to
 * StatisticsViewModel. One LiveData observer fills the adapter, stops the pull-to-refresh
 * animation and chooses between the list and the empty view. Pull-down refresh repeats the same
 * request, and load-more is turned off. The model must exist before the first loadData call, which
 * is why initData sets it up first.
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

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.ExamItemBean;
import com.priverex.railway.app.ui.adapter.ExamListAdapter;
import com.priverex.railway.app.ui.viewmodel.StatisticsViewModel;
import com.priverex.railway.app.util.EmptyUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ExamListActivity extends BaseActivity {

    /**
     * Key shared by open and initData for the ID card number.
     */
    private static final String EXTRA_ID_CARD = "extra_id_card";

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_empty)
    TextView mEmptyView;

    private ExamListAdapter mAdapter;
    private List<ExamItemBean> mList;
    private String mIdCard;
    private StatisticsViewModel mModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_list;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.title_exam_list);
        mIdCard = getIntent().getStringExtra(EXTRA_ID_CARD);
        // The model comes first because initView calls loadData, which dereferences mModel.
        initViewModel();
        initView();
        initListView();
    }

    private void initView() {
        // The empty view shows until a non-empty result arrives.
        setIsShowEmpty(true);
        loadData();
    }

    public void initListView() {
        mList = new ArrayList<>();
        mAdapter = new ExamListAdapter(this, mList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新
                loadData();
            }
        });

        setIsShowEmpty(true);
    }

    private void initViewModel() {
        mModel = ViewModelProviders.of(this).get(StatisticsViewModel.class);
        mModel.getExamLiveData().observe(this, new Observer<List<ExamItemBean>>() {
            @Override
            public void onChanged(@Nullable List<ExamItemBean> result) {
                // Every result stops the refresh animation, whether it is empty or not, so a
                // pull-down never leaves the spinner running after data comes back.
                mRefreshLayout.finishRefresh();
                if (result != null) {
                    // A non-null empty list still replaces the adapter data, clearing any earlier
                    // rows before the empty view shows.
                    mAdapter.setData(result);
                    if (result.size() == 0) {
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
        // With no ID card number no request is made, and the screen keeps its empty view.
        if (EmptyUtil.isEmpty(mIdCard)) {
            return;
        }
        mModel.getExamRecords(mIdCard);
    }

    private void setIsShowEmpty(boolean isShow) {
        mRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * Starts the list for the given ID card number.
     */
    public static void open(Context context, String idCard) {
        Intent intent = new Intent(context, ExamListActivity.class);
        intent.putExtra(EXTRA_ID_CARD, idCard);
        context.startActivity(intent);
    }
}
