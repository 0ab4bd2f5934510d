/*
 * Checks SavePreferences, the static key-value store, after LibApp receives the Robolectric
 * application before every test. The tests cover string, boolean, int and serialized object
 * values, and the defaults returned for missing keys. They also cover removal by null or
 * removeData, and what clear leaves behind. The first assertion of the device id test expects no
 * stored id at the start.
 */
package com.daldaro.commlibrary.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.daldaro.basicres.tracelog.util.PrivacyUtils;
import com.daldaro.commlibrary.LibApp;
import com.daldaro.commlibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class SavePreferencesTest {

    @Before
    public void initLibApp() {
        Application app = RuntimeEnvironment.getApplication();
        LibApp.init(app);
    }

    /** BaseApplication.initDevice: a stored device id is kept, a missing one is made once and stored. */
    @Test
    public void deviceIdIsMadeOnceThenKept() {
        // A missing string key reads as the empty string.
        assertEquals("", SavePreferences.getString("device_id"));
        // Two passes stand for two app starts. The first finds nothing and stores "id-0". The
        // second finds it and writes it back unchanged, so "id-1" is never stored.
        for (int start = 0; start < 2; start++) {
            String deviceId = SavePreferences.getString("device_id");
            if (!StringUtils.isNotEmpty(deviceId)) {
                deviceId = "id-" + start;
            }
            SavePreferences.setData("device_id", deviceId);
        }
        assertEquals("id-0", SavePreferences.getString("device_id"));
    }

    /** Guides start on (default true) and are switched off once shown; the API env is an int. */
    @Test
    public void keepsBooleansAndIntsWithTheirDefaults() {
        assertTrue(SavePreferences.getBoolean("mainGuide", true));
        // The one-argument getBoolean returns true for a key that was never set.
        assertTrue(SavePreferences.getBoolean("allin_home_scan_agreement_i_know_str")); // consent not given yet
        SavePreferences.setData("mainGuide", false);
        assertFalse(SavePreferences.getBoolean("mainGuide", true));

        // -1 comes back because nothing is stored yet. After 2 is stored, the default is ignored.
        assertEquals(-1, SavePreferences.getInt("API_TRANSLATE_KEY", -1));
        SavePreferences.setData("API_TRANSLATE_KEY", 2);
        assertEquals(2, SavePreferences.getInt("API_TRANSLATE_KEY", -1));
    }

    /** LoginSmsCodeFragment stores the mobile through PrivacyUtils; UserControl reads it back the same way. */
    @Test
    public void mobileIsStoredEncodedAndReadBack() {
        SavePreferences.setData("user_mobile", PrivacyUtils.encryptInfo("13800000000"));
        // The stored text does not contain the plain number, yet decryptInfo restores it exactly.
        assertFalse(SavePreferences.getString("user_mobile").contains("13800000000"));
        assertEquals("13800000000", PrivacyUtils.decryptInfo(SavePreferences.getString("user_mobile")));
    }

    /** A null value (e.g. a missing patientId) and removeData both drop the key. */
    @Test
    public void nullAndRemoveDropTheKey() {
        SavePreferences.setData("customerId", "42");
        // Setting null drops the key, so the read gives the empty default. After removeData, the
        // caller's fallback comes back instead.
        SavePreferences.setData("customerId", null);
        assertEquals("", SavePreferences.getString("customerId"));
        SavePreferences.setData("customerId", "42");
        SavePreferences.removeData("customerId");
        assertEquals("fallback", SavePreferences.getString("customerId", "fallback"));
    }

    /** UserMigrate reads a whole old user back with getObject. */
    @Test
    public void serializableObjectsRoundTrip() {
        ArrayList<String> user = new ArrayList<>(List.of("u1", "Li"));
        SavePreferences.setData("user_old", user);
        assertEquals(user, SavePreferences.getObject("user_old"));
        // Both a missing key and a stored string that is not an encoded object read back as null
        // rather than throwing.
        assertNull(SavePreferences.getObject("nothing"));
        SavePreferences.setData("plain", "not base64 of an object");
        assertNull(SavePreferences.getObject("plain"));
    }

    /** TranslateApiDialogHelper.updateApi: the device token survives clearing all data. */
    @Test
    public void clearWipesEverythingButARewrittenToken() {
        SavePreferences.setData("device_token", "tok");
        SavePreferences.setData("user_3000", "{}");
        String token = SavePreferences.getString("device_token");
        // clear wipes every key, the token included. The token survives only because it was read
        // beforehand and is written back right after.
        SavePreferences.clear(RuntimeEnvironment.getApplication());
        SavePreferences.setData("device_token", token);
        assertEquals("", SavePreferences.getString("user_3000"));
        assertEquals("tok", SavePreferences.getString("device_token"));
    }
}
