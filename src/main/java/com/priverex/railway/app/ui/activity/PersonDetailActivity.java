/*
 * Loads a worker's details and exam records by ID card number and displays them. open passes only
 * the number; initData stores it, builds the list adapter, registers observers on the
 * StatisticsViewModel LiveData and then asks the view model for both data sets. Person details
 * arrive in updateUi, which sets mBean and fills the views, while exam records go straight to the
 * adapter. Until the details arrive mBean is null, so the call, location and leader-phone taps
 * return early, and the header tap finds no photo to show. The more-exams link needs only mIdCard.
 */
package com.priverex.railway.app.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.ExamItemBean;
import com.priverex.railway.app.bean.PersonDetailBean;
import com.priverex.railway.app.ui.adapter.ExamListAdapter;
import com.priverex.railway.app.ui.dialog.PhotoViewDialog;
import com.priverex.railway.app.ui.viewmodel.StatisticsViewModel;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.GlideUtil;
import com.priverex.railway.app.util.IdCardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @descri: 人员详情
 */
public class PersonDetailActivity extends BaseActivity {

    /**
     * Private key, so callers must go through open to supply the number.
     */
    private static final String EXTRA_ID_CARD = "extra_id_card";

    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_exam_name)
    TextView mTvExamName;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.tv_bind_section)
    TextView mTvBindSection;
    @BindView(R.id.tv_work_area)
    TextView mTvWorkArea;
    @BindView(R.id.tv_work_point)
    TextView mTvWorkPoint;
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
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_isBind)
    TextView mTvIsBind;
    @BindView(R.id.tv_price_date)
    TextView mTvPriceDate;

    private final String TAG = getClass().getSimpleName();

    private ExamListAdapter mAdapter;
    /**
     * Handed to the adapter when it is built; later records reach the adapter through
     * mAdapter.setData.
     */
    private List<ExamItemBean> mList;
    private StatisticsViewModel mModel;
    /**
     * Null until the first non-null detail result reaches updateUi.
     */
    private PersonDetailBean mBean;
    private PhotoViewDialog mPhotoDialog;
    /**
     * Read once from the Intent; it is null if the extra was absent, and is passed on unchanged to
     * the view model and ExamListActivity.
     */
    private String mIdCard;
    private String mHeaderUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_detail;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.title_person_info);
        mIdCard = getIntent().getStringExtra(EXTRA_ID_CARD);
        // Order matters: initView creates the mAdapter that the exam observer uses, and
        // initViewModel assigns the mModel that loadData calls, so an earlier loadData would throw
        // a NullPointerException.
        initView();
        initViewModel();
        loadData();
    }

    private void initView() {
        mList = new ArrayList<>();
        mAdapter = new ExamListAdapter(this, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initViewModel() {
        // The view model is scoped to this activity, and both observers are tied to its lifecycle,
        // so they stop receiving results once it is destroyed.
        mModel = ViewModelProviders.of(this).get(StatisticsViewModel.class);
        mModel.getPersonDetailLiveData().observe(this, new Observer<PersonDetailBean>() {
            @Override
            public void onChanged(@Nullable PersonDetailBean result) {
                // A null result is ignored, leaving the previous values on screen.
                if (result != null) {
                    updateUi(result);
                }
            }
        });

        mModel.getExamLiveData().observe(this, new Observer<List<ExamItemBean>>() {
            @Override
            public void onChanged(@Nullable List<ExamItemBean> result) {
                if (result == null) {
                    return;
                }
                mAdapter.setData(result, true);
            }
        });
    }

    private void showHeaderDialog() {
        // Built once, and only when the loaded details include a photo path; later taps reuse it.
        if (EmptyUtil.isEmpty(mPhotoDialog) && !EmptyUtil.isEmpty(mBean) && !EmptyUtil.isEmpty(mBean.getPHOTOURL())) {
            List<Object> data = new ArrayList<>();
            data.add(mHeaderUrl);
            mPhotoDialog = new PhotoViewDialog(this, data, 0);
        }
        if (mPhotoDialog != null) {
            mPhotoDialog.show();
        }
    }

    @OnClick({R.id.tv_phone, R.id.btn_call, R.id.iv_header, R.id.btn_location, R.id.tv_leader_phone, R.id.tv_more_exam})
    public void onBindClick(View view) {
        switch (view.getId()) {

            // The call button and the phone text share one action: dialing the worker's own
            // number.
            case R.id.btn_call:
            case R.id.tv_phone:
                if (mBean == null) {
                    return;
                }
                AppUtil.call(mBean.getTELEPHONE());
                break;

            case R.id.iv_header:
                showHeaderDialog();
                break;

            case R.id.btn_location:
                if (mBean == null) {
                    return;
                }
                // Keyed by the certificate number from the loaded details, not by mIdCard.
                PersonLocationActivity.open(this, mBean.getCERTNUMBR());
                break;

            case R.id.tv_leader_phone:
                if (mBean == null) {
                    return;
                }
                AppUtil.call(mBean.getLEADERTELEPHONE());
                break;

            case R.id.tv_more_exam:
                // Needs no loaded details, so it works before the detail request returns.
                ExamListActivity.open(this, mIdCard);
                break;

            default:
                break;
        }

    }

    /**
     * Both requests start together; their results arrive independently through the observers, in
     * either order.
     */
    public void loadData() {
        mModel.getStaffInfo(mIdCard);
        mModel.getExamRecords(mIdCard);
    }

    private void updateUi(PersonDetailBean bean) {
        mBean = bean;
        // Stored so that showHeaderDialog reuses the same URL that Glide loads here.
        mHeaderUrl = AppUtil.getImageUrl(getStringByData(bean.getPHOTOURL()));
        GlideUtil.loadImage(this, mHeaderUrl, mIvHeader);
        mTvExamName.setText(getStringByData(bean.getEXAMNAME()));
        mTvWorkType.setText(getStringByData(bean.getWORKTYPE()));
        mTvBindSection.setText(getStringByData(bean.getBIDSECTION()));
        mTvWorkArea.setText(getStringByData(bean.getWORKAREA()));
        mTvWorkPoint.setText(getStringByData(bean.getCOMPANY()));
        mTvPhone.setText(getStringByData(bean.getTELEPHONE()));
        // Empty values become "" before masking, so IdCardUtil never receives null here.
        mTvCertNumber.setText(IdCardUtil.getIdCardInfoSixGone(getStringByData(bean.getCERTNUMBR())));
        mTvLeaderUser.setText(getStringByData(bean.getLEADERUSER()));
        mTvLeaderPhone.setText(getStringByData(bean.getLEADERTELEPHONE()));
        // A missing entry or quit time shows "无" instead of a formatted time. The pay date below
        // follows the same rule but uses a date-time format.
        mTvInTime.setText(EmptyUtil.isEmpty(bean.getENTRYDATE()) ? "无" : AppUtil.switchTime(bean.getENTRYDATE()));
        mTvOutTime.setText(EmptyUtil.isEmpty(bean.getQUITDATE()) ? "无" : AppUtil.switchTime(bean.getQUITDATE()));
        mTvIsBind.setText(bean.getLaborContractStr());
        mTvPriceDate.setText(EmptyUtil.isEmpty(bean.getPAYOFF()) ? "无" : AppUtil.switchDateTime(bean.getPAYOFF()));
    }

    /**
     * Returns "" for any value EmptyUtil.isEmpty reports as empty, and the input unchanged
     * otherwise.
     */
    public String getStringByData(String data) {
        if (EmptyUtil.isEmpty(data)) {
            return "";
        }
        return data;
    }

    public static void open(Context context, String idCard) {
        Intent intent = new Intent(context, PersonDetailActivity.class);
        intent.putExtra(EXTRA_ID_CARD, idCard);
        context.startActivity(intent);
    }
}
