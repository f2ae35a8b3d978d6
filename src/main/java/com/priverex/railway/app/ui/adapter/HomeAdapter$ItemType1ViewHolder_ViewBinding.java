/*
 * Binds HomeAdapter's type 1 row to a section title, output and project count texts, a percentage
 * text and two ProgressBars. The constructor looks up each id in the row, casts it and throws if
 * any is absent or of another type. unbind nulls the eight fields and throws if it runs again.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class HomeAdapter$ItemType1ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind so that a repeated call can be detected.
   */
  private HomeAdapter.ItemType1ViewHolder target;

  @UiThread
  public HomeAdapter$ItemType1ViewHolder_ViewBinding(HomeAdapter.ItemType1ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is limited to this row's view, so ids shared with other rows do not conflict.
    target.mSectionText = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'mSectionText'", TextView.class);
    target.mOutputText = Utils.findRequiredViewAsType(source, R.id.tv_output, "field 'mOutputText'", TextView.class);
    target.mOutputAllText = Utils.findRequiredViewAsType(source, R.id.tv_output_all, "field 'mOutputAllText'", TextView.class);
    target.mProjectText = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mProjectText'", TextView.class);
    target.mProjectAllText = Utils.findRequiredViewAsType(source, R.id.tv_project_all, "field 'mProjectAllText'", TextView.class);
    // The percent-complete field is read from R.id.tv_pass_rate, the same id the person row uses
    // for its pass-rate text.
    target.mPercentComplete = Utils.findRequiredViewAsType(source, R.id.tv_pass_rate, "field 'mPercentComplete'", TextView.class);
    // Here pb_item1 and pb_item2 must be ProgressBar, while the person row expects
    // CircularProgressView under the same ids.
    target.mItem1Bar = Utils.findRequiredViewAsType(source, R.id.pb_item1, "field 'mItem1Bar'", ProgressBar.class);
    target.mItem2Bar = Utils.findRequiredViewAsType(source, R.id.pb_item2, "field 'mItem2Bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ItemType1ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionText = null;
    target.mOutputText = null;
    target.mOutputAllText = null;
    target.mProjectText = null;
    target.mProjectAllText = null;
    target.mPercentComplete = null;
    target.mItem1Bar = null;
    target.mItem2Bar = null;
  }
}
