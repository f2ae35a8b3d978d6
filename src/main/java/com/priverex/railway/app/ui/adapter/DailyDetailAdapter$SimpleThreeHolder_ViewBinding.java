/*
 * Binds the footer holder of DailyDetailAdapter to its views and releases them: ButterKnife.bind
 * in SimpleThreeHolder's constructor finds this class by the holder's class name and runs the
 * constructor, which fills the road area, add-road button and publish button fields, and unbind
 * later sets those fields back to null.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class DailyDetailAdapter$SimpleThreeHolder_ViewBinding implements Unbinder {
  private DailyDetailAdapter.SimpleThreeHolder target;

  @UiThread
  public DailyDetailAdapter$SimpleThreeHolder_ViewBinding(DailyDetailAdapter.SimpleThreeHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the row view lacks the id or holds a view of another
    // type, and the quoted field name goes into that error message.
    target.mAreaRoadView = Utils.findRequiredViewAsType(source, R.id.area_road, "field 'mAreaRoadView'", LinearLayout.class);
    target.mBtnAddRoad = Utils.findRequiredViewAsType(source, R.id.btn_add_road, "field 'mBtnAddRoad'", TextView.class);
    target.mBtnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'mBtnPublish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyDetailAdapter.SimpleThreeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAreaRoadView = null;
    target.mBtnAddRoad = null;
    target.mBtnPublish = null;
  }
}
