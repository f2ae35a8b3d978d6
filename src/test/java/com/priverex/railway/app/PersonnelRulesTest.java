/*
 * Drives the personnel screens through the real UI under Robolectric. One test logs in, scrolls
 * the home screen's card list to a work-area card, and checks that the statistics screen it opens
 * is preselected to that area. The other two open the face-check screen through PersonnelJobsTest
 * and feed it a failing case: a photo the server does not recognise, and a refused permission.
 * Checks that depend on the server rely on TestSupport.login having started the local server, and
 * on waitFor pumping the main looper until the answers are drawn.
 */
package com.priverex.railway.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.priverex.railway.app.ui.activity.FaceRecognitionActivity;
import com.priverex.railway.app.ui.activity.HomeActivity;
import com.priverex.railway.app.ui.activity.StatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * 人员模块的分支：首页工区卡片进人员统计、人脸识别的失败分支
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonnelRulesTest {

    /** 首页的工区人数卡片：人员统计预选该工区 */
    @Test
    public void homeCardOpensStatisticsOfItsWorkArea() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        RecyclerView cards = home.findViewById(R.id.rv_list);
        assertTrue(TestSupport.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 4));
        // RecyclerView binds only rows near the visible area, so scrolling to the last position is
        // what makes the later work-area cards findable before one is clicked.
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        assertTrue(TestSupport.waitFor(() -> PersonnelJobsTest.row(cards, "2标一工区") != null));
        PersonnelJobsTest.row(cards, "2标一工区").performClick();
        StatisticsActivity st = TestSupport.openNext(home, StatisticsActivity.class);
        // Only the people count is awaited, because the statistics screen fills it from a server
        // answer; the page index and the work-area filter read below are expected to be settled
        // once the count shows.
        assertTrue(TestSupport.waitFor(() -> "3人".equals(TestSupport.text(st, R.id.tv_people_count))));
        assertEquals("2", TestSupport.text(st, R.id.tv_people_current));
        assertEquals("2标一工区", TestSupport.text(st, R.id.tv_option2));
    }

    @Test
    public void unknownFaceShowsTheServersMessage() throws Exception {
        FaceRecognitionActivity face = PersonnelJobsTest.openFaceCheck();
        shadowOf(face).receiveResult(PersonnelJobsTest.takePicture(face, "http://203.0.113.10/img/p6.jpg"),   // 赵磊：1标的人，不在 2标的人脸库
                Activity.RESULT_OK, null);
        // showedToast searches every toast shown so far, while getTextOfLatestToast reads only the
        // newest. So the retry prompt must have appeared at some point, and the server's message
        // must have come after it.
        assertTrue(TestSupport.waitFor(() -> ShadowToast.showedToast("未识别到该人员，请重新拍照")));
        assertEquals("暂无该人员信息", ShadowToast.getTextOfLatestToast());
        // 最后启动的仍是相机，没有打开人员信息
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(face).getNextStartedActivity().getAction());
    }

    @Test
    public void cameraPermissionDenied() throws Exception {
        FaceRecognitionActivity face = PersonnelJobsTest.openFaceCheck();
        TestSupport.click(face.findViewById(R.id.btn_check));
        String[] asked = shadowOf(face).getLastRequestedPermission().requestedPermissions;
        // Answers the screen's permission request directly, with the third permission refused. The
        // results array must match the requested array in length and order, and the next assertion
        // confirms that the third entry is the camera.
        face.onRequestPermissionsResult(shadowOf(face).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(Manifest.permission.CAMERA, asked[2]);
        assertEquals("请在设置中开启相关权限", ShadowToast.getTextOfLatestToast());
        // 最后启动的是权限申请，没有打开相机
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(face).getNextStartedActivityForResult().intent.getAction());
    }
}
