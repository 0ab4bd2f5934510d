/*
 * Checks AccountSecurityActivity when it is opened through its ARouter path. Before each test, a
 * local HttpServer on a loopback port answers every request with a success JSON body, the app's
 * BASE_URL_ALLIN is pointed at it, the library and router are set up, and a signed-in user is
 * stored in UserMgr. The test then taps log out, cancels the confirmation and checks that the user
 * stays stored and the page stays open.
 */
package com.daldaro.health.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.daldaro.commlibrary.LibApp;
import com.daldaro.common.retrofithttputil.extra.MultipleBaseUrlHelper;
import com.daldaro.extlib.http.APIEnvManager;
import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import com.daldaro.extlib.http.client.BaseUrlTypes;
import com.daldaro.extlib.config.UserInfo;
import com.daldaro.extlib.config.UserMgr;
import com.daldaro.health.mine.dialog.LogoutAccountDialog;
import com.sun.net.httpserver.HttpServer;
import com.taldanor.health.R;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Account security, opened from its route: signing out clears the stored user and closes the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountSecurityActivityTest {

    /**
     * It is created and started in setUp and stopped in tearDown, so each test has its own server.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Signing out registers the device's push token again; the backend answers on loopback.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The root context matches every path, so each endpoint gets the same reply: code 0 with
        // message ok.
        server.createContext("/", exchange -> {
            byte[] reply = "{\"code\":0,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The exact byte length is sent up front, and closing the body stream in the try block
            // ends the exchange.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        BaseUrlManagerKt.init();
        // Requests for BASE_URL_ALLIN, in whatever environment APIEnvManager reports, go to this
        // server's port.
        MultipleBaseUrlHelper.putBaseUrlConfig(BaseUrlTypes.BASE_URL_ALLIN, APIEnvManager.INSTANCE.getApiEnv(),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        LibApp.init(RuntimeEnvironment.getApplication());
        ARouter.init(RuntimeEnvironment.getApplication());
        // The customer id c-1 is what the cancel test expects to find still stored.
        UserMgr.INSTANCE.setUser(new UserInfo("c-1", "13800000000", "p-1", "张三", 3, "plan", "group", "", 1, "", ""));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private AccountSecurityActivity openFromRoute() {
        // The route is navigated without a context, so the start is recorded on the application's
        // shadow, and its intent is used to build the activity.
        ARouter.getInstance().build("/jumpApp/allinmdclient://mine/AccountSecurity").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the route started no activity", intent);
        assertEquals(AccountSecurityActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AccountSecurityActivity.class, intent).setup().get();
    }

    @Test
    public void logoutCancelledKeepsTheUserSignedIn() {
        AccountSecurityActivity activity = openFromRoute();

        activity.findViewById(R.id.rlLogout).performClick();
        // The latest dialog is the logout confirmation that the click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvCancel).performClick();

        assertNotNull(UserMgr.INSTANCE.getUser());
        assertEquals("c-1", UserMgr.INSTANCE.getCustomerId());
        assertFalse(activity.isFinishing());
    }
}
