/*
 * Builds a three-option multiple-choice question, taps its tags in a Robolectric activity and
 * reads checkAnswer and getViewResult after each tap. The taps check three things: the answer is
 * joined in list order, "无" clears the other choices and is cleared by them, and tapping a chosen
 * tag again removes it. The tags are the children of the flexBoxTag group, in optionList order.
 */
package com.daldaro.health.wenda.viewcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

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
 * The multiple-choice question: tapped options join the answer in list order, and "无" (none)
 * excludes every other option.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class ViewOptionSelectMultyTest {

    @Test
    public void noneExcludesTheOtherOptions() {
        // Options A "肿胀", B "疼痛" and C "无" keep indexes 0, 1 and 2, so child i of the tag group is
        // option i.
        MsgContent content = GsonUtil.getGson().fromJson("{\"code\":\"Q7\",\"name\":\"哪里不适？\",\"contentType\":\"2\","
                + "\"optionList\":[{\"code\":\"A\",\"index\":0,\"value\":\"肿胀\"},{\"code\":\"B\",\"index\":1,\"value\":\"疼痛\"},"
                + "{\"code\":\"C\",\"index\":2,\"value\":\"无\"}]}", MsgContent.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewOptionSelectMulty view = new ViewOptionSelectMulty(activity, null, content, false);
        activity.setContentView(view);
        ViewGroup tags = view.findViewById(R.id.flexBoxTag);
        assertEquals(3, tags.getChildCount());
        // With nothing tapped, checkAnswer reports no answer.
        assertFalse(view.checkAnswer(false));

        // B is tapped before A, yet the message is "肿胀、疼痛", so the answer follows list order, not
        // tap order, and joins the values with "、".
        tags.getChildAt(1).performClick();
        tags.getChildAt(0).performClick();
        assertTrue(view.checkAnswer(false));
        assertEquals("肿胀、疼痛", view.getViewResult().getMessage());

        // "无" clears both; then a symptom clears "无" again.
        tags.getChildAt(2).performClick();
        // After "无" is tapped, it is the whole answer and neither symptom remains.
        assertTrue(view.checkAnswer(false));
        assertEquals("无", view.getViewResult().getMessage());
        // Tapping B while "无" is chosen drops "无", so the answer is only B, with code "B".
        tags.getChildAt(1).performClick();
        assertTrue(view.checkAnswer(false));
        assertEquals("疼痛", view.getViewResult().getMessage());
        assertEquals("B", view.getViewResult().getResultList().get(0).getCode());

        // Tapping the last chosen option again leaves no answer.
        tags.getChildAt(1).performClick();
        // Tapping B a second time unselects it and leaves nothing chosen, so checkAnswer fails
        // again.
        assertFalse(view.checkAnswer(false));
    }
}
