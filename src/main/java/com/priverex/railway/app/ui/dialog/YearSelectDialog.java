/*
 * Dialog for picking one year, from twenty years before the current year up to the current year.
 * The picker is set up in onCreate once the views are bound, and setCurrentDate can apply a new
 * starting year when the dialog is shown again. OK reports the chosen year as a string through an
 * optional listener, and both buttons close the dialog.
 */
package com.priverex.railway.app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.util.DateUtil;
import com.priverex.railway.app.util.EmptyUtil;

/**
 * 年份选择
 */
public class YearSelectDialog extends FreeDialog {

    private String mYear;
    private OnDateSelectChangeListener onDateSelectChangeListener;

    @BindView(R.id.yearPicker)
    NumberPicker mYearPicker;

    public YearSelectDialog(Context context, String year) {
        super(context, R.layout.dialog_select_year);
        mYear = year;
    }

    public void setOnDateSelectChangeListener(OnDateSelectChangeListener onDateSelectChangeListener) {
        this.onDateSelectChangeListener = onDateSelectChangeListener;
    }

    /**
     * 重新打开时选中当前年份
     */
    public void setCurrentDate(String year) {
        // Before onCreate the picker is still null, so the year is only stored here and applied
        // later by initView from onCreate.
        mYear = year;
        if (mYearPicker != null) {
            initView();
        }
    }

    private void initView() {
        // 最晚为今年
        int nowYear = DateUtil.getNowYear();
        // If getNowYear returns Y, the range is Y - 20 to Y, which is 21 values, and with wrapping
        // off scrolling stops at either end.
        mYearPicker.setMinValue(nowYear - 20);
        mYearPicker.setMaxValue(nowYear);
        mYearPicker.setWrapSelectorWheel(false);
        // An empty stored year starts at the current year, a non-numeric one makes
        // Integer.parseInt throw NumberFormatException, and with wrapping off NumberPicker clamps
        // a year outside the range to the nearer end.
        mYearPicker.setValue(EmptyUtil.isEmpty(mYear) ? nowYear : Integer.parseInt(mYear));
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onBindClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                // The picker's current value is sent, so the year reported is the one on screen,
                // not mYear.
                if (!EmptyUtil.isEmpty(onDateSelectChangeListener)) {
                    onDateSelectChangeListener.onDataChange(String.valueOf(mYearPicker.getValue()));
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initView, which uses mYearPicker.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 年份选中回调
     */
    public interface OnDateSelectChangeListener {
        void onDataChange(String date);
    }
}
