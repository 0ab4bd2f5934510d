/*
 * Helpers that set up server and device state for the device and wear-guide tests, over plain HTTP
 * and Robolectric. post sends JSON to the backend and parses the reply. signedInPatient builds on
 * it to sign in and create a patient, storing the user and tokens where the app reads them, and
 * patientWithPair adds a bound sensor pair. openWearGuide chains these with the train route and
 * the sensor connection to reach DeviceWearExplainActivity. connectFoundPair, dropSensor and
 * boundMacs cover the connect page, a lost link and the server's bound list. The UI helpers build
 * activities from nextStarted, so each one needs the step before it to have just started the
 * activity it builds.
 */
package com.daldaro.health.activity;

import com.daldaro.commlibrary.preferences.SavePreferences;
import com.daldaro.extlib.config.UserInfo;
import com.daldaro.extlib.config.UserMgr;
import com.daldaro.extlib.constans.Const;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import com.alibaba.android.arouter.launcher.ARouter;
import com.daldaro.bluetooth.BluetoothManager;
import com.daldaro.health.sensor.SensorStandIn;
import com.taldanor.health.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import android.app.Dialog;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import static com.daldaro.health.login.LoginSteps.laidOut;
import static com.daldaro.health.login.LoginSteps.nextStarted;
import static com.daldaro.health.login.LoginSteps.until;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Server-side set-up shared by the device and wear-guide tests. */
final class WearSteps {
    private WearSteps() {
    }

    /**
     * Each call builds its own OkHttpClient and blocks until the reply comes; try-with-resources
     * closes the response once its body is read.
     */
    static JsonObject post(BackendStandIn standIn, String path, String json) throws Exception {
        Request request = new Request.Builder().url(standIn.url() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // The body must be a JSON object; an array or plain text makes getAsJsonObject throw.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** An account with one patient, signed in as the login screen keeps it; gives the patient. */
    static JsonObject signedInPatient(BackendStandIn standIn, String phone) throws Exception {
        // The code is sent first, so that smsCodeOf has one to give for the login.
        post(standIn, "allin-unified-user/smsCode/send", "{\"mobile\":\"" + phone + "\"}");
        JsonObject auth = post(standIn, "allin-unified-user/allinUser/login", "{\"authInfo\":{\"account\":\"" + phone
                + "\",\"smsCode\":\"" + standIn.smsCodeOf(phone) + "\"}}").getAsJsonObject("data");
        // The login reply's patientId is used as the customer id, and createPatient receives it as
        // patientCustomerId.
        String customerId = auth.get("patientId").getAsString();
        JsonObject patient = post(standIn, "orthocloud-ai-recovery/patient/createPatient", "{\"patientCustomerId\":\""
                + customerId + "\",\"patientName\":\"张三\"}").getAsJsonObject("data");
        // The order of keys fixes where each value lands in UserInfo: p[0] patientId, p[1]
        // planCode, p[2] groupCode, p[3] conversationId, p[4] taskPatientId.
        String[] keys = {"patientId", "planCode", "groupCode", "conversationId", "taskPatientId"};
        String[] p = new String[keys.length];
        for (int i = 0; i < keys.length; i++) p[i] = patient.get(keys[i]).getAsString();
        UserMgr.INSTANCE.setUser(new UserInfo(customerId, phone, p[0], "张三", 3, p[1], p[2], p[3], -1, p[4], ""));
        SavePreferences.setData("customerId", customerId);
        // Each pair holds the preference key first, then the field of the login reply that fills
        // it.
        String[][] tokens = {{Const.SP_JWT_TOKEN, "jwtToken"}, {Const.SP_ACCESS_TOKEN, "accessToken"}, {Const.SP_REFRESH_TOKEN, "refreshToken"}};
        for (String[] token : tokens) SavePreferences.setData(token[0], auth.get(token[1]).getAsString());
        return patient;
    }

    static final String MAC1 = "C4:7F:51:00:00:01", MAC2 = "C4:7F:51:00:00:02";

    /** A signed-in patient (as signedInPatient) with the pair P1 of these two sensors bound. */
    static JsonObject patientWithPair(BackendStandIn standIn, String phone, String mac1, String mac2) throws Exception {
        JsonObject patient = signedInPatient(standIn, phone);
        // The devices are registered under P1 before the binding request names their addresses.
        standIn.registerDevices("P1", mac1, mac2);
        post(standIn, "orthocloud-ai-recovery/equipment/patient/create", "{\"patientId\":\""
                + patient.get("patientId").getAsString() + "\",\"macAddresses\":[\"" + mac1 + "\",\"" + mac2 + "\"]}");
        return patient;
    }

    /**
     * A patient whose pair is bound, its sensors on: the day's training opened by its route (as the
     * H5 plan does) connects them, and its start opens the wear guide.
     */
    static DeviceWearExplainActivity openWearGuide(BackendStandIn standIn, SensorStandIn sensors) throws Exception {
        // Every call signs in this same phone number and binds MAC1 and MAC2, whichever sensors
        // are passed in.
        JsonObject patient = patientWithPair(standIn, "13700003333", MAC1, MAC2);
        // The route carries taskPatientId as a long, so the id must parse as a number or getAsLong
        // throws.
        ARouter.getInstance().build("/jumpApp/allinmdclient://train/tRIAEW")
                .withLong("taskPatientId", patient.get("taskPatientId").getAsLong()).navigation();
        TrainVideoActivity day = Robolectric.buildActivity(TrainVideoActivity.class, nextStarted()).setup().get();
        // The sensors advertise on every pass, so they are found whenever the page scans; the wait
        // ends once both are linked.
        until(() -> {
            sensors.advertise();
            return BluetoothManager.getInstance(day).getConnectedSize() == 2;
        });
        // Start is tapped only after both sensors are connected; its click starts the guide that
        // nextStarted then returns.
        day.findViewById(R.id.tvStartTrain).performClick();
        return Robolectric.buildActivity(DeviceWearExplainActivity.class, nextStarted()).setup().get();
    }

    /** DeviceConnectActivity, just started, lists the one pair that advertises; its connect is tapped; gives the pair's name. */
    static String connectFoundPair(SensorStandIn sensors) {
        // Built from the intent the previous step started, so that step must have opened
        // DeviceConnectActivity.
        DeviceConnectActivity connect = Robolectric.buildActivity(DeviceConnectActivity.class, nextStarted()).setup().get();
        RecyclerView list = connect.findViewById(R.id.device_connect_rv);
        until(() -> {
            sensors.advertise();
            return list.getAdapter().getItemCount() == 2; // the pair and the footer
        });
        // The first row of the list that laidOut returns is the pair; tapping its state view asks
        // to connect.
        laidOut(list).getChildAt(0).findViewById(R.id.device_connect_state_tv).performClick();
        // The page finishing marks the connect as done; the name is read afterwards from the same
        // first row.
        until(connect::isFinishing);
        return ((TextView) list.getChildAt(0).findViewById(R.id.device_connect_name_tv)).getText().toString();
    }

    /** The sensor drops its link; gives the tip the screen shows for it. */
    static Dialog dropSensor(SensorStandIn sensors, String mac) {
        // The link is dropped on the sensor side, and then the screen's reaction is awaited.
        sensors.disconnect(mac);
        // The latest dialog that is showing ends the wait, so no other dialog should be open when
        // this is called.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The MAC addresses the server holds as bound to the patient. */
    static List<String> boundMacs(BackendStandIn standIn, JsonObject patient) throws Exception {
        List<String> macs = new ArrayList<>();
        // The reply nests the list under data and then data_list; an empty list gives an empty
        // result, in the server's order.
        for (JsonElement device : post(standIn, "orthocloud-ai-recovery/equipment/patient/getLastEquipment",
                "{\"patientId\":\"" + patient.get("patientId").getAsString() + "\"}")
                .getAsJsonObject("data").getAsJsonArray("data_list")) {
            macs.add(device.getAsJsonObject().get("macAddress").getAsString());
        }
        return macs;
    }
}
