/*
 * Runs the doctor-linking flow under Robolectric. Camera preview frames are built as NV21 bytes
 * holding a QR code drawn with ZXing, then pushed into the Camera that ScannerActivity's ZBarView
 * opened, through the camera shadow's preview callback. The scanner's result code and intent are
 * passed back to RelevanceDoctorActivity as an activity result. A @Rule field holds the
 * LoginSteps.Backend that signIn uses, and each flow test signs in with its own phone number. The
 * tests check three cases: a blank frame keeps scanning and releases the camera on destroy, a
 * doctor's card is shown and bound, and other text gives the scan-failure toast with next-step
 * left disabled.
 */
package com.daldaro.scanner;

import static com.daldaro.health.login.LoginSteps.nextStarted;
import static com.daldaro.health.login.LoginSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.daldaro.extlib.config.UserMgr;
import com.daldaro.health.activity.AssessmentFrontActivity;
import com.daldaro.health.login.LoginSteps;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.taldanor.health.R;

import java.util.Arrays;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Linking a doctor: RelevanceDoctorActivity opens ScannerActivity, which reads the doctor's QR code from a camera
 * preview frame through the ZBarView stand-in; the text is looked up on scan/detail and the doctor bound, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanDoctorCodeTest {
    /**
     * A doctor's card as a query string of doctorId, doctorName, hospitalName and medicalTitle.
     * The binding test expects the doctorName value both on screen and in UserMgr.
     */
    private static final String DOCTOR_CODE = "doctorId=4711&doctorName=李医生&hospitalName=骨科医院&medicalTitle=主任医师";
    @Rule
    public final LoginSteps.Backend backend = new LoginSteps.Backend();

    /** An NV21 preview frame whose luma plane shows the QR code of text on white. */
    private static byte[] frameWithQrCode(String text, int width, int height) throws Exception {
        // NV21 is a full-size luma plane followed by interleaved chroma at a quarter resolution,
        // so the buffer is 1.5 bytes per pixel; 640×480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Chroma 128 means no colour, leaving a grey-scale image.
        Arrays.fill(frame, (byte) 128);
        // Luma 235 is white on the video-range scale of 16 to 235.
        Arrays.fill(frame, 0, width * height, (byte) 235);
        // With null text the frame stays plain white, with no code to find.
        if (text != null) {
            // The code fills three quarters of the shorter side and is centred. For 640×480, side
            // is 360, left is (640−360)/2 = 140 and top is (480−360)/2 = 60.
            int side = Math.min(width, height) * 3 / 4;
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side,
                    Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int left = (width - side) / 2, top = (height - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (matrix.get(x, y)) {
                        // Dark modules get luma 16, black on the video range, written row by row
                        // into the luma plane only.
                        frame[(top + y) * width + left + x] = (byte) 16;
                    }
                }
            }
        }
        return frame;
    }

    private static Camera cameraOf(Activity activity) {
        ZBarView zBarView = activity.findViewById(R.id.zbarview);
        // Reads the ZBarView's private mCamera field by reflection, because the test needs the
        // very Camera the view opened in order to drive its shadow.
        return ReflectionHelpers.getField(zBarView, "mCamera");
    }

    private static void showFrame(Camera camera, String text) throws Exception {
        // The frame is sized to the preview size the camera reports, so it matches the dimensions
        // the preview callback works with.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frameWithQrCode(text, size.width, size.height));
    }

    @Test
    public void aFrameWithoutACodeKeepsScanning() throws Exception {
        // setup() takes the scanner to resumed, which is when the preview is expected to be
        // running.
        ActivityController<ScannerActivity> controller = Robolectric.buildActivity(ScannerActivity.class).setup();
        Camera camera = cameraOf(controller.get());
        assertTrue(shadowOf(camera).isPreviewing());

        // A blank frame must neither finish the scanner nor set a result.
        showFrame(camera, null);

        assertFalse(controller.get().isFinishing());
        // Destroying the activity must release the camera it opened.
        controller.destroy();
        assertTrue(shadowOf(camera).isReleased());
    }

    /** Signs in, creates a patient, opens the doctor link it goes on to and scans the text there with the camera. */
    private RelevanceDoctorActivity scanOnTheLinkScreen(String phone, String text) throws Exception {
        // Signs in and creates a patient first. The intent nextStarted then returns is used to
        // open the link screen, so that screen gets the extras the app passed it.
        LoginSteps.createPatient(LoginSteps.signIn(backend, phone), "张三");
        RelevanceDoctorActivity relevance = Robolectric.buildActivity(RelevanceDoctorActivity.class, nextStarted()).setup().get();
        // Camera and audio are granted before the click, so the next started intent is expected to
        // be the scanner itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        LoginSteps.clickAfterPause(relevance.findViewById(R.id.camera_parent_rl));
        Intent toScanner = nextStarted();
        assertEquals(ScannerActivity.class.getName(), toScanner.getComponent().getClassName());
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, toScanner).setup().get();
        showFrame(cameraOf(scanner), text);
        // A readable code must finish the scanner straight from the frame callback.
        assertTrue(scanner.isFinishing());
        // Hands the scanner's result code and intent to the link screen, as though the scanner had
        // returned to it.
        shadowOf(relevance).receiveResult(toScanner, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return relevance;
    }

    @Test
    public void theDoctorsCodeInACameraFrameIsLookedUpAndTheDoctorBound() throws Exception {
        RelevanceDoctorActivity relevance = scanOnTheLinkScreen("13900000002", DOCTOR_CODE);

        TextView doctorName = relevance.findViewById(R.id.doctor_name);
        // The lookup answers asynchronously, so the test polls with until for the doctor panel to
        // become visible.
        until(() -> relevance.findViewById(R.id.doctor_info_parent_ll).getVisibility() == View.VISIBLE);
        assertTrue(doctorName.getText().toString().endsWith("李医生"));
        LoginSteps.clickAfterPause(relevance.findViewById(R.id.next_step_tv));

        Intent next = nextStarted();
        assertEquals(AssessmentFrontActivity.class.getName(), next.getComponent().getClassName());
        // Moving on stores the bound doctor's name in UserMgr.INSTANCE.
        assertEquals("李医生", UserMgr.INSTANCE.getDoctorName());
    }

    @Test
    public void aCodeThatIsNoDoctorsCardIsRefusedAndNothingCanBeBound() throws Exception {
        // A code that decodes fine but has no doctorId in its text, so the lookup is expected to
        // refuse it.
        RelevanceDoctorActivity relevance = scanOnTheLinkScreen("13900000004", "WIFI:S:clinic;P:secret;;");

        // The refusal is reported only as a toast, and it may arrive after the result is handled,
        // hence the polling.
        until(() -> "扫描失败，请重试".equals(LoginSteps.toastText()));
        assertEquals(View.GONE, relevance.findViewById(R.id.doctor_info_parent_ll).getVisibility());
        assertFalse(relevance.findViewById(R.id.next_step_tv).isEnabled());
    }
}
