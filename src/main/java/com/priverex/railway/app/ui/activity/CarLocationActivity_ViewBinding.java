/*
 * Connects a CarLocationActivity to the views in its layout. The constructor finds the map, image
 * and text views and stores them in the activity's fields. It also gives four views a
 * DebouncingOnClickListener that passes each click to the activity's onBindClick. The four view
 * fields keep those clicked views so unbind can remove their listeners later. unbind works once:
 * it clears the activity's fields, detaches the listeners and drops the references, and a second
 * call throws.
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

public class CarLocationActivity_ViewBinding implements Unbinder {
  private CarLocationActivity target;

  private View view2131296472;

  private View view2131296326;

  private View view2131296324;

  private View view2131296356;

  @UiThread
  public CarLocationActivity_ViewBinding(CarLocationActivity target) {
    // The one-argument form uses the window's decor view as the root, so every lookup searches the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarLocationActivity_ViewBinding(final CarLocationActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw an exception naming the field when the id is missing, so a
    // layout mismatch fails here rather than leaving a null field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    // This view is looked up once, then used both for the mIvMapWx field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_map_wx, "field 'mIvMapWx' and method 'onBindClick'");
    target.mIvMapWx = Utils.castView(view, R.id.iv_map_wx, "field 'mIvMapWx'", ImageView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onBindClick gets the clicked view itself, so it must tell the four sources apart by the
        // view's id.
        target.onBindClick(p0);
      }
    });
    target.mCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mCarImage'", ImageView.class);
    target.mCarNumText = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mCarNumText'", TextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'mStatusText'", TextView.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTypeText'", TextView.class);
    // These buttons have no field in the activity; only the listener is bound, and the view is
    // kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_car_info, "method 'onBindClick'");
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onBindClick'");
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_track, "method 'onBindClick'");
    view2131296356 = view;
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
    // The field is read into a local and nulled first, so a repeated call hits the null check and
    // throws instead of clearing twice.
    CarLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mIvMapWx = null;
    target.mCarImage = null;
    target.mCarNumText = null;
    target.mStatusText = null;
    target.mTypeText = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer reach it.
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
