package com.daldaro.bigimageview.view.listener

/**
 * Page scroll callbacks for the preview pager. For example, a swipe halfway from page 2 to page 3
 * reports position 2 with positionOffset 0.5, and positionOffsetPixels is half the page width.
 * onPageSelected may fire before that scroll animation has settled.
 */
interface OnBigImagePageChangeListener {

	/**
	 * This method will be invoked when the current page is scrolled, either as part
	 * of a programmatically initiated smooth scroll or a user initiated touch scroll.
	 *
	 * @param position             Position index of the first page currently being displayed.
	 *                             Page position+1 will be visible if positionOffset is nonzero.
	 * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
	 * @param positionOffsetPixels Value in pixels indicating the offset from position.
	 */
	fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)


	/**
	 * This method will be invoked when a new page becomes selected. Animation is not
	 * necessarily complete.
	 *
	 * @param position Position index of the new selected page.
	 */
	fun onPageSelected(position: Int)


	/**
	 * Called when the scroll state changes. Useful for discovering when the user
	 * begins dragging, when the pager is automatically settling to the current page,
	 * or when it is fully stopped/idle.
	 *
	 * @param state The new scroll state.
	 */
	fun onPageScrollStateChanged(state: Int)
}
