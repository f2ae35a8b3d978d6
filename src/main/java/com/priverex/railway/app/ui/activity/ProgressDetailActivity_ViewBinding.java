/*
 * Wires the views of ProgressDetailActivity's layout into the activity's fields and routes clicks
 * on four date rows and the submit button to its single onBindClick handler, following
 * ButterKnife's Unbinder contract. The constructor looks each view up by id under a source view
 * and assigns it to the activity. For clickable views it also keeps its own reference, so that
 * unbind can later detach the listener. unbind reverses all of this once: it clears every activity
 * field and listener, and it throws if it is called again.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class ProgressDetailActivity_ViewBinding implements Unbinder {
  private ProgressDetailActivity target;

  /**
   * Kept only so unbind can remove this row's click listener; the activity's own field for the
   * same view is cleared separately.
   */
  private View planBeginDateLayout;

  private View planEndDateLayout;

  private View realBeginDateLayout;

  private View realEndDateLayout;

  private View submitBtnView;

  @UiThread
  public ProgressDetailActivity_ViewBinding(ProgressDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched for across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressDetailActivity_ViewBinding(final ProgressDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not a TextView; the quoted
    // string names the field in that error message.
    target.mSectionText = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'mSectionText'", TextView.class);
    target.mWorkAreaText = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'mWorkAreaText'", TextView.class);
    target.mWorkPointText = Utils.findRequiredViewAsType(source, R.id.tv_work_point, "field 'mWorkPointText'", TextView.class);
    target.mPNameText = Utils.findRequiredViewAsType(source, R.id.tv_pname, "field 'mPNameText'", TextView.class);
    target.mPositionText = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPositionText'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameText'", TextView.class);
    target.mPlanBeginDateText = Utils.findRequiredViewAsType(source, R.id.tv_plan_begin_date, "field 'mPlanBeginDateText'", TextView.class);
    target.mPlanEndDateText = Utils.findRequiredViewAsType(source, R.id.tv_plan_end_date, "field 'mPlanEndDateText'", TextView.class);
    target.mRealBeginDateText = Utils.findRequiredViewAsType(source, R.id.tv_real_begin_date, "field 'mRealBeginDateText'", TextView.class);
    target.mRealEndDateText = Utils.findRequiredViewAsType(source, R.id.tv_real_end_date, "field 'mRealEndDateText'", TextView.class);
    target.mOutValueText = Utils.findRequiredViewAsType(source, R.id.tv_out_value, "field 'mOutValueText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_plan_begin_date, "field 'mPlanBeginView' and method 'onBindClick'");
    target.mPlanBeginView = view;
    planBeginDateLayout = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled. It
    // passes the clicked view on, so onBindClick can tell the four date rows and the submit button
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plan_end_date, "field 'mPlanEndView' and method 'onBindClick'");
    target.mPlanEndView = view;
    planEndDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_begin_date, "field 'mRealBeginView' and method 'onBindClick'");
    target.mRealBeginView = view;
    realBeginDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_end_date, "field 'mRealEndView' and method 'onBindClick'");
    target.mRealEndView = view;
    realEndDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mDelay1Edit = Utils.findRequiredViewAsType(source, R.id.et_delay1, "field 'mDelay1Edit'", EditText.class);
    target.mDelay2Edit = Utils.findRequiredViewAsType(source, R.id.et_delay2, "field 'mDelay2Edit'", EditText.class);
    // Bound only as a field with no click handler, so it needs no listener reference of its own.
    target.mDelayView = Utils.findRequiredView(source, R.id.ll_delay_project, "field 'mDelayView'");
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn' and method 'onBindClick'");
    // castView checks that the found view is a Button before assigning it; the uncast view is kept
    // so its listener can be removed in unbind.
    target.mSubmitBtn = Utils.castView(view, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    submitBtnView = view;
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
    // target is cleared before any other work, so a second call hits the check above and throws
    // instead of running the cleanup twice.
    ProgressDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionText = null;
    target.mWorkAreaText = null;
    target.mWorkPointText = null;
    target.mPNameText = null;
    target.mPositionText = null;
    target.mNameText = null;
    target.mPlanBeginDateText = null;
    target.mPlanEndDateText = null;
    target.mRealBeginDateText = null;
    target.mRealEndDateText = null;
    target.mOutValueText = null;
    target.mPlanBeginView = null;
    target.mPlanEndView = null;
    target.mRealBeginView = null;
    target.mRealEndView = null;
    target.mDelay1Edit = null;
    target.mDelay2Edit = null;
    target.mDelayView = null;
    target.mSubmitBtn = null;

    // Each listener reaches the activity through the captured target, so the listeners are
    // detached from the views before the references to those views are dropped.
    planBeginDateLayout.setOnClickListener(null);
    planBeginDateLayout = null;
    planEndDateLayout.setOnClickListener(null);
    planEndDateLayout = null;
    realBeginDateLayout.setOnClickListener(null);
    realBeginDateLayout = null;
    realEndDateLayout.setOnClickListener(null);
    realEndDateLayout = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
