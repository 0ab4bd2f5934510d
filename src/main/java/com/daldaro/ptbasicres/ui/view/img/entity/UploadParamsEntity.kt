/*
 * Holds the endpoint paths and the named request body maps for image and video uploads. It also
 * holds a callback URL built by appending a path to the base URL that baseUrlOf returns for its
 * key.
 */
package com.daldaro.ptbasicres.ui.view.img.entity

import com.daldaro.extlib.http.client.baseUrlOf
import okhttp3.RequestBody

class UploadParamsEntity(
    var uploadImageUrl: String? = "base-image-platform/upload/image/uploadImageByFile",
    var uploadVideoUrl: String? = "base-image-platform/video/info/uploadVideoByFile",
    var imageParams: HashMap<String, RequestBody> = HashMap(),
    var videoParams: HashMap<String, RequestBody> = HashMap(),
    var callbackUrl: String? = baseUrlOf("BASE_URL_ALLIN") + "base-im-platform/im/video/transferCodeCallback"
)
