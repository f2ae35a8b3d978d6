/*
 * Binds LoginActivity's user-name and password fields and sends taps on btn_login and btn_private
 * to onBindClick. Both button views are kept so unbind can detach their listeners. unbind clears
 * the fields and listeners and throws if called twice.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296337;

  private View view2131296343;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the view is absent or has another type, so a layout
    // mismatch fails at bind time.
    target.mUserNameEdit = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mUserNameEdit'", EditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onBindClick'");
    view2131296337 = view;
    // Both buttons use the same kind of debouncing listener and the same handler; onBindClick
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_private, "method 'onBindClick'");
    view2131296343 = view;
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
    LoginActivity target = this.target;
    // A second unbind call throws instead of clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameEdit = null;
    target.mPasswordEdit = null;

    // The listeners are removed before the references are dropped, so the buttons no longer call
    // into the released activity.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
