/*
 * Shows a HomeReportDialog through the activity's fragment manager, recreates the activity as a
 * configuration change would, and finds the dialog again under the same tag. It then checks that
 * the description and the query string it was built with come back unchanged.
 */
package com.daldaro.health.home.view;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeReportDialogTest {

    /** The report dialog showing when the screen turns is made again, with its text and report path. */
    @Test
    public void theDialogComesBackWithItsTextWhenTheScreenTurns() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new HomeReportDialog(screen.get(), "第一阶段训练报告已生成", "?patientId=7&isFirst=false")
                .show(screen.get().getSupportFragmentManager(), "dialog");
        // Runs the pending show transaction at once, so the dialog is added under its tag before
        // the recreate.
        screen.get().getSupportFragmentManager().executePendingTransactions();

        screen.recreate();
        HomeReportDialog again = (HomeReportDialog) screen.get().getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("第一阶段训练报告已生成", again.getDesc());
        assertEquals("?patientId=7&isFirst=false", again.getParamsStr());
    }
}
