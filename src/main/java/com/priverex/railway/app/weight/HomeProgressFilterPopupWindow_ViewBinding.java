/*
 * Wires the popup's fields to views in its content layout and its start and end date rows to
 * onBindClick, then undoes all of it in unbind. The constructor fills each field from source. The
 * two clickable rows are also kept in this object so their listeners can be removed later.
 */
package com.priverex.railway.app.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class HomeProgressFilterPopupWindow_ViewBinding implements Unbinder {
    private HomeProgressFilterPopupWindow target;

    /**
     * The start-date row, held so unbind can clear its click listener; the next field holds the
     * end-date row for the same reason.
     */
    private View view2131296507;
    private View view2131296499;

    @UiThread
    public HomeProgressFilterPopupWindow_ViewBinding(final HomeProgressFilterPopupWindow target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the layout lacks that id or the
        // view has a different type.
        target.mCheckBox1 = Utils.findRequiredViewAsType(source, R.id.cb_date1, "field 'mCheckBox1'", CheckBox.class);
        target.mCheckBox2 = Utils.findRequiredViewAsType(source, R.id.cb_date2, "field 'mCheckBox2'", CheckBox.class);
        target.mCheckBox3 = Utils.findRequiredViewAsType(source, R.id.cb_date3, "field 'mCheckBox3'", CheckBox.class);
        target.mCheckBox4 = Utils.findRequiredViewAsType(source, R.id.cb_date4, "field 'mCheckBox4'", CheckBox.class);
        target.mCheckBox5 = Utils.findRequiredViewAsType(source, R.id.cb_date5, "field 'mCheckBox5'", CheckBox.class);
        target.mCustomDateView = Utils.findRequiredView(source, R.id.ll_custom_date, "field 'mCustomDateView'");
        view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'mStartDateView' and method 'onBindClick'");
        target.mStartDateView = view;
        view2131296507 = view;
        // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap
        // opens one date dialog rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_date, "field 'mEndDateView' and method 'onBindClick'");
        target.mEndDateView = view;
        view2131296499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.mStartDateText = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mStartDateText'", TextView.class);
        target.mEndDateText = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mEndDateText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeProgressFilterPopupWindow target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the popup release its views; any use of them after unbind would
        // hit null.
        target.mCheckBox1 = null;
        target.mCheckBox2 = null;
        target.mCheckBox3 = null;
        target.mCheckBox4 = null;
        target.mCheckBox5 = null;
        target.mCustomDateView = null;
        target.mStartDateView = null;
        target.mEndDateView = null;
        target.mStartDateText = null;
        target.mEndDateText = null;

        // Detaching the listeners stops the rows from calling back into the popup after unbind.
        view2131296507.setOnClickListener(null);
        view2131296507 = null;
        view2131296499.setOnClickListener(null);
        view2131296499 = null;
    }
}
