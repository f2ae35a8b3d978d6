/*
 * Connects SafeMassActivity's annotated fields and click handler to views found in a layout. The
 * constructor looks up every view by id, stores it on the target, and gives both buttons a
 * listener that forwards to onBindClick. It keeps the two button views so unbind can detach their
 * listeners. unbind clears every field and may run only once per binding.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;
import com.github.mikephil.charting.charts.LineChart;

public class SafeMassActivity_ViewBinding implements Unbinder {
  private SafeMassActivity target;

  private View view2131296346;

  private View view2131296327;

  @UiThread
  public SafeMassActivity_ViewBinding(SafeMassActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeMassActivity_ViewBinding(final SafeMassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, naming
    // the field in the message.
    target.mChartQuestion = Utils.findRequiredViewAsType(source, R.id.chart_question, "field 'mChartQuestion'", LineChart.class);
    target.mChartAiCheck = Utils.findRequiredViewAsType(source, R.id.chart_ai_check, "field 'mChartAiCheck'", LineChart.class);
    target.mTvQuestion1 = Utils.findRequiredViewAsType(source, R.id.tv_question1, "field 'mTvQuestion1'", TextView.class);
    target.mTvQuestion2 = Utils.findRequiredViewAsType(source, R.id.tv_question2, "field 'mTvQuestion2'", TextView.class);
    target.mTvQuestion3 = Utils.findRequiredViewAsType(source, R.id.tv_question3, "field 'mTvQuestion3'", TextView.class);
    // The description names both the field and the method so a missing button is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.btn_question, "field 'mBtnQuestion' and method 'onBindClick'");
    target.mBtnQuestion = Utils.castView(view, R.id.btn_question, "field 'mBtnQuestion'", TextView.class);
    view2131296346 = view;
    // DebouncingOnClickListener drops repeat clicks arriving in quick succession before handing
    // the click to onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mTvSafeTask1 = Utils.findRequiredViewAsType(source, R.id.tv_safe_task1, "field 'mTvSafeTask1'", TextView.class);
    target.mTvSafeTask2 = Utils.findRequiredViewAsType(source, R.id.tv_safe_task2, "field 'mTvSafeTask2'", TextView.class);
    target.mTvSafeTask3 = Utils.findRequiredViewAsType(source, R.id.tv_safe_task3, "field 'mTvSafeTask3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck' and method 'onBindClick'");
    target.mBtnCheck = Utils.castView(view, R.id.btn_check, "field 'mBtnCheck'", TextView.class);
    view2131296327 = view;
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
    SafeMassActivity target = this.target;
    // Nulling target below makes a second unbind fail here instead of clearing an already cleared
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartQuestion = null;
    target.mChartAiCheck = null;
    target.mTvQuestion1 = null;
    target.mTvQuestion2 = null;
    target.mTvQuestion3 = null;
    target.mBtnQuestion = null;
    target.mTvSafeTask1 = null;
    target.mTvSafeTask2 = null;
    target.mTvSafeTask3 = null;
    target.mBtnCheck = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
  }
}
