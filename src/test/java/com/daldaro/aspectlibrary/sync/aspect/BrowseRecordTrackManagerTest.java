/*
 * Robolectric test of browse-record upload. A local HttpServer stands in for the track endpoint
 * and records each request body, and the library is pointed at it with a page size of 2. Stored
 * click records are then uploaded one page per call and removed from the local table. Rx
 * schedulers are swapped for trampoline, so uploads finish before the assertions run.
 */
package com.daldaro.aspectlibrary.sync.aspect;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.db.action.BrowseRecordAction;
import com.daldaro.aspectlibrary.util.Util;
import com.daldaro.commlibrary.LibApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BrowseRecordTrackManagerTest {
    private HttpServer server;
    /**
     * Copy-on-write because the server handler adds from its own thread while the test reads.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Trampoline runs Rx IO and main-thread work on the calling thread, so each createLogTrack
        // call has finished its upload when it returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Port 0 lets the system pick a free port, which is read back when building the track URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/track", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            bodies.add(out.toString("UTF-8"));
            // Every upload gets a 200 response with code 0; afterwards, the uploaded records are
            // gone from the table.
            byte[] ok = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, ok.length);
            exchange.getResponseBody().write(ok);
            exchange.close();
        });
        server.start();

        Application app = RuntimeEnvironment.getApplication();
        LibApp.init(app);
        AspectLibApp.init(app, 22, "127.0.0.1",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/track", AspectLibApp.NETWORKUTIL_OKHTTP);
        AspectLibApp.setLogTrackPostType("version_1");
        // Two records per upload: three stored records take two calls, sending 2 and then 1.
        AspectLibApp.setMaxPostLogCount(2);
    }

    @After
    public void tearDown() {
        server.stop(0);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // Resets the static settings so later tests do not inherit them.
        AspectLibApp.setLogTrackPostType(null);
        AspectLibApp.setMaxPostLogCount(0);
    }

    private static Map<String, Object> click(String actionId) {
        // Starts from the library's common track fields and adds a click on one target.
        Map<String, Object> track = Util.buildTrackBody();
        track.put("actionId", actionId);
        track.put("triggerType", "click");
        track.put("toLocation", "com.daldaro.health.AgreementDialogFragment");
        return track;
    }

    @Test
    public void storedRecordsAreUploadedPageByPageAndDeleted() throws Exception {
        BrowseRecordTrackManager.createLogTrack(click("11840"));
        BrowseRecordTrackManager.createLogTrack(click("11312"));
        BrowseRecordTrackManager.createLogTrack(click("11376"));
        // Storing a record only writes it to the table; nothing is sent yet.
        assertEquals(3, new BrowseRecordAction().get(10).size());
        assertEquals(0, bodies.size());

        // The argument-less call uploads one page, oldest first: 11840 leads the first body and
        // one record stays behind.
        BrowseRecordTrackManager.createLogTrack();
        assertEquals(1, bodies.size());
        JsonObject first = JsonParser.parseString(bodies.get(0)).getAsJsonObject();
        assertEquals(2, first.getAsJsonArray("trackList").size());
        assertEquals("11840", first.getAsJsonArray("trackList").get(0).getAsJsonObject().get("actionId").getAsString());
        assertEquals(1, new BrowseRecordAction().get(10).size());

        BrowseRecordTrackManager.createLogTrack();
        assertEquals(2, bodies.size());
        JsonObject second = JsonParser.parseString(bodies.get(1)).getAsJsonObject();
        assertEquals(1, second.getAsJsonArray("trackList").size());
        assertEquals(0, new BrowseRecordAction().get(10).size());

        // With the table empty, no request is made, so the body count stays at 2.
        BrowseRecordTrackManager.createLogTrack();
        assertEquals(2, bodies.size());
    }
}
