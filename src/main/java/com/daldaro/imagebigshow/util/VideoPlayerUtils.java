/*
 * Shows one ImageMedia in a full-screen VideoViewer with a DefaultOverlayView of buttons, and
 * saves its video to the device. Builder collects options and listeners; build() and show() both
 * construct a VideoPlayerUtils, whose constructor at once builds the overlay, builds the viewer
 * and shows it, so there is no separate show step. The overlay's cancel and delete actions dismiss
 * the viewer. Its save action runs saveVideo, which downloads the video path through Downloader,
 * registers the finished file in MediaStore and then calls the overlay's SaveOnClickListener.
 * glidePic loads a picture into a PhotoView while switching loading and error indicators, and the
 * static fields are shared by all instances.
 */
package com.daldaro.imagebigshow.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.daldaro.aspectlibrary.annotation.ClickTrack;
import com.daldaro.aspectlibrary.annotation.ParamTrack;
import com.daldaro.commlibrary.StringUtils;
import com.daldaro.downloader.DownloadCallback;
import com.daldaro.downloader.DownloadModel;
import com.daldaro.downloader.Downloader;
import com.daldaro.downloader.DownloaderUtil;
import com.daldaro.imagebigshow.imagelistener.OnBottomSocialOperateListener;
import com.daldaro.imagebigshow.imagelistener.OnDeleteListener;
import com.daldaro.imagebigshow.imagelistener.OnDismissListener;
import com.daldaro.imagebigshow.interfacecallback.AddImageMore;
import com.daldaro.imagebigshow.overlay.DefaultOverlayView;
import com.daldaro.imagebigshow.videoplayer.VideoViewer;
import com.daldaro.photoview.PhotoView;
import com.daldaro.widget.ToastCustom;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.List;

public class VideoPlayerUtils {
    private static final String TAG = "VideoPlayerUtils";
    /**
     * Viewer created and shown in viewLargerImage; dismissDialog, onPause and the overlay's cancel
     * and delete callbacks all act on it.
     */
    private VideoViewer sVideoViewer;
    /**
     * Static, so it holds the media of the most recently constructed instance, whichever instance
     * reads it.
     */
    private static MediaEntity mImageMedias;
    @SuppressLint("StaticFieldLeak")
    private static DefaultOverlayView finalOverlayViews;
    public static boolean showDescribe = true;//设置页面的描述信息是否显示
    /**
     * Reset to 0 by the overlay's cancel action; being public static, any caller can read or set
     * it.
     */
    public static int imageCurrentPage;
    /**
     * Compared with the simple class name of a download failure to choose the out-of-space toast
     * over the network one.
     */
    private static final String EXCEPTION_OUTOFSPACE = "FileDownloadOutOfSpaceException";

    /**
     * Package-private, so instances come from Builder.build(); construction itself builds and
     * shows the viewer.
     */
    VideoPlayerUtils(Builder builder) {
        viewLargerImage(builder);
    }

    /**
     * 用Glide把图片加载到photoView，并根据加载状态切换loading和错误提示
     */
    private void glidePic(Context context, PhotoView photoView, LottieAnimationView mLoading, ImageView mIvErrorDef,
                          TextView mTvErrorLayout, String url, int position, List<ImageMedia> mImageMedia,
                          DefaultOverlayView finalOverlayView) {
        finalOverlayViews = finalOverlayView;
        // All three indicators start hidden; the Glide callbacks below turn them on again as the
        // load starts or fails.
        mLoading.setVisibility(View.GONE);//设置gif动态隐藏
        mIvErrorDef.setVisibility(View.GONE);
        mTvErrorLayout.setVisibility(View.GONE);
        // A positive local drawable resource id wins over the url: it is set directly and Glide is
        // not used, so no loading or error indicator appears. position must be a valid index into
        // mImageMedia or get throws.
        if (mImageMedia.get(position).getImageDrawablePic() > 0) {
            photoView.setImageResource(mImageMedia.get(position).getImageDrawablePic());
        } else {
            // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, so
            // reopening the same url can skip the network.
            com.bumptech.glide.Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                    .into(new ImageViewTarget<Drawable>(photoView) {
                        @Override
                        public Drawable getCurrentDrawable() {
                            return super.getCurrentDrawable();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            super.onLoadCleared(placeholder);
                        }

                        @Override
                        public void setDrawable(Drawable drawable) {
                            super.setDrawable(drawable);
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            mLoading.setVisibility(View.GONE);//设置gif动态隐藏
                            mIvErrorDef.setVisibility(View.GONE);
                            mTvErrorLayout.setVisibility(View.GONE);
                            // The image is set here by hand, because the empty setResource
                            // override below leaves that step to this line.
                            photoView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            // While loading, the animation and the loading text show and the error
                            // icon stays hidden.
                            mLoading.setVisibility(View.VISIBLE);//设置gif动态显示
                            mIvErrorDef.setVisibility(View.GONE);
                            mTvErrorLayout.setVisibility(View.VISIBLE);
                            mTvErrorLayout.setText(context.getResources().getString(com.bilibili.boxing_impl.R.string.boxing_media_onine_lodding));
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            mLoading.setVisibility(View.GONE);//设置gif动态隐藏
                            mIvErrorDef.setVisibility(View.VISIBLE);
                            // For media whose refType is "2", a failure shows only the error icon
                            // and no text; any other or empty refType also shows the failed text.
                            // The media is read from the list at failure time, so the list's
                            // contents at that moment decide.
                            if (StringUtils.isNotEmpty(mImageMedia.get(position).getRefType()) && mImageMedia.get(position).getRefType().equals("2")) {
                                mTvErrorLayout.setVisibility(View.GONE);
                            } else {
                                mTvErrorLayout.setVisibility(View.VISIBLE);
                                mTvErrorLayout.setText(context.getResources().getString(com.bilibili.boxing_impl.R.string.boxing_media_onine_lodding_failed));
                            }
                        }

                        // Declared abstract by ImageViewTarget, so it must be overridden; left
                        // empty, so the calls Glide routes through it set nothing and the image is
                        // applied in onResourceReady instead.
                        @Override
                        protected void setResource(@Nullable Drawable resource) {

                        }
                    });
        }
    }

    /**
     * Lazily created on the first saveVideo call and kept for the instance's lifetime; each
     * Downloader started later reuses it.
     */
    private DownloadCallback<DownloadModel> mDownloadCallback;

    @ClickTrack(actionId = "11376", desc = "下载视频")
    public void savePictureForTrack(@ParamTrack(tagName = "refId") String refIds, @ParamTrack(tagName = "actionRefId") String actionRefIs, @ParamTrack(tagName = "itemIndex") int itemNum) {
    }

    //下载视频并保存到相册
    private void saveVideo(Context context, String picPath, boolean isAdd, final String url, final boolean isShowSavePath, final DefaultOverlayView.SaveOnClickListener saveOnClickListener) {
        String timeStemps = "" + System.currentTimeMillis();
        String filePath;
        // isAdd (the builder's isOverlyingSave) appends the current milliseconds so each save gets
        // a new file, for example picPath/<md5 of url><millis>.mp4; otherwise the name is
        // picPath/<md5 of url>.mp4, the same for every save of that url.
        if (isAdd) {
            filePath = picPath + File.separator + StringUtils.md5Encrypt(url) + timeStemps + ".mp4";
        } else {
            filePath = picPath + File.separator + StringUtils.md5Encrypt(url) + ".mp4";
        }
        String finalFilePath = filePath;
        // The callback is created only once per instance and then reused, so a path saved again is
        // not told twice. It scans the file of the download that completed; its context and
        // saveOnClickListener stay bound to the first save, which re-enables the same overlay's
        // save button.
        if (mDownloadCallback == null) {
            mDownloadCallback = new DownloadCallback<DownloadModel>() {
                @Override
                public void onStart(@NonNull DownloadModel model) {
                }

                @Override
                public void onConnected(@NonNull DownloadModel model, long total, long current) {
                }

                @Override
                public void onProgress(@NonNull DownloadModel model, long total, long current) {

                }

                @Override
                public void onProgress(@NonNull DownloadModel model, long current, long total, int percent) {
                    String s = "下载中" + "---current = " + current + "---- total = " + total;
                }

                @Override
                public void onComplete(@NonNull DownloadModel model) {
                    ToastCustom.showMsg("视频已保存到手机相册");
                    File videoFile = new File(model.getPath());
                    // scan file in MediaStore
                    MediaEntity.Builder builder = new MediaEntity.Builder(String.valueOf(System.currentTimeMillis()), videoFile.getAbsolutePath()).setDateModified(System.currentTimeMillis());
                    builder.setMimeType("video/mp4");
                    // scan video file in MediaStore
                    new MediaEntity(builder).saveMediaStore(context);
                    // Called after the toast and the MediaStore step, so the overlay hears of the
                    // end only once the file is registered.
                    saveOnClickListener.onSaveOperateFinish();
                }

                @Override
                public void onPause(@NonNull DownloadModel model, long total, long current) {
                }

                @Override
                public void onRetry(@NonNull DownloadModel model, Throwable throwable, int curRetryCount, long total) {
                }

                @Override
                public void onFailure(@NonNull DownloadModel model, Throwable throwable) {
                    // The toast needs a throwable; with null no toast is shown, yet the listener
                    // below is still called.
                    if (throwable != null && throwable.getClass() != null) {
                        String name = throwable.getClass().getSimpleName();
                        String message = "onFailure name = " + name;
                        // Matching is by simple class name only, so any exception class with that
                        // name, whatever its package, counts as out of space.
                        if (EXCEPTION_OUTOFSPACE.equals(name)) {
                            ToastCustom.showMsg("空间不足，保存失败");
                        } else {
                            ToastCustom.showMsg("因网络问题，保存失败");
                        }
                    }
                    // Runs on every failure, with or without a throwable, so the overlay is told
                    // the save ended.
                    saveOnClickListener.onSaveOperateFinish();
                }

                @Override
                public void onPending(@NonNull DownloadModel model) {
                }
            };
        }
        // The download id is derived from the final path; without isAdd, repeated saves of one url
        // give the same path and so the same input here.
        int finalId = DownloaderUtil.id(finalFilePath);
        int status = DownloaderUtil.getStatus(finalId, filePath);
        // A download starts only for status -1, 5, 6 or 7; for any other value nothing starts, no
        // toast shows and the SaveOnClickListener is not called from this call.
        if (status == -1 || status == 7 || status == 5 || status == 6) {
            Downloader downloader = new Downloader.Builder()
                    .url(url)
                    .path(finalFilePath)
                    .build();
            downloader.start(mDownloadCallback);
            ToastCustom.showMsg("正在下载视频");
        }
    }

    private void viewLargerImage(Builder builder) {
        mImageMedias = builder.mImageMedia;
        // The overlay is created before the viewer; its callbacks read sVideoViewer when they run,
        // not now, so they see the viewer assigned at the end of this method.
        DefaultOverlayView sOverlayView = DefaultOverlayView.createOverlayView(builder.context, 0, 0,
                builder.mShowSocialOperateBottom, new DefaultOverlayView.SaveImageListener() {
                    @Override
                    public void cencal() {
                        sVideoViewer.dismiss();
                        // Cancel also resets the shared page index to 0, while delete leaves it as
                        // is.
                        imageCurrentPage = 0;
                    }

                    @Override
                    public void delete(int position) {
                        // The viewer is dismissed before the delete listener runs; the listener
                        // gets the position and two empty strings, and with a null listener delete
                        // only dismisses.
                        sVideoViewer.dismiss();
                        if (builder.mOnDeleteListener != null) {
                            builder.mOnDeleteListener.onDelete(position, "", "");
                        }
                    }

                    @Override
                    public void save(int playPosition, DefaultOverlayView.SaveOnClickListener saveOnClickListener) {
                        // save downloads builder.mImageMedia's video path whatever playPosition
                        // says, into builder.picPath, with isOverlyingSave deciding whether the
                        // name gets a timestamp.
                        String picPaths = builder.picPath + "";
                        saveVideo(builder.context, picPaths, builder.isOverlyingSave, builder.mImageMedia.getVideoPath(), builder.isShowSavePath, saveOnClickListener);
                    }
                });
        sOverlayView.setResourceId(builder.mResourceId);
        // The first argument is fixed to true; the other social values are the builder's, which
        // are also passed to the viewer below.
        sOverlayView.setShowSocialOperateBottom(true, builder.mShowSocialOperateBottom, builder.mOnlyShowSocialOperateContent, builder.mSocialOperateContent,
                builder.mPerferCount, builder.mReplyCount, builder.mPerferState, builder.mOnBottomSocialOperateListener);
        if (builder.isShowCencal) {//设置是否像相册一样显示取消按钮
            sOverlayView.mCencal.setVisibility(View.VISIBLE);
        } else {
            sOverlayView.mCencal.setVisibility(View.GONE);
        }
        if (builder.isShowSave) {
            sOverlayView.mSave.setVisibility(View.VISIBLE);
        } else {
            sOverlayView.mSave.setVisibility(View.GONE);
        }
        // This block runs after the isShowSave one and sets the same mSave view, so mSave's final
        // visibility follows isShowSaveVideo alone; with defaults both are true and it is visible.
        if (builder.isShowSaveVideo) {
            sOverlayView.mSave.setVisibility(View.VISIBLE);
        } else {
            sOverlayView.mSave.setVisibility(View.GONE);
        }
        // Delete shows only when isShowSave is false too; since isShowSave defaults to true,
        // isShowDelete(true) alone leaves it INVISIBLE, still taking layout space unlike GONE.
        if (builder.isShowDelete && !builder.isShowSave) {//设置显示删除图标
            sOverlayView.mDelete.setVisibility(View.VISIBLE);
        } else {
            sOverlayView.mDelete.setVisibility(View.INVISIBLE);
        }
        // The result of show() is kept in sVideoViewer; builder values pass through unchanged,
        // including listeners left at their null default.
        sVideoViewer = new VideoViewer.Builder<>(builder.context, builder.mImageMedia)
                .hideStatusBar(builder.shouldStatusBarHide)
                .allowSwipeToDismiss(builder.isSwipeToDismissAllowed)//设置大图是否可以滑动
                .allowZooming(builder.isZoomingAllowed)//设置大图是否可以放大缩小
                .setStartPosition(builder.position)//设置当前是第几张
                .setOverlayView(sOverlayView)//设置现实信息
                .addDeleteImageListener(builder.mOnDeleteListener)
                .addDismissImageListener(builder.mOnDismissListener)
                .addImageLoader(builder.mAddImageMore)//增加视频集合
                .setShowSocialOperateBottom(builder.mShowSocialOperateBottom)
                .setOnlyShowSocialOperateContent(builder.mOnlyShowSocialOperateContent)
                .setSocialOperateContent(builder.mSocialOperateContent)
                .setPerferCount(builder.mPerferCount)
                .setPerferState(builder.mPerferState)
                .setReplyCount(builder.mReplyCount)
                .setPlayVideoNow(builder.mPlayVideoNow)
                .setPlayVideoPosition(builder.mPlayVideoPosition)
                .addOnBottomSocialOperateListener(builder.mOnBottomSocialOperateListener)
                .setOnShowListener(builder.mOnShowListener)
                .setOnDialogDismissListener(builder.mOnDialogDismissListener)
                .setResourceId(builder.mResourceId)//图片的id
                .show();

    }

    /**
     * Dismisses without a null check; sVideoViewer is assigned during construction, so it holds
     * whatever show() returned.
     */
    public void dismissDialog() {
        sVideoViewer.dismiss();
    }

    /**
     * Forwards pause to the viewer; null-checked, unlike dismissDialog.
     */
    public void onPause() {
        if (sVideoViewer != null) {
            sVideoViewer.onPause();
        }
    }


    /**
     * 配置并显示视频大图查看器
     */
    public static class Builder {
        private int position;//图片位置
        private Context context;
        /**
         * The single media shown and whose video path save downloads; set through photoWallModel,
         * and null until then.
         */
        private ImageMedia mImageMedia;
        private AddImageMore mAddImageMore;
        private boolean isShowCencal = true;//显示取消
        private boolean isShowSave = true;//显示保存
        private boolean isShowSaveVideo = true;//显示保存
        private boolean isOverlyingSave = false;//保存时文件名追加时间戳，不覆盖已有文件
        private boolean isShowDelete = false;//显示删除
        private boolean isShowSavePath = false;//显示保存路径
        private String picPath;//图片保存路径
        private boolean isClickImageDismiss = false;//点击关闭图片
        private DialogInterface.OnShowListener mOnShowListener;
        private DialogInterface.OnDismissListener mOnDialogDismissListener;
        private boolean shouldStatusBarHide = false;//是否隐藏顶部的status bar
        private boolean isZoomingAllowed = true;
        private boolean isSwipeToDismissAllowed = true;
        private boolean mShowSocialOperateBottom = false;
        private boolean mOnlyShowSocialOperateContent = false;
        private String mSocialOperateContent;
        private int mPerferCount;//赞的数量
        private boolean mPerferState = false;//赞的状态
        private int mReplyCount;
        /**
         * Passed to both the overlay and the viewer.
         */
        private String mResourceId;

        /**
         * Listeners default to null and are handed to the viewer as they are; the delete listener
         * is also called by the overlay's delete action.
         */
        private OnDeleteListener mOnDeleteListener;
        private OnDismissListener mOnDismissListener;
        private OnBottomSocialOperateListener mOnBottomSocialOperateListener;
        /**
         * Public fields, also settable through setPlayVideoNow and setPlayVideoPosition, and
         * passed to the viewer.
         */
        public boolean mPlayVideoNow;
        public int mPlayVideoPosition;

        //创建builder创建VideoViewer
        public Builder(Context context) {
            this.context = context;
        }

        public Builder isClickImageDismiss(boolean isClick) {
            this.isClickImageDismiss = isClick;
            return this;
        }

        public Builder isShowCencal(boolean isShowCencal) {
            this.isShowCencal = isShowCencal;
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

        public Builder isOverlyingSave(boolean isOverlyingSave) {
            this.isOverlyingSave = isOverlyingSave;
            return this;
        }

        public Builder isShowSavePath(boolean isShowSavePath) {
            this.isShowSavePath = isShowSavePath;
            return this;
        }

        public Builder isShowSaveVideo(boolean isShowSaveVideo) {
            this.isShowSaveVideo = isShowSaveVideo;
            return this;
        }

        //设置保存的路径
        public Builder picPath(String picPath) {
            this.picPath = picPath;
            return this;
        }

        public Builder position(int position) {
            this.position = position;
            return this;
        }

        /**
         * hide the status bar if true is passed, if false the status bar is kept(default)
         */
        public Builder shouldStatusBarHide(boolean shouldStatusBarHide) {
            this.shouldStatusBarHide = shouldStatusBarHide;
            return this;
        }

        /**
         * allows or disallows zooming on the image(default) based upon a boolean
         */
        public Builder isZoomingAllowed(boolean isAllowed) {
            this.isZoomingAllowed = isAllowed;
            return this;
        }

        /**
         * allows or disallows swipe to dismiss
         */
        public Builder isSwipeToDismissAllowed(boolean isAllowed) {
            this.isSwipeToDismissAllowed = isAllowed;
            return this;
        }

        //设置加载更多VideoViewer
        public Builder addImageMore(AddImageMore addImageMore) {
            this.mAddImageMore = addImageMore;
            return this;
        }

        public Builder photoWallModel(ImageMedia imageMedia) {
            this.mImageMedia = imageMedia;
            return this;
        }

        //删除图片监听
        public Builder onDeleteListener(OnDeleteListener onDeleteListener) {
            mOnDeleteListener = onDeleteListener;
            return this;
        }

        //设置关闭的事件
        public Builder onDismissListener(OnDismissListener onDismissListener) {
            mOnDismissListener = onDismissListener;
            return this;
        }

        public Builder setShowSocialOperateBottom(boolean showSocialOperateBottom) {
            mShowSocialOperateBottom = showSocialOperateBottom;
            return this;
        }

        public Builder setOnlyShowSocialOperateContent(boolean OnlyShowSocialOperateContent) {
            mOnlyShowSocialOperateContent = OnlyShowSocialOperateContent;
            return this;
        }

        public Builder setSocialOperateContent(String SocialOperateContent) {
            mSocialOperateContent = SocialOperateContent;
            return this;
        }

        public Builder setPerferCount(int perferCount) {
            mPerferCount = perferCount;
            return this;
        }

        public Builder setReplyCount(int replyCount) {
            mReplyCount = replyCount;
            return this;
        }

        public Builder setPerferState(boolean perferState) {
            mPerferState = perferState;
            return this;
        }

        public Builder addOnBottomSocialOperateListener(OnBottomSocialOperateListener listener) {
            mOnBottomSocialOperateListener = listener;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener listener) {
            mOnShowListener = listener;
            return this;
        }

        public Builder setOnDialogDismissListener(DialogInterface.OnDismissListener listener) {
            mOnDialogDismissListener = listener;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            mResourceId = resourceId;
            return this;
        }

        public Builder setPlayVideoNow(boolean playVideoNow) {
            mPlayVideoNow = playVideoNow;
            return this;
        }

        public Builder setPlayVideoPosition(int playVideoPosition) {
            this.mPlayVideoPosition = playVideoPosition;
            return this;
        }


        //展示图片
        public VideoPlayerUtils show() {
            // Same as build(): the instance is created and the viewer is already shown when it
            // returns.
            VideoPlayerUtils videoPlayerUtils = build();
            return videoPlayerUtils;
        }

        /**
         * Each call makes a new instance and a new viewer, so calling both show() and build()
         * shows it twice.
         */
        public VideoPlayerUtils build() {
            VideoPlayerUtils videoPlayerUtils = new VideoPlayerUtils(this);
            return videoPlayerUtils;
        }
    }
}
