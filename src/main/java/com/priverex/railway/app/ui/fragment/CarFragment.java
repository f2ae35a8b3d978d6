/*
 * Shows vehicles on a Baidu map, with a matching list in a bottom sheet, filtered by two cascading
 * dropdowns. Choosing a section asks SmartProgressModel for its work areas. The work-area observer
 * fills the second dropdown and asks LocationViewModel for cars using both current filter strings.
 * The car observer then redraws the markers and the list. Each marker carries its CarItemBean in a
 * Bundle, so a tap can open CarLocationActivity for that car, and the MapView receives resume,
 * pause and destroy from the fragment lifecycle.
 */
package com.priverex.railway.app.ui.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseFragment;
import com.priverex.railway.app.bean.CarItemBean;
import com.priverex.railway.app.bean.WorkAreaItemBean;
import com.priverex.railway.app.data.CommonData;
import com.priverex.railway.app.ui.activity.CarLocationActivity;
import com.priverex.railway.app.ui.adapter.CarListAdapter;
import com.priverex.railway.app.ui.viewmodel.LocationViewModel;
import com.priverex.railway.app.ui.viewmodel.SmartProgressModel;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.weight.FilterTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆定位：地图标记 + 底部车辆列表
 */
public class CarFragment extends BaseFragment {

    /**
     * Views are injected by CarFragment_ViewBinding and are non-null only between binding and
     * unbind().
     */
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.tv_option1)
    FilterTextView mOption1Text;
    @BindView(R.id.tv_option2)
    FilterTextView mOption2Text;
    @BindView(R.id.bottom_sheet)
    View bottomSheet;
    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;
    @BindView(R.id.btn_close)
    ImageView mBtnClose;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mEmptyView;
    @BindView(R.id.iv_map_wx)
    ImageView mIvMapWx;

    /**
     * Bundle key under which showMarkerInMap stores each car and the marker-click listener reads
     * it back; both sides must use the same key.
     */
    private static final String EXTRA_MARKER_BEAN = "extra_marker_bean";

    /**
     * Current section and work-area filter values; both start empty and are sent unchanged to the
     * view models.
     */
    private String mOption1Str = "";
    private String mOption2Str = "";
    /**
     * Created from bottomSheet in initView; onBindClick relies on it being set before any click
     * arrives.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private CarListAdapter mAdapter;
    private SmartProgressModel mProgressViewModel;
    private LocationViewModel mModel;
    private BaiduMap baiduMap;
    /**
     * Satellite toggle state; false means the normal map type and the default icon.
     */
    private boolean mIsMapWx;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    public void initData() {
        // initView must run first, because it sets up the adapter and map that the observers
        // registered in initViewModel write to.
        initView();
        initViewModel();
        // Loads work areas for the initial empty section; its observer then triggers the first car
        // query, so no separate car request is made here.
        mProgressViewModel.getWorkAreaBySection(mOption1Str);
    }

    private void initView() {
        mOption1Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int pos, String text) {
                mOption1Str = text;
                // Drops the old work-area choice, so the car query fired by the work-area observer
                // after this reload filters by the new section alone.
                mOption2Str = "";
                mProgressViewModel.getWorkAreaBySection(mOption1Str);
            }
        });
        mOption1Text.setBaseText(R.string.section_all);
        mOption1Text.setData(CommonData.getInstance().getSection());

        mOption2Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
            @Override
            public void onFilterTextChange(int pos, String text) {
                mOption2Str = text;
                // Changing only the work area skips the work-area reload and queries cars
                // directly.
                mModel.getCarListData(mOption1Str, mOption2Str);
            }
        });
        mOption2Text.setBaseText(R.string.work_area_all);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Starts collapsed; the callback below keeps it from staying hidden.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A swipe to hidden is undone at once, so the sheet settles only collapsed or
                // expanded; the button icon follows those two states and is left unchanged while
                // dragging or settling.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    mBtnClose.setImageResource(R.mipmap.ic_list_close);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBtnClose.setImageResource(R.mipmap.ic_list_open);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        mAdapter = new CarListAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mEmptyView.setText("暂无车辆数据");

        baiduMap = mMapView.getMap();
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers without an attached car return false and are not handled here; true is
                // returned only after the detail page is opened.
                if (marker == null || marker.getExtraInfo() == null) return false;
                // The extra info is the Bundle built in showMarkerInMap, so the cast matches for
                // markers created there.
                CarItemBean bean = (CarItemBean) marker.getExtraInfo().getSerializable(EXTRA_MARKER_BEAN);
                if (bean == null) return false;
                CarLocationActivity.open(getContext(), bean);
                return true;
            }
        });
    }

    private void initViewModel() {
        mProgressViewModel = ViewModelProviders.of(this).get(SmartProgressModel.class);
        mProgressViewModel.getWorkAreaLiveData().observe(this, new Observer<List<WorkAreaItemBean>>() {
            @Override
            public void onChanged(@Nullable List<WorkAreaItemBean> result) {
                // A null or empty result yields an empty list, which clears the work-area
                // dropdown; entries with an empty name are skipped.
                List<String> areaList = new ArrayList<>();
                if (!EmptyUtil.isEmpty(result)) {
                    for (WorkAreaItemBean bean : result) {
                        // 首行为空（不限工区），基础文字“全部工区”已代表它
                        if (!EmptyUtil.isEmpty(bean.getWORKAREA())) {
                            areaList.add(bean.getWORKAREA());
                        }
                    }
                }
                mOption2Text.setData(areaList);
                // Runs after every work-area load, so a section change always ends in a fresh car
                // query with the current filters.
                mModel.getCarListData(mOption1Str, mOption2Str);
            }
        });

        mModel = ViewModelProviders.of(this).get(LocationViewModel.class);
        mModel.getCarLiveData().observe(this, new Observer<List<CarItemBean>>() {
            @Override
            public void onChanged(@Nullable List<CarItemBean> result) {
                // Markers are redrawn first, even for an empty result, so markers from the
                // previous query are cleared.
                showMarkerInMap(result);
                // Child 1 is shown when there are no cars and child 0 otherwise; on empty the
                // adapter keeps its previous rows, hidden behind the other child.
                if (EmptyUtil.isEmpty(result)) {
                    viewSwitcher.setDisplayedChild(1);
                } else {
                    viewSwitcher.setDisplayedChild(0);
                    mAdapter.setData(result);
                }
            }
        });
    }

    @OnClick({R.id.btn_close, R.id.iv_map_wx})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                // Any state other than expanded, including dragging or settling, counts as closed
                // and expands the sheet.
                bottomSheetBehavior.setState(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                        ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.iv_map_wx:
                // 卫星图切换
                mIsMapWx = !mIsMapWx;
                // Icon and map type are both driven by the toggled flag, so they stay in step.
                mIvMapWx.setImageResource(mIsMapWx ? R.mipmap.img_map_wx_press : R.mipmap.img_map_wx_default);
                baiduMap.setMapType(mIsMapWx ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL);
                break;
            default:
                break;
        }
    }

    private void showMarkerInMap(List<CarItemBean> list) {
        // Overlays are cleared before the empty check, so an empty list leaves a map with no
        // markers.
        baiduMap.clear();
        if (EmptyUtil.isEmpty(list)) return;

        for (CarItemBean bean : list) {
            Bundle bundle = new Bundle();
            // Each marker gets its own Bundle holding its bean, which the marker-click listener
            // reads under EXTRA_MARKER_BEAN.
            bundle.putSerializable(EXTRA_MARKER_BEAN, bean);
            baiduMap.addOverlay(new MarkerOptions()
                    .position(new LatLng(bean.getLATITUDE(), bean.getLONGITUDE()))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_car))
                    .draggable(false)
                    .flat(true)
                    .extraInfo(bundle));
        }
        // The camera centres on the first car in the list and then zooms to level 13; other cars
        // can lie outside the visible area.
        CarItemBean bean = list.get(0);
        MapStatus mapStatus = new MapStatus.Builder()
                .target(new LatLng(bean.getLATITUDE(), bean.getLONGITUDE()))
                .build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(13f));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so the map view follows the fragment's resume and pause.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed together with the fragment's view, before the superclass call.
        mMapView.onDestroy();
        super.onDestroyView();
    }
}
