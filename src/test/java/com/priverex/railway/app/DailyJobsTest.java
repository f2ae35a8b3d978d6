/*
 * Runs end-to-end tests of the construction daily report screens on a fixed small screen with
 * native graphics, so list rows lay out and can be reached by position. Static helpers build the
 * path login, progress card, report list, create form, and give access to rows; DailyRulesTest
 * reuses them. Tests compare on-screen texts with dates from day(offset), so the reports they
 * expect are keyed to days counted back from today. The create flow fills template rows, adds a
 * bridge row and a road row through their detail screens, publishes, then reads the saved report
 * back through the detail screens.
 */
package com.priverex.railway.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverex.railway.app.ui.activity.DailyBridgeCreateActivity;
import com.priverex.railway.app.ui.activity.DailyBridgeDetailActivity;
import com.priverex.railway.app.ui.activity.DailyCreateActivity;
import com.priverex.railway.app.ui.activity.DailyDetailActivity;
import com.priverex.railway.app.ui.activity.DailyInfoActivity;
import com.priverex.railway.app.ui.activity.DailyListActivity;
import com.priverex.railway.app.ui.activity.DailyRoadCreateActivity;
import com.priverex.railway.app.ui.activity.HomeActivity;
import com.priverex.railway.app.ui.activity.SmartProgressActivity;
import com.priverex.railway.app.ui.viewmodel.DailyViewModel;
import com.priverex.railway.app.util.DateUtil;

import com.ycuwq.datepicker.date.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 施工日报：浏览、填写发布（含桥梁、路基）、查看、删除；施工信息（按标段、日期）
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DailyJobsTest {

    /** 等到界面上出现这个控件 */
    static View find(Activity a, int id) throws Exception {
        // The waitFor result is not checked here: if the view never appears, null is returned and
        // the caller fails on it.
        TestSupport.waitFor(() -> a.findViewById(id) != null);
        return a.findViewById(id);
    }

    /** 列表第 pos 项（先滚动到它） */
    static View item(RecyclerView rv, int pos) throws Exception {
        // RecyclerView binds only rows near the viewport, so the row is scrolled to first and then
        // awaited until it has a view holder.
        rv.scrollToPosition(pos);
        assertTrue("item " + pos, TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null));
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** 登录 → 首页进度卡片 → 智慧进度 → 施工日报 */
    static DailyListActivity openList() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        find(home, R.id.btn_progress).performClick();
        SmartProgressActivity progress = TestSupport.openNext(home, SmartProgressActivity.class);
        progress.findViewById(R.id.btn_create_daily).performClick();
        DailyListActivity list = TestSupport.openNext(progress, DailyListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        assertTrue(TestSupport.waitFor(() -> rv.getChildCount() > 0));
        return list;
    }

    /** 日期为 day 的日报行 */
    static View reportRow(DailyListActivity list, String day) throws Exception {
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // Walks every adapter position, scrolling each into view, and returns the first row whose
        // date text equals day; it returns null when none matches, so a caller that clicks the
        // result fails there.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = item(rv, i);
            if (day.equals(((TextView) row.findViewById(R.id.tv_date)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    static String day(int offset) {
        // offset counts whole days of 86,400,000 ms from now, so day(-2) is the date two days back
        // in DateUtil.ONLY_DAY form; the long literal keeps the product from overflowing int once
        // the offset exceeds 24 days.
        return DateUtil.format(new java.util.Date(System.currentTimeMillis() + offset * 86400000L), DateUtil.ONLY_DAY);
    }

    /** 列表 → 填写日报，等模板行和桥梁、路基选项都到了 */
    static DailyCreateActivity openCreate(DailyListActivity list) throws Exception {
        list.findViewById(R.id.btn_add).performClick();
        DailyCreateActivity create = TestSupport.openNext(list, DailyCreateActivity.class);
        DailyViewModel model = ViewModelProviders.of(create).get(DailyViewModel.class);
        RecyclerView rv = create.findViewById(R.id.rv_list);
        // Waits for more than two template rows and for both the bridge and the roadbed option
        // lists, because the name picks later need those options loaded.
        assertTrue(TestSupport.waitFor(() -> rv.getAdapter().getItemCount() > 2
                && model.getBridgeListLiveData().getValue() != null && model.getRoadbedListLiveData().getValue() != null));
        return create;
    }

    /** 添加一行桥梁/路基，选名称，进入填写页填第一项完成量并保存，结果交回日报页 */
    static void addPointRow(DailyCreateActivity create, View addBtn, ViewGroup area, String name, Class<? extends Activity> type,
                            String value) throws Exception {
        addBtn.performClick();
        // The add button appends the new row at the end of the area, so the last child is the row
        // just added.
        View row = area.getChildAt(area.getChildCount() - 1);
        TestSupport.pick(row.findViewById(R.id.tv_b_name), name);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_b_name)).getText().toString());
        row.findViewById(R.id.tv_tag_detail).performClick();
        Activity detail = TestSupport.openNext(create, type);
        RecyclerView rv = detail.findViewById(R.id.rv_list);
        assertTrue(TestSupport.waitFor(() -> rv.getChildCount() > 0));
        ((TextView) item(rv, 0).findViewById(R.id.et_value)).setText(value);
        detail.findViewById(R.id.btn_save).performClick();
        // Saving must finish the detail screen. Robolectric does not run the back stack, so the
        // saved result is handed to the create screen with receiveResult.
        assertTrue(detail.isFinishing());
        shadowOf(create).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    @Test
    public void browseReports() throws Exception {
        DailyListActivity list = openList();
        List<String> texts = TestSupport.texts(list);
        // 只有本人标段（2标）的日报，新的在前
        assertTrue(texts.toString(), texts.contains("CYCZQ-2标") && texts.contains(day(-2)));
        assertFalse(texts.contains("CYCZQ-1标"));
        List<String> dates = new java.util.ArrayList<>();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // Collects the date of every row in adapter order; the list must equal a copy sorted in
        // reverse, with dates compared as strings.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            dates.add(((TextView) item(rv, i).findViewById(R.id.tv_date)).getText().toString());
        }
        List<String> sorted = new java.util.ArrayList<>(dates);
        sorted.sort(java.util.Collections.reverseOrder());
        assertEquals(sorted, dates);
    }

    @Test
    public void createReport() throws Exception {
        DailyListActivity list = openList();
        DailyCreateActivity create = openCreate(list);
        RecyclerView rv = create.findViewById(R.id.rv_list);
        // 当日完成量和备注（备注在每组最后一项）
        ((TextView) item(rv, 1).findViewById(R.id.et_value)).setText("2");
        // Scans from row 1 for the first row whose remark area is visible. The loop has no bound
        // and relies on such a row existing; past the end, item fails its assertion.
        for (int i = 1; ; i++) {
            View row = item(rv, i);
            if (row.findViewById(R.id.area_mark).getVisibility() == View.VISIBLE) {
                ((TextView) row.findViewById(R.id.et_mark)).setText("13号墩2号桩成孔");
                break;
            }
        }
        View head = item(rv, 0);
        addPointRow(create, head.findViewById(R.id.btn_add_bridge), head.findViewById(R.id.area_bridge), "沅江特大桥",
                DailyBridgeCreateActivity.class, "1");
        // The last row holds the road area and the publish button.
        View foot = item(rv, rv.getAdapter().getItemCount() - 1);
        addPointRow(create, foot.findViewById(R.id.btn_add_road), foot.findViewById(R.id.area_road), "DK037+443.195-550",
                DailyRoadCreateActivity.class, "300");

        item(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.btn_publish).performClick();
        assertTrue(TestSupport.waitFor(create::isFinishing));
        assertEquals("日报提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // Publishing finishes the create screen with RESULT_OK; the result is passed to the list
        // by hand so that it shows today's report.
        shadowOf(list).receiveResult(create.getIntent(), Activity.RESULT_OK, null);
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(list).contains(day(0))));

        // 服务端存下了：详情里是填的量、备注，路基行里是 300
        reportRow(list, day(0)).performClick();
        DailyDetailActivity detail = TestSupport.openNext(list, DailyDetailActivity.class);
        RecyclerView drv = detail.findViewById(R.id.rv_list);
        assertTrue(TestSupport.waitFor(() -> drv.getAdapter().getItemCount() > 2));
        assertTrue(TestSupport.texts(item(drv, 1)).contains("2"));
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(detail).contains("13号墩2号桩成孔")));
        // The road rows sit in the last detail row; the detail button of its first child opens the
        // road detail, which uses the same DailyBridgeDetailActivity as bridges.
        ViewGroup roads = item(drv, drv.getAdapter().getItemCount() - 1).findViewById(R.id.area_road);
        assertTrue(TestSupport.waitFor(() -> roads.getChildCount() > 0));
        roads.getChildAt(0).findViewById(R.id.tv_tag_detail).performClick();
        DailyBridgeDetailActivity road = TestSupport.openNext(detail, DailyBridgeDetailActivity.class);
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(road).contains("300")));
    }

    @Test
    public void viewReport() throws Exception {
        DailyListActivity list = openList();
        // The report two days back is one the server already holds, with a bridge row and a
        // remark.
        reportRow(list, day(-2)).performClick();
        DailyDetailActivity detail = TestSupport.openNext(list, DailyDetailActivity.class);
        RecyclerView rv = detail.findViewById(R.id.rv_list);
        assertTrue(TestSupport.waitFor(() -> rv.getAdapter().getItemCount() > 2));
        ViewGroup bridges = item(rv, 0).findViewById(R.id.area_bridge);
        // Bridge rows fill in after the detail loads, so the first child is awaited before the
        // texts are read.
        assertTrue(TestSupport.waitFor(() -> bridges.getChildCount() > 0));
        List<String> texts = TestSupport.texts(detail);
        assertTrue(texts.toString(), texts.contains(day(-2)) && texts.contains("沅江特大桥详情")
                && texts.contains("桩基完成量(根)") && texts.contains("12号墩承台钢筋绑扎"));

        assertEquals("沅江特大桥", ((TextView) bridges.getChildAt(0).findViewById(R.id.tv_b_name)).getText().toString());
        bridges.getChildAt(0).findViewById(R.id.tv_tag_detail).performClick();
        DailyBridgeDetailActivity bridge = TestSupport.openNext(detail, DailyBridgeDetailActivity.class);
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(bridge).contains("12号墩详情")));
        assertTrue(TestSupport.texts(bridge).contains("承台完成量(个)"));
    }

    @Test
    public void deleteReport() throws Exception {
        DailyListActivity list = openList();
        // 列表行的删除按钮（侧滑露出）
        reportRow(list, day(-1)).findViewById(R.id.btn_delete).performClick();
        // The row leaves the list without a reload, and the older report stays.
        assertTrue(TestSupport.waitFor(() -> !TestSupport.texts(list).contains(day(-1))));
        assertTrue(TestSupport.texts(list).contains(day(-2)));
        // Opening the list again through a new login checks that the deletion was made on the
        // server and not only in the adapter.
        DailyListActivity again = openList();
        assertFalse(TestSupport.texts(again).contains(day(-1)));
    }

    @Test
    public void constructionNews() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        find(home, R.id.btn_progress).performClick();
        SmartProgressActivity progress = TestSupport.openNext(home, SmartProgressActivity.class);
        progress.findViewById(R.id.btn_more_message).performClick();
        DailyInfoActivity info = TestSupport.openNext(progress, DailyInfoActivity.class);
        // The unfiltered list holds several sections, so a section-1 entry is expected before
        // filtering.
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(info).contains("CYCZQ-1标")));
        RecyclerView rows = info.findViewById(R.id.rv_list);
        // Row views must be inflated with full-width layout params.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, rows.getChildAt(0).getLayoutParams().width);

        // 标段：2标
        TestSupport.pick(info.findViewById(R.id.tv_option1), "CYCZQ-2标");
        // Picking section 2 must remove every section-1 entry.
        assertTrue(TestSupport.waitFor(() -> !TestSupport.texts(info).contains("CYCZQ-1标")));
        assertTrue(TestSupport.texts(info).contains("CYCZQ-2标"));

        // 日期：前天
        info.findViewById(R.id.tv_option).performClick();
        // getLatestDialog returns the date dialog opened by the click above.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 对话框显示出来（挂到窗口上）后才点得到
        assertTrue(TestSupport.waitFor(() -> dialog.getWindow().getDecorView().isAttachedToWindow()));
        // day(-2) is split on '-' into year, month and day for the picker.
        String[] d = day(-2).split("-");
        ((DatePicker) dialog.findViewById(R.id.datePicker)).setDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]),
                Integer.parseInt(d[2]));
        dialog.findViewById(R.id.btn_ok).performClick();
        // 未按日期筛选的列表里也有这一条：等别的日子的行都不在了
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(info).contains(day(-2) + " 18:20:00")
                && TestSupport.texts(info).stream().noneMatch(t -> t.matches("\\d{4}-\\d\\d-\\d\\d \\d.*") && !t.startsWith(day(-2)))));
        // The wait above ends only when every text shaped like a date followed by a time starts
        // with day(-2); after that, exactly one row must remain.
        List<String> texts = TestSupport.texts(info);
        assertEquals(day(-2), ((TextView) info.findViewById(R.id.tv_option)).getText().toString());
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertTrue(texts.toString(), texts.toString().contains("备注：12号墩承台钢筋绑扎"));
    }
}
