/*
 * Shows a full-screen, swipeable viewer over a list of ImageMedia and handles the actions on its
 * overlay: saving pictures and refType "2" videos, deleting, editing dates, tags or images, and
 * hiding or showing captions. Builder collects the options and callbacks. build() or show() runs
 * the constructor, which configures a DefaultOverlayView and then builds and shows an ImageViewer
 * whose loader calls glidePic for each page. glidePic stores the overlay in the static
 * finalOverlayViews, and the static helpers work on that overlay, the static media list and the
 * static imageCurrentPage, so every instance shares this state. Saves end in savePicture, which
 * loads a bitmap through Glide and writes a JPEG, or in saveVideo, which starts a Downloader into
 * a hashed .mp4 path.
 */
package com.daldaro.imagebigshow.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.daldaro.aspectlibrary.annotation.ClickTrack;
import com.daldaro.aspectlibrary.annotation.FieldTrack;
import com.daldaro.aspectlibrary.annotation.ParamTrack;
import com.daldaro.commlibrary.StringUtils;
import com.daldaro.downloader.DownloadCallback;
import com.daldaro.downloader.DownloadModel;
import com.daldaro.downloader.Downloader;
import com.daldaro.downloader.DownloaderUtil;
import com.daldaro.imagebigshow.BottomDatePickerDialog2;
import com.daldaro.imagebigshow.BottomSaveDialog;
import com.daldaro.imagebigshow.CustomerScrollView;
import com.daldaro.imagebigshow.DossierDatePickerView2;
import com.daldaro.imagebigshow.imagelistener.OnBottomSocialOperateListener;
import com.daldaro.imagebigshow.imagelistener.OnDeleteListener;
import com.daldaro.imagebigshow.imagelistener.OnDismissListener;
import com.daldaro.imagebigshow.imagelistener.OnEditDateListener;
import com.daldaro.imagebigshow.imagelistener.OnEditTagListener;
import com.daldaro.imagebigshow.imagelistener.OnImageEditListener;
import com.daldaro.imagebigshow.imageviewer.ImageViewer;
import com.daldaro.imagebigshow.interfacecallback.AddImageMore;
import com.daldaro.imagebigshow.overlay.DefaultOverlayView;
import com.daldaro.photoview.PhotoView;
import com.daldaro.widget.ToastCustom;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The constructor is package-private and opens the viewer at once, so code outside this package
 * gets instances only from Builder.build() or Builder.show().
 */
public class ImageBaseUtils {
    private static final String TAG = "ImageBaseUtils";
    private static final String PICTURE = "picture";
    private ImageViewer imageViewer;
    public static boolean isScroll = false;
    /**
     * Static copy of the most recently built media list. setShowTitle and deletePic index it with
     * imageCurrentPage, so building a second viewer replaces the list the static helpers see.
     */
    private static List<ImageMedia> mImageMedias;
    @FieldTrack(fieldName = "sourceClasspath")
    public String classPath = "";

    /**
     * Overlay of the page most recently loaded by glidePic, and null until a page has loaded.
     * setShowTitle checks it for null, but deletePic, showWaitDialog and hideWaitDialog read it
     * directly, so they need a page to have loaded first.
     */
    @SuppressLint("StaticFieldLeak")
    private static DefaultOverlayView finalOverlayViews;
    /**
     * Shared index of the current page, read by every action that works on the current item. This
     * file only resets it to 0, on cancel and after tag editing; every other use here reads it.
     */
    public static int imageCurrentPage = 0;

    private static String picDownPath = File.separator + "download" + File.separator;
    DossierDatePickerView2 dossierDatePickerView2 = null;
    /**
     * Toggle state for the tap handler in addImageDescribe: true means the caption bars are
     * showing and the next tap hides them. It is static, so it carries over from one viewer to the
     * next.
     */
    public static boolean showDescribe = true;
    /**
     * Last non-empty upload date seen by either date picker. An item with no date leaves the
     * previous value in place.
     */
    private String mCurrentData = "";

    /**
     * 按位置缓存已下载的长图文件
     * <p>
     * key是位置  value是文件
     */
    private HashMap<Integer, File> mImageCacheFileMap = new HashMap<>();

    /**
     * Building a viewer means showing it: the constructor goes straight to viewLargerImage, and
     * nothing else runs afterwards.
     */
    ImageBaseUtils(Builder builder) {
        viewLargerImage(builder);
    }

    private void viewLargerImage(final Builder builder) {
        // The list is published statically before anything else, so setShowTitle, called a few
        // lines below, can index it.
        mImageMedias = builder.mImageMedia;
        // The overlay gets the start page, the item count and the social-bar flag. It also gets a
        // listener whose cencal, delete and save callbacks lead back into this class and into
        // imageViewer.
        final DefaultOverlayView overlayView = DefaultOverlayView.createOverlayView(builder.context, builder.position, builder.mImageMedia.size(), builder.mShowSocialOperateBottom, new DefaultOverlayView.SaveImageListener() {
            @Override
            public void cencal() {
                // Resetting the shared page index stops the next viewer from running its per-page
                // lookups on this viewer's last page.
                imageViewer.dismiss();
                imageCurrentPage = 0;
            }

            @Override
            public void delete(int position) {
                // Guards against a stale position after items have been removed. A position equal
                // to or beyond the current size is ignored.
                if (position < builder.mImageMedia.size()) {
                    imageViewer.delete(position, builder.mImageMedia.get(position).getId(), builder.mImageMedia.get(position).getRefType());
                }
            }

            @Override
            public void save(int position, DefaultOverlayView.SaveOnClickListener saveOnClickListener) {
                // An empty refType falls through to the picture branch below, the same as any
                // refType other than "2".
                if (StringUtils.isNotEmpty(builder.mImageMedia.get(position).getRefType())) {
                    if ("2".equals(builder.mImageMedia.get(position).getRefType())) {
                        //保存视频
                        if (!builder.mImageMedia.get(position).getPhotoNetUrl().contains("http")) {
                            String errorLog = "URl地址异常-》" + builder.mImageMedia.get(position).getPhotoNetUrl();
                            // A video whose stored URL has no "http" is treated as a local path.
                            // If a file exists there the toast says the video already exists,
                            // otherwise that the video is faulty. In both cases the overlay is
                            // told that the save has finished, so its save button state is
                            // released.
                            if (fileIsExists(builder.mImageMedia.get(position).getPhotoNetUrl())) {
                                ToastCustom.showMsg("视频已存在");
                            } else {
                                ToastCustom.showMsg("当前视频异常");
                            }
                            saveOnClickListener.onSaveOperateFinish();
                        } else {
                            // Remote videos download from getVideoPath. getPhotoNetUrl was used
                            // only for the "http" check above.
                            saveVideo(builder.context, builder.picPath + "", builder.isOverlyingSave, builder.mImageMedia.get(position).getVideoPath(), builder.isShowSavePath, saveOnClickListener, builder.checkVideoDownloadCallback);
                        }
                    } else {
                        //保存图片
                        savePicture(builder.context, builder.picPath + "", builder.isOverlyingSave, builder.mImageMedia.get(position).getPhotoNetUrl(),
                                builder.isShowSavePath, saveOnClickListener);
                        // The save is tracked with a 1-based index, so position 0 is reported as
                        // item 1.
                        savePictureForTrack(builder.mResourceId, builder.mImageMedia.get(position).getId(), position + 1);
                    }
                } else {
                    //保存图片
                    savePicture(builder.context, builder.picPath + "", builder.isOverlyingSave, builder.mImageMedia.get(position).getPhotoNetUrl(),
                            builder.isShowSavePath, saveOnClickListener);
                    // The same picture save and tracking as in the refType branch above, for items
                    // with no refType.
                    savePictureForTrack(builder.mResourceId, builder.mImageMedia.get(position).getId(), position + 1);
                }

            }
        });

        overlayView.setResourceId(builder.mResourceId);
        // The first argument is fixed at false. The remaining arguments copy the builder's
        // social-bar settings, counts and listener into the overlay.
        overlayView.setShowSocialOperateBottom(false, builder.mShowSocialOperateBottom,
                builder.mOnlyShowSocialOperateContent,
                builder.mSocialOperateContent,
                builder.mPerferCount,
                builder.mReplyCount,
                builder.mPerferState,
                builder.mOnBottomSocialOperateListener);
        // Fills in the title, description and delete icon for imageCurrentPage. It acts only if
        // finalOverlayViews is already set, which happens when glidePic loads a page.
        setShowTitle(builder.mSocialOperateContent);
        overlayView.setShowTagAndLocation(builder.mShowTagAndLocation);
        if (builder.isShowCencal) {
            overlayView.mCencal.setVisibility(View.VISIBLE);
        } else {
            overlayView.mCencal.setVisibility(View.GONE);
        }
        if (builder.isShowSave) {
            overlayView.mSave.setVisibility(View.VISIBLE);
        } else {
            overlayView.mSave.setVisibility(View.GONE);
        }
        //是否展示手势引导图层
        if (builder.showSlideGuide) {
            overlayView.rlSlideGuideIM.setVisibility(View.VISIBLE);
        } else {
            overlayView.rlSlideGuideIM.setVisibility(View.GONE);
        }
        //是否能保存视频
        if (!builder.isShowSaveVideo) {
            for (ImageMedia media : mImageMedias) {
                if (media.getRefType().equals("2")) {
                    // 设置不能保存视频
                    overlayView.mSave.setVisibility(View.GONE);
                }
            }
        }
        // Delete shows only when it is requested and saving is off. Otherwise it is INVISIBLE,
        // which keeps its layout space. setShowTitle later sets it again per item from
        // getShowDeletePic.
        if (builder.isShowDelete && !builder.isShowSave) {
            overlayView.mDelete.setVisibility(View.VISIBLE);
        } else {
            overlayView.mDelete.setVisibility(View.INVISIBLE);
        }
        // A value of zero keeps the overlay's default icon for the right-hand button.
        if (builder.rightDrawableId != 0) {
            overlayView.mDelete.setImageResource(builder.rightDrawableId);
        }
        // The listener ignores the position it is given. showSaveAndDeleteDialogClick reads
        // imageCurrentPage instead.
        if (builder.clickRightShowSave) {
            overlayView.clickRightShowSave = true;
            overlayView.setOnShowSaveAndDeleteListener(position -> showSaveAndDeleteDialogClick(builder, overlayView));
        }
        // From here on ImageViewer drives the display. It calls the loader for each page and
        // routes taps, long presses and page changes to the lambdas below. show() displays it,
        // starting at builder.position.
        imageViewer = new ImageViewer.Builder<>(builder.context, builder.mImageMedia)
                .setImageLoader((longPic, scrollView, longImageView, photoView, progressBar, errorDef, errorLayout, imageMedia, position) -> {
                    // First load of the page. The two click handlers below repeat the same call
                    // when either error view is tapped, and also report the click to
                    // SensorsDataAutoTrackHelper.
                    glidePic(builder.context, longPic, scrollView, longImageView, photoView, progressBar, errorDef, errorLayout, imageMedia, position, builder.mImageMedia, overlayView);
                    errorDef.setOnClickListener(v -> {
                        glidePic(builder.context, longPic, scrollView, longImageView, photoView, progressBar, errorDef, errorLayout, imageMedia, position, builder.mImageMedia, overlayView);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    errorLayout.setOnClickListener(v -> {
                        glidePic(builder.context, longPic, scrollView, longImageView, photoView, progressBar, errorDef, errorLayout, imageMedia, position, builder.mImageMedia, overlayView);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                })
                .hideStatusBar(builder.shouldStatusBarHide)
                .allowSwipeToDismiss(builder.isSwipeToDismissAllowed)
                .allowZooming(builder.isZoomingAllowed)
                .setStartPosition(builder.position)
                .setOverlayView(overlayView)
                .addDeleteImageListener(builder.mOnDeleteListener)
                .addImageLoader(builder.mAddImageMore)
                .addImageDescribe(onDismissListener -> {
                    // With isClickImageDismiss set, a tap closes the viewer through the supplied
                    // callback, if there is one, and the captions are not toggled.
                    if (builder.isClickImageDismiss) {

                        if (onDismissListener != null)
                            onDismissListener.onDismiss();

                    } else {
                        // Hide step. Which views are hidden depends on the layout mode, checked in
                        // order: tag-and-location, then the social bar, then the plain
                        // description.
                        if (showDescribe) {
                            if (builder.mShowTagAndLocation) {
                                overlayView.showTagAndLocation(false);
                                overlayView.mRLtebar.setVisibility(View.GONE);
                                overlayView.mDescribe.setVisibility(View.GONE);
                            } else if (builder.mShowSocialOperateBottom) {
                                overlayView.mRLtebar.setVisibility(View.GONE);
                                overlayView.mRlSocialOperateBottom.setVisibility(View.GONE);
                            } else {
                                overlayView.mRLtebar.setVisibility(View.GONE);
                                overlayView.mDescribe.setVisibility(View.GONE);
                            }
                            showDescribe = false;
                        } else {
                            // Show step. It mirrors the hide step but only brings panels back when
                            // they have content. Tag and location need a location name or tags on
                            // the current item. The content-only social bar needs builder content
                            // or an item description.
                            if (builder.mShowTagAndLocation) {
                                overlayView.mRLtebar.setVisibility(View.VISIBLE);
                                if (StringUtils.isNotEmpty(builder.mImageMedia.get(imageCurrentPage).getLocationName()) ||
                                        StringUtils.isNotEmpty(builder.mImageMedia.get(imageCurrentPage).getTagsList())) {
                                    overlayView.showTagAndLocation(true);
                                }
                            } else if (builder.mShowSocialOperateBottom) {
                                overlayView.mRLtebar.setVisibility(View.VISIBLE);
                                if (builder.mOnlyShowSocialOperateContent) {
                                    if (StringUtils.isNotEmpty(builder.mSocialOperateContent) || StringUtils.isNotEmpty(builder.mImageMedia.get(imageCurrentPage).getImageDescription())) {
                                        overlayView.mRlSocialOperateBottom.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    overlayView.mRlSocialOperateBottom.setVisibility(View.VISIBLE);
                                }
                            } else {
                                overlayView.mRLtebar.setVisibility(View.VISIBLE);
                                overlayView.mDescribe.setVisibility(View.VISIBLE);
                            }
                            showDescribe = true;
                        }
                    }

                })
                .addImageLongPressedListener(() -> {
                    // For refType "2" the video path is saved; every other type, empty included,
                    // saves the photo URL.
                    if (!"2".equals(builder.mImageMedia.get(imageCurrentPage).getRefType())) {
                        showSaveDialog(builder.context,  builder.picPath + "", builder.isOverlyingSave, builder.mImageMedia.get(imageCurrentPage).getPhotoNetUrl(), builder.isShowSavePath,builder.mImageMedia.get(imageCurrentPage).getRefType(), builder.checkVideoDownloadCallback);
                    } else {
                        showSaveDialog(builder.context,builder.picPath + "", builder.isOverlyingSave, builder.mImageMedia.get(imageCurrentPage).getVideoPath(), builder.isShowSavePath,builder.mImageMedia.get(imageCurrentPage).getRefType(), builder.checkVideoDownloadCallback);
                    }
                })
                .setImageChangeListener(position -> {
                    // The upload time is refreshed only in tag-and-location mode, and a missing
                    // date is set as an empty string so the previous page's date does not stay on
                    // screen. The date is read from imageCurrentPage, while setPages takes the
                    // position passed to the listener.
                    if (builder.mShowTagAndLocation && builder.mImageMedia != null && builder.mImageMedia.size() > 0) {
                        if (StringUtils.isNotEmpty(builder.mImageMedia.get(imageCurrentPage).getUploadDate()))
                            overlayView.setmCurrentUploadTime(builder.mImageMedia.get(imageCurrentPage).getUploadDate());
                        else
                            overlayView.setmCurrentUploadTime("");
                    }

                    overlayView.setPages(position, builder.mImageMedia.size(), builder.mShowSocialOperateBottom);
                })
                .setShowSocialOperateBottom(builder.mShowSocialOperateBottom)
                .setOnlyShowSocialOperateContent(builder.mOnlyShowSocialOperateContent)
                .setSocialOperateContent(builder.mSocialOperateContent)
                .setPerferCount(builder.mPerferCount)
                .setPerferState(builder.mPerferState)
                .setReplyCount(builder.mReplyCount)
                .addOnBottomSocialOperateListener(builder.mOnBottomSocialOperateListener)
                .setOnShowListener(builder.mOnShowListener)
                .setOnDialogDismissListener(builder.mOnDialogDismissListener)
                .setResourceId(builder.mResourceId)
                .setVideoPlayListener(builder.checkVideoDownloadCallback)
                .setCanLongPressedSave(builder.mCanLongPressedSave)
                .show();


    }

    /**
     * 点击右上角显示保存/删除布局
     *
     * @param builder
     * @param overlayView
     */
    private void showSaveAndDeleteDialogClick(Builder builder, DefaultOverlayView overlayView) {
        // refType "2" saves from getVideoPath; every other value, empty included, saves from
        // getPhotoNetUrl.
        if (!"2".equals(builder.mImageMedia.get(imageCurrentPage).getRefType())) {
            showSaveAndDeleteDialog(builder, overlayView, builder.context, builder.picPath + "", builder.isOverlyingSave, builder.mImageMedia.get(imageCurrentPage).getPhotoNetUrl(), builder.isShowSavePath, builder.mImageMedia.get(imageCurrentPage).getRefType());
        } else {
            showSaveAndDeleteDialog(builder, overlayView, builder.context,  builder.picPath + "", builder.isOverlyingSave, builder.mImageMedia.get(imageCurrentPage).getVideoPath(), builder.isShowSavePath, builder.mImageMedia.get(imageCurrentPage).getRefType());
        }
    }


    /**
     * Created on the first video save and reused by later saves on this instance. It shows toasts,
     * registers the finished file with the media store and tells the overlay listener that the
     * save has ended.
     */
    private DownloadCallback<DownloadModel> mDownloadCallback;

    private void saveVideo(Context context, String picPath, final boolean isOverlyingSave, final String url, final boolean isShowSavePath, DefaultOverlayView.SaveOnClickListener saveOnClickListener, CheckDownloadVideoListener checkVideoDownloadCallback) {
        // The time suffix makes every overlying save a new file, picPath/<md5><millis>.mp4.
        // Without it the name is picPath/<md5>.mp4, so the same URL always maps to the same file.
        long time = System.currentTimeMillis();
        final String path;
        if (isOverlyingSave) {
            path = picPath + File.separator + StringUtils.md5Encrypt(url) + time + ".mp4";
        } else {
            path = picPath + File.separator + StringUtils.md5Encrypt(url) + ".mp4";
        }

        if (mDownloadCallback == null) {
            mDownloadCallback = new DownloadCallback<DownloadModel>() {
                @Override
                public void onStart(@NonNull DownloadModel task) {

                }

                @Override
                public void onRetry(@NonNull DownloadModel task, Throwable throwable, int retryCount, long remainRetryCount) {

                }

                @Override
                public void onPending(@NonNull DownloadModel task) {

                }

                @Override
                public void onProgress(@NonNull DownloadModel task, long current, long total) {

                }

                @Override
                public void onConnected(@NonNull DownloadModel task, long current, long total) {

                }

                @Override
                public void onProgress(@NonNull DownloadModel task, long current, long total, int progress) {
                    //监听下载动态
                    String mDownLoadText = "下载中---current = " + current + "---- total = " + total;
                }

                @Override
                public void onPause(@NonNull DownloadModel task, long current, long total) {
                }

                @Override
                public void onComplete(@NonNull DownloadModel task) {

                    // On completion the file at path is registered with the media store as
                    // video/mp4. The current time in milliseconds is passed both as the first
                    // builder argument and as the modified date.
                    ToastCustom.showMsg("视频已保存");
                    File file = new File(path);
                    MediaEntity.Builder builder = new MediaEntity.Builder(String.valueOf(System.currentTimeMillis()), file.getAbsolutePath());
                    builder.setDateModified(System.currentTimeMillis());
                    builder.setMimeType("video/mp4");
                    new MediaEntity(builder).saveMediaStore(context);
                    if (saveOnClickListener != null)
                        saveOnClickListener.onSaveOperateFinish();
                }

                @Override
                public void onFailure(@NonNull DownloadModel task, Throwable throwable) {
                    // The failure toast is chosen by the exception's simple class name: a match
                    // with EXCEPTION_OUTOFSPACE reports lack of space, and any other name reports
                    // a network problem. A null throwable shows no toast but still ends the save.
                    if (throwable != null && throwable.getClass() != null) {
                        String fileDownloaderType = throwable.getClass().getSimpleName();
                        String text = "onFailure name = " + fileDownloaderType;
                        if (EXCEPTION_OUTOFSPACE.equals(fileDownloaderType)) {
                            ToastCustom.showMsg("空间不足，保存失败");
                        } else {
                            ToastCustom.showMsg("因网络问题，保存失败");
                        }
                    }
                    if (saveOnClickListener != null)
                        saveOnClickListener.onSaveOperateFinish();
                }
            };
        }

        // A download starts only when the downloader reports one of the four listed status codes
        // for this path's id and path. For any other status the method returns without a toast or
        // a finish callback.
        int status = DownloaderUtil.getStatus(DownloaderUtil.id(path), path);
        if (status == -1 || status == 7 || status == 5 || status == 6) {
            // A direct download needs a URL that contains both "http" and ".mp4". After that,
            // progress and the result are reported only through mDownloadCallback.
            if (url.contains("http") && url.contains(".mp4")) {
                new Downloader
                        .Builder()
                        .url(url)
                        .path(path)
                        .build()
                        .start(mDownloadCallback);
                ToastCustom.showMsg("正在下载视频");
            } else {
                // Otherwise the save is reported as finished at once. Any further result is only a
                // toast, or a download started later from the listener's callback.
                if (saveOnClickListener != null)
                    saveOnClickListener.onSaveOperateFinish();
                if (fileIsExists(url)) {
                    ToastCustom.showMsg("视频已保存");
                } else {
                    // If there is no local file, the supplied listener is asked to check the URL.
                    // Its callback downloads to the same path when encode is 2, and shows the
                    // transcoding retry-later toast for any other value.
                    if (checkVideoDownloadCallback != null) {
                        checkVideoDownloadCallback.checkDownLoadVideo(new CheckqiniuVideoUrlCallbak() {
                            @Override
                            public void checkQiniuUrl(String url, int encode) {
                                if (encode == 2) {
                                    new Downloader
                                            .Builder()
                                            .url(url)
                                            .path(path)
                                            .build()
                                            .start(mDownloadCallback);
                                    ToastCustom.showMsg("正在下载视频");
                                } else {
                                    ToastCustom.showMsg("视频转码中，请稍后再试");
                                }
                            }
                        }, url);
                    } else {
                        // With no listener, only the transcoding toast is shown and nothing is
                        // downloaded.
                        ToastCustom.showMsg("视频转码中，请稍后再试");
                    }
                }
            }
        }
    }

    /**
     * Compared with getSimpleName() of the download failure, not with a fully qualified class
     * name.
     */
    private static final String EXCEPTION_OUTOFSPACE = "FileDownloadOutOfSpaceException";

    /**
     * Fills the overlay for imageCurrentPage. Nothing happens if there is no overlay or if the
     * index is past the end of the list. The title is set only when it is non-empty, so an empty
     * title keeps the previous text.
     */
    public static void setShowTitle(String commentContent) {
        if (finalOverlayViews != null) {
            if (mImageMedias.size() > imageCurrentPage) {
                String title = mImageMedias.get(imageCurrentPage).getImageTitle();
                if (StringUtils.isNotEmpty(title)) {
                    finalOverlayViews.mTitel.setText(title);
                }
                String describe = mImageMedias.get(imageCurrentPage).getImageDescription();
                // In social-bar mode only the content-only variant is changed here. The item
                // description wins over commentContent, and with neither the bar is hidden. The
                // full social bar is left as it is.
                if (finalOverlayViews.mShowSocialOperateBottom) {
                    if (finalOverlayViews.mOnlyShowSocialOperateContent) {
                        if (StringUtils.isNotEmpty(describe)) {
                            finalOverlayViews.mRlSocialOperateBottom.setVisibility(View.VISIBLE);
                            finalOverlayViews.mTvSocialOperateContent.setText(describe);
                        } else if (StringUtils.isNotEmpty(commentContent)) {
                            finalOverlayViews.mRlSocialOperateBottom.setVisibility(View.VISIBLE);
                            finalOverlayViews.mTvSocialOperateContent.setText(commentContent);
                        } else {
                            finalOverlayViews.mRlSocialOperateBottom.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Plain mode copies the description as it is, even when empty, so an item
                    // without a description clears the text.
                    finalOverlayViews.tvDescribe.setText(mImageMedias.get(imageCurrentPage).getImageDescription());
                }

                if (mImageMedias.get(imageCurrentPage).getShowDeletePic()) {
                    finalOverlayViews.mDelete.setVisibility(View.VISIBLE);
                } else {
                    finalOverlayViews.mDelete.setVisibility(View.INVISIBLE);
                }

                // Tag-and-location mode always hides the social bar, overriding whatever the
                // branches above chose.
                if (finalOverlayViews.mShowTagAndLocation) {
                    finalOverlayViews.mRlSocialOperateBottom.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置标签
     */
    public static void setTagListAndLocation(DefaultOverlayView overlayViews, String tagsList, String location, Integer minHeight) {
        // A null overlay is ignored. The tag and location panel shows when either tags or location
        // is non-empty, and both values are then passed on, with minHeight going along with the
        // tags.
        if (overlayViews != null) {
            if (StringUtils.isNotEmpty(tagsList) || StringUtils.isNotEmpty(location)) {
                overlayViews.showTagAndLocation(true);
                overlayViews.setTagsList(tagsList, minHeight);
                overlayViews.setLocation(location);
            } else {
                overlayViews.showTagAndLocation(false);
            }

        }
    }

    /**
     * Turns a yyyy-MM-dd string into the same digits in yyyy年MM月dd日 form. Input that fails to
     * parse prints a stack trace and returns an empty string. SimpleDateFormat is lenient by
     * default, so a day of 32 in month 01 rolls over to 02月01日 instead of failing.
     */
    public String dateFormatChinese(String inin) {
        //设置你获取的日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            //将返回值传入Date型
            Date date = sdf.parse(inin);
            //设置你要返回的格式
            sdf = new SimpleDateFormat("yyyy年MM月dd日");
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Opens the bottom date dialog filled in with the current item's date. The stored date is put
     * back into dash form by replacing 年 and 月 with a dash and removing 日, so yyyy年MM月dd日 becomes
     * yyyy-MM-dd. An item with no date passes an empty string.
     */
    private void showDatePickDialog2(Context context, Builder builder, DefaultOverlayView overlayView) {
        ImageMedia media = builder.mImageMedia.get(imageCurrentPage);
        String dateText = media.getUploadDate();
        // mCurrentData is updated only when the item has a date.
        if (StringUtils.isNotEmpty(dateText)) {
            mCurrentData = dateText;
        } else {
            dateText = "";
        }

        dateText = dateText.replace("年", "-");
        dateText = dateText.replace("月", "-");
        dateText = dateText.replace("日", "");
        // On save, the new value is written into the shared list item, shown on the overlay in
        // Chinese form, and the page title is rebuilt. Last, mOnEditDateListener receives the
        // page, id, refType and raw date so the caller can store it.
        BottomDatePickerDialog2 pickerDialog2 = new BottomDatePickerDialog2(context, new BottomDatePickerDialog2.SaveCallback() {
            @Override
            public void onSave(String data) {
                String endData = data;
                //改的是集合里面的
                builder.mImageMedia.get(imageCurrentPage).setUploadDate(data);
                //改的是请求传入的path
                String mConentDateTEXT = builder.mImageMedia.get(imageCurrentPage).getUploadDate();
                overlayView.setmCurrentUploadTime(dateFormatChinese(mConentDateTEXT));
                //每次进行编辑之后，都要重新配置一下标题的串
                overlayView.setPages(imageCurrentPage, builder.mImageMedia.size(), builder.mShowSocialOperateBottom);
                //将最后的日期传出去，让客户端请求接口
                builder.mOnEditDateListener.onEditDate(imageCurrentPage, media.getId(), media.getRefType(), endData);
            }
        }, dateText);
        pickerDialog2.setCancelable(false);
        //显示
        pickerDialog2.show();
    }

    /**
     * Alternative picker view, built once and reused. The first call creates it with mCurrentData
     * and today's date in yyyy-MM-dd form; later calls reset it with initPicker instead of
     * creating it again.
     */
    void showDatePickerView(Context context, Builder builder) {
        ImageMedia media = builder.mImageMedia.get(imageCurrentPage);
        String dateText = media.getUploadDate();
        if (StringUtils.isNotEmpty(dateText)) {
            mCurrentData = dateText;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (dossierDatePickerView2 == null) {
            String today = format.format(Long.valueOf(System.currentTimeMillis()));
            dossierDatePickerView2 = new DossierDatePickerView2(context, null, 0, "", mCurrentData, today, finalOverlayViews);
        } else {
            dossierDatePickerView2.initPicker();
        }
        // Focus and clickability are set again on every call, before the listeners are attached.
        dossierDatePickerView2.setFocusable(true);
        dossierDatePickerView2.requestFocus();
        dossierDatePickerView2.setClickable(true);
        // A picked date goes straight to mOnEditDateListener for the item captured when this
        // method was called, and then the picker closes. Unlike showDatePickDialog2, the local
        // list item is not changed.
        dossierDatePickerView2.setOnSelectedListener(data -> {
            builder.mOnEditDateListener.onEditDate(imageCurrentPage, media.getId(), media.getRefType(), data);
            dossierDatePickerView2.dismiss();
        });
        dossierDatePickerView2.setOnPickDismissListener(new DossierDatePickerView2.OnPickDismissListener() {
            @Override
            public void onDismis() {

            }
        });
        // 消费触摸事件，不向下层传递
        dossierDatePickerView2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * The parameter named mDownloadCallback hides the field of the same name. Here it is the
     * video-check listener, which is passed on to saveVideo.
     */
    private void showSaveDialog(Context context, String picPath, boolean isOverlyingSave, String path, boolean isShowSavePath, String refType, CheckDownloadVideoListener mDownloadCallback) {
        // Anything but a video (refType "2") is a picture and is saved directly; videos are
        // downloaded only when no file already exists at that path.
        BottomSaveDialog bottomSaveDialog = new BottomSaveDialog(context, () -> {

            if (!"2".equals(refType)) {
                // No overlay listener is passed, so the outcome shows only through toasts and the
                // wait views.
                savePicture(context, picPath, isOverlyingSave, path, isShowSavePath, null);
            } else {

                //判断是否有缓存文件，有的话不要再重新下载缓存文件。
                if (fileIsExists(path)) {
                    ToastCustom.showMsg("视频已存在");
                } else {
                    saveVideo(context,  picPath, isOverlyingSave, path, isShowSavePath, null, mDownloadCallback);
                }

            }
        });
        bottomSaveDialog.show();
    }

    /**
     * Makes the same save choice as showSaveDialog and gives BottomSaveDialog the refType plus
     * four more actions: the overlay's delete confirmation, tag editing, the bottom date dialog
     * and image editing.
     */
    private void showSaveAndDeleteDialog(Builder builder, DefaultOverlayView overlayView, Context context, String picPath, boolean isOverlyingSave, String path, boolean isShowSavePath,String refType) {
        BottomSaveDialog bottomSaveDialog = new BottomSaveDialog(context,refType, () -> {

            if (!"2".equals(refType)) {
                savePicture(context, picPath, isOverlyingSave, path, isShowSavePath, null);
            } else {

                //判断是否有缓存文件，有的话不要再重新下载缓存文件。
                if (fileIsExists(path)) {
                    ToastCustom.showMsg("视频已存在");
                } else {
                    saveVideo(context, picPath, isOverlyingSave, path, isShowSavePath, null, builder.checkVideoDownloadCallback);
                }

            }
        }, overlayView::showDeleteConfirDialog, () -> {
            // Tag editing passes the page, id and refType out, closes the viewer and resets the
            // shared page index.
            builder.mOnEditTagListener.onEditTag(imageCurrentPage, builder.mImageMedia.get(imageCurrentPage).getId(), refType);
            imageViewer.dismiss();
            imageCurrentPage = 0;
        }, () -> {
            showDatePickDialog2(context, builder, overlayView);
        }, () -> {
            // Image editing notifies the listener and closes the viewer, but leaves
            // imageCurrentPage unchanged.
            builder.mOnImageEditListener.onImageEdit(imageCurrentPage, builder.mImageMedia.get(imageCurrentPage).getId(), refType);
            imageViewer.dismiss();
        });
        bottomSaveDialog.show();
    }

    /**
     * Needs more than 10 * 1024 * 1000 = 10,240,000 free bytes on external storage. Otherwise only
     * the out-of-space toast appears and the listener is not called. When there is space, it shows
     * the overlay's wait views, loads the URL as a bitmap through Glide and writes the file in the
     * callback.
     */
    public void savePicture(final Context context, final String picPath, final boolean isOverlyingSave, final String url, final boolean isShowSavePath, @Nullable DefaultOverlayView.SaveOnClickListener saveOnClickListener) {
        if (getSDAvailableSize() > 10 * 1024 * 1000) {
            showWaitDialog();
            Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    try {
                        String picName = "";

                        // Naming rule. A URL ending in .png, .jpg, .jpeg or bmp keeps its
                        // extension only for overlying saves, as millis plus extension.
                        // Non-overlying saves always use the MD5 of the text from the last slash
                        // onward plus .jpg. For example, an overlying save of .../a.png gives
                        // <millis>.png; a non-overlying save gives <md5 of "/a.png">.jpg.
                        if (url.endsWith(".png") || url.endsWith(".jpg") ||
                                url.endsWith(".jpeg") || url.endsWith("bmp")) {

                            if (isOverlyingSave) {
                                picName = System.currentTimeMillis() + url.substring(url.lastIndexOf("."));
                            } else {
                                String nameURL = StringUtils.md5Encrypt(url.substring(url.lastIndexOf("/")));
                                picName = nameURL + ".jpg";
                            }
                        } else {
                            if (isOverlyingSave) {
                                picName = System.currentTimeMillis() + ".jpg";
                            } else {
                                String nameURL = StringUtils.md5Encrypt(url.substring(url.lastIndexOf("/")));
                                picName = nameURL + ".jpg";
                            }
                        }

                        File file = new File(picPath, picName);
                        // Missing folders are created and an existing file with the same name is
                        // deleted first, so a non-overlying save of the same URL overwrites the
                        // earlier copy.
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }

                        if (file.exists()) {
                            file.delete();
                        }
                        file.createNewFile();
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // The bitmap is always written as JPEG at quality 100, whatever extension
                        // the name has.
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        ToastCustom.showMsg("图片已保存到手机相册");
                        // The media scanner broadcast asks the system to index the new file so it
                        // appears in the gallery.
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        hideWaitDialog();
                        if (saveOnClickListener != null)
                            saveOnClickListener.onSaveOperateFinish();

                    } catch (Exception e) {
                        // Any failure while naming or writing is reported as a network problem.
                        // The wait views close and the listener is still told that the save has
                        // ended.
                        e.printStackTrace();
                        hideWaitDialog();
                        ToastCustom.showMsg("因网络问题，保存失败");
                        hideWaitDialog();
                        if (saveOnClickListener != null)
                            saveOnClickListener.onSaveOperateFinish();
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // A load failure ends the same way as a write failure: a toast, the wait views
                    // hidden, and the listener notified.
                    super.onLoadFailed(errorDrawable);
                    ToastCustom.showMsg("因网络问题，保存失败");
                    hideWaitDialog();
                    if (saveOnClickListener != null)
                        saveOnClickListener.onSaveOperateFinish();
                }
            });
        } else {
            ToastCustom.showMsg("空间不足，保存失败");
        }
    }

    /**
     * 返回sd卡的可用存储大小
     *
     * @return 可用存储
     */
    public static long getSDAvailableSize() {
        // Free bytes on the external storage root, computed as block size times available blocks.
        // Both values are held as long before multiplying, so the product does not overflow int:
        // 4096-byte blocks × 1,000,000 blocks = 4,096,000,000.
        File file = Environment.getExternalStorageDirectory();
        StatFs statfs = new StatFs(file.getPath());
        long blockSize = statfs.getBlockSize();
        long availableBlocks = statfs.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    /**
     * Reuses the overlay's loading views as a wait indicator: the container, progress bar and text
     * layout become visible with empty text, and the error icon is hidden. finalOverlayViews must
     * already be set.
     */
    public void showWaitDialog() {
        finalOverlayViews.mLayoutAll.setVisibility(View.VISIBLE);
        finalOverlayViews.progressBar.setVisibility(View.VISIBLE);
        finalOverlayViews.mErrorDef.setVisibility(View.GONE);
        finalOverlayViews.mErrorLayout.setVisibility(View.VISIBLE);
        finalOverlayViews.mErrorLayout.setText("");
    }

    /**
     * Hides all four views again. savePicture calls this on every path that ends a save started
     * with showWaitDialog.
     */
    public void hideWaitDialog() {
        finalOverlayViews.mLayoutAll.setVisibility(View.GONE);
        finalOverlayViews.progressBar.setVisibility(View.GONE);
        finalOverlayViews.mErrorDef.setVisibility(View.GONE);
        finalOverlayViews.mErrorLayout.setVisibility(View.GONE);
    }

    /**
     * Decodes the whole file only to read its size, then fits the image to the screen width;
     * nearly every branch returns screenWidth / bmpWidth. On a 1080-wide screen, a 540×4000 image
     * gives 2.0 and a 2160×4000 image gives 0.5. 1.0 comes back only when no branch matches, such
     * as a width equal to the screen with a height not above it, or a smaller width with a height
     * exactly equal to the screen.
     */
    public float getInitImageScale(Context context, String imageFilePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;
        int bmpHeight = bitmap.getHeight();
        int bmpWidth = bitmap.getWidth();
        float scale = 1.0f;
        if (bmpWidth > screenWidth && bmpHeight > screenHeight) {
            return screenWidth * 1.0f / bmpWidth;
        } else if (bmpWidth < screenWidth && bmpHeight < screenHeight) {
            return screenWidth * 1.0f / bmpWidth;
        } else if (bmpWidth <= screenWidth && bmpHeight > screenHeight) {
            return screenWidth * 1.0f / bmpWidth;
        } else if (bmpWidth > screenWidth && bmpHeight <= screenHeight) {
            return screenWidth * 1.0f / bmpWidth;
        }
        return scale;
    }

    /**
     * True only when a File built from the string exists. Any exception while building or checking
     * it gives false.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * Loads one page into the views that ImageViewer supplies. It also stores the overlay in the
     * static finalOverlayViews and refreshes the caption when this page is the current one. A
     * drawable id above zero wins over any URL. longPic selects the scroll view with
     * SubsamplingScaleImageView; otherwise PhotoView is used.
     */
    private void glidePic(Context context, boolean longPic, CustomerScrollView scrollView, SubsamplingScaleImageView longImageView, PhotoView photoView, LottieAnimationView progressBar, ImageView errorDef, TextView errorLayout, ImageMedia imageMedia, int position, List<ImageMedia> mImageMedia, DefaultOverlayView overlayView) {

        String loadingLog = "准备加载图片 time = " + System.currentTimeMillis();
        finalOverlayViews = overlayView;
        //当前页时刷新标题
        if (position == imageCurrentPage)
            setShowTitle(overlayView.mSocialOperateContent);
        // The indicators start hidden. The Glide callbacks below turn them on when loading starts
        // or fails.
        progressBar.setVisibility(View.GONE);
        errorDef.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        // A positive resource id is shown directly in the PhotoView, with no loading state and no
        // switch between views.
        if (mImageMedia.get(position).getImageDrawablePic() > 0) {
            photoView.setImageResource(mImageMedia.get(position).getImageDrawablePic());
        } else {
            if (longPic) { //加载长图
                scrollView.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);
                String path = imageMedia.getPhotoNetUrl();
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                // Remote long images are first downloaded to a file through Glide so the view can
                // be given a file path. Local paths go straight to the view in the else branch
                // below.
                if (path.contains("http") || path.contains("https")) {
                    Glide.with(context).downloadOnly().load(path).into(new SimpleTarget<File>() {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            progressBar.setVisibility(View.VISIBLE);
                            errorDef.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                            errorLayout.setText(context.getResources().getString(R.string.boxing_media_onine_lodding));
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            progressBar.setVisibility(View.GONE);
                            errorDef.setVisibility(View.VISIBLE);
                            // Failed refType "2" items show only the error icon. All other items
                            // also get the loading-failed text.
                            if (StringUtils.isNotEmpty(mImageMedia.get(position).getRefType()) && mImageMedia.get(position).getRefType().equals("2")) {
                                errorLayout.setVisibility(View.GONE);
                            } else {
                                errorLayout.setVisibility(View.VISIBLE);
                                errorLayout.setText(context.getResources().getString(R.string.boxing_media_onine_lodding_failed));
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            progressBar.setVisibility(View.GONE);
                            errorDef.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.GONE);
                            // Only the first file for each position is kept; later downloads for
                            // the same position do not replace it.
                            if (!mImageCacheFileMap.containsKey(position)) {
                                mImageCacheFileMap.put(position, resource);
                            }
                            float scale = getInitImageScale(context, resource.getAbsolutePath());
                            // If the fit scale is above the view's current maximum, the maximum is
                            // raised to 1.5 × scale before the image is set, so the starting scale
                            // lies within range. For example, a scale of 4.0 sets the maximum to
                            // 6.0. Both branches start at the top-left corner with no rotation.
                            if (scale > longImageView.getMaxScale()) {
                                longImageView.setMaxScale(scale * 1.5f);
                                longImageView.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(scale, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                longImageView.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(scale, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            }
                        }
                    });
                } else {
                    // Local long images get the same fit scale but skip the maximum-scale
                    // adjustment and show no loading state.
                    float scale = getInitImageScale(context, path);
                    longImageView.setImage(ImageSource.uri(path), new ImageViewState(scale, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                }
            } else {
                scrollView.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                // DiskCacheStrategy.ALL keeps both the source data and the transformed result in
                // Glide's disk cache, so returning to a page can avoid the network.
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).load(imageMedia.getPhotoNetUrl()).apply(requestOptions).into(new ImageViewTarget<Drawable>(photoView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        String timeLog = "加载图片完成 time = " + TimeUtils.endLoadingTime();
                        progressBar.setVisibility(View.GONE);
                        errorDef.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);
                        // The drawable is set here by hand because setResource below is empty, so
                        // the target's own path for setting the image does nothing.
                        photoView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        String timeLog = "开始加载图片 time = " + TimeUtils.startLoadingTime();
                        progressBar.setVisibility(View.VISIBLE);
                        errorDef.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorLayout.setText(context.getResources().getString(R.string.boxing_media_onine_lodding));
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        progressBar.setVisibility(View.GONE);
                        errorDef.setVisibility(View.VISIBLE);
                        if (StringUtils.isNotEmpty(mImageMedia.get(position).getRefType()) && mImageMedia.get(position).getRefType().equals("2")) {
                            errorLayout.setVisibility(View.GONE);
                        } else {
                            errorLayout.setVisibility(View.VISIBLE);
                            errorLayout.setText(context.getResources().getString(R.string.boxing_media_onine_lodding_failed));
                        }

                    }

                    @Override
                    protected void setResource(@Nullable Drawable resource) {

                    }
                });
            }
        }
    }

    /**
     * 下载图片打点
     */
    @ClickTrack(actionId = "11376", desc = "下载图片")
    public void savePictureForTrack(@ParamTrack(tagName = "refId") String resourceId, @ParamTrack(tagName = "actionRefId") String actionRefId, @ParamTrack(tagName = "itemIndex") int mActionIndex) {

    }

    /**
     * Passes the host's pause on to the viewer when one exists.
     */
    public void onPause() {
        if (imageViewer != null) {
            imageViewer.onPause();
        }
    }

    /**
     * 删除图片后刷新标题、描述和页码
     *
     * @param index
     */
    public static void deletePic(int index) {

        // An empty list returns at once, before any index is used.
        if (mImageMedias.size() == 0) {
            return;
        }
        // index is the position after the removal. When it equals the new size, the deleted item
        // was the last one, so the previous item becomes the reference. With three items left,
        // index 3 shows the item at 2 with the label 3/3, and index 1 shows the item at 1 with
        // 2/3.
        int refIndex = index == mImageMedias.size() ? index - 1 : index;
        // Only items with an empty refType get their title, description and page label refreshed
        // here. For any other item the overlay is left unchanged.
        if (!StringUtils.isNotEmpty(mImageMedias.get(refIndex).getRefType())) {
            String title = "";
            if (index == mImageMedias.size()) {
                title = String.format(Locale.US, "%d/%d", index, mImageMedias.size());
                finalOverlayViews.mTitel.setText(mImageMedias.get(index - 1).getImageTitle());
                finalOverlayViews.tvDescribe.setText(mImageMedias.get(index - 1).getImageDescription());
            } else {
                title = String.format(Locale.US, "%d/%d", (index + 1), mImageMedias.size());
                finalOverlayViews.mTitel.setText(mImageMedias.get(index).getImageTitle());
                finalOverlayViews.tvDescribe.setText(mImageMedias.get(index).getImageDescription());
            }
            finalOverlayViews.tvPage.setText(title);


        }
    }


    /**
     * Collects the options, with the defaults set in the field initialisers. context and
     * photoWallModel must be set before build(), because the constructor reads the list size and
     * creates views right away.
     */
    @SuppressWarnings("unchecked")
    public static class Builder {

        /**
         * Cancel, save, video save, swipe-to-dismiss and zooming are on by default; delete,
         * overlying save, save-path display, tap-to-dismiss, the slide guide and the social bar
         * are off.
         */
        private boolean isShowCencal = true;
        private boolean isShowSave = true;
        private boolean isShowSaveVideo = true;
        private boolean isSwipeToDismissAllowed = true;
        private boolean isOverlyingSave = false;
        private boolean isShowDelete = false;
        private boolean isShowSavePath = false;
        private boolean isClickImageDismiss = false;
        private String picPath;
        private List<ImageMedia> mImageMedia;
        private Context context;
        private int position;
        private boolean shouldStatusBarHide = false;
        private OnDismissListener mOnDismissListener;
        private AddImageMore mAddImageMore;
        private OnDeleteListener mOnDeleteListener;
        private OnEditTagListener mOnEditTagListener;
        private OnImageEditListener mOnImageEditListener;
        private OnEditDateListener mOnEditDateListener;
        private boolean isZoomingAllowed = true;
        private boolean showSlideGuide = false;
        private boolean isShowSlideGuide;
        private boolean mCanLongPressedSave = false;
        private int rightDrawableId = 0;
        private boolean clickRightShowSave = false;
        private boolean mShowSocialOperateBottom = false;
        private boolean mOnlyShowSocialOperateContent = false;
        private String mSocialOperateContent;
        private CheckDownloadVideoListener checkVideoDownloadCallback;
        private int mPerferCount;
        private boolean mPerferState;
        private int mReplyCount;
        /**
         * 是否展示标签与经纬度
         */
        private boolean mShowTagAndLocation = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDialogDismissListener(DialogInterface.OnDismissListener onDialogDismissListener) {
            mOnDialogDismissListener = onDialogDismissListener;
            return this;
        }

        public Builder addOnBottomSocialOperateListener(OnBottomSocialOperateListener onBottomSocialOperateListener) {
            mOnBottomSocialOperateListener = onBottomSocialOperateListener;
            return this;
        }

        private DialogInterface.OnDismissListener mOnDialogDismissListener;
        private DialogInterface.OnShowListener mOnShowListener;
        private String mResourceId;


        public Builder setReplyCount(int replyCount) {
            this.mReplyCount = replyCount;

            return this;
        }


        public Builder setPerferState(boolean mPerferState) {
            this.mPerferState = mPerferState;
            return this;
        }

        public Builder setPerferCount(int perferCount) {
            this.mPerferCount = perferCount;
            return this;
        }

        public Builder setSocialOperateContent(String content) {
            this.mSocialOperateContent = content;
            return this;
        }

        public Builder setOnlyShowSocialOperateContent(boolean onlyShowSocialOperateContent) {
            this.mOnlyShowSocialOperateContent = onlyShowSocialOperateContent;
            return this;
        }

        private OnBottomSocialOperateListener mOnBottomSocialOperateListener;

        public Builder setShowSocialOperateBottom(boolean showSocialOperateBottom) {
            this.mShowSocialOperateBottom = showSocialOperateBottom;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            this.mResourceId = resourceId;
            return this;
        }

        public Builder setShowTagAndLocation(boolean showTagAndLocation) {
            this.mShowTagAndLocation = showTagAndLocation;
            return this;
        }

        public Builder addImageMore(AddImageMore addImageMore) {
            this.mAddImageMore = addImageMore;
            return this;
        }

        public Builder setCanLongPressedSave(boolean canLongPressedSave) {
            mCanLongPressedSave = canLongPressedSave;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener onShowListener) {
            mOnShowListener = onShowListener;
            return this;
        }


        /**
         * Creates the instance, and the constructor shows the viewer immediately; there is no
         * separate show step on the result.
         */
        public ImageBaseUtils build() {
            return new ImageBaseUtils(this);
        }

        public Builder isShowCencal(boolean isShowCencal) {
            this.isShowCencal = isShowCencal;
            return this;
        }

        public Builder isOverlyingSave(boolean overlyingSave) {
            isOverlyingSave = overlyingSave;
            return this;
        }

        public Builder isShowDelete(boolean isShowDelete) {
            this.isShowDelete = isShowDelete;
            return this;
        }

        public Builder isShowSave(boolean isShowSave) {
            this.isShowSave = isShowSave;
            return this;
        }

        public Builder isShowSaveVideo(boolean isShowSaveVideo) {
            this.isShowSaveVideo = isShowSaveVideo;
            return this;
        }

        public Builder isShowSavePath(boolean isShowSavePath) {
            this.isShowSavePath = isShowSavePath;
            return this;
        }

        public Builder isClickImageDismiss(boolean isClickImageDismiss) {
            this.isClickImageDismiss = isClickImageDismiss;
            return this;
        }

        public Builder picPath(String picPath) {
            this.picPath = picPath;
            return this;
        }

        public Builder position(int position) {
            this.position = position;
            return this;
        }

        public Builder shouldStatusBarHide(boolean shouldStatusBarHide) {
            this.shouldStatusBarHide = shouldStatusBarHide;
            return this;
        }

        public Builder onDismissListener(OnDismissListener onDismissListener) {
            this.mOnDismissListener = onDismissListener;
            return this;
        }

        public Builder isZoomingAllowed(boolean isZoomingAllowed) {
            this.isZoomingAllowed = isZoomingAllowed;
            return this;
        }

        public Builder isSwipeToDismissAllowed(boolean isSwipeToDismissAllowed) {
            this.isSwipeToDismissAllowed = isSwipeToDismissAllowed;
            return this;
        }

        public Builder onEditTagListener(OnEditTagListener onEditTagListener) {
            this.mOnEditTagListener = onEditTagListener;
            return this;
        }

        public Builder onDeleteListener(OnDeleteListener onDeleteListener) {
            this.mOnDeleteListener = onDeleteListener;
            return this;
        }

        public Builder onImageEditListener(OnImageEditListener onImageEditListener) {
            this.mOnImageEditListener = onImageEditListener;
            return this;
        }

        public Builder onEditDateListener(OnEditDateListener onEditDateListener) {
            this.mOnEditDateListener = onEditDateListener;
            return this;
        }

        /**
         * The list is stored by reference and also becomes the static mImageMedias, so date edits
         * made through the bottom date dialog change the same ImageMedia objects the caller holds.
         */
        public Builder photoWallModel(List<ImageMedia> mImageMedia) {
            this.mImageMedia = mImageMedia;
            return this;
        }

        public Builder showSlideGuide(boolean showSlideGuide) {
            this.showSlideGuide = showSlideGuide;
            return this;
        }

        public Builder setRightDrawableId(int rightDrawableId) {
            this.rightDrawableId = rightDrawableId;
            return this;
        }

        /**
         * Makes the overlay's right-hand button open the save, delete and edit dialog for the
         * current page.
         */
        public Builder setRightClickShowSave(boolean clickRightShowSave) {
            this.clickRightShowSave = clickRightShowSave;
            return this;
        }

        /**
         * Used by saveVideo for videos without a direct .mp4 URL, and also passed to the viewer as
         * its video play listener.
         */
        public Builder setVideoDownLoadUrlCallback(CheckDownloadVideoListener callback) {
            this.checkVideoDownloadCallback = callback;
            return this;
        }

        /**
         * Same as build().
         */
        public ImageBaseUtils show() {
            return build();
        }
    }

    /**
     * Needs the viewer created by the constructor. Unlike cencal, it leaves imageCurrentPage
     * unchanged.
     */
    public void dismissDialog() {
        imageViewer.dismiss();
    }

    /**
     * Valid only after showDatePickerView has created the picker view.
     */
    public void dismissPickerView() {
        dossierDatePickerView2.dismiss();
    }

}
