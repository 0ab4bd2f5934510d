/*
 * Checks the layout choices DialogManager makes and the order of dismissal and callback. A confirm
 * dialog without a title or a cancel button hides the title, the cancel button and the divider,
 * and shows its message at 17 sp. A title-and-message dialog with a cancel keeps both buttons and
 * uses 15 sp. The positive callback must run after the dialog has closed.
 */
package com.daldaro.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.daldaro.widget.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class DialogManagerTest {

    @Test
    public void aConfirmWithoutTitleOrCancelShowsOnlyTheMessageAndClosesBeforeItsCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // A one-element array lets the callback reach the dialog, which showConfirmDialog has not
        // yet returned when the anonymous class is made.
        final Dialog[] shown = new Dialog[1];
        shown[0] = new DialogManager(activity).showConfirmDialog("Sensor disconnected", "OK", false,
                new DialogManager.DialogCallback() {
                    @Override public void onPositiveButton() {
                        calls.add("positive, showing=" + shown[0].isShowing());
                    }
                });

        // With no title and no cancel, the title, cancel button and divider line are all gone, not
        // just invisible.
        assertEquals(View.GONE, shown[0].findViewById(R.id.tv_dialog_title).getVisibility());
        assertEquals(View.GONE, shown[0].findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(View.GONE, shown[0].findViewById(R.id.ll_line).getVisibility());
        TextView message = shown[0].findViewById(R.id.tv_dialog_message);
        assertEquals("Sensor disconnected", message.getText().toString());
        // Text size divided by scaledDensity gives the size in sp; the 0.01 tolerance allows for
        // float rounding.
        assertEquals(17f, message.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        shown[0].findViewById(R.id.btn_ok).performClick();
        // showing=false shows that the dialog was already dismissed when onPositiveButton ran.
        assertEquals(List.of("positive, showing=false"), calls);
        assertFalse(shown[0].isShowing());
    }

    @Test
    public void aTitleAndACancelKeepBothButtonsAndTheSmallerMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new DialogManager(activity).showTitleAndMsgDialog("Log out", "Log out now?", "Cancel", "OK", true,
                new DialogManager.DialogCallback() {
                    @Override public void onPositiveButton() { }
                });

        assertEquals("Log out", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        TextView message = dialog.findViewById(R.id.tv_dialog_message);
        // A dialog with a title sets its message at 15 sp, smaller than the 17 sp used without
        // one.
        assertEquals(15f, message.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }
}
