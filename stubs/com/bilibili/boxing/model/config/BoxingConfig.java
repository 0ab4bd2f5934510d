// Stand-in for the Boxing media picker's config (com.bilibili:boxing, the app's fork), which is not served.
package com.bilibili.boxing.model.config;

/**
 * What the picker shows and how: the mode (images, video or both), the selection limit, the camera
 * cell, the album list's place, and the drawables and texts of the app's picker screens.
 */
public class BoxingConfig {

    public enum Mode {
        SINGLE_IMG, MULTI_IMG, VIDEO, IMAGE_AND_VIDEO, IMG_NEW
    }

    public enum ViewMode {
        PREVIEW, EDIT, PRE_EDIT
    }

    /**
     * Where the album list opens: inline under the photo title, or as a drop-down from the action
     * bar title.
     */
    public enum AlbumListPosition {
        PHOTOTITLE, ACTIONBAR
    }

    private static final int DEFAULT_MAX_COUNT = 9;

    private Mode mMode = Mode.SINGLE_IMG;
    private ViewMode mViewMode = ViewMode.PREVIEW;
    private AlbumListPosition mAlbumListPosition = AlbumListPosition.PHOTOTITLE;
    private BoxingCropOption mCropOption;
    private int mMaxCount = DEFAULT_MAX_COUNT;
    private boolean mNeedCamera;
    private boolean mNeedGif;
    private boolean mShowGif;
    private boolean mShowVideo;
    private boolean mSingleShow;
    private boolean mNeedCancel;
    private boolean mNeedPreview;
    private boolean mShowSelectedNum;
    private boolean mVideoSelectable;
    private int mMediaPlaceHolderRes;
    private int mTitleTextColorId;
    private int mTitleBgId;
    private int mButtonSelector;
    private int mButtonSelectorNcp;
    private int mVideoPlayDrawble;
    private int mBtnText;
    private int mIconCheckedId;
    private int mIconUnCheckId;
    private int mImgLeftId;
    private int mLimitEdge;

    public BoxingConfig() {
    }

    public BoxingConfig(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    public ViewMode getViewMode() {
        return mViewMode;
    }

    public BoxingConfig withViewer(ViewMode viewMode) {
        mViewMode = viewMode;
        return this;
    }

    /**
     * The preview pages through the whole album (EDIT), not just the selection.
     */
    public boolean isNeedLoading() {
        return mViewMode == ViewMode.EDIT;
    }

    /**
     * The preview lets the user change the selection.
     */
    public boolean isNeedEdit() {
        return mViewMode != ViewMode.PREVIEW;
    }

    /**
     * The longest video, in seconds, the preview confirms: the limit edge, or no limit when 0.
     */
    public int getMaxVideoDuration() {
        return mLimitEdge > 0 ? mLimitEdge : Integer.MAX_VALUE / 1000 - 1;
    }

    public AlbumListPosition getAlbumListPosition() {
        return mAlbumListPosition;
    }

    public void setAlbumListPosition(AlbumListPosition position) {
        mAlbumListPosition = position;
    }

    public BoxingCropOption getCropOption() {
        return mCropOption;
    }

    public void setCropOption(BoxingCropOption cropOption) {
        mCropOption = cropOption;
    }

    public int getMaxCount() {
        return mMaxCount > 0 ? mMaxCount : DEFAULT_MAX_COUNT;
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }

    public boolean isSingleImgMode() {
        return mMode == Mode.SINGLE_IMG;
    }

    public boolean isVideoMode() {
        return mMode == Mode.VIDEO;
    }

    /**
     * The modes that pick several items at once.
     */
    public boolean isMultiImageMode() {
        return mMode == Mode.MULTI_IMG || mMode == Mode.IMAGE_AND_VIDEO || mMode == Mode.IMG_NEW;
    }

    public boolean isNeedCamera() {
        return mNeedCamera;
    }

    public void setNeedCamera(boolean needCamera) {
        mNeedCamera = needCamera;
    }

    public boolean isNeedGif() {
        return mNeedGif;
    }

    public void setNeedGif(boolean needGif) {
        mNeedGif = needGif;
    }

    public boolean isShowGif() {
        return mShowGif;
    }

    public void setShowGif(boolean showGif) {
        mShowGif = showGif;
    }

    /**
     * The picker lists videos: always in VIDEO mode, on request in the others.
     */
    public boolean isShowVideo() {
        return mShowVideo || isVideoMode();
    }

    public void setShowVideo(boolean showVideo) {
        mShowVideo = showVideo;
    }

    /**
     * A tap on a grid item opens it in the preview screen instead of (de)selecting it.
     */
    public boolean isSingleShow() {
        return mSingleShow;
    }

    public void setSingleShow(boolean singleShow) {
        mSingleShow = singleShow;
    }

    public boolean isNeedCancel() {
        return mNeedCancel;
    }

    public void setNeedCancel(boolean needCancel) {
        mNeedCancel = needCancel;
    }

    public boolean isNeedPreview() {
        return mNeedPreview;
    }

    public void setNeedPreview(boolean needPreview) {
        mNeedPreview = needPreview;
    }

    /**
     * Selected items show their selection order, so a deselect renumbers (redraws) the whole grid.
     */
    public boolean isShowSelectedNum() {
        return mShowSelectedNum;
    }

    public void setShowSelectedNum(boolean showSelectedNum) {
        mShowSelectedNum = showSelectedNum;
    }

    /**
     * Videos in the grid carry a check mark and can be selected like images: always in VIDEO mode,
     * on request in the others.
     */
    public boolean isVideoSelectable() {
        return mVideoSelectable || isVideoMode();
    }

    public void setVideoSelectable(boolean videoSelectable) {
        mVideoSelectable = videoSelectable;
    }

    public int getMediaPlaceHolderRes() {
        return mMediaPlaceHolderRes;
    }

    public void setMediaPlaceHolderRes(int mediaPlaceHolderRes) {
        mMediaPlaceHolderRes = mediaPlaceHolderRes;
    }

    public int getTitleTextColorId() {
        return mTitleTextColorId;
    }

    public void setTitleTextColorId(int titleTextColorId) {
        mTitleTextColorId = titleTextColorId;
    }

    public int getTitleBgId() {
        return mTitleBgId;
    }

    public void setTitleBgId(int titleBgId) {
        mTitleBgId = titleBgId;
    }

    public int getButtonSelector() {
        return mButtonSelector;
    }

    public void setButtonSelector(int buttonSelector) {
        mButtonSelector = buttonSelector;
    }

    public int getButtonSelectorNcp() {
        return mButtonSelectorNcp;
    }

    public void setButtonSelectorNcp(int buttonSelectorNcp) {
        mButtonSelectorNcp = buttonSelectorNcp;
    }

    public int getVideoPlayDrawble() {
        return mVideoPlayDrawble;
    }

    public void setVideoPlayDrawble(int videoPlayDrawble) {
        mVideoPlayDrawble = videoPlayDrawble;
    }

    public int getBtnText() {
        return mBtnText;
    }

    public void setBtnText(int btnText) {
        mBtnText = btnText;
    }

    public int getIconCheckedId() {
        return mIconCheckedId;
    }

    public void setIconCheckedId(int iconCheckedId) {
        mIconCheckedId = iconCheckedId;
    }

    public int getIconUnCheckId() {
        return mIconUnCheckId;
    }

    public void setIconUnCheckId(int iconUnCheckId) {
        mIconUnCheckId = iconUnCheckId;
    }

    public int getImgLeftId() {
        return mImgLeftId;
    }

    public void setImgLeftId(int imgLeftId) {
        mImgLeftId = imgLeftId;
    }

    /**
     * The longest edge, in seconds for video, an item may have to be picked; 0 means no limit.
     */
    public int getLimitEdge() {
        return mLimitEdge;
    }

    public void setLimitEdge(int limitEdge) {
        mLimitEdge = limitEdge;
    }

    public boolean isLimitVideoDuration() {
        return mLimitEdge > 0;
    }

    /**
     * The largest image the bottom-sheet picker takes, in megabytes.
     */
    public int getMaxSize() {
        return 50;
    }
}
