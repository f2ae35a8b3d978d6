/*
 * Binds the fragment's views. The constructor looks up six views by id in the inflated layout and
 * assigns them to the fragment's fields. unbind clears those fields again and refuses a second
 * call.
 */
package com.priverex.railway.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;
import com.priverex.railway.app.weight.FilterTextView;
import com.xp.wavesidebar.WaveSideBar;

public class PersonListFragment_ViewBinding implements Unbinder {
  private PersonListFragment target;

  @UiThread
  public PersonListFragment_ViewBinding(PersonListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted field name is used only in that error message.
    target.mOption1Text = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'mOption1Text'", FilterTextView.class);
    target.mOption2Text = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'mOption2Text'", FilterTextView.class);
    target.mOption3Text = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mOption3Text'", FilterTextView.class);
    target.mOption4Text = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mOption4Text'", FilterTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonListFragment target = this.target;
    // A second unbind fails loudly instead of silently clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call reaches the
    // exception above.
    this.target = null;

    target.mOption1Text = null;
    target.mOption2Text = null;
    target.mOption3Text = null;
    target.mOption4Text = null;
    target.mRecyclerView = null;
    target.mSideBar = null;
  }
}
