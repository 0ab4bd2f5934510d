/*
 * Calls UploadImageModelTools.upload directly against a loopback HttpServer whose status and reply
 * each test sets, and records the method, URI and body of every request. The Result callback
 * collects progress and counts a latch down on success or on error, so each test waits up to 10
 * seconds for one outcome. The cases cover an image answer whose data is a list, an HTTP 500
 * reply, a code 1 reply with null data, and a video answer whose data is a single object.
 */
package com.daldaro.ptbasicres.ui.view.img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daldaro.commlibrary.LibApp;
import com.daldaro.common.retrofithttputil.extra.MultipleBaseUrlHelper;
import com.daldaro.extlib.http.APIEnvManager;
import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import com.daldaro.extlib.http.client.BaseUrlTypes;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The picture wall's upload, as MorePictureAdapter starts it for a new picture: a multipart POST
 * to the image platform on the API host (here a server on loopback), its answer handed back as
 * CommUpImageModel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class UploadImageModelToolsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the test thread writes these and the server's handler thread reads them.
     */
    private volatile int status = 200;
    /**
     * Each test must set this before calling upload, since the handler turns it into bytes for
     * every request.
     */
    private volatile String reply;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The body is kept as text so the tests can search the multipart parts with contains
            // and regular expressions.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n" + body);
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        LibApp.init(RuntimeEnvironment.getApplication());
        // As BaseApplication does at start, then the API host of the chosen environment points here.
        BaseUrlManagerKt.init();
        MultipleBaseUrlHelper.putBaseUrlConfig(BaseUrlTypes.BASE_URL_ALLIN, APIEnvManager.INSTANCE.getApiEnv(),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Turns the asynchronous upload into something a test can wait on: either outcome counts the
     * latch down once, and the fields are volatile because another thread may set them.
     */
    static class Result implements UploadImageCallback {
        final CountDownLatch done = new CountDownLatch(1);
        final List<Integer> progress = new CopyOnWriteArrayList<>();
        volatile CommUpImageModel model;
        volatile boolean failed;

        @Override
        public void onError() {
            failed = true;
            done.countDown();
        }

        @Override
        public void onSucceed(CommUpImageModel uploadModel) {
            model = uploadModel;
            done.countDown();
        }

        @Override
        public void onProgress(int percent) {
            // Progress is only collected and never releases the latch.
            progress.add(percent);
        }
    }

    @Test
    public void imageIsPostedAsMultipartAndTheFirstAnsweredItemComesBack() throws Exception {
        reply = "{\"code\":0,\"success\":true,\"data\":[{\"imgId\":\"img-7\",\"fullAttUrl\":\"http://img/7.jpg\","
                + "\"thumbnailPicUrl\":\"http://img/7_s.jpg\",\"attHight\":\"480\",\"attWight\":\"640\",\"attSize\":\"2048\"}]}";
        File picture = tmp.newFile("knee.jpg");
        Files.write(picture.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));
        Result result = new Result();

        // knee.jpg becomes both the part's filename and the value of the fileName field checked
        // below.
        new UploadImageModelTools().upload(null, 11L, UploadImageModelTools.UPLOAD_TYPE_IMAGE,
                picture.getPath(), "image/jpeg", result);

        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        // Images come back with attType 1 and videos with 2, as the video test shows.
        assertEquals(Integer.valueOf(1), result.model.getAttType());
        assertEquals("img-7", result.model.getImgId());
        assertEquals("http://img/7.jpg", result.model.getFullAttUrl());
        assertEquals("640", result.model.getAttWight());
        // This 8-byte file produces a single progress report of 100.
        assertEquals(List.of(100), result.progress);

        assertEquals(1, requests.size());
        String request = requests.get(0);
        assertTrue(request, request.startsWith("POST /base-image-platform/upload/image/uploadImageByFile\n"));
        assertTrue(request, request.contains("name=\"file\"; filename=\"knee.jpg\""));
        assertTrue(request, request.contains("JPEGDATA"));
        // Each pattern checks one form field: after the part's headers comes a blank line, then
        // the value, then CRLF, and (?s) lets .* cross line breaks. serverId is 25 here and 23 for
        // the video.
        assertTrue(request, request.matches("(?s).*name=\"serverId\".*\r\n\r\n25\r\n.*"));
        assertTrue(request, request.matches("(?s).*name=\"waterType\".*\r\n\r\n8\r\n.*"));
        assertTrue(request, request.matches("(?s).*name=\"fileName\".*\r\n\r\nknee.jpg\r\n.*"));
        assertTrue(request, request.matches("(?s).*name=\"sendSiteId\".*\r\n\r\n110\r\n.*"));
    }

    @Test
    public void serverFailureIsReportedAsAnError() throws Exception {
        // The handler reads status and reply on every request, so setting them before upload
        // changes this test's answer.
        status = 500;
        reply = "{\"code\":500,\"message\":\"boom\"}";
        File picture = tmp.newFile("knee.jpg");
        Result result = new Result();

        new UploadImageModelTools().upload(null, 12L, UploadImageModelTools.UPLOAD_TYPE_IMAGE,
                picture.getPath(), "image/jpeg", result);

        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        assertTrue(result.failed);
        // On failure the success path never ran, so no model was stored.
        assertNull(result.model);
    }

    @Test
    public void anAnswerWithoutDataIsReportedAsAnError() throws Exception {
        // A 200 response whose code is 1 and whose data is null still ends in onError.
        reply = "{\"code\":1,\"message\":\"refused\",\"data\":null}";
        File picture = tmp.newFile("knee.jpg");
        Result result = new Result();

        new UploadImageModelTools().upload(null, 14L, UploadImageModelTools.UPLOAD_TYPE_IMAGE,
                picture.getPath(), "image/jpeg", result);

        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        assertTrue(result.failed);
    }

    @Test
    public void videoAnswerAsASingleObjectComesBackTaggedAsVideo() throws Exception {
        // Here data is a single object rather than an array, and it still comes back as a model
        // with its videoId.
        reply = "{\"code\":0,\"data\":{\"videoId\":\"v-3\",\"videoUrl\":\"http://video/3.mp4\"}}";
        File video = tmp.newFile("walk.mp4");
        Files.write(video.toPath(), "MP4".getBytes(StandardCharsets.UTF_8));
        Result result = new Result();

        new UploadImageModelTools().upload(null, 13L, UploadImageModelTools.UPLOAD_TYPE_VIDEO,
                video.getPath(), "video/mp4", result);

        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        assertEquals(Integer.valueOf(2), result.model.getAttType());
        assertEquals("v-3", result.model.getVideoId());
        String request = requests.get(0);
        assertTrue(request, request.startsWith("POST /base-image-platform/video/info/uploadVideoByFile\n"));
        // The MIME type passed to upload becomes the Content-Type of the file part.
        assertTrue(request, request.contains("Content-Type: video/mp4"));
        assertTrue(request, request.matches("(?s).*name=\"serverId\".*\r\n\r\n23\r\n.*"));
    }
}
