/*
 * Hides the bottom control bar of the owning video preview activity once its slide-out animation
 * ends, so the bar stays laid out during the animation.
 */
package com.bilibili.boxing_impl.video;

import android.view.View;
import android.view.animation.Animation;

class BottomBarHideListener extends VideoPreviewLandscapeActivity.EmptyAnimationListener {
	final VideoPreviewLandscapeActivity activity;

	BottomBarHideListener(VideoPreviewLandscapeActivity activity) {
		activity.super();
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		super.onAnimationEnd(animation);
		activity.bottomBar.setVisibility(View.GONE);
	}
}
