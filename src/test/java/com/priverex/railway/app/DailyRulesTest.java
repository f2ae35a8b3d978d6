/*
 * Checks the input rules of the daily report form, reusing DailyJobsTest helpers to reach a loaded
 * create screen. A bridge or road row with no chosen name must not open its detail screen. The
 * same bridge may not be picked twice. A non-numeric quantity is refused at publish, and the
 * screen stays open. One test works on DailyListItemBean alone and checks its ordering.
 */
package com.priverex.railway.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverex.railway.app.bean.DailyListItemBean;
import com.priverex.railway.app.ui.activity.DailyBridgeCreateActivity;
import com.priverex.railway.app.ui.activity.DailyCreateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 填写日报时对输入的检查：桥梁/路基未选名称、同一桥梁重复添加、完成量不是数字（服务端拒收）
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DailyRulesTest {

    @Test
    public void pointRowNeedsAName() throws Exception {
        DailyCreateActivity create = DailyJobsTest.openCreate(DailyJobsTest.openList());
        RecyclerView rv = create.findViewById(R.id.rv_list);
        View head = DailyJobsTest.item(rv, 0);
        head.findViewById(R.id.btn_add_bridge).performClick();
        ViewGroup bridges = head.findViewById(R.id.area_bridge);
        // The row was just added and no name is picked, so its detail button only shows a toast.
        bridges.getChildAt(0).findViewById(R.id.tv_tag_detail).performClick();
        assertEquals("请选择桥梁", ShadowToast.getTextOfLatestToast());

        View foot = DailyJobsTest.item(rv, rv.getAdapter().getItemCount() - 1);
        foot.findViewById(R.id.btn_add_road).performClick();
        ViewGroup roads = foot.findViewById(R.id.area_road);
        roads.getChildAt(0).findViewById(R.id.tv_tag_detail).performClick();
        assertEquals("请选择路基", ShadowToast.getTextOfLatestToast());
        // peek does not consume the queue; whatever was started must not be a screen from the
        // app's activity package.
        Intent next = shadowOf(create).peekNextStartedActivity();
        assertTrue(next == null || next.getComponent() == null
                || !next.getComponent().getClassName().startsWith(DailyCreateActivity.class.getPackage().getName()));
    }

    @Test
    public void sameBridgeOnlyOnce() throws Exception {
        DailyCreateActivity create = DailyJobsTest.openCreate(DailyJobsTest.openList());
        View head = DailyJobsTest.item(create.findViewById(R.id.rv_list), 0);
        View add = head.findViewById(R.id.btn_add_bridge);
        ViewGroup bridges = head.findViewById(R.id.area_bridge);
        DailyJobsTest.addPointRow(create, add, bridges, "沅江特大桥", DailyBridgeCreateActivity.class, "1");
        // After a row is saved, the chosen bridge name is a key in the create screen's mBridgeMap.
        assertTrue(create.mBridgeMap.containsKey("沅江特大桥"));

        add.performClick();
        // The second added row is child 1 of the bridge area.
        TextView second = bridges.getChildAt(1).findViewById(R.id.tv_b_name);
        TestSupport.pick(second, "沅江特大桥");
        assertEquals("该桥梁已添加", ShadowToast.getTextOfLatestToast());
        // The rejected pick leaves the name text empty.
        assertEquals("", second.getText().toString());
    }

    /** 日报排序：同一天的两份相等（比较结果对称），不同天的新的在前 */
    @Test
    public void sameDayReportsCompareEqual() {
        DailyListItemBean morning = report("2024-05-01 08:00:00"), evening = report("2024-05-01 18:00:00");
        DailyListItemBean next = report("2024-05-02 09:00:00");
        // Times of 08:00 and 18:00 on the same date compare as 0 in both directions; a report from
        // the next day compares below the earlier one, so newer reports sort first.
        assertEquals(0, morning.compareTo(evening));
        assertEquals(0, evening.compareTo(morning));
        assertTrue(next.compareTo(morning) < 0 && morning.compareTo(next) > 0);
    }

    private static DailyListItemBean report(String time) {
        // Only TBSJ is set, which is the single value the ordering asserts above depend on.
        DailyListItemBean bean = new DailyListItemBean();
        bean.setTBSJ(time);
        return bean;
    }

    @Test
    public void nonNumberQuantityIsRefused() throws Exception {
        DailyCreateActivity create = DailyJobsTest.openCreate(DailyJobsTest.openList());
        RecyclerView rv = create.findViewById(R.id.rv_list);
        ((TextView) DailyJobsTest.item(rv, 1).findViewById(R.id.et_value)).setText("两根");
        DailyJobsTest.item(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.btn_publish).performClick();
        // The toast is awaited because the refusal arrives after the publish request returns.
        assertTrue(TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast().contains("不是数字")));
        assertEquals("沅江特大桥桩基的当日完成量不是数字", ShadowToast.getTextOfLatestToast());
        // A refused publish keeps the form open with its input.
        assertFalse(create.isFinishing());
    }
}
