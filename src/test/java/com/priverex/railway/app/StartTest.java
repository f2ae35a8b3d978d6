/*
 * Smoke test for start-up. It starts the local server, builds the login screen, and checks that
 * the application's static context and QR configuration were set. It then prints the visible texts
 * and the path of a PNG drawn by TestSupport.screenshot. The test passes as long as a login label
 * is on screen; the screenshot is only written out, never compared.
 */
package com.priverex.railway.app;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.priverex.railway.app.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * 启动：后台替代品 + App + 启动页（登录），打印屏幕文字并写出 target/screens/LoginActivity.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void appStartsOnLoginScreen() throws Exception {
        TestSupport.startServer();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs pending main-thread messages so posted start-up work finishes before the texts are
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(App.appContext != null && App.mQrConfig != null);
        List<String> texts = TestSupport.texts(activity.getWindow().getDecorView());
        File png = TestSupport.screenshot(activity, "LoginActivity");
        System.out.println("screen texts: " + texts + "\nscreenshot: " + png.getAbsolutePath());
        assertTrue(texts.toString(), texts.contains("登录"));
    }
}
