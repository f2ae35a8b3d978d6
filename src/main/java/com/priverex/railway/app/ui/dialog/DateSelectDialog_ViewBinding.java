/*
 * Connects DateSelectDialog's title view and DatePicker fields to the views of its window. Cancel
 * and OK clicks go to onBindClick through debouncing listeners. Each lookup fails with an error
 * naming the field or method when the view is missing or of another type. unbind clears the fields
 * and listeners, and throws if called a second time.
 */
package com.priverex.railway.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;
import com.ycuwq.datepicker.date.DatePicker;

public class DateSelectDialog_ViewBinding implements Unbinder {
  private DateSelectDialog target;

  private View btnCancelView;
  private View btnOkView;

  @UiThread
  public DateSelectDialog_ViewBinding(DateSelectDialog target) {
    // Looks up views from the dialog window's decor view, so the dialog's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateSelectDialog_ViewBinding(final DateSelectDialog target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mDatePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'mDatePicker'", DatePicker.class);
    // btn_cancel has no field in the dialog, so this view is kept only to clear its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBindClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onBindClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mDatePicker = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
