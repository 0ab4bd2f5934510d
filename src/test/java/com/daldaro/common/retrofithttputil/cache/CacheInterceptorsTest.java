/*
 * Runs an OkHttp client with a disk cache against a JDK HttpServer on loopback. BaseInterceptor is
 * added as an application interceptor and BaseNetworkInterceptor as a network interceptor. The
 * server answers "page 2" only when the raw query still contains &page=2, so the reply shows
 * whether parameters after queryJson survived the interceptors. The test fetches once online,
 * clears the active network in the ConnectivityManager shadow, and fetches again with a different
 * currentDate, expecting the cached reply.
 */
package com.daldaro.common.retrofithttputil.cache;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.daldaro.commlibrary.LibApp;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A GET with a query JSON goes out through both cache interceptors and is read back from the cache
 * when the device is offline.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheInterceptorsTest {
    private HttpServer server;
    private OkHttpClient client;
    private String loopback;

    @Before
    public void setUp() throws Exception {
        LibApp.init(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, read back below. A backlog of 0 takes the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            // Any query without &page=2 gets "no page", so a dropped page parameter shows up in
            // the body.
            byte[] reply = (query.contains("&page=2") ? "page 2" : "no page").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        loopback = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        client = new OkHttpClient.Builder()
                .cache(new Cache(new File(RuntimeEnvironment.getApplication().getCacheDir(), "http"), 1 << 20))
                .addInterceptor(new BaseInterceptor())
                .addNetworkInterceptor(new BaseNetworkInterceptor())
                .build();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void parametersAfterTheQueryJsonAreSentAndFoundInTheCacheOffline() throws Exception {
        String online = get("{\"patientId\":\"p-1\",\"currentDate\":\"d-1\",\"token\":\"t-1\",\"zuultoken\":\"z-1\"}");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the device is made to look offline to the interceptors.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Only currentDate differs from the first call. Getting "page 2" back offline means the
        // answer came from the cache even though the query differs in that value.
        String offline = get("{\"patientId\":\"p-1\",\"currentDate\":\"d-2\",\"token\":\"t-1\",\"zuultoken\":\"z-1\"}");

        assertEquals("page 2", online);
        assertEquals("page 2", offline);
    }

    private String get(String queryJson) throws Exception {
        // The JSON is URL-encoded as UTF-8, and page=2 is appended after it.
        String url = loopback + "list?queryJson=" + URLEncoder.encode(queryJson, "utf-8") + "&page=2";
        // Reading the whole body with string() and closing the response lets OkHttp finish storing
        // the entry in the cache.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
