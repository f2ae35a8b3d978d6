/*
 * Binds an AiCheckListActivity to its layout. The constructor finds the date label, refresh
 * layout, recycler view, empty text and list area. It also attaches debounced listeners that
 * forward clicks on the scan and history buttons to onBindClick. The buttons are not stored on the
 * activity, so this object keeps them in order to detach their listeners in unbind, which clears
 * everything and throws on a repeated call.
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

public class AiCheckListActivity_ViewBinding implements Unbinder {
  private AiCheckListActivity target;

  private View mBtnScanView;

  private View mBtnHistoryView;

  @UiThread
  public AiCheckListActivity_ViewBinding(AiCheckListActivity target) {
    // Uses the decor view as the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiCheckListActivity_ViewBinding(final AiCheckListActivity target, View source) {
    this.target = target;

    View view;
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_now_date, "field 'mDateTv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
    // Looked up as a plain View because the activity only toggles its visibility.
    target.mAreaList = Utils.findRequiredView(source, R.id.area_list, "field 'mAreaList'");
    // Both buttons share the activity's onBindClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onBindClick'");
    mBtnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history, "method 'onBindClick'");
    mBtnHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AiCheckListActivity target = this.target;
    // Clearing target first makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mAreaList = null;

    // These button views are reachable only through this object, so their listeners have to be
    // removed here.
    mBtnScanView.setOnClickListener(null);
    mBtnScanView = null;
    mBtnHistoryView.setOnClickListener(null);
    mBtnHistoryView = null;
  }
}
