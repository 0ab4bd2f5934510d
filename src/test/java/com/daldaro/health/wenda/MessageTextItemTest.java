/*
 * Renders MessageTextItem into a freshly inflated view holder and checks which bubble, labels and
 * padding it shows. fill builds a MessageDto from a small JSON with a sender id and a date,
 * attaches content parsed from JSON into MsgContent and sets msgData, which the item shows as the
 * day label; the row position is passed through and affects the top padding. Each test then reads
 * visibility and text of views by id.
 */
package com.daldaro.health.wenda;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daldaro.commonadapter.ViewHolder;
import com.daldaro.extlib.utils.GsonUtil;
import com.taldanor.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A text message of the chat questionnaire: the system's questions show as a question bubble, the
 * patient's replies as an answer bubble, and a long group answer shows no bubble.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class MessageTextItemTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** As QuestionAnswerActivity builds each row: the message, its parsed content and its day label. */
    private ViewHolder fill(String fromId, String msgContent, String msgData, int position) {
        // Gson sets only fromId and date; every other field keeps its default.
        MessageDto message = GsonUtil.getGson().fromJson("{\"fromId\":\"" + fromId + "\",\"date\":1700000000000}", MessageDto.class);
        message.setMsgContentAny(GsonUtil.getGson().fromJson(msgContent, MsgContent.class));
        message.setMsgData(msgData);
        // The FrameLayout is only the parent for inflation; the holder is never attached to a
        // list.
        ViewHolder holder = ViewHolder.createViewHolder(context, new FrameLayout(context), MessageTextItem.Companion.getLayout());
        new MessageTextItem(message, false).fillItem(context, holder, position, null);
        return holder;
    }

    private static int visibility(ViewHolder holder, int id) {
        return holder.getView(id).getVisibility();
    }

    private static String text(ViewHolder holder, int id) {
        return ((TextView) holder.getView(id)).getText().toString();
    }

    @Test
    public void systemQuestionShowsAsAQuestionWithItsDescription() {
        // A message from the sys sender at position 0 with a day label.
        ViewHolder holder = fill("sys", "{\"message\":\"您的身高是多少？\",\"desc\":\"单位厘米\",\"contentType\":\"1\"}", "今天", 0);

        assertEquals(View.VISIBLE, visibility(holder, R.id.llQuestion));
        assertEquals(View.GONE, visibility(holder, R.id.llAnswer));
        assertEquals("您的身高是多少？", text(holder, R.id.tvQuestion));
        assertEquals(View.VISIBLE, visibility(holder, R.id.tvQuestionMsg));
        assertEquals("单位厘米", text(holder, R.id.tvQuestionMsg));
        assertEquals("今天", text(holder, R.id.tvTime));
        // At position 0 the top padding view is shown.
        assertEquals(View.VISIBLE, visibility(holder, R.id.vTopPadding));
    }

    @Test
    public void patientReplyShowsAsAnAnswerWithoutDayLabel() {
        // Position 3 with a null day label: the test expects both the label and the top padding
        // hidden.
        ViewHolder holder = fill("p-1", "{\"message\":\"170\",\"contentType\":\"2\"}", null, 3);

        assertEquals(View.GONE, visibility(holder, R.id.llQuestion));
        assertEquals(View.VISIBLE, visibility(holder, R.id.llAnswer));
        assertEquals("170", text(holder, R.id.tvAnswer));
        assertEquals(View.GONE, visibility(holder, R.id.tvTime));
        assertEquals(View.GONE, visibility(holder, R.id.vTopPadding));
    }

    @Test
    public void groupAnswerOfMoreThanFiveQuestionsShowsNoBubble() {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            // Builds six comma-separated answer objects, the first one without a leading comma.
            list.append(i == 0 ? "" : ",").append("{\"message\":\"答").append(i).append("\"}");
        }
        // Content type 4 with a list of six entries is the case that hides both bubbles.
        ViewHolder holder = fill("p-1", "{\"message\":\"已完成\",\"contentType\":\"4\",\"list\":[" + list + "]}", null, 1);

        assertEquals(View.GONE, visibility(holder, R.id.llQuestion));
        assertEquals(View.GONE, visibility(holder, R.id.llAnswer));
    }
}
