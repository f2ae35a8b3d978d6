/*
 * Binds the four views of a PersonListAdapter row holder by resource id, and clears them again.
 * The constructor looks up each required view in the row layout and assigns it to the holder's
 * fields. unbind nulls those fields once and rejects a second call.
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

public class PersonListAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private PersonListAdapter.SimpleViewHolder target;

  @UiThread
  public PersonListAdapter$SimpleViewHolder_ViewBinding(PersonListAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if source has no view with this id, and the error message names the field.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'mImageView'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameText'", TextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusText'", TextView.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTypeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonListAdapter.SimpleViewHolder target = this.target;
    // The target is read into a local first. A second call then throws here, while the first call
    // still clears the fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mNameText = null;
    target.mStatusText = null;
    target.mTypeText = null;
  }
}
