/*
 * Robolectric tests of the role-privilege table: the library is initialised on a fresh database in
 * setUp, then rows are added, queried by op id and role, and cleared.
 */
package com.daldaro.aspectlibrary.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.db.action.CustomerRolePrivAction;
import com.daldaro.aspectlibrary.db.action.TbManagerSyncAction;
import com.daldaro.aspectlibrary.db.entity.CustomerRolePriv;
import com.daldaro.commlibrary.LibApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomerRolePrivActionTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        LibApp.init(app);
        AspectLibApp.init(app, 22, "127.0.0.1", "http://127.0.0.1:1/track", AspectLibApp.NETWORKUTIL_OKHTTP);
    }

    @Test
    public void aNewDatabaseHoldsTheSyncRowOfThePrivilegeTable() {
        // A fresh database already holds a sync row named after the privilege table.
        assertNotNull(new TbManagerSyncAction().findByName("customer_role_priv"));
    }

    @Test
    public void theRolePrivilegeQueriesReturnTheMatchingRows() throws Exception {
        CustomerRolePrivAction action = new CustomerRolePrivAction();
        action.addList(Arrays.asList(
                new CustomerRolePriv(null, "20", "6", 1, 1, 30),
                new CustomerRolePriv(null, "10", "6", 1, 1, 0),
                new CustomerRolePriv(null, "30", "6", 0, 1, 0),   // no privilege
                new CustomerRolePriv(null, "40", "6", 1, 0, 0),   // not valid
                new CustomerRolePriv(null, "10", "12", 1, 1, 5)));

        List<String> opIds = new ArrayList<>();
        // Only rows with both flags set come back, in ascending op id order: 30 and 40 are
        // dropped, and 20 sorts after the two 10 rows even though it was inserted first.
        for (CustomerRolePriv p : action.findAllData()) opIds.add(p.getOpId());
        assertEquals(Arrays.asList("10", "10", "20"), opIds);

        // Lookup is by op id, then role: (10, 12) is the row with play time 5, and an unknown pair
        // gives null.
        assertEquals(Integer.valueOf(5), action.findRolePrivData("10", "12").getPlayTime());
        assertNull(action.findRolePrivData("99", "6"));
        // videoPlayTime takes ints and returns the matching row's play time, for example 30 for
        // (20, 6), and 0 when no row matches.
        assertEquals(30, action.videoPlayTime(20, 6));
        assertEquals(0, action.videoPlayTime(99, 6));

        action.clearData();
        assertEquals(0, action.findAllData().size());
    }
}
