/*
 * Binds HomeAdapter's progress row to its views: four horizontal ProgressBars, eight TextViews for
 * progress, output, days and project figures, and an untyped button view. The constructor looks up
 * each id in the row and casts it where a type is required, throwing on a missing or mismatched
 * view. unbind nulls all thirteen fields and throws when called a second time.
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

public class HomeAdapter$ItemProgressViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value means the bindings are released.
   */
  private HomeAdapter.ItemProgressViewHolder target;

  @UiThread
  public HomeAdapter$ItemProgressViewHolder_ViewBinding(HomeAdapter.ItemProgressViewHolder target,
      View source) {
    this.target = target;

    // Each of pb_home1 to pb_home4 must be a ProgressBar or a subclass, or the cast fails.
    target.mHome1Bar = Utils.findRequiredViewAsType(source, R.id.pb_home1, "field 'mHome1Bar'", ProgressBar.class);
    target.mHome2Bar = Utils.findRequiredViewAsType(source, R.id.pb_home2, "field 'mHome2Bar'", ProgressBar.class);
    target.mHome3Bar = Utils.findRequiredViewAsType(source, R.id.pb_home3, "field 'mHome3Bar'", ProgressBar.class);
    target.mHome4Bar = Utils.findRequiredViewAsType(source, R.id.pb_home4, "field 'mHome4Bar'", ProgressBar.class);
    // Ids such as tv_output and tv_project are also used by the type 1 row. Each holder searches
    // only its own row view, so the shared names do not clash.
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mProgressText'", TextView.class);
    target.mProgressPlanText = Utils.findRequiredViewAsType(source, R.id.tv_progress_plan, "field 'mProgressPlanText'", TextView.class);
    target.mOutputText = Utils.findRequiredViewAsType(source, R.id.tv_output, "field 'mOutputText'", TextView.class);
    target.mOutputAllText = Utils.findRequiredViewAsType(source, R.id.tv_output_all, "field 'mOutputAllText'", TextView.class);
    target.mDayText = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDayText'", TextView.class);
    target.mSumDayText = Utils.findRequiredViewAsType(source, R.id.tv_sum_day, "field 'mSumDayText'", TextView.class);
    target.mProjectText = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mProjectText'", TextView.class);
    target.mProjectAllText = Utils.findRequiredViewAsType(source, R.id.tv_project_all, "field 'mProjectAllText'", TextView.class);
    // Kept as a plain View, so any clickable view type can serve as the button in the layout.
    target.mProgressBtn = Utils.findRequiredView(source, R.id.btn_progress, "field 'mProgressBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ItemProgressViewHolder target = this.target;
    // Guards against releasing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome1Bar = null;
    target.mHome2Bar = null;
    target.mHome3Bar = null;
    target.mHome4Bar = null;
    target.mProgressText = null;
    target.mProgressPlanText = null;
    target.mOutputText = null;
    target.mOutputAllText = null;
    target.mDayText = null;
    target.mSumDayText = null;
    target.mProjectText = null;
    target.mProjectAllText = null;
    target.mProgressBtn = null;
  }
}
