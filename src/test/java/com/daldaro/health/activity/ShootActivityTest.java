package com.daldaro.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Looper;

import com.bilibili.boxing.model.entity.MediaEntity;
import com.taldanor.health.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/** Taking a photo for an answer: the camera page, the photo shown for checking, and the photo handed back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShootActivityTest.JpegCamera.class)
public class ShootActivityTest {

    /** Robolectric's camera hands an empty picture; this one hands a small JPEG, as a sensor would. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    @Test
    public void aPhotoTakenIsCheckedAndHandedBack() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // As ViewUploadPic opens it for a picture question.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShootActivity.class)
                .putExtra("ImageType", 1).putExtra("already_show_num_key", 0);
        ShootActivity shoot = Robolectric.buildActivity(ShootActivity.class, open).setup().get();

        shoot.findViewById(R.id.tvPhoto).performClick();
        shoot.findViewById(R.id.ivOk).performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (!shoot.findViewById(R.id.flNext2).isShown() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(shoot.findViewById(R.id.flNext2).isShown());

        shoot.findViewById(R.id.tvNext2).performClick();
        Intent check = shadowOf(shoot).getNextStartedActivityForResult().intent;
        assertEquals(MediaShowImgActivity.class.getName(), check.getComponent().getClassName());
        MediaShowImgActivity show = Robolectric.buildActivity(MediaShowImgActivity.class, check).setup().get();
        show.findViewById(R.id.tv_next).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(show).getResultCode());

        shadowOf(shoot).receiveResult(check, Activity.RESULT_OK, shadowOf(show).getResultIntent());
        assertTrue(shoot.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(shoot).getResultCode());
        ArrayList<MediaEntity> photos = shadowOf(shoot).getResultIntent().getParcelableArrayListExtra("com.bilibili.boxing.Boxing.result");
        assertEquals(1, photos.size());
        File photo = new File(photos.get(0).getPath());
        assertTrue(photo.length() > 0);
        assertNotNull(BitmapFactory.decodeFile(photo.getPath()));
    }
}
