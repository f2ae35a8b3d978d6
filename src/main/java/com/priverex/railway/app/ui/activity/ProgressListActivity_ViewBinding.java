/*
 * Assigns ProgressListActivity's bound views from its layout and forwards search-button clicks to
 * the activity's onBindClick. unbind clears those fields and the listener, and it can run only
 * once.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;
import com.priverex.railway.app.weight.FilterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProgressListActivity_ViewBinding implements Unbinder {
  private ProgressListActivity target;

  /**
   * The search button has no activity field; this reference exists only so unbind can detach its
   * listener.
   */
  private View searchBtnView;

  @UiThread
  public ProgressListActivity_ViewBinding(ProgressListActivity target) {
    // With no explicit root, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressListActivity_ViewBinding(final ProgressListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if an id is missing or the view has the wrong type, so the layout must
    // contain every one of these ids.
    target.mOption2Text = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'mOption2Text'", FilterTextView.class);
    target.mOption3Text = Utils.findRequiredViewAsType(source, R.id.tv_option3, "field 'mOption3Text'", FilterTextView.class);
    target.mTypeView = Utils.findRequiredView(source, R.id.ll_type, "field 'mTypeView'");
    target.mTypeGroup = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mTypeGroup'", RadioGroup.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEdit'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onBindClick'");
    searchBtnView = view;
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
    ProgressListActivity target = this.target;
    // target is cleared right after this check, so a second call throws here instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOption2Text = null;
    target.mOption3Text = null;
    target.mTypeView = null;
    target.mTypeGroup = null;
    target.mSearchEdit = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;

    // Detaching the listener drops the click handler's hold on the activity through target.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
