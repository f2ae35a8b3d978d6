/*
 * Routes clicks on a DailyInfoDialog's OK button to its onBindClick handler, and removes that
 * listener again on unbind. No fields of the dialog are assigned. The button must exist in the
 * dialog's window, or construction fails.
 */
package com.priverex.railway.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class DailyInfoDialog_ViewBinding implements Unbinder {
  private DailyInfoDialog target;

  private View btnOkView;

  @UiThread
  public DailyInfoDialog_ViewBinding(DailyInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyInfoDialog_ViewBinding(final DailyInfoDialog target, View source) {
    this.target = target;

    View view;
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
    // Unbinding twice throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
