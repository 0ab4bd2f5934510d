package com.daldaro.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import com.daldaro.commlibrary.preferences.SavePreferences;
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
    private static final String CONSENT_KEY = "allin_home_scan_agreement_i_know_str";

    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void freshInstallGoesOnToLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void consentFlagShowsTheAgreementAndAcceptingStartsTheSdksAndGoesOn() throws Exception {
        SavePreferences.setData(CONSENT_KEY, true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementDialogFragment);
        assertTrue(agreement.isShowing());
        assertNull(nextStarted());

        agreement.findViewById(R.id.bt_i_know).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SavePreferences.getBoolean(CONSENT_KEY));
        for (int i = 0; i < 100 && SensorsDataAPI.sharedInstance() instanceof SensorsDataAPIEmptyImplementation; i++) {
            Thread.sleep(50);
        }
        assertFalse(SensorsDataAPI.sharedInstance() instanceof SensorsDataAPIEmptyImplementation);
    }

    @Test
    public void deepLinkFromTheWebIsStoredAndOpensHome() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("allinmdclient://home/index?fromType=Web"));
        Robolectric.buildActivity(WelcomeActivity.class, link).setup();
        assertEquals("Web", SharedPreferenceUtil.getString("app_from_type_key", "", RuntimeEnvironment.getApplication()));
        // The link opens home; the start then goes on to login as well, since no user is stored.
        List<String> started = new ArrayList<>();
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(HomeActivity.class.getName()));
    }
}
