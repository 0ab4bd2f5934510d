/*
 * Binds a grid of photo and video tiles backed by PhotoWallModel items, sizes each tile, starts
 * uploads for local items not yet sent, and shows progress, failure, play, delete and "more"
 * overlays. On each bind, convert resets the overlays and computes layout params from imageWidth
 * and the shared ItemPictureView settings. For a local item whose upload status is 0, convert
 * calls upLoadImage, which marks it uploading and hands the file to UploadImageModelTools. Upload
 * callbacks post to the UI thread, copy server ids and URLs into the item, and rebind it by its
 * current index. Two shared counters track uploads in flight and items that may not be deleted,
 * and every change is broadcast on EventBus.
 */
package com.daldaro.ptbasicres.ui.view.img.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldaro.commlibrary.StringUtils;
import com.daldaro.commlibrary.data.DataUtils;
import com.daldaro.commlibrary.glide.ImageLoader;
import com.daldaro.commlibrary.system.DeviceUtils;
import com.daldaro.commonadapter.ViewHolder;
import com.daldaro.commonadapter.recyclerview.RecyclerViewBaseAdapter;
import com.daldaro.ptbasicres.R;
import com.daldaro.ptbasicres.ui.view.img.CommUpImageModel;
import com.daldaro.ptbasicres.ui.view.img.ItemPictureView;
import com.daldaro.ptbasicres.ui.view.img.UploadImageCallback;
import com.daldaro.ptbasicres.ui.view.img.UploadImageModelTools;
import com.daldaro.ptbasicres.ui.view.img.dialog.DeleteDialog;
import com.daldaro.ptbasicres.ui.view.img.entity.PhotoWallModel;
import com.daldaro.ptbasicres.ui.view.img.entity.UploadParamsEntity;
import com.daldaro.ptbasicres.ui.view.img.listener.AddMorePictureListener;
import com.daldaro.ptbasicres.ui.view.img.listener.UploadImageListener;
import com.daldaro.ptbasicres.utils.localimg.MediaUtils;
import com.daldaro.threadfactory.ThreadFactory;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Each tile is bound from the shared common_item_picture layout; an item with isAdd set is drawn
 * as the add button rather than as media.
 */
public class MorePictureAdapter extends RecyclerViewBaseAdapter<PhotoWallModel> {

    private Context context;

    /**
     * 是否显示删除按钮
     */
    private boolean showDelete = true;

    /**
     * 最大的条数
     */
    private int maxSize;

    /**
     * 是否显示显示更多按钮。
     */
    private boolean isShowMoreButton;

    /**
     * 图片新宽度
     */
    private float imageWidth;

    /**
     * Tiles per row, default 3; convert uses it to find the last tile of each row, which gets no
     * right margin.
     */
    private int rowCount = 3;
    private View.OnLongClickListener onLongClickListener;

    public void setListener(UploadImageListener mUploadImageListener) {
        this.mUploadImageListener = mUploadImageListener;
    }

    public void setLongListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    /**
     * Caps how many tiles are shown. For example, with maxSize 9, 12 items and isShowMoreButton
     * set, nine tiles are shown and the ninth carries a "+4" overlay.
     */
    public void setMaxSize(int maxSize, boolean isShowMoreButton) {
        this.maxSize = maxSize;
        this.isShowMoreButton = isShowMoreButton;
    }

    @Override
    public int getItemCount() {

        //如果当前列表数>动态设置数。则列表动态设置数
        if (mDatas.size() > maxSize) {
            return maxSize;
        } else {
            return mDatas.size();
        }
    }

    //图片是否显示删除按钮
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    //上传参数
    private UploadParamsEntity uploadParams;

    //是提交参数
    public void setUploadParams(UploadParamsEntity uploadParams) {
        this.uploadParams = uploadParams;
    }


    //图片上传类型
    private int uploadType = 1;

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }


    /**
     * 底部底部展示的属性。（不要更改直接使用）
     */
    public void setViewType(int mViewType) {
        this.mViewType = mViewType;
    }

    /**
     * 底部底部展示的属性。（不要更改直接使用）
     */
    private int mViewType;

    /**
     * 图片上传监听
     */
    private UploadImageListener mUploadImageListener;

    /**
     * 视频icon 类型
     */
    private int videoIconType;

    public MorePictureAdapter(Context context) {
        super(context, R.layout.common_item_picture);
        this.context = context;
    }

    /**
     * imageWidth 宽度 =》 0 自适应
     */
    public MorePictureAdapter(Context context, float imageWidth, int videoIconType, int rowCount) {
        super(context, R.layout.common_item_picture);
        this.imageWidth = imageWidth;
        this.videoIconType = videoIconType;
        this.context = context;
        this.rowCount = rowCount;
    }

    /**
     * imageWidth 宽度 =》 0 自适应
     */
    public MorePictureAdapter(Context context, boolean isFinance, float imageWidth, int videoIconType, int rowCount) {
        super(context, R.layout.common_item_picture);
        this.imageWidth = imageWidth;
        this.videoIconType = videoIconType;
        this.context = context;
        this.rowCount = rowCount;
    }

    /**
     * One instance per adapter; it runs each upload and cancels one by the request id stored on
     * its item.
     */
    UploadImageModelTools uploadImageModelTools = new UploadImageModelTools();
    /**
     * 上传中的图片数
     */
    private volatile AtomicInteger atomicInteger = new AtomicInteger(0);
    /**
     * 上传中不能删除的图片数
     */
    private volatile AtomicInteger picNotDelete = new AtomicInteger(0);

    /**
     * Static and seeded with the current time, then incremented once per upload, so request ids
     * differ across every adapter in the process.
     */
    private static final AtomicLong requestIdSeq = new AtomicLong(System.currentTimeMillis());

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(ViewHolder holder, PhotoWallModel item, int position) {
        // Scales the recycled item view before any visibility or size is set.
        AutoUtils.auto(holder.itemView);
        // Holders are recycled, so every overlay is hidden first and the steps below re-show only
        // what applies to this item.
        holder.getView(R.id.ll_delete_sub).setVisibility(View.GONE);
        holder.getView(R.id.ll_failed).setVisibility(View.GONE);
        holder.getView(R.id.iv_play_bottom).setVisibility(View.GONE);
        holder.getView(R.id.progressBar_picture).setVisibility(View.GONE);
        holder.getView(R.id.tv_video_time).setVisibility(View.GONE);
        // Retry reruns the upload, which sets status 1, so the rebind that follows shows the
        // progress bar instead of starting another upload through case 0.
        holder.getView(R.id.tv_fail).setOnClickListener((v) -> {
            upLoadImage(item, holder, position);
            notifyItemChanged(position);
        });
        RelativeLayout.LayoutParams params;
        // This branch reads itemView, so setListener with an ItemPictureView must have run before
        // any bind with a nonzero imageWidth.
        if (imageWidth != 0) {
            /**
             * 此属性只能用于网格宽和高一致的场景
             */
            if (itemView.isWrapContent) {
                //自适应宽度。只修改高度
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(mContext, imageWidth));
            } else {
                params = new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, imageWidth), AutoSizeUtils.dp2px(mContext, imageWidth));
                // With rowCount 3, positions 2, 5 and 8 give (position + 1) % 3 == 0 and get a
                // right margin of 0; the others get itemView.rightMargin, so the last column sits
                // flush.
                if ((position + 1) % rowCount != 0) {
                    params.rightMargin = AutoSizeUtils.dp2px(mContext, itemView.rightMargin);
                } else {
                    params.rightMargin = AutoSizeUtils.dp2px(mContext, 0);
                }
                params.bottomMargin = AutoSizeUtils.dp2px(mContext, itemView.bottomMargin);
            }

        } else {
            // With imageWidth 0 the tile fills the width and keeps the height already set on
            // rl_all's layout params.
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, holder.getView(R.id.rl_all).getLayoutParams().height);
        }
        holder.itemView.findViewById(R.id.rl_all).setLayoutParams(params);
        if (onLongClickListener != null) {
            holder.itemView.findViewById(R.id.rl_all).setOnLongClickListener(onLongClickListener);
        }
        if (!item.isAdd()) {
            // Network items load straight from their URL; a URL ending in ".mp4" shows the play
            // icon.
            if (item.isNetPict()) {
                String PhotoNetUrl = item.getPhotoNetUrl();
                ImageLoader.getInstance().loadImage(mContext, PhotoNetUrl, (ImageView) holder.getView(R.id.iv_picture_logo));
                if (PhotoNetUrl.endsWith(".mp4")) {
                    holder.getView(R.id.iv_play_bottom).setVisibility(View.VISIBLE);
                }
            } else {
                if (item.isVideo()) {
                    if (StringUtils.isNotEmpty(item.getPhotoNetUrl())) {
                        ImageLoader.getInstance().loadImage(mContext, Uri.fromFile(new File(item.getPhotoNetUrl())),
                                (ImageView) holder.getView(R.id.iv_picture_logo));
                    } else {
                        // A local video with no thumbnail yet gets a frame extracted; its path is
                        // stored in photoNetUrl and the tile rebinds, so the branch above then
                        // loads it. A null file leaves the tile without an image.
                        MediaUtils.getImageForVideo(item.getVideoLocalUrl(), "0", file -> {
                            if (file == null) return;
                            item.setPhotoNetUrl(file.getPath());
                            notifyItemChanged(position);
                        });
                    }
                } else {
                    ImageLoader.getInstance().loadImage(mContext, Uri.fromFile(new File(item.getPhotoNetUrl())),
                            (ImageView) holder.getView(R.id.iv_picture_logo));
                }
                // Status values as handled here: 0 not started, 1 uploading, 2 failed, and -1 or
                // anything else done.
                switch (item.getUploadStatus()) {
                    case 0:
                        // Case 0 falls through to case 1, so a freshly started upload shows the
                        // progress bar in the same bind.
                        upLoadImage(item, holder, position);
                        // 开始上传后继续显示进度条
                    case 1:
                        holder.getView(R.id.progressBar_picture).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.getView(R.id.ll_failed).setVisibility(View.VISIBLE);
                        break;
                    case -1:
                    default:
                        holder.getView(R.id.ll_failed).setVisibility(View.GONE);
                        holder.getView(R.id.progressBar_picture).setVisibility(View.GONE);
                        break;
                }
            }
            if (item.getmMediaEntity() != null) {
                // Only entities typed as video reach this branch; both video overlays are reset
                // before one of them is chosen.
                if (item.getmMediaEntity().getType() == MediaEntity.TYPE.VIDEO) {
                    holder.getView(R.id.iv_play_bottom).setVisibility(View.GONE);
                    holder.getView(R.id.tv_video_time).setVisibility(View.GONE);
                    TextView tv_fail = (TextView) holder.getView(R.id.tv_fail);
                    // With videoIconType 1, a known play time is shown as text and the play icon
                    // is the fallback; any other type always shows the play icon.
                    if (videoIconType == 1) {
                        if (StringUtils.isNotEmpty(item.getVideoPlayTime())) {
                            holder.setText(R.id.tv_video_time, item.getVideoPlayTime());
                            holder.getView(R.id.tv_video_time).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.iv_play_bottom).setVisibility(View.VISIBLE);

                        }
                    } else {
                        holder.getView(R.id.iv_play_bottom).setVisibility(View.VISIBLE);
                    }
                }
            }
            // The delete button needs both the item's own flag and the adapter-wide showDelete.
            if (item.isShowDelete() && showDelete && !item.isAdd()) {
                holder.getView(R.id.ll_delete_sub).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_delete_sub).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickDelete(item, itemView);
                    }
                });
            } else {
                holder.getView(R.id.ll_delete_sub).setVisibility(View.GONE);

            }
            //当前位置 = maxSize-1 则显示更多按钮。
            if (position == maxSize - 1 && mDatas.size() > maxSize && isShowMoreButton) {
                holder.getView(R.id.ll_load_more).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_picture_num, "+" + (mDatas.size() - maxSize + 1));
                holder.getView(R.id.ll_load_more).setBackgroundResource(R.drawable.comm_bg_circle_eeeeee_6px);

            } else {
                holder.getView(R.id.ll_load_more).setVisibility(View.GONE);
            }
            // This check runs last for non-add items, so its setting of iv_play_bottom wins over
            // the .mp4 and video-entity checks above.
            if (mViewType == 0) {
                holder.getView(R.id.iv_play_bottom).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.iv_play_bottom).setVisibility(View.VISIBLE);
            }

        } else {
            //显示加图按钮
            holder.setImageResource(R.id.iv_picture_logo, R.drawable.ic_img_camera);
        }

    }

    /**
     * 上传图片。
     */
    public void upLoadImage(PhotoWallModel item, ViewHolder holder, int position) {
        int fileType = 0;
        //上传文件
        item.setUploadStatus(1);
        // Both counters rise here; the in-flight count falls again in onSucceed or the first
        // onError.
        atomicInteger.getAndIncrement();
        picNotDelete.getAndIncrement();
        // Each event carries the counter object itself, not a copy of its value, so subscribers
        // read its current value when they look.
        EventBus.getDefault().post(new MorePictureAdapter.MessageEvent(atomicInteger));
        EventBus.getDefault().post(new MorePictureAdapter.UploadMediaEvent(true));
        EventBus.getDefault().post(new MorePictureAdapter.DeletePicEvent(picNotDelete));
        // fileType is 1 for video and 0 otherwise; a video uploads the path in photoNetUrl, while
        // an image uploads getPath.
        if (item.isVideo()) fileType = 1;
        String upLoadFilePath = item.isVideo() ? item.getPhotoNetUrl() : item.getPath();
        // This id, unique across adapters as the job map is shared, becomes the handle that
        // clickDelete passes to cancelJobById to stop this item's upload.
        item.setRequestId(requestIdSeq.incrementAndGet());
        uploadImageModelTools.upload(uploadParams, item.getRequestId(), fileType, upLoadFilePath, item.getMimeType(), new UploadImageCallback() {
            @Override
            public void onProgress(int curr) {
                // TODO 暂未处理。

            }

            @Override
            public void onSucceed(CommUpImageModel commUpImageModel) {
                // Item fields change only on the UI thread; the in-flight counter below is lowered
                // on the callback's own thread right after the post.
                ThreadFactory.INSTANCE.postUi(() -> {
                    item.setUploadStatus(-1);
                    if (item.isVideo()) {
                        item.setAttType(1); // 视频标识 1、视频
                        item.setVideoId(commUpImageModel.getVideoId());
                        item.setFileId(commUpImageModel.getVideoId());
                        item.setVideoUrl(commUpImageModel.getVideoUrl());
                        item.setFileUrl(commUpImageModel.getVideoUrl());
                    } else {
                        item.setAttType(0); // 展示标识 0、图片
                        item.setImgId(commUpImageModel.getImgId());
                        item.setFileId(commUpImageModel.getImgId());
                        item.setPhotoUrl(commUpImageModel.getFullAttUrl());
                        item.setFileUrl(commUpImageModel.getFullAttUrl());
                        item.setThumbUrl(commUpImageModel.getThumbnailPicUrl());
                    }
                    // Width and height are parsed from the model's strings with 0 passed as the
                    // fallback.
                    item.setWidth(DataUtils.convertToInt(commUpImageModel.getAttWight(), 0));
                    item.setHeight(DataUtils.convertToInt(commUpImageModel.getAttHight(), 0));
                    item.setSize(commUpImageModel.getAttSize());
                    // Looks the item up again instead of using the bound position, because deletes
                    // may have moved it; an item already removed is not rebound.
                    int current = mDatas.indexOf(item);
                    if (current >= 0) notifyItemChanged(current);
                });
                atomicInteger.getAndDecrement();
                EventBus.getDefault().post(new MorePictureAdapter.MessageEvent(atomicInteger));

            }

            @Override
            public void onError() {
                ThreadFactory.INSTANCE.postUi(() -> {
                    // A failed body write reports onError and then fails the request too, so only
                    // the first report for this upload lowers the counter.
                    if (item.getUploadStatus() != 1) return;
                    item.setUploadStatus(2);
                    atomicInteger.getAndDecrement();
                    EventBus.getDefault().post(new MorePictureAdapter.MessageEvent(atomicInteger));
                    int current = mDatas.indexOf(item);
                    // The holder is touched directly only while it still shows this item, since a
                    // recycled holder may now belong to another row.
                    if (current >= 0 && holder.getAdapterPosition() == current) {
                        holder.getView(R.id.ll_failed).setVisibility(View.VISIBLE);
                    }
                    if (current >= 0) notifyItemChanged(current);
                });
            }
        });
    }

    /**
     * listener: 接收点击事件。
     * itemView:使用库自带的。设置相关属性。
     */
    private AddMorePictureListener listener;
    private RelativeLayout.LayoutParams viewParams;
    private ItemPictureView itemView;

    /**
     * Stores the add/delete listener and the shared ItemPictureView whose isWrapContent,
     * rightMargin and bottomMargin convert reads, and whose reference is passed back on delete.
     */
    public void setListener(AddMorePictureListener listener, ItemPictureView itemView) {
        this.listener = listener;
        viewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewParams.topMargin = DeviceUtils.dip2px(context, 0);
        this.itemView = itemView;
    }


    /**
     * Shows a confirmation worded for an image or a video; nothing changes until the user
     * confirms.
     */
    private void clickDelete(PhotoWallModel item, ItemPictureView itemView) {
        String collectTypeText = "确定删除该图片吗？";
        if (item.isVideo()) {
            collectTypeText = "确定删除该视频吗？";
        }
        DeleteDialog dialog1 = new DeleteDialog(context, collectTypeText, "删除", "取消", (v1) -> {
            // Confirming the delete lowers the not-deletable count for a local item, publishes it,
            // and cancels any running upload for the item before the listener removes it.
            if (!item.isNetPict()) picNotDelete.getAndDecrement();
            EventBus.getDefault().post(new MorePictureAdapter.DeletePicEvent(picNotDelete));
            uploadImageModelTools.cancelJobById(item.getRequestId());
            if (listener != null) listener.addOrDeletePicture(item, itemView);
        });
        dialog1.show();
    }

    /**
     * 删除按钮：显示样式。
     */
    private int deleteStyle;

    /**
     * 是否显示删除按钮。以及显示样式
     */
    public void setShowDelete(boolean showDelete, int deleteStyle) {
        this.showDelete = showDelete;
        this.deleteStyle = deleteStyle;
    }

    /**
     * 上传中的个数
     */
    public class MessageEvent {
        /**
         * Posted after every change to the in-flight upload count.
         */
        public MessageEvent(AtomicInteger picNum) {
            this.picNum = picNum;
        }

        private AtomicInteger picNum;

        public AtomicInteger getPicNum() {
            return picNum;
        }

        public void setPicNum(AtomicInteger picNum) {
            this.picNum = picNum;
        }
    }

    /**
     * 是否正在上传媒体
     */
    public class UploadMediaEvent {

        private boolean isUploadMedia;

        /**
         * Posted with true each time upLoadImage starts an upload.
         */
        public UploadMediaEvent(boolean isUploadMedia) {
            this.isUploadMedia = isUploadMedia;
        }

        public boolean getIsUploadMedia() {
            return isUploadMedia;
        }
    }

    /**
     * 不能删除的图片数
     */
    public class DeletePicEvent {
        /**
         * Posted when an upload starts and when a delete is confirmed, carrying the not-deletable
         * counter.
         */
        public DeletePicEvent(AtomicInteger picNot) {
            this.picNum = picNot;
        }

        private AtomicInteger picNum;

        public AtomicInteger getPicNum() {
            return picNum;
        }

        public void setPicNum(AtomicInteger picNum) {
            this.picNum = picNum;
        }
    }

}
