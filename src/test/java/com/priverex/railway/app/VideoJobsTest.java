/*
 * Drives the site-video screens under Robolectric on a fixed 360x640dp xhdpi screen. One test logs
 * in, opens the grid entry on the home screen, picks section CYCZQ-2标, filters cameras by section
 * and by work area, and opens the player for a camera. The other two tests start VideoPlayActivity
 * directly through the app's own open method. Each step hands the current screen and the expected
 * activity class to TestSupport.openNext to get the next screen. Loads that finish later are
 * awaited with TestSupport.waitFor or waitForAnswers before any assert reads the views.
 */
package com.priverex.railway.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.priverex.railway.app.ui.activity.HomeActivity;
import com.priverex.railway.app.ui.activity.VideoActionActivity;
import com.priverex.railway.app.ui.activity.VideoPlayActivity;
import com.priverex.railway.app.ui.activity.VideoSurveillanceActivity;
import com.priverex.railway.app.weight.PopupWindowVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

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
        // A bare, set-up Activity is the host, so the player is started through the app's own
        // open(...) rather than from a hand-built intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayActivity.open(host, url, name);
        return TestSupport.openNext(host, VideoPlayActivity.class);
    }

    @Test
    public void watchSiteCameras() throws Exception {
        HomeActivity home = TestSupport.login("admin", "admin888");
        // The grid cell is waited for before it is clicked, because the home screen may not have
        // it right after login.
        assertTrue(TestSupport.waitFor(() -> home.findViewById(R.id.tv_home_grid6) != null));
        home.findViewById(R.id.tv_home_grid6).performClick();
        VideoActionActivity action = TestSupport.openNext(home, VideoActionActivity.class);
        LocationJobsTest.idle();
        ExpandableListView groups = action.findViewById(R.id.action_listView);
        List<String> texts = TestSupport.texts(groups);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("视频监控", "CYCZQ-2标")));
        // Only rows that are currently laid out are children of the list, and every such row whose
        // texts include CYCZQ-2标 gets clicked.
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (TestSupport.texts(groups.getChildAt(i)).contains("CYCZQ-2标")) {
                groups.getChildAt(i).performClick();
            }
        }

        // 标段已选好：打开即列出整个标段的摄像头，工区未选时下拉刷新
        VideoSurveillanceActivity cameras = TestSupport.openNext(action, VideoSurveillanceActivity.class);
        assertEquals("CYCZQ-2标", ((TextView) cameras.findViewById(R.id.tv_section)).getText().toString());
        RecyclerView rv = cameras.findViewById(R.id.rv_list);
        // The section is already chosen and no work area is chosen, so the list shows all three
        // cameras of that section.
        assertTrue(TestSupport.waitFor(() -> rv.getChildCount() == 3));
        // After a pull of 490 reloads the same section, the count must still be 3, so a refresh
        // must neither duplicate rows nor drop them.
        TestSupport.pull(cameras.findViewById(R.id.refresh_layout), 490);
        assertTrue(TestSupport.waitForAnswers());
        assertEquals(3, rv.getChildCount());
        // 换标段 → 该标段的摄像头
        TestSupport.pick(cameras.findViewById(R.id.tv_section), "CYCZQ-1标");
        // Section 1 has a single camera, so the list must hold exactly that one name.
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(rv).equals(Arrays.asList("1标梁场大门"))));
        // 换回 2 标，选工区 → 该工区的摄像头
        TestSupport.pick(cameras.findViewById(R.id.tv_section), "CYCZQ-2标");
        // The reload for section 2 must be answered before a work area is picked.
        assertTrue(TestSupport.waitForAnswers());
        TestSupport.pick(cameras.findViewById(R.id.tv_type_work), "2标一工区");
        assertTrue(TestSupport.waitFor(() -> rv.getChildCount() == 2));
        texts = TestSupport.texts(cameras.getWindow().getDecorView());
        // The summary must match the filtered list: 2 cameras in total, 2 normal and 0 faulty.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("共2路监控", "正常：2", "异常：0", "沅江特大桥12号墩", "2标拌合站")));

        // 点摄像头 → 播放页，标题为摄像头名称
        rv.getChildAt(0).performClick();
        // The first row is 沅江特大桥12号墩, so the player screen must show that name.
        VideoPlayActivity player = TestSupport.openNext(cameras, VideoPlayActivity.class);
        assertTrue(TestSupport.texts(player.getWindow().getDecorView()).contains("沅江特大桥12号墩"));
    }

    /** 没有地址：提示设置视频路径 */
    @Test
    public void missingAddressIsReported() throws Exception {
        play("", "3标钢筋加工场");
        // An empty address makes the player show this toast instead of playing.
        assertEquals("请设置视频路径", ShadowToast.getTextOfLatestToast());
    }

    /** 弹窗播放器：读取中 → 准备好后显示名称 */
    @Test
    public void popupPlayerShowsTheCamera() throws Exception {
        VideoPlayActivity host = play("rtmp://203.0.113.10:1935/live/cam2101", "沅江特大桥12号墩");
        // The popup is built with an empty address and name and is then given a real one, so the
        // label must follow the second name.
        PopupWindowVideoPlayer popup = new PopupWindowVideoPlayer(host, "", "");
        popup.setVideoUrl("rtmp://203.0.113.10:1935/live/cam2201", "架梁作业面");
        TextView text = popup.getContentView().findViewById(R.id.tv_text);
        assertTrue(popup.isShowing());
        // Right after setVideoUrl the label is the name plus the loading suffix, and it becomes
        // the bare name once the player is ready.
        assertEquals("架梁作业面正在读取中...", text.getText().toString());
        assertTrue(TestSupport.waitFor(() -> "架梁作业面".equals(text.getText().toString())));
        // The popup is dismissed so that its window does not outlive the test.
        popup.dismiss();
    }
}
