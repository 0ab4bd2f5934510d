/*
 * Runs the first assessment through real activities under Robolectric against the server from the
 * backend rule. setUp logs in with an SMS code and creates a patient over plain HTTP, then fills
 * UserMgr so the pages act as that patient. The server replies on other threads, so waitFor
 * alternates between idling the main looper and real sleeps until a condition holds. Helpers find
 * views by their text, wait for a question and its single input, click submit at the allowed rate,
 * and answer media questions by returning a file as the camera page's result; storedAnswers then
 * reads the server's conversation to check what reached it.
 */
package com.daldaro.health.wenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.daldaro.bigimageview.ImagePreview;
import com.daldaro.extlib.config.UserInfo;
import com.daldaro.extlib.config.UserMgr;
import com.daldaro.ptbasicres.ui.view.img.ItemPictureView;
import com.daldaro.health.activity.AssessmentFrontActivity;
import com.daldaro.health.activity.AssessmentWaitActivity;
import com.daldaro.health.activity.ShootActivity;
import com.daldaro.health.wenda.viewcomponent.ViewDegreeOfPainSelect;
import com.daldaro.health.wenda.viewcomponent.ViewInputText;
import com.daldaro.health.wenda.viewcomponent.ViewOptionSelectSingle;
import com.daldaro.health.wenda.viewcomponent.ViewSelectDate;
import com.daldaro.health.wenda.viewcomponent.ViewUploadPic;
import com.daldaro.health.login.LoginSteps;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldanor.health.R;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/**
 * The first assessment as a new patient answers it: the front page, one question at a time against the
 * backend stand-in (choice, text, date, pain scale, photo, video), the waiting page and the report.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleQuestionAnswerActivityTest {
    /**
     * The account's phone; its SMS code is read back from the server rather than fixed here.
     */
    private static final String PHONE = "13700001111";
    @Rule
    public final LoginSteps.Backend backend = new LoginSteps.Backend();
    private BackendStandIn standIn;
    private String conversationId;

    @Before
    public void setUp() throws Exception {
        standIn = backend.get();
        // A new account with its first patient, as login and patient creation leave it (step 2).
        post("allin-unified-user/smsCode/send", "{\"mobile\":\"" + PHONE + "\"}");
        JsonObject auth = post("allin-unified-user/allinUser/login", "{\"authInfo\":{\"account\":\"" + PHONE
                + "\",\"smsCode\":\"" + standIn.smsCodeOf(PHONE) + "\"}}").getAsJsonObject();
        // The login's patientId field is used as the customer id the patient is created under.
        String customerId = auth.get("patientId").getAsString();
        JsonObject patient = post("orthocloud-ai-recovery/patient/createPatient",
                "{\"patientCustomerId\":\"" + customerId + "\",\"patientName\":\"张三\"}").getAsJsonObject();
        conversationId = patient.get("conversationId").getAsString();
        // The patient id from createPatient becomes the current patient, which storedAnswers later
        // filters on.
        UserMgr.INSTANCE.setUser(new UserInfo(customerId, PHONE, patient.get("patientId").getAsString(), "张三", 2,
                "", "", "", 1, "", ""));
        // Empty, so the page must fetch the conversation id itself.
        UserMgr.INSTANCE.setConversationId(""); // the page asks the backend for it
    }

    /**
     * Returns only the response's data member; an error status makes getInputStream throw, failing
     * the test.
     */
    private JsonElement post(String path, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(standIn.url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
        }
    }

    /** The patient's answers the stand-in stored, read back from the conversation. */
    private List<String> storedAnswers(String patientId) throws Exception {
        JsonArray list = post("orthocloud-ai-recovery/message/messageList", "{\"conversationId\":\"" + conversationId + "\"}")
                .getAsJsonObject().getAsJsonArray("data_list");
        List<String> answers = new ArrayList<>();
        for (JsonElement message : list) {
            // Keeps only the patient's own messages, in the order the server lists them.
            if (patientId.equals(message.getAsJsonObject().get("fromId").getAsString())) {
                String content = message.getAsJsonObject().get("msgContext").getAsString();
                // msgContext is a JSON string, parsed again to read its message.
                answers.add(JsonParser.parseString(content).getAsJsonObject().get("message").getAsString());
            }
        }
        return answers;
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // A wall-clock limit of 15 s, since the server answers in real time.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Advancing the simulated clock runs UI work the responses posted, and the real sleep
            // gives the network threads time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static TextView findText(View view, String text) {
        // Depth-first search returning the first TextView whose text matches exactly, or null when
        // none does; contentEquals also compares styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the question shows in the chat with its input below, and gives the input. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T awaitQuestion(Activity page, String question, Class<T> input) throws InterruptedException {
        LinearLayout inputs = page.findViewById(R.id.llViewContainer);
        // Requires exactly one input of the expected type, so an input left from the previous
        // question does not satisfy the wait.
        waitFor(question, () -> findText(page.findViewById(R.id.recycler), question) != null
                && inputs.getChildCount() == 1 && input.isInstance(inputs.getChildAt(0)));
        return (T) inputs.getChildAt(0);
    }

    /** The submit button takes one click a second (of the wall clock). */
    private static void submit(View sure) throws InterruptedException {
        Thread.sleep(1100);
        // Idling first runs pending UI updates, such as the button's enabled state, before the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        sure.performClick();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Dialog pickInLatestDialog(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), button).performClick();
        return dialog;
    }

    /** The add cell opens the camera page (a photo or a video); the file it returns is uploaded and opens in the preview. */
    private static void answerWithMedia(SingleQuestionAnswerActivity page, String question, String name, MediaEntity.TYPE type) throws Exception {
        ViewUploadPic upload = awaitQuestion(page, question, ViewUploadPic.class);
        androidx.recyclerview.widget.RecyclerView wall = upload.findViewById(R.id.rv_picture_list);
        // The first cell of the empty wall is the add cell.
        wall.getChildAt(0).performClick();
        Intent shoot = nextStarted();
        assertEquals(ShootActivity.class.getName(), shoot.getComponent().getClassName());
        assertEquals(type.ordinal() + 1, shoot.getIntExtra("ImageType", 0)); // 1 photos, 2 videos
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A small file in the cache directory is enough; only its path and upload are checked.
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        MediaEntity media = new MediaEntity(file);
        media.setType(type);
        ArrayList<MediaEntity> taken = new ArrayList<>(List.of(media));
        // Delivers the camera page's result under the picker's result key, as onActivityResult
        // would receive it.
        shadowOf(page).receiveResult(shoot, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("com.bilibili.boxing.Boxing.result", taken));
        ItemPictureView pictures = upload.findViewById(R.id.itemPictureView);
        // The upload is done when the page's pending count is 0 and the single picture has a
        // server URL.
        waitFor(name + " uploaded", () -> page.getUploadNum() == 0 && pictures.getPictureModel().size() == 1
                && pictures.getPictureModel().get(0).getFileUrl() != null);
        assertEquals(file.getPath(), pictures.getPictureModel().get(0).getPath());
        Thread.sleep(700); // the wall takes one tap in 600 ms
        wall.getChildAt(0).performClick(); // the file opens in the preview
        assertEquals(ImagePreview.PREVIEW_ACTIVITY, nextStarted().getComponent().getClassName());
        // The preview opens the local file, not the uploaded URL.
        assertEquals(file.getPath(), ImagePreview.Companion.getInstance().getMediaInfoList().get(0).getOriginUrl());
    }

    private SingleQuestionAnswerActivity openFromTheFrontPage() {
        // The start button only starts an intent; the question page is built from that intent so
        // its extras carry over.
        AssessmentFrontActivity front = Robolectric.buildActivity(AssessmentFrontActivity.class).setup().get();
        front.findViewById(R.id.tvStart).performClick();
        Intent start = nextStarted();
        assertEquals(SingleQuestionAnswerActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(SingleQuestionAnswerActivity.class, start).setup().get();
    }

    @Test
    public void eachAnswerReachesTheBackendAndTheAssessmentEndsInItsReport() throws Exception {
        SingleQuestionAnswerActivity page = openFromTheFrontPage();
        View sure = page.findViewById(R.id.tvSure);

        ViewOptionSelectSingle choice = awaitQuestion(page, "您这次手术的部位是？", ViewOptionSelectSingle.class);
        findText(choice, "右膝").performClick();
        submit(sure);

        ViewInputText text = awaitQuestion(page, "您的主治医生是哪位？", ViewInputText.class);
        // Tapping the field opens a dialog, and the name typed there fills the answer on confirm.
        text.findViewById(R.id.editText).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etPatientName)).setText("李医生");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        submit(sure);

        ViewSelectDate date = awaitQuestion(page, "您的手术日期是？", ViewSelectDate.class);
        date.findViewById(R.id.tvDate).performClick();
        // Idling lets the date dialog show before its confirm button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        pickInLatestDialog("确定");
        // The shown date is kept because the stored answer is expected to equal it.
        String day = ((TextView) date.findViewById(R.id.tvDate)).getText().toString();
        submit(sure);

        ViewDegreeOfPainSelect pain = awaitQuestion(page, "您现在的疼痛程度是？", ViewDegreeOfPainSelect.class);
        ((android.widget.SeekBar) pain.findViewById(R.id.seekbar)).setProgress(7);
        submit(sure);

        // Granted before the media questions so the add cell can open the camera page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerWithMedia(page, "请上传一张伤口的照片", "wound.jpg", MediaEntity.TYPE.IMAGE);
        submit(sure);
        answerWithMedia(page, "请上传一段屈膝的视频", "bend.mp4", MediaEntity.TYPE.VIDEO);
        submit(sure);

        // The last submit leads to the waiting page once the server replies.
        waitFor("the waiting page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent wait = nextStarted();
        assertEquals(AssessmentWaitActivity.class.getName(), wait.getComponent().getClassName());
        String patientId = UserMgr.INSTANCE.getCurrentPatientId();
        List<String> answers = storedAnswers(patientId);
        // Six answers in question order: four values, then a photo and a video.
        assertEquals(6, answers.size());
        assertEquals(List.of("右膝", "李医生", day, "重度"), answers.subList(0, 4));
        for (String answer : answers.subList(4, 6)) { // the photo and the video, uploaded
            JsonObject media = JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("mediaList").get(0).getAsJsonObject();
            // Media answers are JSON whose first media entry must point at the server's files
            // path.
            assertTrue(media.get("sourceUrl").getAsString().startsWith(standIn.url() + "files/"));
        }

        // The waiting page counts to 100% and opens the first report over home.
        Robolectric.buildActivity(AssessmentWaitActivity.class, wait).setup();
        // Waits for a started intent whose description contains H5, the page that opens the
        // report.
        waitFor("the report", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                && String.valueOf(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()).contains("H5"));
        List<String> opened = new ArrayList<>();
        String report = null;
        // Drains every started activity, keeping the last one that carries a report URL; the list
        // of names becomes the failure message.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            opened.add(next.getComponent().getShortClassName());
            if (next.hasExtra("H5_URL")) {
                report = next.getStringExtra("H5_URL");
            }
        }
        assertNotNull(opened.toString(), report);
        assertTrue(report, report.contains("recoveryAppV05/firstReport?patientId=" + patientId));

        // The questionnaire opened again in this session (as the report's bridge opens it) shows the answered
        // history with the way home, not the waiting page.
        SingleQuestionAnswerActivity history = Robolectric.buildActivity(SingleQuestionAnswerActivity.class,
                new Intent().putExtra("comeType", 1)).setup().get();
        // Waits for the submit button's text to change to its way-home label, which is shown when
        // the history is complete.
        waitFor("the history", () -> "回首页".contentEquals(((TextView) history.findViewById(R.id.tvSure)).getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 3 more seconds with nothing started show the waiting page is not opened again.
        assertNull(nextStarted());
    }

    @Test
    public void anEmptyRequiredAnswerIsHeldBack() throws Exception {
        SingleQuestionAnswerActivity page = openFromTheFrontPage();
        View sure = page.findViewById(R.id.tvSure);
        ViewOptionSelectSingle choice = awaitQuestion(page, "您这次手术的部位是？", ViewOptionSelectSingle.class);
        // With nothing chosen the click must send nothing, so no answer is stored yet.
        submit(sure); // nothing chosen
        assertEquals(0, storedAnswers(UserMgr.INSTANCE.getCurrentPatientId()).size());
        findText(choice, "左膝").performClick();
        submit(sure);

        awaitQuestion(page, "您的主治医生是哪位？", ViewInputText.class);
        // With an empty text field the button is disabled, yet the click still reaches the screen.
        assertTrue(!sure.isEnabled());
        submit(sure); // nothing typed

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The click on an empty answer shows a toast asking for an answer first.
        assertNotNull(findText(ShadowToast.getLatestToast().getView(), "请先回答问题"));
        assertEquals(List.of("左膝"), storedAnswers(UserMgr.INSTANCE.getCurrentPatientId()));
        // The same question and input are still shown after the refused submit.
        assertNotNull(awaitQuestion(page, "您的主治医生是哪位？", ViewInputText.class));
    }

    @Test
    public void theChatHistoryShowsEachAnsweredQuestionAndHidesTheOneStillOpen() throws Exception {
        // Submits the first answer straight to the server, so the chat opens with one question
        // answered.
        post("orthocloud-ai-recovery/message/submitAndNextTask", "{\"conversationId\":\"" + conversationId
                + "\",\"haveSubmit\":1,\"resultDto\":{\"contentType\":\"1\",\"type\":\"5\",\"message\":\"左膝\"}}");

        // Opens the chat through its router path, the way a link inside the app would.
        ARouter.getInstance().build("/jumpApp/allinmdclient://home/wenda").navigation();
        Intent open = nextStarted();
        assertEquals(QuestionAnswerActivity.class.getName(), open.getComponent().getClassName());
        QuestionAnswerActivity chat = Robolectric.buildActivity(QuestionAnswerActivity.class, open).setup().get();

        View list = chat.findViewById(R.id.recycler);
        waitFor("the chat", () -> findText(list, "左膝") != null);
        assertNotNull(findText(list, "您这次手术的部位是？"));
        // The next question is still open, so it must not appear in the history.
        assertEquals(null, findText(list, "您的主治医生是哪位？"));
    }
}
