/*
 * Runs the app's Retrofit stack against a JDK HttpServer on loopback that records every request as
 * a Seen and answers by path. Paths ending in /fail get status 500 with an error JSON, paths
 * ending in /plain get plain text, and all others get a code-0 JSON with data. setUp points the
 * API base URL type at the server for the current and the test environment, stores a JWT, and adds
 * the app's interceptors to the shared RetrofitClient once. Tests call through Rx service methods,
 * RetrofitProvider's callback API and the suspend await extension, then check the recorded URIs,
 * headers and bodies.
 */
package com.daldaro.extlib.network.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daldaro.common.retrofithttputil.extra.AbstractRetrofitProvider;
import com.daldaro.common.retrofithttputil.extra.BaseRequestInfo;
import com.daldaro.common.retrofithttputil.extra.CallProvider;
import com.daldaro.common.retrofithttputil.extra.MultipleBaseUrlHelper;
import com.daldaro.biz.okhttp.AddApiTokenToHeadersInterceptor;
import com.daldaro.biz.okhttp.DynamicTimeoutInterceptor;
import com.daldaro.biz.okhttp.RequestResponseLogInterceptor;
import com.daldaro.commlibrary.LibApp;
import com.daldaro.commlibrary.preferences.SavePreferences;
import com.daldaro.extlib.constans.Const;
import com.daldaro.extlib.http.APIEnvManager;
import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import org.robolectric.RuntimeEnvironment;
import com.daldaro.common.retrofithttputil.extra.TemplateApiService;
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil;
import com.daldaro.extlib.http.client.AllinEnv;
import com.daldaro.extlib.http.client.BaseUrlTypes;
import com.daldaro.extlib.http.client.coroutineext.CallAwaitKt;
import com.daldaro.extlib.http.entity.BaseResponse;
import com.daldaro.ptbasicres.api.CommApiService;
import com.daldaro.ptbasicres.entity.GoToIMParamsEntity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Call;
import retrofit2.HttpException;

/**
 * The app's Retrofit client against a server on loopback: each request names a base URL type in
 * its Key$$_$$baseUrl header, and the interceptor of AbstractRetrofitProvider swaps in the URL
 * that type has in the environment now chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class RetrofitClientTest {
    /**
     * One recorded request: method, raw URI with its query, the routing header if it reached the
     * server, the body text and the Authorization header.
     */
    static final class Seen {
        final String method, uri, baseUrlHeader, body, authorization;

        Seen(String method, String uri, String baseUrlHeader, String body, String authorization) {
            this.method = method; this.uri = uri; this.baseUrlHeader = baseUrlHeader; this.body = body;
            this.authorization = authorization;
        }
    }

    /**
     * Static so the interceptors are added to the shared RetrofitClient only in the first setUp of
     * the run, not once per test instance.
     */
    private static boolean interceptorsAdded;

    private HttpServer server;
    private String loopback;
    /**
     * Copy-on-write because the server thread adds entries while the test thread reads them.
     */
    private final List<Seen> seen = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The body is read for every request so POST bodies can be compared; GET and DELETE
            // give an empty string.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.add(new Seen(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                    exchange.getRequestHeaders().getFirst(AbstractRetrofitProvider.KEY_BASE_URL), body,
                    exchange.getRequestHeaders().getFirst("Authorization")));
            boolean failing = exchange.getRequestURI().getPath().endsWith("/fail");
            boolean plain = exchange.getRequestURI().getPath().endsWith("/plain");
            // failing is checked before plain; only the default reply carries the conversation and
            // doctor ids the first test reads.
            byte[] reply = (failing ? "{\"code\":500,\"message\":\"boom\"}" : plain ? "saved, thank you"
                    : "{\"code\":0,\"message\":\"ok\",\"data\":{\"conversationId\":\"c-1\",\"doctorId\":\"d-9\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(failing ? 500 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The system chose the port, so the base address is built from the bound address.
        loopback = "http://127.0.0.1:" + server.getAddress().getPort() + "/";

        // As BaseApplication does at start: every type in every environment, APIEnvManager's environment chosen.
        BaseUrlManagerKt.init();
        // The setting that points the environments of the API host at this machine.
        MultipleBaseUrlHelper.putBaseUrlConfig(BaseUrlTypes.BASE_URL_ALLIN, APIEnvManager.INSTANCE.getApiEnv(), loopback + "start/");
        // The test environment gets its own prefix, so a recorded URI shows which environment
        // served it: start/ before the switch, test/ after.
        MultipleBaseUrlHelper.putBaseUrlConfig(BaseUrlTypes.BASE_URL_ALLIN, AllinEnv.TEST, loopback + "test/");
        // Preferences need LibApp first; the stored token is expected to go out as "Bearer jwt-1".
        LibApp.init(RuntimeEnvironment.getApplication());
        SavePreferences.setData(Const.SP_JWT_TOKEN, "jwt-1");
        if (!interceptorsAdded) {
            // As BaseApplication.addRetrofitInterceptor() does.
            RetrofitClient.INSTANCE.addInterceptor(AddApiTokenToHeadersInterceptor.INSTANCE);
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            RetrofitClient.INSTANCE.addInterceptor(logging);
            RetrofitClient.INSTANCE.setOkHttpTimeOut();
            RetrofitClient.INSTANCE.addInterceptor(RequestResponseLogInterceptor.INSTANCE);
            RetrofitClient.INSTANCE.addInterceptor(DynamicTimeoutInterceptor.INSTANCE);
            interceptorsAdded = true;
        }
    }

    @After
    public void tearDown() {
        // A zero delay stops the server at once; the next setUp binds a new one on a new port.
        server.stop(0);
    }

    @Test
    public void headerPicksTheBaseUrlOfTheChosenEnvironment() {
        // The first call goes out under the environment chosen at init, so it should land under
        // start/.
        CommApiService api = RetrofitClient.INSTANCE.getApiService(CommApiService.class);
        BaseResponse<GoToIMParamsEntity> dev = api.getGoToIMParams(params("conversationId", "c-1"),
                BaseUrlTypes.BASE_URL_ALLIN).blockingFirst();

        // The switch covers every type in BaseUrlTypes; the next service call must pick up the
        // test/ prefix.
        MultipleBaseUrlHelper.setAllBaseUrlTypeEnv(BaseUrlTypes.class, AllinEnv.TEST);
        BaseResponse<GoToIMParamsEntity> test = RetrofitClient.INSTANCE.getApiService(CommApiService.class)
                .getGoToIMParams(params("conversationId", "c-2"), BaseUrlTypes.BASE_URL_ALLIN).blockingFirst();

        assertEquals(0, dev.getCode());
        assertEquals("d-9", dev.getData().getDoctorId());
        assertEquals(0, test.getCode());
        // The service path and the query stay as given; only the base part changes between the two
        // environments.
        assertEquals(Arrays.asList(
                "/start/taldanor-consultation-platform/im/conversation/getImInfoByConversationId?conversationId=c-1",
                "/test/taldanor-consultation-platform/im/conversation/getImInfoByConversationId?conversationId=c-2"),
                uris());
        // The routing header is taken off before the request leaves; the stored token goes with each one.
        for (Seen s : seen) {
            assertNull(s.baseUrlHeader);
            assertEquals("Bearer jwt-1", s.authorization);
        }
        assertEquals(AllinEnv.TEST, MultipleBaseUrlHelper.envOf(BaseUrlTypes.BASE_URL_ALLIN));
        // setOkHttpTimeOut rebuilt the client and kept the routing interceptor.
        assertEquals(600_000, RetrofitProvider.Companion.get().okHttpClient().readTimeoutMillis());
    }

    @Test
    public void headerWithAFullUrlIsUsedAsTheBaseUrl() throws Exception {
        // A full address where a type name usually goes is used as the base URL as it stands, as
        // the /direct/ prefix of the recorded URI shows.
        Map<String, Object> body = new HashMap<>();
        body.put("templateId", 7);
        TemplateApiService api = RetrofitClient.INSTANCE.getApiService(TemplateApiService.class);

        String reply = api.httpPost("allinmd-template-platform/api/template/getTemplatesData",
                RetrofitUtil.requestBody(body), loopback + "direct/").blockingFirst().string();

        assertTrue(reply.contains("\"code\":0"));
        assertEquals(1, seen.size());
        assertEquals("POST", seen.get(0).method);
        assertEquals("/direct/allinmd-template-platform/api/template/getTemplatesData", seen.get(0).uri);
        // The map is sent as a JSON body of the POST.
        assertEquals("{\"templateId\":7}", seen.get(0).body);
    }

    @Test
    public void aSuccessfulAnswerThatIsNoJsonObjectReachesTheCaller() throws Exception {
        TemplateApiService api = RetrofitClient.INSTANCE.getApiService(TemplateApiService.class);

        // /plain answers 200 with text; the Rx call must hand that text over unchanged.
        String reply = api.httpPost("plain", RetrofitUtil.requestBody(new HashMap<>()), loopback + "direct/")
                .blockingFirst().string();

        assertEquals("saved, thank you", reply);
        assertEquals(1, seen.size());
    }

    @Test
    public void callProviderSendsPagedQueryJsonAndSplitsSuccessFromFailure() throws Exception {
        HashMap<String, Object> params = params("patientId", "p-1");
        params.put("pageIndex", 3);
        params.put("pageSize", 20);
        List<String> results = new CopyOnWriteArrayList<>();
        // The two calls share one callback and a latch of 2, so the wait ends only after both have
        // answered.
        CountDownLatch done = new CountDownLatch(2);
        CallProvider.Callback2<ResponseBody> callback = new CallProvider.Callback2<ResponseBody>() {
            @Override
            public void onSuccess(String tag, Call<ResponseBody> call, ResponseBody response) {
                try {
                    results.add("ok:" + tag + ":" + new JSONObject(response.string()).getInt("code"));
                } catch (Exception e) {
                    results.add("unreadable:" + e);
                }
                done.countDown();
            }

            @Override
            public void onError(String tag, Call<ResponseBody> call, Throwable t) {
                results.add("error:" + tag + ":" + t.getMessage());
                done.countDown();
            }
        };
        RetrofitProvider provider = RetrofitProvider.Companion.get();

        // The string tag is handed back in onSuccess and onError, which is how each entry in
        // results names its call.
        provider.get("list", BaseRequestInfo.newMapParam(BaseUrlTypes.BASE_URL_ALLIN, "orthocloud-ai-recovery/list", params), callback);
        provider.get("fail", BaseRequestInfo.newMapParam(BaseUrlTypes.BASE_URL_ALLIN, "orthocloud-ai-recovery/fail", params), callback);
        // The latch is awaited while the main looper is idled, which is where the callbacks are
        // expected to run.
        awaitOnMainLooper(done);

        // Compared as sets because the two calls finish in no fixed order. The failure message
        // carries the HTTP status and reason phrase, not the JSON body's message.
        assertEquals(new HashSet<>(Arrays.asList("ok:list:0",
                "error:fail:Response failure, code is 500, msg is Internal Server Error")), new HashSet<>(results));
        String listUri = null;
        for (String uri : uris()) {
            if (uri.startsWith("/start/orthocloud-ai-recovery/list?queryJson=")) listUri = uri;
        }
        // The JSON is taken from after the first '=' and URL-decoded.
        JSONObject queryJson = new JSONObject(URLDecoder.decode(listUri.substring(listUri.indexOf('=') + 1), "utf-8"));
        // Paging becomes firstResult / maxResult: page 3 of 20 starts at 40.
        assertEquals(40, queryJson.getInt("firstResult"));
        assertEquals(20, queryJson.getInt("maxResult"));
        assertEquals("p-1", queryJson.getString("patientId"));
    }

    @Test
    public void aCallTaggedWithAnObjectCanBeCancelledAfterAnEarlierOneWithThatTagFinished() throws Exception {
        // An Object rather than a string is the tag; the test checks that it still identifies a
        // call after an earlier call with that tag has finished.
        Object tag = new Object();
        List<String> results = new CopyOnWriteArrayList<>();
        // first waits for the first success. second counts that same success plus the
        // cancellation, so it reaches zero only once both have happened.
        CountDownLatch first = new CountDownLatch(1), second = new CountDownLatch(2);
        CallProvider.Callback2<ResponseBody> callback = new CallProvider.Callback2<ResponseBody>() {
            @Override
            public void onSuccess(Call<ResponseBody> call, ResponseBody response) {
                results.add("ok"); first.countDown(); second.countDown();
            }

            @Override
            public void onCancelled(Call<ResponseBody> call) {
                results.add("cancelled"); second.countDown();
            }
        };
        RetrofitProvider provider = RetrofitProvider.Companion.get();
        BaseRequestInfo.MapParam<String, Object> ok =
                BaseRequestInfo.newMapParam(BaseUrlTypes.BASE_URL_ALLIN, "orthocloud-ai-recovery/ok", params("patientId", "p-1"));

        provider.get(tag, ok, callback);
        awaitOnMainLooper(first);
        provider.get(tag, ok, callback);
        // The repeat call is cancelled straight away; the callback must report onCancelled rather
        // than a second success.
        provider.cancel(tag);
        awaitOnMainLooper(second);

        assertEquals(Arrays.asList("ok", "cancelled"), results);
    }

    @Test
    public void aDeleteWithoutParamsIsSent() throws Exception {
        List<String> results = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        // A MapParam with no parameter map; the DELETE must still go out, with no query string.
        RetrofitProvider.Companion.get().delete("del", new BaseRequestInfo.MapParam<>(BaseUrlTypes.BASE_URL_ALLIN,
                "orthocloud-ai-recovery/item"), new CallProvider.Callback2<ResponseBody>() {
            @Override
            public void onSuccess(Call<ResponseBody> call, ResponseBody response) {
                results.add("ok"); done.countDown();
            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable t) {
                results.add("error:" + t); done.countDown();
            }
        });
        awaitOnMainLooper(done);

        assertEquals(List.of("ok"), results);
        assertEquals("DELETE", seen.get(0).method);
        assertEquals("/start/orthocloud-ai-recovery/item", seen.get(0).uri);
    }

    @Test
    public void awaitGivesTheBodyOrThrowsHttpExceptionForAnErrorStatus() throws Exception {
        // For a 200, await resumes with the body, which awaitCall turns into its text.
        assertEquals(0, new JSONObject((String) awaitCall(okCall())).getInt("code"));

        // For the 500 reply, await fails with retrofit's HttpException, which carries the status.
        Object failure = awaitCall(failCall());
        assertTrue(String.valueOf(failure), failure instanceof HttpException);
        assertEquals(500, ((HttpException) failure).code());
    }

    @Test
    public void unknownBaseUrlTypeHasNoUrl() {
        // An unregistered type name gives null for the URL and -1 for the environment, not an
        // exception.
        assertNull(MultipleBaseUrlHelper.baseUrlOf("NO_SUCH_TYPE"));
        assertEquals(-1, MultipleBaseUrlHelper.envOf("NO_SUCH_TYPE"));
    }

    private Call<ResponseBody> okCall() {
        // okCall and failCall differ only in the path and the trailing string; both go through
        // BASE_URL_ALLIN, so they land under start/.
        return RetrofitClient.INSTANCE.getApiService(CallProvider.CallApiService.class)
                .callOfGet("orthocloud-ai-recovery/ok", "", BaseUrlTypes.BASE_URL_ALLIN, "ok");
    }

    private Call<ResponseBody> failCall() {
        return RetrofitClient.INSTANCE.getApiService(CallProvider.CallApiService.class)
                .callOfGet("orthocloud-ai-recovery/fail", "", BaseUrlTypes.BASE_URL_ALLIN, "fail");
    }

    /** Runs the suspend Call.await() and gives its value (the body text) or the exception it threw. */
    private Object awaitCall(Call<ResponseBody> call) throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        Continuation<ResponseBody> continuation = new Continuation<ResponseBody>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                // From Java, resumeWith receives either the bare value or a kotlin Result.Failure
                // wrapping the exception, so an instanceof test separates the two.
                if (result instanceof kotlin.Result.Failure) {
                    outcome.set(((kotlin.Result.Failure) result).exception);
                } else {
                    try {
                        // Reading the body inside resumeWith turns a success into its text; an
                        // error while reading is kept as the outcome too.
                        outcome.set(((ResponseBody) result).string());
                    } catch (Exception e) {
                        outcome.set(e);
                    }
                }
                done.countDown();
            }
        };
        // Calling the suspend function from Java either returns COROUTINE_SUSPENDED and later
        // calls resumeWith, or returns the result at once. In the second case the result is passed
        // to resumeWith here, so both paths release the latch.
        Object immediate = CallAwaitKt.await(call, continuation);
        if (immediate != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            continuation.resumeWith(immediate);
        }
        awaitOnMainLooper(done);
        return outcome.get();
    }

    private static HashMap<String, Object> params(String key, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Read-only snapshot of the recorded URIs in arrival order.
     */
    private List<String> uris() {
        List<String> uris = new ArrayList<>();
        for (Seen s : seen) uris.add(s.uri);
        return Collections.unmodifiableList(uris);
    }

    /**
     * Polls the latch every 10 ms and idles the main looper between polls so callbacks queued
     * there can run. It gives up with an AssertionError after 10 seconds, and a final idle runs
     * anything queued after the count reached zero.
     */
    private static void awaitOnMainLooper(CountDownLatch latch) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!latch.await(10, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the loopback server");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
