/*
 * Shows a two-column grid of surveillance videos filtered by a section and a work area, with
 * pull-to-refresh and a count summary. Picking a section clears the work area and asks the view
 * model for that section's work areas. When they arrive, the section observer fills the work-area
 * selector and requests the video list. The video-list observer then copies the result into the
 * adapter's list, toggles the empty view and redraws the counts. Picking a work area, or pulling
 * to refresh, requests the list again with the current filters.
 */
package com.priverex.railway.app.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.VideoItemBean;
import com.priverex.railway.app.bean.WorkAreaBean;
import com.priverex.railway.app.data.CommonData;
import com.priverex.railway.app.ui.adapter.VideoListAdapter;
import com.priverex.railway.app.ui.viewmodel.VideoSurveillanceViewModel;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.LogUtil;
import com.priverex.railway.app.weight.FilterTextView;
import com.priverex.railway.app.weight.MyItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单描述:视觉监控Activity
 */
public class VideoSurveillanceActivity extends BaseActivity {
    /**
     * Intent extra key written by open(Context, String) and read in initView; its value is the
     * section to preselect.
     */
    public static final String EXTRA_SECTION = "extra_section";

    @BindView(R.id.tv_section)
    FilterTextView mSectionTv;
    @BindView(R.id.tv_type_work)
    FilterTextView mTypeWorkTv;

    @BindView(R.id.tv_count)
    TextView mTvCount;

    @BindView(R.id.tv_normal)
    TextView mTvNormal;
    @BindView(R.id.tv_error)
    TextView mTvError;


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mEmptyView;
    @BindView(R.id.area_count)
    LinearLayout mAreaCountView;

    /**
     * Together with mCurrentWorkArea this is the pair of filters loadData passes to getVideoList.
     */
    private String mCurrentSection;
    /**
     * Starts as "" and is reset to "" whenever the section changes, so a new section is first
     * queried without a work-area filter.
     */
    private String mCurrentWorkArea = "";
    /**
     * Size of the last list delivered, or 0 when null arrived; updateCountUi formats it.
     */
    private int mCount;

    /**
     * Created lazily and reused by getWorkAreaListByData, so the same instance is handed to
     * mTypeWorkTv on every call.
     */
    private List<String> mWorkAreaList;
    private List<VideoItemBean> mVideoList;
    private VideoSurveillanceViewModel mViewModel;
    private VideoListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_surveillance;
    }

    @Override
    public void initData() {
        // Order matters: the listeners set up in initView call mViewModel, created here first. The
        // observers write into mVideoList and mAdapter, which initListView builds.
        initViewModel();
        initListView();
        initView();
    }

    private void initView() {
        setPageTitle(R.string.video_surveillance_title);
        String section = getIntent().getStringExtra(EXTRA_SECTION);
        mSectionTv.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int index, String text) {
                LogUtil.e("index1:", index + "---" + text);
                // Only the work areas are requested here; the video list is reloaded once they
                // arrive in the section observer.
                mCurrentSection = text;
                mCurrentWorkArea = "";
                mViewModel.getVideoSection(mCurrentSection);
            }
        });
        mSectionTv.setData(CommonData.getInstance().getSection());
        mTypeWorkTv.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int index, String text) {
                LogUtil.e("index2:", index + "---" + text);
                mCurrentWorkArea = text;
                loadData();
            }
        });
        mTypeWorkTv.setBaseText("全部工区");
        if (!EmptyUtil.isEmpty(section)) {
            mSectionTv.setText(section);
        }
    }


    public void initListView() {
        mVideoList = new ArrayList<>();
        mAdapter = new VideoListAdapter(this, mVideoList);
        // Two columns; the two decorations add spacing along both axes.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Only pull-to-refresh is used; load-more is switched off, which is why onLoadMore is
        // empty.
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
        // The empty view is shown until the first non-empty list arrives.
        setIsShowEmpty(true);
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(VideoSurveillanceViewModel.class);
        mViewModel.getVideoSectionLiveData().observe(this, new Observer<List<WorkAreaBean>>() {
            @Override
            public void onChanged(@Nullable List<WorkAreaBean> workAreaBeans) {
                // A null result is treated as an empty list, so the selector is cleared. Either
                // way loadData follows, so each section change ends in a fresh video query.
                if (workAreaBeans != null) {
                    mTypeWorkTv.setData(getWorkAreaListByData(workAreaBeans));
                } else {
                    mTypeWorkTv.setData(getWorkAreaListByData(new ArrayList<WorkAreaBean>()));
                }
                loadData();
            }
        });
        mViewModel.getVideoListLiveData().observe(this, new Observer<List<VideoItemBean>>() {
            @Override
            public void onChanged(@Nullable List<VideoItemBean> videoItemBeans) {
                // Called on every delivery, so the refresh indicator stops whether the result is
                // null, empty or full.
                mRefreshLayout.finishRefresh();
                if (videoItemBeans != null) {
                    mCount = videoItemBeans.size();
                    // The adapter was built on mVideoList, so its contents are replaced in place
                    // before notifyDataSetChanged.
                    mVideoList.clear();
                    mVideoList.addAll(videoItemBeans);
                    mAdapter.notifyDataSetChanged();
                    if (videoItemBeans.size() == 0) {
                        setIsShowEmpty(true);
                    } else {
                        setIsShowEmpty(false);
                    }
                } else {
                    // On null the list is hidden and the count zeroed, but mVideoList keeps its
                    // previous items.
                    mCount = 0;
                    setIsShowEmpty(true);
                }
                updateCountUi();
            }
        });
    }

    private void updateCountUi() {
        // Each string resource is a format pattern filled with one number; with 5 videos, both the
        // total line and the normal line show 5.
        String sumStr = String.format(getResources().getString(R.string.video_count_sum),mCount);
        String normalStr = String.format(getResources().getString(R.string.video_count_normal),mCount);
        String errorStr = String.format(getResources().getString(R.string.video_count_error),0);
        mTvCount.setText(sumStr);
        // The colour span covers the whole formatted string, from 0 to its length.
        mTvNormal.setText(getColorStr(normalStr,0,normalStr.length(), Color.parseColor("#109D00")));
        mTvError.setText(getColorStr(errorStr,0,errorStr.length(), Color.parseColor("#BE0000")));
        mAreaCountView.setVisibility(View.VISIBLE);
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end from taking the colour.
     */
    private SpannableString getColorStr(String content,int start,int end,int color) {
        SpannableString sStr = new SpannableString(content);
        sStr.setSpan(new ForegroundColorSpan(color),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sStr;
    }

    /**
     * Returns nothing directly. The result reaches the video-list observer registered in
     * initViewModel.
     */
    public void loadData() {
        mViewModel.getVideoList(mCurrentSection, mCurrentWorkArea);
    }

    private void setIsShowEmpty(boolean isShow) {
        mRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts the screen with a null section extra.
     */
    public static void open(Context context) {
        open(context, null);
    }

    public static void open(Context context, String section) {
        Intent intent = new Intent(context, VideoSurveillanceActivity.class);
        intent.putExtra(EXTRA_SECTION, section);
        context.startActivity(intent);
    }

    /**
     * Maps each bean to its getWORKAREA() value in order, e.g. two beans with "A" and "B" give
     * ["A", "B"], and an empty input gives an empty list. The shared list is cleared first, so a
     * list returned earlier changes too.
     */
    public List<String> getWorkAreaListByData(List<WorkAreaBean> workAreaBeans) {
        if (mWorkAreaList == null) {
            mWorkAreaList = new ArrayList<>();
        }
        mWorkAreaList.clear();
        for (WorkAreaBean bean : workAreaBeans) {
            mWorkAreaList.add(bean.getWORKAREA());
        }
        return mWorkAreaList;
    }
}
