/*
 * Tests login through TestSupport and the real LoginActivity. A successful login must reach a home
 * page with four tabs and leave the token and section in the login manager. Empty fields and a
 * wrong password must be refused with the expected toasts. The success test also scans
 * Robolectric's captured log for outgoing POST lines to check that the password is not in them.
 */
package com.priverex.railway.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.ui.activity.HomeActivity;
import com.priverex.railway.app.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * 登录：成功进入有四个 tab 的首页；用户名/密码为空的提示；密码错误时显示服务器的消息
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void loginOpensHomeWithFourTabs() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The token and section held by the login manager singleton come from the server's login
        // answer for this account.
        assertEquals("U1001", LoginManager.getInstance().getToken());
        assertEquals("CYCZQ-2标", LoginManager.getInstance().getSection());
        TabLayout tabs = home.findViewById(R.id.tl_main);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tab titles live in each tab's custom view, so the text is read from tv_tab. The four
            // titles are joined with no separator.
            titles.append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab)).getText());
        }
        assertEquals("首页功能消息我的", titles.toString());
        // 密码在请求体里，不在请求地址里（地址会记进服务器、代理和日志）
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only log lines starting with "--> POST" are checked. The password appearing on any
            // other log line would not fail this assertion.
            assertFalse(item.msg, item.msg.startsWith("--> POST") && item.msg.contains("cyc123456"));
        }
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() throws Exception {
        // This test does not go through TestSupport.login, so it starts the server and enables
        // clicks itself before building the activity.
        TestSupport.startServer();
        TestSupport.enableClicks();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText user = login.findViewById(R.id.et_user_name);
        EditText password = login.findViewById(R.id.et_password);

        // The empty username is checked first, so the password prompt only appears once a username
        // has been set.
        TestSupport.click(login.findViewById(R.id.btn_login));
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());

        user.setText("zhangwei");
        TestSupport.click(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        password.setText("wrong");
        TestSupport.click(login.findViewById(R.id.btn_login));
        // The wrong-password answer arrives asynchronously. Its toast is the server's message, and
        // no activity may be started afterwards.
        assertTrue(TestSupport.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
