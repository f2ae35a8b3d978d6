/*
 * Binds DailyListAdapter's row holder to its section text, date text and delete button and clears
 * them in unbind; ButterKnife.bind in the holder's constructor finds this class by the holder's
 * class name.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class DailyListAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private DailyListAdapter.SimpleViewHolder target;

  @UiThread
  public DailyListAdapter$SimpleViewHolder_ViewBinding(DailyListAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // The delete control is looked up as a TextView, so a view of another type under btn_delete
    // makes the lookup throw, naming mDeleteBtn in the message.
    target.mSectionText = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'mSectionText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateText'", TextView.class);
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mDeleteBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyListAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than run twice.
    this.target = null;

    target.mSectionText = null;
    target.mDateText = null;
    target.mDeleteBtn = null;
  }
}
