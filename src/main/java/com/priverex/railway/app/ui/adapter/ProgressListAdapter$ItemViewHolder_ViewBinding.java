/*
 * Binds the five views of a ProgressListAdapter row holder by resource id, and clears them again.
 * The constructor assigns each required view from the row layout to the holder's fields. unbind
 * nulls them once and throws if it is called again.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class ProgressListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProgressListAdapter.ItemViewHolder target;

  @UiThread
  public ProgressListAdapter$ItemViewHolder_ViewBinding(ProgressListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // ll_content is taken as a plain View with no type check, unlike the four TextViews below.
    target.mContentView = Utils.findRequiredView(source, R.id.ll_content, "field 'mContentView'");
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameText'", TextView.class);
    target.mText1View = Utils.findRequiredViewAsType(source, R.id.tv_item_text1, "field 'mText1View'", TextView.class);
    target.mText2View = Utils.findRequiredViewAsType(source, R.id.tv_item_text2, "field 'mText2View'", TextView.class);
    target.mText3View = Utils.findRequiredViewAsType(source, R.id.tv_item_text3, "field 'mText3View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so any later unbind fails at the null
    // check above.
    this.target = null;

    target.mContentView = null;
    target.mNameText = null;
    target.mText1View = null;
    target.mText2View = null;
    target.mText3View = null;
  }
}
