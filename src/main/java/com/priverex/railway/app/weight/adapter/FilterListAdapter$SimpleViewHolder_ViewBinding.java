/*
 * Binds a SimpleViewHolder's text and check icon to views in the item layout by id, and unbind
 * releases them.
 */
package com.priverex.railway.app.weight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;

public class FilterListAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
    private FilterListAdapter.SimpleViewHolder target;

    @UiThread
    public FilterListAdapter$SimpleViewHolder_ViewBinding(FilterListAdapter.SimpleViewHolder target, View source) {
        this.target = target;

        // Fails if the item layout lacks either id or holds a view of another type there.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvContent'", TextView.class);
        target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterListAdapter.SimpleViewHolder target = this.target;
        // Nulling target first means a repeated unbind throws rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
        target.mIvCheck = null;
    }
}
