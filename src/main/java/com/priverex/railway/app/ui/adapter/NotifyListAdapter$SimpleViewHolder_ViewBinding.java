/*
 * Binds NotifyListAdapter's row holder to its title, date and content texts and releases them in
 * unbind; ButterKnife.bind in the holder's constructor finds this class by the holder's class
 * name.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class NotifyListAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private NotifyListAdapter.SimpleViewHolder target;

  @UiThread
  public NotifyListAdapter$SimpleViewHolder_ViewBinding(NotifyListAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the row lacks the id or the view is not a
    // TextView, naming the field in the message.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyListAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.mTitleText = null;
    target.mDateText = null;
    target.mContentText = null;
  }
}
