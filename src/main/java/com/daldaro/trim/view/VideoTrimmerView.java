/*
 * Shows a video, a strip of frames taken from it, and two handles over the strip that give a start
 * and end time in ms. initVideo reads the duration, selects from 0 up to the longest clip, and
 * fills the strip from a background task that posts each frame to the main thread. Touches on the
 * strip move the handles, update the range text and seek the video. trim cuts the range on a
 * background task and reports the path on the main thread; onDestroy cancels the background tasks
 * and stops playback.
 */
package com.daldaro.trim.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bilibili.boxing_impl.R;
import com.daldaro.trim.listener.TrimVideoListener;
import com.daldaro.trim.util.BackgroundExecutor;
import com.daldaro.trim.util.DateUtil;
import com.daldaro.trim.util.TrimVideoUtil;
import com.daldaro.trim.util.UiThreadExecutor;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The trimmer: the video playing on top, a strip of its frames below with a left and a right handle
 * marking the range (a touch on the strip moves the nearer handle), and cancel / finish. Finish cuts
 * the range into a new file off the main thread and hands its path to the listener.
 */
public class VideoTrimmerView extends LinearLayout {
    /**
     * Each frame is taken at an equal fraction of the duration and gets an equal share of the
     * strip's width.
     */
    private static final int FRAME_COUNT = 10;
    /**
     * Shortest range, in ms, that the handles allow.
     */
    private static final long MIN_RANGE = 1000L;

    private final VideoView videoView;
    private final View rangeLayout;
    private final LinearLayout framesLayout;
    private final View leftHandle;
    private final View rightHandle;
    private final TextView rangeText;
    private TrimVideoListener listener;
    private String path;
    private long duration;
    private long startMs;
    private long endMs;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.video_trimmer_view, this);
        videoView = findViewById(R.id.video_loader);
        rangeLayout = findViewById(R.id.range_layout);
        framesLayout = findViewById(R.id.video_frames_layout);
        leftHandle = findViewById(R.id.handle_left);
        rightHandle = findViewById(R.id.handle_right);
        rangeText = findViewById(R.id.tv_range);
        rangeLayout.setOnTouchListener(this::moveHandle);
        // When the video is ready, playback starts at the current range start.
        videoView.setOnPreparedListener(mp -> {
            mp.seekTo((int) startMs);
            mp.start();
        });
        // Both buttons call the listener, so setOnTrimVideoListener must come before any tap.
        findViewById(R.id.cancelBtn).setOnClickListener(v -> listener.onCancel());
        findViewById(R.id.finishBtn).setOnClickListener(v -> trim());
    }

    public void setOnTrimVideoListener(TrimVideoListener listener) {
        this.listener = listener;
    }

    public void initVideo(String path) {
        this.path = path;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        // Duration in ms, read from the file's metadata.
        duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        startMs = 0;
        // A 45 s video starts with 0 to 30 s selected, a 12 s video with 0 to 12 s.
        endMs = Math.min(duration, TrimVideoUtil.MAX_SHOOT_DURATION);
        showRange();
        videoView.setVideoPath(path);
        // The same retriever is used on the worker and closed once the loop ends; the empty id is
        // also what onDestroy cancels.
        BackgroundExecutor.execute("", () -> {
            try (MediaMetadataRetriever frames = retriever) {
                for (int i = 0; i < FRAME_COUNT; i++) {
                    // Times are in µs: for a 20 s video, frame 3 is asked for at 20000 × 1000 × 3
                    // / 10 = 6,000,000 µs, the sync frame closest to 6 s.
                    Bitmap frame = frames.getFrameAtTime(duration * 1000 * i / FRAME_COUNT, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    // Each frame is added on the main thread, in the order taken.
                    UiThreadExecutor.runTask("", () -> addFrame(frame));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    private void addFrame(Bitmap frame) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(frame);
        // Width 0 with weight 1 splits the strip evenly among the frames.
        framesLayout.addView(image, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /** The nearer handle follows the finger; the other one follows when the range would pass the longest clip. */
    private boolean moveHandle(View strip, MotionEvent event) {
        // Finger x as a fraction of the strip, clamped to 0..1 and scaled to ms: on a 1000 px
        // strip over a 60 s video, x = 250 gives 15000.
        long at = (long) (Math.max(0f, Math.min(1f, event.getX() / strip.getWidth())) * duration);
        // Ties go to the start handle.
        if (Math.abs(at - startMs) <= Math.abs(at - endMs)) {
            // Start stays at least MIN_RANGE before end: with 0 to 1500 and a touch at 700, start
            // becomes 500.
            startMs = Math.min(at, endMs - MIN_RANGE);
            // With 10000 to 40000 and a touch at 2000, start becomes 2000 and end is pulled in to
            // 32000.
            endMs = Math.min(endMs, startMs + TrimVideoUtil.MAX_SHOOT_DURATION);
        } else {
            // With 10000 to 20000 and a touch at 50000, end becomes 50000 and start follows to
            // 20000.
            endMs = Math.max(at, startMs + MIN_RANGE);
            startMs = Math.max(startMs, endMs - TrimVideoUtil.MAX_SHOOT_DURATION);
        }
        showRange();
        // Every touch event seeks, so dragging scrubs through the video.
        videoView.seekTo((int) startMs);
        return true;
    }

    private void showRange() {
        rangeText.setText(DateUtil.convertSecondsToTime(startMs / 1000) + " - " + DateUtil.convertSecondsToTime(endMs / 1000));
        // Posted so the positions use the strip's laid-out width, which is 0 before the first
        // layout; the right handle's own width is subtracted so its right edge marks the end.
        rangeLayout.post(() -> {
            leftHandle.setTranslationX(rangeLayout.getWidth() * startMs / (float) duration);
            rightHandle.setTranslationX(rangeLayout.getWidth() * endMs / (float) duration - rightHandle.getWidth());
        });
    }

    private void trim() {
        listener.onStartTrim();
        // The range is copied before leaving the main thread, so later handle moves do not change
        // this cut.
        long start = startMs;
        long end = endMs;
        BackgroundExecutor.execute("", () -> {
            try {
                String url = TrimVideoUtil.trim(path, start, end);
                // The listener gets the path on the main thread.
                UiThreadExecutor.runTask("", () -> listener.onFinishTrim(url));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public void onDestroy() {
        // Cancels every task under the empty id, interrupting those already running: frame loading
        // and any cut in progress.
        BackgroundExecutor.cancelAll("", true);
        videoView.stopPlayback();
    }
}
