/*
 * Plays exercise videos under Robolectric's MediaPlayer shadow, which treats every path that clip
 * hands out as a 65 s clip, so playback, seeking and the clip's end are driven by advancing the
 * main looper rather than real time. Each test puts a TrainInfo on the BluetoothManager singleton,
 * opens a video activity and reads the player captured when the activity created it. The group
 * test also reads the task detail from a test backend, before playing and again after the group
 * ends, to check what was saved.
 */
package com.daldaro.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daldaro.bluetooth.BluetoothManager;
import com.daldaro.health.entity.TrainInfo;
import com.daldaro.health.login.LoginSteps;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taldanor.health.R;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The exercise videos: the one the training page opens, and the one played along a group of the exercise. */
@RunWith(RobolectricTestRunner.class)
public class TrainingVideosTest {
    /**
     * A JUnit rule, so the backend is prepared and released around each test; only the group test
     * queries it.
     */
    @Rule
    public final LoginSteps.Backend backend = new LoginSteps.Backend();
    /**
     * One slot that clip's create listener fills with the most recently created MediaPlayer; the
     * tests read it after the activity is set up.
     */
    private final MediaPlayer[] player = new MediaPlayer[1];
    /**
     * A plain activity built for each test instance, used only as the Context for the
     * BluetoothManager singleton and for the cache directory.
     */
    private final FragmentActivity training = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /** A path in the cache that the MediaPlayer shadow plays as a 65 s clip; player[0] is the player made for it. */
    private String clip(String name) {
        // Every data source, whatever its path, gets a 65 000 ms duration and no preparation
        // delay, so the file never needs to exist.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65_000, 0));
        // Must run before the activity builds its player, or player[0] stays empty or holds an
        // older player.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        return new File(training.getCacheDir(), name).getPath();
    }

    /**
     * Reads a TextView's text from either an Activity or a Dialog; any other root throws
     * ClassCastException.
     */
    private static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((Dialog) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    @Test
    public void theTasksVideoPlaysPausesSeeksAndEndsOnTheReplayButton() {
        BluetoothManager.getInstance(training).setTrainInfo(new Gson().fromJson(
                "{\"title\":\"直腿抬高\",\"videoUrl\":\"" + clip("k3.mp4") + "\"}", TrainInfo.class));

        TrainingVideoActivity video = Robolectric.buildActivity(TrainingVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainingVideoActivity.class)).setup().get();
        // Runs the posted work, so preparation completes and playback starts before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView pause = video.findViewById(R.id.restart_or_pause);
        assertTrue(player[0].isPlaying());
        assertEquals("直腿抬高", text(video, R.id.tv_video_name));
        assertTrue(pause.isShown());

        pause.performClick();
        assertFalse(player[0].isPlaying());
        // The drawable's source resource shows which icon is displayed; after a pause it is the
        // same ic_player_st that shows when the clip ends.
        assertEquals(R.drawable.ic_player_st, shadowOf(pause.getDrawable()).getCreatedFromResId());

        SeekBar seek = video.findViewById(R.id.seek);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seek).getOnSeekBarChangeListener();
        // Calls the listener by hand around setProgress, as a finger drag would, because
        // setProgress alone does not start or stop tracking.
        drag.onStartTrackingTouch(seek);
        seek.setProgress(50);
        // Progress 50 maps to 32 500 ms of the 65 000 ms clip, shown in whole seconds as 00:32,
        // with the full length, 01:05, beside it.
        assertEquals("00:32/", text(video, R.id.seektime));
        assertEquals("01:05", text(video, R.id.playtiem));
        drag.onStopTrackingTouch(seek);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player[0].isPlaying()); // the drag resumes playback at its place
        assertEquals(32_500, player[0].getCurrentPosition());

        // From 32.5 s, another 33 s runs past the 65 s end, so the completion handling has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(33));
        assertFalse(player[0].isPlaying());
        assertFalse(video.findViewById(R.id.llBottom).isShown());
        assertTrue(pause.isShown());
        assertEquals(R.drawable.ic_player_st, shadowOf(pause.getDrawable()).getCreatedFromResId());
    }

    /** The task's first group (2 groups of 10) played along to its end: saved, summed up, and the next group started. */
    @Test
    public void aGroupPlayedToItsEndIsSavedAndTheNextOneStarts() throws Exception {
        // Signs in a patient on the backend and keeps the task id used by both detail queries.
        String taskPatientId = WearSteps.signedInPatient(backend.get(), "13700004444").get("taskPatientId").getAsString();
        String getDetail = "orthocloud-ai-recovery/task/getDetail", query = "{\"taskPatientId\":\"" + taskPatientId + "\"}";
        JsonObject task = WearSteps.post(backend.get(), getDetail, query).getAsJsonObject("data");
        // Points the task's practice video at a clip path, so the shadow plays it as 65 s.
        task.addProperty("feVideoUrl", clip("k3-practice.mp4"));
        TrainInfo trainInfo = new Gson().fromJson(task, TrainInfo.class);
        BluetoothManager.getInstance(training).setTrainInfo(trainInfo);

        VideoWithPracticeActivity video = Robolectric.buildActivity(VideoWithPracticeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoWithPracticeActivity.class)
                        .putExtra("trainInfo", trainInfo)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player[0].isPlaying());
        assertEquals("1/2组", text(video, R.id.tvGroup));

        // 66 s of looper time carries the 65 s clip past its end, which closes the first group.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(66));
        // The summary dialog is polled for, since it may show only after further posted work.
        LoginSteps.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog over = ShadowDialog.getLatestDialog();
        assertEquals("1", text(over, R.id.tvCount)); // groups done
        assertEquals("2", text(over, R.id.tvOkTime)); // minutes, rounded up from 65 s
        // Reading the detail again shows what the end of the group saved: set 1, the 10
        // repetitions of a group, and the 65 s played.
        JsonObject saved = WearSteps.post(backend.get(), getDetail, query).getAsJsonObject("data")
                .getAsJsonArray("exercisesResultList").get(0).getAsJsonObject();
        assertEquals(1, saved.get("setIndex").getAsInt());
        assertEquals(10, saved.get("exerciseCount").getAsInt());
        assertEquals(65, saved.get("exerciseTime").getAsInt());

        LoginSteps.until(() -> !over.isShowing()); // the dialog's countdown starts the next group
        assertEquals("2/2组", text(video, R.id.tvGroup));
        assertTrue(player[0].isPlaying());
    }

    /** A task without exercise rules opens its video and plays it. */
    @Test
    public void aTaskWithoutRulesStillPlays() {
        // Only a title and a video URL are given, so the task carries no group or count rules; the
        // activity must still start playback.
        TrainInfo trainInfo = new Gson().fromJson("{\"title\":\"直腿抬高\",\"feVideoUrl\":\"" + clip("k3-norule.mp4") + "\"}", TrainInfo.class);
        BluetoothManager.getInstance(training).setTrainInfo(trainInfo);

        Robolectric.buildActivity(VideoWithPracticeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoWithPracticeActivity.class).putExtra("trainInfo", trainInfo)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player[0].isPlaying());
    }
}
