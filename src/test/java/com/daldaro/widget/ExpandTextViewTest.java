/*
 * Checks, with native graphics so text is really measured, that an ExpandTextView with maxLine 2
 * folds a long text. The folded text must carry "...\n", and the bottom row must show the expand
 * label. A click on the bottom row must restore the full text, switch the label to the fold
 * string, and call the open listener once with true.
 */
package com.daldaro.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so long text wraps into lines
public class ExpandTextViewTest {

    @Test
    public void longTextIsFoldedToMaxLinesAndTheBottomRowExpandsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // maxLine is passed through an attribute set, the same path a layout XML attribute would
        // take.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.maxLine, "2").build();
        ExpandTextView view = new ExpandTextView(activity, attrs);
        activity.setContentView(view);
        List<Boolean> opened = new ArrayList<>();
        view.setOnOpenListener(opened::add);
        ShadowLooper.idleMainLooper(); // laid out once, as when the app sets text after showing the view

        StringBuilder text = new StringBuilder();
        // Sixty words of six or seven characters each give text far longer than two lines at the
        // test screen's width.
        for (int i = 0; i < 60; i++) {
            text.append("word").append(i).append(' ');
        }
        String original = text.toString();
        view.setText(original);
        ShadowLooper.idleMainLooper();

        TextView content = view.getTextView();
        // The inner TextView reports more than two lines, and the fold mark "...\n" is in its
        // text.
        assertTrue(content.getLineCount() > 2);
        assertTrue(content.getText().toString().contains("...\n"));
        // The bottom row is the view's second child, and its first child holds the label.
        View bottomRow = view.getChildAt(1);
        assertEquals(View.VISIBLE, bottomRow.getVisibility());
        TextView expandText = (TextView) ((android.view.ViewGroup) bottomRow).getChildAt(0);
        assertEquals(activity.getString(R.string.expand), expandText.getText().toString());

        bottomRow.performClick();
        ShadowLooper.idleMainLooper();

        // The listener was called exactly once, with true, and the original text is back in full.
        assertEquals(List.of(true), opened);
        assertEquals(original, content.getText().toString());
        assertEquals(activity.getString(R.string.fold), expandText.getText().toString());
    }
}
