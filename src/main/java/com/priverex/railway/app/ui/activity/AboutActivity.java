/*
 * Shows an about screen. initData sets the title, subscribes to the view model's about-info live
 * data, then asks the view model to fetch it. Each result that EmptyUtil does not treat as empty
 * is written into one text view, and callers start the screen through open.
 */
package com.priverex.railway.app.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.AboutInfoBean;
import com.priverex.railway.app.ui.viewmodel.MineViewModel;
import com.priverex.railway.app.util.EmptyUtil;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView mTvContent;

    private MineViewModel mViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.mine_tab5);
        // Must run before loadData, because loadData calls the view model created here.
        initViewModel();
        loadData();
    }

    private void loadData() {
        mViewModel.getAboutInfo();
    }

    public void initViewModel() {
        // Scoped to this activity, so the same view model is returned across configuration
        // changes, and observing with this as owner ties updates to the activity's lifecycle.
        mViewModel = ViewModelProviders.of(this).get(MineViewModel.class);
        mViewModel.getAboutInfoBeanMutableLiveData().observe(this, new Observer<AboutInfoBean>() {
            @Override
            public void onChanged(@Nullable AboutInfoBean aboutInfoBean) {
                if (!EmptyUtil.isEmpty(aboutInfoBean)) {
                    // The leading spaces indent the first line of the text.
                    mTvContent.setText("     " + aboutInfoBean.getAboutData());
                }
            }
        });
    }

    public static void open(Context context) {
        // No extras are passed, since the screen fetches its own content.
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }
}
