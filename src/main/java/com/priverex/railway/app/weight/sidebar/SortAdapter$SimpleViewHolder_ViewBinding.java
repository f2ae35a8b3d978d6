/*
 * Fills a SimpleViewHolder's three view fields from its item layout and clears them again on
 * unbind. ButterKnife.bind finds this class from the holder's binary class name.
 */
package com.priverex.railway.app.weight.sidebar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class SortAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private SortAdapter.SimpleViewHolder target;

  @UiThread
  public SortAdapter$SimpleViewHolder_ViewBinding(SortAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // any of these views fails when the holder is created.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mImageView'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameText'", TextView.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTypeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortAdapter.SimpleViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mNameText = null;
    target.mTypeText = null;
  }
}
