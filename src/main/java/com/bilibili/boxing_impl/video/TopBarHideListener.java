/*
 * Hides the top title bar of the owning video preview activity once its slide-out animation ends,
 * so the bar stays visible while it slides out.
 */
package com.bilibili.boxing_impl.video;

import android.view.View;
import android.view.animation.Animation;

class TopBarHideListener extends VideoPreviewLandscapeActivity.EmptyAnimationListener {
	final VideoPreviewLandscapeActivity activity;

	TopBarHideListener(VideoPreviewLandscapeActivity activity) {
		activity.super();
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		super.onAnimationEnd(animation);
		activity.topBar.setVisibility(View.GONE);
	}
}
