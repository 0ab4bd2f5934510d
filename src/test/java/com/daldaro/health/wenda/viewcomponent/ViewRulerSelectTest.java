/*
 * Builds ruler questions from JSON, lays them out at a fixed size and reads the value label and
 * getViewResult. When the question has no range, its code picks the default and the unit: T0004
 * gives 70 kg and T0003 gives 175 cm. The question's own rulerUnit, range and default take
 * precedence over these. A drag across the ruler changes the value, and the answer then carries
 * that value with its unit.
 */
package com.daldaro.health.wenda.viewcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daldaro.extlib.utils.GsonUtil;
import com.daldaro.health.wenda.MsgContent;
import com.taldanor.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The ruler question (height, weight, thigh girth): the question's own range and default, or the
 * one its code gives, and the value the ruler is dragged to is the answer with its unit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class ViewRulerSelectTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own freshly set-up
     * activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * The helper parses the question, makes it the activity's content, then measures it at exactly
     * 1080 px wide and at most 1920 px tall and lays it out. The layout gives the ruler a real
     * width, which the touch drag in the weight test relies on.
     */
    private ViewRulerSelect ruler(String json) {
        ViewRulerSelect view = new ViewRulerSelect(activity, null, GsonUtil.getGson().fromJson(json, MsgContent.class), false);
        activity.setContentView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    private static String value(View view) {
        return ((TextView) view.findViewById(R.id.tvRulerValue)).getText().toString();
    }

    @Test
    public void weightWithoutRangeStartsAt70KgAndAnswersTheDraggedValue() {
        // The question has only a code and a name, so the value, the unit and the answer all come
        // from the T0004 default.
        ViewRulerSelect view = ruler("{\"code\":\"T0004\",\"name\":\"体重\"}");
        assertEquals("70", value(view));
        assertEquals("kg", ((TextView) view.findViewById(R.id.tvRulerUnit)).getText().toString());
        assertEquals("70kg", view.getViewResult().getMessage());

        View rulerView = view.findViewById(R.id.rulerView);
        long now = SystemClock.uptimeMillis();
        // The drag goes from x=600 to x=300, 300 px to the left, with its move and up events 50 ms
        // and 60 ms after the down. The test checks only that the value left 70, not the amount or
        // the direction.
        rulerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600f, 20f, 0));
        rulerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 300f, 20f, 0));
        rulerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 300f, 20f, 0));

        String dragged = value(view);
        assertNotEquals("70", dragged);
        MsgContent result = view.getViewResult();
        // getResult holds the bare number as shown in the label, and getMessage adds the unit, for
        // example "70" becomes "70kg".
        assertEquals(dragged, result.getResult());
        assertEquals(dragged + "kg", result.getMessage());
    }

    @Test
    public void questionRangeAndUnitWinOverTheCodeDefaults() {
        // The same code, T0003, as the 175 cm test, but the explicit default of 160 and the unit
        // "厘米" appear instead of the code's values.
        ViewRulerSelect view = ruler("{\"code\":\"T0003\",\"name\":\"身高\",\"rulerUnit\":\"厘米\","
                + "\"rulerMinValue\":100,\"rulerMaxValue\":200,\"rulerDefaultValue\":160}");

        assertEquals("160", value(view));
        assertEquals("160厘米", view.getViewResult().getMessage());
    }

    @Test
    public void heightWithoutRangeStartsAt175Cm() {
        assertEquals("175cm", ruler("{\"code\":\"T0003\",\"name\":\"身高\"}").getViewResult().getMessage());
    }
}
