/*
 * Connects a SmartProgressActivity to its layout. It fills twenty-four view fields (content
 * panels, section radio group, bar chart, progress bars, filter texts and day counters) from the
 * view tree, and routes clicks on three further views to the activity's single onBindClick
 * handler, which receives the clicked view. The constructor must run after the layout is set.
 * unbind nulls every field, detaches the three listeners and may run only once.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.priverex.railway.app.R;
import com.priverex.railway.app.weight.FilterTextView;

public class SmartProgressActivity_ViewBinding implements Unbinder {
  private SmartProgressActivity target;

  /**
   * Clickable views that have no field in the activity; each is kept here only so unbind can
   * remove its listener.
   */
  private View btnProgressView;
  private View btnCreateDailyView;
  private View llDelayProjectView;

  @UiThread
  public SmartProgressActivity_ViewBinding(SmartProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartProgressActivity_ViewBinding(final SmartProgressActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each click target; the retained fields below hold the per-view
    // references.
    View view;
    target.mProgressContentView = Utils.findRequiredViewAsType(source, R.id.ll_progress_content, "field 'mProgressContentView'", LinearLayout.class);
    target.mMessageContentView = Utils.findRequiredViewAsType(source, R.id.ll_message_content, "field 'mMessageContentView'", LinearLayout.class);
    target.mSectionGroup = Utils.findRequiredViewAsType(source, R.id.rg_section, "field 'mSectionGroup'", RadioGroup.class);
    target.mChartProgress = Utils.findRequiredViewAsType(source, R.id.chart_progress, "field 'mChartProgress'", BarChart.class);
    target.mOutputText = Utils.findRequiredViewAsType(source, R.id.tv_output, "field 'mOutputText'", TextView.class);
    target.mOutputAllText = Utils.findRequiredViewAsType(source, R.id.tv_output_all, "field 'mOutputAllText'", TextView.class);
    target.mProjectText = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mProjectText'", TextView.class);
    target.mProjectAllText = Utils.findRequiredViewAsType(source, R.id.tv_project_all, "field 'mProjectAllText'", TextView.class);
    target.mHint2Text = Utils.findRequiredViewAsType(source, R.id.tv_progress_hint2, "field 'mHint2Text'", TextView.class);
    target.mHome1Bar = Utils.findRequiredViewAsType(source, R.id.pb_home1, "field 'mHome1Bar'", ProgressBar.class);
    target.mHome2Bar = Utils.findRequiredViewAsType(source, R.id.pb_home2, "field 'mHome2Bar'", ProgressBar.class);
    target.mHome3Bar = Utils.findRequiredViewAsType(source, R.id.pb_home3, "field 'mHome3Bar'", ProgressBar.class);
    target.mHome4Bar = Utils.findRequiredViewAsType(source, R.id.pb_home4, "field 'mHome4Bar'", ProgressBar.class);
    target.mOption1Text = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'mOption1Text'", FilterTextView.class);
    target.mOption2Text = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'mOption2Text'", FilterTextView.class);
    target.mOption3Text = Utils.findRequiredViewAsType(source, R.id.tv_option3, "field 'mOption3Text'", FilterTextView.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted; the same
    // holds for the two more-message views below.
    target.mOptionDateLayout = Utils.findRequiredView(source, R.id.touch_home_layout, "field 'mOptionDateLayout'");
    target.mOptionDateText = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'mOptionDateText'", TextView.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mProgressText'", TextView.class);
    target.mProgressPlanText = Utils.findRequiredViewAsType(source, R.id.tv_progress_plan, "field 'mProgressPlanText'", TextView.class);
    target.mMoreMessageBtn = Utils.findRequiredView(source, R.id.btn_more_message, "field 'mMoreMessageBtn'");
    target.mMoreMessageText = Utils.findRequiredView(source, R.id.tv_more_message, "field 'mMoreMessageText'");
    target.mDayText = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDayText'", TextView.class);
    target.mSumDayText = Utils.findRequiredViewAsType(source, R.id.tv_sum_day, "field 'mSumDayText'", TextView.class);
    // Each click target is found by id and given its own DebouncingOnClickListener, which filters
    // a click that follows too closely on another and passes the clicked view to onBindClick.
    view = Utils.findRequiredView(source, R.id.btn_progress, "method 'onBindClick'");
    btnProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The scratch view is overwritten here, which is why the previous button was first copied into
    // btnProgressView.
    view = Utils.findRequiredView(source, R.id.btn_create_daily, "method 'onBindClick'");
    btnCreateDailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delay_project, "method 'onBindClick'");
    llDelayProjectView = view;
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
    SmartProgressActivity target = this.target;
    // Guards against a double unbind: target is read, checked and cleared before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressContentView = null;
    target.mMessageContentView = null;
    target.mSectionGroup = null;
    target.mChartProgress = null;
    target.mOutputText = null;
    target.mOutputAllText = null;
    target.mProjectText = null;
    target.mProjectAllText = null;
    target.mHint2Text = null;
    target.mHome1Bar = null;
    target.mHome2Bar = null;
    target.mHome3Bar = null;
    target.mHome4Bar = null;
    target.mOption1Text = null;
    target.mOption2Text = null;
    target.mOption3Text = null;
    target.mOptionDateLayout = null;
    target.mOptionDateText = null;
    target.mProgressText = null;
    target.mProgressPlanText = null;
    target.mMoreMessageBtn = null;
    target.mMoreMessageText = null;
    target.mDayText = null;
    target.mSumDayText = null;

    // Listeners are removed so the click callbacks, which capture the activity, no longer reach it
    // after unbind.
    btnProgressView.setOnClickListener(null);
    btnProgressView = null;
    btnCreateDailyView.setOnClickListener(null);
    btnCreateDailyView = null;
    llDelayProjectView.setOnClickListener(null);
    llDelayProjectView = null;
  }
}
