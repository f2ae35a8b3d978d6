/*
 * Shows the DailyInputInfoBean entries for one name and date. open passes both values as extras.
 * initData sets the name as the page title, registers the observer, builds the adapter over an
 * empty list and then asks the view model for getDailyInfoToDetail. The observer fills the shared
 * list when data arrives.
 */
package com.priverex.railway.app.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.DailyInputInfoBean;
import com.priverex.railway.app.ui.adapter.DailyBridgeDetailAdapter;
import com.priverex.railway.app.ui.viewmodel.DailyViewModel;
import com.priverex.railway.app.util.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class DailyBridgeDetailActivity extends BaseActivity {

    public static final String EXTRA_NAME = "extra_name";
    public static final String EXTRA_DATE = "extra_date";

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private List<DailyInputInfoBean> mList;
    private DailyBridgeDetailAdapter mAdapter;
    private DailyViewModel mViewModel;
    private String mName;
    private String mDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_detail_bridge;
    }

    @Override
    public void initData() {
        mName = getIntent().getStringExtra(EXTRA_NAME);
        mDate = getIntent().getStringExtra(EXTRA_DATE);
        setPageTitle(mName);
        initViewModel();
        initListView();
        loadData();
    }

    private void loadData() {
        // Results arrive through the live data observed in initViewModel, not as a return value.
        mViewModel.getDailyInfoToDetail(mName, mDate);
    }

    private void initViewModel(){
        mViewModel = ViewModelProviders.of(this).get(DailyViewModel.class);

        mViewModel.getDailyInfoDetailLiveData().observe(this, new Observer<List<DailyInputInfoBean>>() {
            @Override
            public void onChanged(@Nullable List<DailyInputInfoBean> dailyInputInfoBeans) {
                if(!EmptyUtil.isEmpty(dailyInputInfoBeans)) {
                    // The list is refilled in place because the adapter keeps a reference to this
                    // same list; a null or empty result leaves the current rows showing.
                    mList.clear();
                    mList.addAll(dailyInputInfoBeans);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void initListView() {
        // mList is still null on first setup, so a new empty list is created here and shared with
        // the adapter.
        if(EmptyUtil.isEmpty(mList)) {
            mList = new ArrayList<>();
        }

        mAdapter = new DailyBridgeDetailAdapter(this, mList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Started without asking for a result; unlike the create screens, this one returns nothing to
     * its caller.
     */
    public static void open(Context context, String content, String date){
        Intent intent = new Intent(context, DailyBridgeDetailActivity.class);
        intent.putExtra(EXTRA_NAME, content);
        intent.putExtra(EXTRA_DATE, date);
        context.startActivity(intent);
    }
}
