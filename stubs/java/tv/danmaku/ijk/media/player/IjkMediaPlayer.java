// Stand-in for ijkplayer's IjkMediaPlayer (not served; the real one is native code): loads nothing and
// decodes nothing, but reports through the registered listeners on the main thread. prepareAsync answers
// onPrepared for an http(s)/rtmp/rtsp URL or a file that exists, onError(MEDIA_ERROR_UNKNOWN) otherwise;
// start answers onInfo(MEDIA_INFO_VIDEO_RENDERING_START), and for a file then onCompletion (streams
// play until stopped). Duration, position and video size are 0.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.File;
import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mPath;
    private boolean mPrepared;
    private boolean mPlaying;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;

    public static void loadLibrariesOnce(IjkLibLoader loader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setDataSource(String path) throws IOException {
        mPath = path;
    }

    @Override
    public void prepareAsync() {
        final boolean playable = mPath != null
                && (mPath.matches("(?i)(https?|rtmp|rtsp)://.+") || new File(mPath).isFile());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!playable) {
                    if (mOnErrorListener != null) {
                        mOnErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                    }
                    return;
                }
                mPrepared = true;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void start() {
        if (!mPrepared || mPlaying) {
            return;
        }
        mPlaying = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnInfoListener != null) {
                    mOnInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
                if (new File(mPath).isFile()) {
                    mPlaying = false;
                    if (mOnCompletionListener != null) {
                        mOnCompletionListener.onCompletion(IjkMediaPlayer.this);
                    }
                }
            }
        });
    }

    @Override
    public void pause() {
        mPlaying = false;
    }

    @Override
    public void stop() {
        mHandler.removeCallbacksAndMessages(null);
        mPlaying = false;
        mPrepared = false;
    }

    @Override
    public void release() {
        stop();
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public void seekTo(long msec) {
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }
}
