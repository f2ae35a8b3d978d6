/*
 * Binds YearSelectDialog by looking up its year picker and routing clicks on the cancel and OK
 * buttons to the dialog's onBindClick. ButterKnife.bind(this) in the dialog's onCreate reaches the
 * one-argument constructor, which searches the dialog window's decor view. Both button views are
 * kept so that unbind can detach their listeners.
 */
package com.priverex.railway.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class YearSelectDialog_ViewBinding implements Unbinder {
  private YearSelectDialog target;

  private View btnCancelView;
  private View btnOkView;

  @UiThread
  public YearSelectDialog_ViewBinding(YearSelectDialog target) {
    // getWindow().getDecorView() needs the dialog's window, so binding relies on that window
    // already existing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YearSelectDialog_ViewBinding(final YearSelectDialog target, View source) {
    this.target = target;

    View view;
    target.mYearPicker = Utils.findRequiredViewAsType(source, R.id.yearPicker, "field 'mYearPicker'", NumberPicker.class);
    // The button is looked up as a plain View since only its click is used, and a missing id
    // throws with onBindClick named in the message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBindClick'");
    btnCancelView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap cannot call onBindClick twice at once.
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
    YearSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYearPicker = null;

    // Removing the listeners keeps the buttons from still calling into the released dialog.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
