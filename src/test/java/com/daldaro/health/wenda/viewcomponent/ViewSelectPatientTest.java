/*
 * Starts a JDK HttpServer on loopback that logs each request path and answers every request with a
 * fixed page of two patients. It registers the server's URL as the API base URL and then builds
 * the patient question. The test polls until the RecyclerView has laid out both rows, taps the
 * second row and checks the answer built from it. It also checks that the create-patient entry
 * calls the callback passed to the view.
 */
package com.daldaro.health.wenda.viewcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.commlibrary.LibApp;
import com.daldaro.common.retrofithttputil.extra.MultipleBaseUrlHelper;
import com.daldaro.extlib.http.APIEnvManager;
import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import com.daldaro.extlib.http.client.BaseUrlTypes;
import com.daldaro.extlib.utils.GsonUtil;
import com.daldaro.health.wenda.MsgContent;
import com.sun.net.httpserver.HttpServer;
import com.taldanor.health.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The "which patient" question of the chat questionnaire, against a server on loopback: it loads
 * the customer's patients, a tapped row becomes the answer, and no answer passes before a tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class ViewSelectPatientTest {

    /**
     * Started fresh in setUp and stopped in tearDown for each test.
     */
    private HttpServer server;
    /**
     * The server's handler thread writes the paths and the test thread reads them, hence a
     * concurrent list.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    /**
     * Set to true only by the create-patient callback given to the view.
     */
    private boolean createClicked;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and the chosen port is read back through
        // getAddress().getPort() when the base URL is built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path gets the same reply: code 0 and a pageList of 张三 (gender 1, age 61) and 李四
        // (gender 2, age 30).
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            byte[] reply = ("{\"code\":0,\"message\":\"ok\",\"data\":{\"pageList\":["
                    + "{\"patientId\":\"p-1\",\"patientName\":\"张三\",\"patientGender\":1,\"patientAge\":\"61\"},"
                    + "{\"patientId\":\"p-2\",\"patientName\":\"李四\",\"patientGender\":2,\"patientAge\":\"30\"}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The header declares the exact body length, and closing the body stream with
            // try-with-resources completes the exchange.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The base URL manager is initialised before the loopback URL is registered for
        // BASE_URL_ALLIN under the current API environment, and LibApp is initialised last.
        BaseUrlManagerKt.init();
        // The setting that points the API host at this machine.
        MultipleBaseUrlHelper.putBaseUrlConfig(BaseUrlTypes.BASE_URL_ALLIN, APIEnvManager.INSTANCE.getApiEnv(),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        LibApp.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void loadsThePatientsAndAnswersWithTheTappedOne() throws Exception {
        MsgContent content = GsonUtil.getGson().fromJson(
                "{\"code\":\"Q-PATIENT\",\"contentType\":\"2\",\"type\":\"9\"}", MsgContent.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The create callback is a Kotlin function type, so the lambda returns
        // kotlin.Unit.INSTANCE.
        ViewSelectPatient view = new ViewSelectPatient(activity, null, content, () -> {
            createClicked = true;
            return kotlin.Unit.INSTANCE;
        });
        activity.setContentView(view);
        RecyclerView list = view.findViewById(R.id.recyclerView);

        // The loop polls for up to 10 s. Each round sleeps 20 ms, idles the main looper to run
        // callbacks posted by the network layer, and re-measures and lays out the list, because a
        // RecyclerView creates its row views only during layout. It stops once two rows exist.
        long end = System.currentTimeMillis() + 10_000;
        while (list.getChildCount() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }

        // One load produced exactly one request, to the patient-list path.
        assertEquals(List.of("/orthocloud-ai-recovery/patient/getPatientList"), paths);
        // The two rows, then the list's load-more footer.
        assertEquals("张三", ((TextView) list.getChildAt(0).findViewById(R.id.tvPatientName)).getText().toString());
        assertEquals("李四", ((TextView) list.getChildAt(1).findViewById(R.id.tvPatientName)).getText().toString());
        // With the list loaded but no row tapped, there is still no answer.
        assertFalse(view.checkAnswer(false));

        // Child 1 is the second row, 李四.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(view.checkAnswer(false));
        MsgContent result = view.getViewResult();
        assertEquals("p-2", result.getPatientId());
        // The message is three lines: name, age and gender, where gender 2 reads "女". The same 2
        // is kept as patientSex.
        assertEquals("姓名：李四\n年龄：30\n性别：女", result.getMessage());
        assertEquals(Integer.valueOf(2), result.getPatientSex());

        // The click calls the callback before the looper is idled.
        view.findViewById(R.id.flCreatePatient).performClick();
        assertTrue(createClicked);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
