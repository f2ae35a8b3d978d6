/*
 * Exercises the home screen with a tall screen qualifier, so that dashboard cards and menu rows
 * lay out at once. A headquarters login checks the dashboard figures, the new-version dialog and
 * its download intent, pull-to-refresh showing the dialog again, and the section person and output
 * cards. A section login walks the function menu, the web shortcut pages and the first back press.
 * Helpers select a bottom tab, check a web page's title and loaded address, and read the name of
 * the next started screen, which the menu test collects in click order.
 */
package com.priverex.railway.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.priverex.railway.app.net.api.ApiConstants;
import com.priverex.railway.app.ui.activity.HomeActivity;
import com.priverex.railway.app.ui.activity.StatisticsActivity;
import com.priverex.railway.app.ui.activity.WebViewActivity;
import com.priverex.railway.app.ui.dialog.AppUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页看板与新版本提示、功能菜单、网页、按返回键退出
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeJobsTest {

    /** 看板（指挥部用户）：轮播图、总进度、各标段卡片、今日日报、问题数；服务器有新版本时弹出升级提示；下拉刷新重新加载 */
    @Test
    public void dashboardShowsNewVersionDialogAndRefreshes() throws Exception {
        HomeActivity home = TestSupport.login("admin", "admin888");
        ViewGroup news = home.findViewById(R.id.ll_message_content);
        // The dashboard parts load separately, so the test waits until the update dialog, the
        // second question count and the news rows are all present.
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog
                && "4".equals(TestSupport.text(home, R.id.tv_question2)) && news.getChildCount() > 0));
        assertTrue(TestSupport.waitForAnswers()); // 轮播图等另有请求
        ViewGroup banner = home.findViewById(R.id.banner);
        // The banner's first child is its pager, whose adapter must hold two pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertTrue(TestSupport.text(home, R.id.tv_progress).matches("[\\d.]+%"));
        assertEquals("CYCZQ-1标", TestSupport.text(home, R.id.tv_section));
        assertTrue(TestSupport.texts(news).toString(), TestSupport.texts(news).contains("CYCZQ-1标"));
        assertEquals("3", TestSupport.text(home, R.id.tv_question1)); // 待办：未解决的问题
        assertEquals("2", TestSupport.text(home, R.id.tv_question3));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("[发现新版本：沅澧铁路建设 1.1, 1. 新增智能巡检\n2. 修复已知问题, 取消, 更新]",
                TestSupport.texts(dialog.getWindow().getDecorView()).toString());
        // OK in the update dialog starts an ACTION_VIEW intent for the package download and
        // dismisses the dialog.
        TestSupport.click(dialog.findViewById(R.id.btn_ok));
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://203.0.113.10/app/cyc-railway.apk", download.getDataString());
        assertFalse(dialog.isShowing());

        // Pulling the refresh layout by 490 reloads the dashboard, which shows the same update
        // dialog again.
        TestSupport.pull(home.findViewById(R.id.refresh_layout), 490);
        assertTrue(TestSupport.waitFor(dialog::isShowing));

        // 标段人员卡片：在场 / 总人数；点卡片 → 人员统计，指挥部不在可选标段中，从第一个标段开始
        // 标段产值卡片：完成产值 / 总产值，与总进度一样
        View output = sectionCard(home, "CYCZQ-3标", R.id.tv_pass_rate);
        assertEquals("94.36", ((TextView) output.findViewById(R.id.tv_output_all)).getText().toString());

        View card = sectionCard(home, "CYCZQ-2标", R.id.tv_person_all);
        // The first three texts of a person card are section, on-site count and total; 3 on site
        // out of 5 gives the progress of 60 checked below.
        assertEquals(Arrays.asList("CYCZQ-2标", "3", "5"), TestSupport.texts(card).subList(0, 3));
        assertEquals(60, ((ProgressBar) card.findViewById(R.id.pb_item1)).getProgress());
        card.performClick();
        StatisticsActivity st = TestSupport.openNext(home, StatisticsActivity.class);
        assertTrue(TestSupport.waitFor(() -> "2人".equals(TestSupport.text(st, R.id.tv_people_count))));
        assertEquals("CYCZQ-1标", TestSupport.text(st, R.id.tv_option1));
        assertEquals("2", TestSupport.text(st, R.id.tv_people_current));
    }

    /**
     * Searches only attached children, so the card must already be laid out. The id tells a
     * section's person card from its output card, since both carry the section name. Fails with an
     * AssertionError when no such card exists.
     */
    private static View sectionCard(HomeActivity home, String section, int id) {
        RecyclerView rv = home.findViewById(R.id.rv_list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_section);
            if (name != null && section.equals(name.getText().toString()) && rv.getChildAt(i).findViewById(id) != null) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no card of " + section);
    }

    /** 功能菜单：标段分组展开后进各自的页面，其余分组直接打开页面 */
    @Test
    public void functionMenuOpensEachGroupsScreen() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        selectTab(home, 1);
        ExpandableListView menu = home.findViewById(R.id.action_listView);
        List<String> opened = new ArrayList<>();
        // Walks seven groups; a group that is not expanded after its click has opened its screen
        // directly.
        for (int group = 0; group < 7; group++) {
            long packed = ExpandableListView.getPackedPositionForGroup(group);
            // performItemClick needs the row view, its flat list position and the group index as
            // id.
            menu.performItemClick(row(menu, packed), menu.getFlatListPosition(packed), group);
            if (!menu.isGroupExpanded(group)) {
                opened.add(nextScreen(home));
                continue;
            }
            // 标段分组点第一个标段；安全质量分组点问题管理、智能巡检
            for (int child = 0; child < (group == 2 ? 2 : 1); child++) {
                row(menu, ExpandableListView.getPackedPositionForChild(group, child)).findViewById(R.id.itemView).performClick();
                opened.add(nextScreen(home));
            }
        }
        // Seven groups give eight screens, because group 2 opens two children.
        assertEquals(Arrays.asList("SmartProgressActivity", "StatisticsActivity", "WebViewActivity", "AiCheckListActivity",
                "WebViewActivity", "VideoSurveillanceActivity", "LocationActivity", "WebViewActivity"), opened);
    }

    /** 网页：在线考试、天气、安全问题，WebView 加载各自的地址；没有上一页时返回即关闭 */
    @Test
    public void webPagesLoadTheirAddresses() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        // The grid cell is awaited before clicking, because it may not exist right after login.
        assertTrue(TestSupport.waitFor(() -> home.findViewById(R.id.tv_home_grid4) != null));
        home.findViewById(R.id.tv_home_grid4).performClick();
        page(home, "在线考试", ApiConstants.URL_EXAM_TEST);
        home.findViewById(R.id.tv_home_grid7).performClick();
        page(home, "天气预报", "https://widget-page.heweather.net/h5/index.html?bg=1&md=0123456&lc=accu&key=YOUR_API_KEY");
        home.findViewById(R.id.ll_question).performClick();
        WebViewActivity safe = page(home, "安全问题", ApiConstants.URL_SAFE_IN);
        TestSupport.click(safe.findViewById(R.id.titleBack));
        // With no earlier page in the WebView, the title back button finishes the activity.
        assertTrue(safe.isFinishing());
    }

    /** 第一次按返回只提示；3 秒内再按会 System.exit(0)，测试 JVM 里不能执行 */
    @Test
    public void firstBackPressOnlyWarns() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    /** 切到底部第 index 个 tab，返回显示出来的页面 */
    static View selectTab(HomeActivity home, int index) {
        ((TabLayout) home.findViewById(R.id.tl_main)).getTabAt(index).select();
        // Runs pending main-looper work so that the tab switch is applied before the visible
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the view of the first fragment that is not hidden and has a view, or null when
        // there is none.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    static WebViewActivity page(Activity from, String title, String url) {
        WebViewActivity page = TestSupport.openNext(from, WebViewActivity.class);
        assertEquals(title, TestSupport.text(page, R.id.titleName));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        return page;
    }

    private static View row(ExpandableListView menu, long packed) throws Exception {
        // The condition is already true, so this call only gives waitFor's own processing a chance
        // to run before the rows are read.
        TestSupport.waitFor(() -> true);
        // Child views are indexed from the first visible row, so the flat position is offset by
        // it; for example, flat 5 with first visible 2 is child 3.
        return menu.getChildAt(menu.getFlatListPosition(packed) - menu.getFirstVisiblePosition());
    }

    private static String nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Pops the next started activity and strips the activity package prefix from its short
        // class name, so ".ui.activity.StatisticsActivity" becomes "StatisticsActivity"; returns
        // null when nothing was started.
        return next == null ? null : next.getComponent().getShortClassName().replace(".ui.activity.", "");
    }
}
