// Stand-in for the Boxing fork's ImageMedia (com.bilibili:boxing, the app's fork), which is not served:
// a media item as the image viewer shows it (its net URL, video path, type, title, tags, date).
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.MediaEntity;

public class ImageMedia extends MediaEntity {
    private String mPhotoNetUrl;
    private String mPicUrl;
    private String mVideoPath;
    private String mRefType = "";
    private String mImageTitle;
    private String mImageDescription;
    private int mImageDrawablePic;
    private String mLocationName;
    private String mTagsList;
    private String mUploadDate = "";
    private boolean mShowDeletePic;

    /** refType "1" is a picture at photoNetUrl, "2" a video at videoPath with its cover at picUrl. */
    public ImageMedia(String id, String photoNetUrl) {
        super(id, photoNetUrl);
        mPhotoNetUrl = photoNetUrl;
    }

    public String getPhotoNetUrl() { return mPhotoNetUrl; }
    public void setPhotoNetUrl(String photoNetUrl) { mPhotoNetUrl = photoNetUrl; }
    public String getPicUrl() { return mPicUrl; }
    public void setPicUrl(String picUrl) { mPicUrl = picUrl; }
    public String getVideoPath() { return mVideoPath; }
    public void setVideoPath(String videoPath) { mVideoPath = videoPath; }
    public String getRefType() { return mRefType; }
    public void setRefType(String refType) { mRefType = refType; }
    public String getImageTitle() { return mImageTitle; }
    public void setImageTitle(String imageTitle) { mImageTitle = imageTitle; }
    public String getImageDescription() { return mImageDescription; }
    public void setImageDescription(String imageDescription) { mImageDescription = imageDescription; }
    public int getImageDrawablePic() { return mImageDrawablePic; }
    public String getLocationName() { return mLocationName; }
    public String getTagsList() { return mTagsList; }
    public void setTagsList(String tagsList) { mTagsList = tagsList; }
    public String getUploadDate() { return mUploadDate; }
    public void setUploadDate(String uploadDate) { mUploadDate = uploadDate; }
    public boolean getShowDeletePic() { return mShowDeletePic; }
    public void setShowDeletePic(boolean showDeletePic) { mShowDeletePic = showDeletePic; }
}
