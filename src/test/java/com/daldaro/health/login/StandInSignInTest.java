package com.daldaro.health.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.daldaro.commlibrary.preferences.SavePreferences;
import com.daldaro.extlib.config.AppConfig;
import com.daldaro.extlib.constans.Const;
import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import com.daldaro.extlib.http.entity.BaseResponse;
import com.daldaro.extlib.http.entity.BaseResponseListBean;
import com.daldaro.extlib.network.AsyncData;
import com.daldaro.health.TrainViewModel;
import com.daldaro.health.entity.DeviceMacEntity;
import com.daldaro.health.entity.UserAndPatientInfo;
import com.daldaro.ptbasicres.base.WebFrontUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/**
 * Signs in through AccountViewModel, as LoginSmsCodeFragment does, against the backend stand-in that the
 * health.backend.url setting points the app at; the app is BaseApplication, with its own interceptors.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInSignInTest {
    private static final String PHONE = "13912345678";
    private BackendStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = BackendStandIn.start(0);
        System.setProperty(BackendStandIn.URL_PROPERTY, standIn.url());
        BaseUrlManagerKt.init(); // as APIEnvManager.setApiEnv rebuilds the hosts after a switch
    }

    @After
    public void tearDown() {
        System.clearProperty(BackendStandIn.URL_PROPERTY);
        BaseUrlManagerKt.init();
        standIn.stop();
    }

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

    private static UserAndPatientInfo signIn(AccountViewModel vm, String smsCode) throws InterruptedException {
        // As LoginSmsCodeFragment.mobileLogin builds it.
        HashMap<String, Object> param = WebFrontUtil.INSTANCE.getBaseParam();
        param.put("authKey", "rehabilitationAssistant_app");
        param.put("authType", "phone");
        HashMap<String, Object> authInfo = new HashMap<>();
        authInfo.put("countryCode", "CN");
        authInfo.put("account", PHONE);
        authInfo.put("smsCode", smsCode);
        param.put("authInfo", authInfo);
        param.put("siteId", AppConfig.Companion.getVISIT_SITE_ID_ALLIN_ANDROID());
        return (UserAndPatientInfo) await(vm.login(param));
    }

    private String sendCode(AccountViewModel vm) throws InterruptedException {
        // As LoginSmsCodeFragment.sendVerifyCode builds it.
        HashMap<String, Object> param = WebFrontUtil.INSTANCE.getBaseParam();
        param.put("authKey", "rehabilitationAssistant_app");
        param.put("codeType", "login");
        param.put("mobile", PHONE);
        BaseResponse<?> sent = (BaseResponse<?>) await(vm.sendVerifyCode(param));
        assertEquals(0, sent.getCode());
        return standIn.smsCodeOf(PHONE);
    }

    @Test
    public void theIssuedCodeSignsInAndTheNextCallCarriesTheToken() throws Exception {
        AccountViewModel vm = new AccountViewModel();
        String code = sendCode(vm);

        UserAndPatientInfo info = signIn(vm, code);

        assertEquals(0, info.getCode());
        String jwt = info.getAuthInfo().getJwtToken();
        assertNotNull(jwt);
        assertEquals(PHONE, info.getAuthInfo().getAccountList().get(0).getMobile());
        // A new account has no patient yet: step 0 sends the app to the patient list.
        assertEquals(Integer.valueOf(0), info.getPatientInfo().getStep());

        // As LoginSmsCodeFragment stores the sign-in, then asks for the patient list.
        SavePreferences.setData(Const.SP_JWT_TOKEN, jwt);
        HashMap<String, Object> param = WebFrontUtil.INSTANCE.getBaseParam();
        param.put("patientCustomerId", info.getAuthInfo().getPatientId());
        BaseResponseListBean<?> list = (BaseResponseListBean<?>) await(vm.getPatientList(param));

        assertEquals(0, list.getCode());
        assertTrue(list.getData().getPageList().isEmpty());
        List<String> requests = standIn.requests();
        String last = requests.get(requests.size() - 1);
        assertEquals("GET /orthocloud-ai-recovery/patient/getPatientList Bearer " + jwt, last);
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        AccountViewModel vm = new AccountViewModel();
        String code = sendCode(vm);
        String wrong = code.equals("0000") ? "1111" : "0000";

        UserAndPatientInfo info = signIn(vm, wrong);

        assertEquals(-1, info.getCode());
        assertEquals("验证码错误", info.getMessage());
        assertNull(info.getAuthInfo());
        for (String request : standIn.requests()) {
            assertFalse(request, request.contains("user/baseInfo"));
        }
        // The issued code still signs in afterwards.
        assertEquals(0, signIn(vm, code).getCode());
    }

    @Test
    public void aRegisteredPairIsInTheMacPoolBeforeAnyPatientHasIt() throws Exception {
        standIn.registerDevices("P7", "C4:7F:51:00:00:01", "C4:7F:51:00:00:02");

        // As DeviceConnectActivity asks for the pool its search matches found sensors against.
        BaseResponseListBean<?> pool = (BaseResponseListBean<?>) await(
                new TrainViewModel().getAllMacAddresses(WebFrontUtil.INSTANCE.getBaseParam()));

        assertEquals(0, pool.getCode());
        List<String> seen = new ArrayList<>();
        for (Object item : pool.getData().getPageList()) {
            DeviceMacEntity mac = (DeviceMacEntity) item;
            seen.add(mac.getGroupCode() + "/" + mac.getGroupIndex() + "/" + mac.getMacAddress());
        }
        assertEquals(List.of("P7/0/C4:7F:51:00:00:01", "P7/1/C4:7F:51:00:00:02"), seen);
    }
}
