/*
 * Shows overdue projects for one section, filtered by section and by state. The section name
 * arrives as an Intent extra. It is resolved through SmartProgressModel into an option id, and
 * that id plus the chosen state id then drives the project-list request. The two FilterTextView
 * listeners re-enter this chain: changing the section repeats the id lookup, and changing the
 * state only reloads the list. Two LiveData observers fill the adapter and switch between the list
 * and the empty view.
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
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.ProgressItemBean;
import com.priverex.railway.app.bean.ProgressOptionItemBean;
import com.priverex.railway.app.common.listener.OnItemClicklistener;
import com.priverex.railway.app.data.CommonData;
import com.priverex.railway.app.ui.adapter.DelayProjectListAdapter;
import com.priverex.railway.app.ui.viewmodel.SmartProgressModel;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.ToastUtil;
import com.priverex.railway.app.weight.FilterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DelayProjectActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();
    /**
     * Intent key written by open and read back in initData; both sides must use this same
     * constant.
     */
    private static final String EXTRA_SECTION_NAME = "extra_section_name";

    @BindView(R.id.tv_option1)
    FilterTextView mOption1Text;

    @BindView(R.id.tv_option2)
    FilterTextView mOption2Text;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_empty)
    TextView mEmptyView;

    /**
     * Backing list given to the adapter at construction; later results reach the adapter through
     * setData instead.
     */
    private List<ProgressItemBean> mList;
    private DelayProjectListAdapter mAdapter;

    private SmartProgressModel mModel;

    /**
     * State id sent with every list request; it starts as "", which matches the first entry of
     * mStateId.
     */
    private String mState = "";
    private String mOption1Str;
    /**
     * Set only by the option-list observer, so it stays null until the first non-empty option
     * result arrives.
     */
    private String mOption1Id;
    /**
     * Parallel to mStateId: a filter position indexes both arrays, so their order and length must
     * match.
     */
    private String[] mStateStr = new String[]{"全部超期工程", "超期已完成", "超期未完成"};
    private String[] mStateId = new String[]{"", "4", "5"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_delay_project;
    }

    @Override
    public void initData() {
        // Without a section name nothing can be looked up, so the screen finishes and returns
        // before any view or model setup.
        mOption1Str = getIntent().getStringExtra(EXTRA_SECTION_NAME);
        if (EmptyUtil.isEmpty(mOption1Str)) {
            ToastUtil.showShort("标段不存在");
            this.finish();
            return;
        }
        // initView runs before initViewModel, so a listener fired during setup hits the mModel
        // null guard instead of a null model.
        initView();
        initViewModel();

        List<String> section = CommonData.getInstance().getSection();
        // An empty cached section list also closes the screen, because the first filter would have
        // nothing to choose from.
        if (!EmptyUtil.isEmpty(section)&&section.size()!=0){
            loadOptionData("",mOption1Str);
        }else{
            this.finish();
        }
    }

    private void initView() {
        setPageTitle(R.string.title_delay_project);

        mOption1Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int position, String filterText) {
                // Position -1 carries no selection and is ignored.
                if (position != -1) {
                    // A new section goes back through the option lookup, so mOption1Id is replaced
                    // before the list reloads.
                    loadOptionData("",filterText);
                }
            }
        });
        mOption1Text.setData(CommonData.getInstance().getSection());
        mOption1Text.setText(mOption1Str);

        mOption2Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int position, String filterText) {
                if (position != -1) {
                    // For example, picking the second entry ("超期已完成", position 1) sets mState to
                    // "4" and reloads with the current section id.
                    mState = mStateId[position];
                    loadListData(mOption1Id,mState);
                }
            }
        });
        mOption2Text.setData(Arrays.asList(mStateStr));

        mList = new ArrayList<>();
        mAdapter = new DelayProjectListAdapter(this,mList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClicklistener<ProgressItemBean>() {
            @Override
            public void onItemClick(int position, ProgressItemBean item) {
                ProgressDetailActivity.open(DelayProjectActivity.this,item);
            }
        });

        // Both pull gestures are off, so reloading happens only through the two filters.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        setIsShowEmpty(true);
    }

    private void initViewModel() {
        mModel = ViewModelProviders.of(this).get(SmartProgressModel.class);

        mModel.getProgressOptionListLiveData().observe(this, new Observer<List<ProgressOptionItemBean>>() {
            @Override
            public void onChanged(@Nullable List<ProgressOptionItemBean> result) {
                // Only the first matching option is used; its ID becomes the section id for every
                // later list request.
                if (result != null && result.size() > 0) {
                    ProgressOptionItemBean itemBean = result.get(0);
                    mOption1Id = itemBean.getID();
                    loadListData(mOption1Id,mState);
                }
            }
        });

        mModel.getDelayProjectlistLiveData().observe(this, new Observer<List<ProgressItemBean>>() {
            @Override
            public void onChanged(@Nullable List<ProgressItemBean> result) {
                if (result != null&&result.size()>0) {
                    // The adapter is set again before new data is pushed.
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.setData(result);
                    setIsShowEmpty(false);
                } else {
                    setIsShowEmpty(true);
                }
            }
        });
    }

    /**
     * Returns quietly until initViewModel has created the model.
     */
    private void loadOptionData(String id,String name) {
        if (mModel == null) {
            return;
        }
        mModel.getProgressOptionListData(id,name);
    }

    private void loadListData(String id,String state) {
        if (mModel == null) {
            return;
        }
        mModel.getDelayProjectListData(id,state);
    }

    private void setIsShowEmpty(boolean isShow) {
        mRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Clears any drawables so the empty view shows only its text.
        mEmptyView.setCompoundDrawables(null,null,null,null);
    }

    /**
     * Entry point for other screens; sectionName must be non-empty or initData closes the screen
     * at once.
     */
    public static void open(Context context,String sectionName) {
        Intent intent = new Intent(context, DelayProjectActivity.class);
        intent.putExtra(EXTRA_SECTION_NAME,sectionName);
        context.startActivity(intent);
    }
}
