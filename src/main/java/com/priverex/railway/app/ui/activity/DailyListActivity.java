/*
 * Lists the daily reports for the logged-in user's section and lets the user open, delete or
 * create one. initData reads the section from LoginManager, registers two DailyViewModel
 * observers, sets up the list and loads it; with no section the request is skipped. Tapping a row
 * opens DailyDetailActivity. A swipe delete sends the row's BD and converted TBSJ to the view
 * model and remembers the bean in mCurrentBean, which the delete observer later removes from
 * mList. Creating goes through DailyCreateActivity for a result, and an OK result reloads the
 * list.
 */
package com.priverex.railway.app.ui.activity;

import android.app.Activity;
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

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.DailyListItemBean;
import com.priverex.railway.app.bean.SimpleResult;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.ui.adapter.DailyListAdapter;
import com.priverex.railway.app.ui.listener.ItemViewOnClickListener;
import com.priverex.railway.app.ui.listener.OnSwipeItemClickListener;
import com.priverex.railway.app.ui.viewmodel.DailyViewModel;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述：施工日报列表
 */
public class DailyListActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mEmptyView;

    private DailyViewModel mViewModel;
    /**
     * The logged-in user's section, read once in initData and used for every list request.
     */
    private String mSection;
    private List<DailyListItemBean> mList;
    private DailyListAdapter mAdapter;
    /**
     * The bean awaiting deletion. Each new swipe delete overwrites it, and the delete observer
     * removes this object from mList when a result arrives.
     */
    private DailyListItemBean mCurrentBean;
    private int mDelIndex;

    /**
     * Request code that identifies the create screen's result in onActivityResult.
     */
    public static final int REQUEST_INTENT_CREATE = 19;

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_list;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.title_daily_list);
        mSection = LoginManager.getInstance().getSection();
        initViewModel();
        initListView();
        loadData();
    }

    public void initListView() {
        mList = new ArrayList<>();
        mAdapter = new DailyListAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemViewOnClickListener(new ItemViewOnClickListener() {
            @Override
            public void onClickItem(int index) {
                // The index refers to mList, which holds the same sorted order the adapter
                // displays.
                DailyDetailActivity.open(DailyListActivity.this, mList.get(index));
            }
        });
        mAdapter.setOnSwipeItemClickListener(new OnSwipeItemClickListener() {
            @Override
            public void onDelete(int index, Object obj) {
                mDelIndex = index;
                if (obj instanceof DailyListItemBean) {
                    DailyListItemBean bean = (DailyListItemBean) obj;
                    mCurrentBean = bean;
                    // TBSJ goes through AppUtil.switchTime before being sent together with BD in
                    // the delete request.
                    String date = AppUtil.switchTime(bean.getTBSJ());
                    mViewModel.getDelDaily(bean.getBD(), date);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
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
        // The empty text is shown until the first list arrives.
        setIsShowEmpty(true);
    }


    @OnClick({R.id.btn_add})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                DailyCreateActivity.open(this, REQUEST_INTENT_CREATE);
                break;
        }
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(DailyViewModel.class);
        mViewModel.getDailyListLiveData().observe(this, new Observer<List<DailyListItemBean>>() {
            @Override
            public void onChanged(@Nullable List<DailyListItemBean> dailyListItemBeans) {
                mRefreshLayout.finishRefresh();
                if (dailyListItemBeans != null) {
                    // The list is sorted by the bean's natural ordering before copying, so row
                    // positions follow that order.
                    Collections.sort(dailyListItemBeans);
                    mList.clear();
                    mList.addAll(dailyListItemBeans);
                    mAdapter.notifyDataSetChanged();
                    if (dailyListItemBeans.size() == 0) {
                        setIsShowEmpty(true);
                    } else {
                        setIsShowEmpty(false);
                    }
                } else {
                    setIsShowEmpty(true);
                }
            }
        });
        mViewModel.getDelDailyLiveData().observe(this, new Observer<SimpleResult>() {
            @Override
            public void onChanged(@Nullable SimpleResult simpleResult) {
                // Any non-empty result counts as success, and the row is removed locally without
                // reloading.
                if (!EmptyUtil.isEmpty(simpleResult)) {
                    mList.remove(mCurrentBean);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    public void loadData() {
        // Without a section no request is made, but the refresh is still finished so the pull
        // indicator stops.
        if (!EmptyUtil.isEmpty(mSection)) {
            mViewModel.getDailyList(mSection);
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from the create screen reloads the list; a cancel leaves it unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_INTENT_CREATE) {
            loadData();
        }
    }

    private void setIsShowEmpty(boolean isShow) {
        mRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * This takes any Context because no result is expected from this screen.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, DailyListActivity.class);
        context.startActivity(intent);

    }
}
