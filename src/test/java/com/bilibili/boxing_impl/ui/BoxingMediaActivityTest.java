/*
 * Robolectric test of the multi-image picker: a one-photo MediaStore provider from
 * ShootActivityTest is pointed at a real cache file, and the picker is opened with Boxing's intent
 * in MULTI_IMG mode. The test then polls the grid, ticks the first cell, confirms, and reads the
 * result back through Boxing.getResult.
 */
package com.bilibili.boxing_impl.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.daldaro.health.activity.ShootActivityTest;
import com.taldanor.health.R;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/** The library picker, opened as a host app opens it: lists MediaStore's photo, and hands the ticked one back. */
@RunWith(RobolectricTestRunner.class)
public class BoxingMediaActivityTest {

    @Test
    public void listsMediaStoreAndReturnsThePickedPhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "knee.jpg");
        // Writes a few bytes so a file exists at the stored path.
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, (byte) 0xFF, (byte) 0xD9});
        // The static path is set before the provider is registered, so its queries return this
        // file.
        ShootActivityTest.OnePhotoMediaStore.photoPath = photo.getPath();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ShootActivityTest.OnePhotoMediaStore());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent open = Boxing.of(new BoxingConfig(BoxingConfig.Mode.MULTI_IMG))
                .withIntent(RuntimeEnvironment.getApplication(), BoxingMediaActivity.class, null, null, "").getIntent();
        BoxingMediaActivity picker = Robolectric.buildActivity(BoxingMediaActivity.class, open).setup().get();
        RecyclerView grid = picker.findViewById(R.id.media_recycleview);
        View cell = null;
        // Polls for up to 10 s, idling the main looper 100 ms per pass, until the first grid
        // cell's media_layout exists; if none appears, cell stays null and the click below throws.
        for (long end = System.currentTimeMillis() + 10_000; cell == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            cell = grid.getChildCount() > 0 ? grid.getChildAt(0).findViewById(R.id.media_layout) : null;
        }
        cell.performClick();
        picker.findViewById(R.id.choose_ok_btn).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Boxing.getResult reads the list the picker put in its result intent, which holds the
        // written file's path.
        List<MediaEntity> picked = Boxing.getResult(shadowOf(picker).getResultIntent());
        assertEquals(1, picked.size());
        assertEquals(photo.getPath(), picked.get(0).getPath());
    }
}
