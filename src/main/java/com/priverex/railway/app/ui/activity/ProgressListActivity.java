/*
 * Drives a cascading progress browser. Starting from a section name passed in the intent, it asks
 * SmartProgressModel for child options one level at a time (section, work area, work point), then
 * for progress items filtered by work point, type and search text. Results appear in either a
 * summary list or a detail list. Requests go out through loadOptionData and loadListData, and
 * answers come back through two LiveData observers. Those observers decide what to do from the
 * shared mLevel and mIsDetail fields, which each listener sets before it sends a request. Tapping
 * a summary item reloads the list as detail rows, and tapping a detail row opens
 * ProgressDetailActivity.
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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.ProgressItemBean;
import com.priverex.railway.app.bean.ProgressOptionItemBean;
import com.priverex.railway.app.common.listener.OnItemClicklistener;
import com.priverex.railway.app.ui.adapter.ProgressListAdapter;
import com.priverex.railway.app.ui.adapter.ProgressListDetailAdapter;
import com.priverex.railway.app.ui.viewmodel.SmartProgressModel;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.LogUtil;
import com.priverex.railway.app.util.ToastUtil;
import com.priverex.railway.app.weight.FilterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ProgressListActivity extends BaseActivity {
    /**
     * Intent key for the section name; open() writes it and initData requires it to be non-empty.
     */
    public static final String EXTRA_SECTION_NAME = "extra_section_name";
    private final String TAG = getClass().getSimpleName();
    private SmartProgressModel mModel;
    private String mOption1Str;
    private String mOption2Str;
    private String mOption3Str;
    private String mOption1Id;
    private String mOption2Id;
    /**
     * Starts empty, so a list request made before any work point is known passes an empty id
     * rather than null.
     */
    private String mOption3Id = "";
    private List<ProgressOptionItemBean> mOption1List;
    private List<ProgressOptionItemBean> mOption2List;
    private List<ProgressOptionItemBean> mOption3List;
    private List<ProgressItemBean> mList;
    private ProgressListAdapter mAdapter;
    private ProgressListDetailAdapter mDetailAdapter;
    /**
     * Set when the next list answer should fill the detail adapter; the list observer resets it
     * once detail rows are shown.
     */
    private boolean mIsDetail;
    // Step of the cascading selection: 1 section, 2 work area, 3 work point, 4 list, 5 detail list
    private int mLevel = 1;
    /**
     * Type and text filters are sent with every list request; the type comes from the tag of the
     * checked radio button.
     */
    private String mTypeStr = "";
    private String mFilterStr = "";


    @BindView(R.id.tv_option2)
    FilterTextView mOption2Text;
    @BindView(R.id.tv_option3)
    FilterTextView mOption3Text;
    @BindView(R.id.ll_type)
    View mTypeView;
    @BindView(R.id.rg_type)
    RadioGroup mTypeGroup;
    @BindView(R.id.et_search)
    EditText mSearchEdit;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView mEmptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_progress_list;
    }

    @Override
    public void initData() {
        mOption1Str = getIntent().getStringExtra(EXTRA_SECTION_NAME);
        // Without a section name there is nothing to query, so the activity shows a short toast
        // and closes before any view setup.
        if (EmptyUtil.isEmpty(mOption1Str)) {
            ToastUtil.showShort("标段不存在");
            finish();
            return;
        }
        // Views and listeners are set up before the model exists; loadOptionData and loadListData
        // ignore calls while mModel is null.
        initView();
        initViewModel();
        mLevel = 1;
        // An empty parent id plus the section name asks for the top-level entry; the level-1
        // branch of the option observer continues from its answer.
        loadOptionData("", mOption1Str);

    }

    private void initView() {
        setPageTitle(R.string.title_progress_list);


        mOption1List = new ArrayList<>();
        mOption2List = new ArrayList<>();
        mOption3List = new ArrayList<>();

        mOption2Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int position, String text) {
                // Position -1 means no real item was picked and is ignored. Otherwise the position
                // indexes mOption2List, which holds the same items in the same order as the
                // strings passed to setData.
                if (position != -1) {
                    mLevel = 3;
                    clearFilter();
                    mOption2Str = text;
                    // Clears the old work-point choices while the ones for the newly picked work
                    // area are loading.
                    mOption3Text.setData(null);
                    ProgressOptionItemBean item = mOption2List.get(position);
                    mOption2Id = item.getID();
                    loadOptionData(mOption2Id, text);
                }
            }
        });
        mOption2Text.setBaseText(R.string.work_area, false);
        mOption2Text.setData(null);

        mOption3Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int position, String text) {
                if (position != -1) {
                    mLevel = 4;
                    clearFilter();
                    mOption3Str = text;
                    ProgressOptionItemBean item = mOption3List.get(position);
                    mOption3Id = item.getID();
                    // Picking a work point loads its list right away, using the current type and
                    // the just-cleared filter.
                    loadListData(mOption3Id, mTypeStr, mFilterStr);
                }
            }
        });
        mOption3Text.setBaseText(R.string.work_point, false);
        mOption3Text.setData(null);

        mTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mLevel = 4;
                // The checked button's tag carries the type string sent to the model. Changing
                // type also clears any text filter and returns to the summary level.
                RadioButton button = group.findViewById(group.getCheckedRadioButtonId());
                mTypeStr = (String) button.getTag();
                clearFilter();
                loadListData(mOption3Id, mTypeStr, mFilterStr);
            }
        });

        mList = new ArrayList<>();
        mAdapter = new ProgressListAdapter(this, mList);
        // Both adapters start on the same list instance; each observer answer replaces one
        // adapter's data through setData.
        mDetailAdapter = new ProgressListDetailAdapter(this, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new OnItemClicklistener<ProgressItemBean>() {
            @Override
            public void onItemClick(int position, ProgressItemBean item) {
                try {
                    mIsDetail = true;
                    mLevel = 5;
                    // Detail rows are requested by the part of the item name before the first 号
                    // character. For example, a name A号B filters by A, and a name without that
                    // character filters by the whole name. Any exception here is printed and no
                    // request is sent.
                    mFilterStr = item.getNAME().split("号")[0];
                    loadListData(mOption3Id, mTypeStr, mFilterStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        mDetailAdapter.setOnItemClickListener(new OnItemClicklistener<ProgressItemBean>() {
            @Override
            public void onItemClick(int position, ProgressItemBean item) {
                ProgressDetailActivity.open(ProgressListActivity.this, item);
            }
        });

        // Pull-to-refresh and load-more are both switched off, and the listener below does
        // nothing.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

        // The list stays hidden behind the empty view until the first non-empty list answer
        // arrives.
        setIsShowEmpty(true);
    }

    private void initViewModel() {
        mModel = ViewModelProviders.of(this).get(SmartProgressModel.class);
        mModel.getProgressOptionListLiveData()
                .observe(this, new Observer<List<ProgressOptionItemBean>>() {
                    @Override
                    public void onChanged(@Nullable List<ProgressOptionItemBean> result) {
                        // Non-empty option answers are handled by the current level; each branch
                        // stores the list and takes the first item as the default selection.
                        if (result != null && result.size() > 0) {
                            LogUtil.d(TAG, "level: " + mLevel);
                            if (mLevel == 1) {
                                // Level 1 only resolves the section's id and immediately requests
                                // its work areas, moving to level 2 without showing anything.
                                ProgressOptionItemBean item = result.get(0);
                                mOption1Id = item.getID();
                                mOption1List.clear();
                                mOption1List.addAll(result);
                                mLevel = 2;
                                loadOptionData(mOption1Id, mOption1Str);
                            } else if (mLevel == 2) {
                                mOption2Text.setData(dataTransform(result));
                                ProgressOptionItemBean item = result.get(0);
                                mOption2Id = item.getID();
                                mOption2Str = item.getNAME();
                                mOption2List.clear();
                                mOption2List.addAll(result);
                                // Level 2 fills the work-area picker and moves to level 3, but it
                                // does not request work points itself; those are loaded by the
                                // work-area picker listener.
                                mLevel = 3;
                            } else if (mLevel == 3) {
                                // Level 3 fills the work-point picker and reveals the type
                                // selector. No list is requested here; a list request comes from
                                // the work-point, type or search handlers.
                                mOption3Text.setData(dataTransform(result));
                                ProgressOptionItemBean item = result.get(0);
                                mOption3Id = item.getID();
                                mOption3Str = item.getNAME();
                                mOption3List.clear();
                                mOption3List.addAll(result);
                                mTypeView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // An empty answer clears the picker for the level that asked for it;
                            // at level 1 nothing changes.
                            if (mLevel != 1) {
                                if (mLevel == 2) {
                                    mOption2Text.setData(null);
                                } else if (mLevel == 3) {
                                    mOption3Text.setData(null);
                                }
                            }
                        }
                    }
                });

        mModel.getProgressListLiveData()
                .observe(this, new Observer<List<ProgressItemBean>>() {
                    @Override
                    public void onChanged(@Nullable List<ProgressItemBean> result) {
                        if (result != null && result.size() > 0) {
                            // The summary adapter is used at level 4 or whenever no detail was
                            // requested; only level 5 with mIsDetail set switches to the detail
                            // adapter. For example, a search with text sets level 5 and mIsDetail
                            // to true, so the answer fills the detail list and mIsDetail goes back
                            // to false.
                            if (mLevel == 4 || !mIsDetail) {
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.setData(result);
                            } else if (mLevel == 5) {
                                mRecyclerView.setAdapter(mDetailAdapter);
                                mDetailAdapter.setData(result);
                                mIsDetail = false;
                            }
                            setIsShowEmpty(false);
                        } else {
                            // A null or empty list answer shows a short toast and the empty view;
                            // the data already in the adapters is left as it was.
                            ToastUtil.showShort("暂无目标数据");
                            setIsShowEmpty(true);
                        }
                    }
                });
    }

    @OnClick(R.id.btn_search)
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            default:
                break;
        }
    }

    private void search() {
        String content = mSearchEdit.getText()
                .toString()
                .trim();
        // Blank search text returns to the summary list for the current work point and type; any
        // other text asks for detail rows matching that text.
        if (EmptyUtil.isEmpty(content)) {
            mLevel = 4;
            mIsDetail = false;
        } else {
            mLevel = 5;
            mIsDetail = true;
        }
        mFilterStr = content;
        loadListData(mOption3Id, mTypeStr, mFilterStr);
    }

    private void loadOptionData(String parentId, String name) {
        // Requests are dropped while mModel is null; results arrive only through the observers
        // registered in initViewModel.
        if (mModel == null) return;
        mModel.getProgressOptionListData(parentId, name);
    }

    private void loadListData(String progressId, String type, String filter) {
        if (mModel == null) return;
        mModel.getProgressListData(progressId, type, filter);
    }

    private void clearFilter() {
        // Resets both the stored filter and the search box, so a new selection starts unfiltered.
        mFilterStr = "";
        mSearchEdit.setText("");
    }

    private void setIsShowEmpty(boolean show) {
        mRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        // Also removes any compound drawables from the empty-view text.
        mEmptyView.setCompoundDrawables(null,
                                        null,
                                        null,
                                        null);
    }

    /**
     * Keeps the item order, so a picker position maps straight back to the same index in the
     * matching option list.
     */
    private List<String> dataTransform(List<ProgressOptionItemBean> list) {
        List<String> resultLis = new ArrayList<>();
        if (EmptyUtil.isEmpty(list)) return resultLis;
        for (ProgressOptionItemBean bean : list) {
            resultLis.add(bean.getNAME());
        }
        return resultLis;
    }


    /**
     * Starts this activity with the section name it needs; initData closes it again if that name
     * is empty.
     */
    public static void open(Context context, String sectionName) {
        Intent intent = new Intent(context, ProgressListActivity.class);
        intent.putExtra(EXTRA_SECTION_NAME, sectionName);
        context.startActivity(intent);
    }
}
