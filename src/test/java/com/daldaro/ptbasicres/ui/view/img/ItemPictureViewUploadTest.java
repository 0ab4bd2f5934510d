/*
 * Runs one full upload from the picture wall against a local HttpServer that records each request
 * path and answers every request with the same JSON success. setUp starts the server on a free
 * loopback port, hands the application to LibApp and points the BASE_URL_ALLIN address for the
 * current API environment at that server. The test adds an UPLOAD_NO picture and lays out the grid
 * so its cell binds and starts uploading. It then polls the main looper until the answer has
 * filled in the model.
 */
package com.daldaro.ptbasicres.ui.view.img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.commlibrary.LibApp;
import com.daldaro.common.retrofithttputil.extra.MultipleBaseUrlHelper;
import com.daldaro.extlib.http.APIEnvManager;
import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import com.daldaro.extlib.http.client.BaseUrlTypes;
import com.daldaro.ptbasicres.R;
import com.daldaro.ptbasicres.ui.view.img.entity.PhotoWallModel;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * A picture just picked (upload status 0, as ViewUploadPic adds it) is uploaded when its cell is
 * shown; the image platform's answer (here a server on loopback) fills the picture in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class ItemPictureViewUploadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    /**
     * Copy-on-write because the server's handler thread adds to the list while the test thread
     * reads it.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and the backlog of 0 asks for the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Reads and discards the uploaded body before replying.
            exchange.getRequestBody().readAllBytes();
            requests.add(exchange.getRequestURI().getPath());
            // In this reply, attWight 640 becomes the width, attHight 480 the height and attSize
            // 2048 the size checked at the end.
            byte[] out = ("{\"code\":0,\"data\":[{\"imgId\":\"img-9\",\"fullAttUrl\":\"http://img/9.jpg\","
                    + "\"thumbnailPicUrl\":\"http://img/9_s.jpg\",\"attHight\":\"480\",\"attWight\":\"640\","
                    + "\"attSize\":\"2048\"}]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        LibApp.init(RuntimeEnvironment.getApplication());
        // Sets up the base URL table first; the next call then replaces the API host for the
        // current environment with the loopback server.
        BaseUrlManagerKt.init();
        MultipleBaseUrlHelper.putBaseUrlConfig(BaseUrlTypes.BASE_URL_ALLIN, APIEnvManager.INSTANCE.getApiEnv(),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        // stop(0) shuts the server down at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void aNewPictureIsUploadedAndFilledInFromTheAnswer() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ItemPictureView wall = new ItemPictureView(activity);
        activity.setContentView(wall, new FrameLayout.LayoutParams(1080, 1920));
        wall.setMaxNum(9, false);
        wall.setListener((model, view) -> { }, true);
        wall.initAddView();

        File picture = tmp.newFile("knee.jpg");
        Files.write(picture.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));
        PhotoWallModel model = new PhotoWallModel();
        model.setUploadStatus(PhotoWallModel.UPLOAD_NO);
        model.setPhotoNetUrl(picture.getPath());
        model.setPath(picture.getPath());
        ArrayList<PhotoWallModel> picked = new ArrayList<>();
        picked.add(model);
        wall.addMoreImages(picked);

        RecyclerView grid = wall.findViewById(R.id.rv_picture_list);
        // Layout binds the cell, and binding starts the upload, so the status has already moved
        // from UPLOAD_NO to UPLOAD_ING before any answer exists.
        ShadowLooper.idleMainLooper();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals(PhotoWallModel.UPLOAD_ING, model.getUploadStatus());

        // The answer arrives from another thread, so the loop sleeps and idles the main looper in
        // turns and gives up after 10 seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (model.getUploadStatus() != PhotoWallModel.UPLOAD_SUCCESS && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(PhotoWallModel.UPLOAD_SUCCESS, model.getUploadStatus());
        // Exactly one request shows that later layouts and idles did not start the upload a second
        // time.
        assertEquals(List.of("/base-image-platform/upload/image/uploadImageByFile"), requests);
        assertEquals("img-9", model.getFileId());
        assertEquals("http://img/9.jpg", model.getFileUrl());
        assertEquals(640, model.getWidth());
        assertEquals(480, model.getHeight());
        assertEquals(2048, model.getSize());
        // uploadAll reports true now that the only picture has succeeded.
        assertTrue(wall.uploadAll());
    }
}
