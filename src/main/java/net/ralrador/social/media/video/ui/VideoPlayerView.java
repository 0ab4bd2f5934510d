/*
 * A FrameLayout that hosts a player and its video view from VideoComponentManager and turns touch
 * gestures on that view into seeking, volume and screen-brightness changes. Every touch event goes
 * through a multi-click listener, which forwards single and double taps. On ACTION_DOWN it records
 * the starting state, on ACTION_UP or ACTION_CANCEL it applies any pending seek, and it passes
 * each event on to a GestureDetector. The first scroll of each touch fixes one gesture type in
 * gestureFlag, and later scroll events adjust the matching value relative to the touch-down point.
 * Gesture handling stays off until setGestureDetectorValid(true) is called, and each change is
 * reported through an optional VideoGestureDetectorUiOperationListener.
 */
package net.ralrador.social.media.video.ui;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.daldaro.commlibrary.listener.OnMutiClickListener;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import net.ralrador.social.media.audio.VoiceManager;
import net.ralrador.social.media.utils.ScreenUtils;
import net.ralrador.social.media.video.interfaces.IMediaPlayer;
import net.ralrador.social.media.video.interfaces.IMediaPlayerStateListener;
import net.ralrador.social.media.video.manager.VideoComponentManager;

@Keep
public class VideoPlayerView extends FrameLayout {

    private static final String TAG = "VideoPlayerView";
    public static final int PLAY_MODE_AUDIO = 101;
    public static final int PLAY_MODE_VIDEO = 102;
    //播放器
    private IMediaPlayer mMediaPlayer;
    //声音控制
    private VoiceManager mVoiceManager;

    //手势监听器
    private GestureDetector mGestureDetector;
    // 手势类型，0 不进行任何操作，1 表示音量控制，2 表示亮度调节，3 表示进度调节
    private int gestureFlag = 0;

    /**
     * Pixel thresholds per scroll event: a step larger than this in the matching direction sets
     * the reverse flag passed to the listener.
     */
    private static final float STEP_Y = 0.1F;
    private static final float STEP_X = 0.1F;
    // 手势动作，平移、音量、亮度调节
    private static final int GESTURE_MODIFY_NONE = 0,
            GESTURE_MODIFY_VOLUME = 1,
            GESTURE_MODIFY_BRIGHT = 2,
            GESTURE_MODIFY_PROGRESS = 3;
    // 当前声音大小
    private int currentVolume;
    // 当前亮度
    private int screenBrightness = 0;
    //最大声音
    private int maxVolume;

    /**
     * Refreshed from the player each time the position callback arrives; it scales horizontal
     * drags and bounds the seek target.
     */
    private int duration;
    private View videoView;
    /**
     * True from onDown until the first scroll event has chosen the gesture type, so the type
     * cannot change during a touch.
     */
    private boolean firstScroll;
    /**
     * Y origin for the brightness gesture once whole steps have been applied or a limit was hit; 0
     * means measure from the touch-down point.
     */
    private float recordLight = 0;
    /**
     * Playback position in ms at touch down, or -1 until the asynchronous position callback
     * delivers it.
     */
    private int currentPosition;

    /**
     * Master switch for gesture handling; false by default, so onTouch returns false and no
     * gesture runs until it is enabled.
     */
    private boolean isGestureDetectorValid;
    /**
     * When false, a horizontal drag still sets the progress type but neither pauses, computes a
     * target nor seeks.
     */
    private boolean isGestureDetectorProgressValid = true;

    /**
     * Seek target in ms computed by sendSpeedPosition during the drag and applied when the finger
     * lifts.
     */
    private int speedPosition;

    /**
     * Every constructor ends in initView, so each instance runs the same player, view and gesture
     * setup.
     */
    public VideoPlayerView(Context context) {
        super(context);
        initView(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mMediaPlayer = VideoComponentManager.getInstance().getMediaPlayerInstance(context);
        // The player is registered with the manager under this view's hashCode().
        VideoComponentManager.getInstance().registerMediaPlayerInstance(hashCode(), mMediaPlayer);

        videoView = VideoComponentManager.getInstance().getVideoPlayerViewInstance(context);
        addView(videoView);
        mMediaPlayer.setPlayerView(videoView);
        // Being long clickable makes the view's own touch handling consume the event stream, so
        // move and up events keep reaching this listener even when it returns false.
        super.setOnTouchListener(mutiClickListener);
        super.setLongClickable(true);
        mVoiceManager = new VoiceManager(getContext());
        mGestureDetector = new GestureDetector(getContext(), new VideoPlayGestureDetector());
        mGestureDetector.setIsLongpressEnabled(true);
    }

    private OnMutiClickListener mutiClickListener = new OnMutiClickListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // super.onTouch runs first on every event, so the base listener sees the full stream
            // even when gestures are disabled.
            super.onTouch(v, event);
            if(isGestureDetectorValid) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    // -1 marks the position as unknown until progressListener answers;
                    // sendSpeedPosition waits on this value.
                    currentPosition = -1;
                    mMediaPlayer.getCurrentPosition(progressListener);
                    // Volume and brightness baselines are captured here, so each vertical drag
                    // applies relative to the values at touch down.
                    currentVolume = mVoiceManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    maxVolume = mVoiceManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    if (screenBrightness == 0) {
                        screenBrightness = ScreenUtils.getScreenBrightness(getContext());
                    }
                    // Reset so the brightness drag measures from this touch's down point.
                    recordLight = 0;
                }else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (gestureFlag == GESTURE_MODIFY_PROGRESS) {
                        if(mMediaPlayer != null && isGestureDetectorProgressValid) {
                            // A listener returning true takes over the seek. Otherwise the view
                            // seeks to speedPosition and resumes the player paused by the first
                            // horizontal scroll, on an io scheduler thread.
                            if(mUIOperationListener == null || !mUIOperationListener.onGestureDetectorSetProgress(speedPosition)) {
                                Observable.just(1).observeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        mMediaPlayer.seekTo(speedPosition);
                                        mMediaPlayer.resume();
                                    }
                                });
                            }
                        }
                    }
                    // Called before gestureFlag is reset, so the listener learns which gesture
                    // just ended, including none.
                    if (mUIOperationListener != null) {
                        mUIOperationListener.onGestureDetectorCancel(gestureFlag);
                    }
                    gestureFlag = GESTURE_MODIFY_NONE;
                }
                // The detector sees the up event only after the seek has been queued; its return
                // value becomes the touch listener's result.
                return mGestureDetector.onTouchEvent(event);
            }
            // With gestures disabled the event is left to the view's own handling.
            return false;
        }

        @Override
        public void oneClick() {
            // Tap callbacks do not check isGestureDetectorValid, so they fire whether or not
            // gestures are enabled.
            if(singleClickListener != null) {
                singleClickListener.onClick();
            }
        }

        @Override
        public void doubleClick() {
            if(doubleClickListener != null) {
                doubleClickListener.onClick();
            }
        }
    };

    /**
     * Answers the position request made on ACTION_DOWN and also refreshes duration, so drags scale
     * by the current media length.
     */
    private IMediaPlayerStateListener.IProgressListener progressListener = new IMediaPlayerStateListener.IProgressListener() {
        @Override
        public void onProgress(int currPosMs) {
            duration = mMediaPlayer.getDuration();
            currentPosition = currPosMs;
            if(mUIOperationListener != null) {
                mUIOperationListener.onTouchDownAndGetCurrentPosition(currentPosition);
            }
        }
    };

    /**
     * Turns a drag distance already converted to ms into an absolute seek target measured from
     * position, and reports it with percent 0. Example: position 30000 and playDistance 6000 give
     * 24000 when moving left; moving right past a duration of 60000 gives 59999, and moving left
     * past the start gives 0. When position is still -1, it waits in the background and calls
     * itself again on the main thread.
     */
    private void sendSpeedPosition(final boolean isMoveToLeft, final float playDistance, final boolean reverse, int position) {
        if(position != -1) {
            if (isMoveToLeft) {
                speedPosition = (int) (position - playDistance);
                if (speedPosition < 0) {
                    speedPosition = 0;
                }
            } else {
                speedPosition = (int) (position + playDistance);
                if (speedPosition > duration) {
                    speedPosition = duration - 1;
                }
            }
            if(mUIOperationListener != null) {
                mUIOperationListener.onGestureDetectorByProgress(reverse, speedPosition, 0);
            }
        } else {
            // 当前位置尚未回调时，后台最多等待约1秒后再计算
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                    // Polls every 100 ms for at most 10 rounds; if the callback never arrives, it
                    // emits -1.
                    int loop = 0;
                    while (currentPosition == -1 && loop < 10) {
                        Thread.sleep(100);
                        loop++;
                    }
                    e.onNext(currentPosition);
                }
            }).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    // A still-unknown -1 becomes 0, which also ends the recursion, because the
                    // retry no longer takes the waiting branch.
                    if (integer < 0) {
                        integer = 0;
                    }
                    sendSpeedPosition(isMoveToLeft, playDistance, reverse, integer);
                }
            });
        }
    }

    /**
     * 手势控制器
     */
    private class VideoPlayGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Arms gesture selection for the new touch. Returning false does not cut off later
            // events, because onTouch feeds every event to the detector directly.
            firstScroll = true;
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // e1 is the touch-down event, so x1/y1 are the start point and every adjustment is
            // measured from there, not from the previous event.
            if (isGestureDetectorValid && e1 != null && e2 != null) {
                final float newX = e2.getX();
                final float newY = e2.getY();
                final float x1 = e1.getX();
                final float y1 = e1.getY();


                if (firstScroll) {
                    // Only the first scroll event picks the type. Mostly horizontal movement means
                    // seek and pauses playback. Mostly vertical movement chooses volume in the
                    // right two fifths of the width and brightness in the left two fifths. The
                    // middle fifth and equal distances leave gestureFlag unchanged.
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {//滑动距离x>y
                        gestureFlag = GESTURE_MODIFY_PROGRESS;
                        //暂停播放器
                        if (mMediaPlayer != null && isGestureDetectorProgressValid) {
                            mMediaPlayer.pause();
                        }
                    } else if (Math.abs(distanceX) < Math.abs(distanceY)) {//滑动距离x<y
                        if (x1 > videoView.getWidth() * 3.0 / 5) {

                            gestureFlag = GESTURE_MODIFY_VOLUME;
                        } else if (x1 < videoView.getWidth() * 2.0 / 5) {
                            gestureFlag = GESTURE_MODIFY_BRIGHT;
                        }
                    }
                    firstScroll = false;
                }

                if(gestureFlag == GESTURE_MODIFY_VOLUME) {//音量
                    // distanceY is the previous Y minus the current Y, so reverse is true when
                    // this event moved up by more than STEP_Y.
                    boolean reverse = false;
                    if (distanceY > STEP_Y) {
                        reverse = true;
                    }
                    float change = 0f;

                    //滑动距离
                    final float sildY = y1 - newY;
                    // A drag over the full height covers the whole volume range, capped to
                    // 0..maxVolume. Example: maxVolume 15, height 1000, start volume 7 and a 200
                    // px upward drag give s = 3 and volume 10, reported as 66 percent.
                    if (sildY > 0) { //音量增大
                        final float s = maxVolume * sildY / videoView.getHeight();

                        if (currentVolume + s > maxVolume) {
                            change = maxVolume;
                        } else {
                            change = currentVolume + s;
                        }
                    } else {
                        final float sildDown = newY - y1;
                        if (sildDown > 0) {
                            final float s = maxVolume * sildDown / videoView.getHeight();
                            if (currentVolume - s < 0) {
                                change = 0;
                            } else {
                                change = currentVolume - s;
                            }
                        }
                    }
                    // The fractional volume is truncated before it is set and reported.
                    mVoiceManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int)change, 8);
                    if(mUIOperationListener != null) {
                        mUIOperationListener.onGestureDetectorByVolume(reverse, (int) change, (int) (change * 100 / maxVolume));
                    }
                } else if(gestureFlag == GESTURE_MODIFY_BRIGHT) {//亮度
                    boolean reverse = false;
                    if (distanceY > STEP_Y) {
                        reverse = true;
                    }

                    // 亮度到达边界后，从记录的位置重新计算
                    float fromY = y1;
                    if (recordLight != 0) {
                        fromY = recordLight;
                    }
                    // One brightness unit per 30 px of movement. Only whole units are applied,
                    // and the origin advances by them, so the remainder carries to the next event.
                    final int step = (int) ((fromY - newY) / 30);
                    // Upward movement raises brightness. Example: origin 500 with the finger at
                    // 440 gives step 2 and moves the origin to 440; with the finger at 455 it
                    // gives step 1 and origin 470, keeping the leftover 15 px.
                    screenBrightness += step;
                    if (step != 0) {
                        recordLight = fromY - step * 30;
                    }

                    // At a limit the origin follows the finger while it keeps moving past the
                    // limit, so a change of direction takes effect at once instead of first
                    // undoing the overshoot.
                    if (screenBrightness > 255) {
                        screenBrightness = 255;
                        if (newY < fromY) {
                            recordLight = newY;
                        }
                    }
                    if (screenBrightness < 3) {
                        screenBrightness = 3;
                        if (newY > fromY) {
                            recordLight = newY;
                        }
                    }
                    ScreenUtils.setLight(getContext(), screenBrightness);
                    if(mUIOperationListener != null) {
                        // The percent uses the 0..255 scale, so 255 reports 100 and the floor of 3
                        // reports 1.
                        mUIOperationListener.onGestureDetectorByScreenLuminance(reverse, screenBrightness, (int)(screenBrightness / 2.55));
                    }
                } else if(gestureFlag == GESTURE_MODIFY_PROGRESS) {
                    if (isGestureDetectorProgressValid) {
                        boolean reverse = false;
                        // distanceX is the previous X minus the current X, so reverse is true when
                        // this event moved right by more than STEP_X.
                        if (distanceX < -STEP_X) { // reverse progress
                            reverse = true;
                        }
                        final float sildX = x1 - newX;
                        // A drag over the full width equals the whole duration. Example: duration
                        // 60000 ms, width 1080 and a 108 px drag left give 6000 ms back from the
                        // touch-down position.
                        if (sildX > 0) {
                            final float currentProgress = duration * sildX / videoView.getWidth();
                            sendSpeedPosition(true, currentProgress, reverse, currentPosition);
                        } else {
                            final float sildRight = newX - x1;
                            if (sildRight > 0) {
                                final float currentProgress = duration * sildRight / videoView.getWidth();
                                sendSpeedPosition(false, currentProgress, reverse, currentPosition);
                            }
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * Checked on every touch and scroll event, so a change applies from the next event.
     */
    public void setGestureDetectorValid(boolean gestureDetectorValid) {
        isGestureDetectorValid = gestureDetectorValid;
    }

    private DoubleClickListener doubleClickListener;
    private SingleClickListener singleClickListener;

    /**
     * Only one listener of each kind is kept; a new call replaces the previous one, and null
     * disables the callback.
     */
    public void setDoubleClickListener(DoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    public void setSingleClickListener(SingleClickListener singleClickListener) {
        this.singleClickListener = singleClickListener;
    }

    private VideoGestureDetectorUiOperationListener mUIOperationListener;
    /**
     * Null is allowed, since every callback site checks for it.
     */
    public void setUIOperationListener(VideoGestureDetectorUiOperationListener listener) {
        this.mUIOperationListener = listener;
    }

    /**
     * Checked when the first horizontal scroll pauses playback, on each horizontal scroll and on
     * lift.
     */
    public void setGestureDetectorProgressValid(boolean valid) {
        isGestureDetectorProgressValid = valid;
    }

    public interface SingleClickListener {
        public void onClick();
    }

    public interface DoubleClickListener {
        public void onClick();
    }

    /***********************************************************
     * description     	:视频手势操作后对应UI监听
     ***********************************************************/
    public interface VideoGestureDetectorUiOperationListener {
        /**
         * progressPercent is always 0 when called from this view.
         */
        public void onGestureDetectorByProgress(boolean reverse, int progress, int progressPercent);
        public void onGestureDetectorByVolume(boolean reverse, int volume, int volumePercent);
        public void onGestureDetectorByScreenLuminance(boolean reverse, int luminance, int luminancePercent);
        public void onSuperTouch(View v, MotionEvent event);
        /**
         * Receives the gesture constant that ended, from 0 to 3.
         */
        public void onGestureDetectorCancel(int gestureFlag);
        /**
         * Return true to perform the seek yourself; false lets the view seek and resume.
         */
        public boolean onGestureDetectorSetProgress(int progress);
        /**
         * Receives the position in ms requested at touch down, which can arrive after scrolling
         * has begun.
         */
        public void onTouchDownAndGetCurrentPosition(int currentPosition);
    }

    /**
     * Forwards each interface method to a same-named no-op hook, so a subclass overrides only the
     * callbacks it needs.
     */
    public static abstract class AbstractVideoGestureDetectorUiOperationListener implements VideoGestureDetectorUiOperationListener {
        @Override
        public void onGestureDetectorByProgress(boolean reverse, int progress, int progressPercent) {
            gestureDetectorByProgress( reverse, progress,  progressPercent);
        }

        @Override
        public void onGestureDetectorByVolume(boolean reverse, int volume, int volumePercent) {
            gestureDetectorByVolume(reverse, volume, volumePercent);
        }

        @Override
        public void onGestureDetectorByScreenLuminance(boolean reverse, int luminance, int luminancePercent) {
            gestureDetectorByScreenLuminance(reverse, luminance, luminancePercent);
        }

        @Override
        public void onSuperTouch(View v, MotionEvent event) {
            gestureDetectorBySuperTouch(v, event);
        }

        @Override
        public void onGestureDetectorCancel(int gestureFlag) {
            gestureDetectorCancel(gestureFlag);
        }

        @Override
        public boolean onGestureDetectorSetProgress(int progress) {
            return gestureDetectorSetProgress(progress);
        }

        @Override
        public void onTouchDownAndGetCurrentPosition(int currentPosition) {
            gestureTouchDownAndGetCurrentPosition(currentPosition);
        }

        public void gestureDetectorByProgress(boolean reverse, int progress, int progressPercent) {}

        public void gestureDetectorByVolume(boolean reverse, int volume, int volumePercent) {}

        public void gestureDetectorByScreenLuminance(boolean reverse, int luminance, int luminancePercent) {}

        public void gestureDetectorBySuperTouch(View v, MotionEvent event) {}

        public void gestureDetectorCancel(int gestureFlag) {}

        /**
         * The default false leaves the seek and resume to the view.
         */
        public boolean gestureDetectorSetProgress(int progress) {
            return false;
        }

        public void gestureTouchDownAndGetCurrentPosition(int currentPosition) {}
    }
}
