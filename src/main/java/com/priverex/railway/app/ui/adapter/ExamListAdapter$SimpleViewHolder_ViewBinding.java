/*
 * Binds the five TextView fields of ExamListAdapter's row holder to views inside a row and later
 * releases them. The constructor looks up each view by resource id and casts it to TextView,
 * throwing if any is missing or of another type. unbind clears the same fields and may be called
 * only once.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class ExamListAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private ExamListAdapter.SimpleViewHolder target;

  @UiThread
  public ExamListAdapter$SimpleViewHolder_ViewBinding(ExamListAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // The description string is used only in the exception message when the view with this id is
    // absent or is not a TextView.
    target.mScoreText = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mScoreText'", TextView.class);
    target.mScoreHintText = Utils.findRequiredViewAsType(source, R.id.tv_score_hint, "field 'mScoreHintText'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameText'", TextView.class);
    target.mExamOkText = Utils.findRequiredViewAsType(source, R.id.tv_exam_ok, "field 'mExamOkText'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamListAdapter.SimpleViewHolder target = this.target;
    // A second call finds the target already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScoreText = null;
    target.mScoreHintText = null;
    target.mNameText = null;
    target.mExamOkText = null;
    target.mTimeText = null;
  }
}
