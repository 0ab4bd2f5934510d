/*
 * Opens WebActivity through UiHelper's route and checks the URL it loads, the bridge and its title
 * bar. It reuses H5ActivityTest.pageTitled to fire the page-finished callback with a page that has
 * its own title. The second test scrolls the WebView and checks that the title bar and the
 * floating back button swap visibility as the scroll position changes.
 */
package com.daldaro.biz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class WebActivityTest {

    @Before
    public void setUp() {
        LibApp.init(RuntimeEnvironment.getApplication());
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Fails at once if the route starts nothing or starts another class, then builds the activity
     * from exactly that Intent.
     */
    private WebActivity openByRoute(Bundle extras) {
        UiHelper.Companion.goWebActivity(extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the route started no activity", intent);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void opensFromItsRouteAndLoadsTheUrlWithTheBridge() {
        Bundle extras = new Bundle();
        extras.putString("H5_URL", "https://h5.example.org/recoveryAppV05/gauge?id=5");
        extras.putString("H5_TITLE", "量表");
        extras.putBoolean("H5_HAS_TITLE_BAR", true);
        WebActivity activity = openByRoute(extras);

        ProgressWebView webView = activity.findViewById(R.id.webView);
        // As in H5Activity, a URL that already has a query gets configVersion=1 appended with &.
        assertEquals("https://h5.example.org/recoveryAppV05/gauge?id=5&configVersion=1", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(shadowOf(webView).getJavascriptInterface(DWebView.BRIDGE_NAME));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tlTitle).getVisibility());

        // The page reports its own title, but the caller's H5_TITLE stays on screen.
        shadowOf(webView).getWebViewClient().onPageFinished(H5ActivityTest.pageTitled(activity, "量表页"), activity.getUrl());
        TextView title = activity.findViewById(R.id.tvH5Title);
        assertEquals("量表", title.getText().toString());
        // gauge pages get the dark title bar with white text
        assertEquals(activity.getResources().getColor(R.color.color_FFFFFF), title.getCurrentTextColor());
    }

    @Test
    public void scrollingTheCommonProblemPageShowsTheTitleBarAndBackAtTheTopHidesIt() {
        Bundle extras = new Bundle();
        extras.putString("H5_URL", "https://h5.example.org/recoveryAppV05/commonProblem");
        WebActivity activity = openByRoute(extras);
        ProgressWebView webView = activity.findViewById(R.id.webView);
        View titleBar = activity.findViewById(R.id.tlTitle);
        // The commonProblem page opens with the title bar hidden, since no H5_HAS_TITLE_BAR was
        // given.
        assertEquals(View.GONE, titleBar.getVisibility());

        // Scrolling down 60 pixels shows the title bar and hides the floating back button. The
        // change reaches the activity without idling the looper.
        webView.scrollTo(0, 60);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.h5_lefft_back).getVisibility());

        // Back at the top, the title bar and the back button swap back.
        webView.scrollTo(0, 0);
        assertEquals(View.GONE, titleBar.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.h5_lefft_back).getVisibility());
    }
}
