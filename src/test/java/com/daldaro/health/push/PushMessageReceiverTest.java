/*
 * Feeds push notifications to the app as the push library delivers them, and follows the screens
 * their deep links start. signedInWith logs a phone in and creates patients through direct HTTP
 * calls to the backend that the LoginSteps.Backend rule provides, then stores the last patient and
 * the tokens where the app reads them. tapNotification hands a message with a deepLinkPath extra
 * to JPushInterface, and landsOn walks the started intents until the wanted screen. Activities
 * built by start are kept in opened and torn down after each test, together with the system
 * property that one test sets.
 */
package com.daldaro.health.push;

import static com.daldaro.health.login.LoginSteps.nextStarted;
import static com.daldaro.health.login.LoginSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import backend.BackendStandIn;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import com.daldaro.biz.ui.activity.H5Activity;
import com.daldaro.commlibrary.preferences.SavePreferences;
import com.daldaro.extlib.config.UserInfo;
import com.daldaro.extlib.config.UserMgr;
import com.daldaro.extlib.constans.Const;
import com.daldaro.health.WelcomeActivity;
import com.daldaro.health.activity.AssessmentFrontActivity;
import com.daldaro.health.home.HomeActivity;
import com.daldaro.health.login.LoginActivity;
import com.daldaro.health.login.LoginSteps;
import com.daldaro.health.wenda.QuestionAnswerActivity;
import com.daldaro.health.wenda.SingleQuestionAnswerActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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

/** Push notifications as the push service broadcasts them to the app's receiver, and the pages their deep links open. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {
    private static final String PHONE = "13700002222";
    @Rule
    public final LoginSteps.Backend backend = new LoginSteps.Backend();
    /**
     * Controllers of activities started here, so that tearDown can pause, stop and destroy each
     * one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Application app;
    /**
     * Set by signedInWith; the push-token test looks the token up under it.
     */
    private String customerId;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These permissions are granted before any screen starts, for the screens that check them.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        opened.forEach(c -> c.pause().stop().destroy());
        // The property is set in one test only; clearing it keeps it from reaching later tests in
        // the same JVM.
        System.clearProperty("health.dingtalk.url");
    }

    /**
     * Posts JSON straight to the backend, bypassing the app, and returns only the reply's data
     * member.
     */
    private JsonElement call(String path, String json) throws Exception {
        Request request = new Request.Builder().url(backend.get().url() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
        }
    }

    /** Signs the phone in through the stand-in and creates the patients named, the last one current. */
    private JsonObject[] signedInWith(String... names) throws Exception {
        // A code is requested first, so that the backend has one for this phone to hand back
        // through smsCodeOf.
        call("allin-unified-user/smsCode/send", "{\"mobile\":\"" + PHONE + "\"}");
        JsonObject auth = call("allin-unified-user/allinUser/login", "{\"authInfo\":{\"account\":\"" + PHONE
                + "\",\"smsCode\":\"" + backend.get().smsCodeOf(PHONE) + "\"}}").getAsJsonObject();
        // The login reply's patientId field is what serves as the customer id, both for creating
        // patients and in UserMgr.
        customerId = auth.get("patientId").getAsString();
        JsonObject[] patients = new JsonObject[names.length];
        for (int i = 0; i < names.length; i++) {
            patients[i] = call("orthocloud-ai-recovery/patient/createPatient",
                    "{\"patientCustomerId\":\"" + customerId + "\",\"patientName\":\"" + names[i] + "\"}").getAsJsonObject();
        }
        // The patient created last becomes current; with names A and B, patients[1] is B and is
        // stored in UserMgr.
        JsonObject p = patients[names.length - 1];
        UserMgr.INSTANCE.setUser(new UserInfo(customerId, PHONE, p.get("patientId").getAsString(), names[names.length - 1],
                p.get("step").getAsInt(), p.get("planCode").getAsString(), p.get("groupCode").getAsString(),
                p.get("conversationId").getAsString(), -1, p.get("taskPatientId").getAsString(), ""));
        // The login reply's tokens are saved to preferences under the app's own keys.
        SavePreferences.setData(Const.SP_JWT_TOKEN, auth.get("jwtToken").getAsString());
        SavePreferences.setData(Const.SP_ACCESS_TOKEN, auth.get("accessToken").getAsString());
        return patients;
    }

    /** The user taps a notification whose extras carry the deep link. */
    private void tapNotification(String deepLink) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = "m-1";
        message.notificationTitle = "康复提醒";
        message.notificationExtras = "{\"deepLinkPath\":\"" + deepLink + "\"}";
        // The opened message goes through JPushInterface.notificationOpened, the same entry point
        // the push library uses for a tapped notification.
        JPushInterface.notificationOpened(app, message);
    }

    /** The screens started from now on, up to the first of the class given. */
    private Intent landsOn(Class<?> screen, List<String> passed) {
        // The loop ends only by returning; what happens when no more screens start is left to
        // nextStarted.
        for (Intent next = nextStarted(); ; next = nextStarted()) {
            if (next.getComponent().getClassName().equals(screen.getName())) return next;
            // Screens started before the wanted one are recorded for the caller.
            passed.add(next.getComponent().getClassName());
        }
    }

    private Intent landsOn(Class<?> screen) {
        return landsOn(screen, new ArrayList<>());
    }

    private <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start and resume, and the controller is kept for tearDown.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void aTappedNotificationLandsOnThePageOfItsDeepLink() throws Exception {
        String patientId = signedInWith("张三")[0].get("patientId").getAsString();
        // At the end the test waits for six requests to robot/send, one for each tapped
        // notification.
        System.setProperty("health.dingtalk.url", backend.get().url() + "robot/send"); // the webhook on this machine

        tapNotification("allinmdclient://home/consultation");
        landsOn(HomeActivity.class);
        tapNotification("allinmdclient://web/sacle/h5");
        landsOn(QuestionAnswerActivity.class);
        tapNotification("allinmdclient://home/AssessmentFrontActivity");
        // The assessment link opens SingleQuestionAnswerActivity with comeType 1.
        assertEquals(1, landsOn(SingleQuestionAnswerActivity.class).getIntExtra("comeType", 0));
        tapNotification("allinmdclient://home/trainingsummary");
        // The summary URL carries the current patient's id, the one created above.
        assertTrue(landsOn(H5Activity.class).getStringExtra("H5_URL").contains("recoveryApp/trainingSummary?patientId=" + patientId));
        tapNotification("allinmdclient://home/recoveryreport");
        assertTrue(landsOn(H5Activity.class).getStringExtra("H5_URL").contains("recoveryAppV05/reportPage?patientId=" + patientId));
        tapNotification("https://h5.example.org/notice?id=7");
        // A plain web link opens H5Activity with the link itself as H5_URL and its id query value,
        // 7, as an extra.
        Intent page = landsOn(H5Activity.class);
        assertEquals("https://h5.example.org/notice?id=7", page.getStringExtra("H5_URL"));
        assertEquals("7", page.getStringExtra("id"));
        until(() -> backend.get().requests().stream().filter(r -> r.contains("robot/send")).count() == 6);
    }

    @Test
    public void withNoUserStoredATappedNotificationLandsOnLogin() {
        // With no user stored, both a deep link and a web link land on LoginActivity.
        tapNotification("allinmdclient://home/recoveryreport");
        landsOn(LoginActivity.class);
        tapNotification("https://h5.example.org/notice");
        landsOn(LoginActivity.class);
    }

    @Test
    public void aLinkForAnotherPatientSwitchesToHimOnHomeThenOpensThePage() throws Exception {
        JsonObject[] patients = signedInWith("张三", "李四");
        // Home is the first controller in opened, which is why index 0 receives the new intent
        // below.
        start(HomeActivity.class, new Intent(app, HomeActivity.class));
        String first = patients[0].get("patientId").getAsString();

        // The link names the first patient while the second one, created last, is current.
        tapNotification("allinmdclient://home/recoveryreport?patientId=" + first);
        Intent toHome = landsOn(HomeActivity.class);
        // The action extra tells home to switch patients before the page opens.
        assertEquals("changePatientId", toHome.getStringExtra("action"));
        // The intent is delivered to the home that is already running, as it would be for a screen
        // already on the stack.
        opened.get(0).newIntent(toHome);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // home switches after a pause

        assertTrue(landsOn(H5Activity.class).getStringExtra("H5_URL").contains("reportPage?patientId=" + first));
        // After the switch, UserMgr holds the patient named in the link.
        assertEquals(first, UserMgr.INSTANCE.getCurrentPatientId());
    }

    @Test
    public void aVendorNotificationLaunchesTheAppOnItsPage() throws Exception {
        signedInWith("张三");
        // The launch intent carries the message in JMessageExtra, with its deep link nested under
        // n_extras, as a vendor channel delivers it.
        Intent launch = new Intent(app, WelcomeActivity.class).putExtra("JMessageExtra", "{\"msg_id\":\"m-2\",\"rom_type\":2,"
                + "\"n_extras\":{\"deepLinkPath\":\"allinmdclient://home/trainingsummary\"}}");
        SavePreferences.setData("allin_home_scan_agreement_i_know_str", false); // consent given at the first start
        start(WelcomeActivity.class, launch);

        Intent home = landsOn(HomeActivity.class);
        // WelcomeActivity passes the deep link on to home as an extra instead of opening the page
        // itself.
        assertEquals("allinmdclient://home/trainingsummary", home.getStringExtra("deepLinkPath"));
        // Starting home with that intent is what opens the summary page.
        start(HomeActivity.class, home);
        assertTrue(landsOn(H5Activity.class).getStringExtra("H5_URL").contains("recoveryApp/trainingSummary"));
    }

    @Test
    public void anAssessmentLinkOpensTheAssessmentAloneNotTheFirstAssessmentOverIt() throws Exception {
        signedInWith("张三"); // a new patient: home would send him to the first assessment
        start(HomeActivity.class, new Intent(app, HomeActivity.class)
                .putExtra("deepLinkPath", "allinmdclient://home/AssessmentFrontActivity"));

        List<String> passed = new ArrayList<>();
        // passed collects every screen started before the assessment.
        landsOn(SingleQuestionAnswerActivity.class, passed);
        long end = System.currentTimeMillis() + 2000; // the stand-in answers home's requests well within this
        // until is used only as a two-second wait on the clock, so that home's later starts have
        // happened before they are drained.
        until(() -> System.currentTimeMillis() > end);
        // Remaining starts are drained without waiting; getNextStartedActivity returns null once
        // none are left.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) passed.add(next.getComponent().getClassName());
        assertTrue(passed.toString(), !passed.contains(AssessmentFrontActivity.class.getName()));
    }

    @Test
    public void aRegistrationIdReachesTheServerAsThePushToken() throws Exception {
        signedInWith("张三");
        // A device id is stored before registering, next to the registration id.
        SavePreferences.setData("device_id", "phone-1");

        JPushInterface.register(app, "reg-42");

        // The registration id has to end up as the push token the backend holds for this customer.
        until(() -> "reg-42".equals(backend.get().pushTokenOf(customerId)));
    }
}
