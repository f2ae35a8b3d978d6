/*
 * Looks up the refresh layout, list and empty-text views of a DailyListActivity in a view tree,
 * stores them in the activity's fields, and routes clicks on the add button to the activity's
 * onBindClick. The two-argument constructor does the binding. unbind reverses it by clearing the
 * fields and the listener, and it may run only once.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DailyListActivity_ViewBinding implements Unbinder {
  private DailyListActivity target;

  private View btnAddView;

  @UiThread
  public DailyListActivity_ViewBinding(DailyListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyListActivity_ViewBinding(final DailyListActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
    // The add button has no field in the activity; its View is kept only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onBindClick'");
    btnAddView = view;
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
    DailyListActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
