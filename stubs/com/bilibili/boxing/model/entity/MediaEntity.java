// Stand-in for the Boxing media picker's media item (com.bilibili:boxing, the app's fork), which is not served.
package com.bilibili.boxing.model.entity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;

/**
 * A picked or captured image or video: its MediaStore id and file path, the file facts read from
 * MediaStore, and the picker's selection state. Two items with the same path are equal, so a
 * selection that came back through a parcel still matches the grid's items.
 */
public class MediaEntity implements Parcelable, Serializable {

    public enum TYPE {
        IMAGE, VIDEO
    }

    public enum IMAGE_TYPE {
        PNG, JPG, GIF
    }

    /**
     * Told when the MediaStore scan started by {@link #saveMediaStore(Context)} has finished.
     */
    public interface OnVideoScanCompletedListener {
        void onScanCompleted(MediaEntity media);
    }

    private String mId;
    private String mPath;
    private String mSize;
    private TYPE mType = TYPE.IMAGE;
    private String mThumbnailPath;
    private int mWidth;
    private int mHeight;
    private String mMimeType;
    private String mTitle;
    private String mDuration;
    private String mDataTaken;
    private long mDateModified;
    private String mResolution;
    private boolean mIsSelected;
    private int mSelectedNum;
    private boolean mCanSelected = true;
    private boolean mShowSelectedBox = true;
    private transient OnVideoScanCompletedListener mScanListener;

    public MediaEntity() {
    }

    public MediaEntity(String id, String path) {
        mId = id;
        mPath = path;
    }

    /**
     * A photo just taken: selected, sized from the file, its time as id.
     */
    public MediaEntity(File file) {
        mId = String.valueOf(System.currentTimeMillis());
        mPath = file.getAbsolutePath();
        mSize = String.valueOf(file.length());
        mType = TYPE.IMAGE;
        mIsSelected = true;
    }

    public MediaEntity(Builder builder) {
        mId = builder.mId;
        mPath = builder.mPath;
        mTitle = builder.mTitle;
        mDuration = builder.mDuration;
        mSize = builder.mSize;
        mDataTaken = builder.mDataTaken;
        mMimeType = builder.mMimeType;
        mDateModified = builder.mDateModified;
        mResolution = builder.mResolution;
        mType = builder.mMimeType != null && builder.mMimeType.startsWith("image") ? TYPE.IMAGE : TYPE.VIDEO;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public TYPE getType() {
        return mType;
    }

    public void setType(TYPE type) {
        mType = type;
    }

    /**
     * Bytes; 0 when unknown or unreadable.
     */
    public long getSize() {
        try {
            long size = Long.parseLong(mSize);
            return size > 0 ? size : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setSize(String size) {
        mSize = size;
    }

    /**
     * The thumbnail when MediaStore gave one, else the file itself.
     */
    public String getThumbnailPath() {
        return TextUtils.isEmpty(mThumbnailPath) ? mPath : mThumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        mThumbnailPath = thumbnailPath;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }

    public IMAGE_TYPE getImageType() {
        String mime = mMimeType == null ? "" : mMimeType.toLowerCase(Locale.ROOT);
        String path = mPath == null ? "" : mPath.toLowerCase(Locale.ROOT);
        if (mime.contains("gif") || path.endsWith(".gif")) {
            return IMAGE_TYPE.GIF;
        }
        if (mime.contains("png") || path.endsWith(".png")) {
            return IMAGE_TYPE.PNG;
        }
        return IMAGE_TYPE.JPG;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Milliseconds; 0 when unknown.
     */
    public long getDuration() {
        try {
            long duration = Long.parseLong(mDuration);
            return duration > 0 ? duration : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    /**
     * The duration as m:ss (h:mm:ss past an hour), or {@code empty} when it is unknown.
     */
    public String getDurationFormat(String empty) {
        long duration = getDuration();
        if (duration <= 0) {
            return empty;
        }
        long seconds = duration / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public String getDataTaken() {
        return mDataTaken;
    }

    public long getDateModified() {
        return mDateModified;
    }

    public String getResolution() {
        return mResolution;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    public int getSelectedNum() {
        return mSelectedNum;
    }

    public void setSelectedNum(int selectedNum) {
        mSelectedNum = selectedNum;
    }

    public boolean isCanSelected() {
        return mCanSelected;
    }

    public void setCanSelected(boolean canSelected) {
        mCanSelected = canSelected;
    }

    public boolean isShowSelectedBox() {
        return mShowSelectedBox;
    }

    public void setShowSelectedBox(boolean showSelectedBox) {
        mShowSelectedBox = showSelectedBox;
    }

    public void setVideoScanCompletedListener(OnVideoScanCompletedListener listener) {
        mScanListener = listener;
    }

    /**
     * Adds the file to MediaStore so the gallery lists it.
     */
    public void saveMediaStore(ContentResolver cr) {
        if (cr == null || TextUtils.isEmpty(mPath)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, mPath);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mMimeType != null ? mMimeType
                : (mType == TYPE.VIDEO ? "video/mp4" : "image/jpeg"));
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, mDateModified > 0 ? mDateModified : System.currentTimeMillis());
        cr.insert(mType == TYPE.VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Has the media scanner index the file; the scan listener, if any, is told when it is done.
     */
    public void saveMediaStore(Context context) {
        if (context == null || TextUtils.isEmpty(mPath)) {
            return;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{mPath},
                new String[]{mMimeType}, (path, uri) -> {
                    if (mScanListener != null) {
                        mScanListener.onScanCompleted(MediaEntity.this);
                    }
                });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaEntity) || mPath == null) {
            return false;
        }
        return mPath.equals(((MediaEntity) o).mPath);
    }

    @Override
    public int hashCode() {
        return mPath == null ? System.identityHashCode(this) : mPath.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mPath);
        dest.writeString(mSize);
        dest.writeInt(mType == null ? -1 : mType.ordinal());
        dest.writeString(mThumbnailPath);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeString(mMimeType);
        dest.writeString(mTitle);
        dest.writeString(mDuration);
        dest.writeString(mDataTaken);
        dest.writeLong(mDateModified);
        dest.writeString(mResolution);
        dest.writeByte(mIsSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(mSelectedNum);
        dest.writeByte(mCanSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(mShowSelectedBox ? (byte) 1 : (byte) 0);
    }

    protected MediaEntity(Parcel in) {
        mId = in.readString();
        mPath = in.readString();
        mSize = in.readString();
        int type = in.readInt();
        mType = type == -1 ? null : TYPE.values()[type];
        mThumbnailPath = in.readString();
        mWidth = in.readInt();
        mHeight = in.readInt();
        mMimeType = in.readString();
        mTitle = in.readString();
        mDuration = in.readString();
        mDataTaken = in.readString();
        mDateModified = in.readLong();
        mResolution = in.readString();
        mIsSelected = in.readByte() != 0;
        mSelectedNum = in.readInt();
        mCanSelected = in.readByte() != 0;
        mShowSelectedBox = in.readByte() != 0;
    }

    public static final Creator<MediaEntity> CREATOR = new Creator<MediaEntity>() {
        @Override
        public MediaEntity createFromParcel(Parcel source) {
            return new MediaEntity(source);
        }

        @Override
        public MediaEntity[] newArray(int size) {
            return new MediaEntity[size];
        }
    };

    /**
     * Collects the MediaStore columns of one row (the picker's video query) or of a new file.
     */
    public static class Builder {
        private final String mId;
        private final String mPath;
        private String mTitle;
        private String mDuration;
        private String mSize;
        private String mDataTaken;
        private String mMimeType;
        private long mDateModified;
        private String mResolution;

        public Builder(String id, String path) {
            mId = id;
            mPath = path;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setDuration(String duration) {
            mDuration = duration;
            return this;
        }

        public Builder setSize(String size) {
            mSize = size;
            return this;
        }

        public Builder setDataTaken(String dataTaken) {
            mDataTaken = dataTaken;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            mMimeType = mimeType;
            return this;
        }

        public Builder setDateModified(long dateModified) {
            mDateModified = dateModified;
            return this;
        }

        public Builder setResolution(String resolution) {
            mResolution = resolution;
            return this;
        }

        public MediaEntity build() {
            return new MediaEntity(this);
        }
    }
}
