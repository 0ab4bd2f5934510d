/*
 * Drives AccountViewModel's sendVerifyCode and login directly, with the parameter maps the login
 * fragments build, against BackendStandIn on loopback from the LoginSteps.Backend rule. Each
 * returned LiveData is waited on with LoginSteps.await. The code used to sign in is read back from
 * the backend by phone. createPatient posts straight to the backend's HTTP API, so a later sign-in
 * returns a patient.
 */
package com.daldaro.health.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.daldaro.extlib.config.AppConfig;
import com.daldaro.extlib.http.entity.BaseResponse;
import com.daldaro.health.entity.UserAndPatientInfo;
import com.daldaro.ptbasicres.base.WebFrontUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The phone-and-SMS-code sign-in as LoginMobileFragment and LoginSmsCodeFragment send it through
 * AccountViewModel, against the backend stand-in, which issues a code per phone and signs in only with
 * that code.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountViewModelLoginTest {
    private static final String PHONE = "13800000000";
    /**
     * A new backend per test, so issued codes and the request log start empty in each test.
     */
    @Rule
    public final LoginSteps.Backend backend = new LoginSteps.Backend();

    private static HashMap<String, Object> loginParams(String smsCode) {
        // As LoginSmsCodeFragment.mobileLogin builds them.
        HashMap<String, Object> param = WebFrontUtil.INSTANCE.getBaseParam();
        param.put("authKey", "rehabilitationAssistant_app");
        param.put("authType", "phone");
        HashMap<String, Object> authInfo = new HashMap<>();
        authInfo.put("countryCode", "CN");
        authInfo.put("account", PHONE);
        authInfo.put("smsCode", smsCode);
        // authInfo is a nested map inside the top-level parameters.
        param.put("authInfo", authInfo);
        param.put("siteId", AppConfig.Companion.getVISIT_SITE_ID_ALLIN_ANDROID());
        return param;
    }

    private String sendCode(AccountViewModel vm) throws InterruptedException {
        // As LoginMobileFragment.sendVerifyCode builds them.
        HashMap<String, Object> baseParam = WebFrontUtil.INSTANCE.getBaseParam();
        baseParam.put("authKey", "rehabilitationAssistant_app");
        baseParam.put("codeType", "login");
        baseParam.put("mobile", PHONE);
        // A response code of 0 means the send was accepted. The code itself is never in the
        // response; it is read from the backend afterwards.
        BaseResponse<?> sent = (BaseResponse<?>) LoginSteps.await(vm.sendVerifyCode(baseParam));
        assertEquals(0, sent.getCode());
        return backend.get().smsCodeOf(PHONE);
    }

    /** The account gets a patient on the stand-in, as the app's patient form posts it. */
    private void createPatient(String customerId) throws Exception {
        // A plain HttpURLConnection outside the app's HTTP client; only the status is checked.
        HttpURLConnection post = (HttpURLConnection) new URL(backend.get().url() + "orthocloud-ai-recovery/patient/createPatient").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"patientCustomerId\":\"" + customerId + "\",\"patientName\":\"张三\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
    }

    @Test
    public void theIssuedCodeSignsInAndBringsThePatientWithItsStep() throws Exception {
        AccountViewModel vm = new AccountViewModel();
        // The first sign-in creates the account. Its patientId is used as the customer id of the
        // new patient, so the second sign-in, with a freshly sent code, can return that patient.
        String customerId = ((UserAndPatientInfo) LoginSteps.await(vm.login(loginParams(sendCode(vm))))).getAuthInfo().getPatientId();
        createPatient(customerId);

        UserAndPatientInfo info = (UserAndPatientInfo) LoginSteps.await(vm.login(loginParams(sendCode(vm))));

        assertEquals(0, info.getCode());
        assertEquals(customerId, info.getAuthInfo().getPatientId());
        assertNotNull(info.getAuthInfo().getJwtToken());
        assertNotNull(info.getPatientInfo());
        assertEquals(Integer.valueOf(2), info.getPatientInfo().getStep());
        assertEquals("张三", info.getPatientInfo().getPatientName());
        // The patient's base info is asked for the customer the sign-in returned.
        List<String> requests = backend.get().requests();
        // The trailing space in the prefix makes the path end exactly at baseInfo, whatever the
        // log line carries after it.
        assertTrue(requests.get(requests.size() - 1).startsWith("GET /orthocloud-ai-recovery/user/baseInfo "));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServerMessage() throws Exception {
        AccountViewModel vm = new AccountViewModel();
        String code = sendCode(vm);

        // The refused code always differs from the issued one: "2222" if the issued code is
        // "1111", else "1111".
        UserAndPatientInfo info = (UserAndPatientInfo) LoginSteps.await(vm.login(loginParams(code.equals("1111") ? "2222" : "1111")));

        assertEquals(-1, info.getCode());
        assertEquals("验证码错误", info.getMessage());
        assertNull(info.getPatientInfo());
        // Two logged requests: the send and the refused login.
        assertEquals(2, backend.get().requests().size()); // send and login only: no patient lookup
        // The issued code still signs in afterwards.
        assertEquals(0, ((UserAndPatientInfo) LoginSteps.await(vm.login(loginParams(code)))).getCode());
    }

    @Test
    public void anEmptyCodeIsRefused() throws Exception {
        AccountViewModel vm = new AccountViewModel();
        sendCode(vm);

        // An empty string fills smsCode, in contrast with the wrong-digits case above.
        UserAndPatientInfo info = (UserAndPatientInfo) LoginSteps.await(vm.login(loginParams("")));

        assertEquals(-1, info.getCode());
        // On refusal there is no authInfo at all, so no patient id or token comes back.
        assertNull(info.getAuthInfo());
    }
}
