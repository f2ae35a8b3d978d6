/*
 * Binds five views of a DailyDetailAdapter row into a SimpleOneHolder: two edit fields, a date
 * text, a bridge container and an add-bridge text, all looked up in the given source view. unbind
 * nulls all five fields and throws if run again.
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

public class DailyDetailAdapter$SimpleOneHolder_ViewBinding implements Unbinder {
  private DailyDetailAdapter.SimpleOneHolder target;

  @UiThread
  public DailyDetailAdapter$SimpleOneHolder_ViewBinding(DailyDetailAdapter.SimpleOneHolder target,
      View source) {
    this.target = target;

    target.mEtWorkName = Utils.findRequiredViewAsType(source, R.id.et_sub1_item1, "field 'mEtWorkName'", EditText.class);
    target.mEtDailyTitle = Utils.findRequiredViewAsType(source, R.id.et_sub1_item2, "field 'mEtDailyTitle'", EditText.class);
    target.mTvDailyDate = Utils.findRequiredViewAsType(source, R.id.tv_sub1_item3, "field 'mTvDailyDate'", TextView.class);
    target.mAreaBridge = Utils.findRequiredViewAsType(source, R.id.area_bridge, "field 'mAreaBridge'", LinearLayout.class);
    // The add-bridge control is bound as a TextView and gets no listener here; this binding only
    // stores the reference.
    target.mBtnAddBridge = Utils.findRequiredViewAsType(source, R.id.btn_add_bridge, "field 'mBtnAddBridge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyDetailAdapter.SimpleOneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated unbind fails at the check above.
    this.target = null;

    target.mEtWorkName = null;
    target.mEtDailyTitle = null;
    target.mTvDailyDate = null;
    target.mAreaBridge = null;
    target.mBtnAddBridge = null;
  }
}
