/*
 * ButterKnife binding for PopupWindowBottomList: the constructor finds rv_list in the source view
 * and stores it in the target's recyclerView field, and unbind clears that field and the target
 * reference.
 */
package com.priverex.railway.app.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class PopupWindowBottomList_ViewBinding implements Unbinder {
  private PopupWindowBottomList target;

  @UiThread
  public PopupWindowBottomList_ViewBinding(PopupWindowBottomList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the view is
    // missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowBottomList target = this.target;
    // A second unbind throws, since the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
