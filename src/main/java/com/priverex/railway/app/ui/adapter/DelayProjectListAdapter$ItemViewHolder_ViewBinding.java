/*
 * Connects a DelayProjectListAdapter.ItemViewHolder to its item view: the constructor finds the
 * name and status TextViews by ID and stores them in the holder. unbind sets both fields to null
 * and may run only once; a second call throws.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class DelayProjectListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DelayProjectListAdapter.ItemViewHolder target;

  @UiThread
  public DelayProjectListAdapter$ItemViewHolder_ViewBinding(DelayProjectListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the ID is absent or belongs to another view type.
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameText'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_item_text, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelayProjectListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mTextView = null;
  }
}
