package com.daldaro.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.daldaro.commlibrary.LibApp;
import com.daldaro.common.retrofithttputil.extra.MultipleBaseUrlHelper;
import com.daldaro.extlib.http.APIEnvManager;
import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import com.daldaro.extlib.http.client.BaseUrlTypes;
import com.daldaro.extlib.http.entity.BaseResponse;
import com.daldaro.extlib.network.AsyncData;
import com.daldaro.extlib.utils.GsonUtil;
import com.daldaro.health.entity.DoctorInfoEntity;
import com.daldaro.health.entity.DoctorInfoMessage;
import com.daldaro.ptbasicres.base.WebFrontUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpServer;
import com.taldanor.health.R;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Linking a doctor: ScannerActivity reads the doctor's QR code from a camera preview frame and
 * hands its text back; that text is looked up on scan/detail and the doctor bound, as
 * RelevanceDoctorActivity does through RelevanceDoctorViewModel, against a loopback server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class ScanDoctorCodeTest {
    private static final String DOCTOR_CODE = "DOC-4711";

    private HttpServer server;
    private final List<String> seen = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            String reply;
            if (exchange.getRequestURI().getPath().endsWith("/orthocloud-ai-recovery/scan/detail")
                    && query.contains("scanCode=" + DOCTOR_CODE)) {
                String param = "{\\\"doctorId\\\":4711,\\\"doctorName\\\":\\\"李医生\\\",\\\"hospitalName\\\":\\\"骨科医院\\\","
                        + "\\\"medicalTitle\\\":\\\"主任医师\\\",\\\"folderId\\\":\\\"f-1\\\",\\\"organizationId\\\":\\\"o-1\\\"}";
                reply = "{\"code\":0,\"data\":{\"type\":1,\"param\":\"" + param + "\"}}";
            } else if (exchange.getRequestURI().getPath().endsWith("/orthocloud-ai-recovery/patient/bindDoctor")) {
                reply = "{\"code\":0,\"data\":{\"code\":0}}";
            } else {
                reply = "{\"code\":9,\"message\":\"unknown code\"}";
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        LibApp.init(RuntimeEnvironment.getApplication());
        BaseUrlManagerKt.init();
        MultipleBaseUrlHelper.putBaseUrlConfig(BaseUrlTypes.BASE_URL_ALLIN, APIEnvManager.INSTANCE.getApiEnv(),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** An NV21 preview frame whose luma plane shows the QR code of text on white. */
    private static byte[] frameWithQrCode(String text, int width, int height) throws Exception {
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        Arrays.fill(frame, 0, width * height, (byte) 235);
        if (text != null) {
            int side = Math.min(width, height) * 3 / 4;
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            int left = (width - side) / 2, top = (height - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (matrix.get(x, y)) {
                        frame[(top + y) * width + left + x] = (byte) 16;
                    }
                }
            }
        }
        return frame;
    }

    private static Camera cameraOf(Activity activity) {
        ZBarView zBarView = activity.findViewById(R.id.zbarview);
        return ReflectionHelpers.getField(zBarView, "mCamera");
    }

    private static void showFrame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frameWithQrCode(text, size.width, size.height));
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
    public void aFrameWithoutACodeKeepsScanning() throws Exception {
        ActivityController<ScannerActivity> controller = Robolectric.buildActivity(ScannerActivity.class).setup();
        Camera camera = cameraOf(controller.get());
        assertTrue(shadowOf(camera).isPreviewing());

        showFrame(camera, null);

        assertFalse(controller.get().isFinishing());
        controller.destroy();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void theDoctorsCodeIsReadFromTheCameraAndLooksUpAndBindsTheDoctor() throws Exception {
        ActivityController<ScannerActivity> controller = Robolectric.buildActivity(ScannerActivity.class).setup();
        ScannerActivity scanner = controller.get();

        showFrame(cameraOf(scanner), DOCTOR_CODE);

        assertTrue(scanner.isFinishing());
        assertEquals(RelevanceDoctorActivityKt.RESULT_CODE_SCANNER, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        String code = result.getStringExtra(RelevanceDoctorActivityKt.RESULT_CODE_KEY);
        assertEquals(DOCTOR_CODE, code);

        // RelevanceDoctorActivity.getDoctorInfo with the scanned text.
        RelevanceDoctorViewModel vm = new RelevanceDoctorViewModel();
        HashMap<String, Object> params = WebFrontUtil.INSTANCE.getBaseParam();
        params.put("scanCode", code);
        params.put("patientId", "p-1");
        @SuppressWarnings("unchecked")
        BaseResponse<DoctorInfoEntity> detail = (BaseResponse<DoctorInfoEntity>) await(vm.getDoctorInfo(params));
        assertEquals(0, detail.getCode());
        DoctorInfoMessage doctor = GsonUtil.getGson().fromJson(detail.getData().getParam(), DoctorInfoMessage.class);
        assertEquals(Long.valueOf(4711), doctor.getDoctorId());
        assertEquals("李医生", doctor.getDoctorName());
        assertTrue(seen.get(0).startsWith("GET /orthocloud-ai-recovery/scan/detail?"));

        // RelevanceDoctorActivity.bindDoctorInfo with what the lookup returned.
        HashMap<String, Object> bind = WebFrontUtil.INSTANCE.getBaseParam();
        bind.put("patientCustomerId", 900L);
        bind.put("patientId", 1L);
        bind.put("doctorId", doctor.getDoctorId());
        bind.put("folderId", doctor.getFolderId());
        bind.put("organizationId", doctor.getOrganizationId());
        bind.put("groupUuidId", "");
        BaseResponse<?> bound = (BaseResponse<?>) await(vm.bindDoctorInfo(bind));
        assertEquals(0, bound.getCode());
        assertTrue(seen.get(1), seen.get(1).startsWith("POST /orthocloud-ai-recovery/patient/bindDoctor"));
        assertTrue(seen.get(1), seen.get(1).contains("\"doctorId\":4711"));
    }
}
