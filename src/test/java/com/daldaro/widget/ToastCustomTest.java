/*
 * Checks ToastCustom's messages through ShadowToast, reading the text from the tv_toast_content
 * view in the toast's custom layout. LibApp is initialised with the test Application before each
 * test.
 */
package com.daldaro.widget;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import android.widget.Toast;

import com.daldaro.commlibrary.LibApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class ToastCustomTest {

    @Before
    public void setUp() {
        LibApp.init(RuntimeEnvironment.getApplication());
    }

    private static String shownText() {
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from the custom view, not from the toast's own text.
        return ((TextView) toast.getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }

    @Test
    public void aBusinessErrorWithoutMessageFallsBackToTheNetworkErrorText() {
        // A null message falls back to the network-error text.
        ToastCustom.showBizExceptionMsg(null);
        assertEquals("网络错误，请检查网络设置", shownText());

        // An empty first message with a second one shows the second.
        ToastCustom.showBizExceptionMsg("", "服务繁忙");
        assertEquals("服务繁忙", shownText());

        // A plain message is shown unchanged.
        ToastCustom.showBizExceptionMsg("验证码错误");
        assertEquals("验证码错误", shownText());
    }

    @Test
    public void eachToastReplacesTheOneBefore() {
        ToastCustom.showMsg("first");
        Toast first = ShadowToast.getLatestToast();
        ToastCustom.showMsg("second");
        assertEquals("second", shownText());
        // Showing a new toast cancels the one before it, so only the latest remains.
        assertEquals(true, org.robolectric.Shadows.shadowOf(first).isCancelled());
    }
}
