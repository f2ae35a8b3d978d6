/*
 * Shows a paged, filterable list of AI inspection history records. Start-up builds the status
 * choices, wires both filter views and the pull-to-refresh layout, subscribes to two LiveData
 * streams of the view model, and then requests today's task list. It requests history at once only
 * when the Intent carries no task name. Each later request goes through loadRecord, which turns
 * the selected status label into query fields and asks for page mPage. The history observer then
 * replaces or extends mList and toggles the empty view. The task-name extra sets one of two modes,
 * which changes the status choices and whether unchecked records are kept.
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

import com.priverex.railway.app.Constants;
import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.AiCheckHistoryBean;
import com.priverex.railway.app.bean.AiCheckTodayBean;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.ui.adapter.AiCheckHistoryAdapter;
import com.priverex.railway.app.ui.viewmodel.AiCheckViewModel;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.LogUtil;
import com.priverex.railway.app.weight.FilterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * AI巡检历史记录页面
 *
 */
public class AiCheckRecordActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    FilterTextView mFilterStatus;
    @BindView(R.id.tv_task)
    FilterTextView mFilterTask;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mEmptyView;

    private AiCheckHistoryAdapter mAdapter;
    private List<AiCheckHistoryBean.ListBean> mList;
    /**
     * The full label set, with "未巡检", is offered only in task mode; mStatusArr1 drops that label
     * for the general history. Each label must match a branch in setStatusByResult to have any
     * effect.
     */
    private String[] mStatusArr = new String[]{"未巡检", "漏检", "正常", "异常"};
    private String[] mStatusArr1 = new String[]{"漏检", "正常", "异常"};
    private List<String> mStatusList = new ArrayList<>();
    /**
     * One-based page number: every new query resets it to 1 and load-more increments it, and the
     * history observer clears mList only while it equals 1.
     */
    private int mPage = 1;
    private String mUserId = "";
    /**
     * mStatus and mResultStatus are derived from this label by setStatusByResult right before each
     * request, so only the label needs updating when the filter changes.
     */
    private String mStatusName = "";  // 选中的状态文字
    private String mStatus = "";
    /**
     * Holds the chosen task's id, or the raw filter text (empty for no choice) when the filter
     * reports index -1.
     */
    private String mTask = "";  // 任务id
    private String mResultStatus = "";
    private String mExtraName;
    /**
     * A non-empty value under this key switches the page into task mode in initView.
     */
    public static final String EXTRA_TASK_NAME = "extra_task_name";
    /**
     * onActivityResult reloads from page 1 only for this request code with RESULT_OK; other
     * results are ignored.
     */
    public static final int CODE_REQUEST_DETAIL = 18;
    private AiCheckViewModel mViewModel;
    /**
     * Filled by the today-list observer in the same order as the names handed to mFilterTask, so a
     * filter index is also a position in this list.
     */
    private List<AiCheckTodayBean.ListBean> mTaskList = new ArrayList<>();
    private boolean isTaskIntent;  // 是否是任务中的历史


    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_check_record;
    }

    /**
     * loadData runs last because it sends the user id read in initView and uses the view model and
     * list created by the earlier calls.
     */
    @Override
    public void initData() {
        setPageTitle(R.string.aiCheck_history_title);
        initViewModel();
        initView();
        initListView();
        loadData();
    }

    public void initView() {
        mExtraName = getIntent().getStringExtra(EXTRA_TASK_NAME);
        // An empty or absent task name means the general history: unchecked records are filtered
        // out and their status label is not offered.
        if (EmptyUtil.isEmpty(mExtraName)) {
            isTaskIntent = false;
            mStatusList = Arrays.asList(mStatusArr1);
        } else {
            isTaskIntent = true;
            mStatusList = Arrays.asList(mStatusArr);
        }
        // The current user's id is sent with both the task-list and history requests.
        mUserId = LoginManager.getInstance().getUserInfo().getUSERID();
        mFilterStatus.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int index, String fieldName) {
                LogUtil.e("index1:", index + "---" + fieldName);
                // A null label becomes "", which setStatusByResult treats as all statuses.
                mStatusName = fieldName == null ? "" : fieldName;
                // Load-more is switched back on because a previous last page may have disabled it,
                // and a new filter always starts again at page 1.
                mRefreshLayout.setEnableLoadMore(true);
                mPage = 1;
                loadRecord();
            }
        });
        mFilterStatus.setBaseText(getString(R.string.filter_all_status));
        mFilterStatus.setData(mStatusList);

        mFilterTask.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int index, String fieldName) {
                LogUtil.e("index2:", index + "---" + fieldName);
                String result = fieldName == null ? "" : fieldName;
                // A real selection is turned into a task id by position. For example, picking the
                // second name gives index 1 and mTaskList.get(1).getId().
                if (index != -1) {
                    result = mTaskList.get(index).getId();
                }
                mTask = result;
                mRefreshLayout.setEnableLoadMore(true);
                mPage = 1;
                loadRecord();
            }
        });
        mFilterTask.setBaseText(getString(R.string.filter_all_task));
    }

    public void initListView() {
        mList = new ArrayList<>();
        mAdapter = new AiCheckHistoryAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        //是否启用上拉加载功能
        mRefreshLayout.setEnableLoadMore(true);
        //是否启用下拉刷新功能
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPage stays above 1 here, so the observer appends the new page instead of
                // replacing the list.
                mPage++;
                loadRecord();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout.setEnableLoadMore(true);
                mPage = 1;
                loadRecord();
            }
        });
        // The empty view stays up until a response leaves mList non-empty.
        setIsShowEmpty(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CODE_REQUEST_DETAIL) {
            mRefreshLayout.setEnableLoadMore(true);
            mPage = 1;
            loadRecord();
        }
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(AiCheckViewModel.class);
        mViewModel.getAiCheckTodayListLiveData().observe(this, new Observer<AiCheckTodayBean>() {
            @Override
            public void onChanged(@Nullable AiCheckTodayBean aiCheckTaskBean) {
                // An empty result leaves the previous task list and the filter choices as they
                // were.
                if (!EmptyUtil.isEmpty(aiCheckTaskBean)) {
                    mTaskList.clear();
                    mTaskList.addAll(aiCheckTaskBean.getList());
                    mFilterTask.setData(getTaskList(), false);
                    // In task mode the task filter shows the name passed in the Intent.
                    if (!EmptyUtil.isEmpty(mExtraName)) {
                        mFilterTask.setText(mExtraName);
                    }
                    mFilterTask.setIsOpenListener(true);
                }
            }
        });
        mViewModel.getAiCheckHistoryListLiveData().observe(this, new Observer<AiCheckHistoryBean>() {
            @Override
            public void onChanged(@Nullable AiCheckHistoryBean pagingBean) {
                // Both indicators are stopped whatever started the request, since a single
                // observer serves refresh and load-more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (pagingBean != null) {
                    // Load-more stays off after the last page until a filter change, refresh or
                    // detail result turns it back on.
                    if (pagingBean.isIsLastPage()) {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    // Page 1 replaces the list and later pages append. For example, page 3 adds
                    // its filtered records after those of pages 1 and 2.
                    if (mPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(filterResponseList(pagingBean.getList()));
                    mAdapter.notifyDataSetChanged();
                    if (mList.isEmpty()) {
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

    /**
     * Keeps every record in task mode. Otherwise it drops records whose isdimension equals
     * STATUS_UNCHECKED, which matches the status choices offered there. Null or empty input yields
     * an empty list.
     */
    private List<AiCheckHistoryBean.ListBean> filterResponseList(List<AiCheckHistoryBean.ListBean> listBeans) {
        List<AiCheckHistoryBean.ListBean> result = new ArrayList<>();
        if (!EmptyUtil.isEmpty(listBeans)) {
            for (AiCheckHistoryBean.ListBean listBean : listBeans) {
                if (isTaskIntent) {
                    result.add(listBean);
                } else {
                    if (!Constants.AiCheckStatus.STATUS_UNCHECKED.equals(listBean.getIsdimension())) {
                        result.add(listBean);
                    }
                }

            }
        }
        return result;
    }

    /**
     * Names are collected in mTaskList order, which keeps filter indexes aligned with task ids.
     */
    public List<String> getTaskList() {
        List<String> result = new ArrayList<>();
        for (AiCheckTodayBean.ListBean bean : mTaskList) {
            result.add(bean.getTaskName());
        }
        return result;
    }

    public void loadData() {
        // The "100" argument is passed through to the view model unchanged.
        mViewModel.getAiCheckListToday(mUserId, "100");
        if (EmptyUtil.isEmpty(mExtraName)) {
            loadRecord();
        }
    }

    public void loadRecord() {
        // The status fields are recomputed on every call so that each page, including load-more
        // pages, uses the current filter.
        setStatusByResult(mStatusName);
        mViewModel.getAiCheckListHistory(mUserId, mStatus, mTask, mResultStatus, String.valueOf(mPage));
    }

    /**
     * Each label sets at most one of the two fields. "未巡检" and "漏检" set mStatus to a status
     * constant, while "正常" and "异常" set mResultStatus to "1" and "2". For example, "异常" gives
     * mStatus "" and mResultStatus "2". Empty input clears both, and an unknown label leaves both
     * unchanged.
     */
    public void setStatusByResult(String type) {
        if (EmptyUtil.isEmpty(type)) {
            mStatus = "";
            mResultStatus = "";
        } else if ("未巡检".equals(type)) {
            mStatus = Constants.AiCheckStatus.STATUS_UNCHECKED;
            mResultStatus = "";
        } else if ("漏检".equals(type)) {
            mStatus = Constants.AiCheckStatus.STATUS_MISSED;
            mResultStatus = "";
        } else if ("正常".equals(type)) {
            mStatus = "";
            mResultStatus = "1";
        } else if ("异常".equals(type)) {
            mStatus = "";
            mResultStatus = "2";
        }
    }

    /**
     * Shows exactly one of the list and the empty text.
     */
    private void setIsShowEmpty(boolean isShow) {
        mRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the general history with no task name, so unchecked records are hidden.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, AiCheckRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the page in task mode, with taskName shown in the task filter once the task list
     * arrives.
     */
    public static void open(Context context, String taskName) {
        Intent intent = new Intent(context, AiCheckRecordActivity.class);
        intent.putExtra(EXTRA_TASK_NAME, taskName);
        context.startActivity(intent);
    }

}
