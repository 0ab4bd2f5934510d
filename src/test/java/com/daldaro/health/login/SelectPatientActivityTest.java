/*
 * Drives the patient choosing flows end to end under Robolectric, against the backend that the
 * LoginSteps.Backend rule provides: signing in, creating patients through
 * CompletePersonInfoActivity, and picking among them either in SelectPatientActivity's list or in
 * HomeActivity's ChangeUserDialog. Each step reads the intent of the next started screen with
 * nextStarted, and waits for lists filled by the backend with until, so the assertions follow the
 * order in which screens start. UserMgr.INSTANCE is the shared state: its conversation id and
 * patient id show which patient the app currently treats as chosen.
 */
package com.daldaro.health.login;

import static com.daldaro.health.login.LoginSteps.nextStarted;
import static com.daldaro.health.login.LoginSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.extlib.config.UserMgr;
import com.daldaro.health.activity.AssessmentFrontActivity;
import com.daldaro.health.home.HomeActivity;
import com.daldaro.health.mine.dialog.ChangeUserDialog;
import com.daldaro.scanner.CompletePersonInfoActivity;
import com.daldaro.scanner.RelevanceDoctorActivity;
import com.taldanor.health.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Create a patient (CompletePersonInfoActivity) and switch between patients, from login (SelectPatientActivity) and from
 * home (HomeActivity's ChangeUserDialog), against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPatientActivityTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own rule
     * object; signIn is handed it to log a phone in.
     */
    @Rule
    public final LoginSteps.Backend backend = new LoginSteps.Backend();

    /**
     * Rows are read with getChildAt, which sees only the rows a layout pass has attached, so the
     * list goes through laidOut on every read instead of being kept.
     */
    private static RecyclerView listOf(SelectPatientActivity select) {
        return LoginSteps.laidOut(select.findViewById(R.id.patient_list_rv));
    }

    @Test
    public void aPatientCreatedFromTheListIsChosenAndTheFirstCanBeSwitchedBackTo() {
        // After the first patient is created, the app goes on to RelevanceDoctorActivity to link a
        // doctor.
        LoginSteps.createPatient(LoginSteps.signIn(backend, "13900000001"), "张三");
        Intent toDoctor = nextStarted();
        assertEquals(RelevanceDoctorActivity.class.getName(), toDoctor.getComponent().getClassName());
        // The conversation id marks the current patient; it is compared after the second patient
        // is created and again after switching back.
        String first = UserMgr.INSTANCE.getConversationId();

        // The list's footer adds a second patient; the form chooses it on the server.
        SelectPatientActivity select = Robolectric.buildActivity(SelectPatientActivity.class).setup().get();
        // The two items are the first patient and, at index 1, the footer that adds a patient.
        until(() -> listOf(select).getAdapter().getItemCount() == 2);
        listOf(select).getChildAt(1).performClick();
        Intent add = nextStarted();
        assertEquals(CompletePersonInfoActivity.class.getName(), add.getComponent().getClassName());
        LoginSteps.createPatient(add, "李四");
        // The screen started after the second patient is created is only consumed, so that later
        // reads see later screens.
        nextStarted();
        String second = UserMgr.INSTANCE.getConversationId();
        assertNotEquals(first, second);

        // Switching back to the first patient, then going on to link its doctor.
        SelectPatientActivity again = Robolectric.buildActivity(SelectPatientActivity.class).setup().get();
        // There are three items now: the two patients and the footer.
        until(() -> listOf(again).getAdapter().getItemCount() == 3);
        RecyclerView list = listOf(again);
        // Row 0 is the patient created first, which is the one to switch back to.
        assertEquals("张三", ((TextView) list.getChildAt(0).findViewById(R.id.mPatientName)).getText().toString());
        list.getChildAt(0).performClick();
        // The next-step button is enabled only once the switch has finished, so the conversation
        // id is read after this wait.
        until(() -> again.findViewById(R.id.next_step_tv).isEnabled());
        assertEquals(first, UserMgr.INSTANCE.getConversationId());
        again.findViewById(R.id.next_step_tv).performClick();
        Intent next = nextStarted();
        assertEquals(RelevanceDoctorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("from_login_activity_change", next.getStringExtra("from_type_key"));

        // The doctor scanned there is bound to the picked patient, not to the one created last.
        RelevanceDoctorActivity relevance = Robolectric.buildActivity(RelevanceDoctorActivity.class, next).setup().get();
        // The permissions are granted before the click that starts scanning, because the scan uses
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LoginSteps.clickAfterPause(relevance.findViewById(R.id.camera_parent_rl));
        // The screen that the camera click started is answered with request code 1002 and a scan
        // result whose query string carries the doctor's fields.
        shadowOf(relevance).receiveResult(nextStarted(), 1002, new Intent().putExtra("SCANNER_DATA_KEY",
                "doctorId=4711&doctorName=李医生&hospitalName=骨科医院&medicalTitle=主任医师"));
        until(() -> relevance.findViewById(R.id.doctor_info_parent_ll).getVisibility() == View.VISIBLE);
        LoginSteps.clickAfterPause(relevance.findViewById(R.id.next_step_tv));
        // The screen started after the doctor is bound is consumed before the list is opened
        // again.
        nextStarted();
        SelectPatientActivity bound = Robolectric.buildActivity(SelectPatientActivity.class).setup().get();
        until(() -> listOf(bound).getAdapter().getItemCount() == 3);
        // Only row 0, the picked first patient, shows a doctor; row 1, created last, shows none.
        assertEquals(View.VISIBLE, listOf(bound).getChildAt(0).findViewById(R.id.mPatientDoctor).getVisibility());
        assertEquals(View.GONE, listOf(bound).getChildAt(1).findViewById(R.id.mPatientDoctor).getVisibility());
    }

    private static RecyclerView listOf(Dialog dialog) {
        return LoginSteps.laidOut(dialog.findViewById(R.id.mChooseUserRecycleView));
    }

    /** The drawer's "change patient" row opens the dialog once the list has come. */
    private static Dialog openDialog(HomeActivity home) {
        // The dialog shows only after its list has loaded, so the wait below checks both its type
        // and isShowing.
        LoginSteps.clickAfterPause(home.findViewById(R.id.llChangeUser));
        until(() -> ShadowDialog.getLatestDialog() instanceof ChangeUserDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPatientAddedInTheDialogIsSwitchedToAndTheFirstCanBeChosenAgain() {
        LoginSteps.createPatient(LoginSteps.signIn(backend, "13900000003"), "张三");
        nextStarted();
        // This id is compared later with the patientId extra sent when the first patient is chosen
        // again.
        String first = UserMgr.INSTANCE.getUser().getPatientId();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog dialog = openDialog(home);
        // A patient who has not been assessed makes home start AssessmentFrontActivity; that
        // intent is consumed here, so the next read is the add form.
        assertEquals(AssessmentFrontActivity.class.getName(), nextStarted().getComponent().getClassName()); // not assessed yet
        // The patient, the list's load-more row (hidden) and the footer that adds a patient.
        until(() -> listOf(dialog).getAdapter().getItemCount() == 3);
        // Index 2 is the footer; index 1 is the hidden load-more row.
        listOf(dialog).getChildAt(2).performClick();
        Intent add = nextStarted();
        assertEquals(CompletePersonInfoActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("from_home_activity_add", add.getStringExtra("from_type_key"));
        // The form is kept so the test can check that it finishes once the patient is created.
        CompletePersonInfoActivity form = LoginSteps.createPatient(add, "李四");

        Intent next = nextStarted();
        assertEquals(RelevanceDoctorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("from_home_activity_add", next.getStringExtra("from_type_key"));
        // newPatientId matches the patient UserMgr now holds, so a patient added from home becomes
        // the current one.
        assertEquals(UserMgr.INSTANCE.getUser().getPatientId(), next.getStringExtra("newPatientId"));
        assertTrue(form.isFinishing());

        // Choosing the first patient again: it has no doctor yet, so home sends it to bind one.
        Dialog again = openDialog(home);
        // There are four items: two patients, the load-more row and the footer.
        until(() -> listOf(again).getAdapter().getItemCount() == 4);
        assertEquals("张三", ((TextView) listOf(again).getChildAt(0).findViewById(R.id.mPatientName)).getText().toString());
        LoginSteps.clickAfterPause(listOf(again).getChildAt(0));
        Intent change = nextStarted();
        assertEquals(RelevanceDoctorActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("from_home_activity_change", change.getStringExtra("from_type_key"));
        assertEquals(first, change.getStringExtra("patientId"));
        // Choosing a patient also closes the dialog.
        assertFalse(again.isShowing());
    }
}
