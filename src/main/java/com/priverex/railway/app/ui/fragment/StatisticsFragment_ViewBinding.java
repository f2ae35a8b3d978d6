/*
 * Connects StatisticsFragment to its layout. Each view field is looked up by id in the given root
 * view and cast to its type, which fails if a view is missing or has another type. The year text
 * and the two arrow buttons get debouncing click listeners that all forward to onBindClick. The
 * three click views are kept so that unbind can detach their listeners; unbind also nulls the
 * fragment's view fields and may run only once.
 */
package com.priverex.railway.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;
import com.priverex.railway.app.weight.FilterTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings have already been released.
   */
  private StatisticsFragment target;

  /**
   * These three fields hold the year text, left button and right button, in that order, until
   * unbind.
   */
  private View view2131296793;

  private View view2131296335;

  private View view2131296347;

  @UiThread
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    target.mOption1Text = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'mOption1Text'", FilterTextView.class);
    target.mOption2Text = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'mOption2Text'", FilterTextView.class);
    target.mTvPeopleCurrent = Utils.findRequiredViewAsType(source, R.id.tv_people_current, "field 'mTvPeopleCurrent'", TextView.class);
    target.mTvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'mTvPeopleCount'", TextView.class);
    target.mPbPeople = Utils.findRequiredViewAsType(source, R.id.progress_people, "field 'mPbPeople'", ProgressBar.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.chart_worker_type, "field 'mBarChart'", BarChart.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart_worker_change, "field 'mLineChart'", LineChart.class);
    // The year view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'mTvYear' and method 'onBindClick'");
    target.mTvYear = Utils.castView(view, R.id.tv_year, "field 'mTvYear'", TextView.class);
    view2131296793 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap changes the year only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onBindClick'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onBindClick'");
    view2131296347 = view;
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
    StatisticsFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOption1Text = null;
    target.mOption2Text = null;
    target.mTvPeopleCurrent = null;
    target.mTvPeopleCount = null;
    target.mPbPeople = null;
    target.mBarChart = null;
    target.mLineChart = null;
    target.mTvYear = null;

    // The listeners capture the fragment, so removing them stops these views from keeping it
    // reachable.
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
