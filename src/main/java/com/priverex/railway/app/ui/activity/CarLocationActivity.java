/*
 * Shows one vehicle on a Baidu map together with its photo, number, online status and type. From
 * there it links to the vehicle info page, a driver call and the vehicle's history track. initData
 * reads the CarItemBean from the Intent, fills the views and calls showMarkerInMap. That method
 * draws a single marker at the bean's coordinates, centres the map on it and zooms in. A button
 * switches between satellite and normal map types. The resume, pause and destroy callbacks are
 * forwarded to the MapView.
 */
package com.priverex.railway.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.baidu.mapapi.model.LatLng;
import com.priverex.railway.app.Constants;
import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.CarItemBean;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.GlideUtil;

/**
 * 车辆定位页
 *
 */
public class CarLocationActivity extends BaseActivity {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Same key string as CarInfoActivity uses, so the bean can be passed on unchanged.
     */
    private static final String EXTRA_CAR_ITEM_BEAN = "extra_car_item_bean";
    /**
     * Set only inside showMarkerInMap, so it stays null when no bean was supplied.
     */
    private BaiduMap baiduMap;
    private CarItemBean mBean;

    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.iv_car)
    ImageView mCarImage;
    @BindView(R.id.tv_car_number)
    TextView mCarNumText;
    @BindView(R.id.tv_car_status)
    TextView mStatusText;
    @BindView(R.id.tv_car_type)
    TextView mTypeText;
    @BindView(R.id.iv_map_wx)
    ImageView mIvMapWx;
    /**
     * Starts false, matching the normal map type, and each tap on the toggle flips it.
     */
    private boolean mIsMapWx;


    @Override
    public int getLayoutId() {
        return R.layout.activity_car_location;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.title_car_detail);
        mBean = (CarItemBean) getIntent().getSerializableExtra(EXTRA_CAR_ITEM_BEAN);
        // Without a bean the map is never set up and baiduMap stays null, which the satellite
        // toggle checks for.
        if (mBean == null) return;
        GlideUtil.loadImage(this, AppUtil.getImageUrl(mBean.getCARPHOTOURL()), mCarImage);
        mCarNumText.setText(mBean.getCARNUMBER());
        // Only a STATUS of "1" shows the running text; any other value, including null, shows the
        // offline text.
        mStatusText.setText("1".equals(mBean.getSTATUS())?"运行中":"离线状态");
        mTypeText.setText(mBean.getTYPE());
        showMarkerInMap();
    }

    private void showMarkerInMap() {
        baiduMap = mMapView.getMap();
        // Clearing first leaves this vehicle's marker as the only overlay.
        baiduMap.clear();

        //定义Maker坐标点
        LatLng point = new LatLng(mBean.getLATITUDE(), mBean.getLONGITUDE());
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_map_car);
        //构建MarkerOption，用于在地图上添加Marker
        int rota = (int) (Math.random() * 360.0f);
        // rota is a random whole angle from 0 to 359, since Math.random is below 1; for example
        // 0.5 gives 180. Because the marker is flat, it lies on the map surface rather than facing
        // the screen.
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .draggable(true)
                .flat(true)
                .rotate(rota);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(point)
                .build();
        // The map jumps to the vehicle first and then animates to zoom level 15, so the zoom
        // happens around the marker.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(15);
        baiduMap.animateMapStatus(u);
    }

    @OnClick({R.id.btn_car_info, R.id.btn_call, R.id.btn_track, R.id.iv_map_wx})
    public void onBindClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_car_info:
                CarInfoActivity.open(this, mBean);
                break;
            case R.id.btn_call:
                AppUtil.call(mBean.getDRIVERPHONE());
                break;
            case R.id.btn_track:
                // Opens the track page in car mode for this vehicle's id.
                HistoryTrackActivity.open(this, Constants.TrackType.CAR,mBean.getID());
                break;
            case R.id.iv_map_wx:
                // Switching map type needs the map from showMarkerInMap, so a tap before that does
                // nothing.
                if (baiduMap!=null){
                    mIsMapWx = !mIsMapWx;
                    if (mIsMapWx){
                        mIvMapWx.setImageResource(R.mipmap.img_map_wx_press);
                        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                    }else {
                        mIvMapWx.setImageResource(R.mipmap.img_map_wx_default);
                        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lifecycle calls are forwarded so the map view pauses, resumes and is destroyed along
        // with the activity.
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

    public static void open(Context context, CarItemBean bean) {
        Intent intent = new Intent(context, CarLocationActivity.class);
        intent.putExtra(EXTRA_CAR_ITEM_BEAN, bean);
        context.startActivity(intent);
    }
}
