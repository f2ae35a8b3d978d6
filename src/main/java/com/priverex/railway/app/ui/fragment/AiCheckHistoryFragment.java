/*
 * Lists the current user's AI inspection records for one tab type, page by page, with pull to
 * refresh, load more and an optional date filter. initData reads the type from the arguments,
 * registers the LiveData observer, sets up the list and asks for page 1. The observer then ends
 * the refresh or load, replaces or extends mList and toggles the empty view. mPage links request
 * and response: page 1 means replace and any higher page means append. The date is not sent with
 * the request; each received page is filtered locally by comparing each record's formatted
 * creation time with mDate.
 */
package com.priverex.railway.app.ui.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.priverex.railway.app.Constants;
import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseFragment;
import com.priverex.railway.app.bean.AiCheckHistoryBean;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.ui.adapter.AiCheckHistoryAdapter;
import com.priverex.railway.app.ui.viewmodel.AiCheckViewModel;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * AI巡检记录：按状态分页，可按日期筛选
 */
public class AiCheckHistoryFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mEmptyView;

    private static final String EXTRA_TYPE = "extra_type";

    private String mType;   // 0全部 1正常 2异常 3已处理
    private String mDate = "";
    /**
     * Counted from 1: loadData and initData reset it to 1, and onLoadMore raises it before each
     * request.
     */
    private int mPage = 1;
    /**
     * Shared with the adapter, which reads it in place, so each change made by the observer is
     * followed by notifyDataSetChanged.
     */
    private List<AiCheckHistoryBean.ListBean> mList = new ArrayList<>();
    private AiCheckHistoryAdapter mAdapter;
    private AiCheckViewModel mViewModel;

    /**
     * The arguments are the only way the type gets in, and initData reads them with
     * getArguments(), which is null for an instance not made here.
     */
    public static AiCheckHistoryFragment newInstance(String type) {
        AiCheckHistoryFragment fragment = new AiCheckHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_ai_check_history;
    }

    @Override
    public void initData() {
        mType = getArguments().getString(EXTRA_TYPE);
        initViewModel();
        initListView();
        mPage = 1;
        loadRecord();
    }

    /**
     * 按日期加载，date 为空时不限日期
     */
    public void loadData(String date) {
        // Before the views are bound only the date and page are stored, and initData later
        // requests page 1 with that date; load more is switched back on because an earlier last
        // page may have turned it off.
        mDate = date;
        mPage = 1;
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMore(true);
            loadRecord();
        }
    }

    private void initListView() {
        mAdapter = new AiCheckHistoryAdapter(getActivity(), mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page goes up before the request, so the observer appends instead of
                // replacing.
                mPage++;
                loadRecord();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again at page 1 with the current date filter.
                loadData(mDate);
            }
        });
        // mList is still empty here, so the empty view shows until the first result.
        setIsShowEmpty(mList.isEmpty());
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(AiCheckViewModel.class);
        mViewModel.getAiCheckHistoryListLiveData().observe(this, new Observer<AiCheckHistoryBean>() {
            @Override
            public void onChanged(@Nullable AiCheckHistoryBean pagingBean) {
                // Returns early while the refresh layout is unbound, so a result that arrives
                // without views changes nothing, not even mList.
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // After pages 1 and 2, a refresh sets mPage back to 1, so the next result clears
                // the list before adding.
                if (mPage == 1) {
                    mList.clear();
                }
                if (pagingBean != null) {
                    // Load more stays off after the last page until loadData turns it on again.
                    if (pagingBean.isIsLastPage()) {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    // A page whose entries all fall on other dates adds nothing, so the list can
                    // grow by fewer rows than the page held.
                    mList.addAll(filterByDate(pagingBean.getList()));
                }
                // A null result still redraws, and shows the empty view if page 1 was just
                // cleared.
                mAdapter.notifyDataSetChanged();
                setIsShowEmpty(mList.isEmpty());
            }
        });
    }

    private void loadRecord() {
        // 已处理按巡检状态查询，正常/异常按巡检结果查询
        String isDimension = "3".equals(mType) ? Constants.AiCheckStatus.STATUS_HANDLED : "";
        // Type 3 sends STATUS_HANDLED as the first filter, types 1 and 2 go as the result filter,
        // and type 0 sends both empty, so no status or result filter is applied.
        String inspectionRes = "1".equals(mType) || "2".equals(mType) ? mType : "";
        // The third filter is always empty and the page goes as a string; a null from
        // getUserInfo() would throw here.
        mViewModel.getAiCheckListHistory(LoginManager.getInstance().getUserInfo().getUSERID(),
                isDimension, "", inspectionRes, String.valueOf(mPage));
    }

    private List<AiCheckHistoryBean.ListBean> filterByDate(List<AiCheckHistoryBean.ListBean> list) {
        List<AiCheckHistoryBean.ListBean> result = new ArrayList<>();
        // When EmptyUtil.isEmpty judges the page empty, an empty list is returned.
        if (!EmptyUtil.isEmpty(list)) {
            for (AiCheckHistoryBean.ListBean bean : list) {
                // The match is exact string equality, so mDate must use the format
                // AppUtil.switchTime produces; an empty mDate keeps every entry.
                if (EmptyUtil.isEmpty(mDate) || mDate.equals(AppUtil.switchTime(bean.getCreateTime()))) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    private void setIsShowEmpty(boolean isShow) {
        mRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
