/*
 * Passes the end of a seek-bar drag to the activity, which seeks the video to the released
 * position; progress changes during the drag and the start of a drag are ignored.
 */
package com.bilibili.boxing_impl.video;

import android.widget.SeekBar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SeekListener implements SeekBar.OnSeekBarChangeListener {
	final VideoPreviewLandscapeActivity activity;

	SeekListener(VideoPreviewLandscapeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	@SensorsDataInstrumented
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Progress is in milliseconds, because the activity sets the bar's maximum to the video
		// duration.
		activity.dragSeekerBar(seekBar);
		SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
	}
}
