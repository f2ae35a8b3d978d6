/*
 * Binds VideoActionActivity's ExpandableListView into mActionListView and clears it on unbind;
 * unbind throws if the binding was already cleared.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class VideoActionActivity_ViewBinding implements Unbinder {
  private VideoActionActivity target;

  @UiThread
  public VideoActionActivity_ViewBinding(VideoActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActionActivity_ViewBinding(VideoActionActivity target, View source) {
    this.target = target;

    // A missing action_listView, or one of another type, makes this throw at bind time.
    target.mActionListView = Utils.findRequiredViewAsType(source, R.id.action_listView, "field 'mActionListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionListView = null;
  }
}
