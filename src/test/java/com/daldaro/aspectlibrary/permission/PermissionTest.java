/*
 * Exercises the permission check under Robolectric. setUp initialises the libraries, registers UI
 * callbacks and actions that only record what was reached, and builds the Permission configuration
 * with one permission id tied to role "6". Each test then sets or clears the current user through
 * AbstractUserControl and runs PExecutor for a permission id. The prompts list records which
 * callback or action the check reached, and results records the PermissionResult outcome.
 * Asserting on both tells a grant, a denial and a redirect to login apart. JUnit makes a new
 * instance per test, so both lists start empty.
 */
package com.daldaro.aspectlibrary.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.authority.cfg.Level;
import com.daldaro.aspectlibrary.authority.core.AbstractUserControl;
import com.daldaro.aspectlibrary.authority.core.ActivityStackManager;
import com.daldaro.aspectlibrary.authority.core.ExecuteAuthority;
import com.daldaro.aspectlibrary.authority.entity.AbstractUser;
import com.daldaro.commlibrary.LibApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionTest {
    /**
     * Permission id registered in setUp and passed to check by most tests; the id 999 used later
     * is one setUp never registers.
     */
    private static final int DOCTOR_ONLY = 100;
    private final List<String> prompts = new ArrayList<>();
    private final List<String> results = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LibApp.init(app);
        AspectLibApp.init(app, 22, "127.0.0.1", "http://127.0.0.1:1/track", AspectLibApp.NETWORKUTIL_OKHTTP);
        // Only the first two callbacks record anything. The role-list one notes that it was shown.
        // The role-mismatch one records the user's role type and calls
        // interceptor.intercept(true). The remaining slots get no-op lambdas or null, so reaching
        // them leaves no trace in prompts.
        PUis uis = new PUis(
                (data, roleTypes, supplier) -> { prompts.add("roleList"); return Unit.INSTANCE; },
                (data, userRoleType, roleTypes, interceptor) -> { prompts.add("roleNotMatch:" + userRoleType); interceptor.intercept(true); return Unit.INSTANCE; },
                null,
                (d, i) -> Unit.INSTANCE, null, null,
                (d, i) -> Unit.INSTANCE, null, null,
                (d, i) -> Unit.INSTANCE, null, null,
                (d, i) -> Unit.INSTANCE, null, null);
        // Each certification or login action only appends its name, so a test sees which flow the
        // check would have started without any screen opening.
        PermissionActions actions = new PermissionActions() {
            @Override public void startNurseCertification(PData pData, ExecuteAuthority ea) { prompts.add("nurseCert"); }
            @Override public void startV1DoctorCertification(PData pData, ExecuteAuthority ea) { prompts.add("v1DoctorCert"); }
            @Override public void startV2DoctorCertification(PData pData, ExecuteAuthority ea) { prompts.add("v2DoctorCert"); }
            @Override public void startV1ManufacturersCertification(PData pData, ExecuteAuthority ea) { prompts.add("manufacturersCert"); }
            @Override public void startLogin(PData pData, ExecuteAuthority ea) { prompts.add("login"); }
        };
        // A single (id, roles) pair is configured; rolesOf reads the roles back later, so changing
        // this list changes what the first test expects.
        Permission.newBuilder(app, uis, actions)
                .with(Collections.singletonList(new Pair<>(DOCTOR_ONLY, new String[]{"6"})))
                .build();
    }

    /**
     * Builds a customer-level user with the given role id and stores it as the current user. A
     * later call replaces it, so a test can switch role between two checks.
     */
    private void logIn(String roleId) throws Exception {
        AbstractUser user = new AbstractUser();
        user.setUserId("u1");
        user.setRoleId(roleId);
        user.setLevel(Level.CUSTOMER);
        new AbstractUserControl().setUser(user);
    }

    /**
     * Runs the check with an empty extra string and turns the outcome into "granted" or
     * "denied:<code>" in results. A check that stops at a prompt adds nothing here, as the
     * logged-out test shows.
     */
    private void check(int permissionId) {
        new PExecutor().run(app, permissionId, "", new PermissionResult() {
            @Override public void permissionGranted() { results.add("granted"); }
            @Override public void permissionDenied(PException e) { results.add("denied:" + e.getCode()); }
        });
    }

    @Test
    public void aV1DoctorIsLetThroughAndAV2DoctorToo() throws Exception {
        // the configured roles are completed with the higher doctor role (6 -> 6, 11)
        assertEquals(java.util.Arrays.asList("6", "11"), Permission.rolesOf(DOCTOR_ONLY));
        // Role "6" and then role "11" must each be granted with no prompt, so both roles of the
        // completed list are accepted.
        logIn("6");
        check(DOCTOR_ONLY);
        logIn("11");
        check(DOCTOR_ONLY);
        assertEquals(java.util.Arrays.asList("granted", "granted"), results);
        assertTrue(prompts.isEmpty());
    }

    @Test
    public void aNurseIsSentToTheRoleMismatchPromptAndDenied() throws Exception {
        // Role "12" is outside the list, so the mismatch prompt runs with role type 2. Its
        // intercept(true) call is expected to end in a denial with code 1 rather than a silent
        // stop.
        logIn("12");
        check(DOCTOR_ONLY);
        assertEquals(Collections.singletonList("roleNotMatch:2"), prompts);
        assertEquals(Collections.singletonList("denied:1"), results);
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        // With no user, the check stops at startLogin and reports neither a grant nor a denial.
        new AbstractUserControl().clearUser();
        check(DOCTOR_ONLY);
        assertEquals(Collections.singletonList("login"), prompts);
        assertTrue(results.isEmpty());
    }

    @Test
    public void aDestroyedActivityLeavesTheStack() {
        // setup() followed by destroy() runs the whole lifecycle, so an entry added to the stack
        // when the activity was created should be gone by now.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().destroy().get();
        // A one-element array lets the lambda increment a captured counter.
        int[] entries = {0};
        // The visitor counts elements equal to the destroyed activity and returns false for each;
        // a count of zero means the stack no longer holds it.
        ActivityStackManager.getInstance().find(Activity.class, (found, element, li) -> {
            if (found == activity) entries[0]++;
            return false;
        });
        assertEquals(0, entries[0]);
    }

    @Test
    public void aPermissionWithoutRolesIsGrantedWithoutALogin() {
        // An id never given to the builder has no roles, so the check grants without this test
        // setting any user and without any prompt.
        check(999);
        assertEquals(Collections.singletonList("granted"), results);
        assertTrue(prompts.isEmpty());
    }
}
