/*
 * Binds the six views of DailyDetailAdapter's entry-row holder, which are the category title area
 * and its label, the item name and value texts, and the remark field with its area; the
 * constructor runs once per holder from ButterKnife.bind in the holder's constructor, and unbind
 * reverses it.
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

public class DailyDetailAdapter$SimpleTwoHolder_ViewBinding implements Unbinder {
  private DailyDetailAdapter.SimpleTwoHolder target;

  @UiThread
  public DailyDetailAdapter$SimpleTwoHolder_ViewBinding(DailyDetailAdapter.SimpleTwoHolder target,
      View source) {
    this.target = target;

    // Every lookup must succeed, because a missing id or a view of another type makes
    // findRequiredViewAsType throw, so renaming an id in the row layout means changing the
    // matching @BindView as well.
    target.mAreaTitle = Utils.findRequiredViewAsType(source, R.id.area_sub_title, "field 'mAreaTitle'", LinearLayout.class);
    target.mTvTagTitle = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'mTvTagTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mEtMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'mEtMark'", EditText.class);
    target.mAreaMark = Utils.findRequiredViewAsType(source, R.id.area_mark, "field 'mAreaMark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyDetailAdapter.SimpleTwoHolder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // clearing a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAreaTitle = null;
    target.mTvTagTitle = null;
    target.mTvName = null;
    target.mTvValue = null;
    target.mEtMark = null;
    target.mAreaMark = null;
  }
}
