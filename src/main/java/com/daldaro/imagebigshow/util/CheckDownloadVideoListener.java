/*
 * One-method listener taking a key string and a CheckqiniuVideoUrlCallbak to answer through.
 */
package com.daldaro.imagebigshow.util;

public interface CheckDownloadVideoListener {
    void checkDownLoadVideo(CheckqiniuVideoUrlCallbak checkqiniuVideoUrlCallbak, String qiniuKey);
}
