/*
 * Holds one entry of a photo wall: either a picture or video, or the placeholder tile that acts as
 * the add button (isAdd). It keeps local and network paths, a thumbnail, upload progress and
 * selection state, and extends MediaEntity so it can be handed to the Boxing picker. Instances
 * cross Android component boundaries as a Parcelable: writeToParcel writes the parent's data
 * first, then a fixed sequence of this class's fields, and the Parcel constructor reads them back
 * in the same order.
 */
package com.daldaro.ptbasicres.ui.view.img.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldaro.commlibrary.StringUtils;
import com.bilibili.boxing.model.entity.MediaEntity;

import java.io.Serializable;

public class PhotoWallModel extends MediaEntity implements Parcelable, Serializable {
    /**
     * Values for uploadStatus; success is -1, so a freshly constructed model, whose int defaults
     * to 0, counts as not uploaded.
     */
    public static final int UPLOAD_SUCCESS = -1;//图片上传成功
    public static final int UPLOAD_NO = 0;//图片未上传
    public static final int UPLOAD_ING = 1;//图片上传中
    public static final int UPLOAD_FAIL = 2;//图片上传失败

    private String id;
    private String photoUrl;//图片本地路径
    private String photoState;//图片分类
    private boolean isNetPict;//true:网络图片，false:本地图片
    private String thumbUrl;//缩略图地址
    private String fileId;
    private String fileUrl;
    private boolean isAdd;//true 该条数据是添加按钮，false 是图片
    /**
     * Defaults to true, so every tile shows its delete control unless a caller turns it off.
     */
    private boolean isShowDelete = true;//是否显示删除按钮
    private MediaEntity mMediaEntity;
    private String videoPlayTime;//时长
    private boolean isVideo;//true:视频
    private int uploadStatus;//上传状态 1：正在上传  2：上传失败 -1：正确上传
    private String photoNetUrl;//网络地址
    private String videoId;
    private String videoLocalUrl;//视频本地地址
    private String videoUrl;//视频地址
    private String imgId;
    /**
     * Starts at 0 and travels through the parcel as the last int written.
     */
    private int attType = 0;//附件类型
    /**
     * Public and set directly by the overridden setSelected; no getter here, so readers access the
     * field itself.
     */
    public boolean isSelected;
    public int selectedNum;
    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel has a null requestId.
     */
    private Long requestId;

    private String qinniuStatus;

    public PhotoWallModel(){

    }

    public int getAttType() {
        return attType;
    }

    public void setAttType(int attType) {
        this.attType = attType;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public MediaEntity getmMediaEntity() {
        return mMediaEntity;
    }

    public void setmMediaEntity(MediaEntity mMediaEntity) {
        this.mMediaEntity = mMediaEntity;
    }

    public String getPhotoState() {
        return photoState;
    }

    public void setPhotoState(String photoState) {
        this.photoState = photoState;
    }

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public String getVideoPlayTime() {
        return videoPlayTime;
    }

    public void setVideoPlayTime(String videoPlayTime) {
        this.videoPlayTime = videoPlayTime;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public boolean isNetPict() {
        return isNetPict;
    }

    public void setNetPict(boolean netPict) {
        isNetPict = netPict;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public boolean isAdd() {
        return isAdd;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    /**
     * Falls back to the local path so callers always get something to load. For example, with
     * photoNetUrl "a" the result is "a"; when StringUtils.isNotEmpty rejects photoNetUrl, photoUrl
     * is returned instead.
     */
    public String getPhotoNetUrl() {
        if(StringUtils.isNotEmpty(photoNetUrl))
            return photoNetUrl;
        else
            return photoUrl;

    }

    public void setPhotoNetUrl(String photoNetUrl) {
        this.photoNetUrl = photoNetUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoLocalUrl() {
        return videoLocalUrl;
    }

    public void setVideoLocalUrl(String videoLocalUrl) {
        this.videoLocalUrl = videoLocalUrl;
    }


    public String getQinniuStatus() {
        return qinniuStatus;
    }

    public void setQinniuStatus(String qinniuStatus) {
        this.qinniuStatus = qinniuStatus;
    }

    @Override
    public TYPE getType() {
        return TYPE.IMAGE;
    }

    @Override
    public int getSelectedNum() {
        return selectedNum;
    }

    @Override
    public void setSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.photoUrl);
        dest.writeString(this.photoState);
        // Parcel has no boolean write in this form, so each flag is stored as a byte, 1 for true
        // and 0 for false.
        dest.writeByte(this.isNetPict ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.uploadStatus);
        dest.writeString(this.photoNetUrl);
        dest.writeString(this.videoId);
        dest.writeString(this.videoLocalUrl);
        dest.writeString(this.videoUrl);
        dest.writeString(this.imgId);
        dest.writeInt(this.attType);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A mismatch would shift every
     * later value, for example reading a flag byte as part of a string.
     */
    protected PhotoWallModel(Parcel in) {
        super(in);
        this.id = in.readString();
        this.photoUrl = in.readString();
        this.photoState = in.readString();
        // Any nonzero byte is taken as true, matching the 1 written for true.
        this.isNetPict = in.readByte() != 0;
        this.isShowDelete = in.readByte() != 0;
        this.isAdd = in.readByte() != 0;
        this.isVideo = in.readByte() != 0;
        this.uploadStatus = in.readInt();
        this.photoNetUrl = in.readString();
        this.videoId = in.readString();
        this.videoLocalUrl = in.readString();
        this.videoUrl = in.readString();
        this.imgId = in.readString();
        this.attType = in.readInt();
    }

    /**
     * Returns the same value as UPLOAD_NO.
     */
    public static int getUploadNo() {
        return 0;
    }

    /**
     * Android uses this static CREATOR field to rebuild instances and arrays from a Parcel; it
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<PhotoWallModel> CREATOR = new Parcelable.Creator<PhotoWallModel>() {
        @Override
        public PhotoWallModel createFromParcel(Parcel source) {
            return new PhotoWallModel(source);
        }

        @Override
        public PhotoWallModel[] newArray(int size) {
            return new PhotoWallModel[size];
        }
    };
}
