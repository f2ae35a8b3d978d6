/*
 * Generated view binding for FunctionFragment. The constructor finds R.id.action_listView in the
 * source view and assigns it to the fragment's list field, and Utils.findRequiredViewAsType fails
 * if the view is missing or of the wrong type. unbind nulls that field and drops the target.
 */
package com.priverex.railway.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class FunctionFragment_ViewBinding implements Unbinder {
  private FunctionFragment target;

  @UiThread
  public FunctionFragment_ViewBinding(FunctionFragment target, View source) {
    this.target = target;

    target.mActionListView = Utils.findRequiredViewAsType(source, R.id.action_listView, "field 'mActionListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionListView = null;
  }
}
