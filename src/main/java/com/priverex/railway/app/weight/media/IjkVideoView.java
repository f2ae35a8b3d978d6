/*
 * Plays a path through an IjkMediaPlayer, renders it onto this TextureView, and acts as the player
 * control for a MediaController. setVideoPath releases any previous player, then builds a new one
 * with this view as its prepared, completion, error and info listener, and starts async
 * preparation. Each callback is passed on to the listener the caller set. Two flags carry state
 * across the async steps: mPrepared gates every call into the player, and mTargetPlaying records a
 * start request so onPrepared can begin playback later. The Surface is created and dropped by the
 * texture callbacks and handed to whichever player exists, so the path and the surface can arrive
 * in either order.
 */
package com.priverex.railway.app.weight.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.MediaController;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 基于 ijkplayer 的视频播放控件，画面绘制在 TextureView 上
 */
public class IjkVideoView extends TextureView implements TextureView.SurfaceTextureListener, MediaController.MediaPlayerControl,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener {

    private String mPath;
    /**
     * Null before the first setVideoPath and after any release; replaced on each openVideo.
     */
    private IMediaPlayer mMediaPlayer;
    /**
     * Wraps the current SurfaceTexture; null until the texture is available and again after it is
     * destroyed.
     */
    private Surface mSurface;
    /**
     * True only between onPrepared and the next release.
     */
    private boolean mPrepared;
    private boolean mTargetPlaying;     // 准备完成后是否自动播放
    private MediaController mMediaController;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * The controller and this view are linked both ways. The parent is read at call time, so
     * calling this before the view is attached anchors the controller to this view.
     */
    public void setMediaController(MediaController controller) {
        mMediaController = controller;
        controller.setMediaPlayer(this);
        controller.setAnchorView(getParent() instanceof View ? (View) getParent() : this);
    }

    public void setVideoPath(String path) {
        mPath = path;
        openVideo();
    }

    private void openVideo() {
        // release(false) keeps mTargetPlaying, so a start() requested before the path was set, or
        // carried over from the previous video, still auto-plays the new one.
        release(false);
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        try {
            mMediaPlayer.setDataSource(mPath);
        } catch (IOException e) {
            // Reported through onError, which also clears mTargetPlaying; the new player stays
            // assigned but never prepares.
            onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        // If the texture is not available yet, onSurfaceTextureAvailable attaches the surface
        // later.
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        mMediaPlayer.prepareAsync();
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Set before the caller's listener runs, so that listener can already read the duration or
        // seek.
        mPrepared = true;
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(mp);
        }
        // Plays only if start() was called during preparation and nothing cleared the request
        // since.
        if (mTargetPlaying) {
            mp.start();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        mTargetPlaying = false;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // True only when a caller's listener exists and reports the error handled.
        mTargetPlaying = false;
        return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        return mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra);
    }

    @Override
    public void start() {
        // The request is recorded first; before preparation it is deferred to onPrepared.
        mTargetPlaying = true;
        if (mPrepared) {
            mMediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        mTargetPlaying = false;
        if (mPrepared) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public int getDuration() {
        // -1 tells the controller the duration is unknown. The player's long milliseconds are
        // narrowed to int.
        return mPrepared ? (int) mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return mPrepared ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        // Unlike start(), a seek before preparation is dropped, not deferred.
        if (mPrepared) {
            mMediaPlayer.seekTo(msec);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPrepared && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    /**
     * 当前画面截图
     */
    public Bitmap getScreenshot() {
        return getBitmap();
    }

    /**
     * Clears mTargetPlaying through release(true), so a later setVideoPath will not auto-play.
     */
    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        release(true);
    }

    /**
     * Leaves the player alone when none exists. With clearTargetState false, a pending start
     * request survives for the next openVideo.
     */
    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        if (clearTargetState) {
            mTargetPlaying = false;
        }
    }

    /**
     * 不支持后台播放：离开页面即停止
     */
    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    public void stopBackgroundPlay() {
    }

    /**
     * Goes through pause(), so the start request is cleared and a later prepare will not resume
     * playback.
     */
    public void enterBackground() {
        pause();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a finger-down toggles the controller, and only once a controller is set and the
        // video is prepared. Returning true for every event keeps the rest of each gesture on this
        // view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mMediaController != null && mPrepared) {
            if (mMediaController.isShowing()) {
                mMediaController.hide();
            } else {
                mMediaController.show();
            }
        }
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // If no player exists yet, openVideo attaches this surface when it creates one.
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is detached before the surface is released. Returning true lets TextureView
        // release the SurfaceTexture itself.
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
