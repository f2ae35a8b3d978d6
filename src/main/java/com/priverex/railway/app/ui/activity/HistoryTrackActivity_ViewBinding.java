/*
 * Connects HistoryTrackActivity's map and date views to its fields and sends clicks on the
 * rl_select row to onBindClick. unbind undoes all of it. The one-argument constructor binds
 * against the window's decor view.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.priverex.railway.app.R;

public class HistoryTrackActivity_ViewBinding implements Unbinder {
  private HistoryTrackActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View view2131296581;

  @UiThread
  public HistoryTrackActivity_ViewBinding(HistoryTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryTrackActivity_ViewBinding(final HistoryTrackActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the view is absent or of another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select, "method 'onBindClick'");
    view2131296581 = view;
    // The debouncing listener drops rapid repeat taps before they reach onBindClick.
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
    HistoryTrackActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mDateText = null;

    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}
