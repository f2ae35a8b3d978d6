/*
 * Checks one error path of the person location page. Opened with an ID card the server does not
 * know, the page toasts the server's message and leaves the name field empty.
 */
package com.priverex.railway.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.priverex.railway.app.ui.activity.PersonLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * 定位页的错误提示
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LocationRulesTest {

    /** 按身份证号打开却查无此人：提示服务端消息，页面不显示人员 */
    @Test
    public void unknownIdCardShowsTheServerMessage() throws Exception {
        // The server is started directly here because this test skips login.
        TestSupport.startServer();
        // A bare Activity serves only as the context that open() starts from, so openNext can find
        // the page it started.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PersonLocationActivity.open(host, "430000000000000000");
        PersonLocationActivity page = TestSupport.openNext(host, PersonLocationActivity.class);
        assertTrue(TestSupport.waitFor(() -> "未找到该人员信息".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
    }
}
