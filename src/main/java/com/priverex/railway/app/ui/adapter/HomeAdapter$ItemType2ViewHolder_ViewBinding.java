/*
 * Binds HomeAdapter's type 2 row to a section title, person count texts, a percentage text and two
 * ProgressBars. The constructor looks up and casts each id from the row, throwing if one is absent
 * or mistyped. unbind nulls the six fields and throws on repeat.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class HomeAdapter$ItemType2ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the binding as released.
   */
  private HomeAdapter.ItemType2ViewHolder target;

  @UiThread
  public HomeAdapter$ItemType2ViewHolder_ViewBinding(HomeAdapter.ItemType2ViewHolder target,
      View source) {
    this.target = target;

    target.mSectionText = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'mSectionText'", TextView.class);
    target.mPersonText = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mPersonText'", TextView.class);
    target.mPersonAllText = Utils.findRequiredViewAsType(source, R.id.tv_person_all, "field 'mPersonAllText'", TextView.class);
    // Reads R.id.tv_percent_test, which differs from the tv_pass_rate id used by the type 1 row.
    target.mPercentText = Utils.findRequiredViewAsType(source, R.id.tv_percent_test, "field 'mPercentText'", TextView.class);
    target.mItem1Bar = Utils.findRequiredViewAsType(source, R.id.pb_item1, "field 'mItem1Bar'", ProgressBar.class);
    target.mItem2Bar = Utils.findRequiredViewAsType(source, R.id.pb_item2, "field 'mItem2Bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ItemType2ViewHolder target = this.target;
    // Prevents a second release from passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionText = null;
    target.mPersonText = null;
    target.mPersonAllText = null;
    target.mPercentText = null;
    target.mItem1Bar = null;
    target.mItem2Bar = null;
  }
}
