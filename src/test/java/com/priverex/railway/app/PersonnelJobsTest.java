/*
 * Exercises the personnel screens against the test server, all reached by logging in and tapping
 * home grid cells. Covered are statistics charts, the person list with filters and the letter side
 * bar, a person's file with photo and call links, exam records, and face recognition.
 * openStatistics and openPersonFile chain into each other, and each waits for its data to load
 * before returning, so tests start from a loaded page. takePicture stands in for the camera: it
 * writes a downloaded photo to the file URI the app asked the camera to fill.
 */
package com.priverex.railway.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.priverex.railway.app.ui.activity.ExamDetailActivity;
import com.priverex.railway.app.ui.activity.ExamListActivity;
import com.priverex.railway.app.ui.activity.FaceRecognitionActivity;
import com.priverex.railway.app.ui.activity.HomeActivity;
import com.priverex.railway.app.ui.activity.PersonDetailActivity;
import com.priverex.railway.app.ui.activity.StatisticsActivity;
import com.priverex.railway.app.ui.dialog.PhotoViewDialog;
import com.priverex.railway.app.ui.dialog.YearSelectDialog;
import com.priverex.railway.app.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 人员统计、人员列表、人员档案、考试记录、人脸识别：从首页进入，对着后台替代品（zhangwei 属 CYCZQ-2标）
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonnelJobsTest {

    /**
     * ID card of the worker used in the list, file and face tests. Both the list row and the face
     * check must open the file with exactly this extra.
     */
    static final String WANG_QIANG = "43072119780423151X";

    /**
     * Statistics page: the headcounts, then stepping back one year at a time to 2024, then
     * choosing 2023 from the year dialog, checking the monthly headcount line each time.
     */
    @Test
    public void statisticsChartsAndYearSwitch() throws Exception {
        StatisticsActivity st = openStatistics();
        // 2标在场 5 人，在线 3 人；工种柱状图
        assertEquals("3", TestSupport.text(st, R.id.tv_people_current));
        assertEquals("5人", TestSupport.text(st, R.id.tv_people_count));
        List<String> texts = TestSupport.texts(st.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("CYCZQ-2标", "全部工区", String.valueOf(DateUtil.getNowYear()))));

        // 上一年翻到 2024：黄涛 2 月进场
        for (int year = DateUtil.getNowYear(); year > 2024; year--) {
            // One click per year above 2024, so a current year N takes N − 2024 clicks.
            TestSupport.click(st.findViewById(R.id.btn_left));
            assertTrue(TestSupport.waitForAnswers()); // 各年的答复可能乱序到达：等这一年的到了再翻
        }
        assertEquals("2024", TestSupport.text(st, R.id.tv_year));
        LineChart chart = st.findViewById(R.id.chart_worker_change);
        // Twelve values, one per month, read from the chart's first data set.
        assertTrue(TestSupport.waitFor(() -> lineValues(chart).equals(Arrays.asList(4f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f))));

        // 选年份 2023：1-3 月无人（首月为 0 时按 -1 画），4 月起陆续进场，11 月底一人离场
        TestSupport.click(st.findViewById(R.id.tv_year));
        // The cast requires the latest dialog to be the year dialog, so the click on the year
        // label must show it directly.
        YearSelectDialog dialog = (YearSelectDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.yearPicker)).setValue(2023);
        TestSupport.click(dialog.findViewById(R.id.btn_ok));
        assertEquals("2023", TestSupport.text(st, R.id.tv_year));
        // The failure message carries the values last seen, which shows how the line differs when
        // the wait gives up.
        assertTrue(String.valueOf(lineValues(chart)), TestSupport.waitFor(() -> lineValues(chart).equals(
                Arrays.asList(-1f, -1f, -1f, 1f, 3f, 4f, 4f, 5f, 5f, 5f, 5f, 4f))));
    }

    /**
     * Person list: alphabetical order, letter group headers, jumping by the side bar, four chained
     * filters down to one worker, and opening that worker's file.
     */
    @Test
    public void personListFiltersSideBarAndRow() throws Exception {
        StatisticsActivity st = openStatistics();
        ((TabLayout) st.findViewById(R.id.tl_statistics)).getTabAt(1).select();
        RecyclerView list = st.findViewById(R.id.rv_list);
        // Item counts use the adapter, while names() reads only laid-out rows. Here the adapter
        // holds nine items while seven rows are compared.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 9));
        assertEquals(Arrays.asList("陈静", "黄涛", "李娜", "刘洋", "孙丽", "王强", "张伟"), names(list));
        // 每个字母的第一人上方留出字母标题
        List<String> groupFirst = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row that starts a letter group gets a top decoration of nonzero height for its
            // header. Later rows of the same letter get zero, so the fourth name, sharing a letter
            // with the third, is left out.
            if (list.getLayoutManager().getTopDecorationHeight(list.getChildAt(i)) > 0) {
                groupFirst.add(names(list).get(i));
            }
        }
        assertEquals(Arrays.asList("陈静", "黄涛", "李娜", "孙丽", "王强", "张伟"), groupFirst);

        // 字母条按到 H：列表滚到黄涛
        View bar = st.findViewById(R.id.sideBar);
        // The bar is taken as 27 equal slots. y at 7.5/27 of its height is the middle of slot
        // index 7, the H slot the existing comment names.
        float y = bar.getHeight() * 7.5f / 27;
        // Only ACTION_DOWN is sent, at x = 5 with downTime 0 and metaState 0. The jump must happen
        // on touch down.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        // Position 1 is the second name in the sorted list, the first person under H.
        assertTrue(TestSupport.waitFor(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 1));

        // 标段 → 工区 → 外协公司 → 工种，逐级取选项
        TestSupport.pick(st.findViewById(R.id.tv_section), "CYCZQ-2标");
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 5));
        assertEquals(Arrays.asList("全部工区", "2标一工区", "2标二工区"), TestSupport.options(st.findViewById(R.id.tv_work_area)));
        TestSupport.pick(st.findViewById(R.id.tv_work_area), "2标一工区");
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3));
        TestSupport.pick(st.findViewById(R.id.tv_company), "华夏路桥集团");
        // The count stays at three, so every first-area worker belongs to the chosen company. The
        // wait only confirms the list settled after the pick.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3));
        TestSupport.pick(st.findViewById(R.id.tv_work_type), "钢筋工");
        assertTrue(TestSupport.waitFor(() -> names(list).equals(Arrays.asList("王强"))));

        row(list, "王强").performClick();
        PersonDetailActivity detail = TestSupport.openNext(st, PersonDetailActivity.class);
        assertEquals(WANG_QIANG, detail.getIntent().getStringExtra("extra_id_card"));
        // Waits for the file page's requests to finish so their answers are not left pending for
        // the next test.
        assertTrue(TestSupport.waitForAnswers()); // 档案页的请求答复完，不留到下一个测试
    }

    /**
     * Person file: the shown fields (masked ID card, leader, contract, latest exam), the photo
     * viewer for the header image, and the two phone links.
     */
    @Test
    public void personFilePhotoAndCalls() throws Exception {
        PersonDetailActivity detail = openPersonFile();
        List<String> texts = TestSupport.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("王强", "钢筋工", "2标一工区", "华夏路桥集团",
                "43072119******151X", "何建华", "2023-05-06", "已签订", "2023年第三期补考", "合格")));

        TestSupport.click(detail.findViewById(R.id.iv_header));
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo instanceof PhotoViewDialog && photo.isShowing());
        assertEquals("1/1", ((TextView) photo.findViewById(R.id.currentNum)).getText().toString());
        // Dismissed so the viewer does not stay as the latest dialog for later steps.
        photo.dismiss();

        TestSupport.click(detail.findViewById(R.id.tv_phone));
        assertEquals("tel:13807361003", TestSupport.dialed());
        TestSupport.click(detail.findViewById(R.id.tv_leader_phone));
        // The person's phone and the leader's phone each dial their own number.
        assertEquals("tel:13907360021", TestSupport.dialed());
    }

    /**
     * Exam records: the list from the file's "more" link, then one exam's detail page.
     */
    @Test
    public void examRecordsAndOneExam() throws Exception {
        PersonDetailActivity detail = openPersonFile();
        TestSupport.click(detail.findViewById(R.id.tv_more_exam));
        ExamListActivity exams = TestSupport.openNext(detail, ExamListActivity.class);
        RecyclerView list = exams.findViewById(R.id.rv_list);
        // Both the adapter count and the laid-out rows must reach two, because row() searches only
        // laid-out rows.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2));

        row(list, "2023年第三期岗前安全教育考试").performClick();
        ExamDetailActivity exam = TestSupport.openNext(exams, ExamDetailActivity.class);
        List<String> texts = TestSupport.texts(exam.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2023年第三期岗前安全教育考试", "不合格", "2标一工区驻地")));
    }

    /**
     * Face check: a photo taken while the activity is recreated must still be recognised and open
     * the matching person's file.
     */
    @Test
    public void faceCheckOpensTheRecognisedPersonsFile() throws Exception {
        FaceRecognitionActivity opened = openFaceCheck();
        // A second activity is built from the same intent so its controller can recreate it. The
        // instance returned by openFaceCheck is left as it was opened.
        ActivityController<FaceRecognitionActivity> controller =
                Robolectric.buildActivity(FaceRecognitionActivity.class, opened.getIntent()).setup();
        Intent camera = takePicture(controller.get(), "http://203.0.113.10/img/p3.jpg");   // 王强的照片
        // 相机在前台时界面被系统重建：照片交给新的界面
        FaceRecognitionActivity face = controller.recreate().get();
        // The camera result goes to the recreated instance, which must handle the photo written to
        // the path chosen before recreation.
        shadowOf(face).receiveResult(camera, Activity.RESULT_OK, null);
        // peek leaves the queue intact, so openNext below still finds the file page once the next
        // started activity is no longer the camera.
        assertTrue(TestSupport.waitFor(() -> !MediaStore.ACTION_IMAGE_CAPTURE.equals(shadowOf(face).peekNextStartedActivity().getAction())));
        PersonDetailActivity detail = TestSupport.openNext(face, PersonDetailActivity.class);
        assertEquals(WANG_QIANG, detail.getIntent().getStringExtra("extra_id_card"));
        assertTrue(TestSupport.waitFor(() -> "王强".equals(TestSupport.text(detail, R.id.tv_exam_name))));
    }

    // ---------- 从首页进入 ----------

    static StatisticsActivity openStatistics() throws Exception {
        // Waits for the section-2 headcount before returning, so callers start with the statistics
        // data loaded. The wait for the grid cell is not asserted here.
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        TestSupport.waitFor(() -> home.findViewById(R.id.tv_home_grid2) != null);
        home.findViewById(R.id.tv_home_grid2).performClick();
        StatisticsActivity st = TestSupport.openNext(home, StatisticsActivity.class);
        assertTrue(TestSupport.waitFor(() -> "5人".equals(TestSupport.text(st, R.id.tv_people_count))));
        return st;
    }

    /** 人员列表 → 王强 */
    static PersonDetailActivity openPersonFile() throws Exception {
        // The people list is on the statistics page's second tab; the test waits for the worker's
        // row before clicking it.
        StatisticsActivity st = openStatistics();
        ((TabLayout) st.findViewById(R.id.tl_statistics)).getTabAt(1).select();
        RecyclerView list = st.findViewById(R.id.rv_list);
        assertTrue(TestSupport.waitFor(() -> row(list, "王强") != null));
        row(list, "王强").performClick();
        PersonDetailActivity detail = TestSupport.openNext(st, PersonDetailActivity.class);
        // The name in tv_exam_name shows the file has loaded. waitForAnswers then covers the
        // separate exam-records request.
        assertTrue(TestSupport.waitFor(() -> "王强".equals(TestSupport.text(detail, R.id.tv_exam_name))));
        assertTrue(TestSupport.waitForAnswers()); // 考试记录另有一个请求
        return detail;
    }

    static FaceRecognitionActivity openFaceCheck() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        // Grid cell 8 opens face recognition.
        TestSupport.waitFor(() -> home.findViewById(R.id.tv_home_grid8) != null);
        home.findViewById(R.id.tv_home_grid8).performClick();
        return TestSupport.openNext(home, FaceRecognitionActivity.class);
    }

    /** 点“识别”，相机（测试）把照片写进 FileProvider 给的地址，返回相机的请求 */
    static Intent takePicture(FaceRecognitionActivity face, String photoUrl) throws Exception {
        // FileProvider 把各 authority 的根目录缓存在静态表里，而每个测试的外部存储目录不同
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Permissions are granted before the click, so pressing the button goes straight to the
        // camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.click(face.findViewById(R.id.btn_check));
        // Returns the intent the app started with startActivityForResult, which must be the image
        // capture action.
        Intent camera = shadowOf(face).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.priverex.railway.app.FileProvider", output.getAuthority());
        // file_paths.xml: external-path name="external" path="."
        File file = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        // Both streams are closed by try-with-resources, even if a read or write throws.
        try (InputStream in = new URL(photoUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return camera;
    }

    // ---------- 小工具 ----------

    static View row(RecyclerView list, String text) {
        // Returns the first laid-out row whose texts contain the given text, or null when none
        // does. The null result is what the wait conditions test for.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** 列表中各行的姓名（屏幕上排出来的行） */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every laid-out row must have a tv_name TextView, or this throws.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    static List<Float> lineValues(LineChart chart) {
        List<Float> values = new ArrayList<>();
        // A chart without data yields an empty list, so wait conditions keep comparing instead of
        // throwing.
        if (chart.getData() != null) {
            // Only the y values of the first data set are read, one per entry in order.
            for (Entry e : ((LineDataSet) chart.getData().getDataSetByIndex(0)).getValues()) {
                values.add(e.getY());
            }
        }
        return values;
    }
}
