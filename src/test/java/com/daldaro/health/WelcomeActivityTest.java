/*
 * Runs app start-up under Robolectric, with BaseApplication as the manifest's application and
 * WelcomeActivity as the launch screen. Three paths are covered. On a fresh install, consent comes
 * first, gates the analytics SDK start, and leads to login. Refusing finishes the activity and
 * asks again on the next launch. A deep link stores its fromType in preferences before home opens.
 * The helpers drain the main looper before reading the next started activity, and they pick the
 * agreement dialog out of Robolectric's latest dialog.
 */
package com.daldaro.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import com.daldaro.health.activity.SharedPreferenceUtil;
import com.daldaro.health.home.HomeActivity;
import com.daldaro.health.login.LoginActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPIEmptyImplementation;
import com.taldanor.health.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start as the manifest runs it: BaseApplication, then the launcher WelcomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * Idles the main looper first so that posted navigation runs, then pops the next activity the
     * application started, or null when none is queued; each call consumes one entry.
     */
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The agreement dialog shown on the start; null when the start went on without it. */
    private static Dialog agreementShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null both when the latest dialog is of another type and when the agreement dialog is no
        // longer showing.
        return dialog instanceof AgreementDialogFragment && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void aFreshInstallAsksConsentFirstAndAgreeingStartsTheSdksAndGoesOnToLogin() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Dialog agreement = agreementShown();
        assertNotNull(agreement);
        assertNull(nextStarted());
        // Gives any SDK start running off the main thread time to happen, so the check below
        // really shows that nothing started before consent.
        Thread.sleep(500);
        assertTrue(SensorsDataAPI.sharedInstance() instanceof SensorsDataAPIEmptyImplementation); // nothing before consent

        agreement.findViewById(R.id.bt_i_know).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Polls up to 100 times at 50 ms, about 5 s, because the SDK comes up after consent with
        // nothing for the test to wait on directly.
        for (int i = 0; i < 100 && SensorsDataAPI.sharedInstance() instanceof SensorsDataAPIEmptyImplementation; i++) {
            Thread.sleep(50);
        }
        assertFalse(SensorsDataAPI.sharedInstance() instanceof SensorsDataAPIEmptyImplementation);

        // The next start goes straight on.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // The latest dialog is still the one from the first launch, so the second launch showed no
        // new agreement.
        assertSame(agreement, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingClosesTheAppAndTheNextStartAsksAgain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog agreement = agreementShown();
        agreement.findViewById(R.id.bt_not_agree).performClick();
        assertTrue(welcome.isFinishing());
        assertNull(nextStarted());

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertNotNull(agreementShown());
        // A new dialog instance shows that the refusal was not remembered as consent.
        assertNotSame(agreement, agreementShown());
    }

    @Test
    public void deepLinkFromTheWebIsStoredAndOpensHome() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("allinmdclient://home/index?fromType=Web"));
        Robolectric.buildActivity(WelcomeActivity.class, link).setup();
        // The link's fromType query value ends up in preferences under app_from_type_key.
        assertEquals("Web", SharedPreferenceUtil.getString("app_from_type_key", "", RuntimeEnvironment.getApplication()));
        // The link opens home; the start then asks for consent, on a fresh install.
        List<String> started = new ArrayList<>();
        // Collects every queued start, since more than home may be started; the list is printed in
        // the failure message if home is missing.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(HomeActivity.class.getName()));
    }
}
