package com.daldaro.health.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.daldaro.commlibrary.LibApp;
import com.daldaro.common.retrofithttputil.extra.MultipleBaseUrlHelper;
import com.daldaro.extlib.config.AppConfig;
import com.daldaro.extlib.http.APIEnvManager;
import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import com.daldaro.extlib.http.client.BaseUrlTypes;
import com.daldaro.extlib.http.entity.BaseResponse;
import com.daldaro.extlib.network.AsyncData;
import com.daldaro.health.entity.UserAndPatientInfo;
import com.daldaro.ptbasicres.base.WebFrontUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The phone-and-SMS-code sign-in as LoginMobileFragment and LoginSmsCodeFragment send it through
 * AccountViewModel, against a loopback server that issues a code per phone and signs in only with
 * that code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class AccountViewModelLoginTest {
    private static final String PHONE = "13800000000";

    private HttpServer server;
    private final Map<String, String> issued = new ConcurrentHashMap<>();
    private final List<String> seen = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            String reply;
            try {
                reply = answer(path, exchange.getRequestURI().getQuery(), body);
            } catch (Exception e) {
                reply = "{\"code\":500,\"message\":\"" + e + "\"}";
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String loopback = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        LibApp.init(RuntimeEnvironment.getApplication());
        BaseUrlManagerKt.init();
        MultipleBaseUrlHelper.putBaseUrlConfig(BaseUrlTypes.BASE_URL_ALLIN, APIEnvManager.INSTANCE.getApiEnv(), loopback);
    }

    private String answer(String path, String query, String body) throws Exception {
        if (path.endsWith("/allin-unified-user/smsCode/send")) {
            String mobile = new JSONObject(body).getString("mobile");
            issued.put(mobile, "2468");
            return "{\"code\":0,\"message\":\"发送成功\",\"data\":\"\"}";
        }
        if (path.endsWith("/allin-unified-user/allinUser/login")) {
            JSONObject authInfo = new JSONObject(body).getJSONObject("authInfo");
            String code = issued.get(authInfo.getString("account"));
            if (code == null || !code.equals(authInfo.optString("smsCode"))) {
                return "{\"code\":10002,\"message\":\"验证码错误\"}";
            }
            return "{\"code\":0,\"message\":\"ok\",\"data\":{\"patientId\":\"900\",\"jwtToken\":\"jwt-9\","
                    + "\"accountList\":[{\"mobile\":\"" + authInfo.getString("account") + "\"}]}}";
        }
        if (path.endsWith("/orthocloud-ai-recovery/user/baseInfo")) {
            return "{\"code\":0,\"data\":{\"patientId\":\"p-1\",\"patientName\":\"张三\",\"step\":2,"
                    + "\"conversationId\":\"c-1\"}}";
        }
        return "{\"code\":404,\"message\":\"no such path\"}";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Waits on the main looper, where the view model's coroutine sets the result. */
    private static Object await(LiveData<AsyncData> liveData) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            AsyncData value = liveData.getValue();
            if (value != null && value.getState() != AsyncData.STATE_START) {
                assertEquals(AsyncData.STATE_RESPONSE, value.getState());
                return value.getData();
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no answer from the view model");
    }

    private static HashMap<String, Object> loginParams(String smsCode) {
        // As LoginSmsCodeFragment.mobileLogin builds them.
        HashMap<String, Object> param = WebFrontUtil.INSTANCE.getBaseParam();
        param.put("authKey", "rehabilitationAssistant_app");
        param.put("authType", "phone");
        HashMap<String, Object> authInfo = new HashMap<>();
        authInfo.put("countryCode", "CN");
        authInfo.put("account", PHONE);
        authInfo.put("smsCode", smsCode);
        param.put("authInfo", authInfo);
        param.put("siteId", AppConfig.Companion.getVISIT_SITE_ID_ALLIN_ANDROID());
        return param;
    }

    private void sendCode(AccountViewModel vm) throws InterruptedException {
        // As LoginMobileFragment.sendVerifyCode builds them.
        HashMap<String, Object> baseParam = WebFrontUtil.INSTANCE.getBaseParam();
        baseParam.put("authKey", "rehabilitationAssistant_app");
        baseParam.put("codeType", "login");
        baseParam.put("mobile", PHONE);
        BaseResponse<?> sent = (BaseResponse<?>) await(vm.sendVerifyCode(baseParam));
        assertEquals(0, sent.getCode());
    }

    @Test
    public void theIssuedCodeSignsInAndBringsThePatientWithItsStep() throws Exception {
        AccountViewModel vm = new AccountViewModel();
        sendCode(vm);

        UserAndPatientInfo info = (UserAndPatientInfo) await(vm.login(loginParams("2468")));

        assertEquals(0, info.getCode());
        assertEquals("900", info.getAuthInfo().getPatientId());
        assertEquals("jwt-9", info.getAuthInfo().getJwtToken());
        assertNotNull(info.getPatientInfo());
        assertEquals(Integer.valueOf(2), info.getPatientInfo().getStep());
        assertEquals("p-1", info.getPatientInfo().getPatientId());
        // The patient's base info is asked for the customer the sign-in returned.
        assertTrue(seen.toString(), seen.get(seen.size() - 1)
                .startsWith("GET /orthocloud-ai-recovery/user/baseInfo?"));
        assertTrue(seen.get(seen.size() - 1).contains("patientCustomerId=900"));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServerMessage() throws Exception {
        AccountViewModel vm = new AccountViewModel();
        sendCode(vm);

        UserAndPatientInfo info = (UserAndPatientInfo) await(vm.login(loginParams("1111")));

        assertEquals(-1, info.getCode());
        assertEquals("验证码错误", info.getMessage());
        assertNull(info.getPatientInfo());
        assertEquals(2, seen.size()); // send and login only: no patient lookup
    }

    @Test
    public void anEmptyCodeIsRefused() throws Exception {
        AccountViewModel vm = new AccountViewModel();
        sendCode(vm);

        UserAndPatientInfo info = (UserAndPatientInfo) await(vm.login(loginParams("")));

        assertEquals(-1, info.getCode());
        assertNull(info.getAuthInfo());
    }
}
