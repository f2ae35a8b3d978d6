/*
 * Connects ExamDetailActivity's five view fields to views found by ID and clears them on unbind.
 * Each lookup is typed, so a layout that gives one of these IDs to another widget type fails when
 * binding.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;
import com.xx.roundprogressbar.RoundProgressBar;

public class ExamDetailActivity_ViewBinding implements Unbinder {
  private ExamDetailActivity target;

  @UiThread
  public ExamDetailActivity_ViewBinding(ExamDetailActivity target) {
    // Uses the decor view so the lookup covers the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamDetailActivity_ViewBinding(ExamDetailActivity target, View source) {
    this.target = target;

    // The score bar must be a RoundProgressBar, because updateUi calls its progress and color
    // setters.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_score, "field 'mProgressBar'", RoundProgressBar.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameText'", TextView.class);
    target.mExamOkText = Utils.findRequiredViewAsType(source, R.id.tv_exam_ok, "field 'mExamOkText'", TextView.class);
    target.mAddressText = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressText'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamDetailActivity target = this.target;
    // Guards against unbinding twice: target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the references so the destroyed layout is not kept alive.
    target.mProgressBar = null;
    target.mNameText = null;
    target.mExamOkText = null;
    target.mAddressText = null;
    target.mTimeText = null;
  }
}
