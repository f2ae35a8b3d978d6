/*
 * Shows one worker's details from a bean passed in the launching Intent, with no network call.
 * open packs the bean as a Serializable extra, initData reads it back into mBean, and initView
 * copies its fields into the bound views, turning empty strings into blank text via
 * getStringByData. The photo URL computed in initView is kept in mHeaderUrl so that a later tap on
 * the header can open a photo dialog. Taps on either phone view dial the matching number. mBean is
 * written once, in initData, and only read afterwards.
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
import com.priverex.railway.app.bean.PeopleFaceDetailBean;
import com.priverex.railway.app.ui.dialog.PhotoViewDialog;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.DateUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.GlideUtil;
import com.priverex.railway.app.util.IdCardUtil;
import com.priverex.railway.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @descri: 人员详情
 */
public class PeopleDetailActivity extends BaseActivity {

    /**
     * Intent key shared by open and initData; both must use it for the bean to round-trip.
     */
    public static final String EXTRA_DATA = "extra_data";

    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_exam_name)
    TextView mTvExamName;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.tv_section)
    TextView mTvSection;
    @BindView(R.id.tv_bind_section)
    TextView mTvBindSection;
    @BindView(R.id.tv_work_area)
    TextView mTvWorkArea;
    @BindView(R.id.tv_work_point)
    TextView mTvWorkPoint;
    @BindView(R.id.tv_brig_name)
    TextView mTvBrigName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_cert_number)
    TextView mTvCertNumber;
    @BindView(R.id.tv_leader_user)
    TextView mTvLeaderUser;
    @BindView(R.id.tv_leader_phone)
    TextView mTvLeaderPhone;
    @BindView(R.id.tv_in_time)
    TextView mTvInTime;
    @BindView(R.id.tv_out_time)
    TextView mTvOutTime;

    /**
     * Null when the activity was started without the extra; each click branch that reads it checks
     * for that first.
     */
    private PeopleFaceDetailBean.InfoBean mBean;
    /**
     * Created on the first header tap that has a photo path, then reused for later taps.
     */
    private PhotoViewDialog mPhotoDialog;
    /**
     * Full image URL from AppUtil.getImageUrl; it stays null if initView returned early.
     */
    private String mHeaderUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_people_detail;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.people_info_title);
        mBean = (PeopleFaceDetailBean.InfoBean) getIntent().getSerializableExtra(EXTRA_DATA);
        initView();
    }

    private void initView() {
        // With no bean, a toast is shown and the views keep their layout defaults.
        if (EmptyUtil.isEmpty(mBean)) {
            ToastUtil.showShort(R.string.people_none);
            return;
        }

        mHeaderUrl = AppUtil.getImageUrl(getStringByData(mBean.getPhotourl()));
        GlideUtil.loadImage(this, mHeaderUrl, mIvHeader);
        mTvExamName.setText(getStringByData(mBean.getExamname()));
        mTvWorkType.setText(getStringByData(mBean.getWorktype()));
        mTvSection.setText(getStringByData(mBean.getBidsection()));
        // Both section views read getBidsection, so they always show the same text.
        mTvBindSection.setText(getStringByData(mBean.getBidsection()));
        mTvWorkArea.setText(getStringByData(mBean.getWorkarea()));
        mTvWorkPoint.setText(getStringByData(mBean.getCompany()));
        // Passing null yields an empty string, so this view is always blank.
        mTvBrigName.setText(getStringByData(null));
        mTvPhone.setText(getStringByData(mBean.getTelephone()));
        // Masking runs on the raw value, and getStringByData then guards the masked result.
        mTvCertNumber.setText(getStringByData(IdCardUtil.getIdCardInfoSixGone(mBean.getCertnumbr())));
        mTvLeaderUser.setText(getStringByData(mBean.getLeaderuser()));
        mTvLeaderPhone.setText(getStringByData(mBean.getLeadertelephone()));
        mTvInTime.setText(DateUtil.timeStamp2Date(mBean.getEntrydate()));
        mTvOutTime.setText(DateUtil.timeStamp2Date(mBean.getQuitdate()));
    }

    private void showHeaderDialog() {
        // The dialog is built once, and only when a photo path exists. For example, an empty
        // getPhotourl leaves mPhotoDialog null, so the tap does nothing.
        if (EmptyUtil.isEmpty(mPhotoDialog) && !EmptyUtil.isEmpty(mBean) && !EmptyUtil.isEmpty(mBean.getPhotourl())) {
            List<Object> data = new ArrayList<>();
            data.add(mHeaderUrl);
            mPhotoDialog = new PhotoViewDialog(this, data, 0);
        }
        if (mPhotoDialog != null) {
            mPhotoDialog.show();
        }
    }

    @OnClick({R.id.tv_phone, R.id.tv_leader_phone, R.id.iv_header})
    public void onBindClick(View view) {
        switch (view.getId()) {

            case R.id.tv_phone:
                if (mBean == null) {
                    return;
                }
                AppUtil.call(mBean.getTelephone());
                break;
            case R.id.tv_leader_phone:
                if (mBean == null) {
                    return;
                }
                AppUtil.call(mBean.getLeadertelephone());
                break;

            case R.id.iv_header:
                showHeaderDialog();
                break;

            default:
                break;
        }

    }

    /**
     * Returns "" for any value EmptyUtil.isEmpty reports as empty, and the input unchanged
     * otherwise, so optional bean fields can go straight to setText.
     */
    public String getStringByData(String data) {
        if (EmptyUtil.isEmpty(data)) {
            return "";
        }
        return data;
    }

    /**
     * The bean must be serializable, because initData reads it back with getSerializableExtra.
     */
    public static void open(Context context, PeopleFaceDetailBean.InfoBean data) {
        Intent intent = new Intent(context, PeopleDetailActivity.class);
        intent.putExtra(EXTRA_DATA, data);
        context.startActivity(intent);
    }
}
