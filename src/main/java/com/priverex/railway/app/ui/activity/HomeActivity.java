/*
 * Hosts the main tab bar and switches fragments inside one container. initData reads the saved
 * language type and shows the first fragment. initView then registers the tab listener, adds the
 * tabs, asks for fine-location permission and starts MessageService. The listener refuses
 * positions 3 and 4 when the login check fails; otherwise it records the index, switches fragments
 * and repaints every tab. onNewIntent either recreates the page or selects a tab, and back must be
 * pressed twice within three seconds to stop the location service and exit.
 */
package com.priverex.railway.app.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.priverex.railway.app.Constants;
import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.common.listener.OnPermissionListener;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.service.LocationService;
import com.priverex.railway.app.service.MessageService;
import com.priverex.railway.app.ui.fragment.FunctionFragment;
import com.priverex.railway.app.ui.fragment.HomeFragment;
import com.priverex.railway.app.ui.fragment.MessageFragment;
import com.priverex.railway.app.ui.fragment.MineFragment;
import com.priverex.railway.app.util.DataGenerator;
import com.priverex.railway.app.util.LogUtil;
import com.priverex.railway.app.util.SharedUserUtils;
import com.priverex.railway.app.util.ToastUtil;

import java.util.List;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();
    private static final String EXTRA_PAGE_INDEX = "extra_page_index";

    @BindView(R.id.tl_main)
    TabLayout mTabLayout;
    private HomeFragment mHomeFragment;
    private FunctionFragment mFunctionFragment;
    private MessageFragment mMessageFragment;
    private MineFragment mMineFragment;
    /**
     * Index of the tab last accepted; it is restored when a guarded tab is refused.
     */
    private int mCurrentIndex = 0;
    /**
     * Time of the last press that only showed the exit toast, used for the double-press exit.
     */
    private long mExitTime;
    /**
     * Public field read from shared preferences in initData.
     */
    public int mLanguageType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initData() {
        setStatueBarColor(R.color.colorPrimary);
        mLanguageType = SharedUserUtils.getInt(this, Constants.LANGUAGE_TYPE);
        onTabItemSelected(mCurrentIndex);
        initView();
    }

    private void initView() {
        // The listener is registered before the tabs are added, so the selection TabLayout makes
        // when the first tab is added also passes through it.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                //判断是否登录 ， 未登录拦截跳转
                if ((position == 3 || position == 4) && !LoginManager.getInstance().isLogin(4)) {
                    setTableLayoutSelect(mCurrentIndex);
                } else {
                    mCurrentIndex = position;
                    onTabItemSelected(position);
                    //动态改变页面tab样式
                    for (int i = 0; i < mTabLayout.getTabCount(); i++) {

                        View view = mTabLayout.getTabAt(i).getCustomView();
                        ImageView ivTab = view.findViewById(R.id.iv_tab);
                        TextView tvTab = view.findViewById(R.id.tv_tab);

                        if (i == tab.getPosition()) {
                            ivTab.setImageResource(DataGenerator.mTabResPressed[i]);
                            tvTab.setTextColor(getResources().getColor(R.color.colorTabSelect));
                        } else {
                            ivTab.setImageResource(DataGenerator.mTabRes[i]);
                            tvTab.setTextColor(getResources().getColor(R.color.colorTabNormal));
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The number of tabs comes from the length of the icon array.
        for (int i = 0; i < DataGenerator.mTabRes.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(DataGenerator.getTabView(this, i)));
        }
        // The location service can start only after the permission is granted; a denial is only
        // logged.
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new OnPermissionListener() {
            @Override
            public void onGranted() {
                startLocationService();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                LogUtil.d(TAG, "定位权限未开启");
            }
        });

        // MessageService starts whatever the permission or login state.
        MessageService.start(this);
    }

    /**
     * tab切换
     */
    private void onTabItemSelected(int index) {
        // Every existing fragment is hidden, then the target is created and added on first use and
        // shown. Each fragment instance is created once and kept for later switches.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragment(ft);
        switch (index) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    ft.add(R.id.fl_content, mHomeFragment);
                }
                ft.show(mHomeFragment);
                break;

            case 1:
                if (mFunctionFragment == null) {
                    mFunctionFragment = new FunctionFragment();
                    ft.add(R.id.fl_content, mFunctionFragment);
                }
                ft.show(mFunctionFragment);
                break;

            case 2:
                if (mMessageFragment == null) {
                    mMessageFragment = new MessageFragment();
                    ft.add(R.id.fl_content, mMessageFragment);
                }
                ft.show(mMessageFragment);
                break;

            case 3:
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    ft.add(R.id.fl_content, mMineFragment);
                }
                ft.show(mMineFragment);
                break;
            // An index outside 0 to 3 commits with every fragment hidden.
            default:
                break;
        }
        ft.commit();
    }

    private void hideFragment(FragmentTransaction ft) {
        if (mHomeFragment != null) {
            ft.hide(mHomeFragment);
        }
        if (mFunctionFragment != null) {
            ft.hide(mFunctionFragment);
        }
        if (mMessageFragment != null) {
            ft.hide(mMessageFragment);
        }
        if (mMineFragment != null) {
            ft.hide(mMineFragment);
        }
    }

    /**
     * 设置tableLayout的选中项
     */
    private void setTableLayoutSelect(int index) {
        // The index must name an existing tab, because getTabAt returns null otherwise.
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        tab.select();
    }

    /**
     * 传递-1时执行recreate方法重建页面，否则切换到对应的tab
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing extra means 0, the first tab, and -1 rebuilds the whole activity instead
            // of switching tabs.
            int index = intent.getIntExtra(EXTRA_PAGE_INDEX, 0);
            if (index == -1) {
                recreate();
                return;
            }
            setTableLayoutSelect(index);
        }
    }

    @Override
    public void onBackPressed() {
        // The first press, or any press more than 3000 ms after the recorded one, only shows a
        // toast and records the time. A second press within that window stops the location service
        // and exits.
        if (System.currentTimeMillis() - mExitTime > 3000) {
            ToastUtil.showShort(R.string.exit_app);
            mExitTime = System.currentTimeMillis();
        } else {
            //退出应用停止定位服务
            LocationService.stop(this);
            System.exit(0);
            super.onBackPressed();
        }
    }

    private void startLocationService() {
        // Both a logged-in user and an enabled GPS provider are needed; otherwise nothing starts.
        if (LoginManager.getInstance().isLogin()) {
            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            boolean hasGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (hasGps) {
                //开启定位服务
                LocationService.start(this);
            } else {
                LogUtil.d(TAG, "位置信息开关未开启");
            }
        }
    }

    public static void open(Context context, int index) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(EXTRA_PAGE_INDEX, index);
        // The flags clear activities above an existing HomeActivity; when that instance receives
        // the Intent, onNewIntent reads the index, and -1 recreates it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
