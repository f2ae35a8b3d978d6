/*
 * Shows a filterable list of daily construction-report entries. initData wires a DailyViewModel
 * observer, builds the RecyclerView and two filters (a section picker and a date dialog), then
 * requests data. Each section change, date pick or pull-to-refresh calls loadData, which passes
 * both current filter strings to the view model. The observer then refills the shared mList and
 * switches between the list and the empty text. Both filter strings start empty, so the first
 * request is sent with empty section and date.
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
import com.priverex.railway.app.bean.DailyNewsBean;
import com.priverex.railway.app.data.CommonData;
import com.priverex.railway.app.ui.adapter.DailyInfoAdapter;
import com.priverex.railway.app.ui.dialog.DateSelectDialog;
import com.priverex.railway.app.ui.viewmodel.DailyViewModel;
import com.priverex.railway.app.weight.FilterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：施工日报信息
 */
public class DailyInfoActivity extends BaseActivity {

    @BindView(R.id.tv_option1)
    FilterTextView mOption1Text;
    @BindView(R.id.tv_option)
    TextView mOption2Text;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mEmptyView;

    private DailyViewModel mViewModel;
    private List<DailyNewsBean> mList;
    /**
     * Section text from the FilterTextView; it stays empty until the user picks an entry.
     */
    private String mOption1Str = "";
    /**
     * Date returned by DateSelectDialog; it stays empty until a date is picked, while the label
     * shows 全部.
     */
    private String mOption2Str = "";
    private DailyInfoAdapter mAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_info;
    }

    @Override
    public void initData() {
        // Order matters: mViewModel must exist before loadData calls it, and mList and mAdapter
        // must exist before the observer writes into them.
        setPageTitle(R.string.title_daily_info);
        initViewModel();
        initView();
        initListView();
        loadData();
    }

    private void initView() {
        setIsShowEmpty(true);
    }

    public void initListView() {
        // Updates clear and refill this same list instance and then notify the adapter, which was
        // built with it.
        mList = new ArrayList<>();
        mAdapter = new DailyInfoAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        // Only pull-to-refresh is active; it reruns loadData with whatever filters are currently
        // set.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        setIsShowEmpty(true);

        // The string and the label are reset together so the shown 全部 matches an empty date
        // filter.
        mOption2Str = "";
        mOption2Text.setText("全部");
        mOption2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current date is handed to the dialog as its starting value.
                showDateDialog(mOption2Str);
            }
        });
        mOption1Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int index, String text) {
                // The index is ignored; only the displayed text is sent as the section filter.
                mOption1Str = text;
                loadData();
            }
        });
        mOption1Text.setBaseText(R.string.section_all);
        // The section choices come from the shared CommonData instance.
        mOption1Text.setData(CommonData.getInstance().getSection());
    }

    private void showDateDialog(String beforeDate) {
        DateSelectDialog dialog = new DateSelectDialog(this, new DateSelectDialog.OnDateSelectChangeListener() {
            @Override
            public void onDataChange(String date) {
                // The date is stored before loadData so the new request uses it.
                mOption2Str = date;
                mOption2Text.setText(date);
                loadData();
            }
        }, beforeDate);
        dialog.show();
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(DailyViewModel.class);
        mViewModel.getDailyNewsLiveData().observe(this, new Observer<List<DailyNewsBean>>() {
            @Override
            public void onChanged(@Nullable List<DailyNewsBean> dailyNewsBeans) {
                // The refresh indicator is stopped on every emission, including a null list.
                mRefreshLayout.finishRefresh();
                if (dailyNewsBeans != null) {
                    mList.clear();
                    mList.addAll(dailyNewsBeans);
                    mAdapter.notifyDataSetChanged();
                    // An empty list and a null list both end with the empty text shown instead of
                    // the list.
                    if (dailyNewsBeans.size() == 0) {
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
        mViewModel.getDailyNews(mOption1Str, mOption2Str);
    }

    /**
     * Exactly one of the list and the empty text is visible at any time.
     */
    private void setIsShowEmpty(boolean isShow) {
        mRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, DailyInfoActivity.class);
        context.startActivity(intent);
    }
}
