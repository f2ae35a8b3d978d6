/*
 * Shows a map of recorded positions for one id on one day. open puts the id and a track type into
 * the Intent, and initData reads them back. initData then attaches an observer to the
 * LocationViewModel history-track LiveData and calls setDate with today's date, which starts the
 * first load. Each date picked in the dialog goes through setDate again, so the label, mDateStr
 * and the request change together. Each result goes to updateUi, which redraws the map from
 * scratch: a polyline and one marker per valid point, or a default centre and a toast when nothing
 * came back.
 */
package com.priverex.railway.app.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.priverex.railway.app.Constants;
import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.HistoryTrackBean;
import com.priverex.railway.app.data.MapPointData;
import com.priverex.railway.app.ui.dialog.DateSelectDialog;
import com.priverex.railway.app.ui.viewmodel.LocationViewModel;
import com.priverex.railway.app.util.DateUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryTrackActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.mapView) MapView mMapView;
    @BindView(R.id.tv_date) TextView mDateText;
    /**
     * Intent keys shared by open and initData; callers go through open so both extras are set
     * under these names.
     */
    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_TYPE = "extra_type";
    /**
     * Id sent with every history request; read once from the Intent and null if that extra was
     * absent.
     */
    private String mId;
    /**
     * Track type sent with every request; falls back to Constants.TrackType.PEOPLE when the caller
     * set none.
     */
    private int mType;
    /**
     * Built on the first tap and reused afterwards, so its starting date is whatever mDateStr held
     * at that first tap.
     */
    private DateSelectDialog mDialog;
    /**
     * Last date given to setDate; passed to the dialog as its initial value.
     */
    private String mDateStr = "";
    private LocationViewModel mModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_track;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.title_history_track);
        mId = getIntent().getStringExtra(EXTRA_ID);
        mType = getIntent().getIntExtra(EXTRA_TYPE, Constants.TrackType.PEOPLE);
        // The ViewModel must exist before setDate runs, because setDate calls loadData, which uses
        // mModel.
        initViewModel();
        // Today's date in yyyy/MM/dd form starts the first load, in the same shape loadData sends.
        setDate(DateUtil.getNowDate("yyyy/MM/dd"));
    }

    private void initViewModel() {
        mModel = ViewModelProviders.of(this).get(LocationViewModel.class);
        // The observer follows this activity's lifecycle, and every emission, including null, is
        // handed to updateUi.
        mModel.getHistoryTrackLiveData().observe(this, new Observer<List<HistoryTrackBean>>() {
            @Override
            public void onChanged(@Nullable List<HistoryTrackBean> result) {
                updateUi(result);
            }
        });
    }

    @OnClick({R.id.rl_select})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select:
                showDialog();
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        if (mDialog == null) {
            // A picked date goes back through setDate, which updates the label and reloads the
            // track.
            mDialog = new DateSelectDialog(this, new DateSelectDialog.OnDateSelectChangeListener() {
                @Override
                public void onDataChange(String date) {
                    setDate(date);
                }
            }, mDateStr);
        }
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void setDate(String date) {
        // Storing, showing and loading in one method keeps the label, the dialog's start value and
        // the request on the same date.
        mDateStr = date;
        mDateText.setText(date);
        loadData(date);
    }

    private void loadData(String date) {
        // Any exception, such as a null date, is printed and swallowed, and the map keeps its
        // current drawing.
        try {
            // Dashes become slashes, so a yyyy-MM-dd value from the dialog is sent as yyyy/MM/dd,
            // like the initial date.
            String dateStr = date.replace("-", "/");
            mModel.getHistoryTrack(mId, dateStr, mType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateUi(List<HistoryTrackBean> result) {
        BaiduMap baiduMap = mMapView.getMap();
        // Clearing first removes the polyline and markers of the previous date before anything new
        // is drawn.
        baiduMap.clear();
        // A null or empty result recentres on the default point at zoom 13, shows the no-track
        // toast and stops.
        if (EmptyUtil.isEmpty(result)) {
            MapStatus mapStatus = new MapStatus.Builder().target(MapPointData.getCenterPoint()).build();
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(13);
            baiduMap.animateMapStatus(u);
            ToastUtil.showShort(R.string.history_track_no);
            return;
        }

        List<LatLng> latLngList = new ArrayList<>();
        for (HistoryTrackBean item : result) {
            // If a latitude or longitude fails to parse, including when it is null, that point is
            // skipped rather than plotted at 0,0.
            double lat = 0, lon = 0;
            try {
                lat = Double.parseDouble(item.getLATITUDE());
                lon = Double.parseDouble(item.getLONGITUDE());
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            LatLng latLng = new LatLng(lat, lon);
            latLngList.add(latLng);
        }

        // When every point was skipped, the method returns with the map cleared, and no toast or
        // recentring happens.
        if (EmptyUtil.isEmpty(latLngList)) return;
        //设置折线的属性
        OverlayOptions mOverlayOptions = new PolylineOptions()
                .width(15)
                .color(0xFF7099D0)
                .points(latLngList);
        //在地图上绘制折线
        baiduMap.addOverlay(mOverlayOptions);

        // One non-draggable, flat marker is added per parsed point, on top of the polyline.
        for (LatLng latLng : latLngList) {
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.ic_marker);
            //构建MarkerOption，用于在地图上添加Marker
            //在地图上添加Marker，并显示
            OverlayOptions option = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmap)
                    .draggable(false)
                    .flat(true);
            baiduMap.addOverlay(option);
        }

        // The map centres on the first parsed point, then zooms to level 13 in a separate
        // animation.
        MapStatus mapStatus = new MapStatus.Builder().target(latLngList.get(0)).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(13);
        baiduMap.animateMapStatus(u);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView gets the activity's resume, pause and destroy calls, guarded against a field
        // that was never bound.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * This is the entry point that sets both extras read by initData; type and id go under their
     * matching keys.
     */
    public static void open(Context context, int type, String id) {
        Intent intent = new Intent(context, HistoryTrackActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

}
