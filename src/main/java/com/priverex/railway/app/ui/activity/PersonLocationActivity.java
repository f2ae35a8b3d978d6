/*
 * Shows one person's photo, name and work type and puts a marker at their coordinates on a Baidu
 * map, with buttons for the track history, a phone call, the detail page and a satellite/normal
 * map switch. One open overload passes a ready bean, which initData draws at once. The other
 * passes a card number, which FaceViewModel looks up; the first entry of the list it emits is
 * drawn. mBean is the shared state: setData draws it, and the click handler ignores every tap
 * until it is set. MapView's resume, pause and destroy are forwarded from the activity's own
 * lifecycle callbacks.
 */
package com.priverex.railway.app.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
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
import com.priverex.railway.app.bean.PersonItemBean;
import com.priverex.railway.app.ui.viewmodel.FaceViewModel;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.GlideUtil;

import java.util.List;

public class PersonLocationActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();
    private static final String EXTRA_PERSON_CARD_NUMBER = "extra_card_number";
    private static final String EXTRA_PERSON_ITEM_BEAN = "extra_person_item_bean";

    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.iv_map_wx)
    ImageView mIvMapWx;
    @BindView(R.id.iv_person)
    ImageView mImageView;
    @BindView(R.id.tv_name)
    TextView mNameText;
    @BindView(R.id.tv_status)
    TextView mStatusText;
    @BindView(R.id.tv_type)
    TextView mTypeText;

    private PersonItemBean mBean;
    private String mCardNum = "";
    private FaceViewModel mPersonDetailViewModel;
    private boolean mIsMapWx;
    private BaiduMap baiduMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_location;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.title_person_detail);
        mBean = (PersonItemBean) getIntent().getSerializableExtra(EXTRA_PERSON_ITEM_BEAN);
        mCardNum = getIntent().getStringExtra(EXTRA_PERSON_CARD_NUMBER);
        // With neither extra present the method returns before the view model exists, so the page
        // stays empty and every click is ignored because mBean is null.
        if (mBean == null && EmptyUtil.isEmpty(mCardNum))
            return;

        initViewModel();

        // Each open overload puts only one extra. With just a card number, mBean is still null
        // here, so setData below draws nothing and the screen is filled later by the LiveData
        // observer.
        if (!EmptyUtil.isEmpty(mCardNum)) {
            loadData();
        }
        setData();
    }

    private void loadData() {
        mPersonDetailViewModel.getPeopleDetail(mCardNum);
    }

    /**
     * Runs once from initData and again on every useful LiveData emission. Redrawing is harmless
     * because showMarkerInMap clears the old overlays first.
     */
    private void setData() {
        if (!EmptyUtil.isEmpty(mBean)) {
            GlideUtil.loadImage(this, AppUtil.getImageUrl(mBean.getPHOTOURL()),
                    mImageView);
            mNameText.setText(mBean.getEXAMNAME());
            // INVISIBLE keeps the status text's space in the layout, so the rows around it do not
            // shift.
            mStatusText.setVisibility(View.INVISIBLE);
            mTypeText.setText(mBean.getWORKTYPE());
            showMarkerInMap();
        }
    }

    private void initViewModel() {
        mPersonDetailViewModel = ViewModelProviders.of(this).get(FaceViewModel.class);
        // The observer follows the activity's lifecycle. A null or empty list leaves the current
        // bean on screen, and only the first element of a non-empty list is used.
        mPersonDetailViewModel.getPeopleDetailLiveData().observe(this, new Observer<List<PersonItemBean>>() {
            @Override
            public void onChanged(@Nullable List<PersonItemBean> personItemBeans) {
                if (!EmptyUtil.isEmpty(personItemBeans)) {
                    mBean = personItemBeans.get(0);
                    setData();
                }
            }
        });
    }


    /**
     * This is the only place baiduMap is assigned, and changeMapWx does nothing while it is null.
     * Until a person has been drawn, the satellite toggle therefore has no effect.
     */
    private void showMarkerInMap() {
        // 获取地图控制器对象
        baiduMap = mMapView.getMap();
        // 清空地图覆盖物
        baiduMap.clear();
        // 人员坐标
        LatLng point = new LatLng(mBean.getLATITUDE(), mBean.getLONGITUDE());
        // 标记图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_person);
        // 标记参数
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .draggable(true)
                .flat(true);
        // 添加标记
        baiduMap.addOverlay(option);
        // 状态更新
        MapStatus mapStatus = new MapStatus.Builder().target(point).build();
        // The map jumps to the marker without animation, then animates only the zoom to level 15.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        // 设置缩放级别
        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(15);
        baiduMap.animateMapStatus(u);
    }

    @OnClick({R.id.btn_track, R.id.btn_send_speech, R.id.btn_call, R.id.btn_person_info, R.id.iv_map_wx})
    public void onBindClick(View view) {
        // This guard covers every bound view, including the map-type toggle.
        if (EmptyUtil.isEmpty(mBean)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_track:
                // Both the track page and the detail page are keyed by the bean's CERTNUMBR, not
                // by the card-number extra.
                HistoryTrackActivity.open(this, Constants.TrackType.PEOPLE, mBean.getCERTNUMBR());
                break;
            case R.id.btn_send_speech:

                break;
            case R.id.btn_call:
                AppUtil.call(mBean.getTELEPHONE());
                break;
            case R.id.btn_person_info:
                PersonDetailActivity.open(this, mBean.getCERTNUMBR());
                break;
            case R.id.iv_map_wx:
                changeMapWx();
                break;
            default:
                break;
        }
    }

    private void changeMapWx() {
        if (baiduMap != null) {
            // The flag flips only when the map exists, so the icon and the map type stay in step.
            mIsMapWx = !mIsMapWx;
            if (mIsMapWx) {
                mIvMapWx.setImageResource(R.mipmap.img_map_wx_press);
                baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            } else {
                mIvMapWx.setImageResource(R.mipmap.img_map_wx_default);
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must get the host's lifecycle calls; the null check skips forwarding when the
        // field is not bound.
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
     * Entry point with a full bean; it is drawn without a network lookup.
     */
    public static void open(Context context, PersonItemBean personItemBean) {
        Intent intent = new Intent(context, PersonLocationActivity.class);
        intent.putExtra(EXTRA_PERSON_ITEM_BEAN, personItemBean);
        context.startActivity(intent);
    }

    /**
     * Entry point with only a card number; the person is fetched through FaceViewModel.
     */
    public static void open(Context context, String cardNumber) {
        Intent intent = new Intent(context, PersonLocationActivity.class);
        intent.putExtra(EXTRA_PERSON_CARD_NUMBER, cardNumber);
        context.startActivity(intent);
    }
}
