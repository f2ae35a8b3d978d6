/*
 * Connects an AiCheckHistoryActivity to its layout. The constructor fills the activity's tab
 * layout, pager and date label from the given root view, and sends debounced clicks on the date
 * label to onBindClick. unbind clears those fields and the listener, and it throws if called a
 * second time.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;
import com.priverex.railway.app.weight.SimpleViewPager;

public class AiCheckHistoryActivity_ViewBinding implements Unbinder {
  private AiCheckHistoryActivity target;

  private View mDateTextView;

  @UiThread
  public AiCheckHistoryActivity_ViewBinding(AiCheckHistoryActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiCheckHistoryActivity_ViewBinding(final AiCheckHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_location, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_location, "field 'mViewPager'", SimpleViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mDateText' and method 'onBindClick'");
    target.mDateText = Utils.castView(view, R.id.tv_date, "field 'mDateText'", TextView.class);
    // Held separately because unbind nulls mDateText before it removes the listener.
    mDateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AiCheckHistoryActivity target = this.target;
    // A second unbind throws here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mDateText = null;

    mDateTextView.setOnClickListener(null);
    mDateTextView = null;
  }
}
