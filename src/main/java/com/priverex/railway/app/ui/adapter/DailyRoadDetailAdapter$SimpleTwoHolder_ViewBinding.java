/*
 * Connects a DailyRoadDetailAdapter.SimpleTwoHolder to its item view: the constructor finds the
 * group title, row name, parent layout and value EditText by ID and assigns them to the holder,
 * and unbind sets them to null. Only these four views are looked up, so any other views in the
 * layout stay unbound.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class DailyRoadDetailAdapter$SimpleTwoHolder_ViewBinding implements Unbinder {
  private DailyRoadDetailAdapter.SimpleTwoHolder target;

  @UiThread
  public DailyRoadDetailAdapter$SimpleTwoHolder_ViewBinding(
      DailyRoadDetailAdapter.SimpleTwoHolder target, View source) {
    this.target = target;

    target.mTvTagTitle = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'mTvTagTitle'", TextView.class);
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.area_parent, "field 'mParentView'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyRoadDetailAdapter.SimpleTwoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing the fields a
    // second time.
    this.target = null;

    target.mTvTagTitle = null;
    target.mParentView = null;
    target.mTvName = null;
    target.mEtValue = null;
  }
}
