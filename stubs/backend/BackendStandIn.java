/*
 * Stand-in for the app's own backend server (the paths under allin-unified-user/, orthocloud-ai-recovery/,
 * base-image-platform/, allinmd-template-platform/ ...), which can't be had. It serves them on loopback
 * (127.0.0.1) and keeps all its state in memory: SMS codes it issued, accounts and their tokens, patients,
 * the current patient of each account, bound doctors, sensor pairs registered and bound, task results,
 * questionnaire progress and uploaded files. Answers follow the app's BaseResponse / BaseResponseListBean
 * wrappers: code 0 is success.
 *
 * Point the app at it with the system property health.backend.url (see BaseUrlManager.kt).
 * Start alone: java -cp target/classes:<gson jar> backend.BackendStandIn [port]   (0 or none: a free port)
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendStandIn {
    /** The system property that BaseUrlManager reads to point every base URL here. */
    public static final String URL_PROPERTY = "health.backend.url";

    private static final Gson GSON = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    private final HttpServer server;

    /** Phone number to the SMS code last issued for it. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Phone number to account; account id to account; tokens to account. */
    private final Map<String, Account> byMobile = new ConcurrentHashMap<>();
    private final Map<String, Account> byId = new ConcurrentHashMap<>();
    private final Map<String, Account> byAccessToken = new ConcurrentHashMap<>();
    private final Map<String, Account> byRefreshToken = new ConcurrentHashMap<>();
    /** Patient id to patient record (the fields of the app's PatientInfo / OfPatientEntity). */
    private final Map<String, JsonObject> patients = new ConcurrentHashMap<>();
    /** Doctors' cards read from scanned codes, by doctor id. */
    private final Map<String, JsonObject> doctors = new ConcurrentHashMap<>();
    /** Uploaded and made files by their path under files/. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Push settings and training results, by patient id; questionnaire messages by conversation id. */
    private final Map<String, JsonObject> pushSettings = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> taskResults = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> conversations = new ConcurrentHashMap<>();
    /** The newest app release: its version code and the APK served for it. */
    private volatile int releaseVersion;
    private volatile String releaseUrl;
    /** Every request as "METHOD path Authorization-header", in order. */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private static final class Account {
        final String id;
        final String mobile;
        final List<String> patientIds = new CopyOnWriteArrayList<>();
        String currentPatientId;
        String accessToken;
        String refreshToken;
        String jwtToken;

        Account(String id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a stand-in on 127.0.0.1 at the port (0: a free one). */
    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn standIn = new BackendStandIn(port);
        standIn.server.start();
        return standIn;
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("-D" + URL_PROPERTY + "=" + standIn.url());
    }

    /** The root every base URL type points at, e.g. http://127.0.0.1:41234/. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last sent to the phone, as the phone's owner would read it from the SMS. */
    public String smsCodeOf(String mobile) {
        return codes.get(mobile);
    }

    /** The requests served so far, each as "METHOD /path Authorization". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Publishes a release: getLastVersion offers it to apps with a lower version code, forced or not. */
    public String publishRelease(int versionCode, byte[] apk, boolean forced) {
        releaseUrl = url() + store("app-" + versionCode + ".apk", apk);
        releaseVersion = versionCode;
        releaseForced = forced;
        return releaseUrl;
    }

    private volatile boolean releaseForced;

    /** Keeps the bytes and gives their path under files/. */
    private String store(String name, byte[] bytes) {
        String path = "files/" + ids.incrementAndGet() + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, bytes);
        return path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        requests.add(exchange.getRequestMethod() + " " + path + " " + auth);
        byte[] body = exchange.getRequestBody().readAllBytes();
        JsonObject in = new JsonObject();
        readQuery(exchange.getRequestURI().getRawQuery(), in);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e -> in.add(e.getKey(), e.getValue()));
            }
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readQuery(new String(body, StandardCharsets.UTF_8), in);
        }
        Object reply;
        try {
            reply = answer(path.substring(1), in, exchange, body);
        } catch (RuntimeException e) {
            reply = fail(500, String.valueOf(e));
        }
        if (reply == null) {
            return; // already sent
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void readQuery(String query, JsonObject into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.addProperty(key, value);
        }
    }

    private Object answer(String path, JsonObject in, HttpExchange exchange, byte[] body) throws IOException {
        switch (path) {
            case "allin-unified-user/smsCode/send":
                return sendSmsCode(in);
            case "allin-unified-user/allinUser/login":
                return login(in);
            case "allin-unified-user/token/verify":
                return verifyToken(exchange.getRequestHeaders().getFirst("accessToken"));
            case "allin-unified-user/token/refresh":
                return refreshToken(in);
            case "allin-unified-user/allinUser/logOffAccount":
                return logOff(in);
            case "allin-unified-user/allinOauth/bind":
                return oauthBind(in);
            case "orthocloud-ai-recovery/user/baseInfo":
                return baseInfo(in);
            case "orthocloud-ai-recovery/patient/getPatientList":
                return patientList(in);
            case "orthocloud-ai-recovery/patient/createPatient":
                return createPatient(in);
            case "orthocloud-ai-recovery/patient/changePatient":
            case "orthocloud-ai-recovery/patient/selectPatient":
                return changePatient(in, path.endsWith("selectPatient"));
            case "orthocloud-ai-recovery/scan/detail":
                return scanDetail(in);
            case "orthocloud-ai-recovery/patient/bindDoctor":
                return bindDoctor(in);
            case "orthocloud-ai-recovery/homePage/v04/getPatientInfo":
            case "orthocloud-ai-recovery/homePage/getPatientInfo":
                return homeInfo(in);
            case "orthocloud-ai-recovery/group/date/getReportDetail":
                return dayReport(in);
            case "orthocloud-ai-recovery/homePage/history/getExercisesList":
                return trainingDays(in);
            case "orthocloud-ai-recovery/homePage/getStreamIcon":
                return streamIcon(in);
            case "orthocloud-ai-recovery/group/getPreStatus":
            case "orthocloud-ai-recovery/group/updatePreStatus":
                return reportStatus(in, path.endsWith("updatePreStatus"));
            case "orthocloud-ai-recovery/patient/resetBaseTime":
                return resetBaseTime(in);
            case "orthocloud-ai-recovery/fileManager/getLastVersion":
                return lastVersion();
            case "orthocloud-ai-recovery/equipment/download/voicePackets":
                return voicePack();
            case "orthocloud-ai-recovery/form/tempSave":
            case "orthocloud-ai-recovery/task/exeTrigger":
                return ok(null);
            case "orthocloud-ai-recovery/push/getPushLimition":
            case "orthocloud-ai-recovery/push/savePushLimition":
                return pushSetting(in, path.endsWith("savePushLimition"));
            case "orthocloud-ai-recovery/equipment/patient/create":
                return bindDevices(in);
            case "orthocloud-ai-recovery/equipment/patient/getLastEquipment":
            case "orthocloud-ai-recovery/equipment/getWearDetail":
            case "orthocloud-ai-recovery/equipment/getAllMacAddresses":
                return devices(in, path.endsWith("getAllMacAddresses"));
            case "orthocloud-ai-recovery/taskResult/save":
                return saveTaskResult(in);
            case "orthocloud-ai-recovery/task/resetTodayTaskStatus":
                return liftTodayStatus(in);
            case "orthocloud-ai-recovery/taskResult/resetStatus":
                return resetToday(in);
            case "orthocloud-ai-recovery/task/getDetail":
                return trainingTask(in);
            case "orthocloud-ai-recovery/task/getTaskRuleDetail":
                return taskRuleDetail(in);
            case "orthocloud-ai-recovery/task/getPauseTimeOfSet":
                return ok(Map.of("waitTime", 0, "isWait", 0));
            case "orthocloud-ai-recovery/task/isPending":
                return pending(in);
            case "allinmd-template-platform/api/template/getTemplatesData":
            case "api/template/getTemplatesData":
                return templates(in);
            case "patient-message-aggregation/push/device/register/reportDeviceData":
                return registerDevice(in);
            case "health-message-aggregation/push/device/register/getRecentDeviceMessage":
                return recentDevice(in);
            case "orthocloud-ai-recovery/push/resetReadStatus":
                return resetReadStatus(in);
            case "message-prompt-center/prompt/scene/line/getMessagePrompt":
                return messagePrompt(in);
            case "taldanor-consultation-platform/im/message/getImToken":
                return imToken(in);
            case "taldanor-consultation-platform/im/conversation/getImInfoByConversationId":
                return imConversation(in);
            case "allinmd-followup-platform/group/message/confirmMessageStatus":
                return groupMessageStatus(in);
            case "orthocloud-ai-recovery/task/getPatientTaskStatus":
                return taskStatus(in);
            case "orthocloud-ai-recovery/message/getConversationId":
                return conversationId(in);
            case "orthocloud-ai-recovery/message/messageList":
                return messageList(in);
            case "orthocloud-ai-recovery/message/submitAndNextTask":
                return submitAndNext(in);
            case "orthocloud-ai-recovery/message/examProgress":
                return examProgress(in);
            case "base-image-platform/upload/image/uploadImageByFile":
            case "base-image-platform/video/info/uploadVideoByFile":
                return upload(exchange, body, path.contains("video"));
            default:
                if (path.startsWith("files/") && files.containsKey(path)) {
                    return serveFile(exchange, path);
                }
                if (path.startsWith("recoveryApp") || path.startsWith("app/")) {
                    return servePage(exchange, path, in);
                }
                return fail(404, "no such path: " + path);
        }
    }

    // ---- sign-in ----

    private Object sendSmsCode(JsonObject in) {
        String mobile = text(in, "mobile");
        if (mobile.isEmpty()) {
            return fail(10001, "手机号不能为空");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code); // the stand-in's SMS
        return ok("发送成功");
    }

    private Object login(JsonObject in) {
        JsonObject authInfo = in.has("authInfo") && in.get("authInfo").isJsonObject()
                ? in.getAsJsonObject("authInfo") : new JsonObject();
        String mobile = text(authInfo, "account");
        String smsCode = text(authInfo, "smsCode");
        String issued = codes.get(mobile);
        if (issued == null || smsCode.isEmpty() || !issued.equals(smsCode)) {
            return fail(10002, "验证码错误");
        }
        codes.remove(mobile); // a code signs in once
        Account account = byMobile.computeIfAbsent(mobile, m -> {
            Account created = new Account(String.valueOf(ids.incrementAndGet()), m);
            byId.put(created.id, created);
            return created;
        });
        issueTokens(account);
        return ok(authInfo(account));
    }

    private void issueTokens(Account account) {
        if (account.accessToken != null) {
            byAccessToken.remove(account.accessToken);
            byRefreshToken.remove(account.refreshToken);
        }
        account.accessToken = "at-" + UUID.randomUUID();
        account.refreshToken = "rt-" + UUID.randomUUID();
        account.jwtToken = "jwt-" + UUID.randomUUID();
        byAccessToken.put(account.accessToken, account);
        byRefreshToken.put(account.refreshToken, account);
    }

    private Map<String, Object> authInfo(Account account) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("accessToken", account.accessToken);
        info.put("refreshToken", account.refreshToken);
        info.put("jwtToken", account.jwtToken);
        info.put("apiToken", account.jwtToken);
        info.put("expiresIn", "7200");
        info.put("patientId", account.id);
        info.put("level", "1");
        info.put("srvCreateTime", String.valueOf(System.currentTimeMillis()));
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("mobile", account.mobile);
        entry.put("nickname", account.mobile);
        entry.put("headimgurl", "");
        entry.put("oauthInfoList", oauthInfos.getOrDefault(account.id, List.of()));
        info.put("accountList", List.of(entry));
        return info;
    }

    private Object verifyToken(String accessToken) {
        Account account = accessToken == null ? null : byAccessToken.get(accessToken);
        return account == null ? fail(10401, "token 已失效") : ok(authInfo(account));
    }

    private Object refreshToken(JsonObject in) {
        Account account = byRefreshToken.get(text(in, "refreshToken"));
        if (account == null) {
            return fail(10401, "refreshToken 已失效");
        }
        issueTokens(account);
        return ok(authInfo(account));
    }

    private Object logOff(JsonObject in) {
        Account account = account(in);
        if (account == null) {
            return fail(10404, "账号不存在");
        }
        byMobile.remove(account.mobile);
        byId.remove(account.id);
        byAccessToken.remove(account.accessToken);
        byRefreshToken.remove(account.refreshToken);
        account.patientIds.forEach(patients::remove);
        return ok(null);
    }

    /** The WeChat identities bound to each account (the app's OauthInfo), and the account each identity is bound to. */
    private final Map<String, List<Map<String, Object>>> oauthInfos = new ConcurrentHashMap<>();
    private final Map<String, String> oauthOwners = new ConcurrentHashMap<>();

    /**
     * Binds a WeChat identity (authInfo unionId / openId) to the phone that signs in with the code it was sent,
     * as login does; an identity already bound to another phone is refused.
     */
    private Object oauthBind(JsonObject in) {
        JsonObject authInfo = in.has("authInfo") && in.get("authInfo").isJsonObject()
                ? in.getAsJsonObject("authInfo") : new JsonObject();
        String unionId = text(authInfo, "unionId");
        String openId = text(authInfo, "openId");
        String identity = unionId.isEmpty() ? openId : unionId;
        Account owner = byId.get(oauthOwners.getOrDefault(identity, ""));
        if (identity.isEmpty() || (owner != null && !owner.mobile.equals(text(authInfo, "account")))) {
            return fail(10013, identity.isEmpty() ? "授权信息不能为空" : "该微信已绑定其他手机号");
        }
        Map<?, ?> reply = (Map<?, ?>) login(in);
        Account account = byMobile.get(text(authInfo, "account"));
        if (!Integer.valueOf(0).equals(reply.get("code")) || owner != null) {
            return reply; // a wrong code, or bound already
        }
        Map<String, Object> oauth = new LinkedHashMap<>();
        oauth.put("oauthType", "weixin");
        oauth.put("oauthAppid", text(in, "authKey"));
        oauth.put("oauthId", openId);
        oauth.put("oauthUnionid", unionId);
        oauthInfos.computeIfAbsent(account.id, id -> new CopyOnWriteArrayList<>()).add(oauth);
        oauthOwners.put(identity, account.id);
        return ok(authInfo(account));
    }

    // ---- patients ----

    /** The account a request speaks for: patientCustomerId, else the opUsr of the base params. */
    private Account account(JsonObject in) {
        String id = text(in, "patientCustomerId");
        return byId.get(id.isEmpty() ? text(in, "opUsr") : id);
    }

    /** The app's PatientInfo of the account's current patient; step tells the app where to go next. */
    private Object baseInfo(JsonObject in) {
        Account account = account(in);
        if (account == null) {
            return fail(10404, "账号不存在");
        }
        JsonObject patient = account.currentPatientId == null ? null : patients.get(account.currentPatientId);
        JsonObject info = patient == null ? new JsonObject() : patient.deepCopy();
        // 0: no patient yet, 1: patients but none chosen, 2: chosen (bind a doctor, then assess), 3: home.
        int step = account.patientIds.isEmpty() ? 0 : patient == null ? 1 : patient.get("step").getAsInt();
        info.addProperty("step", step);
        return ok(info);
    }

    private Object patientList(JsonObject in) {
        Account account = account(in);
        List<JsonObject> list = new ArrayList<>();
        if (account != null) {
            for (String id : account.patientIds) {
                JsonObject patient = patients.get(id).deepCopy();
                patient.addProperty("isSelected", id.equals(account.currentPatientId));
                list.add(patient);
            }
        }
        return okList(list);
    }

    private Object createPatient(JsonObject in) {
        Account account = account(in);
        String name = text(in, "patientName");
        if (account == null || name.isEmpty()) {
            return fail(10003, account == null ? "账号不存在" : "姓名不能为空");
        }
        String id = String.valueOf(ids.incrementAndGet());
        JsonObject patient = new JsonObject();
        patient.addProperty("patientId", id);
        patient.addProperty("sourcePatientId", id);
        patient.addProperty("patientName", name);
        String gender = text(in, "patientGender");
        patient.addProperty("patientGender", gender.isEmpty() ? 0 : (int) Double.parseDouble(gender));
        String birthday = text(in, "patientBirthday");
        patient.addProperty("patientBirthday", birthday);
        patient.addProperty("patientAge", age(birthday));
        String phone = text(in, "patientPhoneNo");
        patient.addProperty("patientPhoneNo", phone.isEmpty() ? account.mobile : phone);
        patient.addProperty("conversationId", "c" + id);
        patient.addProperty("taskPatientId", String.valueOf(ids.incrementAndGet()));
        patient.addProperty("planCode", PLAN_CODE);
        patient.addProperty("planName", "术后康复计划");
        patient.addProperty("groupCode", PLAN_CODE + "-1");
        patient.addProperty("groupName", "第一阶段");
        patient.addProperty("groupStartTime", System.currentTimeMillis()); // the stage began with the patient
        patient.addProperty("taskName", "天天锻炼，康复更进一步！");
        patient.addProperty("step", 2);
        patients.put(id, patient);
        account.patientIds.add(id);
        account.currentPatientId = id;
        return ok(patient);
    }

    private static String age(String birthday) {
        if (birthday.length() < 4 || !birthday.substring(0, 4).chars().allMatch(Character::isDigit)) {
            return "";
        }
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        return String.valueOf(year - Integer.parseInt(birthday.substring(0, 4)));
    }

    /** The patient a request names, if it belongs to the account it speaks for. */
    private JsonObject patientOf(Account account, JsonObject in) {
        String id = text(in, "patientId");
        if (id.endsWith(".0")) {
            id = id.substring(0, id.length() - 2); // numbers sent as JSON doubles
        }
        if (id.isEmpty() && account != null) {
            id = account.currentPatientId == null ? "" : account.currentPatientId;
        }
        JsonObject patient = patients.get(id);
        return patient != null && (account == null || account.patientIds.contains(id)) ? patient : null;
    }

    private Object changePatient(JsonObject in, boolean plainId) {
        Account account = account(in);
        JsonObject patient = account == null ? null : patientOf(account, in);
        if (patient == null) {
            return fail(10004, "就诊人不存在");
        }
        account.currentPatientId = text(patient, "patientId");
        if (plainId) {
            return ok(account.currentPatientId);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("conversationId", text(patient, "conversationId"));
        return ok(data);
    }

    /**
     * A doctor's QR code carries the doctor's card as a query string (doctorId=..&doctorName=..&hospitalName=..);
     * the answer hands it back as the JSON string the app reads into DoctorInfoMessage.
     */
    private Object scanDetail(JsonObject in) {
        String scanCode = text(in, "scanCode");
        JsonObject card = new JsonObject();
        readQuery(scanCode.substring(scanCode.indexOf('?') + 1), card);
        if (!card.has("doctorId") || !text(card, "doctorId").chars().allMatch(Character::isDigit)) {
            return fail(10005, "无法识别的二维码");
        }
        JsonObject patient = patientOf(account(in), in);
        card.addProperty("doctorId", Long.parseLong(text(card, "doctorId")));
        doctors.put(text(card, "doctorId"), card);
        card.addProperty("isBind", patient != null && text(card, "doctorId").equals(text(patient, "bindDoctorId")) ? 1 : 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", 1);
        data.put("param", GSON.toJson(card));
        return ok(data);
    }

    private Object bindDoctor(JsonObject in) {
        JsonObject patient = patientOf(account(in), in);
        String doctorId = text(in, "doctorId");
        if (patient == null || doctorId.isEmpty() || doctorId.equals("0")) {
            return fail(10006, patient == null ? "就诊人不存在" : "医生不存在");
        }
        patient.addProperty("bindDoctorId", doctorId.endsWith(".0") ? doctorId.substring(0, doctorId.length() - 2) : doctorId);
        JsonObject doctor = doctors.get(text(patient, "bindDoctorId"));
        patient.addProperty("bindDoctorName", doctor == null ? text(in, "doctorName") : text(doctor, "doctorName"));
        patient.addProperty("folderId", text(in, "folderId"));
        patient.addProperty("organizationId", text(in, "organizationId"));
        patient.addProperty("groupUuidId", text(in, "groupUuidId"));
        return ok(ok(text(patient, "patientId")));
    }

    // ---- home ----

    private Object homeInfo(JsonObject in) {
        JsonObject patient = patientOf(account(in), in);
        if (patient == null) {
            return fail(10004, "就诊人不存在");
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int done = setsOn(text(patient, "patientId"), today).size(), sets = (int) EXERCISE_RULE.get("SetNum");
        long todaySeconds = 0, planSeconds = 0; // the groups' exerciseTime: today's, and the whole plan's
        for (JsonObject result : resultsOf(text(patient, "patientId"))) {
            long seconds = exerciseSeconds(result);
            planSeconds += seconds;
            if (today.equals(text(result, "date"))) {
                todaySeconds += seconds;
            }
        }
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("title", text(patient, "patientName"));
        home.put("date", today);
        home.put("dayExerciseTime", todaySeconds);
        home.put("dayComplateDegree", Math.min(100, done * 100 / sets));
        home.put("dayStandardDegree", Math.min(100, done * 100 / sets));
        home.put("planExercisesTime", String.valueOf(planSeconds));
        home.put("todayTaskStatus", patient.has("todayTaskStatus") ? patient.get("todayTaskStatus").getAsInt() : done >= sets ? 1 : 0);
        home.put("groupCode", text(patient, "groupCode"));
        home.put("operationSide", text(patient, "side"));
        home.put("baseTime", text(patient, "baseTime"));
        home.put("operationStatus", 1); // the date (baseTime) is the patient's to set, or to fill in while empty
        home.put("reportTipStatus", "1".equals(text(patient, "reportStatus")) ? 1 : 0);
        home.put("contractureRiskSummary", "");
        return ok(home);
    }

    /** The report of one day (date yyyy-MM-dd, today when none): how much of the day's plan the results fill. */
    private Object dayReport(JsonObject in) {
        JsonObject patient = patientOf(account(in), in);
        if (patient == null) {
            return fail(10004, "就诊人不存在");
        }
        String day = text(in, "date").isEmpty() ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : text(in, "date");
        int done = setsOn(text(patient, "patientId"), day).size(), sets = (int) EXERCISE_RULE.get("SetNum");
        int degree = Math.min(100, done * 100 / sets);
        Map<String, Object> exercise = new LinkedHashMap<>();
        exercise.put("taskPatientId", Long.parseLong(text(patient, "taskPatientId")));
        exercise.put("name", text(patient, "taskName"));
        exercise.put("taskCount", sets);
        exercise.put("degreeCompletion", degree);
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("title", day);
        report.put("dayComplateDegree", degree);
        report.put("dayStandardDegree", degree);
        report.put("dayExerciseTime", done);
        report.put("starNum", done >= sets ? 3 : done);
        report.put("needToGetQuestion", 0);
        report.put("dayExercises", List.of(exercise));
        return ok(report);
    }

    /** The days on which the patient saved training results, oldest first. */
    private Object trainingDays(JsonObject in) throws IOException {
        JsonObject patient = patientOf(account(in), in);
        if (patient == null) {
            return fail(10004, "就诊人不存在");
        }
        java.util.TreeSet<String> days = new java.util.TreeSet<>();
        resultsOf(text(patient, "patientId")).forEach(r -> days.add(text(r, "date")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String day : days) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("offsetIndex", list.size());
            item.put("title", "第" + (list.size() + 1) + "天");
            item.put("planCode", text(patient, "planCode"));
            item.put("groupCode", text(patient, "groupCode"));
            try {
                item.put("dateTime", new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime());
            } catch (java.text.ParseException e) {
                throw new IOException(e);
            }
            list.add(item);
        }
        return okList(list);
    }

    /** Days the home page's stream shows after the anchor day. */
    private static final int STREAM_DAYS_AHEAD = 2;

    /**
     * The home page's stream (StreamInfo): the plan's phase, one item per day from the first training day to
     * STREAM_DAYS_AHEAD days after the anchor day (anchorPoint in ms; today when none), then the phase report.
     * A day before the anchor is done (1) if results were saved on it, else to make up (4); the anchor day is
     * open (1), later days not started (0); stars count the day's results. planExercisesTime sums the seconds
     * of every set saved.
     */
    private Object streamIcon(JsonObject in) throws IOException {
        JsonObject patient = patientOf(account(in), in);
        if (patient == null) {
            return fail(10004, "就诊人不存在");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String anchorText = text(in, "anchorPoint");
        String anchor = format.format(anchorText.isEmpty() ? new Date() : new Date((long) Double.parseDouble(anchorText)));
        java.util.TreeMap<String, Integer> done = new java.util.TreeMap<>();
        long seconds = 0;
        for (JsonObject result : resultsOf(text(patient, "patientId"))) {
            done.merge(text(result, "date"), 1, Integer::sum);
            seconds += exerciseSeconds(result);
        }
        java.util.Calendar day = java.util.Calendar.getInstance();
        long anchorMs;
        try {
            anchorMs = format.parse(anchor).getTime();
            day.setTime(format.parse(done.isEmpty() || done.firstKey().compareTo(anchor) > 0 ? anchor : done.firstKey()));
        } catch (java.text.ParseException e) {
            throw new IOException(e);
        }
        String query = "?patientId=" + text(patient, "patientId") + "&planCode=" + text(patient, "planCode") + "&groupCode=" + text(patient, "groupCode");
        List<Map<String, Object>> icons = new ArrayList<>();
        streamItem(icons, patient, 1, text(patient, "groupName"), 0).put("jumpUrl", "recoveryAppV05/rehabilitationPlan" + query);
        long first = Math.round((day.getTimeInMillis() - anchorMs) / 86_400_000.0);
        for (long offset = first; offset <= STREAM_DAYS_AHEAD; offset++, day.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            String date = format.format(day.getTime());
            int sets = done.getOrDefault(date, 0);
            Map<String, Object> item = streamItem(icons, patient, 2, "第" + icons.size() + "天", offset < 0 ? (sets > 0 ? 1 : 4) : offset == 0 ? 1 : 0);
            item.put("date", date);
            item.put("starNum", Math.min(3, sets));
            item.put("offsetIndex", offset);
            item.put("isAnchorPoint", offset == 0 ? 1 : 0);
        }
        String report = text(patient, "reportStatus");
        streamItem(icons, patient, 3, "阶段总结", report.isEmpty() ? 0 : (int) Double.parseDouble(report)).put("jumpUrl", "recoveryAppV05/reportPage" + query);
        Map<String, Object> stream = new LinkedHashMap<>();
        stream.put("planExercisesTime", String.valueOf(seconds));
        stream.put("leftMaxOffset", -first);
        stream.put("rightMaxOffset", STREAM_DAYS_AHEAD);
        stream.put("iconList", icons);
        return ok(stream);
    }

    /** The seconds of a saved result's groups (their exerciseTime). */
    private static long exerciseSeconds(JsonObject result) {
        long seconds = 0;
        JsonElement sets = result.get("exercisesSetResults");
        for (JsonElement set : sets != null && sets.isJsonArray() ? sets.getAsJsonArray() : new com.google.gson.JsonArray()) {
            seconds += set.isJsonObject() && set.getAsJsonObject().has("exerciseTime") ? set.getAsJsonObject().get("exerciseTime").getAsLong() : 0;
        }
        return seconds;
    }

    private static Map<String, Object> streamItem(List<Map<String, Object>> icons, JsonObject patient, int type, String title, int status) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("iconIndex", icons.size());
        item.put("type", type);
        item.put("title", title);
        item.put("status", status);
        item.put("groupCode", text(patient, "groupCode"));
        icons.add(item);
        return item;
    }

    private static final String PLAN_CODE = "rehab";

    private Object reportStatus(JsonObject in, boolean update) {
        JsonObject patient = patientOf(account(in), in);
        if (patient == null) {
            return fail(10004, "就诊人不存在");
        }
        if (update) {
            patient.addProperty("reportStatus", text(in, "status"));
        }
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("preGroupCode", text(patient, "groupCode"));
        status.put("status", text(patient, "reportStatus").isEmpty() ? "0" : text(patient, "reportStatus"));
        status.put("reportType", 1);
        status.put("startTime", patient.get("groupStartTime").getAsLong()); // the stage reported: from its start till now
        status.put("endTime", System.currentTimeMillis());
        return ok(status);
    }

    private Object resetBaseTime(JsonObject in) {
        JsonObject patient = patientOf(account(in), in);
        if (patient == null) {
            return fail(10007, "就诊人不存在");
        }
        patient.addProperty("baseTime", text(in, "baseTime")); // empty: the date declined, cleared
        return ok(null);
    }

    private Object lastVersion() {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("appVersion", String.valueOf(releaseVersion));
        version.put("downLoadUrl", releaseUrl);
        version.put("updateStatus", releaseUrl == null ? 0 : releaseForced ? 2 : 1);
        version.put("tipTitle", "发现新版本");
        version.put("tipContent", "版本 " + releaseVersion);
        return ok(version);
    }

    /** The fixed phrases the app speaks in training: the sensor program's start, TrainActivity's rests. */
    private static final String[] VOICE_PHRASES = {"开始训练", "休息后开启下一组训练", "休息后开启下一个动作"};

    /** A placeholder voice pack: a zip the stand-in makes once, a silent clip per phrase, named as VoiceManager looks it up. */
    private synchronized Object voicePack() throws IOException {
        if (voicePackUrl == null) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                byte[] clip = silentClip();
                for (String phrase : VOICE_PHRASES) {
                    zip.putNextEntry(new java.util.zip.ZipEntry("语音包/" + md5Hex(phrase) + ".mp3")); // the folder the app unzips it to
                    zip.write(clip);
                    zip.closeEntry();
                }
            }
            voicePackUrl = url() + store("voice-1.zip", bytes.toByteArray());
        }
        Map<String, Object> voice = new LinkedHashMap<>();
        voice.put("version", "1");
        voice.put("url", voicePackUrl);
        return ok(voice);
    }

    private String voicePackUrl;

    /** The upper-case hex MD5 of the phrase's UTF-8 bytes. */
    private static String md5Hex(String phrase) throws IOException {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(phrase.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new java.math.BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    /** A plain placeholder clip: about a second of silent MPEG audio (38 frames, 32 kbit/s mono at 44.1 kHz, no sound data). */
    private static byte[] silentClip() {
        byte[] clip = new byte[38 * 104];
        for (int at = 0; at < clip.length; at += 104) {
            clip[at] = (byte) 0xFF; // frame sync, MPEG-1 Layer III without CRC
            clip[at + 1] = (byte) 0xFB;
            clip[at + 2] = 0x10; // 32 kbit/s, 44.1 kHz, no padding
            clip[at + 3] = (byte) 0xC0; // mono
        }
        return clip;
    }

    private Object pushSetting(JsonObject in, boolean save) {
        Account account = account(in);
        if (account == null) {
            return fail(10404, "账号不存在");
        }
        if (save) {
            JsonObject setting = in.deepCopy();
            setting.addProperty("patientCustomerId", Long.parseLong(account.id));
            pushSettings.put(account.id, setting);
            return ok("保存成功");
        }
        JsonObject setting = pushSettings.get(account.id);
        if (setting == null) {
            setting = new JsonObject();
            setting.addProperty("patientCustomerId", Long.parseLong(account.id));
        }
        return ok(setting);
    }

    /** The phone each customer registered for push last ("0": before sign-in). */
    private final Map<String, Map<String, Object>> pushDevices = new ConcurrentHashMap<>();

    private Object registerDevice(JsonObject in) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("recentDevice", text(in, "multiLoginDeviceId"));
        device.put("onlineEquipment", text(in, "onlineEquipment"));
        device.put("onlineTime", String.valueOf(System.currentTimeMillis()));
        device.put("deviceId", text(in, "deviceId"));
        pushDevices.put(text(in, "customerId"), device);
        return ok(null);
    }

    private Object recentDevice(JsonObject in) {
        Map<String, Object> device = pushDevices.get(text(in, "customerId").isEmpty() ? text(in, "patientCustomerId") : text(in, "customerId"));
        return device == null ? fail(10012, "没有登录设备") : ok(device);
    }

    // ---- devices and training ----

    /** The sensor pairs the server knows, as the maker registers its stock: MAC address to the pair's group code. */
    private final Map<String, String> deviceGroups = java.util.Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * Registers a sensor pair with the server, as the maker does before a device reaches a patient:
     * getAllMacAddresses lists its MAC addresses from now on, so the app's search can find and pair it.
     */
    public void registerDevices(String groupCode, String... macAddresses) {
        for (String mac : macAddresses) {
            deviceGroups.put(mac, groupCode);
        }
    }

    /** Binds the pair to the patient; a pair the server did not know yet is registered as a pair of its own. */
    private Object bindDevices(JsonObject in) {
        JsonObject patient = patientOf(account(in), in);
        JsonElement macs = in.get("macAddresses");
        if (patient == null || macs == null || !macs.isJsonArray() || macs.getAsJsonArray().size() == 0) {
            return fail(10008, patient == null ? "就诊人不存在" : "设备不能为空");
        }
        String newGroup = "G" + ids.incrementAndGet();
        for (JsonElement mac : macs.getAsJsonArray()) {
            deviceGroups.putIfAbsent(mac.getAsString(), newGroup);
        }
        patient.add("macAddresses", macs);
        return ok(text(patient, "patientId"));
    }

    /** Every MAC the server knows (all), else the devices bound to the patient; each with its pair and place in it. */
    private Object devices(JsonObject in, boolean all) {
        List<String> macs = new ArrayList<>();
        JsonObject patient = all ? null : patientOf(account(in), in);
        if (all) {
            macs.addAll(deviceGroups.keySet());
        } else if (patient != null && patient.has("macAddresses")) {
            patient.getAsJsonArray("macAddresses").forEach(mac -> macs.add(mac.getAsString()));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Integer> placed = new java.util.HashMap<>();
        for (String mac : macs) {
            String group = deviceGroups.getOrDefault(mac, "");
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("macAddress", mac);
            device.put("groupCode", group);
            int index = placed.merge(group, 1, Integer::sum); // 1 and 2: the sensor's number in its pair
            device.put("groupIndex", String.valueOf(index));
            device.put("position", index == 1 ? "大腿" : "小腿"); // the first on the thigh, the second on the shank
            if (patient != null) {
                device.put("patientId", text(patient, "patientId"));
            }
            list.add(device);
        }
        return okList(list);
    }

    private List<JsonObject> resultsOf(String patientId) {
        return taskResults.computeIfAbsent(patientId, id -> new CopyOnWriteArrayList<>());
    }

    private Object saveTaskResult(JsonObject in) {
        JsonObject patient = patientOf(account(in), in);
        if (patient == null) {
            return fail(10004, "就诊人不存在");
        }
        JsonObject result = in.deepCopy();
        result.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        resultsOf(text(patient, "patientId")).add(result);
        Map<String, Object> saved = new LinkedHashMap<>();
        // 0: groups of the day's rule remain (the app offers the next one after its rest); 3: the day's are saved
        saved.put("exercisesStatus", todaysSets(text(patient, "patientId")).size() < (int) EXERCISE_RULE.get("SetNum") ? 0 : 3);
        saved.put("isWait", 0);
        saved.put("waitTime", 0);
        saved.put("haveRisk", 0);
        return ok(saved);
    }

    private Object resetToday(JsonObject in) {
        JsonObject patient = patientOf(account(in), in);
        if (patient == null) {
            return fail(10004, "就诊人不存在");
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        resultsOf(text(patient, "patientId")).removeIf(r -> today.equals(text(r, "date")));
        return ok(null);
    }

    private JsonObject patientOfTask(String taskPatientId) {
        for (JsonObject patient : patients.values()) {
            if (text(patient, "taskPatientId").equals(taskPatientId.replace(".0", ""))) {
                return patient;
            }
        }
        return null;
    }

    /** The patient's daily training task (TrainInfo / TaskRuleDetail): the plan's rule and the results saved. */
    private Object trainingTask(JsonObject in) {
        JsonObject patient = patientOfTask(text(in, "taskPatientId"));
        if (patient == null) {
            return fail(10011, "任务不存在");
        }
        List<JsonElement> done = todaysSets(text(patient, "patientId"));
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("taskPatientId", text(patient, "taskPatientId"));
        task.put("planCode", text(patient, "planCode"));
        task.put("groupCode", text(patient, "groupCode"));
        task.put("title", text(patient, "taskName"));
        int sets = (int) EXERCISE_RULE.get("SetNum");
        task.put("taskStatus", done.size() >= sets ? 1 : 0);
        task.put("taskDateStatus", 0);
        task.put("isConnect", patient.has("macAddresses") ? 1 : 0);
        task.put("patientTaskProgress", Math.min(100, done.size() * 100 / sets));
        task.put("exercisesCode", EXERCISE_CODE);
        task.put("videoUrl", url() + exerciseVideo);
        task.put("feVideoUrl", url() + exerciseVideo);
        task.put("contentType", 8);
        task.put("patientExercisesRule", EXERCISE_RULE);
        task.put("exercisesInitConfig", EXERCISE_CONFIG);
        task.put("exercisesResultList", done);
        return ok(task);
    }

    /** The groups (TrainResult: setIndex, exerciseCount, standardCount ...) of the results saved today. */
    private List<JsonElement> todaysSets(String patientId) {
        return setsOn(patientId, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    /** The groups of the results saved on a day (yyyy-MM-dd). */
    private List<JsonElement> setsOn(String patientId, String day) {
        List<JsonElement> sets = new ArrayList<>();
        for (JsonObject result : resultsOf(patientId)) {
            if (day.equals(text(result, "date")) && result.has("exercisesSetResults")) {
                result.getAsJsonArray("exercisesSetResults").forEach(sets::add);
            }
        }
        return sets;
    }

    private Object pending(JsonObject in) {
        JsonObject patient = patientOf(account(in), in);
        if (patient == null) {
            return fail(10004, "就诊人不存在");
        }
        boolean assessed = patient.get("step").getAsInt() == 3;
        return ok(Map.of("isPending", assessed ? 0 : 1));
    }

    private Object taskStatus(JsonObject in) {
        JsonObject patient = patientOf(account(in), in);
        if (patient == null) {
            return fail(10004, "就诊人不存在");
        }
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("step", patient.get("step").getAsInt());
        status.put("results", resultsOf(text(patient, "patientId")).size());
        return ok(status);
    }

    // ---- questionnaire ----

    /**
     * The first assessment a new patient answers, one question at a time: [contentType, type, text, options (value:desc)].
     * contentType-type pairs are the app's ViewTypeEnum: 1-5 single choice, 1-1 text, 1-6 date, 1-103 pain scale, 1-7 photos,
     * 1-8 videos.
     */
    private static final String[][] ASSESSMENT = {
            {"1", "5", "您这次手术的部位是？", "左膝,右膝"},
            {"1", "1", "您的主治医生是哪位？", ""},
            {"1", "6", "您的手术日期是？", ""},
            {"1", "103", "您现在的疼痛程度是？", "0分:无痛,1分:轻度,2分:轻度,3分:轻度,4分:中度,5分:中度,6分:中度,7分:重度,8分:重度,9分:重度,10分:剧痛"},
            {"1", "7", "请上传一张伤口的照片", ""},
            {"1", "8", "请上传一段屈膝的视频", ""},
    };

    private Object conversationId(JsonObject in) {
        JsonObject patient = patientOf(account(in), in);
        if (patient == null) {
            return fail(10004, "就诊人不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("conversationId", text(patient, "conversationId"));
        return ok(data);
    }

    private JsonObject patientOfConversation(String conversationId) {
        for (JsonObject patient : patients.values()) {
            if (text(patient, "conversationId").equals(conversationId)) {
                return patient;
            }
        }
        return null;
    }

    /** The messages of the conversation; a new one starts with the first question. */
    private List<Map<String, Object>> messagesOf(JsonObject patient) {
        return conversations.computeIfAbsent(text(patient, "conversationId"), id -> {
            List<Map<String, Object>> list = new CopyOnWriteArrayList<>();
            list.add(message(patient, false, question(0)));
            return list;
        });
    }

    private static JsonObject question(int index) {
        JsonObject content = new JsonObject();
        if (index >= ASSESSMENT.length) {
            // All answered: the evaluation report card (ViewTypeEnum 8), which sends the app on to the report.
            content.addProperty("contentType", "8");
            content.addProperty("type", "-1");
            content.addProperty("message", "您的评估报告已生成");
            return content;
        }
        String[] q = ASSESSMENT[index];
        content.addProperty("contentType", q[0]);
        content.addProperty("type", q[1]);
        content.addProperty("questionId", String.valueOf(index + 1));
        content.addProperty("message", q[2]);
        content.addProperty("taskPatientId", index + 1);
        com.google.gson.JsonArray options = new com.google.gson.JsonArray();
        for (String option : q[3].isEmpty() ? new String[0] : q[3].split(",")) {
            JsonObject o = new JsonObject();
            o.addProperty("code", String.valueOf(options.size() + 1));
            o.addProperty("index", options.size());
            o.addProperty("value", option.split(":")[0]);
            o.addProperty("desc", option.contains(":") ? option.split(":")[1] : null);
            options.add(o);
        }
        content.add("optionList", options);
        return content;
    }

    private Map<String, Object> message(JsonObject patient, boolean fromPatient, JsonObject content) {
        String patientId = text(patient, "patientId");
        String doctor = "sys"; // the app shows messages from "sys" as the questions
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("conversationId", text(patient, "conversationId"));
        message.put("fromId", fromPatient ? patientId : doctor);
        message.put("toId", fromPatient ? doctor : patientId);
        message.put("msgContext", GSON.toJson(content));
        long now = System.currentTimeMillis();
        message.put("date", now);
        message.put("sendTime", now);
        return message;
    }

    private Object messageList(JsonObject in) {
        JsonObject patient = patientOfConversation(text(in, "conversationId"));
        return patient == null ? fail(10009, "会话不存在") : okList(messagesOf(patient));
    }

    /** Stores the answer, then posts the next question: data is its content, or null after the last one. */
    private Object submitAndNext(JsonObject in) {
        JsonObject patient = patientOfConversation(text(in, "conversationId"));
        if (patient == null || !in.has("resultDto") || !in.get("resultDto").isJsonObject()) {
            return fail(10009, patient == null ? "会话不存在" : "答案不能为空");
        }
        List<Map<String, Object>> messages = messagesOf(patient);
        int answered = patient.has("answered") ? patient.get("answered").getAsInt() : 0;
        if ("0".equals(text(in, "haveSubmit").replace(".0", ""))) {
            // Nothing submitted: the app asks for the task at hand, which is the question still open.
            return ok(answered < ASSESSMENT.length ? question(answered) : null);
        }
        messages.add(message(patient, true, in.getAsJsonObject("resultDto")));
        answered++;
        patient.addProperty("answered", answered);
        JsonObject next = question(answered);
        messages.add(message(patient, false, next));
        if (answered < ASSESSMENT.length) {
            return ok(next);
        }
        patient.addProperty("step", 3); // assessed: the app goes home from now on
        patient.addProperty("reportStatus", "1");
        return ok(null);
    }

    private Object examProgress(JsonObject in) {
        JsonObject patient = patientOfConversation(text(in, "conversationId"));
        if (patient == null) {
            patient = patientOf(account(in), in);
        }
        if (patient == null) {
            return fail(10009, "会话不存在");
        }
        Map<String, Object> progress = new LinkedHashMap<>();
        progress.put("now", patient.has("answered") ? patient.get("answered").getAsInt() : 0);
        progress.put("total", ASSESSMENT.length);
        return ok(progress);
    }

    // ---- templated content ----

    /** Cards published for each scene, and how far each visitor has read each scene. */
    private final Map<String, List<JsonObject>> sceneCards = new ConcurrentHashMap<>();
    private final Map<String, Integer> sceneCursors = new ConcurrentHashMap<>();
    private static final int CARDS_PER_PAGE = 10;

    /** Publishes cards (each with the template's style, slot and sign, and its content) to a scene's list. */
    public void publishTemplates(int scene, JsonObject... cards) {
        sceneCards.computeIfAbsent(String.valueOf(scene), k -> new CopyOnWriteArrayList<>()).addAll(List.of(cards));
    }

    /**
     * The template platform's answer: action 0 (first load, refresh) or below (pull-down) starts the scene's list
     * again, a positive one (the pull-ups, counted 1, 2, ...) gives the next page.
     */
    private Object templates(JsonObject in) {
        String scene = text(in, "scene");
        List<JsonObject> cards = sceneCards.getOrDefault(scene, List.of());
        String reader = text(in, "allin_uuid") + "/" + scene;
        String action = text(in, "action");
        int from = action.matches("[1-9][0-9]*") ? sceneCursors.getOrDefault(reader, 0) : 0;
        int to = Math.min(cards.size(), from + CARDS_PER_PAGE);
        sceneCursors.put(reader, to);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", "1");
        data.put("isFinish", to >= cards.size() ? 1 : 0);
        data.put("updateNum", to - from);
        data.put("sceneparams", Map.of());
        data.put("templates", new ArrayList<>(cards.subList(from, to)));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errcode", 0);
        reply.put("errmsg", "");
        reply.put("timestamp", System.currentTimeMillis());
        reply.put("data", data);
        return reply;
    }

    // ---- messages and chat ----

    /** When each account last read its messages (push/resetReadStatus), in ms. */
    private final Map<String, Long> readUpTo = new ConcurrentHashMap<>();

    private Object resetReadStatus(JsonObject in) {
        Account account = account(in);
        if (account == null) {
            return fail(10404, "账号不存在");
        }
        readUpTo.put(account.id, System.currentTimeMillis());
        return ok(null);
    }

    /**
     * The unread count (MessagePrompt): per patient of the account, the messages posted to the patient in
     * its conversation since the account last read them; each patient with unread ones is a scene.
     */
    private Object messagePrompt(JsonObject in) {
        Account account = account(in);
        if (account == null) {
            return fail(10404, "账号不存在");
        }
        long since = readUpTo.getOrDefault(account.id, 0L);
        List<Map<String, Object>> scenes = new ArrayList<>();
        int total = 0;
        for (String id : account.patientIds) {
            String conversation = text(patients.get(id), "conversationId");
            int unread = (int) conversations.getOrDefault(conversation, List.of()).stream()
                    .filter(m -> !id.equals(m.get("fromId")) && ((Number) m.get("sendTime")).longValue() > since).count();
            if (unread > 0) {
                Map<String, Object> scene = new LinkedHashMap<>();
                scene.put("id", Integer.parseInt(id));
                scene.put("promptNum", unread);
                scene.put("promptType", 1);
                scene.put("sceneCode", conversation);
                scenes.add(scene);
            }
            total += unread;
        }
        Map<String, Object> prompt = new LinkedHashMap<>();
        prompt.put("promptType", 1);
        prompt.put("scenePromptList", scenes);
        prompt.put("totalNum", total);
        return ok(prompt);
    }

    /** Each account's chat identity (IMInfoEntity), made on its first request and kept. */
    private final Map<String, Map<String, Object>> imUsers = new ConcurrentHashMap<>();
    private static final String IM_APP_KEY = "health-im";

    private Object imToken(JsonObject in) {
        Account account = account(in);
        if (account == null) {
            return fail(10404, "账号不存在");
        }
        return ok(imUsers.computeIfAbsent(account.id, id -> {
            Map<String, Object> im = new LinkedHashMap<>();
            im.put("imToken", "im-" + UUID.randomUUID());
            im.put("imUserId", "p" + id);
            im.put("bizAppkey", IM_APP_KEY);
            return im;
        }));
    }

    /** The chat behind one of the account's conversations (GoToIMParamsEntity): its bound doctor (type 1), else triage (4). */
    private Object imConversation(JsonObject in) {
        Account account = account(in);
        JsonObject patient = patientOfConversation(text(in, "conversationId"));
        if (account == null || patient == null || !account.patientIds.contains(text(patient, "patientId"))) {
            return fail(10009, "会话不存在");
        }
        String doctorId = text(patient, "bindDoctorId");
        Map<String, Object> chat = new LinkedHashMap<>();
        chat.put("conversationId", text(patient, "conversationId"));
        chat.put("dialogId", "d" + text(patient, "conversationId"));
        chat.put("conversationType", doctorId.isEmpty() ? 4 : 1);
        if (!doctorId.isEmpty()) {
            chat.put("doctorId", doctorId);
            chat.put("doctorNo", doctorId);
        }
        return ok(chat);
    }

    /** Group messages that their doctor recalled, by id. */
    private final java.util.Set<Long> recalledGroupMessages = ConcurrentHashMap.newKeySet();

    /** Recalls a group message a doctor sent to patients: confirmMessageStatus reports it recalled from now on. */
    public void recallGroupMessage(long groupMessageId) {
        recalledGroupMessages.add(groupMessageId);
    }

    private Object groupMessageStatus(JsonObject in) {
        String id = text(in, "groupMessageId");
        if (id.isEmpty()) {
            return fail(10014, "消息不存在");
        }
        return ok(Map.of("status", recalledGroupMessages.contains((long) Double.parseDouble(id))));
    }

    // ---- uploads and files ----

    /** A multipart upload: the file part is stored and its URL answered as the upload platform does. */
    private Object upload(HttpExchange exchange, byte[] body, boolean video) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return fail(10010, "不是文件上传");
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).contains("name=\"file\"")) {
                continue;
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            String content = part.substring(headEnd + 4, part.length() - 2); // less the CRLF before the boundary
            String fileUrl = url() + store(name.find() ? name.group(1) : "file", content.getBytes(StandardCharsets.ISO_8859_1));
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("attType", video ? 2 : 1);
            model.put(video ? "videoId" : "imgId", String.valueOf(ids.incrementAndGet()));
            model.put(video ? "videoUrl" : "fullAttUrl", fileUrl);
            model.put("thumbnailPicUrl", fileUrl);
            model.put("attSize", String.valueOf(content.length()));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("code", 0);
            reply.put("message", "success");
            reply.put("data", video ? model : List.of(model));
            reply.put("success", true);
            return reply;
        }
        return fail(10010, "缺少文件");
    }

    private Object serveFile(HttpExchange exchange, String path) throws IOException {
        byte[] bytes = files.get(path);
        exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return null;
    }

    /** A web page of the app's H5 host: a plain placeholder naming the page and the parameters it was opened with. */
    private Object servePage(HttpExchange exchange, String path, JsonObject in) throws IOException {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(path).append("</title></head><body><h1>").append(path).append("</h1><dl>");
        in.entrySet().forEach(e -> html.append("<dt>").append(e.getKey()).append("</dt><dd>")
                .append(text(in, e.getKey()).replace("&", "&amp;").replace("<", "&lt;")).append("</dd>"));
        byte[] bytes = html.append("</dl></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return null;
    }

    // ---- answers ----

    private static String text(JsonObject in, String key) {
        JsonElement value = in.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("message", "success");
        reply.put("data", data);
        reply.put("success", true);
        return reply;
    }

    private static Map<String, Object> okList(List<?> list) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("currentPageNum", 1);
        page.put("pageSize", list.size());
        page.put("totalCount", list.size());
        page.put("totalPageCount", 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data_list", list);
        data.put("pageInfo", page);
        data.put("total", list.size());
        return ok(data);
    }

    private static Map<String, Object> fail(int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        reply.put("success", false);
        return reply;
    }

    // ---- rest and pause ----

    /** The doctor's side: puts the patient's day on rest (3) or pauses training (2) until the patient lifts it. */
    public void setTodayTaskStatus(String patientId, int status) {
        patients.get(patientId).addProperty("todayTaskStatus", status);
    }

    /** The patient lifts the rest or pause that the app saw (todayTaskStatus); training is back for today. */
    private Object liftTodayStatus(JsonObject in) {
        JsonObject patient = patientOf(account(in), in);
        if (patient == null || !patient.has("todayTaskStatus")) {
            return fail(patient == null ? 10004 : 10012, patient == null ? "就诊人不存在" : "今日没有休息或暂停");
        }
        patient.remove("todayTaskStatus");
        return ok(null);
    }

    // ---- push ----

    /** The push token (the push service's registration id) the customer's phone registered last, or null. */
    public String pushTokenOf(String customerId) {
        Map<String, Object> device = pushDevices.get(customerId);
        return device == null ? null : (String) device.get("deviceId");
    }

    // ---- training rule ----

    /** The plan's exercise: K3 (knee bend), its rule as the app reads it (counts as numbers, times in seconds as text)
     *  and the sensor program's config (the knee flexion to reach and hold). */
    private static final String EXERCISE_CODE = "K3";
    private static final Map<String, Object> EXERCISE_RULE = Map.of("RepNum", 10, "SetNum", 2,
            "CompleteHoldingDuration", "1", "RelaxHoldingDuration", "0", "GroupRelaxHoldingDuration", "30");
    private static final Map<String, Object> EXERCISE_CONFIG = Map.of("TargetAngle", 90, "CompleteHoldingDuration", 1);
    /** The exercise's video under files/: a placeholder clip (exercise.mp4 beside this file, two seconds of one colour). */
    private final String exerciseVideo = store(EXERCISE_CODE + ".mp4", placeholderVideo());

    private static byte[] placeholderVideo() {
        try (java.io.InputStream in = BackendStandIn.class.getResourceAsStream("exercise.mp4")) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The rule of the task's next group: setIndex counts the groups saved today. */
    private Object taskRuleDetail(JsonObject in) {
        JsonObject patient = patientOfTask(text(in, "taskPatientId"));
        if (patient == null) {
            return fail(10011, "任务不存在");
        }
        Map<String, Object> rule = new LinkedHashMap<>();
        rule.put("setIndex", todaysSets(text(patient, "patientId")).size());
        rule.put("setNum", EXERCISE_RULE.get("SetNum"));
        rule.put("repNum", EXERCISE_RULE.get("RepNum"));
        rule.put("patientExercisesRule", EXERCISE_RULE);
        rule.put("exercisesInitConfig", EXERCISE_CONFIG);
        return ok(rule);
    }
}
