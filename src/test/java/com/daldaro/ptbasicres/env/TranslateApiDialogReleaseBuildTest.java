/*
 * Checks that asking TranslateApiDialogHelper for its cancel-attention dialog puts nothing on
 * screen. The application is handed to LibApp, a fully set-up activity hosts the helper, and
 * Robolectric's record of the latest dialog has to stay empty.
 */
package com.daldaro.ptbasicres.env;

import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.daldaro.commlibrary.LibApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** In the release_channel build the first commit was made as, the switch opens nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class TranslateApiDialogReleaseBuildTest {
    @Test
    public void releaseBuildShowsNoSwitch() {
        // LibApp gets the application before the activity and helper exist, so it already holds it
        // when they run.
        LibApp.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new TranslateApiDialogHelper(activity).showCancelAttentionDialog();

        // A null latest dialog means that no Dialog of any kind was shown during the test, not
        // only this one.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
