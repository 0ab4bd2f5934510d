/*
 * Calls the JavaScript bridge of H5Activity from Java the way a page script would. setUp stores a
 * token, user info, an encrypted phone number and a device id in SavePreferences. It then opens
 * H5Activity on a URL built from a configured base URL type and takes the bridge object the
 * WebView registered under BRIDGE_NAME. Every answer is a JSON object with a code and data: code 0
 * on success, -1 for an unknown method or a failed call. Navigation tests read the next activity
 * started on the application from its shadow.
 */
package com.daldaro.biz.jskit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import com.alibaba.android.arouter.launcher.ARouter;
import com.daldaro.basicres.tracelog.util.PrivacyUtils;
import com.daldaro.biz.services.R;
import com.daldaro.biz.ui.activity.H5Activity;
import com.daldaro.biz.ui.activity.WebActivity;
import com.daldaro.commlibrary.LibApp;
import com.daldaro.commlibrary.preferences.SavePreferences;
import com.daldaro.extlib.constans.Const;
import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import com.daldaro.ptbasicres.dwebview.DWebView;
import com.daldaro.ptbasicres.dwebview.ProgressWebView;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The page's JavaScript calls window._dsbridge.call(method, JSON.stringify({data: arg})); these tests do the same. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class AppJsKitBridgeTest {
    private H5Activity activity;
    private DWebView.JsBridge bridge;
    private ProgressWebView webView;

    @Before
    public void setUp() {
        // SavePreferences below and the route used by the jump test rely on these two
        // initialisations.
        LibApp.init(RuntimeEnvironment.getApplication());
        ARouter.init(RuntimeEnvironment.getApplication());
        SavePreferences.setData(Const.SP_JWT_TOKEN, "jwt-abc");
        SavePreferences.setData("userInfo", "{\"customerId\":\"c-7\"}");
        // The number is stored encrypted, and getAppInfo is expected to return it in clear.
        SavePreferences.setData(Const.USER_MOBILE, PrivacyUtils.encryptInfo("13800000000"));
        SavePreferences.setData("device_id", "dev-1");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class);
        // init fills the base URL table before baseUrlOf reads it, so the page starts on the
        // configured host. The other-host test shows the token depends on that host.
        BaseUrlManagerKt.init();
        intent.putExtra("H5_URL", BaseUrlManagerKt.baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/gauge");
        activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        webView = activity.findViewById(R.id.webView);
        // The shadow returns the object passed to addJavascriptInterface, so the test calls the
        // same Java methods the page would.
        bridge = (DWebView.JsBridge) shadowOf(webView).getJavascriptInterface(DWebView.BRIDGE_NAME);
    }

    private JSONObject call(String method, Object arg) throws Exception {
        // A null argument becomes JSON null rather than the text "null". The reply string is
        // parsed into a JSONObject.
        return new JSONObject(bridge.call(method, new JSONObject().put("data", arg == null ? JSONObject.NULL : arg).toString()));
    }

    @Test
    public void answersTokenAndAppInfo() throws Exception {
        JSONObject token = call("getApiToken", null);
        assertEquals(0, token.getInt("code"));
        // data is itself a JSON string, so it is parsed a second time to read apiToken.
        assertEquals("jwt-abc", new JSONObject(token.getString("data")).getString("apiToken"));

        JSONObject info = new JSONObject(call("getAppInfo", null).getString("data"));
        assertEquals(110, info.getInt("siteId"));
        assertEquals("c-7", info.getString("customerId"));
        assertEquals("13800000000", info.getString("userMobile"));
        assertEquals("dev-1", info.getString("multiLoginDeviceId"));

        // testSyn echoes its argument with a fixed suffix appended.
        assertEquals("hi［syn call］", call("testSyn", "hi").getString("data"));
    }

    @Test
    public void aPageOnAnotherHostGetsNoToken() throws Exception {
        // Loading a page on another host changes the URL the bridge sees; the token then comes
        // back empty instead of the stored one.
        webView.loadUrl("https://h5.example.org/recoveryAppV05/gauge");
        assertEquals("", new JSONObject(call("getApiToken", null).getString("data")).getString("apiToken"));
    }

    @Test
    public void jumpNavigatesToTheRouteWithItsParametersAndClosesThePage() throws Exception {
        // The title extra set here must arrive on the WebActivity intent, and the H5 page must be
        // finishing after the jump.
        String json = new JSONObject().put("pagePath", "/jumpBasicRes/allinmdclient://web/google")
                .put("quitCurrent", "0").put("H5_TITLE", "常见问题").toString();
        assertEquals(0, call("jump", json).getInt("code"));

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("常见问题", started.getStringExtra("H5_TITLE"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void jumpWithAWebAddressOpensItInTheH5Page() throws Exception {
        // A bare web address as the argument, not a JSON object, opens a new H5Activity with that
        // address in H5_URL.
        call("jump", "https://h5.example.org/recoveryAppV05/commonProblem");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://h5.example.org/recoveryAppV05/commonProblem", started.getStringExtra("H5_URL"));
    }

    @Test
    public void goToH5ActivityOpensAnotherPageWithTitleBarFlag() throws Exception {
        // isTitleShow is passed on as the H5_HAS_TITLE_BAR extra of the new page.
        call("goToH5Activity", new JSONObject().put("url", "https://h5.example.org/x").put("isTitleShow", true).toString());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), started.getComponent().getClassName());
        Bundle extras = started.getExtras();
        assertEquals("https://h5.example.org/x", extras.getString("H5_URL"));
        assertTrue(extras.getBoolean("H5_HAS_TITLE_BAR"));
    }

    @Test
    public void unknownMethodsAndFailingCallsAnswerWithAnErrorCode() throws Exception {
        // Unknown names, methods not exposed to the bridge and an argument that fails to parse all
        // come back as code -1 rather than as an exception.
        assertEquals(-1, call("noSuchMethod", null).getInt("code"));
        assertEquals(-1, call("setWebView", null).getInt("code")); // public, but not a bridge method
        assertEquals(-1, call("navigaterTo", "not json").getInt("code"));
    }
}
