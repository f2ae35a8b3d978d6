/*
 * Logs in, switches to the third home tab and checks the two unread notices. Reading one removes
 * it from the list, and the safety page is then checked through HomeJobsTest.page. A second login
 * shows that the read state was kept by the server, leaving one notice.
 */
package com.priverex.railway.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.priverex.railway.app.net.api.ApiConstants;
import com.priverex.railway.app.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * 消息：未读通知列表，点一条后标为已读、从列表去掉并打开安全问题网页
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MessageJobsTest {

    @Test
    public void readingANoticeOpensTheSafetyPage() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        // Tab index 2 is the third tab, the messages tab in the login test's title order.
        RecyclerView list = HomeJobsTest.selectTab(home, 2).findViewById(R.id.rv_list);
        assertTrue(TestSupport.waitFor(() -> list.getChildCount() == 2));
        assertEquals(Arrays.asList("质量问题整改通知", "安全问题整改通知"),
                Arrays.asList(TestSupport.texts(list.getChildAt(0)).get(0), TestSupport.texts(list.getChildAt(1)).get(0)));
        // A row's third text joins the notice body and its category with "->".
        assertEquals("沅江特大桥12号墩墩身表面蜂窝，请制定修补方案。->质量问题", TestSupport.texts(list.getChildAt(0)).get(2));

        list.getChildAt(0).performClick();
        // The clicked row leaves the list once the read call is answered, so the remaining row is
        // the second notice.
        assertTrue(TestSupport.waitFor(() -> list.getChildCount() == 1));
        HomeJobsTest.page(home, "安全问题", ApiConstants.URL_SAFE_IN);

        // 服务器上已标为已读：重新登录后只剩一条
        HomeActivity again = TestSupport.login("zhangwei", "cyc123456");
        RecyclerView unread = HomeJobsTest.selectTab(again, 2).findViewById(R.id.rv_list);
        // The new list fills asynchronously, so wait for at least one row before checking the
        // first title and the count of one.
        assertTrue(TestSupport.waitFor(() -> unread.getChildCount() > 0));
        assertEquals("安全问题整改通知", TestSupport.texts(unread).get(0));
        assertEquals(1, unread.getChildCount());
    }
}
