/*
 * Runs under the manifest's Application and checks the agreement dialog. One test confirms that
 * Application is BaseApplication. The other shows the dialog, clicks its agree button, and checks
 * the dismissal, the continuation callback, the cleared flag, and that the analytics SDK has
 * started.
 */
package com.daldaro.health;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.daldaro.commlibrary.preferences.SavePreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPIEmptyImplementation;
import com.taldanor.health.R;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgreementDialogFragmentTest {
    /**
     * The preference key the dialog is given. The test first sets it true, so the click visibly
     * turns it false.
     */
    private static final String KEY = "allin_home_scan_agreement_i_know_str";

    @Test
    public void baseApplicationStartsWhole() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
    }

    /** Agreeing stores the flag as read at the next start, starts the SDKs (StartUpTask) and goes on. */
    @Test
    public void agreeingRunsStartUpTaskAndGoesOn() throws Exception {
        SavePreferences.setData(KEY, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean wentOn = new AtomicBoolean();
        AgreementDialogFragment dialog = new AgreementDialogFragment(activity, () -> wentOn.set(true), KEY);
        dialog.show();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.bt_i_know).performClick();
        // Idling the main looper lets the dismissal and the continuation run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(wentOn.get());
        assertFalse(SavePreferences.getBoolean(KEY));
        // Polls up to 100 times at 50 ms, about 5 s in all, because the start-up work does not
        // finish on the test thread. Until it does, the shared instance is the empty
        // implementation.
        for (int i = 0; i < 100 && SensorsDataAPI.sharedInstance() instanceof SensorsDataAPIEmptyImplementation; i++) {
            Thread.sleep(50);
        }
        assertFalse(SensorsDataAPI.sharedInstance() instanceof SensorsDataAPIEmptyImplementation);
    }
}
