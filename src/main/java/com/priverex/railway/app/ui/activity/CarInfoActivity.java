/*
 * Displays one vehicle's photo, number, type, section, work area and driver name and phone, all
 * read from a CarItemBean passed in the Intent. Tapping the call button dials the driver's phone.
 * open puts the bean under the same extra key that initData reads back.
 */
package com.priverex.railway.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.CarItemBean;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.GlideUtil;

/**
 * 车辆信息页
 *
 */
public class CarInfoActivity extends BaseActivity {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * The same key string is used by CarLocationActivity, which passes its bean on to this page
     * through open.
     */
    private static final String EXTRA_CAR_ITEM_BEAN = "extra_car_item_bean";
    private CarItemBean mBean;

    @BindView(R.id.iv_car)
    ImageView mCarImage;
    @BindView(R.id.tv_car_number)
    TextView mCarNumText;
    @BindView(R.id.tv_car_type)
    TextView mTypeText;
    @BindView(R.id.tv_section)
    TextView mSectionText;
    @BindView(R.id.tv_work_area)
    TextView mWorkAreaText;
    @BindView(R.id.tv_name)
    TextView mNameText;
    @BindView(R.id.tv_phone)
    TextView mPhoneText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_info;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.title_car_info);
        mBean = (CarItemBean) getIntent().getSerializableExtra(EXTRA_CAR_ITEM_BEAN);
        // Without a bean, the layout stays as inflated and no data is filled in.
        if (mBean == null) return;
        // The stored photo path goes through AppUtil.getImageUrl before Glide loads it into the
        // image view.
        GlideUtil.loadImage(this, AppUtil.getImageUrl(mBean.getCARPHOTOURL()), mCarImage);
        mCarNumText.setText(mBean.getCARNUMBER());
        mTypeText.setText(mBean.getTYPE());
        mSectionText.setText(mBean.getBIDSECTION());
        mWorkAreaText.setText(mBean.getWORKAREA());
        mNameText.setText(mBean.getDRIVERNAME());
        mPhoneText.setText(mBean.getDRIVERPHONE());
    }

    @OnClick({R.id.btn_call})
    public void onBindClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_call:
                // Dials the phone number of the bean loaded in initData.
                AppUtil.call(mBean.getDRIVERPHONE());
                break;
            default:
                break;
        }
    }

    /**
     * The bean travels as a Serializable extra and is cast back to CarItemBean in initData.
     */
    public static void open(Context context, CarItemBean bean) {
        Intent intent = new Intent(context, CarInfoActivity.class);
        intent.putExtra(EXTRA_CAR_ITEM_BEAN, bean);
        context.startActivity(intent);
    }
}
