package com.daldaro.health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import com.daldaro.extlib.http.entity.BaseResponseListBean;
import com.daldaro.extlib.network.AsyncData;
import com.daldaro.health.entity.DeviceMacEntity;
import com.daldaro.ptbasicres.base.WebFrontUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/**
 * The sensor pool that DeviceConnectActivity searches against, from the backend stand-in that the
 * health.backend.url setting points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainViewModelMacPoolTest {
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
