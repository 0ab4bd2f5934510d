package com.daldaro.bigimageview.view.listener

/**
 * Each callback receives the list position of the video item it concerns.
 */
interface OnVideoPlayerListener {
	/**
	 * @param position 视频位置
	 * */
	fun onStartPlayer(position: Int)

	/**
	 * @param position 视频位置
	 * */
	fun onPausePlayer(position: Int)

	/**
	 * @param position 视频位置
	 * */
	fun onStopPlayer(position: Int)
}
