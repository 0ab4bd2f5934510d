package com.daldaro.health.login;

import static com.daldaro.health.login.LoginSteps.nextStarted;
import static com.daldaro.health.login.LoginSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

/** Create and switch patients from home: HomeActivity's ChangeUserDialog, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChangeUserDialogTest {
    @Rule
    public final LoginSteps.Backend backend = new LoginSteps.Backend();

    private static RecyclerView listOf(Dialog dialog) {
        return LoginSteps.laidOut(dialog.findViewById(R.id.mChooseUserRecycleView));
    }

    /** The drawer's "change patient" row opens the dialog once the list has come. */
    private static Dialog openDialog(HomeActivity home) {
        LoginSteps.clickAfterPause(home.findViewById(R.id.llChangeUser));
        until(() -> ShadowDialog.getLatestDialog() instanceof ChangeUserDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPatientAddedInTheDialogIsSwitchedToAndTheFirstCanBeChosenAgain() {
        LoginSteps.createPatient(LoginSteps.signIn(backend, "13900000003"), "张三");
        nextStarted();
        String first = UserMgr.INSTANCE.getUser().getPatientId();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog dialog = openDialog(home);
        assertEquals(AssessmentFrontActivity.class.getName(), nextStarted().getComponent().getClassName()); // not assessed yet
        // The patient, the list's load-more row (hidden) and the footer that adds a patient.
        until(() -> listOf(dialog).getAdapter().getItemCount() == 3);
        listOf(dialog).getChildAt(2).performClick();
        Intent add = nextStarted();
        assertEquals(CompletePersonInfoActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("from_home_activity_add", add.getStringExtra("from_type_key"));
        CompletePersonInfoActivity form = LoginSteps.createPatient(add, "李四");

        Intent next = nextStarted();
        assertEquals(RelevanceDoctorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("from_home_activity_add", next.getStringExtra("from_type_key"));
        assertEquals(UserMgr.INSTANCE.getUser().getPatientId(), next.getStringExtra("newPatientId"));
        assertTrue(form.isFinishing());

        // Choosing the first patient again: it has no doctor yet, so home sends it to bind one.
        Dialog again = openDialog(home);
        until(() -> listOf(again).getAdapter().getItemCount() == 4);
        assertEquals("张三", ((TextView) listOf(again).getChildAt(0).findViewById(R.id.mPatientName)).getText().toString());
        LoginSteps.clickAfterPause(listOf(again).getChildAt(0));
        Intent change = nextStarted();
        assertEquals(RelevanceDoctorActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("from_home_activity_change", change.getStringExtra("from_type_key"));
        assertEquals(first, change.getStringExtra("patientId"));
        assertFalse(again.isShowing());
    }
}
