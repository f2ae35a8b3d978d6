/*
 * Wires an AiCheckDetailActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also routes clicks on the get-location area and on
 * the submit button to the activity's onBindClick. unbind reverses this work by clearing the
 * activity's fields and detaching both click listeners, and a second call to unbind throws.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class AiCheckDetailActivity_ViewBinding implements Unbinder {
  private AiCheckDetailActivity target;

  /**
   * Kept so that unbind can still remove the location area's click listener after the activity's
   * mLocationView field has been set to null.
   */
  private View mAreaGetLocationView;

  private View mBtnSubmitView;

  @UiThread
  public AiCheckDetailActivity_ViewBinding(AiCheckDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiCheckDetailActivity_ViewBinding(final AiCheckDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mSectionText = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'mSectionText'", TextView.class);
    target.mWorkPointText = Utils.findRequiredViewAsType(source, R.id.tv_work_point, "field 'mWorkPointText'", TextView.class);
    target.mDeviceNumText = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'mDeviceNumText'", TextView.class);
    target.mDeviceRate = Utils.findRequiredViewAsType(source, R.id.tv_device_rate, "field 'mDeviceRate'", TextView.class);
    target.mAreaQuestion = Utils.findRequiredViewAsType(source, R.id.area_question, "field 'mAreaQuestion'", LinearLayout.class);
    target.mAreaLocationInfo = Utils.findRequiredViewAsType(source, R.id.area_location_info, "field 'mAreaLocationInfo'", LinearLayout.class);
    target.mTvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'mTvLocationAddress'", TextView.class);
    target.mLocationText = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationText'", TextView.class);
    target.mLocationTip = Utils.findRequiredViewAsType(source, R.id.tv_location_tip, "field 'mLocationTip'", TextView.class);
    // The same view goes into the activity field and into a local field, because unbind nulls the
    // activity's copy before it detaches the listener.
    view = Utils.findRequiredView(source, R.id.area_get_location, "field 'mLocationView' and method 'onBindClick'");
    target.mLocationView = view;
    mAreaGetLocationView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled on the main thread, so a quick double tap reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onBindClick'");
    // castView checks that the found view is a Button; any other widget under this id throws with
    // a message naming mBtnSubmit.
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    mBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    // The two status buttons get no listener here, so unbind only has to null their fields.
    target.mBtnAiStatusYes = Utils.findRequiredViewAsType(source, R.id.btn_ai_status_yes, "field 'mBtnAiStatusYes'", Button.class);
    target.mBtnAiStatusNo = Utils.findRequiredViewAsType(source, R.id.btn_ai_status_no, "field 'mBtnAiStatusNo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiCheckDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionText = null;
    target.mWorkPointText = null;
    target.mDeviceNumText = null;
    target.mDeviceRate = null;
    target.mAreaQuestion = null;
    target.mAreaLocationInfo = null;
    target.mTvLocationAddress = null;
    target.mLocationText = null;
    target.mLocationTip = null;
    target.mLocationView = null;
    target.mBtnSubmit = null;
    target.mBtnAiStatusYes = null;
    target.mBtnAiStatusNo = null;

    // Listeners are removed through the locally held views because the activity's fields were set
    // to null just above.
    mAreaGetLocationView.setOnClickListener(null);
    mAreaGetLocationView = null;
    mBtnSubmitView.setOnClickListener(null);
    mBtnSubmitView = null;
  }
}
