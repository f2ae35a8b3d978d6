/*
 * Shows a popup holding a video view and a caption that slides down from above when shown and back
 * up when dismissed. The constructor builds a VideoViewManager around the bound video view. It
 * shows the caption with a loading notice until the player reports it is prepared, and then shows
 * the plain caption. setVideoUrl stores the new address in the static VideoViewManager.URL_LIVE,
 * starts playback and shows the popup, while dismiss stops playback before closing.
 */
package com.priverex.railway.app.weight;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.railway.app.R;
import com.priverex.railway.app.manager.VideoViewManager;
import com.priverex.railway.app.weight.media.IjkVideoView;

import razerdp.basepopup.BasePopupWindow;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PopupWindowVideoPlayer extends BasePopupWindow {

    @BindView(R.id.videoView)
    IjkVideoView mVideoView;
    @BindView(R.id.tv_text)
    TextView mTextContent;

    private VideoViewManager mVideoViewManager;
    private Activity mContext;
    private String mUrl;
    private String mText;
    private int height;
    private View view;

    /**
     * Empty url and caption, so the caption reads only the loading notice until setVideoUrl
     * supplies text.
     */
    public PopupWindowVideoPlayer(Activity context) {
        this(context, "", "");
    }


    public PopupWindowVideoPlayer(Activity context, String url, String text) {
        super(context);
        this.mContext = context;
        this.mUrl = url;
        this.mText = text;
        // initView reads mVideoView and mTextContent, so both must already be bound by the time
        // the constructor reaches this call.
        initView();
    }

    @Override
    public View onCreateContentView() {
        // Keeps the inflated root so both animations can read its measured height.
        view = createPopupById(R.layout.layout_video_play);
        ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        //设置视频资源
        if (mVideoViewManager == null) {
            mVideoViewManager = new VideoViewManager(mContext);
            mVideoViewManager.setVideoView(mVideoView);
            // Once the player is prepared, the loading notice is dropped and the bare caption is
            // shown.
            mVideoViewManager.setPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                    setInitText(false);
                }
            });
        }

        setInitText(true);
    }


    /**
     * true appends the loading notice to mText, and false shows mText alone.
     */
    private void setInitText(boolean isInit) {
        if (isInit) {
            mTextContent.setText(mText + "正在读取中...");
        } else {
            mTextContent.setText(mText);
        }
    }

    public void setVideoUrl(String url, String text) {
        this.mUrl = url;
        this.mText = text;
        // Static field, so every instance shares the last address written here; it is set before
        // start so playback picks up the new one.
        VideoViewManager.URL_LIVE = this.mUrl;
        setInitText(true);
        mVideoViewManager.start();
        showPopupWindow();
    }

    @Override
    public void showPopupWindow() {
        setShowAnimation(getMyShowAnimation());
        super.showPopupWindow();
    }

    @Override
    public void showPopupWindow(View anchorView) {
        setShowAnimation(getMyShowAnimation());
        super.showPopupWindow(anchorView);
    }

    @Override
    public void dismiss() {
        setDismissAnimation(getMyDismissAnimation());
        // Playback stops before the popup closes, so no video keeps running behind a dismissed
        // window.
        mVideoViewManager.stop();
        super.dismiss();
    }

    public Animation getMyShowAnimation() {
        // Example: a measured height of 300 slides the content from y -300 to 0 over 360 ms; a
        // view not yet measured reports 0 and gives no visible movement.
        height = view.getMeasuredHeight();
        Animation animation = new TranslateAnimation(0f, 0f, -height, 0f);
        animation.setDuration(360);
        return animation;
    }

    public Animation getMyDismissAnimation() {
        height = view.getMeasuredHeight();
        // Mirror of the show animation, from 0 to -height, so the content leaves upward.
        Animation animation = new TranslateAnimation(0f, 0f, 0f, -height);
        animation.setDuration(360);
        return animation;
    }
}
