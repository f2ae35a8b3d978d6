/*
 * Binds a PersonFragment to the same set of views used by the car screen: map, two filter
 * dropdowns, bottom sheet, view switcher, close button, list, empty text and satellite toggle.
 * Only the satellite toggle gets a debounced click listener, which forwards to onBindClick. The
 * close button is bound as a field with no handler here. unbind() nulls all fields, detaches that
 * one listener and throws if called twice.
 */
package com.priverex.railway.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.priverex.railway.app.R;
import com.priverex.railway.app.weight.FilterTextView;

public class PersonFragment_ViewBinding implements Unbinder {
  private PersonFragment target;

  private View ivMapWxView;

  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mOption1Text = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'mOption1Text'", FilterTextView.class);
    target.mOption2Text = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'mOption2Text'", FilterTextView.class);
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'");
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    // Bound by type only; this class routes no taps on this button to onBindClick.
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mBtnClose'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
    // One lookup serves both the field and the click handler, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_map_wx, "field 'mIvMapWx' and method 'onBindClick'");
    target.mIvMapWx = Utils.castView(view, R.id.iv_map_wx, "field 'mIvMapWx'", ImageView.class);
    ivMapWxView = view;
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
    PersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mOption1Text = null;
    target.mOption2Text = null;
    target.bottomSheet = null;
    target.viewSwitcher = null;
    target.mBtnClose = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mIvMapWx = null;

    // Removing the listener stops the view from calling into the fragment after unbind.
    ivMapWxView.setOnClickListener(null);
    ivMapWxView = null;
  }
}
