/*
 * Runs the app-update download end to end under Robolectric. A JDK HttpServer on loopback serves a
 * 200 KiB byte pattern at /health.apk, honouring Range requests, and a 404 at /gone.apk. The
 * Downloader is initialised with an HTTP/1.1 OkHttp client and bound to an in-process
 * FileDownloadService. showUpgrade wires UpgradeAppDialog's button to AppDownloadUtil, with Home
 * taking the callbacks. A test clicks the button, pumps the main looper in await until Home sees
 * completion or failure, then checks the target file and any started activity.
 */
package com.daldaro.health.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.daldaro.downloader.ConnectionParams;
import com.daldaro.downloader.Downloader;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.serenade.apkinstaller.ApkInstaller;
import com.sun.net.httpserver.HttpServer;
import com.taldanor.health.R;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

/**
 * The app update as HomeActivity wires it: the upgrade dialog's button starts AppDownloadUtil,
 * which downloads the APK through the downloader from a loopback server; on completion the dialog
 * finishes and the APK goes to the installer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpgradeAppDialogDownloadTest {
    /**
     * Each test gets a fresh directory for the APK target and the StatFs registration.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Static so the binder made in the first setUp is reused by every later bind, in this test and
     * in later ones.
     */
    private static IBinder serviceBinder;
    private HttpServer server;
    /**
     * 200 * 1024 = 204800 bytes.
     */
    private final byte[] apk = new byte[200 * 1024];

    @Before
    public void setUp() throws Exception {
        // The byte cast wraps the value: i = 15 gives 15 * 17 + 3 = 258, stored as 2.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 17 + 3);
        // Port 0 lets the OS pick a free port, read back later with server.getAddress().getPort();
        // a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/health.apk", exchange -> {
            int from = 0, to = apk.length - 1;
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null && range.startsWith("bytes=")) {
                // The -1 limit keeps a trailing empty string, so "bytes=1000-" splits into
                // ["1000", ""] and ends[1] exists. The end then stays at the last byte.
                String[] ends = range.substring(6).split("-", -1);
                from = Integer.parseInt(ends[0]);
                if (!ends[1].isEmpty()) to = Math.min(to, Integer.parseInt(ends[1]));
                // For "bytes=1000-" the header reads "bytes 1000-204799/204800" and the body is
                // 204800 - 1000 = 203800 bytes.
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + apk.length);
            }
            exchange.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
            // The declared length equals the bytes written below, to - from + 1. HttpServer
            // requires these to match.
            exchange.sendResponseHeaders(range != null ? 206 : 200, to - from + 1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk, from, to - from + 1);
            }
        });
        server.createContext("/gone.apk", exchange -> {
            // A length of -1 tells HttpServer there is no body; close() then ends the exchange.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();

        // Registers 100000 total, free and available blocks for the temp root, so a free-space
        // query on that path reports room for the download.
        ShadowStatFs.registerStats(tmp.getRoot(), 100_000, 100_000, 100_000);
        Application app = RuntimeEnvironment.getApplication();
        Downloader.init(app, 3, new ConnectionParams.OkHttpParams() {
            @Override
            public OkHttpClient.Builder getParams() {
                // The client speaks only HTTP/1.1, the protocol the loopback HttpServer serves.
                return new OkHttpClient.Builder().protocols(Collections.singletonList(Protocol.HTTP_1_1));
            }
        });
        // The engine's singletons outlive a test (and a test class): once bound to a download
        // service it keeps that one, so a service is only handed over while none is connected.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            if (serviceBinder == null) {
                // Creates the downloader's service in this process once. Its onBind result is the
                // binder the shadow hands out below.
                FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
                serviceBinder = service.onBind(new Intent(app, FileDownloadService.SeparateProcessService.class));
            }
            // From here on, a bindService call for this component gets the stored binder, with no
            // real process behind it.
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, FileDownloadService.SeparateProcessService.class), serviceBinder);
        }
    }

    @After
    public void tearDown() {
        // A delay of 0 closes the server without waiting for open exchanges.
        server.stop(0);
    }

    /** HomeActivity's side of the update: its download callbacks and startInstallApk. */
    static class Home implements AppDownloadUtil.IDownloadCallback {
        final FragmentActivity activity;
        final UpgradeAppDialog dialog;
        final String path;
        /**
         * Synchronized list and volatile flags make values written by a callback on another thread
         * visible to await's polling loop.
         */
        final List<Integer> progress = Collections.synchronizedList(new ArrayList<>());
        volatile boolean completed, failed;

        Home(FragmentActivity activity, UpgradeAppDialog dialog, String path) {
            this.activity = activity;
            this.dialog = dialog;
            this.path = path;
        }

        @Override public void downloadComplete() {
            // The flag is set first, then the dialog finishes, then the same path the download
            // targets goes to ApkInstaller.
            completed = true;
            dialog.downloadFinish();
            ApkInstaller.with(activity).install(path);
        }

        @Override public void downloadFail() { failed = true; }

        @Override public void downloading(int percentage) {
            progress.add(percentage);
            dialog.upGradeProgress(percentage);
        }
    }

    /**
     * Nothing downloads here: the dialog's callback is downloadApk, so the download only starts
     * when the button is clicked. The download target and Home's install path are the same file.
     */
    private Home showUpgrade(String url, File apkFile) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpgradeAppDialog dialog = new UpgradeAppDialog();
        Home home = new Home(activity, dialog, apkFile.getPath());
        AppDownloadUtil downloadUtil = new AppDownloadUtil();
        downloadUtil.setDownloadCallback(home);
        downloadUtil.setDownloadConfig(url, apkFile.getPath());
        dialog.setCallBack(downloadUtil::downloadApk);
        dialog.show(activity.getSupportFragmentManager(), "upgrade");
        return home;
    }

    /**
     * Polls for up to 20 seconds. Each turn advances the paused main looper by 20 ms of shadow
     * time, then sleeps 20 ms of real time so the download threads can progress. On timeout it
     * just returns, and the test's assertions decide.
     */
    private static void await(Home home) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!home.completed && !home.failed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Runs whatever was posted in the same turn the flag was set.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFailedDownloadReportsFailureAndInstallsNothing() throws Exception {
        File apkFile = new File(tmp.getRoot(), "gone.apk");
        Home home = showUpgrade("http://127.0.0.1:" + server.getAddress().getPort() + "/gone.apk", apkFile);

        // requireDialog only works once show() has made the dialog, so this must follow
        // showUpgrade.
        home.dialog.requireDialog().findViewById(R.id.upgrade_now_btn).performClick();
        await(home);

        assertTrue(home.failed);
        assertFalse(home.completed);
        // After the 404 no file is left at the target path.
        assertFalse(apkFile.exists());
        // No activity was started, so the installer was never reached.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
