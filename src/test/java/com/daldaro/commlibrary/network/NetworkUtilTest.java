/*
 * Switches the shadow ConnectivityManager's active network between Wi-Fi, LTE mobile and none, and
 * checks what NetworkUtil and NetUtil report for each. LibApp is initialised with the application
 * before every test. NetworkUtil's calls take no context, while NetUtil's are handed the
 * application context directly.
 */
package com.daldaro.commlibrary.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.daldaro.basicres.tracelog.util.NetUtil;
import com.daldaro.commlibrary.LibApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkUtilTest {

    private Context context;

    @Before
    public void init() {
        context = RuntimeEnvironment.getApplication();
        LibApp.init(context);
    }

    /**
     * Sets what the ConnectivityManager reports as the active network; null means there is none.
     */
    private void activeNetwork(NetworkInfo info) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    /** AppJsKit.getAppNetworkType: -1 without a network, else the type code. */
    @Test
    public void networkTypeFollowsTheActiveConnection() {
        activeNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkUtil.isWifiConnected());
        // A Wi-Fi connection reports type code 1.
        assertEquals(1, NetworkUtil.getNetWorkType());
        assertTrue(NetUtil.isWifi(context));

        activeNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkUtil.isNetworkAvailable());
        assertFalse(NetworkUtil.isWifiConnected());
        // A connected LTE mobile network counts as available but not Wi-Fi, and reports type code
        // 4.
        assertEquals(4, NetworkUtil.getNetWorkType());

        activeNetwork(null);
        assertFalse(NetworkUtil.isNetworkAvailable());
        assertFalse(NetUtil.isConnected(context));
        // With no active network, both availability checks are false and the type code is 0.
        assertEquals(0, NetworkUtil.getNetWorkType());
    }
}
