/*
 * Covers the "mine" tab after logging in. The header opens a personal-details screen filled from
 * the saved login, and the about entry loads its text. The privacy policy opens as a web dialog on
 * the login screen and as a web page from the tab. Logging out returns to the login screen with
 * the stored user cleared. The tab is reached with HomeJobsTest.selectTab(home, 3), and each new
 * screen is followed with TestSupport.openNext, which consumes the next started intent.
 */
package com.priverex.railway.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.ui.activity.AboutActivity;
import com.priverex.railway.app.ui.activity.HomeActivity;
import com.priverex.railway.app.ui.activity.LoginActivity;
import com.priverex.railway.app.ui.activity.PeopleDetailActivity;
import com.priverex.railway.app.ui.dialog.WebViewDialog;
import com.priverex.railway.app.util.SharedUserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * 我的：个人信息、关于我们、隐私政策、退出登录
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Test
    public void profileFromSavedLoginAndAbout() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        View mine = HomeJobsTest.selectTab(home, 3);
        // The tab shows the logged-in user's name and job title, and the details screen below
        // repeats both.
        assertTrue(TestSupport.texts(mine).containsAll(Arrays.asList("张伟", "技术员")));

        TestSupport.click(mine.findViewById(R.id.action_header));
        PeopleDetailActivity people = TestSupport.openNext(home, PeopleDetailActivity.class);
        List<String> texts = TestSupport.texts(people.getWindow().getDecorView());
        // The full text list is passed as the failure message, so a missing value prints
        // everything that was on screen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("个人信息", "张伟", "技术员", "2标一工区", "华夏路桥集团",
                "13807361001", "43072219******2310", "何建华", "13907360021", "2023-04-10")));
        // Both section fields are checked by id, because the same section name is expected in two
        // separate views.
        assertEquals("CYCZQ-2标", TestSupport.text(people, R.id.tv_section));
        assertEquals("CYCZQ-2标", TestSupport.text(people, R.id.tv_bind_section));

        TestSupport.click(mine.findViewById(R.id.mine_tab5));
        AboutActivity about = TestSupport.openNext(home, AboutActivity.class);
        // The about text is loaded after the screen opens, so it is awaited rather than read once.
        assertTrue(TestSupport.waitFor(() -> TestSupport.text(about, R.id.tv_content).contains("沅澧铁路建设管理平台（示例项目）")));
    }

    /** 隐私政策：登录页弹出网页对话框，我的页打开网页 */
    @Test
    public void privacyPolicyOnLoginAndMine() throws Exception {
        // The login screen here is built directly rather than through login, so the server and the
        // click switch have to be set up by hand first.
        TestSupport.startServer();
        TestSupport.enableClicks();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.click(login.findViewById(R.id.btn_private));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WebViewDialog && dialog.isShowing());
        assertEquals("http://203.0.113.10:8030/", shadowOf((WebView) dialog.findViewById(R.id.webView)).getLastLoadedUrl());
        // The dialog's confirm button must close it.
        TestSupport.click(dialog.findViewById(R.id.btn_ok));
        assertFalse(dialog.isShowing());

        // Logs in afresh for the second half; login resets the session and the pending requests
        // left by the login-screen part.
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        TestSupport.click(HomeJobsTest.selectTab(home, 3).findViewById(R.id.btn_private));
        HomeJobsTest.page(home, "隐私政策", "http://203.0.113.10:8030/");
    }

    @Test
    public void logoutClearsLoginAndReturnsToLoginScreen() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        TestSupport.click(HomeJobsTest.selectTab(home, 3).findViewById(R.id.btn_login_out));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(LoginManager.getInstance().isLogin());
        // Logging out must remove the stored user entry as well, not only the in-memory login
        // state checked above.
        assertNull(SharedUserUtils.getString(home, Constants.USER_INFO));
    }
}
