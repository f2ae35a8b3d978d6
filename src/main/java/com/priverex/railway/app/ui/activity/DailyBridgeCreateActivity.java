/*
 * Shows an editable list of DailyInputInfoBean entries for one named item and hands the list back
 * to the screen that started it. The two open methods choose the mode. With a name, the list
 * starts empty and the view model fetches entries through getPonsInput. With an existing list, the
 * name comes from its first entry and the list is shown as it is. Save returns a one-entry map,
 * from name to list, under EXTRA_CONTENT_MAP.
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
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.DailyInputInfoBean;
import com.priverex.railway.app.ui.adapter.DailyBridgeCreateAdapter;
import com.priverex.railway.app.ui.viewmodel.DailyViewModel;
import com.priverex.railway.app.util.EmptyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DailyBridgeCreateActivity extends BaseActivity {

    public static final String EXTRA_CONTENT = "extra_content";
    public static final String EXTRA_CONTENT_LIST = "extra_list";
    /**
     * The returned map always holds a single name-to-list entry, so a caller can merge several
     * results by key.
     */
    public static final String EXTRA_CONTENT_MAP = "extra_map";

    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private List<DailyInputInfoBean> mList;
    private DailyBridgeCreateAdapter mAdapter;
    private DailyViewModel mViewModel;
    private String mContent;
    /**
     * Raw map filled only on save, with mContent as the key.
     */
    private HashMap mResultMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_create_bridge;
    }

    @Override
    public void initData() {
        mContent = getIntent().getStringExtra(EXTRA_CONTENT);
        // This is null when the screen was opened by name only; initListView then replaces it with
        // an empty list.
        mList = (ArrayList<DailyInputInfoBean>)getIntent().getSerializableExtra(EXTRA_CONTENT_LIST);
        if(!EmptyUtil.isEmpty(mList)) {
            // When a list is passed in, the name is taken from its first entry's XMMC2 and
            // overrides any EXTRA_CONTENT.
            mContent = mList.get(0).getXMMC2();
        }

        // The title is the daily-create string followed by the name in parentheses.
        setPageTitle(getString(R.string.title_daily_create) + "(" + mContent + ")");
        initViewModel();
        initListView();
        loadData();
    }

    private void loadData() {
        // A list still empty after initListView means the screen was opened by name, so entries
        // are requested; otherwise the passed list is already in the adapter and only needs a
        // redraw.
        if(EmptyUtil.isEmpty(mList)) {
            mViewModel.getPonsInput(mContent);
        }else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initViewModel(){
        mViewModel = ViewModelProviders.of(this).get(DailyViewModel.class);

        mViewModel.getPonsInputLiveData().observe(this, new Observer<List<DailyInputInfoBean>>() {
            @Override
            public void onChanged(@Nullable List<DailyInputInfoBean> dailyInputInfoBeans) {
                if(!EmptyUtil.isEmpty(dailyInputInfoBeans)) {
                    // The list is cleared and refilled in place because the adapter holds this
                    // same object; assigning a new list would leave the adapter showing the old
                    // one. Null or empty results are ignored, so current entries stay.
                    mList.clear();
                    mList.addAll(dailyInputInfoBeans);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @OnClick({R.id.btn_save})
    public void onBindClick(View view){
        if(view.getId() == R.id.btn_save){
            // The value is the list shared with the adapter, so what goes back is its current
            // contents.
            mResultMap.put(mContent, mList);
            Intent intent = new Intent();
            intent.putExtra(EXTRA_CONTENT_MAP, mResultMap);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private void initListView() {
        // Replacing a null or empty list here means the adapter and the observer always share one
        // non-null list.
        if(EmptyUtil.isEmpty(mList)) {
            mList = new ArrayList<>();
        }

        mAdapter = new DailyBridgeCreateAdapter(this, mList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Started for a result; the caller's onActivityResult receives the map under the given request
     * code.
     */
    public static void open(Activity context, String content, int code){
        Intent intent = new Intent(context, DailyBridgeCreateActivity.class);
        intent.putExtra(EXTRA_CONTENT, content);
        context.startActivityForResult(intent, code);
    }

    /**
     * The passed list becomes the adapter's list, so re-editing continues from the earlier entries
     * instead of fetching fresh ones.
     */
    public static void open(Activity context, ArrayList<DailyInputInfoBean> list, int code){
        Intent intent = new Intent(context, DailyBridgeCreateActivity.class);
        intent.putExtra(EXTRA_CONTENT_LIST, list);
        context.startActivityForResult(intent, code);
    }
}
