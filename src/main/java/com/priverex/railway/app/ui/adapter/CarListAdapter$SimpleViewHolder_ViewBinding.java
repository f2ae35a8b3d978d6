/*
 * Looks up the car image and the number, status and type TextViews of a car row by id and assigns
 * them to its view holder; unbind sets them back to null.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class CarListAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private CarListAdapter.SimpleViewHolder target;

  @UiThread
  public CarListAdapter$SimpleViewHolder_ViewBinding(CarListAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and the message names
    // the field.
    target.mCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mCarImage'", ImageView.class);
    target.mCarNumText = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mCarNumText'", TextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'mStatusText'", TextView.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTypeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarListAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.mCarImage = null;
    target.mCarNumText = null;
    target.mStatusText = null;
    target.mTypeText = null;
  }
}
