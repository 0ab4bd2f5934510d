/*
 * Gson-mapped record of one uploaded attachment: image id and URLs, video id and URL, and
 * dimensions and size as strings. Every field is mutable and nullable; attType defaults to 0 and
 * the others to null.
 */
package com.daldaro.ptbasicres.ui.view.img

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommUpImageModel(
    @SerializedName("attType")
    var attType: Int? = 0,//                附件类型
    @SerializedName("imgId")
    var imgId: String? = null,//            电子图片id
    @SerializedName("thumbnailPicUrl")
    var thumbnailPicUrl: String? = null,//   电子图片缩略图url
    @SerializedName("fullAttUrl")
    var fullAttUrl: String? = null,//        电子图片全路径url
    @SerializedName("videoId")
    var videoId: String? = null,//           视频id
    @SerializedName("videoUrl")
    var videoUrl: String? = null,//          视频url
    @SerializedName("attHight")
    var attHight: String? = null,//          原始图和视频的高度
    @SerializedName("attWight")
    var attWight: String? = null,//          原始图和视频的宽度
    @SerializedName("attSize")
    var attSize: String? = null//            文件大小
)
