package com.daldaro.modulationsdk.export.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.common.retrofithttputil.extra.MultipleBaseUrlHelper;
import com.daldaro.extlib.http.APIEnvManager;
import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import com.daldaro.extlib.http.client.BaseUrlTypes;
import com.daldaro.modulationsdk.R;
import com.daldaro.modulationsdk.TemplateSDKStartTest;
import com.daldaro.modulationsdk.export.fragment.factory.EmbedFragmentFactory;
import com.daldaro.modulationsdk.view.containers.ContainerExample;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A scene's list as the app makes it (EmbedFragmentFactory from its view type), against the
 * template server on loopback: the first load posts the scene and shows each template in the
 * container its id names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class EmbedListFragmentTest {
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = ("{\"errcode\":0,\"errmsg\":\"ok\",\"data\":{\"version\":\"1\",\"isFinish\":1,\"templates\":["
                    + "{\"style\":9999,\"slot\":\"a\",\"sign\":\"allin\",\"attr\":{\"span_count\":1,\"bg_shadow\":0,\"card_busi_type\":3}},"
                    + "{\"style\":9999,\"slot\":\"b\",\"sign\":\"allin\",\"attr\":{\"span_count\":2,\"bg_shadow\":0,\"card_busi_type\":4}}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        TemplateSDKStartTest.startAsBaseApplication();
        BaseUrlManagerKt.init();
        MultipleBaseUrlHelper.putBaseUrlConfig(BaseUrlTypes.BASE_URL_ALLIN, APIEnvManager.INSTANCE.getApiEnv(),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void firstLoadShowsTheScenesTemplatesInTheirContainers() throws Exception {
        Fragment fragment = EmbedFragmentFactory.INSTANCE.newInstance(false, "template_list@1001_1");
        assertTrue(fragment instanceof EmbedListFragment);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.getView().findViewById(R.id.mRecyclerView);
        for (int i = 0; i < 100 && countContainers(list) < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        assertEquals(1, requests.size());
        String request = requests.get(0);
        assertTrue(request, request.startsWith("/api/template/getTemplatesData "));
        assertTrue(request, request.contains("1001") && request.contains("allin_patient_app"));
        assertEquals(2, countContainers(list));

        // The parent asks for a pull-down refresh: a second request, the list replaced, not appended.
        final List<Boolean> canPullDown = new CopyOnWriteArrayList<>();
        ((EmbedListFragment) fragment).updateListByPullDown(true, canPullDown::add);
        for (int i = 0; i < 100 && canPullDown.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, requests.size());
        assertEquals(List.of(true), canPullDown);
        assertEquals(2, countContainers(list));
    }

    private static int countContainers(RecyclerView list) {
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0
                    && ((ViewGroup) child).getChildAt(((ViewGroup) child).getChildCount() - 1) instanceof ContainerExample) {
                count++;
            }
        }
        return count;
    }
}
