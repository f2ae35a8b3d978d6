/*
 * Walks the smart-progress features end to end through the UI. The tests cover filtering the home
 * and smart-progress charts by profession, site, section and period; comparing whole-project and
 * per-section totals as an admin; filling in a progress item's dates; and recording a delay reason
 * and measure. The helpers at the bottom find and click views by their visible text, open the
 * newest popup, and drive the date dialog. Tests that change server data read it back by reopening
 * the list screens, and every result is read only after waitFor or pick has pumped the looper
 * until the answer is drawn.
 */
package com.priverex.railway.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.ui.activity.DelayProjectActivity;
import com.priverex.railway.app.ui.activity.HomeActivity;
import com.priverex.railway.app.ui.activity.ProgressDetailActivity;
import com.priverex.railway.app.ui.activity.ProgressListActivity;
import com.priverex.railway.app.ui.activity.SmartProgressActivity;
import com.ycuwq.datepicker.date.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * 智慧进度：进度图筛选、标段总体进度、进度填报、延期管理（每个任务一个测试，经真实界面）
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProgressJobsTest {

    @Test
    public void filterProgressChart() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        // The initial pile count of 4 marks the home chart's first answer, so filters are applied
        // only after it has landed.
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(home).contains("4根")));
        // 首页卡片：专业 路基 → 工点 → 自定义时段
        TestSupport.pick(home.findViewById(R.id.tv_option2), "路基");
        TestSupport.pick(home.findViewById(R.id.tv_option3), "DK037+443.195-550");
        // Picking a profession and then a site reloads the card. Both the total quantity and the
        // percentage must appear before the period is changed.
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(home).contains("22500m³") && TestSupport.texts(home).contains("53.33%")));
        home.findViewById(R.id.touch_home_layout).performClick();
        View popup = popup();
        // Chooses the fifth date option, the custom period, before picking the start and end
        // dates; the chart then labels its period "自定义", as checked below.
        popup.findViewById(R.id.cb_date5).performClick();
        popup.findViewById(R.id.ll_start_date).performClick();
        pickDate(2024, 1, 1);
        popup.findViewById(R.id.ll_end_date).performClick();
        pickDate(2024, 12, 31);
        // For the 2024 range the completed amount drops to zero while the planned total stays, so
        // 0%, 0m³ and 22500m³ appear together.
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(home).contains("0%")));
        assertTrue(TestSupport.texts(home).containsAll(Arrays.asList("自定义", "路基", "22500m³", "0m³")));

        // 智慧进度：标段 全部标段 → 本月
        home.findViewById(R.id.tv_home_grid1).performClick();
        SmartProgressActivity sp = TestSupport.openNext(home, SmartProgressActivity.class);
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(sp).contains("4根")));
        TestSupport.pick(sp.findViewById(R.id.tv_option1), "全部标段");
        // Switching from the user's own section to all sections raises the pile count from 4 to 5.
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(sp).contains("5根")));
        sp.findViewById(R.id.touch_home_layout).performClick();
        popup().findViewById(R.id.cb_date4).performClick();
        // The fourth date option narrows the period to the current month, in which nothing is
        // completed. The monthly figure becomes 0 while the total of 5 stays.
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(sp).contains("0根")));
        assertTrue(TestSupport.texts(sp).containsAll(Arrays.asList("本月完成", "5根")));
        // 工点按筛选的标段（全部标段）查，不按上方选中的标段
        TestSupport.pick(sp.findViewById(R.id.tv_option3), "太子庙河特大桥");
        // The chosen bridge contributes 1 pile and 1 item.
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(sp).containsAll(Arrays.asList("太子庙河特大桥", "1根", "1个"))));
    }

    @Test
    public void sectionProgress() throws Exception {
        // Clears any login cached in the singleton before switching to the admin account. The
        // finally block repeats this even when an assertion fails, so no later test starts with
        // the admin session cached.
        LoginManager.getInstance().logout();
        try {
            HomeActivity home = TestSupport.login("admin", "admin888");
            assertTrue(TestSupport.waitFor(() -> TestSupport.texts(home).contains("CYCZQ-3标")));
            home.findViewById(R.id.tv_home_grid1).performClick();
            SmartProgressActivity sp = TestSupport.openNext(home, SmartProgressActivity.class);
            TextView outputAll = sp.findViewById(R.id.tv_output_all);
            TextView projectAll = sp.findViewById(R.id.tv_project_all);
            // The whole project shows output 207.77 over 5 sites; narrowing to one section drops
            // these to 94.36 over 3.
            assertTrue(TestSupport.waitFor(() -> "207.77".equals(outputAll.getText().toString())));
            assertEquals("5", projectAll.getText().toString());
            // rg_section is a radio group. click climbs from the matching label until it reaches a
            // radio button or a view with a click listener.
            click(sp.findViewById(R.id.rg_section), "CYCZQ-3标");
            assertTrue(TestSupport.waitFor(() -> "94.36".equals(outputAll.getText().toString())));
            assertEquals("3", projectAll.getText().toString());
        } finally {
            LoginManager.getInstance().logout();
        }
    }

    @Test
    public void fillInProgressDates() throws Exception {
        SmartProgressActivity sp = smartProgress();
        // 未选工点就搜索：显示服务器的答复
        sp.findViewById(R.id.btn_progress).performClick();
        ProgressListActivity none = TestSupport.openNext(sp, ProgressListActivity.class);
        ((EditText) none.findViewById(R.id.et_search)).setText("13");
        none.findViewById(R.id.btn_search).performClick();
        assertTrue(TestSupport.waitForAnswers());
        assertEquals("暂无目标数据", ShadowToast.getTextOfLatestToast());

        // openList narrows the list to one work area and one bridge. Its piers then show per-type
        // counts.
        ProgressListActivity list = openList(sp);
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(list).contains("13号墩")));
        assertTrue(TestSupport.texts(list).containsAll(Arrays.asList("12号墩", "2桩", "1承台", "1墩台")));
        // Filtering by the pile type removes the pile-cap entry and unchecks the all-types button.
        click(list.findViewById(R.id.rg_type), "桩");
        assertTrue(TestSupport.waitFor(() -> !TestSupport.texts(list).contains("1承台")));
        assertFalse(((CompoundButton) list.findViewById(R.id.rb_type_all)).isChecked());
        // Expanding a pier lists its piles, each with its status.
        click(list.findViewById(R.id.rv_list), "13号墩");
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(list).contains("未开工")));
        assertTrue(TestSupport.texts(list).containsAll(Arrays.asList("1号桩", "正在进行", "2号桩")));
        click(list.findViewById(R.id.rv_list), "1号桩");

        ProgressDetailActivity detail = TestSupport.openNext(list, ProgressDetailActivity.class);
        assertTrue(TestSupport.texts(detail).contains("2024-05-01"));
        // 已有的日期不必重选：只差实际完成日期
        TestSupport.click(detail.findViewById(R.id.btn_submit));
        assertEquals("请选择实际完成日期", ShadowToast.getTextOfLatestToast());
        // Dates are picked in the order the screen checks them. The actual completion date is the
        // one the earlier submit asked for.
        setDate(detail, R.id.ll_plan_begin_date, 2024, 5, 1);
        setDate(detail, R.id.ll_plan_end_date, 2024, 6, 30);
        setDate(detail, R.id.ll_real_begin_date, 2024, 5, 6);
        setDate(detail, R.id.ll_real_end_date, 2024, 6, 28);
        detail.findViewById(R.id.btn_submit).performClick();
        // The screen finishes only after the server accepts the fill-in, so isFinishing is awaited
        // before the success toast is read.
        assertTrue(TestSupport.waitFor(detail::isFinishing));
        assertEquals("填报成功", ShadowToast.getTextOfLatestToast());

        // 重新打开：按桩、搜索墩号 13，1号桩已完工，日期为新填的
        ProgressListActivity again = openList(sp);
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(again).contains("13号墩")));
        click(again.findViewById(R.id.rg_type), "桩");
        // 先等按桩筛选的列表到了，否则它可能晚于搜索结果到达而把搜索结果盖掉
        assertTrue(TestSupport.waitFor(() -> !TestSupport.texts(again).contains("1承台")));
        ((EditText) again.findViewById(R.id.et_search)).setText("13");
        again.findViewById(R.id.btn_search).performClick();
        // The finished status shows only once the search answer has replaced the type-filtered
        // list.
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(again).contains("已完工")));
        click(again.findViewById(R.id.rv_list), "1号桩");
        ProgressDetailActivity done = TestSupport.openNext(again, ProgressDetailActivity.class);
        // The reopened item shows the saved plan-end, actual-start and actual-end dates, and a
        // finished item has no submit button.
        assertTrue(TestSupport.texts(done).containsAll(Arrays.asList("2024-06-30", "2024-05-06", "2024-06-28")));
        assertEquals(View.GONE, done.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void delayedItemReasonAndSolution() throws Exception {
        SmartProgressActivity sp = smartProgress();
        sp.findViewById(R.id.ll_delay_project).performClick();
        DelayProjectActivity delay = TestSupport.openNext(sp, DelayProjectActivity.class);
        // The default delay list includes overdue-finished items. After choosing
        // overdue-unfinished, they must be gone before the row is clicked.
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(delay).contains("超期已完成")));
        TestSupport.pick(delay.findViewById(R.id.tv_option2), "超期未完成");
        assertTrue(TestSupport.waitFor(() -> !TestSupport.texts(delay).contains("超期已完成")));
        click(delay.findViewById(R.id.rv_list), "沅江特大桥12号墩 - 承台");

        ProgressDetailActivity detail = TestSupport.openNext(delay, ProgressDetailActivity.class);
        // An item opened from the delay list shows the reason and measure section.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_delay_project).getVisibility());
        setDate(detail, R.id.ll_plan_begin_date, 2024, 3, 1);
        setDate(detail, R.id.ll_plan_end_date, 2024, 6, 30);
        setDate(detail, R.id.ll_real_begin_date, 2024, 3, 5);
        setDate(detail, R.id.ll_real_end_date, 2024, 7, 20);
        ((EditText) detail.findViewById(R.id.et_delay1)).setText("钢筋到货延误");
        ((EditText) detail.findViewById(R.id.et_delay2)).setText("增加作业班组");
        detail.findViewById(R.id.btn_submit).performClick();
        // As with the date fill-in, the screen finishing marks the server's acceptance.
        assertTrue(TestSupport.waitFor(detail::isFinishing));
        assertEquals("填报成功", ShadowToast.getTextOfLatestToast());

        // 服务器保存了原因和措施：该项现为超期已完成，只读显示
        sp.findViewById(R.id.ll_delay_project).performClick();
        DelayProjectActivity again = TestSupport.openNext(sp, DelayProjectActivity.class);
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(again).contains("超期已完成")));  // 标段节点已到，才能按状态筛选
        TestSupport.pick(again.findViewById(R.id.tv_option2), "超期已完成");
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(again).contains("沅江特大桥12号墩 - 承台") && !TestSupport.texts(again).contains("超期未完成")));
        click(again.findViewById(R.id.rv_list), "沅江特大桥12号墩 - 承台");
        ProgressDetailActivity done = TestSupport.openNext(again, ProgressDetailActivity.class);
        EditText reason = done.findViewById(R.id.et_delay1);
        assertEquals("钢筋到货延误", reason.getText().toString());
        assertEquals("增加作业班组", ((EditText) done.findViewById(R.id.et_delay2)).getText().toString());
        // The saved reason is shown in a disabled field, so it can no longer be edited.
        assertFalse(reason.isEnabled());
    }

    // ---------- 界面操作 ----------

    static SmartProgressActivity smartProgress() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(home).contains("4根")));
        home.findViewById(R.id.tv_home_grid1).performClick();
        return TestSupport.openNext(home, SmartProgressActivity.class);
    }

    /**
     * Opens the progress list from the given smart-progress screen and narrows it to one work area
     * and one bridge. The type row becomes visible only once a work area is chosen, so the site is
     * picked after waiting for it.
     */
    private static ProgressListActivity openList(SmartProgressActivity sp) throws Exception {
        sp.findViewById(R.id.btn_progress).performClick();
        ProgressListActivity list = TestSupport.openNext(sp, ProgressListActivity.class);
        TestSupport.pick(list.findViewById(R.id.tv_option2), "2标一工区");
        assertTrue(TestSupport.waitFor(() -> list.findViewById(R.id.ll_type).getVisibility() == View.VISIBLE));
        TestSupport.pick(list.findViewById(R.id.tv_option3), "沅江特大桥");
        return list;
    }

    /** 最近弹出的 PopupWindow 的内容 */
    static View popup() throws Exception {
        // Takes the application's latest popup and waits until its content has been laid out, so
        // its options can be clicked. The wait's result is ignored.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestSupport.waitFor(() -> content.getHeight() > 0);
        return content;
    }

    /** 点击显示该文字的（可点击的）视图 */
    static void click(View root, String text) throws Exception {
        // The label may be drawn only after an answer arrives, so it is awaited first. The text
        // itself is the failure message if it never appears.
        assertTrue(text, TestSupport.waitFor(() -> find(root, text) != null));
        View view = find(root, text);
        // Climbs from the matching text to the nearest ancestor that handles clicks, such as a
        // list row. A radio button is accepted as it is, since it handles its own click.
        while (!view.hasOnClickListeners() && !(view instanceof android.widget.RadioButton)) {
            view = (View) view.getParent();
        }
        view.performClick();
        // A condition that is already true makes waitFor idle the main looper exactly once, which
        // runs whatever the click posted.
        TestSupport.waitFor(() -> true);
    }

    /**
     * Depth-first search for the first visible TextView whose whole text equals the given text.
     * Hidden views and everything under them are skipped; it returns null when nothing matches.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 在弹出的 DateSelectDialog 上选日期并确定 */
    static void pickDate(int year, int month, int day) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();  // ButterKnife 的防连点在下一帧才放开
        // The date dialog is taken as the latest dialog, so this must be called right after the
        // click that shows it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker)).setDate(year, month, day);
        dialog.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(() -> true);
    }

    /**
     * Clicks a date row, then picks the date in the dialog that row opens.
     */
    static void setDate(Activity activity, int rowId, int year, int month, int day) throws Exception {
        activity.findViewById(rowId).performClick();
        pickDate(year, month, day);
    }
}
