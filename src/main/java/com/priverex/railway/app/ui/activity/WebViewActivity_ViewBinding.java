/*
 * Connects WebViewActivity to its layout. It fills the web view, loading indicator and right-area
 * fields, and routes clicks on the right area and the title back view to onBindClick. It keeps
 * both clickable views so unbind can remove their listeners.
 */
package com.priverex.railway.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;
import com.priverex.railway.app.weight.CycWebView;
import com.wang.avi.AVLoadingIndicatorView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Held only so unbind can detach the listener set in the constructor.
   */
  private View rightAreaView;

  private View titleBackView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", CycWebView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", AVLoadingIndicatorView.class);
    // This view is both a field and a click source, so it is found untyped first, then cast for
    // the field, and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.area_right, "field 'mRightView' and method 'onBindClick'");
    target.mRightView = Utils.castView(view, R.id.area_right, "field 'mRightView'", LinearLayout.class);
    rightAreaView = view;
    // The debouncing listener ignores a click that follows right after an accepted one. Both views
    // call the same onBindClick, and the passed view is what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The title back view has no field; it is found only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.titleBack, "method 'onBindClick'");
    titleBackView = view;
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
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mLoadingView = null;
    target.mRightView = null;

    // The listeners are removed so the views stop holding the anonymous classes that refer to the
    // activity.
    rightAreaView.setOnClickListener(null);
    rightAreaView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
