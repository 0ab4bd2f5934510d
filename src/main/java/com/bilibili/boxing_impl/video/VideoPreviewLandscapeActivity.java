/*
 * Plays the video of a media entity full-screen, with a play/pause button, a seek bar, elapsed and
 * remaining time, and control bars that a tap shows or hides. The entity and a start position come
 * in as intent extras. onCreate shows a spinner and sets the path one second later. The prepared
 * callback then starts playback, enables the controls and starts a one-second Timer, whose message
 * 1 goes to a weak handler on the main thread that refreshes the texts and the seek bar. playState
 * and seekPosition are shared by the click, drag, lifecycle, completion and error paths, and they
 * decide whether a tick, resume or seek plays or pauses.
 */
package com.bilibili.boxing_impl.video;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.daldaro.widget.ToastCustom;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing_impl.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 视频横向预览界面
 */

public class VideoPreviewLandscapeActivity extends AppCompatActivity implements View.OnClickListener, CancelAdapt {
	
	LinearLayout topBar;// 顶部信息栏
	TextView titleText;// 标题
	FrameLayout videoContainer;// 视频容器
	VideoView videoView;// 播放视频控件

	ImageView defaultImage;// 默认图片
	ProgressBar progressBar;

	RelativeLayout bottomBar;// 底部信息栏
	ImageView playButton;// 播放或暂停按钮
	TextView playTimeText;// 当前已播放时长
	TextView leftTimeText;// 剩余时长
	SeekBar seekBar;// 播放进度
	ImageView screenChangeButton;// 切换屏幕图标
	private MediaEntity mediaEntity;

	private String videoPath;
	/**
	 * Fires every second once the video is prepared; it is replaced on each prepare and cancelled
	 * in onDestroy.
	 */
	private Timer timer;
	private int playState = 0;//播放控制状态，0 停止，1 播放，2 暂停 .
	/**
	 * Position in milliseconds that start, resume and onPrepared seek to; completion resets it to
	 * 0, so the next play begins at the start.
	 */
	private int seekPosition = 0;// 记住拖动进度条的位置
	private int videoWidth;
	private int videoHeight;
	private int screenWidth;
	private int screenHeight;
	/**
	 * playVideo clears this once the path is set; after that, videoStart plays directly instead of
	 * scheduling playVideo again.
	 */
	private boolean videoPending = true;// 等待视频资源准备好

	/**
	 * Holds the activity weakly, so pending ticks and delayed tasks do not keep a finished
	 * activity alive.
	 */
	private WeakHandler handler;

	public static WeakReference<VideoPreviewLandscapeActivity> activityRef;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window flags must be set before setContentView; they make the window full-screen and
		// keep the screen on during playback.
		onBeforeSetContentLayout();
		setContentView(R.layout.activity_video_landscape_preview);
		onInitView();
		// The views and listeners must exist before initVideo, because it disables the controls
		// and may schedule playback.
		onInitData();
	}

	private void initView() {
		bottomBar = findViewById(R.id.rl_bottom_videobar);
		topBar = findViewById(R.id.ll_horizon_top_videobar);
		titleText = findViewById(R.id.tv_horizon_top_videobar);
		videoContainer = findViewById(R.id.fl_video);
		videoView = findViewById(R.id.videoview);
		defaultImage = findViewById(R.id.iv_video_default_img);

		progressBar = findViewById(R.id.progressbar);
		playButton = findViewById(R.id.iv_play);
		playTimeText = findViewById(R.id.tv_play_time);
		leftTimeText = findViewById(R.id.tv_lefted_time);
		seekBar = findViewById(R.id.seekbar);
		screenChangeButton = findViewById(R.id.iv_screen_change);
	}
	
	private void onInitView() {
		activityRef = new WeakReference<>(this);
		initView();
		addListener();
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		// The handler is created on the main thread, so messages sent from the Timer thread are
		// handled on the main thread, where views may be changed.
		handler = new WeakHandler(VideoPreviewLandscapeActivity.this);
	}

	private void addListener() {
		titleText.setOnClickListener(this);
		playButton.setOnClickListener(this);
		screenChangeButton.setOnClickListener(this);
		videoContainer.setOnClickListener(this);
		
		seekBar.setOnSeekBarChangeListener(new SeekListener(this));

		// 监听准备完成事件
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mediaPlayer) {
				videoWidth = mediaPlayer.getVideoWidth();//MediaPlayer.getVideoWidth(),MediaPlayer.getVideoHeight是视频的实际宽高
				videoHeight = mediaPlayer.getVideoHeight();
				setVideoSize(videoWidth, videoHeight);//设置了VideoView的宽高之后，会自适应视频的宽高，即视频还是按照实际宽高比填满VideoView控件
				progressBar.setVisibility(View.GONE);
				videoView.start();// 开始播放视频
				
				playButton.setImageResource(R.drawable.boxing_vedio_preview_pause);
				// Play and seek stay disabled from initVideo until this point, because the
				// duration and seeking are only valid once the player is prepared.
				playButton.setEnabled(true);
				seekBar.setEnabled(true);
				seekBar.setProgress(0);
				seekBar.setMax(videoView.getDuration());// 设置进度条的最大值（参数是int）
				if (seekPosition != 0) {// 如果记录的拖动进度条的位置不是0，则继续播放前停留的位置
					videoView.seekTo(seekPosition);
				}

				// 每秒刷新一次已播放时间和剩余时间
				if (null != timer) {
					// Cancelling any earlier Timer keeps a single ticker if the player is prepared
					// again.
					timer.cancel();
				}
				timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						// Runs on the Timer thread, so it only posts message 1 and leaves the view
						// updates to the handler.
						handler.sendEmptyMessage(1);
					}
				}, 0, 1000);
				// Keeps the placeholder image over the video for the first second of playback.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						defaultImage.setVisibility(View.GONE);
					}
				}, 1000);
			}
		});
		// 监听播放完成事件
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				// Resets position, texts and icon to the stopped state; the next play tap calls
				// videoStart from position 0.
				videoStop();
			}
		});
		// 监听出错事件
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// Treats an error as a pause at the seek bar's progress, so a later play tap
				// resumes from there; returning true marks the error as handled, so the completion
				// listener is not called.
				playState = 2;
				seekPosition = seekBar.getProgress();
				videoView.pause();
				playButton.setImageResource(R.drawable.boxing_vedio_preview_play);
				return true;
			}
		});
	}

	/**
	 * 拖动进度条调整播放位置
	 */
	final void dragSeekerBar(SeekBar seekBar) {
		seekPosition = seekBar.getProgress();// 获取记录拖动进度条的位置
		// videoSeekTo then leaves a stopped or paused video paused at the new position and keeps a
		// playing video playing.
		videoSeekTo();
	}
	private void initVideo() {
		playButton.setEnabled(false);
		seekBar.setEnabled(false);
		if (getIntent() != null) {
			Bundle data = getIntent().getExtras();
			// "video" holds the MediaEntity and "position" the start offset in milliseconds, which
			// is 0 when that key is missing.
			if (data != null && data.size() > 0) {
				mediaEntity = data.getParcelable("video");
				seekPosition= data.getInt("position");
			}
		}
		// Without an entity nothing is played and the controls stay disabled.
		if (mediaEntity != null) {
			videoPath = mediaEntity.getPath();
			videoStart();
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}

	protected void onBeforeSetContentLayout() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		// The close, title and screen-change taps all end the activity; a tap on the video area
		// toggles the control bars.
		int id = view.getId();
		if (id == R.id.tv_close) {
			onBackPressed();
		} else if (id == R.id.tv_horizon_top_videobar) {
			finish();
		} else if (id == R.id.iv_play) {//播放暂停
			playControl();
		} else if (id == R.id.iv_screen_change) {//切换竖屏
			onBackPressed();
		} else if (id == R.id.fl_video) {
			showOrHide();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	protected void onInitData() {
		initVideo();
	}

	/**
	 * 播放视频
	 */
	private void playVideo() {
		// An empty path cannot be played, so the user sees a message and the activity closes.
		if (TextUtils.isEmpty(videoPath)) {
			ToastCustom.showMsg("视频地址为空");
			finish();
		} else {
			videoView.setVideoPath(videoPath);
			videoView.requestFocus();
			// The player prepares asynchronously after this, and onPrepared starts playback.
			videoPending = false;
		}
	}

	@Override
	protected void onDestroy() {
		// Order matters: stop the player, drop pending handler work, then cancel the Timer so no
		// new tick arrives; the handler skips updates once videoView is null.
		videoView.stopPlayback();
		handler.removeCallbacksAndMessages(null);
		if (null != timer) {
			timer.cancel();
			timer = null;
		}
		videoView =  null;
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// videoPause always sets playState to 2, so onResume resumes playback after any pause of
		// the activity.
		videoPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (playState == 2) {
			videoResume();
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 播放或暂停
	 */
	private void playControl() {
		switch (playState) {
		case 0:// 未开始
			playState = 1;
			videoStart();
			break;
		case 1:// 播放中
			playState = 2;
			videoPause();
			break;
		case 2:// 播放暂停
			playState = 1;
			videoResume();
			break;
		}
	}


	/**
	 * 秒转 小时:分钟:秒
	 */
	public static String formatTime(long time) {
		// Input is whole seconds. For 3725 the hour is 01, the minute is 125/60 = 02 and the
		// second is 05, giving "01:02:05". For 125 the hour is 00 and is dropped, giving "02:05".
		String hour = String.format("%02d", time / 3600);
		String minute = String.format("%02d", (time % 3600) / 60);
		String second = String.format("%02d", time % 60);
		return TextUtils.isEmpty(hour) || hour.equals("00") ? (minute + ":" + second) : (hour + ":" + minute + ":" + second);
	}

	private static class WeakHandler extends Handler {

		private WeakReference<VideoPreviewLandscapeActivity> activityRef;

		public WeakHandler(VideoPreviewLandscapeActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			VideoPreviewLandscapeActivity activity = activityRef.get();
			// Ticks that arrive after the activity is collected are ignored, and so are other
			// message codes.
			if (activity != null && msg.what == 1) {
				if (activity.videoView != null) {
					// 更新视频播放的位置
					activity.playTimeText.setText(formatTime(activity.videoView.getCurrentPosition() / 1000));
					// 更新视频还剩余多长时间的位置
					long lefttime = activity.videoView.getDuration() - activity.videoView.getCurrentPosition();
					activity.leftTimeText.setText("-" + formatTime(lefttime / 1000));
					int position = activity.videoView.getCurrentPosition();// 获取当前视频播放的位置，单位毫秒
					activity.seekBar.setProgress(position);// 滚动条同步当前视频播放的位置
					// Each tick applies the stopped or paused state again, so the player and the
					// button match playState.
					switch (activity.playState) {
						case 0:
							activity.videoStop();
							break;
						case 1:
							break;
						case 2:
							activity.videoPause();
							break;
					}
				}
			}
		}
	}

	private void showOrHide() {
		// The bottom bar's visibility decides the toggle. The top bar is animated only in
		// landscape, and each bar that hides is set GONE by its listener when its animation ends.
		if (bottomBar.getVisibility() == View.VISIBLE) {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				topBar.clearAnimation();
				Animation topOut = AnimationUtils.loadAnimation(this, R.anim.boxing_option_leave_from_top);
				topOut.setAnimationListener(new TopBarHideListener(this));
				topBar.startAnimation(topOut);
			}
			bottomBar.clearAnimation();
			// A manual hide cancels the pending auto-hide.
			handler.removeCallbacks(hideControlsTask);
			Animation bottomOut = AnimationUtils.loadAnimation(this, R.anim.boxing_option_leave_from_bottom);
			bottomOut.setAnimationListener(new BottomBarHideListener(this));
			bottomBar.startAnimation(bottomOut);
		} else {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				topBar.setVisibility(View.VISIBLE);
				topBar.clearAnimation();
				Animation topIn = AnimationUtils.loadAnimation(this, R.anim.boxing_option_entry_from_top);
				topBar.startAnimation(topIn);
			}
			bottomBar.setVisibility(View.VISIBLE);
			bottomBar.clearAnimation();
			Animation bottomIn = AnimationUtils.loadAnimation(this, R.anim.boxing_option_entry_from_bottom);
			bottomBar.startAnimation(bottomIn);

			// Removing first leaves a single pending auto-hide, which hides the bars 5000 ms after
			// they were last shown.
			handler.removeCallbacks(hideControlsTask);
			handler.postDelayed(hideControlsTask, 5000);
		}
	}

	private void setVideoSize(int width, int height) {
		// The video always fills the screen height and its width follows the aspect ratio. For a
		// 1920x1080 video the ratio is 0.5625, below 1, so the width is -1 (MATCH_PARENT). For a
		// 720x1280 video on a 1080-pixel-high screen the ratio is about 1.78, so the width is
		// 1080/1.78 ≈ 607.
		videoHeight = screenHeight;
		float ratio = (float) height / (float) width;
		if (ratio < 1) {
			videoWidth = -1;
		} else {
			videoWidth = (int) (videoHeight / ratio);
		}
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(videoWidth, videoHeight);
		params.gravity = Gravity.CENTER;
		videoView.setLayoutParams(params);
	}

	private Runnable hideControlsTask = new Runnable() {

		@Override
		public void run() {
			// The task can run after the activity is gone, so it changes views only while the
			// activity is not destroyed, and it only hides.
			if (!isDestroyed()) {
				if (bottomBar.getVisibility() == View.VISIBLE) {
					showOrHide();
				}
			}
		}
	};

	/**
	 * No-op listener for subclasses; because it is an inner class, the listener files pass the
	 * activity as the enclosing instance through activity.super().
	 */
	class EmptyAnimationListener implements Animation.AnimationListener {

		@Override
		public void onAnimationEnd(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationStart(Animation animation) {

		}
	}

	private void videoPause() {
		// The state and the icon change even when nothing is playing; seekPosition is saved only
		// when a playing video is actually paused.
		playState = 2;
		playButton.setImageResource(R.drawable.boxing_vedio_preview_play);
		if (videoView != null && videoView.isPlaying()) {
			videoView.pause();
			seekPosition = videoView.getCurrentPosition();
		}
	}

	private void videoResume() {
		playState = 1;
		playButton.setImageResource(R.drawable.boxing_vedio_preview_pause);
		if (videoView != null && !videoView.isPlaying()) {
			videoView.start();
			videoView.seekTo(seekPosition);// 跳转到指定的时间位置
			defaultImage.setVisibility(View.GONE);
		}
	}

	private void videoStart() {
		playState = 1;
		playButton.setImageResource(R.drawable.boxing_vedio_preview_pause);
		// On the first start, before the path is set, this shows the spinner and sets the path a
		// second later, and onPrepared then plays. Later starts play directly from seekPosition.
		if (videoPending && videoView != null && !videoView.isPlaying()) {
			progressBar.setVisibility(View.VISIBLE);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					playVideo();
				}
			}, 1000);
		} else {
			videoView.start();
			videoView.seekTo(seekPosition);// 跳转到指定的时间位置
			progressBar.setVisibility(View.GONE);
			defaultImage.setVisibility(View.GONE);
		}
	}
	private void videoStop() {
		playState = 0;
		seekPosition = 0;
		playTimeText.setText("00:00");
		// Shows the full duration as remaining; for example, 90000 ms gives "-01:30".
		leftTimeText.setText("-"+(formatTime(videoView.getDuration() / 1000)));
		playButton.setImageResource(R.drawable.boxing_vedio_preview_play);
		seekBar.setProgress(0);
		defaultImage.setVisibility(View.VISIBLE);
	}

	private void videoSeekTo() {
		if (videoView != null) {
			videoView.seekTo(seekPosition);// 跳转到指定的时间位置
		}
		
		// A drag while stopped or paused leaves the video paused at the new position with
		// playState 2, so the next tap resumes from there.
		switch (playState) {
		case 0:// 未开始
			videoPause();
			break;
		case 1:// 播放中
			break;
		case 2:// 播放暂停
			videoPause();
			break;
		}
	}
}
