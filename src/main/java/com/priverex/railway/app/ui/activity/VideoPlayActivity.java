/*
 * Plays a video from a URL passed in the intent and titles the page with the passed name. A
 * VideoViewManager owns playback; it is started in initData and stopped in onDestroy.
 */
package com.priverex.railway.app.ui.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.manager.VideoViewManager;
import com.priverex.railway.app.weight.media.IjkVideoView;

/**
 * 视频播放
 */
public class VideoPlayActivity extends BaseActivity {

    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_NAME = "extra_name";

    @BindView(R.id.videoView)
    IjkVideoView mVideoView;

    private VideoViewManager mVideoViewManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initData() {
        String name = getIntent().getStringExtra(EXTRA_NAME);
        // Uses an empty title when no name extra was given.
        setPageTitle(name == null ? "" : name);
        mVideoViewManager = new VideoViewManager(this, mVideoView, getIntent().getStringExtra(EXTRA_URL));
        mVideoViewManager.start();
    }

    @Override
    protected void onDestroy() {
        // Stops playback before the superclass tears down. This relies on initData having run,
        // since mVideoViewManager is only set there.
        mVideoViewManager.stop();
        super.onDestroy();
    }

    public static void open(Context context, String videoUrl, String videoName) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(EXTRA_URL, videoUrl);
        intent.putExtra(EXTRA_NAME, videoName);
        context.startActivity(intent);
    }
}
