/*
 * Checks that, after LibApp.init receives the Robolectric application, that application counts as
 * running in the main process and AppUtils reports its package name.
 */
package com.daldaro.commlibrary.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.daldaro.commlibrary.LibApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppUtilsTest {

    /** BaseApplication does its SDK, router and network setup only when this says main process. */
    @Test
    public void theAppProcessIsTheMainProcess() {
        Application app = RuntimeEnvironment.getApplication();
        // Initialised with the same application the checks below are asked about.
        LibApp.init(app);
        assertTrue(AppUtils.inMainProcess(app));
        assertEquals(app.getPackageName(), AppUtils.getPackageName(app));
    }
}
