/*
 * Grabs a frame from a local or http video and saves it as a JPEG, builds timestamped image or
 * video file paths under the public Pictures/image directory, and writes bitmaps there as PNG on a
 * worker thread. getImageForVideo runs LoadVideoImageTask: its doInBackground extracts and saves
 * the frame, and its onPostExecute hands the file to the listener on the main thread. Each path
 * built by getOutputMediaFile is also stored in the static file field, which all callers share.
 * saveBitmapToFile reports through SaveBitmapToFileListener, calling onStart on the caller's
 * thread and the result callbacks on a worker thread.
 */
package com.daldaro.ptbasicres.utils.localimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.daldaro.commlibrary.data.DataUtils;
import com.daldaro.extlib.threadpool.AndroidThreadExecutor;
import com.daldaro.extlib.utils.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 视频录制照相工具类
 **/

public class MediaUtils {
    private static final String TAG = "MediaUtils";

    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    /**
     * Holds the last path returned by getOutputMediaFile; every call from any thread overwrites
     * it.
     */
    public static File file;

    public interface OnLoadVideoImageListener {
        void onLoadImage(File file);
    }

    public static void getImageForVideo(String videoPath, String startTime, OnLoadVideoImageListener listener) {
        LoadVideoImageTask task = new LoadVideoImageTask(listener);
        // doInBackground reads the arguments by index: the video path first, then the frame time
        // in milliseconds.
        task.execute(videoPath, startTime);
    }

    public static class LoadVideoImageTask extends AsyncTask<String, Integer, File> {
        private OnLoadVideoImageListener listener;

        public LoadVideoImageTask(OnLoadVideoImageListener listener) {
            this.listener = listener;
        }

        @Override
        protected File doInBackground(String... strings) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            String videoPath = strings[0];
            String time = strings[1];
            long mid = 0;
            if (StringUtil.isNotEmpty(time)) {
                // A time that is not numeric falls back to 0, the start of the video.
                mid = DataUtils.convertToLong(time, 0L);
            }
            if (StringUtil.isNotEmpty(videoPath)) {
                try {
                    // Remote URLs use the setDataSource overload that takes a header map, here
                    // empty; a failure to set the source is caught and does not stop the steps
                    // below.
                    if (videoPath.startsWith("http")) {
                        media.setDataSource(videoPath, new HashMap<String, String>());
                    } else {
                        media.setDataSource(videoPath);
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }
            // getFrameAtTime takes microseconds, so a time of "3000" ms becomes 3,000,000, and the
            // sync frame nearest that point is returned.
            Bitmap bitmap = media.getFrameAtTime(mid * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            File pictureFile;
            if (StringUtil.isNotEmpty(videoPath)) {
                // The video's file name is appended after the timestamp; for example, clip.mp4
                // gives IMG_<timestamp>clip.mp4.jpg.
                pictureFile = getOutputMediaFile(MEDIA_TYPE_IMAGE, new File(videoPath).getName());
            } else {
                pictureFile = getOutputMediaFile(MEDIA_TYPE_IMAGE);
            }
            // Deletes any existing file of the same name, which can come from the same video in
            // the same second.
            if (pictureFile != null && pictureFile.exists()) {
                pictureFile.delete();
            }
            if (pictureFile != null) {
                try {
                    FileOutputStream fos = new FileOutputStream(pictureFile);
                    // With no frame, an empty file is still created and returned.
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    }
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                // Releases the retriever whether or not a frame was found.
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return pictureFile;
        }

        @Override
        protected void onPostExecute(File bitmap) {
            super.onPostExecute(bitmap);
            if (listener != null) {
                // The parameter named bitmap is the saved picture file; it is null when the
                // directory could not be created.
                listener.onLoadImage(bitmap);
            }
        }
    }

    public static File getOutputMediaFile(int type) {
        return getOutputMediaFile(type, "");
    }

    public static File getOutputMediaFile(int type, String suffix) {
        // The image subfolder is created on first use, and null is returned if it cannot be made.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "image");

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // The timestamp has one-second resolution, so two calls in the same second with the same
        // suffix give the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = null;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "IMG_" + timeStamp + suffix + ".jpg");
        } else if (type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "VID_" + timeStamp + suffix + ".mp4");
        } else {
            // A type other than image or video returns null and leaves the file field unchanged.
            return null;
        }
        file = mediaFile;
        return mediaFile;
    }

    public static Uri getOutputMediaFileUri(Context context, int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", getOutputMediaFile(type));
        } else {
            return Uri.fromFile(getOutputMediaFile(type));
        }
    }

    public static void saveBitmapToFile(final Bitmap bitmap, final SaveBitmapToFileListener listener) {
        // A null bitmap does nothing and calls no listener method.
        if (bitmap != null) {
            // onStart runs on the calling thread before the work is queued; onSuccess and onError
            // run on the worker thread.
            listener.onStart();
            AndroidThreadExecutor.getInstance().executeOnWorkThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        File file = getOutputMediaFile(MediaUtils.MEDIA_TYPE_IMAGE);
                        if (file != null) {
                            FileOutputStream out = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.flush();
                            out.close();
                            // The absolute path goes to the onSuccess(Object) overload, not to the
                            // no-argument interface method.
                            listener.onSuccess(file.getAbsolutePath());
                        } else {
                            listener.onError("图片路径为空");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onError(e.getMessage());
                    }
                }
            });
        }
    }
}
