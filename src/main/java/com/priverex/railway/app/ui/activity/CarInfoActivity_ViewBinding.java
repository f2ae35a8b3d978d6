/*
 * Binds CarInfoActivity's seven display views by id and routes taps on the call button to
 * onBindClick. The call button itself is kept in a field so unbind can detach its listener. unbind
 * nulls each bound field and may be called only once; a second call throws IllegalStateException.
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

public class CarInfoActivity_ViewBinding implements Unbinder {
  private CarInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View btnCallView;

  @UiThread
  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
    this.target = target;

    target.mCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mCarImage'", ImageView.class);
    target.mCarNumText = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mCarNumText'", TextView.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTypeText'", TextView.class);
    target.mSectionText = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'mSectionText'", TextView.class);
    target.mWorkAreaText = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'mWorkAreaText'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameText'", TextView.class);
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneText'", TextView.class);
    View view;
    // The message text names the handler method and appears in the error if the button is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onBindClick'");
    btnCallView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives too soon after the
    // previous one, which keeps a double tap from dialing twice.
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
    CarInfoActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarImage = null;
    target.mCarNumText = null;
    target.mTypeText = null;
    target.mSectionText = null;
    target.mWorkAreaText = null;
    target.mNameText = null;
    target.mPhoneText = null;

    // Detaching the listener stops further clicks from reaching the activity after unbinding.
    btnCallView.setOnClickListener(null);
    btnCallView = null;
  }
}
