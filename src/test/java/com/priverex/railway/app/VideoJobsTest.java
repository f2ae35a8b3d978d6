package com.priverex.railway.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.priverex.railway.app.ui.activity.HomeActivity;
import com.priverex.railway.app.ui.activity.VideoActionActivity;
import com.priverex.railway.app.ui.activity.VideoPlayActivity;
import com.priverex.railway.app.ui.activity.VideoSurveillanceActivity;
import com.priverex.railway.app.weight.PopupWindowVideoPlayer;
import com.priverex.railway.app.weight.media.IjkVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 工地视频：登录 → 首页“视频调度” → 标段 → 视频监控 → 播放
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoJobsTest {

    /** 用应用自己的 open(...) 打开播放页 */
    private static VideoPlayActivity play(String url, String name) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayActivity.open(host, url, name);
        return TestSupport.openNext(host, VideoPlayActivity.class);
    }

    @Test
    public void watchSiteCameras() throws Exception {
        HomeActivity home = TestSupport.login("admin", "admin888");
        assertTrue(TestSupport.waitFor(() -> home.findViewById(R.id.tv_home_grid6) != null));
        home.findViewById(R.id.tv_home_grid6).performClick();
        VideoActionActivity action = TestSupport.openNext(home, VideoActionActivity.class);
        LocationJobsTest.idle();
        ExpandableListView groups = action.findViewById(R.id.action_listView);
        List<String> texts = TestSupport.texts(groups);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("视频监控", "CYCZQ-2标")));
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (TestSupport.texts(groups.getChildAt(i)).contains("CYCZQ-2标")) {
                groups.getChildAt(i).performClick();
            }
        }

        // 标段已选好：打开即列出整个标段的摄像头，工区未选时下拉刷新
        VideoSurveillanceActivity cameras = TestSupport.openNext(action, VideoSurveillanceActivity.class);
        assertEquals("CYCZQ-2标", ((TextView) cameras.findViewById(R.id.tv_section)).getText().toString());
        RecyclerView rv = cameras.findViewById(R.id.rv_list);
        assertTrue(TestSupport.waitFor(() -> rv.getChildCount() == 3));
        HomeJobsTest.pull(cameras.findViewById(R.id.refresh_layout));
        assertTrue(TestSupport.waitForAnswers());
        assertEquals(3, rv.getChildCount());
        // 换标段 → 该标段的摄像头
        LocationJobsTest.choose(cameras.findViewById(R.id.tv_section), "CYCZQ-1标");
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(rv).equals(Arrays.asList("1标梁场大门"))));
        // 换回 2 标，选工区 → 该工区的摄像头
        LocationJobsTest.choose(cameras.findViewById(R.id.tv_section), "CYCZQ-2标");
        assertTrue(TestSupport.waitForAnswers());
        LocationJobsTest.choose(cameras.findViewById(R.id.tv_type_work), "2标一工区");
        assertTrue(TestSupport.waitFor(() -> rv.getChildCount() == 2));
        texts = TestSupport.texts(cameras.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("共2路监控", "正常：2", "异常：0", "沅江特大桥12号墩", "2标拌合站")));
        TestSupport.screenshot(cameras, "VideoSurveillanceActivity");

        // 点摄像头 → 播放页：准备好后开始播放
        rv.getChildAt(0).performClick();
        VideoPlayActivity player = TestSupport.openNext(cameras, VideoPlayActivity.class);
        IjkVideoView video = player.findViewById(R.id.videoView);
        assertTrue(TestSupport.texts(player.getWindow().getDecorView()).contains("沅江特大桥12号墩"));
        assertTrue(TestSupport.waitFor(video::isPlaying));
        assertFalse(player.isFinishing());
        TestSupport.screenshot(player, "VideoPlayActivity");
    }

    /** 流打不开：提示并关闭播放页 */
    @Test
    public void unplayableStreamClosesThePlayer() throws Exception {
        VideoPlayActivity player = play("/mnt/nvr/cam3101.mp4", "3标钢筋加工场");
        assertTrue(TestSupport.waitFor(player::isFinishing));
        assertEquals("视频加载失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    /** 没有地址：只提示，不播放 */
    @Test
    public void missingAddressIsReported() throws Exception {
        VideoPlayActivity player = play("", "3标钢筋加工场");
        LocationJobsTest.idle();
        assertEquals("请设置视频路径", ShadowToast.getTextOfLatestToast());
        assertFalse(((IjkVideoView) player.findViewById(R.id.videoView)).isPlaying());
    }

    /** 录像文件播完：停止播放，页面留着 */
    @Test
    public void recordingPlaysToItsEnd() throws Exception {
        File file = File.createTempFile("cam", ".mp4");
        VideoPlayActivity player = play(file.getPath(), "录像");
        IjkVideoView video = player.findViewById(R.id.videoView);
        assertTrue(TestSupport.waitFor(() -> video.getDuration() >= 0));
        LocationJobsTest.idle();
        assertFalse(video.isPlaying());
        assertFalse(player.isFinishing());
    }

    /** 弹窗播放器：读取中 → 准备好后显示名称 */
    @Test
    public void popupPlayerShowsTheCamera() throws Exception {
        VideoPlayActivity host = play("rtmp://203.0.113.10:1935/live/cam2101", "沅江特大桥12号墩");
        PopupWindowVideoPlayer popup = new PopupWindowVideoPlayer(host, "", "");
        popup.setVideoUrl("rtmp://203.0.113.10:1935/live/cam2201", "架梁作业面");
        TextView text = popup.getContentView().findViewById(R.id.tv_text);
        assertTrue(popup.isShowing());
        assertEquals("架梁作业面正在读取中...", text.getText().toString());
        assertTrue(TestSupport.waitFor(() -> "架梁作业面".equals(text.getText().toString())));
        assertTrue(((IjkVideoView) popup.getContentView().findViewById(R.id.videoView)).isPlaying());
        popup.dismiss();
    }
}
