/*
 * Holds one image or video entry for the viewer, with a thumbnail URL, a full-size URL and
 * optional video fields chosen by mediaType. It implements Parcelable by hand: writeToParcel and
 * the nested Creator must handle the same seven fields in the same order. equals and hashCode
 * compare those same seven constructor fields.
 */
package com.daldaro.bigimageview.bean

import android.os.Parcel
import android.os.Parcelable

data class MediaInfo(var mediaType :Int = MEDIA_TYPE_IMAGE, //媒体类型，图片or视频
                     var thumbnailUrl :String, //缩略图
                     var originUrl :String, //原图，大图
                     var mediaId :String? = null, //媒体id,用来区分不同的图片
                     var videoPath :String? = null, //视频路径，mediaType = MEDIA_TYPE_VIDEO 时可用
                     var videoPicUrl :String? = null, //视频封面图,mediaType = MEDIA_TYPE_VIDEO 时可用
                     var dcmCount :Int = 0

) :Parcelable {

    // not part of the constructor, so it is neither compared nor parcelled
    var size :Long = 0

    /**
     * Prints only the two URLs, so two entries that differ only in type, id or video fields print
     * the same.
     */
    override fun toString(): String {
        return "MediaInfo{" +
                "thumbnailUrl='" + thumbnailUrl  + '\''+
                ", originUrl='" + originUrl  + '\''+
                '}'
    }

    /**
     * equals and hashCode are written by hand, so a new constructor field must be added to both or
     * equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaInfo) return false

        if (mediaType != other.mediaType) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (originUrl != other.originUrl) return false
        if (mediaId != other.mediaId) return false
        if (videoPath != other.videoPath) return false
        if (videoPicUrl != other.videoPicUrl) return false
        if (dcmCount != other.dcmCount) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from mediaType and folds in each field with multiplier 31; a null field adds 0,
        // and Int overflow simply wraps.
        var result = mediaType
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + originUrl.hashCode()
        result = 31 * result + (mediaId?.hashCode() ?: 0)
        result = 31 * result + (videoPath?.hashCode() ?: 0)
        result = 31 * result + (videoPicUrl?.hashCode() ?: 0)
        result = 31 * result + dcmCount
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is int, five strings, int; createFromParcel reads in exactly this order, so reordering
     * either side shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mediaType)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(originUrl)
        parcel.writeString(mediaId)
        parcel.writeString(videoPath)
        parcel.writeString(videoPicUrl)
        parcel.writeInt(dcmCount)
    }

    class Creator : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(parcel: Parcel): MediaInfo {
            return MediaInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MediaInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val MEDIA_TYPE_IMAGE = 1;
        const val MEDIA_TYPE_VIDEO = 2;

        @JvmField
        val CREATOR: Parcelable.Creator<MediaInfo> = Creator()
    }

}
