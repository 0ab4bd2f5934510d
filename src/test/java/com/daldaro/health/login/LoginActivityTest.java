/*
 * Drives the real LoginActivity screens through LoginSteps against BackendStandIn. A correct code
 * on a fresh account leads to CompletePersonInfoActivity in its login mode, with the JWT stored
 * and sent on the patient-list request. A wrong code leaves the activity open with no user. A long
 * press on the title opens no dialog. A patient created without a doctor is routed to
 * RelevanceDoctorActivity both by WelcomeActivity on a restart and by a second sign-in.
 */
package com.daldaro.health.login;

import static com.daldaro.health.login.LoginSteps.nextStarted;
import static com.daldaro.health.login.LoginSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.daldaro.commlibrary.preferences.SavePreferences;
import com.daldaro.extlib.config.UserMgr;
import com.daldaro.extlib.constans.Const;
import com.daldaro.health.WelcomeActivity;
import com.daldaro.scanner.CompletePersonInfoActivity;
import com.daldaro.scanner.RelevanceDoctorActivity;
import com.taldanor.health.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Log in with phone and SMS code: LoginActivity, LoginMobileFragment, LoginSmsCodeFragment, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13912345678";
    @Rule
    public final LoginSteps.Backend backend = new LoginSteps.Backend();

    @Test
    public void theIssuedCodeSignsInANewAccountWhichGoesOnToCreateItsPatient() {
        // signIn returns the first started intent that has a component, so any prompt before it is
        // skipped.
        Intent next = LoginSteps.signIn(backend, PHONE);

        // Step 0 and an empty patient list: the patient form, in its login mode.
        assertEquals(CompletePersonInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("from_login_activity_add", next.getStringExtra("from_type_key"));
        assertEquals(PHONE, UserMgr.INSTANCE.getUserPhoneMobile());
        // The list call after login carries the stored JWT.
        String jwt = SavePreferences.getString(Const.SP_JWT_TOKEN);
        List<String> requests = backend.get().requests();
        // The backend logs a request as method, path, then the bearer token, so equality proves
        // the stored token was sent.
        assertEquals("GET /orthocloud-ai-recovery/patient/getPatientList Bearer " + jwt, requests.get(requests.size() - 1));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheCodeStepStays() {
        LoginActivity login = LoginSteps.askForCode(PHONE);
        // The typed code is guaranteed to differ from the issued one: "1111" if the issued code is
        // "0000", else "0000".
        String wrong = backend.get().smsCodeOf(PHONE).equals("0000") ? "1111" : "0000";

        LoginSteps.typeCode(login, wrong);

        // Nothing else is asserted until the toast's custom text shows the server's message.
        until(() -> "验证码错误".equals(LoginSteps.toastText()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // No user was stored by the refused login.
        assertNull(UserMgr.INSTANCE.getUser());
    }

    @Test
    public void theReleaseBuildOffersNoEnvironmentSwitchOnTheTitle() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.tvTitle).performLongClick();

        // No dialog has been shown at all in this test, not merely none after the long press.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPatientWithoutADoctorIsSentToBindOneOnTheNextStartAndTheNextLogin() {
        LoginSteps.createPatient(LoginSteps.signIn(backend, PHONE), "张三");
        // Consumes the form's next start, so the nextStarted below returns WelcomeActivity's own
        // routing.
        nextStarted(); // the form goes on to link a doctor
        // The patient id stored after creation is the one both routes must carry.
        String patientId = UserMgr.INSTANCE.getUser().getPatientId();

        // The app started again: WelcomeActivity routes the stored customer by the step of its patient.
        SavePreferences.setData("allin_home_scan_agreement_i_know_str", false); // consent given at the first start
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent restart = nextStarted();
        // Signed in again on another phone: LoginSmsCodeFragment routes the same way.
        Intent next = LoginSteps.signIn(backend, PHONE);

        // Both routes must give the same screen, the same from_type_key and the same patient id.
        for (Intent intent : new Intent[]{restart, next}) {
            assertEquals(RelevanceDoctorActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("from_start_page", intent.getStringExtra("from_type_key"));
            assertEquals(patientId, intent.getStringExtra("patientId"));
        }
    }
}
