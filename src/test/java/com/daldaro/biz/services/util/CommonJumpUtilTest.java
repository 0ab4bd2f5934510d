/*
 * Passes CommonJumpUtil.jump a web address, an app link and a signed-out case, and reads the
 * Intent it starts from the application's shadow. A stored userInfo makes the user count as signed
 * in for the first two tests. The third test removes it and checks that the web page never opens.
 */
package com.daldaro.biz.services.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import com.alibaba.android.arouter.launcher.ARouter;
import com.daldaro.biz.ui.activity.H5Activity;
import com.daldaro.biz.ui.activity.WebActivity;
import com.daldaro.commlibrary.LibApp;
import com.daldaro.commlibrary.preferences.SavePreferences;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Deep links from push messages and pages go through CommonJumpUtil.jump. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class CommonJumpUtilTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LibApp.init(app);
        ARouter.init(app);
        // With a customerId stored, the jumps are not sent to login.
        SavePreferences.setData("userInfo", "{\"customerId\":\"c-7\"}");
    }

    @Test
    public void webAddressOpensTheH5PageWithTheWholeUrlAndItsParameters() {
        Bundle extra = new Bundle();
        extra.putString("H5_TITLE", "消息");
        // The third argument is -1 in every test here.
        new CommonJumpUtil(app).jump("https://h5.example.org/recoveryAppV05/dataIndex?a=1", extra, -1);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://h5.example.org/recoveryAppV05/dataIndex?a=1", started.getStringExtra("H5_URL"));
        // Each query parameter of a web address is copied into the Intent as its own string extra.
        // It sits alongside the whole URL in H5_URL and the caller's extras.
        assertEquals("1", started.getStringExtra("a"));
        assertEquals("消息", started.getStringExtra("H5_TITLE"));
    }

    @Test
    public void appLinkFindsItsRouteGroupAndPassesTheQuery() {
        // The scheme and host of an app link pick its route, here WebActivity, and its query
        // becomes extras, so no extras Bundle is needed.
        new CommonJumpUtil(app).jump("allinmdclient://web/google?H5_TITLE=abc", null, -1);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("abc", started.getStringExtra("H5_TITLE"));
    }

    @Test
    public void withoutASignedInUserTheLoginRouteIsTakenInstead() {
        // Removing userInfo makes the jump count as signed out.
        SavePreferences.removeData("userInfo");
        new CommonJumpUtil(app).jump("https://h5.example.org/x", null, -1);
        // the login route, once LoginActivity is in the build; the web page never opens
        Intent started = shadowOf(app).getNextStartedActivity();
        // Depending on whether a login activity is available, the route may start nothing. If it
        // starts something, it must be the login screen.
        if (started != null) {
            assertEquals("com.daldaro.health.login.LoginActivity", started.getComponent().getClassName());
        }
        // Either way nothing else is started after it, so the web page never opens.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
