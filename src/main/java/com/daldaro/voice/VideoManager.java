/*
 * Caches videos on external storage under a name built from the URL: the uppercase hex MD5 of the
 * URL string plus ".mp4", inside the app's "video" files directory. download starts an
 * OkHttp-based download only when that file is absent. A failed download deletes the partial file
 * and sets a shared flag that makes later download calls return at once. getLocalVideoFile and
 * isVideoMd5File map a URL to the same name, so callers can check for the cached copy and then use
 * it.
 */
package com.daldaro.voice;

import android.text.TextUtils;
import android.util.Log;

import com.daldaro.health.utils.DownloadUtil;
import com.daldaro.ptbasicres.base.ApplicationContext;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.HttpUrl;

/**
 * 视频管理类
 */

public class VideoManager {
    public static final String SUFFIX_MP4 = ".mp4";

    /**
     * Set when a download fails. While it is true, download returns immediately for every URL.
     */
    public static boolean isDownloadFailed = false;

    /**
     * Resolved during class initialisation, so ApplicationContext.context must already be set when
     * this class is first used.
     */
    private static final String video = ApplicationContext.context.getExternalFilesDir("video").getAbsolutePath();

    public static void download(String url) {

        if (TextUtils.isEmpty(url) || isDownloadFailed || HttpUrl.parse(url) == null)
            return;
        try {
            String videoUrlMd5 = VideoManager.md5(url)+ SUFFIX_MP4;
            // Only existence is checked, so any file already at that name counts as cached and no
            // request is made.
            if(!isVideoFile(videoUrlMd5))
                DownloadUtil.DownloadOkHttp.Companion.get().downloadVideo(url,video, videoUrlMd5, new DownloadUtil.DownloadOkHttp.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    Log.e("视频下载","成功");
                }

                @Override
                public void onDownloading(int progress) {
                    Log.e("视频下载","中...");
                }

                @Override
                public void onDownloadFailed() {
                    Log.e("视频下载","失败");
                    isDownloadFailed = true;
                    // Deleting the partial file stops isVideoFile from treating it as a finished
                    // cache entry on a later call.
                    File file = new File(video,videoUrlMd5);
                    if(file.exists()){
                        file.delete();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    /**
     * Returns the expected path whether or not the file exists; check with isVideoMd5File before
     * using it.
     */
    public static String getLocalVideoFile(String url){
        String videoUrlMd5="";
        try {
            videoUrlMd5 = VideoManager.md5(url)+ SUFFIX_MP4;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        File file = new File(video,videoUrlMd5);
        return file.getAbsolutePath();
    }

    public static boolean isVideoFile(String videoFileName){
        File file = new File(video,videoFileName);
        return file.exists();
    }
    public static boolean isVideoMd5File(String url){
        String videoUrlMd5="";
        try {
            videoUrlMd5 = VideoManager.md5(url)+ SUFFIX_MP4;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        File file = new File(video,videoUrlMd5);
        return file.exists();
    }

    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();

    public static String md5(String data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset; every name lookup in this class hashes
        // through this method, so all of them agree.
        byte[] digest = md.digest(data.getBytes());
        return printHexBinary(digest);
    }

    public static String printHexBinary(byte[] data) {
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking after the shift removes sign extension. For byte 0xF0 (-16), b >> 4 is -1
            // and & 0xF gives 15, so 'F' is appended; the low nibble 0 then adds '0'.
            r.append(hexCode[(b >> 4) & 0xF]);
            r.append(hexCode[(b & 0xF)]);
        }
        return r.toString();
    }

    public void startSynthesizer(String str){

        try {
            String videoUrl = video + "/" + md5(str)+ SUFFIX_MP4;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }

    private VideoManager(){

    }


    public static final byte ENCRYPTION_EOR_CHAR = (byte)'v';
}
