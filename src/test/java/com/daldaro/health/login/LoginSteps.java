/*
 * Shared helpers that drive the app's screens and view models under Robolectric's paused main
 * looper against BackendStandIn. Backend is a JUnit rule that starts the server per test and
 * repoints the app's base URLs through a system property. await, until and nextStarted poll the
 * main looper with a 10-second limit, because responses arrive on other threads. askForCode,
 * typeCode and signIn walk the login flow in that order, and createPatient fills the patient form
 * a login leads to.
 */
package com.daldaro.health.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import com.daldaro.extlib.network.AsyncData;
import com.daldaro.scanner.CompletePersonInfoActivity;
import com.taldanor.health.R;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** Steps through the app's own screens against the backend stand-in, shared by the login, patient and scan tests. */
public final class LoginSteps {
    /**
     * typeCode indexes into these four ids, so a code longer than four digits throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] CODE_BOXES = {R.id.mLoginSmsCodeNumber1, R.id.mLoginSmsCodeNumber2,
            R.id.mLoginSmsCodeNumber3, R.id.mLoginSmsCodeNumber4};

    /**
     * Only static helpers; never instantiated.
     */
    private LoginSteps() {
    }

    /** The stand-in on loopback for each test, with every base URL pointed at it (as the environment switch rebuilds them). */
    public static final class Backend extends ExternalResource {
        private BackendStandIn standIn;

        public BackendStandIn get() {
            return standIn;
        }

        @Override
        protected void before() throws IOException {
            standIn = BackendStandIn.start(0);
            // The property must be set before BaseUrlManagerKt.init, which rebuilds the base URLs
            // from it.
            System.setProperty(BackendStandIn.URL_PROPERTY, standIn.url());
            BaseUrlManagerKt.init();
        }

        @Override
        protected void after() {
            // The property is cleared first, so the following init builds the app's URLs without
            // it; the server stops only after that.
            System.clearProperty(BackendStandIn.URL_PROPERTY);
            BaseUrlManagerKt.init();
            standIn.stop();
        }
    }

    /** Waits on the main looper, where a view model's coroutine sets the result; gives the response's data. */
    public static Object await(LiveData<AsyncData> liveData) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            AsyncData value = liveData.getValue();
            // STATE_START means still pending; any other state ends the wait. The assertion then
            // rejects every state but STATE_RESPONSE, so an error state fails the test instead of
            // returning its data.
            if (value != null && value.getState() != AsyncData.STATE_START) {
                assertEquals(AsyncData.STATE_RESPONSE, value.getState());
                return value.getData();
            }
            Thread.sleep(10);
        }
        // Reached only if the LiveData stays unset or at STATE_START for the whole 10 seconds.
        throw new AssertionError("no answer from the view model");
    }

    /** Runs the main looper until the condition holds; the stand-in answers on OkHttp's threads. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before any idle, so one that already holds returns without
        // running the looper.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Idling runs what network threads have posted; the 10 ms sleep gives those threads
            // time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the app starts, waiting for it (the system's permission prompts are passed over). */
    public static Intent nextStarted() {
        // A one-element array lets the lambda keep the intent. Each poll removes one intent from
        // Robolectric's queue, so an intent without a component is dropped and the next one
        // polled.
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    /** The list measured and laid out on a phone-sized area, so its rows stand as children. */
    public static RecyclerView laidOut(RecyclerView list) {
        // Zero for both specs is MeasureSpec.UNSPECIFIED with size 0. The layout call then gives
        // the list its 1080 x 2000 bounds and places the rows as children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    /** The text of the app's last toast (ToastCustom's own view), or null. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from tv_toast_content inside the toast's own view, so only toasts built
        // with that layout can be read this way.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }

    /** DoubleClick drops a tap within 800 ms of the one before, by the wall clock. */
    public static void clickAfterPause(View view) {
        try {
            // 850 ms is 50 ms past DoubleClick's 800 ms window.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** Opens the login screen, types the phone, accepts the terms and asks for the code; waits for the code step. */
    public static LoginActivity askForCode(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mLoginMobileNumber)).setText(phone);
        ((CheckBox) login.findViewById(R.id.mCheckBoxPrivacy)).setChecked(true);
        // Asks for the code only after the phone is entered and the terms box is checked.
        login.findViewById(R.id.llGetCode).performClick();
        // The first code box exists only once the code step is shown, which happens after the send
        // request is answered.
        until(() -> login.findViewById(R.id.mLoginSmsCodeNumber1) != null);
        return login;
    }

    /** Types the code one digit a box; the fourth box sends it. */
    public static void typeCode(LoginActivity login, String code) {
        // One character into each box, in order, starting at the first.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) login.findViewById(CODE_BOXES[i])).setText(code.substring(i, i + 1));
        }
    }

    /** Signs the phone in with the code the stand-in sent it; gives the screen the login goes on to. */
    public static Intent signIn(Backend backend, String phone) {
        LoginActivity login = askForCode(phone);
        // The code is read from the backend for this phone, so it is the one the backend will
        // accept.
        typeCode(login, backend.get().smsCodeOf(phone));
        return nextStarted();
    }

    /** Fills CompletePersonInfoActivity, started by the intent, with a name, the picker's birthday and a sex, and confirms. */
    public static CompletePersonInfoActivity createPatient(Intent intent, String name) {
        CompletePersonInfoActivity form = Robolectric.buildActivity(CompletePersonInfoActivity.class, intent).setup().get();
        form.findViewById(R.id.tvPatientName).performClick();
        // The click above just opened the name dialog, so it is the latest dialog.
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.etPatientName)).setText(name);
        nameDialog.findViewById(R.id.tvConfirm).performClick();
        form.findViewById(R.id.tvAge).performClick();
        // Confirms the picker with its preselected date, finding the button by its text anywhere
        // in the dialog's view tree.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        form.findViewById(R.id.man_parent_rl).performClick();
        // The clicks just before fall within DoubleClick's window, so the confirm waits it out.
        clickAfterPause(form.findViewById(R.id.add_patient_confirm));
        return form;
    }

    /**
     * Searches depth first in child order and returns whether a click was handled. A matching
     * TextView whose performClick returns false lets the search go on with its later siblings.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
