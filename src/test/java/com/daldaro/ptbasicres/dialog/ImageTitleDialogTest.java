/*
 * Shows ImageTitleDialog in a real activity and checks how its arguments are displayed, how its
 * window is laid out and how its button callbacks behave. The title, positive-button text and
 * window attributes are checked on the shown dialog; a null content hides its line. Both buttons
 * run their callbacks but do not close the dialog, so the test dismisses it itself.
 */
package com.daldaro.ptbasicres.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daldaro.ptbasicres.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The titled confirm dialog: its arguments reach the views, the buttons run the callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class ImageTitleDialogTest {
    @Test
    public void argumentsFillTheViewsAndButtonsRunTheCallbacks() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        // Arguments in order are the title, null content, positive text, negative text and an icon
        // resource.
        ImageTitleDialog dialog = ImageTitleDialog.Companion.getInstance("标题", null, "确定", "取消",
                android.R.drawable.ic_dialog_info);
        // The callbacks are Kotlin function types, so each lambda has to return Unit.INSTANCE.
        dialog.setPositiveBtn(() -> { clicks.add("positive"); return Unit.INSTANCE; });
        dialog.setNegativeBtn(() -> { clicks.add("negative"); return Unit.INSTANCE; });

        dialog.show(activity.getSupportFragmentManager(), "tip");
        // Running pending transactions and then idling the looper is what gets the dialog created
        // and shown.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog shown = dialog.getDialog();
        assertTrue(shown.isShowing());
        assertEquals("标题", ((TextView) shown.findViewById(R.id.dialogTitle)).getText().toString());
        // No content: the content line takes no room.
        assertEquals(View.GONE, shown.findViewById(R.id.dialogContent).getVisibility());
        assertEquals("确定", ((TextView) shown.findViewById(R.id.dialogPositiveBtn)).getText().toString());
        // The window is centred and spans the full width.
        assertEquals(Gravity.CENTER, shown.getWindow().getAttributes().gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, shown.getWindow().getAttributes().width);

        // Clicks negative first, then positive, so the recorded list shows each callback ran once,
        // in click order.
        shown.findViewById(R.id.dialogNegativeBtn).performClick();
        shown.findViewById(R.id.dialogPositiveBtn).performClick();

        assertEquals(List.of("negative", "positive"), clicks);
        // The buttons leave closing to the callbacks.
        assertTrue(shown.isShowing());
        // Dismissing and then idling is needed before isShowing turns false.
        dialog.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
    }
}
