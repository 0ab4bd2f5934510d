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
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Server-side set-up shared by the device and wear-guide tests. */
final class WearSteps {
    private WearSteps() {
    }

    static JsonObject post(BackendStandIn standIn, String path, String json) throws Exception {
        Request request = new Request.Builder().url(standIn.url() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** An account with one patient, signed in as the login screen keeps it; gives the patient. */
    static JsonObject signedInPatient(BackendStandIn standIn, String phone) throws Exception {
        post(standIn, "allin-unified-user/smsCode/send", "{\"mobile\":\"" + phone + "\"}");
        JsonObject auth = post(standIn, "allin-unified-user/allinUser/login", "{\"authInfo\":{\"account\":\"" + phone
                + "\",\"smsCode\":\"" + standIn.smsCodeOf(phone) + "\"}}").getAsJsonObject("data");
        String customerId = auth.get("patientId").getAsString();
        JsonObject patient = post(standIn, "orthocloud-ai-recovery/patient/createPatient", "{\"patientCustomerId\":\""
                + customerId + "\",\"patientName\":\"张三\"}").getAsJsonObject("data");
        UserMgr.INSTANCE.setUser(new UserInfo(customerId, phone, patient.get("patientId").getAsString(), "张三", 3,
                patient.get("planCode").getAsString(), patient.get("groupCode").getAsString(),
                patient.get("conversationId").getAsString(), -1, patient.get("taskPatientId").getAsString(), ""));
        SavePreferences.setData("customerId", customerId);
        SavePreferences.setData(Const.SP_JWT_TOKEN, auth.get("jwtToken").getAsString());
        SavePreferences.setData(Const.SP_ACCESS_TOKEN, auth.get("accessToken").getAsString());
        SavePreferences.setData(Const.SP_REFRESH_TOKEN, auth.get("refreshToken").getAsString());
        return patient;
    }

    /** The MAC addresses the server holds as bound to the patient. */
    static List<String> boundMacs(BackendStandIn standIn, JsonObject patient) throws Exception {
        List<String> macs = new ArrayList<>();
        for (JsonElement device : post(standIn, "orthocloud-ai-recovery/equipment/patient/getLastEquipment",
                "{\"patientId\":\"" + patient.get("patientId").getAsString() + "\"}")
                .getAsJsonObject("data").getAsJsonArray("data_list")) {
            macs.add(device.getAsJsonObject().get("macAddress").getAsString());
        }
        return macs;
    }
}
