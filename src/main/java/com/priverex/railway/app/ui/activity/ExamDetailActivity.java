/*
 * Shows one exam result passed in as a Serializable ExamItemBean. initData reads the bean and
 * calls updateUi. updateUi draws the score on a round progress bar, marks pass or fail in green or
 * red, and formats the exam time.
 */
package com.priverex.railway.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.ExamItemBean;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.DateUtil;
import com.xx.roundprogressbar.RoundProgressBar;

public class ExamDetailActivity extends BaseActivity {

    /**
     * Key shared by open and initData for the serialized bean.
     */
    private static final String EXTRA_EXAM_ITEM_BEAN = "extra_exam_item_bean";

    @BindView(R.id.pb_score)
    RoundProgressBar mProgressBar;

    @BindView(R.id.tv_name)
    TextView mNameText;

    @BindView(R.id.tv_exam_ok)
    TextView mExamOkText;

    @BindView(R.id.tv_address)
    TextView mAddressText;

    @BindView(R.id.tv_time)
    TextView mTimeText;

    private ExamItemBean item;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_detail;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.title_exam_detail);
        // The bean comes only from the Intent; updateUi reads it directly, so open must be given a
        // bean.
        item = (ExamItemBean) getIntent().getSerializableExtra(EXTRA_EXAM_ITEM_BEAN);
        updateUi();
    }

    private void updateUi() {
        // The scale is fixed at 100; a score string of "85" shows the bar at 85 of 100.
        mProgressBar.setMaxProgress(100.0);
        double score = Double.parseDouble(item.getEXAMINATIONSCORES());
        mProgressBar.setCurrentProgress(score);
        mNameText.setText(item.getEXAMINATIONBATCH());

        // Only the value 1 counts as qualified; any other value takes the red "不合格" branch.
        if (item.getISQUALIFIED() == 1) {
            mProgressBar.setSecondTextColor(ContextCompat.getColor(this,R.color.colorGreen2));
            mExamOkText.setText("合格");
            mExamOkText.setTextColor(ContextCompat.getColor(this,R.color.colorGreen2));
        } else {
            mProgressBar.setSecondTextColor(ContextCompat.getColor(this,R.color.colorRed2));
            mExamOkText.setText("不合格");
            mExamOkText.setTextColor(ContextCompat.getColor(this,R.color.colorRed2));
        }

        mAddressText.setText(item.getEXAMADDRESS());
        // The raw exam date is reformatted through the DateUtil.ALL_TIME pattern.
        mTimeText.setText(AppUtil.switchTime(DateUtil.ALL_TIME,item.getEXAMINATIONDATE()));
    }

    /**
     * The bean is stored in the Intent as a Serializable extra.
     */
    public static void open(Context context, ExamItemBean item) {
        Intent intent = new Intent(context,ExamDetailActivity.class);
        intent.putExtra(EXTRA_EXAM_ITEM_BEAN,item);
        context.startActivity(intent);
    }
}
