/*
 * Robolectric tests that drive the safety overview and inspection screens from a logged-in home
 * page. They open screens by clicking, take each resulting activity with openNext, and wait with
 * waitFor for server answers before asserting on the visible text. Shared helpers settle the main
 * looper, build list rows straight from the adapter, and navigate to today's task list or scan a
 * code. The scan test also seeds permissions, a GPS fix, external storage and a camera photo, then
 * checks that a submitted inspection comes back read-only. The tests share the main looper and
 * system properties, and tearDown resets them after each test.
 */
package com.priverex.railway.app;

import static com.priverex.railway.app.TestSupport.openNext;
import static com.priverex.railway.app.TestSupport.texts;
import static com.priverex.railway.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.priverex.railway.app.bean.SafeQuestionCountBean;
import com.priverex.railway.app.service.LocationService;
import com.priverex.railway.app.ui.activity.AiCheckDetailActivity;
import com.priverex.railway.app.ui.activity.AiCheckListActivity;
import com.priverex.railway.app.ui.activity.AiCheckRecordActivity;
import com.priverex.railway.app.ui.activity.HomeActivity;
import com.priverex.railway.app.ui.activity.SafeMassActivity;
import com.priverex.railway.app.ui.activity.WebViewActivity;
import com.priverex.railway.app.ui.viewmodel.AiCheckViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * 安全质量与智能巡检：总览、今日任务、扫码巡检提交、巡检记录（查看 / 编辑重新提交）
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AiCheckJobsTest {

    @After
    public void tearDown() {
        // scan sets qr.text; clearing it keeps one test's code from reaching the next test.
        System.clearProperty("qr.text");
        settle(); // ButterKnife 的点击防抖要等主线程消息恢复，否则影响后面的测试
    }

    static boolean shown(View root, int id) {
        // isShown also requires every ancestor to be visible, so a view inside a hidden container
        // counts as not shown; a missing id gives false too.
        View v = root.findViewById(id);
        return v != null && v.isShown();
    }

    /** 让界面完成布局 */
    static void settle() {
        // Advances the paused main looper's clock by 500 ms and runs every task due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** 列表的每一行（由适配器绑定，不依赖屏幕高度） */
    static List<View> rows(RecyclerView rv) {
        // Creates and binds a fresh holder for every position, so rows beyond the visible area are
        // included. These views are never attached to the RecyclerView.
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** 文字含 text 的第一行 */
    static View row(RecyclerView rv, String text) {
        for (View row : rows(rv)) {
            for (String t : texts(row)) {
                // Substring match against any text in the row; the first match in adapter order
                // wins, and no match fails the test.
                if (t.contains(text)) {
                    return row;
                }
            }
        }
        throw new AssertionError("no row with " + text);
    }

    static int count(RecyclerView rv, String text) {
        int n = 0;
        for (View row : rows(rv)) {
            // Unlike row, this needs an exact match of a whole text, and a row counts once no
            // matter how many of its texts match.
            n += texts(row).contains(text) ? 1 : 0;
        }
        return n;
    }

    /** 登录后的首页（丢掉首页启动时发出的权限请求） */
    static HomeActivity home() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        // Drains every Intent started so far, so later getNextStartedActivity calls see only what
        // the test itself triggers.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        return home;
    }

    /** 登录 → 功能页 → 第 3 组“问题管理/智能巡检”中的智能巡检 → 今日巡检任务 */
    static AiCheckListActivity openTasks() throws Exception {
        HomeActivity home = home();
        ((TabLayout) home.findViewById(R.id.tl_main)).getTabAt(1).select();
        // The menu list exists only after the tab switch takes effect, so the test waits for it
        // before expanding.
        assertTrue(waitFor(() -> home.findViewById(R.id.action_listView) != null));
        ExpandableListView menu = home.findViewById(R.id.action_listView);
        menu.expandGroup(2);
        // getChildView builds a new view for group 2, child 1 instead of using the one on screen.
        // Its label is checked before its itemView is clicked directly.
        View child = menu.getExpandableListAdapter().getChildView(2, 1, true, null, menu);
        assertTrue(texts(child).contains("智能巡检"));
        child.findViewById(R.id.itemView).performClick();
        AiCheckListActivity list = openNext(home, AiCheckListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // Returns only after the task list has received at least one row.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 0));
        return list;
    }

    /** 扫码（扫描器替代品读 qr.text）打开巡检详情，等服务端答复 */
    static AiCheckDetailActivity scan(AiCheckListActivity list, String code) throws Exception {
        // Must be set before the click that starts the scan.
        System.setProperty("qr.text", code);
        list.findViewById(R.id.btn_scan).performClick();
        // peek leaves the Intent queued for openNext to take.
        assertTrue(waitFor(() -> shadowOf(list).peekNextStartedActivity() != null));
        return openNext(list, AiCheckDetailActivity.class);
    }

    static List<String> questions(AiCheckDetailActivity detail) {
        return texts(detail.findViewById(R.id.area_question));
    }

    @Test
    public void safetyOverviewShowsChartsFiguresAndButtons() throws Exception {
        HomeActivity home = home();
        assertTrue(waitFor(() -> home.findViewById(R.id.tv_home_grid3) != null));
        home.findViewById(R.id.tv_home_grid3).performClick();
        SafeMassActivity safe = openNext(home, SafeMassActivity.class);
        LineChart question = safe.findViewById(R.id.chart_question);
        LineChart ai = safe.findViewById(R.id.chart_ai_check);
        assertTrue(waitFor(() -> question.getData() != null && ai.getData() != null
                && !TestSupport.text(safe, R.id.tv_question3).isEmpty() && !TestSupport.text(safe, R.id.tv_safe_task1).isEmpty()));
        settle();
        // 种子数据：6 个问题，3 个已解决；今天新增 1 个未解决
        assertEquals("3", TestSupport.text(safe, R.id.tv_question1));
        assertEquals("3", TestSupport.text(safe, R.id.tv_question2));
        assertEquals("6", TestSupport.text(safe, R.id.tv_question3));
        // Three data sets with one point per day for 7 days; set 2 must equal the sum of sets 0
        // and 1 at every point.
        assertEquals(3, question.getData().getDataSetCount());
        LineDataSet total = (LineDataSet) question.getData().getDataSetByIndex(2);
        assertEquals(7, total.getValues().size());
        for (int i = 0; i < 7; i++) { // 问题总数 = 未解决 + 已解决
            assertEquals(((LineDataSet) question.getData().getDataSetByIndex(0)).getValues().get(i).getY()
                    + ((LineDataSet) question.getData().getDataSetByIndex(1)).getValues().get(i).getY(),
                    total.getValues().get(i).getY(), 0f);
        }
        // Point 6 is today, where the one new question gives a total of 1.
        assertEquals(1f, total.getValues().get(6).getY(), 0f);
        // 没有按日统计的问题数时图不变
        ViewModelProviders.of(safe).get(AiCheckViewModel.class).getSafeQuestionCountLiveData()
                .setValue(new Gson().fromJson("{\"data\":[]}", SafeQuestionCountBean.class));
        // setValue delivers to active observers synchronously on the main thread, so the observer
        // has already run when this assertion executes.
        assertEquals(7, total.getValues().size());
        // 巡检：近 7 天每天一点；总数 = 正常 + 异常
        assertEquals(7, ((LineDataSet) ai.getData().getDataSetByIndex(0)).getValues().size());
        assertEquals(Integer.parseInt(TestSupport.text(safe, R.id.tv_safe_task1)),
                Integer.parseInt(TestSupport.text(safe, R.id.tv_safe_task2)) + Integer.parseInt(TestSupport.text(safe, R.id.tv_safe_task3)));

        safe.findViewById(R.id.btn_question).performClick();
        // The questions button opens a web page whose URL contains the issue-list path, not a
        // native screen.
        Intent web = shadowOf(safe).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("extra_url").contains("leader_safeIssueZ"));
        // Settling first lets the debounce from the previous click expire, otherwise the next
        // click is ignored.
        settle();
        safe.findViewById(R.id.btn_check).performClick();
        openNext(safe, AiCheckListActivity.class);
    }

    @Test
    public void todaysTasksListedOnOnePage() throws Exception {
        AiCheckListActivity list = openTasks();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        settle();
        // Exactly two tasks are seeded for today.
        assertEquals(2, rv.getAdapter().getItemCount());
        List<String> rows = texts(rv);
        // Title, section and work point come joined by two spaces in a single text.
        assertTrue(rows.toString(), rows.contains("塔吊日常巡检  CYCZQ-2标  2标一工区"));
        assertTrue(rows.contains("巡检2次") && rows.contains("巡检1次") && rows.contains("每日1次"));
        // 最后一页：上拉不再加载
        TestSupport.pull(list.findViewById(R.id.refresh_layout), -490);
        // After the pull-up and its answers, the list must still hold exactly 2 rows.
        assertTrue(TestSupport.waitForAnswers());
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // NATIVE 的 BitmapFactory.decodeFile 在 JDK 17 上要 --add-opens java.base/java.io
    public void scanDeviceCodeAndSubmitInspection() throws Exception {
        // 手机定位：GPS 最后位置，由首页启动的定位服务记下
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so no permission request interrupts location, camera or file access
        // later in the flow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(111.9851);
        here.setLatitude(28.9107);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Needed for the photo file written below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        AiCheckListActivity list = openTasks();
        Intent service;
        // Skips other started services until it reaches the location service's Intent; the loop
        // ends on null if that service never started.
        while ((service = shadowOf(app).getNextStartedService()) != null
                && !LocationService.class.getName().equals(service.getComponent().getClassName())) {
        }
        // Robolectric does not run started services, so the test creates this one by hand with its
        // Intent, letting it record the GPS fix.
        Robolectric.buildService(LocationService.class, service).create();

        AiCheckDetailActivity detail = scan(list, "TB$DB-2101");
        assertTrue(waitFor(() -> questions(detail).contains("漏电保护器")));
        // The address lookup finds nothing here, so the address line shows the not-found message
        // while the coordinates still appear below.
        assertTrue(waitFor(() -> "未检索到定位地址".equals(TestSupport.text(detail, R.id.tv_location_address))));
        assertEquals("CYCZQ-2标", TestSupport.text(detail, R.id.tv_section));
        assertEquals("2标二工区", TestSupport.text(detail, R.id.tv_work_point));
        assertEquals("3个", TestSupport.text(detail, R.id.tv_device_num));
        // These coordinates come from the GPS fix seeded above.
        assertEquals("经度：111.9851 纬度：28.9107", TestSupport.text(detail, R.id.tv_location));
        assertTrue(shown(detail.getWindow().getDecorView(), R.id.btn_submit));

        // 检查项 1 异常：原因 + 拍照；整体结论异常
        View item = ((ViewGroup) detail.findViewById(R.id.area_question)).getChildAt(0);
        item.findViewById(R.id.btn_status_no).performClick();
        ((TextView) item.findViewById(R.id.tv_reason)).setText("试验按钮按下不跳闸");
        RecyclerView photos = item.findViewById(R.id.recyclerView);
        settle();
        // The last cell of the photo grid starts the camera. Settling first makes sure the grid
        // has laid out its children.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        // peek keeps the request so receiveResult can answer the same Intent.
        Intent camera = shadowOf(detail).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri must use the app's FileProvider authority.
        assertEquals(app.getPackageName() + ".FileProvider", out.getAuthority());
        // 相机把照片写进 EXTRA_OUTPUT（file_paths 的 external = 外部存储根目录）
        File photo = new File(Environment.getExternalStorageDirectory(), out.getPath().substring("/external/".length()));
        try (OutputStream os = new FileOutputStream(photo)) {
            // Writes a 64x48 JPEG where the camera would have saved the photo.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The grid grows to 2: the new photo and the cell that was clicked to add it.
        assertTrue(waitFor(() -> photos.getAdapter().getItemCount() == 2));
        detail.findViewById(R.id.btn_ai_status_no).performClick();

        detail.findViewById(R.id.btn_submit).performClick();
        // The screen finishes only once the submission is accepted; the toast then confirms it.
        assertTrue(waitFor(detail::isFinishing));
        assertEquals("提交巡检信息成功", ShadowToast.getTextOfLatestToast());

        // 服务端已保存：再扫同一个码只能查看
        AiCheckDetailActivity again = scan(list, "TB$DB-2101");
        // The saved reason text returns in the question area, showing the server kept it.
        assertTrue(waitFor(() -> questions(again).contains("试验按钮按下不跳闸")));
        View root = again.getWindow().getDecorView();
        assertFalse(shown(root, R.id.btn_submit));
        assertFalse(shown(root, R.id.btn_ai_status_yes));
        assertEquals("未检索到定位地址", TestSupport.text(again, R.id.tv_location_address));
        RecyclerView saved = ((ViewGroup) again.findViewById(R.id.area_question)).getChildAt(0).findViewById(R.id.recyclerView);
        // The read-only view lists only the one saved photo.
        assertEquals(1, saved.getAdapter().getItemCount());
    }

    @Test
    public void taskHistoryViewAndEditResubmit() throws Exception {
        AiCheckListActivity list = openTasks();
        // Opening a task row leads to that task's inspection records.
        row(list.findViewById(R.id.rv_list), "塔吊日常巡检").performClick();
        AiCheckRecordActivity record = openNext(list, AiCheckRecordActivity.class);
        RecyclerView rv = record.findViewById(R.id.rv_list);
        // At least five records are expected for this task.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() >= 5));
        assertEquals("塔吊日常巡检", TestSupport.text(record, R.id.tv_task));
        settle();

        // 查看：异常的那条（只读，显示原因和位置）
        row(rv, "异常").performClick();
        AiCheckDetailActivity view = openNext(record, AiCheckDetailActivity.class);
        assertTrue(waitFor(() -> questions(view).contains("附墙螺栓松动，已通知维保单位")));
        assertFalse(shown(view.getWindow().getDecorView(), R.id.btn_submit));
        assertEquals("湖南省常德市汉寿县2标一工区", TestSupport.text(view, R.id.tv_location_address));
        // Settling here lets the click debounce clear before the next row click.
        settle();

        // 编辑：今天未巡检的一条，全部正常后提交，返回后列表刷新
        int todo = count(rv, "未巡检"), normal = count(rv, "正常");
        row(rv, "未巡检").performClick();
        // peek keeps this Intent so it can be answered later with the edit screen's result.
        Intent request = shadowOf(record).peekNextStartedActivity();
        AiCheckDetailActivity edit = openNext(record, AiCheckDetailActivity.class);
        // The edit form is ready once both check items are rendered.
        assertTrue(waitFor(() -> ((ViewGroup) edit.findViewById(R.id.area_question)).getChildCount() == 2));
        assertTrue(shown(edit.getWindow().getDecorView(), R.id.btn_submit));
        edit.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(edit::isFinishing));
        assertEquals("提交巡检信息成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not hand a finished activity's result back by itself, so the test
        // forwards the edit's result code to the record screen, which should then reload its list.
        shadowOf(record).receiveResult(request, shadowOf(edit).getResultCode(), null);
        assertTrue(waitFor(() -> count(rv, "未巡检") == todo - 1 && count(rv, "正常") == normal + 1));
    }
}
