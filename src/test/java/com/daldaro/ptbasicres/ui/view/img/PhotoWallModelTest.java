/*
 * Writes a video PhotoWallModel with a failed upload to a Parcel and reads it back through
 * CREATOR. Path, video flag, upload status and attachment type come back, and the delete button
 * still shows. The request id does not come back. With no network address set, getPhotoNetUrl
 * returns the photo URL.
 */
package com.daldaro.ptbasicres.ui.view.img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.daldaro.ptbasicres.ui.view.img.entity.PhotoWallModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhotoWallModelTest {

    @Test
    public void aParcelledPictureKeepsItsUploadStateButNotItsRequest() {
        PhotoWallModel model = new PhotoWallModel();
        model.setPath("/sdcard/v.mp4");
        model.setVideo(true);
        model.setVideoLocalUrl("/sdcard/v.mp4");
        model.setUploadStatus(PhotoWallModel.UPLOAD_FAIL);
        model.setAttType(1);
        model.setRequestId(42L);
        model.setPhotoUrl("/sdcard/v_thumb.jpg");

        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinds to the start, because otherwise the read would begin where the write ended.
        parcel.setDataPosition(0);
        PhotoWallModel copy = PhotoWallModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("/sdcard/v.mp4", copy.getPath());
        assertTrue(copy.isVideo());
        assertEquals(PhotoWallModel.UPLOAD_FAIL, copy.getUploadStatus());
        assertEquals(1, copy.getAttType());
        assertTrue(copy.isShowDelete());
        // The request id was set to 42 but comes back null, so a restored model holds no request.
        assertNull(copy.getRequestId());
        // no network address yet: the local photo stands in for it
        assertEquals("/sdcard/v_thumb.jpg", copy.getPhotoNetUrl());
    }
}
