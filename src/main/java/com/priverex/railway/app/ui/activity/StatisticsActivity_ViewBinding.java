/*
 * Fills StatisticsActivity's mTabLayout and mViewPager from the view tree and nulls them on
 * unbind. initData reads both fields, so they must be bound before it runs.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;
import com.priverex.railway.app.weight.SimpleViewPager;

public class StatisticsActivity_ViewBinding implements Unbinder {
  private StatisticsActivity target;

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
    this.target = target;

    // The lookup throws if tl_statistics is missing or not a TabLayout, so the field is non-null
    // whenever binding succeeds.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_statistics, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_statistics, "field 'mViewPager'", SimpleViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
