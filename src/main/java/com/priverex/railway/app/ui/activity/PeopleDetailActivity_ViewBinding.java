/*
 * Connects PeopleDetailActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view under the given root, casts it to the field's
 * declared type and stores it on the target. Taps on the header and on the two phone views are
 * forwarded to onBindClick through debouncing listeners. References to those three clickable views
 * are kept so that unbind can detach their listeners. unbind works only once, after which the
 * activity's view fields are null.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class PeopleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PeopleDetailActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View headerView;
  private View phoneView;
  private View leaderPhoneView;

  @UiThread
  public PeopleDetailActivity_ViewBinding(PeopleDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleDetailActivity_ViewBinding(final PeopleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent from the layout; the description string is
    // used only in that message.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'onBindClick'");
    // castView throws if the found view is not an ImageView, so a change of view type in the
    // layout shows up here.
    target.mIvHeader = Utils.castView(view, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    headerView = view;
    // The listener suppresses rapid repeated taps and passes the tapped view to onBindClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mTvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'mTvExamName'", TextView.class);
    target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
    target.mTvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'mTvSection'", TextView.class);
    target.mTvBindSection = Utils.findRequiredViewAsType(source, R.id.tv_bind_section, "field 'mTvBindSection'", TextView.class);
    target.mTvWorkArea = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'mTvWorkArea'", TextView.class);
    target.mTvWorkPoint = Utils.findRequiredViewAsType(source, R.id.tv_work_point, "field 'mTvWorkPoint'", TextView.class);
    target.mTvBrigName = Utils.findRequiredViewAsType(source, R.id.tv_brig_name, "field 'mTvBrigName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onBindClick'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mTvCertNumber = Utils.findRequiredViewAsType(source, R.id.tv_cert_number, "field 'mTvCertNumber'", TextView.class);
    target.mTvLeaderUser = Utils.findRequiredViewAsType(source, R.id.tv_leader_user, "field 'mTvLeaderUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_leader_phone, "field 'mTvLeaderPhone' and method 'onBindClick'");
    target.mTvLeaderPhone = Utils.castView(view, R.id.tv_leader_phone, "field 'mTvLeaderPhone'", TextView.class);
    leaderPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mTvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'mTvInTime'", TextView.class);
    target.mTvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'mTvOutTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call fail the check above instead of clearing
    // again.
    this.target = null;

    target.mIvHeader = null;
    target.mTvExamName = null;
    target.mTvWorkType = null;
    target.mTvSection = null;
    target.mTvBindSection = null;
    target.mTvWorkArea = null;
    target.mTvWorkPoint = null;
    target.mTvBrigName = null;
    target.mTvPhone = null;
    target.mTvCertNumber = null;
    target.mTvLeaderUser = null;
    target.mTvLeaderPhone = null;
    target.mTvInTime = null;
    target.mTvOutTime = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they capture
    // as target.
    headerView.setOnClickListener(null);
    headerView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    leaderPhoneView.setOnClickListener(null);
    leaderPhoneView = null;
  }
}
