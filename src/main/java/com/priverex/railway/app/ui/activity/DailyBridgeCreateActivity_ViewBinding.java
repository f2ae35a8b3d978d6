/*
 * Binds DailyBridgeCreateActivity's save button and list view from a root view, the decor view by
 * default. Save clicks go to the activity's onBindClick through a debouncing listener. The button
 * view is also kept here so unbind can detach that listener. unbind clears the activity's fields,
 * the listener and the stored references, and throws if called twice.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class DailyBridgeCreateActivity_ViewBinding implements Unbinder {
  private DailyBridgeCreateActivity target;

  /**
   * Kept only so unbind can remove the click listener from the button.
   */
  private View btnSaveView;

  @UiThread
  public DailyBridgeCreateActivity_ViewBinding(DailyBridgeCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyBridgeCreateActivity_ViewBinding(final DailyBridgeCreateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onBindClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double tap
    // calls onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyBridgeCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.mBtnSave = null;
    target.mRecyclerView = null;

    // Removing the listener keeps the button from holding the activity through the anonymous
    // listener after unbind.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
