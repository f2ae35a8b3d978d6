/*
 * Shows workers on a map and in a bottom-sheet list, filtered by two dropdowns. Picking a section
 * clears the work-area choice and asks SmartProgressModel for that section's work areas. When
 * those arrive, the second dropdown is refilled and LocationViewModel is asked for the people
 * matching both filters. Each person result redraws the map markers and refills the list,
 * switching to the empty view when there are none. Tapping a marker opens PersonLocationActivity,
 * and the fragment's resume, pause and destroy callbacks drive the MapView.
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
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseFragment;
import com.priverex.railway.app.bean.PersonItemBean;
import com.priverex.railway.app.bean.WorkAreaItemBean;
import com.priverex.railway.app.data.CommonData;
import com.priverex.railway.app.ui.activity.PersonLocationActivity;
import com.priverex.railway.app.ui.adapter.PersonListAdapter;
import com.priverex.railway.app.ui.viewmodel.LocationViewModel;
import com.priverex.railway.app.ui.viewmodel.SmartProgressModel;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.weight.FilterTextView;

import java.util.ArrayList;
import java.util.List;



public class PersonFragment extends BaseFragment {

	@BindView(R.id.mapView) MapView mMapView;
	@BindView(R.id.tv_option1) FilterTextView mOption1Text;
	@BindView(R.id.tv_option2) FilterTextView mOption2Text;
	@BindView(R.id.bottom_sheet) View bottomSheet;
	@BindView(R.id.viewSwitcher) ViewSwitcher viewSwitcher;
	@BindView(R.id.btn_close) ImageView mBtnClose;
	@BindView(R.id.rv_list) RecyclerView mRecyclerView;
	@BindView(R.id.tv_empty) TextView mEmptyView;
  @BindView(R.id.iv_map_wx) ImageView mIvMapWx;


	private final String TAG = this.getClass().getSimpleName();

	/**
	 * Bundle key under which each marker carries its PersonItemBean. showMarkerInMap writes it and
	 * SimpleMarkerClickListener reads it back.
	 */
	private static final String EXTRA_MARKER_BEAN = "extra_marker_bean";

	/**
	 * Current section and work-area filters. Both start empty, and the empty section is what the
	 * first load sends before the user picks anything.
	 */
	private String mOption1Str = "";
	private String mOption2Str = "";
	private BottomSheetBehavior bottomSheetBehavior;
	private PersonListAdapter mAdapter;

	private SmartProgressModel mProgressViewModel;
	private LocationViewModel mModel;
	/**
	 * Stays null until the first person result arrives, so the satellite toggle does nothing
	 * before then.
	 */
	private BaiduMap baiduMap;

	private SimpleMarkerClickListener mSimpleMarkerClickListener = new SimpleMarkerClickListener();
  /**
   * True while satellite imagery is shown, flipped by each tap on the map-type button.
   */
  private boolean mIsMapWx;

  @Override
	public int setLayoutId() {
		return R.layout.fragment_location;
	}

	@Override
	public void initData() {
	    // Views and listeners must exist before the ViewModels start delivering. loadOptionData
	    // returns without loading if called before initViewModel, so this order is required.
	    initView();
	    initViewModel();

	    loadOptionData(mOption1Str);
	}

  private void initView(){
    mOption1Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
      @Override
      public void onFilterTextChange(int pos, String text) {
        // A new section invalidates the chosen work area, so it is reset before the work areas
        // reload. The person list follows once those arrive.
        mOption1Str = text;
        mOption2Str = "";
        loadOptionData(mOption1Str);
      }
    });
    mOption1Text.setBaseText(R.string.section_all);
    mOption1Text.setData(CommonData.getInstance().getSection());

    mOption2Text.setFilterTextChangeListener(new FilterTextView.OnFilterTextChangeListener() {
      @Override
      public void onFilterTextChange(int pos, String text) {
        mOption2Str = text;
        loadListData(mOption1Str,mOption2Str);

      }
    });
    mOption2Text.setBaseText(R.string.work_area_all);

    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // The sheet is never left hidden, because swiping it away snaps it back to collapsed. The
        // close-button icon tracks expanded versus collapsed.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
          bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if(newState == BottomSheetBehavior.STATE_EXPANDED) {
          mBtnClose.setImageResource(R.mipmap.ic_list_close);
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
          mBtnClose.setImageResource(R.mipmap.ic_list_open);
        }
      }
      @Override
      public void onSlide(@NonNull View bottomSheet, float slideOffset) {

      }
    });

    mBtnClose.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v) {
        // Any state other than expanded, including dragging or settling, expands the sheet on tap.
        if(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
          bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }else{
          bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
      }
    });

    mAdapter = new PersonListAdapter(getContext());
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mRecyclerView.setAdapter(mAdapter);

    mEmptyView.setText("暂无人员数据");
  }

  private void initViewModel(){
    mProgressViewModel = ViewModelProviders.of(this).get(SmartProgressModel.class);
    mProgressViewModel.getWorkAreaLiveData().observe(this, new Observer<List<WorkAreaItemBean>>() {
      @Override
      public void onChanged(@Nullable List<WorkAreaItemBean> result) {
        // Refilling the dropdown and loading people are chained here, so the person query always
        // uses the work areas of the current section.
        mOption2Text.setData(dataTransform(result));
        loadListData(mOption1Str,mOption2Str);
      }
    });

    mModel = ViewModelProviders.of(this).get(LocationViewModel.class);
    mModel.getPersonLiveData().observe(this, new Observer<List<PersonItemBean>>() {
      @Override
      public void onChanged(@Nullable List<PersonItemBean> result) {
        // Markers are redrawn before the list. A null or empty result clears the map, shows the
        // empty view (child 1) and gives the adapter an empty list.
        showMarkerInMap(result);

        if(EmptyUtil.isEmpty(result)){
          viewSwitcher.setDisplayedChild(1);
          mAdapter.setData(new ArrayList<PersonItemBean>());
        }else{
          viewSwitcher.setDisplayedChild(0);
          mAdapter.setData(result);
        }
      }
    });
  }

  @OnClick(R.id.iv_map_wx)
  public void onBindClick(View view) {
    switch (view.getId()){
      case R.id.iv_map_wx:
        if(baiduMap != null){
          mIsMapWx = !mIsMapWx;
          if(mIsMapWx){
            mIvMapWx.setImageResource(R.mipmap.img_map_wx_press);
            baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
          }else{
            mIvMapWx.setImageResource(R.mipmap.img_map_wx_default);
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
          }
        }
        break;
    }
  }

  private void loadOptionData(String name){
	  if(mProgressViewModel == null)return;
	  mProgressViewModel.getWorkAreaBySection(name);
	}

  private void loadListData(String name,String workSite){
    if(mModel == null)return;
    mModel.getPersonListData(name,workSite);
  }

  private void showMarkerInMap(List<PersonItemBean> list){
    // Also stores the map for the satellite toggle. The marker listener is removed and all
    // overlays cleared first, so each result replaces the previous markers instead of adding to
    // them. An empty list returns here, leaving the map blank with no click listener attached.
    baiduMap = mMapView.getMap();

    if(mSimpleMarkerClickListener != null){
      baiduMap.removeMarkerClickListener(mSimpleMarkerClickListener);
    }
    baiduMap.clear();
		if(EmptyUtil.isEmpty(list))return;

    LatLng point;
    OverlayOptions option;
    for (PersonItemBean bean: list) {
      point = new LatLng(bean.getLATITUDE(),bean.getLONGITUDE());

      BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_person);

      // Each marker gets its own Bundle, so a click recovers exactly that person.
      Bundle bundle = new Bundle();
      bundle.putSerializable(EXTRA_MARKER_BEAN,bean);

      option = new MarkerOptions()
          .position(point)
          .icon(bitmap)
          .draggable(false)
          .flat(true)
          .extraInfo(bundle);
      baiduMap.addOverlay(option);
    }
    // The camera centres on the first person in the list and then zooms to level 13, issued as two
    // separate animations in that order.
    PersonItemBean bean = list.get(0);
    point = new LatLng(bean.getLATITUDE(),bean.getLONGITUDE());
    MapStatus mapStatus = new MapStatus.Builder()
        .target(point)
        .build();
    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    baiduMap.setOnMarkerClickListener(mSimpleMarkerClickListener);

		MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(13f);
    baiduMap.animateMapStatus(u);
  }

  /**
   * Builds the labels for the work-area dropdown. Null or empty input yields only the all-areas
   * label. Otherwise the output keeps one entry per input item, with the first slot overwritten by
   * the all-areas label.
   */
  private List<String> dataTransform(List<WorkAreaItemBean> list){
		List<String> resultLis = new ArrayList<>();
	  if(EmptyUtil.isEmpty(list)) {
			resultLis.add(0,getString(R.string.work_area_all));
	  	return resultLis;
		}

		for (WorkAreaItemBean bean: list) {
	  	resultLis.add(bean.getWORKAREA());
		}
		resultLis.set(0,getString(R.string.work_area_all));
		return resultLis;
	}

  @Override
  public void onResume() {
    super.onResume();
    mMapView.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    mMapView.onPause();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The map is destroyed together with the fragment's view, matching the view-scoped bindings
    // above.
    mMapView.onDestroy();
  }

	private class SimpleMarkerClickListener implements BaiduMap.OnMarkerClickListener {

		@Override
		public boolean onMarkerClick(Marker marker) {
		  // Returns false for markers without the person bundle, leaving them to the map's default
		  // handling. Returning true means the click was consumed by opening the location screen.
		  if(marker == null || marker.getExtraInfo() == null)return false;
      PersonItemBean bean = (PersonItemBean) marker.getExtraInfo().getSerializable(EXTRA_MARKER_BEAN);
			if(bean != null){
        PersonLocationActivity.open(getContext(),bean);
        return true;
      }

			return false;
		}
	}


}
