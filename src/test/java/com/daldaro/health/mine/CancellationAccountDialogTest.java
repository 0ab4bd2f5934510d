/*
 * Shows CancellationAccountDialog on a plain Activity and moves the main looper's clock to check
 * its countdown. During the countdown the confirm button is not clickable, is greyed, and shows a
 * seconds count in parentheses after its label. Afterwards it is clickable, drawn in the accent
 * colour, and a click calls the callback once and closes the dialog. Cancel closes the dialog
 * without calling the callback.
 */
package com.daldaro.health.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.daldaro.health.mine.dialog.CancellationAccountDialog;
import com.taldanor.health.R;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cancelling the account: confirm stays locked for the nine-second countdown after the dialog shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CancellationAccountDialogTest {

    @Test
    public void confirmUnlocksOnlyAfterTheCountdownAndThenConfirmsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger confirmed = new AtomicInteger();
        // The callback only counts its calls, so the test can assert that it ran exactly once or
        // never.
        CancellationAccountDialog dialog = new CancellationAccountDialog(activity, confirmed::incrementAndGet);
        dialog.show();
        TextView confirm = dialog.findViewById(R.id.btn_confirm);

        assertFalse(confirm.isClickable());
        // idleFor advances the paused main looper's clock and runs the tasks that fall due, so the
        // countdown moves with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(confirm.isClickable());
        // The message shows the actual label if the pattern does not match.
        assertTrue(confirm.getText().toString(), confirm.getText().toString().matches("确认\\(\\d+s\\)"));
        assertEquals(activity.getColor(R.color.color_CBCACC), confirm.getCurrentTextColor());

        // Another nine seconds makes eleven in all, past the nine-second lock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(confirm.isClickable());
        assertEquals("确认", confirm.getText().toString());
        assertEquals(activity.getColor(R.color.color_EC3B2A), confirm.getCurrentTextColor());

        confirm.performClick();
        assertEquals(1, confirmed.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelClosesWithoutConfirming() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger confirmed = new AtomicInteger();
        CancellationAccountDialog dialog = new CancellationAccountDialog(activity, confirmed::incrementAndGet);
        dialog.show();

        dialog.findViewById(R.id.btn_cancel).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(0, confirmed.get());
    }
}
