/*
 * Binds AiCheckRecordActivity's five view fields to views found by id under a given root and
 * clears them again. The one-argument constructor uses the window's decor view as that root. Each
 * lookup requires a view of the stated type to exist. unbind may run only once.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;
import com.priverex.railway.app.weight.FilterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AiCheckRecordActivity_ViewBinding implements Unbinder {
  private AiCheckRecordActivity target;

  @UiThread
  public AiCheckRecordActivity_ViewBinding(AiCheckRecordActivity target) {
    // Binding against the decor view reaches every view in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiCheckRecordActivity_ViewBinding(AiCheckRecordActivity target, View source) {
    this.target = target;

    target.mFilterStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mFilterStatus'", FilterTextView.class);
    target.mFilterTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'mFilterTask'", FilterTextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiCheckRecordActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds these views after unbinding.
    target.mFilterStatus = null;
    target.mFilterTask = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
