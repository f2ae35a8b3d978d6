/*
 * Plays a video in an ijkplayer view and manages its controller and shutdown. The constructors and
 * setters store the activity, view, URL and controller flag, and every one of them except setUrl
 * runs init again. init loads the native libraries, starts native profiling and, when a view is
 * set, creates a new controller that is attached only if the show flag is true. start(path) stores
 * the path, registers the completion, error, info and optional prepared listeners, then starts
 * playback. stop() either releases the player or sends it to background play, and ends the
 * profiling.
 */
package com.priverex.railway.app.manager;

import android.app.Activity;
import android.graphics.Bitmap;

import com.priverex.railway.app.R;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.LogUtil;
import com.priverex.railway.app.util.ToastUtil;
import com.priverex.railway.app.weight.media.AndroidMediaController;
import com.priverex.railway.app.weight.media.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频播放管理类
 */
public class VideoViewManager {
    private Activity mContext;
    private IjkVideoView mVideoView;
    private AndroidMediaController mMediaController;
    /**
     * Static, so every instance shares it: the path constructor, setUrl and start(path) write it,
     * and start() reads it.
     */
    public static String URL_LIVE = "";
    public static String HXZID = "";
    /**
     * Defaults to false, so init creates a controller but does not attach it until
     * setController(true) runs.
     */
    private boolean mIsShow;
    /**
     * Applied to the view only inside start(path), so it must be set before start to take effect.
     */
    private IMediaPlayer.OnPreparedListener preparedListener;

    public void setPreparedListener(IMediaPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    public VideoViewManager(Activity context) {
        this.mContext = context;
        init();
    }

    public VideoViewManager(Activity context, IjkVideoView ijkVideoView, String path) {
        this.mContext = context;
        this.mVideoView = ijkVideoView;
        VideoViewManager.URL_LIVE = path;
        init();
    }

    public VideoViewManager setVideoView(IjkVideoView ijkVideoView) {
        this.mVideoView = ijkVideoView;
        return init();
    }

    public VideoViewManager setUrl(String path) {
        VideoViewManager.URL_LIVE = path;
        return this;
    }

    public VideoViewManager setController(boolean isShow) {
        this.mIsShow = isShow;
        return init();
    }

    private VideoViewManager init() {
        // 加载 ijkplayer 库
        IjkMediaPlayer.loadLibrariesOnce(null);
        // Paired with native_profileEnd in stop(). Because init runs on each setVideoView and
        // setController call, this line runs again each time.
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        if (mVideoView != null) {
            // 设置控制器
            mMediaController = new AndroidMediaController(mContext, false);
            if (mIsShow) {
                mVideoView.setMediaController(mMediaController);
            }
        }

        return this;
    }


    /**
     * 开始播放
     */
    public VideoViewManager start(String path) {
        // An empty path only shows a toast, so URL_LIVE keeps its old value and nothing plays.
        if (EmptyUtil.isEmpty(path)) {
            ToastUtil.showShort("请设置视频路径");
        } else {
            VideoViewManager.URL_LIVE = path;

            // With no view set, the path is still stored, so a later start() can replay it.
            if (mVideoView != null) {

                //准备视频
                mVideoView.setVideoPath(URL_LIVE);
                mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(IMediaPlayer mp) {
                        LogUtil.d("CompletionListener:", "start");
                    }
                });
                mVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(IMediaPlayer mp, int what, int extra) {
                        ToastUtil.showShort(R.string.video_network_io_error);
                        // Any playback error shows a toast and then closes the hosting activity.
                        mContext.finish();
                        return false;
                    }
                });
                mVideoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                        LogUtil.d("OnInfoListener:", "start");
                        return false;
                    }
                });
                // 准备回调
                if (preparedListener != null) {
                    mVideoView.setOnPreparedListener(preparedListener);
                }
                mVideoView.start();
            }
        }


        return this;
    }

    /**
     * 开始播放
     */
    public VideoViewManager start() {
        // Delegates with the stored URL, so if URL_LIVE is empty it gives the same toast as
        // start(path).
        start(URL_LIVE);

        return this;
    }

    public Bitmap getScreenshot() {
        if (!EmptyUtil.isEmpty(mVideoView)){
            return mVideoView.getScreenshot();
        }
        // Returns null when no view has been set.
        return  null;
    }

    public void stop() {
        // With background play off, the player is stopped, released and taken out of background
        // play. With it on, playback continues in the background. Profiling ends in both cases.
        if (!mVideoView.isBackgroundPlayEnabled()) {
            mVideoView.stopPlayback();
            mVideoView.release(true);
            mVideoView.stopBackgroundPlay();
        } else {
            mVideoView.enterBackground();
        }
        IjkMediaPlayer.native_profileEnd();
    }


}
