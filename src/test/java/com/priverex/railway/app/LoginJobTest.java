package com.priverex.railway.app;

import static org.junit.Assert.assertNotNull;

import com.priverex.railway.app.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void loginOpensHome() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        assertNotNull(home);
    }
}
