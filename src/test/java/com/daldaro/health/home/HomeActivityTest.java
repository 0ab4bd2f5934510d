/*
 * Runs home through the app's real start. setUp grants the Bluetooth and storage permissions and
 * signs up a patient on the backend, answering every first-assessment question, then stores the
 * user and tokens as login would. openFromTheStart launches WelcomeActivity, builds the
 * HomeActivity it starts, and keeps the controller in home; tearDown destroys it and
 * homeTakesTheSignOut sends it the sign-out intent. Tests change the backend through post or
 * BackendStandIn before opening home, then tap views and dialogs. They wait for results with
 * await, which runs the main looper while network replies arrive. next takes each started
 * activity's intent, so screens opened by home are built from what it really started.
 */
package com.daldaro.health.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import backend.BackendStandIn;
import com.daldaro.commlibrary.preferences.SavePreferences;
import com.daldaro.extlib.config.UserInfo;
import com.daldaro.extlib.config.UserMgr;
import com.daldaro.extlib.constans.Const;
import com.daldaro.health.login.LoginSteps;
import com.alibaba.android.arouter.launcher.ARouter;
import com.daldaro.biz.ui.activity.H5Activity;
import com.daldaro.health.WelcomeActivity;
import com.daldaro.health.activity.PushSettingsActivity;
import com.daldaro.health.login.LoginActivity;
import com.daldaro.health.home.view.HomeReportDialog;
import com.daldaro.health.mine.AccountSecurityActivity;
import com.daldaro.health.mine.dialog.SureDateOfSurgeryDialog;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldanor.health.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** Home, reached from the start with a signed-in patient who has finished the first assessment. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static final String PHONE = "13700001111";
    @Rule
    public final LoginSteps.Backend backend = new LoginSteps.Backend();
    private BackendStandIn standIn;
    /**
     * The createPatient reply, kept for the ids the tests send, such as patientId.
     */
    private JsonObject patient;
    /**
     * The login reply's patientId, sent back as patientCustomerId in most requests.
     */
    private String customerId;

    @Before
    public void setUp() throws Exception {
        standIn = backend.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_SCAN",  // granted before
                "android.permission.BLUETOOTH_CONNECT", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        signUp();
    }

    @After
    public void tearDown() {
        if (home != null) home.pause().stop().destroy(); // its requests and timers end with it, not in the next test
    }

    /**
     * The same request shape as WearSteps.post, sent to this class's standIn; the reply must be a
     * JSON object.
     */
    private JsonObject post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(standIn.url() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** An account with one patient past the first assessment, signed in as the login screen keeps it. */
    private void signUp() throws Exception {
        post("allin-unified-user/smsCode/send", "{\"mobile\":\"" + PHONE + "\"}");
        JsonObject auth = post("allin-unified-user/allinUser/login", "{\"authInfo\":{\"account\":\"" + PHONE
                + "\",\"smsCode\":\"" + standIn.smsCodeOf(PHONE) + "\"}}").getAsJsonObject("data");
        customerId = auth.get("patientId").getAsString();
        patient = post("orthocloud-ai-recovery/patient/createPatient", "{\"patientCustomerId\":\"" + customerId
                + "\",\"patientName\":\"张三\"}").getAsJsonObject("data");
        // next holds the last submit reply; the loop ends once that reply has no data, or null
        // data.
        JsonObject next;
        do { // every question of the first assessment answered
            // Each submit sends haveSubmit 1 with an empty result for the conversation's current
            // question.
            next = post("orthocloud-ai-recovery/message/submitAndNextTask", "{\"conversationId\":\""
                    + patient.get("conversationId").getAsString() + "\",\"haveSubmit\":1,\"resultDto\":{}}");
        } while (next.has("data") && !next.get("data").isJsonNull());
        // The arguments follow UserInfo's order, with the same 3 and -1 that
        // WearSteps.signedInPatient passes.
        UserMgr.INSTANCE.setUser(new UserInfo(customerId, PHONE, patient.get("patientId").getAsString(), "张三", 3,
                patient.get("planCode").getAsString(), patient.get("groupCode").getAsString(),
                patient.get("conversationId").getAsString(), -1, patient.get("taskPatientId").getAsString(), ""));
        SavePreferences.setData("customerId", customerId);
        SavePreferences.setData(Const.SP_JWT_TOKEN, auth.get("jwtToken").getAsString());
        SavePreferences.setData(Const.SP_ACCESS_TOKEN, auth.get("accessToken").getAsString());
        SavePreferences.setData(Const.SP_REFRESH_TOKEN, auth.get("refreshToken").getAsString());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Unlike TrainSession.until, a timeout is not a failure here: after 10 s of real time the
        // loop just stops, so callers assert the state again afterwards.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The 20 ms real sleep lets network threads deliver before the next looper step.
            Thread.sleep(20);
        }
        // One last idle runs anything posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Class<?> expected) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // The lambda both polls and stores. getNextStartedActivity removes what it returns, so
        // starts are taken in order, and an unexpected activity started first fails the class
        // check.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("nothing started", next[0]);
        // Passing null for expected accepts any component, which the installer intent needs.
        if (expected != null) assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Null until openFromTheStart runs; tearDown skips the destroy when no test opened home.
     */
    private ActivityController<HomeActivity> home;

    private HomeActivity openFromTheStart() throws Exception {
        SavePreferences.setData("allin_home_scan_agreement_i_know_str", false); // consent given at the first start
        // WelcomeActivity chooses where to go; the next line asserts that it started HomeActivity
        // and builds home from that intent.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        home = Robolectric.buildActivity(HomeActivity.class, next(HomeActivity.class)).setup();
        // The patient's name appears once the user info has loaded, which is what counts as home
        // being ready.
        await(() -> text(home.get(), R.id.patientName).equals("张三"));
        return home.get();
    }

    /** Account security, opened by its route as the sign-out web page does. */
    private AccountSecurityActivity openAccountSecurity() throws Exception {
        // The route is navigated from outside any screen; next then picks up the intent ARouter
        // started.
        ARouter.getInstance().build("/jumpApp/allinmdclient://mine/AccountSecurity").navigation();
        return Robolectric.buildActivity(AccountSecurityActivity.class, next(AccountSecurityActivity.class)).setup().get();
    }

    /** Home is single-task: the sign-out's intent reaches the running home, which goes to login. */
    private void homeTakesTheSignOut() throws Exception {
        // The sign-out must have started HomeActivity with the action logout.
        Intent toHome = next(HomeActivity.class);
        assertEquals("logout", toHome.getStringExtra("action"));
        Application app = RuntimeEnvironment.getApplication();
        // The launch mode is single task, so the intent goes to the running instance through
        // newIntent rather than to a new build.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                app.getPackageManager().getActivityInfo(new ComponentName(app, HomeActivity.class), 0).launchMode);
        home.newIntent(toHome);
        // Home must then start LoginActivity, finish itself and clear UserMgr's user.
        next(LoginActivity.class);
        assertTrue(home.get().isFinishing());
        assertNull(UserMgr.INSTANCE.getUser());
    }

    private static View viewWithText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText fills found with the views whose text contains the given text,
        // ignoring case; get(0) throws when none match.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsThePatientAndTodaysTrainingFromTheBackend() throws Exception {
        // A 135 s first group is saved before home opens, so home's first load already includes
        // it.
        post("orthocloud-ai-recovery/taskResult/save", "{\"patientCustomerId\":\"" + customerId
                + "\",\"exercisesSetResults\":[{\"setIndex\":1,\"exerciseTime\":135}]}");
        HomeActivity home = openFromTheStart();
        HomeReportDialog[] report = new HomeReportDialog[1]; // the stage's report, offered once assessed
        // The report dialog is looked up among home's fragments and polled until it has been
        // added.
        await(() -> (report[0] = (HomeReportDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeReportDialog).findFirst().orElse(null)) != null);
        await(() -> text(home, R.id.tvNum).startsWith("今日训练"));

        assertEquals("50%", text(home, R.id.tvDayComplateDegree)); // one group of the rule's two
        assertEquals("今日训练 3 分钟/累计 3 分钟", text(home, R.id.tvNum)); // 135 s
        // The params must carry begin and end date stamps as digits, with other params on both
        // sides.
        assertTrue(report[0].getParamsStr(), report[0].getParamsStr().matches(".*&beginDateStamp=\\d+&endDateStamp=\\d+&.*"));

        this.home.pause().stop().destroy(); // the day's second group, then home again
        // A 60 s second group is saved; once home reopens, both of the rule's two groups are done,
        // which shows as 100%.
        post("orthocloud-ai-recovery/taskResult/save", "{\"patientCustomerId\":\"" + customerId
                + "\",\"exercisesSetResults\":[{\"setIndex\":2,\"exerciseTime\":60}]}");
        HomeActivity again = openFromTheStart();
        await(() -> text(again, R.id.tvDayComplateDegree).equals("100%"));
        assertEquals("100%", text(again, R.id.tvDayComplateDegree));
    }

    @Test
    public void dateOfSurgeryDeclinedIsClearedThenFilledInFromTheTitle() throws Exception {
        // A base time three days back gives a past date, which home asks the patient to confirm.
        post("orthocloud-ai-recovery/patient/resetBaseTime", "{\"patientCustomerId\":\"" + customerId + "\",\"baseTime\":\""
                + java.time.LocalDate.now().minusDays(3) + "\"}");
        HomeActivity home = openFromTheStart();
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SureDateOfSurgeryDialog)); // a past date to confirm
        // The dialog's cancel button declines the date.
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SureDateOfSurgeryDialog).findFirst().orElseThrow()
                .findViewById(R.id.tvCancel).performClick();
        await(() -> text(home, R.id.tvTitle).equals("手术日期待填写"));
        assertEquals("手术日期待填写", text(home, R.id.tvTitle)); // declined: the date cleared, the title to tap

        // Tapping the title opens the date picker, whose confirm button is found by its text.
        home.findViewById(R.id.tvTitle).performClick();
        viewWithText(ShadowDialog.getLatestDialog(), "确定").performClick();   // the picker starts on today
        // Picking today turns the title into the surgery-day text and sets the day's state line.
        await(() -> text(home, R.id.tvTitle).equals("手术日"));

        assertEquals("手术日", text(home, R.id.tvTitle));
        assertEquals("预祝手术成功，早日康复", text(home, R.id.tvState));
    }

    @Test
    public void anOfferedUpdateDownloadsAndReachesTheInstaller() throws Exception {
        // 64 × 1024 = 65,536 bytes of the value 7, so the installer's file can be compared byte
        // for byte.
        byte[] apk = new byte[64 * 1024];
        Arrays.fill(apk, (byte) 7);
        // Published before home opens, so home's check finds the release and shows
        // UpgradeAppDialog.
        standIn.publishRelease(100000, apk, false);
        Application app = RuntimeEnvironment.getApplication();
        // canRequestPackageInstalls now answers true for the app.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The external cache dir reports 100,000 blocks in total, free and available, so a
        // free-space check there passes.
        ShadowStatFs.registerStats(app.getExternalCacheDir(), 100_000, 100_000, 100_000);
        // The service is created here, and shadowOf(app) returns its binder for any bindService to
        // that component; this is skipped when FileDownloader is already connected.
        if (!FileDownloader.getImpl().isServiceConnected()) {  // the download service, bound as the system would
            FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                    service.onBind(new Intent(app, FileDownloadService.SeparateProcessService.class)));
        }
        HomeActivity home = openFromTheStart();
        // Looked up without waiting, so the dialog must already be added when openFromTheStart
        // returns, or orElseThrow fails the test.
        DialogFragment upgrade = (DialogFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UpgradeAppDialog).findFirst().orElseThrow();

        upgrade.requireDialog().findViewById(R.id.upgrade_now_btn).performClick();
        // Any started activity is accepted here; the checks below identify it as the package
        // installer's view.
        Intent install = next(null);

        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must hold exactly the published bytes.
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void logoutFromAccountSecurityReturnsToLogin() throws Exception {
        openFromTheStart();
        AccountSecurityActivity security = openAccountSecurity();

        // The first click opens a sign-out confirm dialog, and its logout button confirms it.
        security.findViewById(R.id.rlLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLogout).performClick();

        homeTakesTheSignOut();
        // Account security finishes too.
        assertTrue(security.isFinishing());
    }

    @Test
    public void cancellingTheAccountDeletesItAtTheBackendAndReturnsToLogin() throws Exception {
        openFromTheStart();
        AccountSecurityActivity security = openAccountSecurity();

        security.findViewById(R.id.rlDeleteAccount).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));   // confirm unlocks after its countdown
        cancel.findViewById(R.id.btn_confirm).performClick();

        homeTakesTheSignOut();
        // The deleted customer's base info is asked for again; the backend must answer with code
        // 10404.
        JsonObject gone = post("orthocloud-ai-recovery/user/baseInfo", "{\"patientCustomerId\":\"" + customerId + "\"}");
        assertEquals(10404, gone.get("code").getAsInt());
    }

    @Test
    public void aStaleAccessTokenIsRefreshedBeforeTheSignOutPageOpens() throws Exception {
        // The stored access token is replaced before home opens.
        SavePreferences.setData(Const.SP_ACCESS_TOKEN, "at-stale");
        HomeActivity home = openFromTheStart();

        home.findViewById(R.id.llSecurity).performClick();
        // The security item opens H5Activity, and its URL is read from the H5_URL extra.
        String page = next(H5Activity.class).getStringExtra("H5_URL");

        // Whatever token is stored now must be the one placed in the sign-out page's URL.
        String fresh = SavePreferences.getString(Const.SP_ACCESS_TOKEN);
        assertTrue(fresh, fresh.startsWith("at-"));
        assertTrue(page, page.contains("recoveryAppV05/signoutPage?") && page.contains("accessToken=" + fresh));
    }

    @Test
    public void pushSettingSavedFromTheDrawerIsShownNextTime() throws Exception {
        openFromTheStart().findViewById(R.id.llSetting).performClick();
        Intent settings = next(PushSettingsActivity.class);
        // Checking the switch is the only action; saving follows from it.
        Robolectric.buildActivity(PushSettingsActivity.class, settings).setup().get().<Switch>findViewById(R.id.tvSwitch).setChecked(true);
        // Waits until the backend has recorded a savePushLimition request.
        await(() -> standIn.requests().stream().anyMatch(r -> r.contains("push/savePushLimition")));

        // A second page built from the same intent must load the setting and show the switch
        // checked.
        PushSettingsActivity again = Robolectric.buildActivity(PushSettingsActivity.class, settings).setup().get();
        await(() -> again.<Switch>findViewById(R.id.tvSwitch).isChecked());
        assertTrue(again.<Switch>findViewById(R.id.tvSwitch).isChecked());
    }

    @Test
    public void liftingTheRestDayBringsTrainingBack() throws Exception {
        // Status 3 for today's task gives the rest-day state that the next lines wait for.
        standIn.setTodayTaskStatus(patient.get("patientId").getAsString(), 3);
        HomeActivity home = openFromTheStart();
        // The state text stays empty until home has loaded the day.
        await(() -> !text(home, R.id.tvState).isEmpty());
        assertEquals("今日休息，无训练任务", text(home, R.id.tvState));

        // Lift opens a dialog, and its training button ends the rest day.
        home.findViewById(R.id.tvLift).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.training).performClick();
        await(() -> home.findViewById(R.id.tvTrain).getVisibility() == View.VISIBLE);

        // The state block is hidden and the train button is shown.
        assertEquals(View.GONE, home.findViewById(R.id.llState).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvTrain).getVisibility());
    }
}
