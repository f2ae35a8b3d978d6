/*
 * Connects a DailyInfoAdapter.SimpleViewHolder to its item view: the constructor looks up three
 * TextViews and two plain Views by ID and stores them in the holder's fields, and unbind later
 * sets those same fields to null. Each instance serves one holder, and unbind may run only once.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class DailyInfoAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings were
   * already released.
   */
  private DailyInfoAdapter.SimpleViewHolder target;

  @UiThread
  public DailyInfoAdapter$SimpleViewHolder_ViewBinding(DailyInfoAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_message_date, "field 'mTvDate'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'mTvContent'", TextView.class);
    target.mLineTop = Utils.findRequiredView(source, R.id.line_top, "field 'mLineTop'");
    target.mLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mLineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyInfoAdapter.SimpleViewHolder target = this.target;
    // A second call throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvContent = null;
    target.mLineTop = null;
    target.mLineBottom = null;
  }
}
