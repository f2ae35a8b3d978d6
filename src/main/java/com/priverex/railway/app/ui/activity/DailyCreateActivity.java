/*
 * Collects a daily entry for the logged-in user's section and submits it. loadData asks the view
 * model for the section's input entries and for the bridge and roadbed options. Observers copy
 * these into lists shared with the adapter. Per-item entries come back from
 * DailyBridgeCreateActivity through onActivityResult and are merged into mBridgeMap or mRoadMap by
 * name. On publish, dealListMark spreads BZ values, all lists are joined, serialized to JSON with
 * Gson and sent. A non-empty result closes the screen with RESULT_OK.
 */
package com.priverex.railway.app.ui.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.BridgeItemBean;
import com.priverex.railway.app.bean.DailyInputInfoBean;
import com.priverex.railway.app.bean.SimpleResult;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.ui.adapter.DailyCreateAdapter;
import com.priverex.railway.app.ui.viewmodel.DailyViewModel;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DailyCreateActivity extends BaseActivity {

    /**
     * The request code is the only way onActivityResult tells bridge results from roadbed ones,
     * since both return the same EXTRA_CONTENT_MAP extra.
     */
    public static final int INTENT_REQUEST_CODE_BRIDGE = 18;
    public static final int INTENT_REQUEST_CODE_ROAD = 19;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private List<DailyInputInfoBean> mList;
    private DailyCreateAdapter mAdapter;
    private DailyViewModel mViewModel;
    private String mSection;//添加录入人员所属段

    private List<String> mBridgeList = new ArrayList<>();
    private List<String> mRoadList = new ArrayList<>();

    /**
     * Keyed by item name; a later result for the same name replaces the earlier list, because
     * putAll overwrites existing keys.
     */
    public HashMap<String, ArrayList<DailyInputInfoBean>> mBridgeMap = new HashMap<>();
    public HashMap<String, ArrayList<DailyInputInfoBean>> mRoadMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_create;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.title_daily_create);
        initViewModel();
        initListView();
        loadData();
    }

    private void loadData() {
        // The section is read from LoginManager at load time and used for all three requests
        // below.
        mSection = LoginManager.getInstance().getSection();

        //加载对应段录入内容
        mViewModel.getDailyInput(mSection);
        //加载桥梁选项
        mViewModel.getBridgeList(mSection);
        //加载路基选项
        mViewModel.getRoadbedList(mSection);
    }

    private void initViewModel(){
        mViewModel = ViewModelProviders.of(this).get(DailyViewModel.class);

        mViewModel.getDailyInputLiveData().observe(this, new Observer<List<DailyInputInfoBean>>() {
            @Override
            public void onChanged(@Nullable List<DailyInputInfoBean> dailyInputInfoBeans) {
                if(!EmptyUtil.isEmpty(dailyInputInfoBeans)) {
                    // The list is refilled in place because the adapter was built over this same
                    // list object.
                    mList.clear();
                    mList.addAll(dailyInputInfoBeans);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        mViewModel.getBridgeListLiveData().observe(this, new Observer<List<BridgeItemBean>>() {
            @Override
            public void onChanged(@Nullable List<BridgeItemBean> bridgeItemBeans) {
                if(!EmptyUtil.isEmpty(bridgeItemBeans)) {
                    mBridgeList.clear();
                    // Only the XMMC2 names reach the adapter; the rest of each BridgeItemBean is
                    // dropped.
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

        mViewModel.getAddDailyLiveData().observe(this, new Observer<SimpleResult>() {
            @Override
            public void onChanged(@Nullable SimpleResult simpleResult) {
                // Any non-empty result counts as success; a null result leaves the screen open
                // with no message.
                if(!EmptyUtil.isEmpty(simpleResult)) {
                    ToastUtil.showShort(R.string.add_daily_success);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });

    }

    /**
     * Returns an empty list, never null, for null or empty input; order follows the input.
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

        mAdapter = new DailyCreateAdapter(this, mList);

        mAdapter.setPublishListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh list on each tap keeps repeated publishes from piling up entries from
                // earlier taps.
                List<DailyInputInfoBean> resultList = new ArrayList<>();

                //处理列表标志位
                dealListMark();

                // The main list comes first, then bridge lists, then road lists; within each map,
                // order follows HashMap iteration, which is unspecified.
                resultList.addAll(mList);
                for(ArrayList<DailyInputInfoBean> list : mBridgeMap.values()){
                    resultList.addAll(list);
                }

                for(ArrayList<DailyInputInfoBean> list : mRoadMap.values()){
                    resultList.addAll(list);
                }

                // The whole combined list is sent as one JSON array string in a single request.
                String result = new Gson().toJson(resultList);
                mViewModel.getAddDaily(result);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Walks from the end so that a value copied into item i+1 is already final when item i reads
     * it. For subtitles A, A, A with BZ set only on the last item: i=1 copies it from item 2, then
     * i=0 copies from item 1, so all three share it. An item whose subtitle differs from the next
     * one keeps its own BZ.
     */
    public void dealListMark() {
        if(EmptyUtil.isEmpty(mList)){
            return;
        }

        String preTag = "";
        for(int i = mList.size() - 1; i>=0; i--) {//从尾部开始
            String currentTag = mList.get(i).getSubTitleName();
            // For the last item there is no next entry, so preTag keeps its old value and the copy
            // below is skipped by the same bound check.
            if((i + 1) < mList.size()) {
                preTag = mList.get(i+1).getSubTitleName();
            }
            if((i + 1) < mList.size() && currentTag.equals(preTag)) {
                mList.get(i).setBZ(mList.get(i + 1).getBZ());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving both maps unchanged.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case INTENT_REQUEST_CODE_BRIDGE:
                    HashMap<String, ArrayList<DailyInputInfoBean>> bridgeMap = (HashMap<String, ArrayList<DailyInputInfoBean>>)data.getSerializableExtra(DailyBridgeCreateActivity.EXTRA_CONTENT_MAP);
                    mBridgeMap.putAll(bridgeMap);
                    // Redraws the list after a map has changed.
                    mAdapter.notifyDataSetChanged();
                    break;
                case INTENT_REQUEST_CODE_ROAD:
                    HashMap<String, ArrayList<DailyInputInfoBean>> roadMap = (HashMap<String, ArrayList<DailyInputInfoBean>>)data.getSerializableExtra(DailyBridgeCreateActivity.EXTRA_CONTENT_MAP);
                    mRoadMap.putAll(roadMap);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * The caller gets RESULT_OK only after a successful publish.
     */
    public static void open(Activity context, int requestCode){
        Intent intent = new Intent(context, DailyCreateActivity.class);
        context.startActivityForResult(intent, requestCode);
    }
}
