/*
 * Builds a date question for a given code, taps its date to open the picker dialog and confirms
 * the picker without turning it, so the confirmed day is the default. The default comes from the
 * code: T0005 gives yesterday and another code gives today. The main looper is idled after each
 * click so the posted show and dismiss of the dialog take effect before the checks. The chosen
 * day, as yyyy-MM-dd, is then both the shown date and the answer.
 */
package com.daldaro.health.wenda.viewcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daldaro.commlibrary.LibApp;
import com.daldaro.extlib.utils.GsonUtil;
import com.daldaro.health.wenda.MsgContent;
import com.taldanor.health.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The date question of the chat questionnaire: tapping the date opens the bottom date picker at the
 * default the question code gives, and the picked day becomes the answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class ViewSelectDateTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // LibApp is initialised with the Robolectric application before the activity and any
        // question view are created.
        LibApp.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The Material Components theme is set on the activity after setup and before any question
        // view or dialog is inflated from it.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    }

    /**
     * Each question has the title "手术日期" and the given code, and true is passed as the fourth
     * constructor argument.
     */
    private ViewSelectDate dateQuestion(String code) {
        MsgContent content = GsonUtil.getGson().fromJson(
                "{\"code\":\"" + code + "\",\"name\":\"手术日期\",\"contentType\":\"2\",\"type\":\"4\"}", MsgContent.class);
        ViewSelectDate view = new ViewSelectDate(activity, null, content, true);
        activity.setContentView(view);
        return view;
    }

    /**
     * The expected date is today moved by offset days through Calendar, so the month and year roll
     * over. For example, offset -1 on the first of a month gives the last day of the month before.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals the
     * given string, or null when none does. contentEquals compares against any CharSequence, so
     * styled text also matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the picker and presses its "确定" button without touching the wheels, then checks that
     * the dialog closed. It returns the date the view now shows.
     */
    private String pickDefault(ViewSelectDate view) {
        view.findViewById(R.id.tvDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The button is found by its text in the dialog's decor view, because its id is not used
        // here.
        TextView submit = findText(dialog.getWindow().getDecorView(), "确定");
        assertNotNull(submit);
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return ((TextView) view.findViewById(R.id.tvDate)).getText().toString();
    }

    @Test
    public void surgeryDateDefaultsToYesterdayAndBecomesTheAnswer() {
        ViewSelectDate view = dateQuestion("T0005");
        // Before any pick, the date question has no answer.
        assertFalse(view.checkAnswer(false));
        assertEquals("手术日期", ((TextView) view.findViewById(R.id.tvTitle)).getText().toString());

        String picked = pickDefault(view);

        // For code T0005 the confirmed default is one day before today.
        assertEquals(day(-1), picked);
        assertTrue(view.checkAnswer(false));
        MsgContent result = view.getViewResult();
        // The answer's result and message are both the yyyy-MM-dd string shown in the view.
        assertEquals(day(-1), result.getResult());
        assertEquals(day(-1), result.getMessage());
    }

    @Test
    public void otherDatesDefaultToToday() {
        // Any code other than T0005, here T00018, defaults to today.
        ViewSelectDate view = dateQuestion("T00018");

        assertEquals(day(0), pickDefault(view));
    }
}
