/*
 * Shows the home screen as a refreshable two-column grid fed by several view models. initData
 * first fills the CommonData section list, registers every observer, builds the grid, and then
 * loadData fires the requests. Each observer pushes its result into HomeAdapter, and some results
 * also go to CommonData. Progress is requested once in loadData and again whenever the work-area
 * list arrives. When the update check reports a newer version, an update dialog is shown.
 * Pull-to-refresh reruns loadData, and load-more is disabled.
 */
package com.priverex.railway.app.ui.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseFragment;
import com.priverex.railway.app.bean.AppUpdateBean;
import com.priverex.railway.app.bean.BannerBean;
import com.priverex.railway.app.bean.DailyNewsBean;
import com.priverex.railway.app.bean.HomeBean;
import com.priverex.railway.app.bean.HomeQuestionBean;
import com.priverex.railway.app.bean.SimpleResult;
import com.priverex.railway.app.bean.WorkAreaItemBean;
import com.priverex.railway.app.data.CommonData;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.ui.activity.WebViewActivity;
import com.priverex.railway.app.ui.adapter.HomeAdapter;
import com.priverex.railway.app.ui.dialog.AppUpdateDialog;
import com.priverex.railway.app.ui.viewmodel.AppViewModel;
import com.priverex.railway.app.ui.viewmodel.DailyViewModel;
import com.priverex.railway.app.ui.viewmodel.HomeViewModel;
import com.priverex.railway.app.ui.viewmodel.JianDaoViewModel;
import com.priverex.railway.app.ui.viewmodel.SmartProgressModel;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.DateUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HomeFragment extends BaseFragment {

    private HomeAdapter mAdapter;
    private HomeViewModel mModel;
    /**
     * Log tag, used when a progress result is logged.
     */
    private final String TAG = getClass().getSimpleName();
    private SmartProgressModel mProgressModel;
    /**
     * mEndTime, mStartTime, projectName and section are set by loadData and reused by the
     * work-area observer when it re-requests progress.
     */
    private String mEndTime;
    private String mStartTime;
    private String projectName;
    private String section;
    private DailyViewModel mDailyViewModel;
    private AppViewModel mAppViewModel;
    private AppUpdateDialog mAppUpdateDialog;
    private JianDaoViewModel mJianDaoViewModel;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_empty)
    TextView mEmptyView;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // Must run before loadData, which reads the section list with get(0) for admins.
        CommonData.getInstance().setSectionList();
        initViewModel();
        initView();
        loadData();
    }

    private void initView() {
        mAdapter = new HomeAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Banner, progress and person items take both spans (full width), while any other
                // item takes one span, so those items sit two to a row.
                int itemViewType = mAdapter.getItemViewType(position);
                if (itemViewType == HomeAdapter.ItemType.TYPE_ITEM_BANNER || itemViewType == HomeAdapter.ItemType.TYPE_ITEM_PROGRESS
                        || itemViewType == HomeAdapter.ItemType.TYPE_ITEM_PERSON) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setManager(layoutManager);
        // Load-more is disabled, which is why onLoadMore is empty.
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
    }

    private void initViewModel() {
        mModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mModel.getBannerLiveData().observe(this, new Observer<List<BannerBean>>() {
            @Override
            public void onChanged(@Nullable List<BannerBean> result) {
                // The refresh indicator is stopped only when the banner result arrives, even when
                // that result is null.
                mRefreshLayout.finishRefresh();
                if (result != null) {
                    mAdapter.setBannerData(result);
                }
            }
        });
        mModel.getHomeListLiveData().observe(this, new Observer<HomeBean>() {
            @Override
            public void onChanged(@Nullable HomeBean result) {
                if (result != null) {
                    mAdapter.setListData(result);
                    // The non-null home data is also stored in the CommonData singleton.
                    CommonData.getInstance().setHomeBean(result);
                }
            }
        });
        mModel.getHomeQuestionLiveData().observe(this, new Observer<HomeQuestionBean>() {
            @Override
            public void onChanged(@Nullable HomeQuestionBean result) {
                if (!EmptyUtil.isEmpty(result)) {
                    mAdapter.setHomeQuestionData(result);
                }
            }
        });

        mJianDaoViewModel = ViewModelProviders.of(this).get(JianDaoViewModel.class);
        mJianDaoViewModel.getJianDaoLoginLiveData().observe(this, new Observer<SimpleResult>() {
            @Override
            public void onChanged(@Nullable SimpleResult simpleResult) {
                // Opens the web view on every emission, null included, just like the same observer
                // in FunctionFragment.
                WebViewActivity.open(getActivity(), getString(R.string.home_grid3),
                        "https://www.jiandaoyun.com/sso/custom/YOUR_JIANDAOYUN_SSO_ID/iss");
            }
        });


        mModel.getHomeProgressLiveData().observe(this, new Observer<List<HomeBean.ProgressBean>>() {

            @Override
            public void onChanged(@Nullable List<HomeBean.ProgressBean> result) {
                if (!EmptyUtil.isEmpty(result)) {
                    LogUtil.d(TAG, "result: " + result.toString());
                    mAdapter.setHomeProgressList(result);
                }

            }
        });

        mProgressModel = ViewModelProviders.of(this).get(SmartProgressModel.class);
        mProgressModel.getWorkAreaLiveData().observe(this, new Observer<List<WorkAreaItemBean>>() {
            @Override
            public void onChanged(@Nullable List<WorkAreaItemBean> workAreaItemBeans) {
                // The list is stored even when it is null or empty. Only a non-empty list
                // re-requests progress, using the first work area as the section together with the
                // project and times last set by loadData.
                CommonData.getInstance().setWorkAreaList(workAreaItemBeans);

                if (!EmptyUtil.isEmpty(workAreaItemBeans)) {
                    section = CommonData.getInstance().getWorkAreaList().get(0).getWORKAREA();
                    loadHomeProgressData(section, projectName, mStartTime, mEndTime);
                }
            }
        });

        mDailyViewModel = ViewModelProviders.of(this).get(DailyViewModel.class);
        mDailyViewModel.getDailyNewsLiveData().observe(this, new Observer<List<DailyNewsBean>>() {
            @Override
            public void onChanged(@Nullable List<DailyNewsBean> dailyNewsBeans) {
                if (dailyNewsBeans != null) {
                    mAdapter.setDailyNewsList(dailyNewsBeans);
                }
            }
        });
        mAppViewModel = ViewModelProviders.of(this).get(AppViewModel.class);
        mAppViewModel.getAppUpdateLiveData().observe(this, new Observer<AppUpdateBean>() {
            @Override
            public void onChanged(@Nullable AppUpdateBean appUpdateBean) {
                if (!EmptyUtil.isEmpty(appUpdateBean)) {
                    // 版本检查
                    boolean isUpdate = AppUtil.isUpdate(appUpdateBean.getApkVersionNumber());
                    if (isUpdate)
                        showAppUpdateDialog(appUpdateBean);
                }
            }
        });
    }

    public void showAppUpdateDialog(AppUpdateBean appUpdateBean) {
        // The dialog is created once and then reused; on later calls it only receives the new bean
        // before being shown again.
        if (EmptyUtil.isEmpty(mAppUpdateDialog)) {
            mAppUpdateDialog = new AppUpdateDialog(getContext(), appUpdateBean);
        } else {
            mAppUpdateDialog.setAppUpdateBean(appUpdateBean);
        }
        mAppUpdateDialog.show();
    }

    public void loadData() {
        loadBannerData();
        loadHomeListData();
        loadQuestionData();
        // 判断版本检查
        mAppViewModel.getAppUpdate();
        // Progress covers an empty start time up to today's date in day-only format, and the
        // project is the first entry of getMainChildList1, which must not be empty.
        mStartTime = "";
        mEndTime = DateUtil.getNowDate(DateUtil.ONLY_DAY);
        projectName = CommonData.getInstance().getMainChildList1().get(0);
        boolean isAdmin = LoginManager.getInstance().isAdmin();
        // Admins use the first CommonData section and request daily news with an empty section.
        // Other users use the section from their login for both progress and news.
        if (isAdmin) {
            section = CommonData.getInstance().getSection().get(0);
            loadHomeProgressData(section, projectName, mStartTime, mEndTime);
            mDailyViewModel.getDailyNews("", DateUtil.getNowDate());
        } else {
            section = LoginManager.getInstance().getSection();
            loadHomeProgressData(section, projectName, mStartTime, mEndTime);
            mDailyViewModel.getDailyNews(LoginManager.getInstance().getSection(), DateUtil.getNowDate());
        }
    }

    public void loadBannerData() {
        mModel.getBannerList();
    }

    public void loadHomeListData() {
        String section = LoginManager.getInstance().getSection();
        boolean isAdmin = LoginManager.getInstance().isAdmin();
        String examId = "";
        // examId is the user's CERTNUMBR only for admins; other users send an empty string.
        if (isAdmin) examId = LoginManager.getInstance().getUserInfo().getCERTNUMBR();

        mModel.getHomeListData(section, examId);
    }

    public void loadQuestionData() {
        mModel.getHomeQuestion();
    }

    public void loadHomeProgressData(String section, String projectName, String beginTime, String endTime) {
        mModel.getHomeItemProgress(section, projectName, beginTime, endTime);
    }
}
