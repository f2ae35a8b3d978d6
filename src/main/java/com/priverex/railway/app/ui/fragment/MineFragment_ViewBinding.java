/*
 * Connects MineFragment to its inflated layout through ButterKnife. The constructor looks up four
 * views into the fragment's fields and wires eight clickable views to onBindClick, and unbind
 * reverses both steps. Each clicked view is kept in its own field only so unbind can detach its
 * listener later. Construction must come before unbind, and unbind may run only once, because it
 * nulls target and throws on a second call.
 */
package com.priverex.railway.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, where null marks the bindings as already cleared.
   */
  private MineFragment target;

  private View actionHeaderView;

    private View mineTab1View;

    private View mineTab2View;

    private View mineTab3View;

    private View mineTab4View;

    private View mineTab5View;

    private View btnLoginOutView;

    private View btnPrivateView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or has the wrong type. A layout change therefore fails here at bind time rather than
    // later as a null field.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
    target.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'mLayoutTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.action_header, "method 'onBindClick'");
    actionHeaderView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // dispatched, so a quick double tap runs onBindClick once. Every bound view calls the same
    // method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tab1, "method 'onBindClick'");
    mineTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tab2, "method 'onBindClick'");
    mineTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tab3, "method 'onBindClick'");
    mineTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tab4, "method 'onBindClick'");
    mineTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tab5, "method 'onBindClick'");
    mineTab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onBindClick'");
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_private, "method 'onBindClick'");
    btnPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second unbind. target is read into a local first because the field is
    // cleared on the next line while the local is still needed below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvWorkType = null;
    target.mLayoutTitleBar = null;

    // Removing each listener drops that anonymous listener's reference to the fragment, so the
    // views no longer keep the fragment reachable.
    actionHeaderView.setOnClickListener(null);
    actionHeaderView = null;
    mineTab1View.setOnClickListener(null);
    mineTab1View = null;
    mineTab2View.setOnClickListener(null);
    mineTab2View = null;
    mineTab3View.setOnClickListener(null);
    mineTab3View = null;
    mineTab4View.setOnClickListener(null);
    mineTab4View = null;
    mineTab5View.setOnClickListener(null);
    mineTab5View = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    btnPrivateView.setOnClickListener(null);
    btnPrivateView = null;
  }
}
