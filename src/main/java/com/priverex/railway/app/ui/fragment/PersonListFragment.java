/*
 * Shows a staff list that can be filtered and jumped through by letter, using four chained filter
 * views. Choosing a section reloads the work areas, choosing a work area reloads the companies,
 * and choosing a company reloads the work types. Each filter change, and each new set of filter
 * options, re-requests the staff list with all four current filter strings. Staff results arrive
 * through LiveData and are turned into SortModel entries keyed by the first letter of each name's
 * pinyin, then sorted and shown. No request is sent until a visibility callback has set isLoad.
 */
package com.priverex.railway.app.ui.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseFragment;
import com.priverex.railway.app.bean.PersonStaffBean;
import com.priverex.railway.app.bean.WorkAreaItemBean;
import com.priverex.railway.app.bean.WorkCompanyBean;
import com.priverex.railway.app.bean.WorkTypeBean;
import com.priverex.railway.app.data.CommonData;
import com.priverex.railway.app.ui.viewmodel.SmartProgressModel;
import com.priverex.railway.app.ui.viewmodel.StatisticsViewModel;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.weight.FilterTextView;
import com.priverex.railway.app.weight.sidebar.PinyinComparator;
import com.priverex.railway.app.weight.sidebar.PinyinUtils;
import com.priverex.railway.app.weight.sidebar.SortAdapter;
import com.priverex.railway.app.weight.sidebar.SortModel;
import com.priverex.railway.app.weight.sidebar.TitleItemDecoration;
import com.xp.wavesidebar.WaveSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PersonListFragment extends BaseFragment {
    @BindView(R.id.tv_section)
    FilterTextView mOption1Text;        //部门
    @BindView(R.id.tv_work_area)
    FilterTextView mOption2Text;        //作业点
    @BindView(R.id.tv_company)
    FilterTextView mOption3Text;        //外协公司
    @BindView(R.id.tv_work_type)
    FilterTextView mOption4Text;        //工种

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;

    private TitleItemDecoration mDecoration;
    private PinyinComparator mComparator;

    private SortAdapter mAdapter;
    /**
     * The same list instance is handed to SortAdapter and TitleItemDecoration in initListView, so
     * it is cleared and refilled in place rather than replaced.
     */
    private List<SortModel<Object>> mSortList;

    private LinearLayoutManager manager;

    private StatisticsViewModel mViewModel;          //ViewModel
    private SmartProgressModel mProgressViewModel;      //进度ViewModel

    /**
     * Set only by the visibility callbacks; while it is false, loadListData sends nothing, so
     * filter changes made earlier have no effect until the fragment is shown.
     */
    private boolean isLoad;

    /**
     * Each string starts empty and is then overwritten by the text its filter view reports; all
     * four are always sent together in loadListData.
     */
    private String mOption1Str = "", mOption2Str = "", mOption3Str = "", mOption4Str = "";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_person_list;
    }

    @Override
    public void initData() {
        initViewModel();
        initView();
        initListView();
    }

    private void initViewModel() {
        mProgressViewModel = ViewModelProviders.of(this).get(SmartProgressModel.class);
        mProgressViewModel.getWorkAreaLiveData().observe(this, new Observer<List<WorkAreaItemBean>>() {
            @Override
            public void onChanged(@Nullable List<WorkAreaItemBean> result) {
                // A null result is ignored and the old choices stay. Otherwise the work area
                // choices are replaced, but mOption2Str keeps its previous value when the list is
                // reloaded.
                if (result != null) {
                    mOption2Text.setData(option2Transform(result));
                    loadListData();
                }
            }
        });

        mViewModel = ViewModelProviders.of(this).get(StatisticsViewModel.class);

        mViewModel.getWorkCompanyLiveData().observe(this, new Observer<List<WorkCompanyBean>>() {
            @Override
            public void onChanged(@Nullable List<WorkCompanyBean> workCompanyBeans) {
                if (workCompanyBeans != null) {
                    mOption3Text.setData(option3Transform(workCompanyBeans));
                    loadListData();
                }
            }
        });

        mViewModel.getWorkTypeLiveData().observe(this, new Observer<List<WorkTypeBean>>() {
            @Override
            public void onChanged(@Nullable List<WorkTypeBean> workTypeBeans) {
                if (workTypeBeans != null) {
                    mOption4Text.setData(option4Transform(workTypeBeans));
                    loadListData();
                }
            }
        });

        mViewModel.getPersonStaffLiveData().observe(this, new Observer<List<PersonStaffBean>>() {
            @Override
            public void onChanged(@Nullable List<PersonStaffBean> personStaffBeans) {
                // A null or empty result clears the shared list. notifyDataSetChanged runs in both
                // branches, so the view empties instead of showing stale rows.
                if (!EmptyUtil.isEmpty(personStaffBeans)) {
                    sortListTransform(personStaffBeans);
                } else {
                    mSortList.clear();
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        mOption1Text.setSmall(true);
        // Start of the cascade: a new section asks for that section's work areas, whose arrival
        // re-triggers loadListData through the observer above.
        mOption1Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int index, String text) {
                mOption1Str = text;
                loadOption2Data(mOption1Str);
                loadListData();
            }
        });

        // The sections are copied into a fresh list, so the filter view does not hold the
        // collection returned by CommonData.
        List<String> sectionList = new ArrayList<>();
        sectionList.addAll(CommonData.getInstance().getSection());
        mOption1Text.setBaseText(R.string.section_all);
        mOption1Text.setData(sectionList);


        mOption2Text.setSmall(true);
        mOption2Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int index, String text) {
                mOption2Str = text;
                loadOption3Data(mOption2Str);
                loadListData();
            }
        });
        mOption2Text.setBaseText(R.string.work_area_all);

        mOption3Text.setSmall(true);
        mOption3Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int index, String text) {
                mOption3Str = text;
                loadOption4Data(mOption3Str);
                loadListData();
            }
        });
        mOption3Text.setBaseText(R.string.work_company_all);

        mOption4Text.setSmall(true);
        mOption4Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int index, String text) {
                mOption4Str = text;
                loadListData();
            }
        });
        mOption4Text.setBaseText(R.string.work_type_all);

    }

    private void initListView() {

        mComparator = new PinyinComparator();

        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // 该字母首次出现的位置
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                // -1 means no entry has that letter; the list stays where it is.
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        //设置列表数据
        mSortList = new ArrayList<>();
        //设置列表管理器
        manager = new LinearLayoutManager(getContext());
        // This manager is kept in a field because the side bar listener scrolls it directly with
        // scrollToPositionWithOffset.
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        //适配器
        mAdapter = new SortAdapter(getContext(), mSortList);
        // The adapter is built on the still-empty shared list; later results reach it through
        // in-place changes plus notifyDataSetChanged.
        mRecyclerView.setAdapter(mAdapter);

        //头部悬浮的分割线
        mDecoration = new TitleItemDecoration(getContext(), mSortList);
        mRecyclerView.addItemDecoration(mDecoration);

        DividerItemDecoration lineDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(lineDecoration);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        isLoad = isVisible;
        if (EmptyUtil.isEmpty(mSortList)) {
            loadListData();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        isLoad = true;
        if (EmptyUtil.isEmpty(mSortList)) {
            loadListData();
        }
    }

    private void loadListData() {
        if (isLoad) {
            mViewModel.getPersonStaffList(mOption1Str, mOption2Str, mOption3Str, mOption4Str);
        }
    }


    /**
     * 加载分类筛选 作业点 数据
     *
     * @param name 作业部门
     */
    private void loadOption2Data(String name) {
        mProgressViewModel.getWorkAreaBySection(name);
    }

    /**
     * @param name 作业区域
     */
    private void loadOption3Data(String name) {
        mViewModel.getWorkCompany(name);
    }

    /**
     * @param unit 外包单位
     */
    private void loadOption4Data(String unit) {
        mViewModel.getWorkType(unit);
    }

    /**
     * Entries with an empty work area name are dropped and duplicates are kept, so the filter
     * shows names in the order the server returned them.
     */
    private List<String> option2Transform(List<WorkAreaItemBean> list) {
        List<String> resultLis = new ArrayList<>();
        for (WorkAreaItemBean bean : list) {
            if (!EmptyUtil.isEmpty(bean.getWORKAREA())) {
                resultLis.add(bean.getWORKAREA());
            }
        }
        return resultLis;
    }

    private List<String> option3Transform(List<WorkCompanyBean> list) {
        List<String> resultLis = new ArrayList<>();
        for (WorkCompanyBean bean : list) {
            if (!EmptyUtil.isEmpty(bean.getCOMPANY())) {
                resultLis.add(bean.getCOMPANY());
            }
        }
        return resultLis;
    }

    private List<String> option4Transform(List<WorkTypeBean> list) {
        List<String> resultLis = new ArrayList<>();
        for (WorkTypeBean bean : list) {
            if (!EmptyUtil.isEmpty(bean.getWORKTYPE())) {
                resultLis.add(bean.getWORKTYPE());
            }
        }
        return resultLis;
    }

    /**
     * The null branch covers the case where the list has not been created yet. In the normal case
     * it is cleared so the adapter's shared instance is reused.
     */
    private void sortListTransform(List<PersonStaffBean> personStaffBeans) {
        if (mSortList == null) {
            mSortList = new ArrayList<>();
        } else {
            mSortList.clear();
        }
        for (PersonStaffBean bean : personStaffBeans) {
            // Staff with an empty name are skipped entirely and never appear in the list or the
            // index.
            if (!EmptyUtil.isEmpty(bean.getEXAMNAME())) {
                SortModel<Object> sortModel = new SortModel<>();
                sortModel.setName(bean.getEXAMNAME());  //设置数据显示名称

                // The index letter is the upper-cased first character of the name's pinyin. For
                // example, a pinyin of "zhang san" gives "Z".
                String sortString = PinyinUtils.getPingYin(bean.getEXAMNAME())
                        .substring(0, 1).toUpperCase();

                // Anything outside A to Z, such as a digit or a symbol as the first pinyin
                // character, is grouped under "#".
                if (sortString.matches("[A-Z]")) {
                    sortModel.setLetters(sortString.toUpperCase());//设置索引
                } else {
                    sortModel.setLetters("#");//设置索引
                }
                sortModel.setData(bean);

                mSortList.add(sortModel);
            }
        }
        // The list is sorted only after it has been fully built. The new order becomes visible
        // once the observer calls notifyDataSetChanged.
        Collections.sort(mSortList, mComparator);   //按字母排序
    }
}
