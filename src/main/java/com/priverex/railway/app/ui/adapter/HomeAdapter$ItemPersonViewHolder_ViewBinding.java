/*
 * Binds HomeAdapter's person-statistics row to its views: count and pass-rate texts, three filter
 * options, a date picker area, progress and message containers, a bar chart, two circular progress
 * views and three question texts. The constructor looks up each id in the row and stores the
 * result in the holder, casting it where a specific type is required. unbind nulls all twenty
 * fields and throws if the binding was already released.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;
import com.priverex.railway.app.weight.CircularProgressView;
import com.priverex.railway.app.weight.FilterTextView;
import com.github.mikephil.charting.charts.BarChart;

public class HomeAdapter$ItemPersonViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private HomeAdapter.ItemPersonViewHolder target;

  @UiThread
  public HomeAdapter$ItemPersonViewHolder_ViewBinding(HomeAdapter.ItemPersonViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, when the id is absent or the
    // view has the wrong type.
    target.mPersonText = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mPersonText'", TextView.class);
    target.mPersonAllText = Utils.findRequiredViewAsType(source, R.id.tv_person_all, "field 'mPersonAllText'", TextView.class);
    target.mPassRateText = Utils.findRequiredViewAsType(source, R.id.tv_pass_rate, "field 'mPassRateText'", TextView.class);
    // The three option views must be FilterTextView in the layout. A plain TextView under these
    // ids would fail the cast here.
    target.mOption1Text = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'mOption1Text'", FilterTextView.class);
    target.mOption2Text = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'mOption2Text'", FilterTextView.class);
    target.mOption3Text = Utils.findRequiredViewAsType(source, R.id.tv_option3, "field 'mOption3Text'", FilterTextView.class);
    // The field named for a date reads R.id.tv_option, which is a different id from tv_option1 to
    // tv_option3.
    target.mOptionDateText = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'mOptionDateText'", TextView.class);
    // Looked up without a type, so any View under touch_home_layout is accepted. The same applies
    // to the more-message button, the more-message text and the question area below.
    target.mOptionDateLayout = Utils.findRequiredView(source, R.id.touch_home_layout, "field 'mOptionDateLayout'");
    target.mHint2Text = Utils.findRequiredViewAsType(source, R.id.tv_progress_hint2, "field 'mHint2Text'", TextView.class);
    target.mProgressContentView = Utils.findRequiredViewAsType(source, R.id.ll_progress_content, "field 'mProgressContentView'", LinearLayout.class);
    target.mMessageContentView = Utils.findRequiredViewAsType(source, R.id.ll_message_content, "field 'mMessageContentView'", LinearLayout.class);
    target.mMoreMessageBtn = Utils.findRequiredView(source, R.id.btn_more_message, "field 'mMoreMessageBtn'");
    target.mMoreMessageText = Utils.findRequiredView(source, R.id.tv_more_message, "field 'mMoreMessageText'");
    // The chart must be an MPAndroidChart BarChart at R.id.chart_progress.
    target.mChartProgress = Utils.findRequiredViewAsType(source, R.id.chart_progress, "field 'mChartProgress'", BarChart.class);
    // These are the app's own CircularProgressView, not ProgressBar, unlike the item bars of the
    // type 1 and type 2 holders.
    target.mItem1Bar = Utils.findRequiredViewAsType(source, R.id.pb_item1, "field 'mItem1Bar'", CircularProgressView.class);
    target.mItem2Bar = Utils.findRequiredViewAsType(source, R.id.pb_item2, "field 'mItem2Bar'", CircularProgressView.class);
    target.mQuestionView = Utils.findRequiredView(source, R.id.ll_question, "field 'mQuestionView'");
    target.mQuestion1Text = Utils.findRequiredViewAsType(source, R.id.tv_question1, "field 'mQuestion1Text'", TextView.class);
    target.mQuestion2Text = Utils.findRequiredViewAsType(source, R.id.tv_question2, "field 'mQuestion2Text'", TextView.class);
    target.mQuestion3Text = Utils.findRequiredViewAsType(source, R.id.tv_question3, "field 'mQuestion3Text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ItemPersonViewHolder target = this.target;
    // Released only once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPersonText = null;
    target.mPersonAllText = null;
    target.mPassRateText = null;
    target.mOption1Text = null;
    target.mOption2Text = null;
    target.mOption3Text = null;
    target.mOptionDateText = null;
    target.mOptionDateLayout = null;
    target.mHint2Text = null;
    target.mProgressContentView = null;
    target.mMessageContentView = null;
    target.mMoreMessageBtn = null;
    target.mMoreMessageText = null;
    target.mChartProgress = null;
    target.mItem1Bar = null;
    target.mItem2Bar = null;
    target.mQuestionView = null;
    target.mQuestion1Text = null;
    target.mQuestion2Text = null;
    target.mQuestion3Text = null;
  }
}
