/*
 * Opens the debug dialog for switching the API environment, as LoginMobileFragment does, and
 * checks the full effect of choosing a row or cancelling. A shadow of EnvUtil makes the build
 * count as debug. RxJava's computation scheduler is replaced by a TestScheduler so the one-second
 * delay before the switch runs only when the test advances time, and the main-thread scheduler
 * runs work at once. tearDown destroys the activity and resets both schedulers.
 */
package com.daldaro.ptbasicres.env;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daldaro.commlibrary.LibApp;
import com.daldaro.commlibrary.preferences.SavePreferences;
import com.daldaro.common.retrofithttputil.extra.MultipleBaseUrlHelper;
import com.daldaro.extlib.http.APIEnvManager;
import com.daldaro.extlib.http.EnvUtil;
import com.daldaro.extlib.http.client.AllinEnv;
import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import com.daldaro.extlib.http.client.BaseUrlTypes;
import com.daldaro.ptbasicres.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/**
 * The debug switch of the API environment, as LoginMobileFragment opens it: the dialog lists the
 * environments with the current one in red, and a tap on a row stores the new environment after
 * a second, rebuilds the base URLs and schedules the restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, // a plain Application: the test sets up what it uses
        shadows = TranslateApiDialogHelperTest.DebugBuild.class,
        instrumentedPackages = "com.daldaro.extlib.http")
public class TranslateApiDialogHelperTest {

    /** The first commit is a release_channel build; the switch is only offered in debug builds. */
    @Implements(EnvUtil.class)
    public static class DebugBuild {
        /**
         * The shadow only applies because com.daldaro.extlib.http is listed as an instrumented
         * package in the class's Config.
         */
        @Implementation
        protected static boolean isReleaseChannelBuildType() {
            return false;
        }

        @Implementation
        protected static boolean isDebugBuildType() {
            return true;
        }
    }

    /**
     * The delayed environment switch runs only when the test moves this scheduler's clock forward.
     */
    private final TestScheduler timers = new TestScheduler();
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Computation-scheduler timers go to the TestScheduler, and main-thread work runs
        // immediately on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler(s -> timers);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // LibApp is initialised before the base URLs are built, as the preference writes in the
        // tests need it.
        LibApp.init(RuntimeEnvironment.getApplication());
        BaseUrlManagerKt.init();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Destroying the screen drops the pending restart (AppManager.exitApp would end the JVM).
        controller.destroy();
        // Idling after destroy lets any queued main-thread work run while the activity is already
        // gone.
        shadowOf(Looper.getMainLooper()).idle();
        // Resetting both plugins gives later tests the real schedulers again.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void choosingTestStoresTheEnvironmentAndSwitchesTheBaseUrls() {
        // DEV is the environment before anything has been stored.
        assertEquals(AllinEnv.DEV, BaseUrlManagerKt.currentApiEnv());
        // One push-token key and one login key are seeded to show which one the switch clears.
        SavePreferences.setData("device_token", "jpush-1");
        SavePreferences.setData("some_login_state", "x");
        List<Integer> told = new ArrayList<>();

        new TranslateApiDialogHelper(activity).showCancelAttentionDialog(told::add);
        DialogCommView dialog = (DialogCommView) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        LinearLayout rows = dialog.findViewById(R.id.ll_content);
        // The dialog's content has 8 rows; rows 1 to 3 are the environments checked here.
        assertEquals(8, rows.getChildCount());
        assertEquals("线下", text(rows, 1));
        assertEquals("测试", text(rows, 2));
        // The current environment (DEV, "线下") is the red row.
        int red = activity.getColor(R.color.color_FF0000);
        assertEquals(red, color(rows, 1));
        assertEquals(activity.getColor(R.color.color_333333), color(rows, 2));

        // Tapping row 2 (测试) reports index 2 to the callback and closes the dialog.
        rows.getChildAt(2).findViewById(R.id.rl_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(2), told);
        assertFalse(dialog.isShowing());
        // Login state is wiped at once; the push token survives.
        assertEquals("", SavePreferences.getString("some_login_state"));
        assertEquals("jpush-1", SavePreferences.getString("device_token"));
        // Right after the tap the environment is still DEV, because the switch waits on the
        // one-second timer.
        assertEquals(AllinEnv.DEV, BaseUrlManagerKt.currentApiEnv());

        // Moving the clock on by one second runs the switch: the stored environment, the base-URL
        // helper and the built base URL all become TEST.
        timers.advanceTimeBy(1, TimeUnit.SECONDS);

        assertEquals(AllinEnv.TEST, APIEnvManager.INSTANCE.getApiEnv());
        assertEquals(AllinEnv.TEST, MultipleBaseUrlHelper.envOf(BaseUrlTypes.BASE_URL_ALLIN));
        assertEquals("http://test-gateway.main-site.example/", BaseUrlManagerKt.baseUrlOf(BaseUrlTypes.BASE_URL_ALLIN));
    }

    @Test
    public void reopeningMarksTheStoredEnvironmentAndCancelReportsZero() {
        // Storing RELEASE before opening makes row 3 (线上) the red row instead of row 1.
        APIEnvManager.INSTANCE.setApiEnv(AllinEnv.RELEASE);
        List<Integer> told = new ArrayList<>();

        new TranslateApiDialogHelper(activity).showCancelAttentionDialog(told::add);
        DialogCommView dialog = (DialogCommView) ShadowDialog.getLatestDialog();
        LinearLayout rows = dialog.findViewById(R.id.ll_content);
        assertEquals("线上", text(rows, 3));
        assertEquals(activity.getColor(R.color.color_FF0000), color(rows, 3));
        assertEquals(activity.getColor(R.color.color_333333), color(rows, 1));

        // Cancel reports 0 and stores nothing; advancing 5 s shows that no delayed switch runs
        // afterwards.
        dialog.findViewById(R.id.tv_cancle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        timers.advanceTimeBy(5, TimeUnit.SECONDS);

        assertFalse(dialog.isShowing());
        assertEquals(List.of(0), told);
        assertEquals(AllinEnv.RELEASE, APIEnvManager.INSTANCE.getApiEnv());
    }

    /**
     * Reads the text of row index's tv_content, where the environment name is shown.
     */
    private static String text(LinearLayout rows, int index) {
        return ((TextView) rows.getChildAt(index).findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * Reads the current text colour of the same view, red for the stored environment and the grey
     * colour for the others.
     */
    private static int color(LinearLayout rows, int index) {
        return ((TextView) rows.getChildAt(index).findViewById(R.id.tv_content)).getCurrentTextColor();
    }
}
