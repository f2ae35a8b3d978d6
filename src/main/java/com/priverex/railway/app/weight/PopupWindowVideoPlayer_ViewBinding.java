/*
 * Binds PopupWindowVideoPlayer's video view and caption to views in its content layout by id, and
 * unbind clears them again.
 */
package com.priverex.railway.app.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.railway.app.R;
import com.priverex.railway.app.weight.media.IjkVideoView;

public class PopupWindowVideoPlayer_ViewBinding implements Unbinder {
    private PopupWindowVideoPlayer target;

    @UiThread
    public PopupWindowVideoPlayer_ViewBinding(PopupWindowVideoPlayer target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if source has no view with this id or the view is not of
        // the given type.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", IjkVideoView.class);
        target.mTextContent = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTextContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopupWindowVideoPlayer target = this.target;
        // Clearing target before nulling the fields makes a second unbind call throw instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;
        target.mTextContent = null;
    }
}
