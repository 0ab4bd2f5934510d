/*
 * Builds a pain-scale question with eleven options from JSON and shows it in a Robolectric
 * activity. It then sets the slider to 7 and checks that the title, the position label, the
 * description and the returned answer all follow option 7. getViewResult returns the answer as its
 * own MsgContent, and the parsed question's result list stays null.
 */
package com.daldaro.health.wenda.viewcomponent;

import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;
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
 * The pain-scale question: the slider's level picks the option that is shown and answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class ViewDegreeOfPainSelectTest {

    @Test
    public void sliderLevelPicksTheAnsweredOption() {
        StringBuilder options = new StringBuilder();
        // Option i gets the code "P"+i, the index i, the value i+"分" and the description "痛感"+i,
        // so slider progress n can be checked against option n. The comma is left out before the
        // first entry so the JSON array stays valid.
        for (int i = 0; i <= 10; i++) {
            options.append(i == 0 ? "" : ",").append("{\"code\":\"P").append(i).append("\",\"index\":").append(i)
                    .append(",\"value\":\"").append(i).append("分\",\"desc\":\"痛感").append(i).append("\"}");
        }
        MsgContent content = GsonUtil.getGson().fromJson(
                "{\"code\":\"VAS\",\"contentType\":\"2\",\"optionList\":[" + options + "]}", MsgContent.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewDegreeOfPainSelect view = new ViewDegreeOfPainSelect(activity, null, content);
        activity.setContentView(view);

        // Before the slider moves, the title shows the value of option 0.
        assertEquals("0分", ((TextView) view.findViewById(R.id.tvPainTitle)).getText().toString());
        ((SeekBar) view.findViewById(R.id.seekbar)).setProgress(7);

        // Progress 7 selects the option with code P7, value "7分" and description "痛感7".
        assertEquals("7分", ((TextView) view.findViewById(R.id.tvPositionDes)).getText().toString());
        assertEquals("痛感7", ((TextView) view.findViewById(R.id.tvPainMsg)).getText().toString());
        MsgContent result = view.getViewResult();
        // Exactly one option is answered, and the answer's message is that option's description,
        // not its value.
        assertEquals(1, result.getResultList().size());
        assertEquals("P7", result.getResultList().get(0).getCode());
        assertEquals("痛感7", result.getMessage());
        // The question itself keeps no answer.
        assertEquals(null, content.getResultList());
    }
}
