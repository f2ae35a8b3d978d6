/*
 * Checks the local rules of the progress detail screen and the bar chart's top labels without
 * going through the lists. detail builds the screen from a hand-made item passed in the intent,
 * and submit clicks submit and returns the newest toast. The status code decides the mode: 2 gives
 * an open item that asks for four dates, 5 a delayed unfinished item that also needs a reason and
 * a measure, and 3 and 4 read-only finished items. Only the last test reaches the server, to see
 * it refuse an end date that comes before a start date.
 */
package com.priverex.railway.app;

import static com.priverex.railway.app.ProgressJobsTest.setDate;
import static com.priverex.railway.app.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.github.mikephil.charting.data.BarEntry;
import com.priverex.railway.app.bean.HomeBean;
import com.priverex.railway.app.bean.ProgressItemBean;
import com.priverex.railway.app.ui.activity.ProgressDetailActivity;
import com.priverex.railway.app.weight.chart.custom.BarTopValueFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 进度填报的规则：ProgressDetailActivity 提交前的检查、只读状态；柱状图的柱顶文字
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProgressRulesTest {

    /**
     * Builds the detail screen directly from a bean; the extra key must match the one the screen
     * reads. Clicks are re-enabled first, because no login has run to reset the debounce switch.
     */
    private static ProgressDetailActivity detail(String id, int status) throws Exception {
        TestSupport.enableClicks();
        ProgressItemBean bean = new ProgressItemBean();
        bean.setID(id);
        bean.setNAME("1号桩");
        bean.setSTATUS(status);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgressDetailActivity.class);
        intent.putExtra("extra_progress_item_bean", bean);
        return Robolectric.buildActivity(ProgressDetailActivity.class, intent).setup().get();
    }

    private static String submit(ProgressDetailActivity activity) throws Exception {
        activity.findViewById(R.id.btn_submit).performClick();
        // Idles the looper once so the validation toast is shown before it is read.
        TestSupport.waitFor(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void submitAsksForEachDateThenDelayReasonAndSolution() throws Exception {
        ProgressDetailActivity open = detail("M99", 2);
        // All four date rows start with the placeholder. Each submit names the first missing date
        // in order: plan start, plan end, actual start, then actual end.
        assertEquals(4, Collections.frequency(texts(open), "请选择"));
        assertEquals("请选择计划开始日期", submit(open));
        setDate(open, R.id.ll_plan_begin_date, 2024, 5, 1);
        assertEquals("请选择计划完成日期", submit(open));
        setDate(open, R.id.ll_plan_end_date, 2024, 6, 30);
        assertEquals("请选择实际开始日期", submit(open));
        setDate(open, R.id.ll_real_begin_date, 2024, 5, 6);
        assertEquals("请选择实际完成日期", submit(open));
        // A rejected submit leaves the screen open.
        assertFalse(open.isFinishing());

        // 延期未完成：日期齐了还要原因和措施
        ProgressDetailActivity delayed = detail("M99", 5);
        assertEquals(View.VISIBLE, delayed.findViewById(R.id.ll_delay_project).getVisibility());
        setDate(delayed, R.id.ll_plan_begin_date, 2024, 3, 1);
        setDate(delayed, R.id.ll_plan_end_date, 2024, 6, 30);
        setDate(delayed, R.id.ll_real_begin_date, 2024, 3, 5);
        setDate(delayed, R.id.ll_real_end_date, 2024, 7, 20);
        // With all four dates filled, the reason is checked before the measure.
        assertEquals("请填写延期原因", submit(delayed));
        ((EditText) delayed.findViewById(R.id.et_delay1)).setText("汛期停工");
        assertEquals("请填写解决措施", submit(delayed));
        assertFalse(delayed.isFinishing());
    }

    /** 进度柱状图：每根柱子顶上是它那一项的完成量 */
    @Test
    public void barTopLabelFollowsItsBar() {
        List<HomeBean.ProgressBean> items = new ArrayList<>();
        for (String done : new String[]{"3,根", "1,个"}) {
            HomeBean.ProgressBean item = new HomeBean.ProgressBean();
            item.setAccomplish(done);
            items.add(item);
        }
        // An entry at x = 1 with value 0 gets the second item's text "1,个". The label therefore
        // follows the bar's x index, not its value.
        assertEquals("1,个", new BarTopValueFormatter(items).getFormattedValue(0f, new BarEntry(1, 0f), 0, null));
    }

    @Test
    public void finishedItemsAreReadOnly() throws Exception {
        // Status 3: submit and the delay section are hidden, no placeholder is shown, and the date
        // rows are disabled.
        ProgressDetailActivity done = detail("M99", 3);
        assertEquals(View.GONE, done.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.ll_delay_project).getVisibility());
        assertFalse(texts(done).contains("请选择"));
        assertFalse(done.findViewById(R.id.ll_plan_begin_date).isEnabled());

        ProgressDetailActivity late = detail("M99", 4);
        EditText reason = late.findViewById(R.id.et_delay1);
        // Status 4 with no stored reason shows a fixed "未填写" in a disabled field, with no submit
        // button.
        assertEquals("未填写", reason.getText().toString());
        assertFalse(reason.isEnabled());
        assertEquals(View.GONE, late.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void serverRefusesEndBeforeStart() throws Exception {
        // The login provides the session for the submit; the detail screen for item M16 is then
        // built directly.
        TestSupport.login("zhangwei", "cyc123456");
        ProgressDetailActivity open = detail("M16", 2);
        setDate(open, R.id.ll_plan_begin_date, 2024, 8, 1);
        setDate(open, R.id.ll_plan_end_date, 2030, 12, 31);
        setDate(open, R.id.ll_real_begin_date, 2024, 8, 3);
        // The actual end (Aug 1) falls two days before the actual start (Aug 3). The screen passes
        // this through, and the server refuses it.
        setDate(open, R.id.ll_real_end_date, 2024, 8, 1);
        open.findViewById(R.id.btn_submit).performClick();
        // 服务器拒绝：提示它的消息，界面留着
        assertTrue(TestSupport.waitFor(() -> ShadowToast.showedToast("结束日期不能早于开始日期")));
        assertFalse(open.isFinishing());
        // No success toast means the refusal did not also run the success path.
        assertFalse(ShadowToast.showedToast("填报成功"));
    }
}
