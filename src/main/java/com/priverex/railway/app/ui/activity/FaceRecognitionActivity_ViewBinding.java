/*
 * Wires the check button's clicks to FaceRecognitionActivity.onBindClick and removes that wiring
 * on unbind. The button view is kept in a field only so unbind can detach its listener.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class FaceRecognitionActivity_ViewBinding implements Unbinder {
  private FaceRecognitionActivity target;

  private View btnCheck;

  @UiThread
  public FaceRecognitionActivity_ViewBinding(FaceRecognitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceRecognitionActivity_ViewBinding(final FaceRecognitionActivity target, View source) {
    this.target = target;

    View view;
    // The message names the target method, so a missing btn_check fails with a readable error.
    view = Utils.findRequiredView(source, R.id.btn_check, "method 'onBindClick'");
    btnCheck = view;
    // DebouncingOnClickListener passes each click to onBindClick and drops rapid repeat clicks.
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
    // unbind may run once; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener breaks the link from the button back to the activity.
    btnCheck.setOnClickListener(null);
    btnCheck = null;
  }
}
