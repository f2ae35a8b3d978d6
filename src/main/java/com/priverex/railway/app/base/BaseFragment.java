/*
 * Base fragment that inflates the subclass layout, binds its views with ButterKnife, calls
 * initData, and turns ViewPager visibility hints into two hooks. One hook fires the first time the
 * page becomes visible and the other on each later change. The visibility state carries across
 * onViewCreated and setUserVisibleHint, so a hint that arrives before the view exists is applied
 * once the view has been created.
 */
package com.priverex.railway.app.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priverex.railway.app.R;

/**
 * @Description Fragment的基类
 */
public abstract class BaseFragment extends Fragment {

    private View mRootView;
    private Unbinder mUnBinder;

    private boolean isFirstVisible = true;      //是否第一次可见
    private boolean isFragmentVisible;          //当前是否可见

    public abstract int setLayoutId();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        mUnBinder = ButterKnife.bind(this, mRootView);
        // initData runs after binding, so subclasses can use their bound view fields there.
        initData();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the current hint, which may have been set before any view existed.
        changeVisible(getUserVisibleHint());
    }

    /**
     * ViewPager中切换页面时回调
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager can set the hint before onCreateView, and deferring it here keeps the hooks
        // from running without views.
        if (getView() != null) {
            changeVisible(isVisibleToUser);
        }
    }

    private void changeVisible(boolean isVisible) {
        // isFragmentVisible starts false, so an initial false hint does nothing, and a repeated
        // value never fires a hook twice.
        if (isVisible == isFragmentVisible) {
            return;
        }
        isFragmentVisible = isVisible;
        // Example: the hints true, false, true lead to onFragmentFirstVisible, then
        // onFragmentVisibleChange(false), then onFragmentVisibleChange(true).
        if (isVisible && isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        } else {
            onFragmentVisibleChange(isVisible);
        }
    }

    /**
     * 可见状态改变（第一次可见除外）
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * 第一次可见
     */
    protected void onFragmentFirstVisible() {
    }

    /**
     * 设置页面标题
     *
     * @param id 标题资源
     */
    public void setTitle(@StringRes int id) {
        // Requires onCreateView to have run and the layout to contain tv_page_title; otherwise
        // mRootView or titleView is null and this throws.
        TextView titleView = mRootView.findViewById(R.id.tv_page_title);
        titleView.setText(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnBinder.unbind();
    }
}
