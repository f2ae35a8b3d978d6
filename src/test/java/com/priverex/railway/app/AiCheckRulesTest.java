/*
 * Drives the inspection screens through Robolectric, using helpers shared from AiCheckJobsTest.
 * One test opens the record screen from the task list and checks that each status filter leaves
 * only rows of that status. The other feeds scanner texts that must each end on an error toast,
 * leaving an empty detail page that cannot be submitted. tearDown clears the qr.text system
 * property and calls settle after every test, so state from one test does not reach the next.
 */
package com.priverex.railway.app;

import static com.priverex.railway.app.AiCheckJobsTest.count;
import static com.priverex.railway.app.AiCheckJobsTest.openTasks;
import static com.priverex.railway.app.AiCheckJobsTest.questions;
import static com.priverex.railway.app.AiCheckJobsTest.scan;
import static com.priverex.railway.app.AiCheckJobsTest.shown;
import static com.priverex.railway.app.TestSupport.openNext;
import static com.priverex.railway.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.priverex.railway.app.ui.activity.AiCheckDetailActivity;
import com.priverex.railway.app.ui.activity.AiCheckListActivity;
import com.priverex.railway.app.ui.activity.AiCheckRecordActivity;
import com.priverex.railway.app.weight.FilterTextView;

import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 巡检记录页的状态筛选，扫码的错误分支
 */
@RunWith(RobolectricTestRunner.class)
public class AiCheckRulesTest {

    @After
    public void tearDown() {
        System.clearProperty("qr.text");
        AiCheckJobsTest.settle();
    }

    @Test
    public void recordFiltersByStatusAndHidesUninspectedWithoutTask() throws Exception {
        AiCheckListActivity list = openTasks();
        list.findViewById(R.id.btn_history).performClick();
        AiCheckRecordActivity record = openNext(list, AiCheckRecordActivity.class);
        RecyclerView rv = record.findViewById(R.id.rv_list);
        // Waits for the first page of records before checking, because otherwise the zero count of
        // uninspected rows below would also pass on an empty list.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 0));
        // 不带任务打开：未巡检的不列出，选项也没有“未巡检”
        assertEquals(0, count(rv, "未巡检"));
        FilterTextView status = record.findViewById(R.id.tv_status);
        status.setText("漏检");
        // Each filter change must leave a non-empty list where the count of rows with the chosen
        // status equals the item count, which holds only when no row of another status remains.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 0 && count(rv, "漏检") == rv.getAdapter().getItemCount()));
        status.setText("异常");
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 0 && count(rv, "异常") == rv.getAdapter().getItemCount()));
        status.setText("正常");
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 0 && count(rv, "正常") == rv.getAdapter().getItemCount()));
    }

    @Test
    public void badCodesTakeTheErrorPath() throws Exception {
        AiCheckListActivity list = openTasks();
        // Each pair is a scanned text and the toast it must produce: a text not in the device-code
        // form, a well-formed code with no matching device, and a known device outside the user's
        // tasks.
        String[][] cases = {{"https://example.org/TD-2001", "无效的二维码，请扫描设备巡检二维码"},
                {"TB$TD-9999", "未找到该二维码对应的设备"},
                {"TB$BH-1001", "该设备不在您的巡检任务中"}};
        for (String[] c : cases) {
            AiCheckDetailActivity detail = scan(list, c[0]);
            assertTrue(c[1], waitFor(() -> c[1].equals(ShadowToast.getTextOfLatestToast())));
            // 页面留空：没有检查项，不能提交
            assertTrue(questions(detail).isEmpty());
            assertFalse(shown(detail.getWindow().getDecorView(), R.id.btn_submit));
            // Clears the recorded toasts so that the next case cannot pass on this case's message.
            ShadowToast.reset();
        }
    }
}
