/*
 * Lets the user pick a date with a DatePicker and reports it as a yyyy-MM-dd string. An initial
 * date string given to the constructor presets the picker in onCreate. Pressing OK formats the
 * picked date, hands it to the listener if one is set and closes the dialog. Cancel only closes
 * it.
 */
package com.priverex.railway.app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.LogUtil;
import com.ycuwq.datepicker.date.DatePicker;

import java.text.SimpleDateFormat;

/**
 * 日期选中
 */

public class DateSelectDialog extends FreeDialog {

    /**
     * Holds the year, month and day parts of mDate once splitDate has accepted it.
     */
    private String[] mDateArr = new String[3];
    private String mDate;
    private Context mContext;
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static String TAG = DateSelectDialog.class.getSimpleName();
    private OnDateSelectChangeListener onDateSelectChangeListener;

    @BindView(R.id.datePicker)
    DatePicker mDatePicker;
    @BindView(R.id.tv_title)
    TextView mTextTitle;


    /**
     * The listener may also be set later with setOnDateSelectChangeListener; without one, OK only
     * closes the dialog.
     */
    public DateSelectDialog(Context context, OnDateSelectChangeListener listener, String date) {
        super(context, R.layout.dialog_select_date);
        mContext = context;
        mDate = date;
        onDateSelectChangeListener = listener;
    }

    public DateSelectDialog(Context context, String date) {
        super(context, R.layout.dialog_select_date);
        mContext = context;
        mDate = date;
    }

    public void setOnDateSelectChangeListener(OnDateSelectChangeListener onDateSelectChangeListener) {
        this.onDateSelectChangeListener = onDateSelectChangeListener;
    }

    /**
     * mTextTitle is set only by ButterKnife.bind in onCreate, so call this after the dialog has
     * been shown.
     */
    public void setTextTitle(String s) {
        mTextTitle.setText(s);
    }

    private void initView() {
        // An empty date or one without a hyphen leaves the picker on its own default date.
        if (splitDate(mDate)) {
            // Example: "2020-03-15" splits into "2020", "03" and "15" and sets the picker to 2020,
            // 3, 15.
            mDatePicker.setDate(Integer.valueOf(mDateArr[0]), Integer.valueOf(mDateArr[1]), Integer.valueOf(mDateArr[2]));
        }
    }

    private boolean splitDate(String date) {
        if (EmptyUtil.isEmpty(date)) {
            return false;
        }
        if (!date.contains("-")) {
            return false;
        }
        mDateArr = date.split("-");
        return true;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onBindClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                // Uses the shared yyyy-MM-dd format, so March 15 2020 is reported as "2020-03-15".
                String result = mDatePicker.getDate(dateFormat);
                LogUtil.i(TAG, "---" + result);
                if (!EmptyUtil.isEmpty(onDateSelectChangeListener)) {
                    onDateSelectChangeListener.onDataChange(result);
                }
                dismiss();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * 日期选中回调
     */
    public interface OnDateSelectChangeListener {
        void onDataChange(String s);
    }
}
