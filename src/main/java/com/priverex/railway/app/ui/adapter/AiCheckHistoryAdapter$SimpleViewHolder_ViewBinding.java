/*
 * Binds the four text views of one AI inspection history row (title, location, status, date) into
 * a SimpleViewHolder and clears them on unbind. Only the two-argument constructor exists, since a
 * holder has no window. The holder passes its itemView as the source.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class AiCheckHistoryAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private AiCheckHistoryAdapter.SimpleViewHolder target;

  @UiThread
  public AiCheckHistoryAdapter$SimpleViewHolder_ViewBinding(AiCheckHistoryAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mLocationText = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationText'", TextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiCheckHistoryAdapter.SimpleViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mLocationText = null;
    target.mStatusText = null;
    target.mDateText = null;
  }
}
