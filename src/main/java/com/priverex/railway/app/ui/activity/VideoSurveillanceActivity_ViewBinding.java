/*
 * Connects VideoSurveillanceActivity to its layout: each annotated field is looked up by id under
 * a root view and cast to its declared type. unbind later clears those fields and may be called
 * only once.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;
import com.priverex.railway.app.weight.FilterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoSurveillanceActivity_ViewBinding implements Unbinder {
  private VideoSurveillanceActivity target;

  @UiThread
  public VideoSurveillanceActivity_ViewBinding(VideoSurveillanceActivity target) {
    // With only the activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSurveillanceActivity_ViewBinding(VideoSurveillanceActivity target, View source) {
    this.target = target;

    // Each lookup searches under source for the id and casts the result. The quoted field name
    // appears in the error raised when the view is absent or of the wrong type.
    target.mSectionTv = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'mSectionTv'", FilterTextView.class);
    target.mTypeWorkTv = Utils.findRequiredViewAsType(source, R.id.tv_type_work, "field 'mTypeWorkTv'", FilterTextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'mTvNormal'", TextView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
    target.mAreaCountView = Utils.findRequiredViewAsType(source, R.id.area_count, "field 'mAreaCountView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSurveillanceActivity target = this.target;
    // A second unbind throws, because target is set to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views.
    target.mSectionTv = null;
    target.mTypeWorkTv = null;
    target.mTvCount = null;
    target.mTvNormal = null;
    target.mTvError = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mAreaCountView = null;
  }
}
