/*
 * Binds ImageListAdapter's cell holder to its image view and its delete icon and clears both in
 * unbind; the holder's ButterKnife.bind call finds this class by the holder's class name.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class ImageListAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private ImageListAdapter.SimpleViewHolder target;

  @UiThread
  public ImageListAdapter$SimpleViewHolder_ViewBinding(ImageListAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the cell view lacks the id or holds a view that is not an ImageView.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", ImageView.class);
    target.mDeleteView = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDeleteView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mDeleteView = null;
  }
}
