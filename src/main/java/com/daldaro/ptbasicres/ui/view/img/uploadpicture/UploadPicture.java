/*
 * Holds only two integer constants, 1 and 2, tagging which flow an upload belongs to.
 */
package com.daldaro.ptbasicres.ui.view.img.uploadpicture;

public class UploadPicture {
    /**
     * 接案上传图片
     */
    public static final int CASE_UPLOAD_PICTURE = 1;
    /**
     * 排程上传图片
     */
    public static final int SCHEDULE_UPLOAD_PICTURE = 2;
}
