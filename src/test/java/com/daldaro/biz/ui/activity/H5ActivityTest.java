/*
 * Starts H5Activity through UiHelper's route, as the app's callers do, and checks the URL it
 * loads, the bridge and the title bar. It then fires the WebViewClient's page-finished callback by
 * hand to check which title is shown. A helper WebView subclass supplies a chosen page title,
 * since under Robolectric a real WebView reports its URL as its title. The last test checks back
 * navigation against history entries pushed into the WebView's shadow.
 */
package com.daldaro.biz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.daldaro.biz.services.R;
import com.daldaro.commlibrary.LibApp;
import com.daldaro.ptbasicres.dwebview.DWebView;
import com.daldaro.ptbasicres.dwebview.ProgressWebView;
import com.daldaro.ptbasicres.helper.UiHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class H5ActivityTest {

    @Before
    public void setUp() {
        LibApp.init(RuntimeEnvironment.getApplication());
        // Routing goes through ARouter, which needs the application, and LibApp must be ready
        // before any screen is built.
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /** The Intent UiHelper.goH5Activity's route starts, with the extras the app's callers put in it. */
    static Intent routedIntent(Bundle extras) {
        UiHelper.Companion.goH5Activity(extras);
        // The route starts from the application context, so its Intent is read from the
        // application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the route started no activity", intent);
        return intent;
    }

    /** A page the engine reports with this title (under Robolectric a WebView's title is its URL). */
    static WebView pageTitled(Context context, String title) {
        return new WebView(context) {
            // Both methods are overridden so the page-finished handler sees this title and a
            // reportPage address, whatever the activity loaded.
            @Override public String getTitle() { return title; }
            @Override public String getUrl() { return "https://h5.example.org/recoveryAppV05/reportPage"; }
        };
    }

    @Test
    public void opensFromItsRouteWithTitleBarAndLoadsTheUrlWithTheConfigVersion() {
        Bundle extras = new Bundle();
        extras.putString("H5_URL", "https://h5.example.org/recoveryAppV05/reportPage?patientId=42");
        extras.putString("H5_TITLE", "康复报告");
        extras.putBoolean("H5_HAS_TITLE_BAR", true);
        Intent intent = routedIntent(extras);
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());

        H5Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();

        ProgressWebView webView = activity.findViewById(R.id.webView);
        // The URL already has a query, so configVersion=1 is appended with & rather than ?.
        assertEquals("https://h5.example.org/recoveryAppV05/reportPage?patientId=42&configVersion=1",
                shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(webView).getJavascriptInterface(DWebView.BRIDGE_NAME));
        // H5_HAS_TITLE_BAR set to true shows the title bar.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tlTitle).getVisibility());

        // the page finishes loading with a title of its own: the title given by the caller is shown
        shadowOf(webView).getWebViewClient().onPageFinished(pageTitled(activity, "报告"), activity.getUrl());
        // The title update is posted, so the looper is run before the title is read.
        ShadowLooper.idleMainLooper();
        assertEquals("康复报告", ((TextView) activity.findViewById(R.id.tvH5Title)).getText().toString());
        // reportPage keeps the title bar and hides the floating back button
        assertEquals(View.GONE, activity.findViewById(R.id.h5_lefft_back).getVisibility());
    }

    @Test
    public void withoutTitleBarAndTitleThePagesOwnTitleIsShown() {
        Bundle extras = new Bundle();
        extras.putString("H5_URL", "https://h5.example.org/recoveryAppV05/dataIndex?configVersion=3");
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, routedIntent(extras)).setup().get();

        ProgressWebView webView = activity.findViewById(R.id.webView);
        // a URL that already names its configVersion is loaded as it is
        assertEquals("https://h5.example.org/recoveryAppV05/dataIndex?configVersion=3", shadowOf(webView).getLastLoadedUrl());
        // Without H5_HAS_TITLE_BAR the title bar stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tlTitle).getVisibility());

        shadowOf(webView).getWebViewClient().onPageFinished(pageTitled(activity, "数据中心"), activity.getUrl());
        // With no caller title, the page's own title is shown.
        assertEquals("数据中心", ((TextView) activity.findViewById(R.id.tvH5Title)).getText().toString());
    }

    @Test
    public void backGoesBackInThePageHistoryBeforeLeaving() {
        Bundle extras = new Bundle();
        extras.putString("H5_URL", "https://h5.example.org/recoveryAppV05/recoveryList");
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, routedIntent(extras)).setup().get();
        ProgressWebView webView = activity.findViewById(R.id.webView);
        // Two pushed entries give the WebView history to go back through.
        shadowOf(webView).pushEntryToHistory("https://h5.example.org/a");
        shadowOf(webView).pushEntryToHistory("https://h5.example.org/b");

        // The first tap goes back one page and leaves the activity open. The second tap, with no
        // earlier page left, finishes it.
        activity.findViewById(R.id.rlBack).performClick();
        assertTrue(!activity.isFinishing());
        activity.findViewById(R.id.rlBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
