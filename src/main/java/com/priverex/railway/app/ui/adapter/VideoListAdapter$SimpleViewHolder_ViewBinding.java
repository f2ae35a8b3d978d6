/*
 * Binds the caption and image views of a VideoListAdapter row holder by resource id, and clears
 * them again. unbind nulls both fields once and throws if it is called a second time.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class VideoListAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.SimpleViewHolder target;

  @UiThread
  public VideoListAdapter$SimpleViewHolder_ViewBinding(VideoListAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Both views are required. A missing id stops the bind with an error that names the field.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvContent'", TextView.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mIvVideo = null;
  }
}
