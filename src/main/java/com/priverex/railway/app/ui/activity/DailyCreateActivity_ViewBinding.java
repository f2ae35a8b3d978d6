/*
 * Binds DailyCreateActivity's rv_list view into mRecyclerView from a root view, the decor view by
 * default. unbind nulls that field and the target, and throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class DailyCreateActivity_ViewBinding implements Unbinder {
  private DailyCreateActivity target;

  @UiThread
  public DailyCreateActivity_ViewBinding(DailyCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyCreateActivity_ViewBinding(DailyCreateActivity target, View source) {
    this.target = target;

    // Throws if rv_list is missing or is not a RecyclerView, so the layout must contain it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
