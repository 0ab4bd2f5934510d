/*
 * Opens the wear guide, which fetches the voice pack. It then waits until the unzipped clip for
 * one phrase and the kept zip both exist under the app's external voice folder.
 */
package com.daldaro.health.activity;

import static com.daldaro.health.activity.WearSteps.MAC1;
import static com.daldaro.health.activity.WearSteps.MAC2;
import static com.daldaro.health.login.LoginSteps.until;

import com.daldaro.health.login.LoginSteps;
import com.daldaro.health.sensor.SensorStandIn;
import com.daldaro.voice.VoiceManager;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wear guide, reached from the day's training route, fetches the voice pack and unzips its clips. */
@RunWith(RobolectricTestRunner.class)
public class WearGuideVoicePackTest {
    @Rule public final LoginSteps.Backend backend = new LoginSteps.Backend();

    @Test
    public void theVoicePackLandsUnzippedInTheVoiceFolder() throws Exception {
        // Both sensors are started only because openWearGuide needs them connected before the
        // guide opens; nothing else uses them.
        WearSteps.openWearGuide(backend.get(), SensorStandIn.start(MAC1, MAC2));

        File voice = RuntimeEnvironment.getApplication().getExternalFilesDir("voice");
        String clip = "语音包/" + VoiceManager.getInstance().md5("开始训练") + ".mp3"; // as training looks the phrase up
        // The clip lies under the 语音包 folder directly inside voice, while the zip sits inside the
        // version folder 1.
        until(() -> new File(voice, clip).isFile());
        until(() -> new File(voice, "1/语音包.zip").isFile()); // the version folder keeps the zip
    }
}
