/*
 * Binds the banner view and the eight home grid TextViews of HomeAdapter's banner row to views
 * inside that row, and later releases them. The constructor looks up each view by resource id and
 * casts it, failing on a missing id or a wrong type. unbind nulls every bound field and rejects a
 * second call.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeAdapter$ItemBannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as released.
   */
  private HomeAdapter.ItemBannerViewHolder target;

  @UiThread
  public HomeAdapter$ItemBannerViewHolder_ViewBinding(HomeAdapter.ItemBannerViewHolder target,
      View source) {
    this.target = target;

    // The banner is cast to MZBannerView, so the layout's R.id.banner must be that widget or a
    // subclass of it.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerView'", MZBannerView.class);
    // The eight grid lookups follow one pattern: tv_home_gridN goes into mGridNView, for N from 1
    // to 8.
    target.mGrid1View = Utils.findRequiredViewAsType(source, R.id.tv_home_grid1, "field 'mGrid1View'", TextView.class);
    target.mGrid2View = Utils.findRequiredViewAsType(source, R.id.tv_home_grid2, "field 'mGrid2View'", TextView.class);
    target.mGrid3View = Utils.findRequiredViewAsType(source, R.id.tv_home_grid3, "field 'mGrid3View'", TextView.class);
    target.mGrid4View = Utils.findRequiredViewAsType(source, R.id.tv_home_grid4, "field 'mGrid4View'", TextView.class);
    target.mGrid5View = Utils.findRequiredViewAsType(source, R.id.tv_home_grid5, "field 'mGrid5View'", TextView.class);
    target.mGrid6View = Utils.findRequiredViewAsType(source, R.id.tv_home_grid6, "field 'mGrid6View'", TextView.class);
    target.mGrid7View = Utils.findRequiredViewAsType(source, R.id.tv_home_grid7, "field 'mGrid7View'", TextView.class);
    target.mGrid8View = Utils.findRequiredViewAsType(source, R.id.tv_home_grid8, "field 'mGrid8View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ItemBannerViewHolder target = this.target;
    // Throwing here makes a double release visible instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
    target.mGrid1View = null;
    target.mGrid2View = null;
    target.mGrid3View = null;
    target.mGrid4View = null;
    target.mGrid5View = null;
    target.mGrid6View = null;
    target.mGrid7View = null;
    target.mGrid8View = null;
  }
}
