/*
 * Binds PersonLocationActivity's view fields from a root view and routes clicks on five views to
 * its onBindClick through Butter Knife's DebouncingOnClickListener. It keeps each clickable view
 * in its own field so that unbind can remove the listeners later. unbind reverses the work: it
 * nulls the activity's fields and detaches every listener, and it may run only once.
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

import com.baidu.mapapi.map.MapView;
import com.priverex.railway.app.R;

public class PersonLocationActivity_ViewBinding implements Unbinder {
  private PersonLocationActivity target;

  private View ivMapWxView;
  private View btnPersonInfoView;
  private View btnCallView;
  private View btnSendSpeechView;
  private View btnTrackView;

  @UiThread
  public PersonLocationActivity_ViewBinding(PersonLocationActivity target) {
    // The window's decor view serves as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonLocationActivity_ViewBinding(final PersonLocationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field from the description string, if the id is missing
    // or has the wrong type. A layout change therefore fails loudly at bind time.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    // iv_map_wx is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_map_wx, "field 'mIvMapWx' and method 'onBindClick'");
    target.mIvMapWx = Utils.castView(view, R.id.iv_map_wx, "field 'mIvMapWx'", ImageView.class);
    ivMapWxView = view;
    // Each listener only forwards the click. The debouncing base class filters rapid repeated taps
    // before onBindClick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'mImageView'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameText'", TextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusText'", TextView.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTypeText'", TextView.class);
    // The remaining buttons are click targets only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_person_info, "method 'onBindClick'");
    btnPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onBindClick'");
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_speech, "method 'onBindClick'");
    btnSendSpeechView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_track, "method 'onBindClick'");
    btnTrackView = view;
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
    PersonLocationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mIvMapWx = null;
    target.mImageView = null;
    target.mNameText = null;
    target.mStatusText = null;
    target.mTypeText = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    ivMapWxView.setOnClickListener(null);
    ivMapWxView = null;
    btnPersonInfoView.setOnClickListener(null);
    btnPersonInfoView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    btnSendSpeechView.setOnClickListener(null);
    btnSendSpeechView = null;
    btnTrackView.setOnClickListener(null);
    btnTrackView = null;
  }
}
