/*
 * Shows AgreementDialog on an AppCompatActivity, with a callback that records each flag it gets.
 * One test reads the ClickableSpans in the dialog's text, then confirms and expects exactly flag 1
 * and a closed dialog. The other cancels and expects no flag and a closed dialog.
 */
package com.daldaro.health.mine.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taldanor.health.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The consent sheet LoginMobileFragment shows when the privacy box is not ticked: confirming
 * reports flag 1 and closes, cancelling only closes; the two agreements in its text are links.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class AgreementDialogTest {
    /**
     * A new list for each test method, since JUnit builds a fresh instance each time.
     */
    private final List<Integer> confirmed = new ArrayList<>();

    private AgreementDialog show() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AgreementDialog dialog = new AgreementDialog(activity, flag -> confirmed.add(flag));
        dialog.show();
        return dialog;
    }

    @Test
    public void confirmReportsFlagOneAndCloses() {
        AgreementDialog dialog = show();
        TextView content = dialog.findViewById(R.id.tv_content);
        // Exactly two ClickableSpans means that the two agreement titles in the text are links.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The first span covers just the bracketed privacy-policy title, from its start to its
        // end.
        assertEquals("《隐私政策》", content.getText().subSequence(
                ((Spanned) content.getText()).getSpanStart(links[0]), ((Spanned) content.getText()).getSpanEnd(links[0])).toString());

        dialog.findViewById(R.id.btn_confirm).performClick();

        assertEquals(List.of(1), confirmed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelClosesWithoutConsent() {
        AgreementDialog dialog = show();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_cancel).performClick();

        assertTrue(confirmed.isEmpty());
        assertFalse(dialog.isShowing());
    }
}
