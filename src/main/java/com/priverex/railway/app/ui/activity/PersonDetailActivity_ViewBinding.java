/*
 * Connects PersonDetailActivity's annotated fields and click handler to the views of its layout.
 * The constructor finds each required view under the root and casts the ones stored in fields to
 * their declared types. Six views get a debouncing listener that forwards the tapped view to
 * onBindClick. Three of those clickable views, the location button, the call button and the
 * more-exams link, have no activity field and are held only here. unbind releases everything once
 * and throws if it is called again.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class PersonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the bindings as cleared.
   */
  private PersonDetailActivity target;

  /**
   * These six view references exist only so that unbind can detach the listeners.
   */
  private View headerView;
  private View phoneView;
  private View leaderPhoneView;
  private View locationView;
  private View callView;
  private View moreExamView;

  @UiThread
  public PersonDetailActivity_ViewBinding(PersonDetailActivity target) {
    // Looks views up in the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDetailActivity_ViewBinding(final PersonDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description if the id is missing, so each
    // bound id must exist in the layout the activity inflates.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'onBindClick'");
    target.mIvHeader = Utils.castView(view, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mTvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'mTvExamName'", TextView.class);
    target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
    target.mTvBindSection = Utils.findRequiredViewAsType(source, R.id.tv_bind_section, "field 'mTvBindSection'", TextView.class);
    target.mTvWorkArea = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'mTvWorkArea'", TextView.class);
    target.mTvWorkPoint = Utils.findRequiredViewAsType(source, R.id.tv_work_point, "field 'mTvWorkPoint'", TextView.class);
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
    // The typed lookup does the find and the cast in one step, and throws if the view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvIsBind = Utils.findRequiredViewAsType(source, R.id.tv_isBind, "field 'mTvIsBind'", TextView.class);
    target.mTvPriceDate = Utils.findRequiredViewAsType(source, R.id.tv_price_date, "field 'mTvPriceDate'", TextView.class);
    // This view and the next two only trigger onBindClick, so the lookup keeps a reference for
    // unbind but sets no activity field.
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onBindClick'");
    locationView = view;
    // Debouncing keeps a quick double tap from, for example, opening two location screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onBindClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_exam, "method 'onBindClick'");
    moreExamView = view;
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
    PersonDetailActivity target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvExamName = null;
    target.mTvWorkType = null;
    target.mTvBindSection = null;
    target.mTvWorkArea = null;
    target.mTvWorkPoint = null;
    target.mTvPhone = null;
    target.mTvCertNumber = null;
    target.mTvLeaderUser = null;
    target.mTvLeaderPhone = null;
    target.mTvInTime = null;
    target.mTvOutTime = null;
    target.mRecyclerView = null;
    target.mTvIsBind = null;
    target.mTvPriceDate = null;

    // Detaching each listener breaks the link from the views back to the activity that the
    // listeners hold.
    headerView.setOnClickListener(null);
    headerView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    leaderPhoneView.setOnClickListener(null);
    leaderPhoneView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    callView.setOnClickListener(null);
    callView = null;
    moreExamView.setOnClickListener(null);
    moreExamView = null;
  }
}
