package com.priverex.railway.app.ui.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseFragment;
import com.priverex.railway.app.bean.LoginBean;
import com.priverex.railway.app.bean.NotifyBean;
import com.priverex.railway.app.bean.SimpleResult;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.ui.activity.LoginActivity;
import com.priverex.railway.app.ui.adapter.NotifyListAdapter;
import com.priverex.railway.app.ui.listener.ItemViewOnClickListener;
import com.priverex.railway.app.ui.viewmodel.NotifyViewModel;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the logged-in user's notifications in a refreshable list and shows an empty view when
 * there are none. Each onResume re-reads the stored user: with none it opens login, otherwise it
 * keeps CERTNUMBR in mIdCard, and loadData requests notifications by that value. Clicking an item
 * remembers it and asks the view model to update that notice. When the update result arrives, an
 * item with STATUS 0 is set to 1 and removed from the list, then AppUtil.openSafeActivity runs.
 * Refreshing reruns loadData.
 */
public class MessageFragment extends BaseFragment {

    private NotifyViewModel mViewModel;
    /**
     * The adapter holds this same list object, so the observer refills it in place with
     * clear/addAll instead of replacing it.
     */
    private List<NotifyBean> mList;
    private NotifyListAdapter mAdapter;
    private LoginBean mLoginBean;
    /**
     * Stays null until an onResume finds a stored user; while it is empty, loadData sends no
     * request.
     */
    private String mIdCard;
    /**
     * The item last clicked, read when the update result arrives.
     */
    private NotifyBean mCurrentBean;


    @BindView(R.id.tv_empty)
    TextView mEmptyView;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initData() {
        setTitle(R.string.message_title);
        // The view model is created before the list, so mViewModel exists by the time the click
        // listener can fire.
        initViewModel();
        initView();
        initListView();
    }

    private void initView() {
        setIsShowEmpty(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so a user who logs in on the opened login screen is picked up on
        // return. loadData is called in both branches.
        mLoginBean = LoginManager.getInstance().getUserInfo();
        if (EmptyUtil.isEmpty(mLoginBean)) {
            LoginActivity.open(getContext());
        }else {
            mIdCard = mLoginBean.getCERTNUMBR();
        }
        loadData();
    }

    /**
     * 初始化列表
     */
    public void initListView() {
        mList = new ArrayList<>();

        mAdapter = new NotifyListAdapter(getContext(), mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemViewOnClickListener(new ItemViewOnClickListener() {
            @Override
            public void onClickItem(int position) {
                // The position indexes mList, which holds the same items the adapter shows.
                mCurrentBean = mList.get(position);
                mViewModel.updateNotify(mList.get(position).getNOTICEID());
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData();
            }
        });

        setIsShowEmpty(true);
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(NotifyViewModel.class);
        mViewModel.getNotifyLiveData().observe(this, new Observer<List<NotifyBean>>() {
            @Override
            public void onChanged(@Nullable List<NotifyBean> notifyBeans) {
                // Stops the refresh indicator on every emission, including null.
                mRefreshLayout.finishRefresh();
                if (notifyBeans != null) {
                    mList.clear();
                    mList.addAll(notifyBeans);
                    mAdapter.notifyDataSetChanged();
                    // A null result and an empty list both show the empty view, and any items
                    // leave the list visible.
                    if (notifyBeans.size() == 0) {
                        setIsShowEmpty(true);
                    } else {
                        setIsShowEmpty(false);
                    }
                } else {
                    setIsShowEmpty(true);
                }
            }
        });
        mViewModel.getUpdateNotifyLiveData().observe(this, new Observer<SimpleResult>() {
            @Override
            public void onChanged(@Nullable SimpleResult result) {
                if (!EmptyUtil.isEmpty(result) && !EmptyUtil.isEmpty(mCurrentBean)) {
                    // STATUS is a float; only an item at 0 is changed to 1 and dropped from the
                    // list, and items with any other status stay.
                    if (mCurrentBean.getSTATUS() == 0F) {
                        mCurrentBean.setSTATUS(1F);
                        // List.remove(Object) removes the first element equal to the clicked bean.
                        mList.remove(mCurrentBean);
                        mAdapter.notifyDataSetChanged();
                        setIsShowEmpty(mList.isEmpty());
                    }
                    // Runs for every non-empty result with a clicked item, whatever the item's
                    // status was.
                    AppUtil.openSafeActivity(getContext());
                }
            }
        });
    }

    /**
     * 获取消息通知
     */
    public void loadData() {
        if (!EmptyUtil.isEmpty(mIdCard)) {
            mViewModel.getNotify(mIdCard);
        }
    }

    /**
     * 设置是否显示空布局
     */
    private void setIsShowEmpty(boolean isShow) {
        // The list and the empty view always take opposite visibilities.
        mRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

}
