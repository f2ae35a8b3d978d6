/*
 * Thin MediaController subclass whose only addition is passing the fast-forward flag straight to
 * the platform constructor.
 */
package com.priverex.railway.app.weight.media;

import android.content.Context;
import android.widget.MediaController;

/**
 * IjkVideoView 的播放控制条（播放/暂停、进度），useFastForward 为 false 时不显示快进快退
 */
public class AndroidMediaController extends MediaController {

    public AndroidMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }
}
