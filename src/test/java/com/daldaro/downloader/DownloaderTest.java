/*
 * Runs the Downloader end to end against a local HttpServer on a system-chosen loopback port, with
 * the FileDownloader engine's service bound inside Robolectric. setUp fills a 300 KiB body with a
 * fixed pattern and serves it with byte-range support, and adds a path that always answers 404. It
 * also registers free space for the temporary folder and initialises the Downloader with an OkHttp
 * builder. Each test starts a download with a Recorder, and await pumps the main looper until
 * completion or failure is seen or 20 seconds pass. The test then checks the callbacks, the saved
 * bytes and the final status.
 */
package com.daldaro.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class DownloaderTest {
    /**
     * Each test gets a fresh folder, so a target file never exists beforehand.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Static, so later tests of this class reuse the one binder built from the service.
     */
    private static IBinder serviceBinder;
    private HttpServer server;
    /**
     * 300 * 1024 = 307,200 bytes, the total the engine is expected to report.
     */
    private final byte[] body = new byte[300 * 1024];

    @Before
    public void setUp() throws Exception {
        // (byte) (i * 31 + 7) gives a varied pattern, so a misplaced or missing range shows up in
        // the byte-for-byte comparison.
        for (int i = 0; i < body.length; i++) body[i] = (byte) (i * 31 + 7);
        // Port 0 lets the system pick a free port, read back later through getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/app.apk", exchange -> {
            // Answers byte ranges as a file server does, so the engine learns the total size.
            int from = 0, to = body.length - 1;
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null && range.startsWith("bytes=")) {
                // For "bytes=100-", split with limit -1 gives "100" and "", keeping the empty end
                // so the range runs to the last byte. Without -1, the trailing empty part would be
                // dropped and reading ends[1] would throw.
                String[] ends = range.substring(6).split("-", -1);
                from = Integer.parseInt(ends[0]);
                // A requested end past the body is clamped to the last index.
                if (!ends[1].isEmpty()) to = Math.min(to, Integer.parseInt(ends[1]));
                // Content-Range carries the total length. For example, "bytes=100-" yields "bytes
                // 100-307199/307200".
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            }
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
            // 206 when any Range header came in, else 200. The declared length is the slice size,
            // to - from + 1, which is 307200 for a whole-body request.
            exchange.sendResponseHeaders(range != null ? 206 : 200, to - from + 1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, from, to - from + 1);
            }
        });
        server.createContext("/missing.apk", exchange -> {
            // -1 declares no body, and closing the exchange ends the response.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();

        // The engine checks the free space of the target's disk before it writes a known size.
        ShadowStatFs.registerStats(tmp.getRoot(), 100_000, 100_000, 100_000);
        Application app = RuntimeEnvironment.getApplication();
        // As BaseApplication.initDownloader does it.
        Downloader.init(app, 3, new ConnectionParams.OkHttpParams() {
            @Override
            public OkHttpClient.Builder getParams() {
                // Forces HTTP/1.1 and sets read, write and connect timeouts of 60,000 ms each.
                return new OkHttpClient.Builder().protocols(Collections.singletonList(Protocol.HTTP_1_1))
                        .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                        .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                        .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
            }
        });
        // The engine binds its download service; hand Robolectric the service's real binder. The
        // engine's singletons outlive a test and keep a service once connected (another test class
        // may have connected one), so one is handed over only while none is connected.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            // The service is built and bound once, and its onBind result is kept in the static
            // field.
            if (serviceBinder == null) {
                FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
                serviceBinder = service.onBind(new Intent(app, FileDownloadService.SeparateProcessService.class));
            }
            // Makes the shadow application answer a bind to this service component with the kept
            // binder.
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, FileDownloadService.SeparateProcessService.class), serviceBinder);
        }
    }

    @After
    public void tearDown() {
        // Stopping with no delay frees the port at once; each test gets a new server from setUp.
        server.stop(0);
    }

    private String url(String name) {
        // Uses the port the system chose when the server was created.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    /** Records the events the downloader reports. */
    static class Recorder implements DownloadCallback<DownloadModel> {
        /**
         * The list is synchronized and the fields volatile, so the test thread sees what callbacks
         * wrote, whichever thread ran them.
         */
        final List<String> events = Collections.synchronizedList(new ArrayList<>());
        /**
         * Both stay -1 until the first progress callback.
         */
        volatile long lastSoFar = -1, lastTotal = -1;
        volatile DownloadModel completed, failed;

        @Override public void onPending(@NonNull DownloadModel model) { events.add("pending"); }
        @Override public void onStart(@NonNull DownloadModel model) { events.add("start"); }
        @Override public void onConnected(@NonNull DownloadModel model, long totalBytes, long previousBytes) { events.add("connected"); }
        @Override public void onProgress(@NonNull DownloadModel model, long soFar, long total) { lastSoFar = soFar; lastTotal = total; events.add("progress"); }
        /**
         * The speed overload records nothing.
         */
        @Override public void onProgress(@NonNull DownloadModel model, long soFar, long total, int speed) { }
        @Override public void onRetry(@NonNull DownloadModel model, Throwable t, int times, long interval) { events.add("retry " + t); }
        @Override public void onComplete(@NonNull DownloadModel model) { completed = model; events.add("complete"); }
        @Override public void onFailure(@NonNull DownloadModel model, Throwable t) { failed = model; events.add("failure " + t); }
        @Override public void onPause(@NonNull DownloadModel model, long soFar, long total) { events.add("pause"); }
    }

    /**
     * Polls in 20 ms steps, advancing the looper clock and also sleeping in real time so the
     * engine's own threads can progress. After 20 seconds it returns even without an outcome,
     * leaving the caller's assertions to fail.
     */
    private static void await(Recorder recorder) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (recorder.completed == null && recorder.failed == null && System.currentTimeMillis() < end) {
            // The engine posts its callbacks to the main looper with a short delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Runs callbacks still queued after the outcome was seen, so later events are recorded
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadsTheFileAndReportsProgressAndCompletion() throws Exception {
        File target = new File(tmp.getRoot(), "health.apk");
        Recorder recorder = new Recorder();

        // Allows up to five automatic retries; the recorder passed to start receives every
        // callback.
        new Downloader.Builder().url(url("app.apk")).path(target.getPath()).autoRetryTimes(5).build().start(recorder);
        await(recorder);

        assertTrue(recorder.events.toString(), recorder.completed != null);
        assertEquals(target.getPath(), recorder.completed.getPath());
        assertEquals(url("app.apk"), recorder.completed.getUrl());
        // The id is derived from the target path by DownloaderUtil.id, so the same path always
        // maps to the same id.
        assertEquals(DownloaderUtil.id(target.getPath()), recorder.completed.getId());
        // pending must be recorded before connected.
        assertTrue(recorder.events.toString(), recorder.events.indexOf("pending") < recorder.events.indexOf("connected"));
        // lastTotal equal to the body length shows the engine learned the full size from the
        // server.
        assertEquals(body.length, recorder.lastTotal);
        assertTrue(recorder.lastSoFar > 0);
        // The saved file matches the served body byte for byte.
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        assertEquals(DownloadStatus.STATUS_COMPLETED, DownloaderUtil.getStatus(recorder.completed.getId(), target.getPath()));
    }

    @Test
    public void aMissingFileIsReportedAsFailureAndLeavesNoFile() throws Exception {
        File target = new File(tmp.getRoot(), "missing.apk");
        Recorder recorder = new Recorder();

        new Downloader.Builder().url(url("missing.apk")).path(target.getPath()).build().start(recorder);
        await(recorder);

        assertTrue(recorder.events.toString(), recorder.failed != null);
        assertNull(recorder.completed);
        // A 404 leaves no target file behind.
        assertTrue(!target.exists());
    }

    @Test
    public void anEORDownloadWritesEveryByteXoredAndReachesEveryCallbackOfThePath() throws Exception {
        File target = new File(tmp.getRoot(), "voice.mp3");
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // A callback registered under the path's id before start also receives the events,
        // alongside the one passed to start.
        DownloaderUtil.addDownloadCallback(DownloaderUtil.id(target.getPath()), second);

        // With encryptByEOR(0x5A), each written byte is XORed with 0x5A, as the expected array
        // below spells out.
        new Downloader.Builder().url(url("app.apk")).path(target.getPath()).encryptByEOR((byte) 0x5A).build().start(first);
        await(first);

        assertTrue(first.events.toString(), first.completed != null);
        assertTrue(second.events.toString(), second.completed != null);
        byte[] expected = new byte[body.length];
        // For example, body[0] is 7, and 7 ^ 0x5A = 0x5D is what the file must hold first.
        for (int i = 0; i < body.length; i++) expected[i] = (byte) (body[i] ^ 0x5A);
        assertArrayEquals(expected, Files.readAllBytes(target.toPath()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aBuilderWithoutPathIsRejected() {
        // An empty path throws in path() itself, before build is ever reached.
        new Downloader.Builder().url(url("app.apk")).path("");
    }
}
