package com.daldaro.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.google.gson.Gson;
import com.taldanor.health.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The exercise's video, opened from the training page as it opens it: the task's video and title held by BluetoothManager. */
@RunWith(RobolectricTestRunner.class)
public class TrainingVideoActivityTest {

    private static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theTasksVideoPlaysPausesSeeksAndEndsOnTheReplayButton() throws Exception {
        FragmentActivity training = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File file = new File(training.getCacheDir(), "k3.mp4");
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        BluetoothManager.getInstance(training).setTrainInfo(new Gson().fromJson(
                "{\"title\":\"直腿抬高\",\"videoUrl\":\"" + file.getPath() + "\"}", TrainInfo.class));

        TrainingVideoActivity video = Robolectric.buildActivity(TrainingVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainingVideoActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View pause = video.findViewById(R.id.restart_or_pause);
        assertTrue(player[0].isPlaying());
        assertEquals("直腿抬高", text(video, R.id.tv_video_name));
        assertTrue(pause.isShown());

        pause.performClick();
        assertFalse(player[0].isPlaying());
        assertEquals(R.drawable.ic_player_st, shadowOf(((ImageView) pause).getDrawable()).getCreatedFromResId());

        SeekBar seek = video.findViewById(R.id.seek);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seek).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seek);
        seek.setProgress(50);
        assertEquals("00:32/", text(video, R.id.seektime));
        assertEquals("01:05", text(video, R.id.playtiem));
        drag.onStopTrackingTouch(seek);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player[0].isPlaying()); // the drag resumes playback at its place
        assertEquals(32_500, player[0].getCurrentPosition());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(33));
        assertFalse(player[0].isPlaying());
        assertFalse(video.findViewById(R.id.llBottom).isShown());
        assertTrue(pause.isShown());
        assertEquals(R.drawable.ic_player_st, shadowOf(((ImageView) pause).getDrawable()).getCreatedFromResId());
    }
}
