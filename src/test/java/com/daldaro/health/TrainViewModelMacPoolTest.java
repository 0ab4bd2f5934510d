/*
 * Registers one sensor pair with the backend behind LoginSteps.Backend, asks TrainViewModel for
 * the whole MAC pool with the app's base parameters, and checks that both sensors come back with
 * their group code and their index in order, before any patient has them.
 */
package com.daldaro.health;

import static org.junit.Assert.assertEquals;

import com.daldaro.extlib.http.entity.BaseResponseListBean;
import com.daldaro.health.entity.DeviceMacEntity;
import com.daldaro.health.login.LoginSteps;
import com.daldaro.ptbasicres.base.WebFrontUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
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
    @Rule
    public final LoginSteps.Backend backend = new LoginSteps.Backend();
    private BackendStandIn standIn;

    @Before
    public void setUp() throws Exception {
        // JUnit applies the rule before @Before runs, so the backend is already up here and get()
        // returns the handle used to seed devices.
        standIn = backend.get();
    }

    @Test
    public void aRegisteredPairIsInTheMacPoolBeforeAnyPatientHasIt() throws Exception {
        standIn.registerDevices("P7", "C4:7F:51:00:00:01", "C4:7F:51:00:00:02");

        // As DeviceConnectActivity asks for the pool its search matches found sensors against.
        BaseResponseListBean<?> pool = (BaseResponseListBean<?>) LoginSteps.await(
                new TrainViewModel().getAllMacAddresses(WebFrontUtil.INSTANCE.getBaseParam()));

        // The response has to report code 0 before its page list is read.
        assertEquals(0, pool.getCode());
        List<String> seen = new ArrayList<>();
        for (Object item : pool.getData().getPageList()) {
            DeviceMacEntity mac = (DeviceMacEntity) item;
            // Each entry is flattened to group/index/MAC, so one list comparison checks the
            // grouping, the numbering from 1, and the order together.
            seen.add(mac.getGroupCode() + "/" + mac.getGroupIndex() + "/" + mac.getMacAddress());
        }
        assertEquals(List.of("P7/1/C4:7F:51:00:00:01", "P7/2/C4:7F:51:00:00:02"), seen);
    }
}
