/*
 * Binds the six views of a ProgressListDetailAdapter row holder by resource id, and clears them
 * again. The constructor finds each required view in the row layout and stores it in the holder.
 * unbind nulls every field and throws IllegalStateException if the bindings were already cleared.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class ProgressListDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProgressListDetailAdapter.ItemViewHolder target;

  @UiThread
  public ProgressListDetailAdapter$ItemViewHolder_ViewBinding(
      ProgressListDetailAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The content container is bound as a plain View. The five text fields are each checked to be
    // TextViews.
    target.mContentView = Utils.findRequiredView(source, R.id.ll_content, "field 'mContentView'");
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameText'", TextView.class);
    target.mPNameText = Utils.findRequiredViewAsType(source, R.id.tv_pname, "field 'mPNameText'", TextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateText'", TextView.class);
    target.mMoreText = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mMoreText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressListDetailAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is nulled first, which is what makes a second unbind reach the exception
    // above.
    this.target = null;

    target.mContentView = null;
    target.mNameText = null;
    target.mPNameText = null;
    target.mStatusText = null;
    target.mDateText = null;
    target.mMoreText = null;
  }
}
