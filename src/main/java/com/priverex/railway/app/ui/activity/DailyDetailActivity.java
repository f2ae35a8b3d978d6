/*
 * Shows the entries of one saved daily record, passed in as a DailyListItemBean. The section comes
 * from its BD field and the date from TBSJ through AppUtil.switchTime. These two values drive the
 * detail request; the section also drives the bridge and roadbed option requests. Observers fill
 * shared lists and pass the option names to the adapter, which also receives the record itself.
 * The create screen's layout is reused.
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
import com.priverex.railway.app.bean.BridgeItemBean;
import com.priverex.railway.app.bean.DailyInputInfoBean;
import com.priverex.railway.app.bean.DailyListItemBean;
import com.priverex.railway.app.ui.adapter.DailyDetailAdapter;
import com.priverex.railway.app.ui.viewmodel.DailyViewModel;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class DailyDetailActivity extends BaseActivity {

    public static final String EXTRA_OBJ = "extra_obj";

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private List<DailyInputInfoBean> mList;
    private DailyDetailAdapter mAdapter;
    private DailyViewModel mViewModel;
    private DailyListItemBean mCurrentBean;

    private String mSection;//录入人员所属段
    private String mDate;//日志日期

    private List<String> mBridgeList = new ArrayList<>();
    private List<String> mRoadList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Same layout as the create screen, so the same rv_list id is bound.
        return R.layout.activity_daily_create;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.title_daily_detail);
        mCurrentBean = (DailyListItemBean)getIntent().getSerializableExtra(EXTRA_OBJ);
        // Without a record only the title is set; the view model, list and adapter stay null, and
        // loadData is never called.
        if(EmptyUtil.isEmpty(mCurrentBean)){
            return;
        }
        mSection = mCurrentBean.getBD();
        // The date string sent to the detail request is whatever switchTime makes of the record's
        // TBSJ.
        mDate = AppUtil.switchTime(mCurrentBean.getTBSJ());

        initViewModel();
        initListView();
        loadData();
    }

    private void loadData() {
        // Detail results arrive through getDailyDetailLiveData, observed in initViewModel.
        mViewModel.getDailyDetailByDate(mSection, mDate);

        //加载桥梁选项
        mViewModel.getBridgeList(mSection);
        //加载路基选项
        mViewModel.getRoadbedList(mSection);
    }

    private void initViewModel(){
        mViewModel = ViewModelProviders.of(this).get(DailyViewModel.class);

        mViewModel.getDailyDetailLiveData().observe(this, new Observer<List<DailyInputInfoBean>>() {
            @Override
            public void onChanged(@Nullable List<DailyInputInfoBean> dailyInputInfoBeans) {
                if(!EmptyUtil.isEmpty(dailyInputInfoBeans)) {
                    // The list is refilled in place because the adapter holds this same object; an
                    // empty or null result keeps the rows already shown.
                    mList.clear();
                    mList.addAll(dailyInputInfoBeans);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        mViewModel.getBridgeListLiveData().observe(this, new Observer<List<BridgeItemBean>>() {
            @Override
            public void onChanged(@Nullable List<BridgeItemBean> bridgeItemBeans) {
                // Empty or null option lists keep the previous options in the adapter.
                if(!EmptyUtil.isEmpty(bridgeItemBeans)) {
                    mBridgeList.clear();
                    mBridgeList.addAll(getStringList(bridgeItemBeans));
                    mAdapter.setBridgeList(mBridgeList);
                }
            }
        });

        mViewModel.getRoadbedListLiveData().observe(this, new Observer<List<BridgeItemBean>>() {
            @Override
            public void onChanged(@Nullable List<BridgeItemBean> bridgeItemBeans) {
                if(!EmptyUtil.isEmpty(bridgeItemBeans)) {
                    mRoadList.clear();
                    mRoadList.addAll(getStringList(bridgeItemBeans));
                    mAdapter.setRoadList(mRoadList);
                }
            }
        });

    }

    /**
     * Returns an empty list, never null, for null or empty input.
     */
    public List<String> getStringList(List<BridgeItemBean> data){
        List<String> result = new ArrayList<>();
        if(!EmptyUtil.isEmpty(data)) {
            for(BridgeItemBean bean : data){
                result.add(bean.getXMMC2());
            }
        }
        return result;
    }

    private void initListView() {
        mList = new ArrayList<>();

        mAdapter = new DailyDetailAdapter(this, mList);
        // The adapter gets the record from the intent before the list is attached to the view.
        mAdapter.setCurrentDaily(mCurrentBean);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The record travels as a serializable extra and is read back with getSerializableExtra in
     * initData.
     */
    public static void open(Context context, DailyListItemBean itemBean){
        Intent intent = new Intent(context, DailyDetailActivity.class);
        intent.putExtra(EXTRA_OBJ, itemBean);
        context.startActivity(intent);
    }
}
