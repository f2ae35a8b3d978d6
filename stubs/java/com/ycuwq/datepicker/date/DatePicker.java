// 代替 ycuwq DatePicker 的 com.ycuwq.datepicker.date.DatePicker：年、月、日三个 NumberPicker，
// 默认今天；setDate(年, 月(从 1 起), 日) 设定，getDate(DateFormat) 按给定格式读出。
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormat;
import java.util.Calendar;

public class DatePicker extends LinearLayout {

    private final NumberPicker mYearPicker;
    private final NumberPicker mMonthPicker;
    private final NumberPicker mDayPicker;

    /**
     * The year, month and day wheels are platform NumberPickers rather than the library's own
     * wheel views, so the library's styling attributes are not read.
     */
    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mYearPicker = addPicker(1900, 2100);
        mMonthPicker = addPicker(1, 12);
        mDayPicker = addPicker(1, 31);
        // 年、月变了，日的范围跟着变
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        mYearPicker.setOnValueChangedListener(listener);
        mMonthPicker.setOnValueChangedListener(listener);
        Calendar calendar = Calendar.getInstance();
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker addPicker(int min, int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
        mDayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDate(int year, int month, int day) {
        mYearPicker.setValue(year);
        mMonthPicker.setValue(month);
        updateDayRange();
        mDayPicker.setValue(day);
    }

    public String getDate(DateFormat dateFormat) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, mDayPicker.getValue());
        return dateFormat.format(calendar.getTime());
    }
}
