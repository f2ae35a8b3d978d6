/*
 * Connects DelayProjectActivity's five annotated fields to views found by ID under a source view,
 * and disconnects them again. The one-argument constructor uses the window's decor view as the
 * source. unbind nulls every field and may run once per instance.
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

public class DelayProjectActivity_ViewBinding implements Unbinder {
  private DelayProjectActivity target;

  @UiThread
  public DelayProjectActivity_ViewBinding(DelayProjectActivity target) {
    // Searches the activity's whole window, so all five IDs must exist in activity_delay_project.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelayProjectActivity_ViewBinding(DelayProjectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when an ID is missing or has a
    // different view type.
    target.mOption1Text = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'mOption1Text'", FilterTextView.class);
    target.mOption2Text = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'mOption2Text'", FilterTextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelayProjectActivity target = this.target;
    // A second unbind call is rejected with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object still exists.
    target.mOption1Text = null;
    target.mOption2Text = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
