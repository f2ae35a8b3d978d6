/*
 * Shows one progress item passed in as a serialized bean. The user can pick four dates and, when
 * STATUS is 5, enter a delay reason and a solution, then submit them through SmartProgressModel.
 * initData wires the view model and then calls updateUi, which fills the labels, seeds the four
 * date strings and uses STATUS to decide which parts are editable or visible. Each date row opens
 * a DateSelectDialog whose callback writes both the stored string and its label. submit validates
 * the strings in order, builds the parameter map, and a non-null result from the model shows a
 * toast and closes the page.
 */
package com.priverex.railway.app.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.ProgressItemBean;
import com.priverex.railway.app.bean.SimpleResult;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.ui.dialog.DateSelectDialog;
import com.priverex.railway.app.ui.viewmodel.SmartProgressModel;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ProgressDetailActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();

    private static final String EXTRA_PROGRESS_ITEM_BEAN = "extra_progress_item_bean";
    private ProgressItemBean mBean;

    @BindView(R.id.tv_section)
    TextView mSectionText;
    @BindView(R.id.tv_work_area)
    TextView mWorkAreaText;
    @BindView(R.id.tv_work_point)
    TextView mWorkPointText;
    @BindView(R.id.tv_pname)
    TextView mPNameText;
    @BindView(R.id.tv_name)
    TextView mNameText;
    @BindView(R.id.tv_position)
    TextView mPositionText;
    @BindView(R.id.tv_plan_begin_date)
    TextView mPlanBeginDateText;
    @BindView(R.id.tv_plan_end_date)
    TextView mPlanEndDateText;
    @BindView(R.id.tv_real_begin_date)
    TextView mRealBeginDateText;
    @BindView(R.id.tv_real_end_date)
    TextView mRealEndDateText;
    @BindView(R.id.tv_out_value)
    TextView mOutValueText;
    @BindView(R.id.ll_plan_begin_date)
    View mPlanBeginView;
    @BindView(R.id.ll_plan_end_date)
    View mPlanEndView;
    @BindView(R.id.ll_real_begin_date)
    View mRealBeginView;
    @BindView(R.id.ll_real_end_date)
    View mRealEndView;
    @BindView(R.id.ll_delay_project)
    View mDelayView;
    @BindView(R.id.et_delay1)
    EditText mDelay1Edit;
    @BindView(R.id.et_delay2)
    EditText mDelay2Edit;
    @BindView(R.id.btn_submit)
    Button mSubmitBtn;

    private SmartProgressModel mModel;

    private String mPlanBeginDateStr = "";
    private String mPlanEndDateStr = "";
    private String mRealBeginDateStr = "";
    private String mRealEndDateStr = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_progress_detail;
    }

    @Override
    public void initData() {
        // The bean extra is required; nothing below checks it for null.
        mBean = (ProgressItemBean) getIntent().getSerializableExtra(EXTRA_PROGRESS_ITEM_BEAN);
        setPageTitle(mBean.getNAME());

        initViewModel();
        updateUi();
    }

    private void initViewModel() {
        mModel = ViewModelProviders.of(this).get(SmartProgressModel.class);
        // Any non-null result counts as success; a null emission is ignored.
        mModel.getSubmitProgressLiveData().observe(this, new Observer<SimpleResult>() {
            @Override
            public void onChanged(@Nullable SimpleResult submitProgressResult) {
                if (submitProgressResult == null) return;
                ToastUtil.showShort("填报成功");
                finish();
            }
        });
    }

    /**
     * A disabled row no longer performs clicks, so its date dialog cannot be opened. This is how
     * statuses 3 and 4 become read-only.
     */
    public void setEnableDate(boolean isEnableDate) {
        mPlanBeginView.setEnabled(isEnableDate);
        mPlanEndView.setEnabled(isEnableDate);
        mRealBeginView.setEnabled(isEnableDate);
        mRealEndView.setEnabled(isEnableDate);
    }

    @OnClick({R.id.ll_plan_begin_date, R.id.ll_plan_end_date, R.id.ll_real_begin_date,
            R.id.ll_real_end_date, R.id.btn_submit})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_plan_begin_date:
                // Each dialog opens on the row's current stored value.
                showDateDialog(view.getId(), mPlanBeginDateStr);
                break;
            case R.id.ll_plan_end_date:
                showDateDialog(view.getId(), mPlanEndDateStr);
                break;
            case R.id.ll_real_begin_date:
                showDateDialog(view.getId(), mRealBeginDateStr);
                break;
            case R.id.ll_real_end_date:
                showDateDialog(view.getId(), mRealEndDateStr);
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
        }

    }

    /**
     * resId is captured by the callback so the chosen date goes to the row that opened the dialog.
     * An id outside the four rows changes nothing.
     */
    private void showDateDialog(final int resId, String oldDate) {
        DateSelectDialog dialog = new DateSelectDialog(this, new DateSelectDialog.OnDateSelectChangeListener() {
            @Override
            public void onDataChange(String date) {
                switch (resId) {
                    case R.id.ll_plan_begin_date:
                        mPlanBeginDateStr = date;
                        mPlanBeginDateText.setText(date);
                        break;
                    case R.id.ll_plan_end_date:
                        mPlanEndDateStr = date;
                        mPlanEndDateText.setText(date);
                        break;
                    case R.id.ll_real_begin_date:
                        mRealBeginDateStr = date;
                        mRealBeginDateText.setText(date);
                        break;
                    case R.id.ll_real_end_date:
                        mRealEndDateStr = date;
                        mRealEndDateText.setText(date);
                        break;
                    default:
                        break;
                }
            }
        }, oldDate);
        dialog.show();
    }

    private boolean checkIsOverflow30Day(String date) {
        return AppUtil.isOverflow30Day(date);
    }

    /**
     * The checks run in a fixed order, so only the first missing date's toast is shown. Example:
     * with both begin dates empty, only plan_begin_date_empty appears.
     */
    private void submit() {
        if (EmptyUtil.isEmpty(mPlanBeginDateStr)) {
            ToastUtil.showShort(R.string.plan_begin_date_empty);
            return;
        }
        if (EmptyUtil.isEmpty(mPlanEndDateStr)) {
            ToastUtil.showShort(R.string.plan_end_date_empty);
            return;
        }
        if (EmptyUtil.isEmpty(mRealBeginDateStr)) {
            ToastUtil.showShort(R.string.real_begin_date_empty);
            return;
        }
        if (EmptyUtil.isEmpty(mRealEndDateStr)) {
            ToastUtil.showShort(R.string.real_end_date_empty);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("ID", mBean.getID());
        params.put("PLANBEGINDATE", mPlanBeginDateStr);
        params.put("PLANENDDATE", mPlanEndDateStr);
        params.put("REALBEGINDATE", mRealBeginDateStr);
        params.put("REALENDDATE", mRealEndDateStr);
        // INFORMANT carries the login token from LoginManager.
        params.put("INFORMANT", LoginManager.getInstance().getToken());

        // Only status 5 submits delay data, and both texts are required after trimming. Status 4
        // shows them read-only with no submit button.
        if (mBean.getSTATUS() == 5) {
            String delay1 = mDelay1Edit.getText().toString().trim();
            if (EmptyUtil.isEmpty(delay1)) {
                ToastUtil.showShort(R.string.delay_reason_empty);
                return;
            }
            String delay2 = mDelay2Edit.getText().toString().trim();
            if (EmptyUtil.isEmpty(delay2)) {
                ToastUtil.showShort(R.string.delay_solution_empty);
                return;
            }
            params.put("DELAYREASON", delay1);
            params.put("SOLUTION", delay2);
        }

        mModel.submitProgress(params);
    }

    private void updateUi() {
        mSectionText.setText(mBean.getBIDSECTION());
        mWorkAreaText.setText(mBean.getWORKAREA());
        mWorkPointText.setText(mBean.getWORKPOINT());
        mPNameText.setText(mBean.getPNAME());
        mPositionText.setText(mBean.getPOSITION());
        mNameText.setText(mBean.getNAME());

        // Labels may show a placeholder while the stored strings hold AppUtil.switchTime of the
        // raw value. submit checks the strings, not the labels.
        mPlanBeginDateText.setText(checkEmptyForSelect(mBean.getPLANBEGINDATE()));
        mPlanEndDateText.setText(checkEmptyForSelect(mBean.getPLANENDDATE()));
        mRealBeginDateText.setText(checkEmptyForSelect(mBean.getREALBEGINDATE()));
        mRealEndDateText.setText(checkEmptyForSelect(mBean.getREALENDDATE()));
        mPlanBeginDateStr = AppUtil.switchTime(mBean.getPLANBEGINDATE());
        mPlanEndDateStr = AppUtil.switchTime(mBean.getPLANENDDATE());
        mRealBeginDateStr = AppUtil.switchTime(mBean.getREALBEGINDATE());
        mRealEndDateStr = AppUtil.switchTime(mBean.getREALENDDATE());
        mOutValueText.setText(String.valueOf(mBean.getOUTVALUE()));

        // Statuses 1 and 2 allow editing dates with the delay section hidden. Status 3 is
        // read-only without it. Status 4 is read-only with it, using a placeholder text for empty
        // fields. Status 5 makes everything editable. Any other value leaves the layout defaults
        // in place.
        switch (mBean.getSTATUS()) {
            case 1:
            case 2:
                mDelayView.setVisibility(View.GONE);
                setEnableDate(true);
                mSubmitBtn.setVisibility(View.VISIBLE);
                break;
            case 3:
                mDelayView.setVisibility(View.GONE);
                setEnableDate(false);
                mSubmitBtn.setVisibility(View.GONE);
                break;
            case 4:
                mDelay1Edit.setEnabled(false);
                mDelay2Edit.setEnabled(false);
                mDelay1Edit.setText(EmptyUtil.isEmpty(mBean.getDELAYREASON()) ? "未填写" : mBean.getDELAYREASON());
                mDelay2Edit.setText(EmptyUtil.isEmpty(mBean.getSOLUTION()) ? "未填写" : mBean.getSOLUTION());
                mDelayView.setVisibility(View.VISIBLE);
                setEnableDate(false);
                mSubmitBtn.setVisibility(View.GONE);
                break;
            case 5:
                mDelay1Edit.setEnabled(true);
                mDelay2Edit.setEnabled(true);
                mDelay1Edit.setText(EmptyUtil.isEmpty(mBean.getDELAYREASON()) ? "" : mBean.getDELAYREASON());
                mDelay2Edit.setText(EmptyUtil.isEmpty(mBean.getSOLUTION()) ? "" : mBean.getSOLUTION());
                mDelayView.setVisibility(View.VISIBLE);
                setEnableDate(true);
                mSubmitBtn.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Example: an empty date shows an empty label under status 3 or 4 and a pick-a-date prompt
     * otherwise. A non-empty date is formatted with AppUtil.switchTime in either case.
     */
    private String checkEmptyForSelect(String text) {
        if (mBean.getSTATUS() == 3 || mBean.getSTATUS() == 4) {
            // 只读状态下空日期显示空白
            return EmptyUtil.isEmpty(text) ? "" : AppUtil.switchTime(text);
        }
        return EmptyUtil.isEmpty(text) ? "请选择" : AppUtil.switchTime(text);
    }

    private String checkEmptyForBlank(String content) {
        EmptyUtil.isEmpty(content);
        return "";
    }

    private String checkEmptyForNum(String num) {
        return EmptyUtil.isEmpty(num) ? "0" : "";
    }

    /**
     * The item is passed whole as a Serializable extra; the activity reads nothing else from the
     * intent.
     */
    public static void open(Context context, ProgressItemBean bean) {
        Intent intent = new Intent(context, ProgressDetailActivity.class);
        intent.putExtra(EXTRA_PROGRESS_ITEM_BEAN, bean);
        context.startActivity(intent);
    }

}
