package com.daldaro.bigimageview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daldaro.bigimageview.bean.MediaInfo;
import com.daldaro.bigimageview.view.ImagePreviewActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The big-picture preview as the answer's picture wall opens it: two local photos, the second one
 * tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    @Test
    public void opensAtTheTappedPhotoAndPagesToTheOther() throws Exception {
        Activity answer = Robolectric.buildActivity(Activity.class).setup().get();
        List<MediaInfo> photos = new ArrayList<>();
        for (String name : new String[]{"first.jpg", "second.jpg"}) {
            File file = new File(answer.getCacheDir(), name);
            Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            photos.add(new MediaInfo(MediaInfo.MEDIA_TYPE_IMAGE, file.getPath(), file.getPath(), null, null, null, 0));
        }

        ImagePreview.Companion.getInstance().setContext(answer).setMediaInfoList(photos).setIndex(1).start();
        Intent started = shadowOf(answer).getNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = preview.findViewById(R.id.viewPager);
        TextView indicator = preview.findViewById(R.id.tvMiddleTitle);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", indicator.getText().toString());

        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", indicator.getText().toString());
    }
}
