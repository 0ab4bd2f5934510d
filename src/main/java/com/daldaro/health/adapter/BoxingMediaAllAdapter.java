/*
 * Backs a media-picker grid in which the host fills the media list, each row is bound into an item
 * layout, and taps on a tile or on its check mark go to listeners the host sets. Position 0 is
 * always drawn as a camera icon, and position n shows the media at index n - 1, so bound media are
 * shifted by one. The selection mode is read from the shared BoxingManager config at construction
 * and can be replaced through resetBoxingConfig. It decides whether a check mark is shown and
 * whether check clicks reach the checked listener. The continue-select flag, set by the host, can
 * hide every check mark and is passed to each item layout.
 */
package com.daldaro.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.extlib.R;
import com.daldaro.health.view.MediaAllItemLayout;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing_impl.BoxingResHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class BoxingMediaAllAdapter extends RecyclerView.Adapter {
    private LayoutInflater mInflater;
    private OnCheckListener mOnCheckListener;
    private List<MediaEntity> mMedias;
    private List<MediaEntity> mSelectedMedias;
    private OnMediaCheckedListener mOnCheckedListener;
    private View.OnClickListener mOnMediaClickListener;
    private View.OnClickListener mOnCameraClickListener;
    /**
     * Placeholder drawable id from the config. A value of 0 means none, and binding then skips the
     * placeholder step.
     */
    private int mDefaultRes;
    private BoxingConfig mMediaConfig;
    private int mOffset;
    private BoxingConfig.Mode mMode;
    /**
     * True for MULTI_IMG, IMAGE_AND_VIDEO and IMG_NEW. Together with VIDEO mode, it decides
     * whether a tile shows and wires a check mark.
     */
    private boolean mMultiImageMode;
    private boolean mContinueSelectVideo = true;//判断是否可以发完后继续发视频

    public BoxingMediaAllAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mMedias = new ArrayList<>();
        mSelectedMedias = new ArrayList<>();
        // If no shared config is set, mode, check listener, placeholder and offset keep their
        // defaults (null, null, 0, 0). Check marks then stay hidden and get no click handler.
        mMediaConfig = BoxingManager.getInstance().getBoxingConfig();
        if (mMediaConfig != null) {
            mMode = mMediaConfig.getMode();
            mMultiImageMode = mMediaConfig.getMode() == BoxingConfig.Mode.MULTI_IMG || mMediaConfig.getMode() == BoxingConfig.Mode.IMAGE_AND_VIDEO || mMediaConfig.getMode() == BoxingConfig.Mode.IMG_NEW;

            mOnCheckListener = new OnCheckListener();
            mDefaultRes = mMediaConfig.getMediaPlaceHolderRes();
            // In VIDEO mode the offset follows the show-video flag, otherwise the need-camera
            // flag. Either way it is 1 or 0.
            if (BoxingConfig.Mode.VIDEO == mMode) {
                mOffset = mMediaConfig.isShowVideo() ? 1 : 0;
            } else {
                mOffset = mMediaConfig.isNeedCamera() ? 1 : 0;
            }
        }
    }

    public void addAllData(@NonNull List<MediaEntity> data) {
        mMedias.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(MediaEntity entity) {
        mMedias.add(entity);
        notifyDataSetChanged();
    }

    /**
     * Unlike the add methods, this makes no notify call, so the view keeps its old rows until
     * something refreshes it.
     */
    public void clearData() {
        mMedias.clear();
    }

    /**
     * Returns the adapter's own list, so edits made through it are not announced to RecyclerView.
     */
    public List<MediaEntity> getAllMedias() {
        return mMedias;
    }

    /**
     * This counts media only: showMedia ends every batch with a "0"/"0" placeholder, so the
     * camera tile at position 0 takes the last slot and that placeholder is never bound.
     */
    @Override
    public int getItemCount() {
        return mMedias.size();
    }

    /**
     * Returns the adapter's own selection list, which setSelectedMedias fills.
     */
    public List<MediaEntity> getSelectedMedias() {
        return mSelectedMedias;
    }

    public boolean isContinueSelectVideo() {
        return mContinueSelectVideo;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CameraViewHolder) {

            CameraViewHolder mCameraHolder = (CameraViewHolder) holder;
            mCameraHolder.mCameraLayout.setOnClickListener(mOnCameraClickListener);
            if (BoxingConfig.Mode.VIDEO == mMode) {
                mCameraHolder.mCameraImg.setImageResource(BoxingResHelper.getVideoCameraRes());
            } else {
                mCameraHolder.mCameraImg.setImageResource(BoxingResHelper.getCameraRes());
            }
        } else {
            ImageViewHolder mImageHolder = (ImageViewHolder) holder;
            // A zero placeholder id is skipped, so the layout keeps whatever image it had before
            // this bind.
            if (mDefaultRes != 0) {
                mImageHolder.mItemLayout.setImageRes(mDefaultRes);
            }
            mImageHolder.mItemLayout.setOnClickListener(mOnMediaClickListener);
            // Every tile carries its adapter position under the tv_item_check key, including the
            // camera tile, so a handler on the item layout can tell which tile was hit.
            mImageHolder.mItemLayout.setTag(R.id.tv_item_check, position);
            // Position 0 is the camera tile. It gets no check mark and no check click, a fixed
            // camera drawable, the "icon" tag under the media_layout key, and a hidden video
            // overlay.
            if (position == 0) {
                mImageHolder.mItemChecked.setVisibility(View.GONE);
                mImageHolder.mItemChecked.setOnClickListener(null);
                mImageHolder.mItemLayout.setImageRes(com.taldanor.health.R.drawable.ic_camera_icon);
                mImageHolder.mItemLayout.setTag(R.id.media_layout, "icon");
                mImageHolder.mTime.setVisibility(View.GONE);

            } else {
                mImageHolder.mTime.setVisibility(View.VISIBLE);
                mImageHolder.mItemChecked.setVisibility(View.VISIBLE);
                mImageHolder.mItemChecked.setOnClickListener(mOnCheckListener);
                // The camera tile shifts indices by one, so position 3 binds mMedias.get(2).
                MediaEntity media = mMedias.get(position - 1);
                // The plain tag holds the entity, so the media click listener can read it back
                // with getTag().
                mImageHolder.mItemLayout.setTag(media);
                // Modes that are neither multi-select nor VIDEO never show a check mark. The other
                // modes show it only while mContinueSelectVideo is true.
                if (!mMultiImageMode && BoxingConfig.Mode.VIDEO != mMode) {
                    mImageHolder.mItemChecked.setVisibility(View.GONE);
                } else {
                    if (mContinueSelectVideo) {
                        mImageHolder.mItemChecked.setVisibility(View.VISIBLE);
                    } else {
                        mImageHolder.mItemChecked.setVisibility(View.GONE);
                    }
                }
                mImageHolder.mItemLayout.setMedia(media, mContinueSelectVideo);
                // OnCheckListener reads all three of these tags and unboxes the position tag. They
                // must therefore be set on any check view that can be clicked.
                if (mMultiImageMode || BoxingConfig.Mode.VIDEO == mMode) {
                    mImageHolder.mItemChecked.setTag(R.id.media_layout, mImageHolder.mItemLayout);
                    mImageHolder.mItemChecked.setTag(media);
                    mImageHolder.mItemChecked.setTag(R.string.boxing_pic_position, position);

                }
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, position 0 included, uses this one item layout, and onBindViewHolder draws
        // the camera tile inside it.
        return new ImageViewHolder(mInflater.inflate(com.taldanor.health.R.layout.adapter_boxing_media_recycleview_item, parent, false));
    }

    /**
     * Like the constructor, this treats MULTI_IMG, IMAGE_AND_VIDEO and IMG_NEW as multi-select.
     * It does not refresh the list.
     */
    public void resetBoxingConfig(BoxingConfig mMediaConfig) {
        // mOnCheckListener is created only in the constructor. If no config existed then, check
        // marks still get no click handler after this call.
        this.mMode = mMediaConfig.getMode();
        this.mMediaConfig = mMediaConfig;
        this.mMultiImageMode = mMediaConfig.getMode() == BoxingConfig.Mode.MULTI_IMG || mMediaConfig.getMode() == BoxingConfig.Mode.IMAGE_AND_VIDEO || mMediaConfig.getMode() == BoxingConfig.Mode.IMG_NEW;

        // The placeholder and offset are recomputed with the same VIDEO and need-camera rule as
        // the constructor.
        mDefaultRes = mMediaConfig.getMediaPlaceHolderRes();
        if (BoxingConfig.Mode.VIDEO == mMode) {
            mOffset = this.mMediaConfig.isShowVideo() ? 1 : 0;
        } else {
            mOffset = this.mMediaConfig.isNeedCamera() ? 1 : 0;
        }
    }

    /**
     * Takes effect only on the next bind, because no notify call is made here.
     */
    public void setContinueSelectVideo(boolean continueSelectVideo) {
        mContinueSelectVideo = continueSelectVideo;
    }

    public void setOnCameraClickListener(View.OnClickListener onCameraClickListener) {
        this.mOnCameraClickListener = onCameraClickListener;
    }

    public void setOnCheckedListener(OnMediaCheckedListener onCheckedListener) {
        this.mOnCheckedListener = onCheckedListener;
    }

    public void setOnMediaClickListener(View.OnClickListener onMediaClickListener) {
        this.mOnMediaClickListener = onMediaClickListener;
    }

    /**
     * A null list is ignored and keeps the current selection. Otherwise the entries are copied
     * into the adapter's own list, so later changes to the argument's list are not seen.
     */
    public void setSelectedMedias(List<MediaEntity> selectedMedias) {
        if (selectedMedias == null) {
            return;
        }
        mSelectedMedias.clear();
        mSelectedMedias.addAll(selectedMedias);
    }


    /**
     * Inserts at a raw list index, which appears at adapter position index + 1 because of the
     * camera tile.
     */
    public void addData(int position, MediaEntity entity) {
        mMedias.add(position, entity);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, and RecyclerView consults them only when stable ids are enabled.
        return position;
    }


    /**
     * Holds a camera layout and its icon. onBindViewHolder gives it the camera click listener and
     * picks the video or photo camera icon by mode.
     */
    private static class CameraViewHolder extends RecyclerView.ViewHolder {

        View mCameraLayout;
        ImageView mCameraImg;

        CameraViewHolder(View itemView) {
            super(itemView);
            mCameraLayout = itemView.findViewById(R.id.camera_layout);
            mCameraImg = itemView.findViewById(R.id.camera_img);
        }
    }

    /**
     * Holds one grid row's item layout, its check-mark text view and its video overlay frame.
     */
    private static class ImageViewHolder extends RecyclerView.ViewHolder {

        MediaAllItemLayout mItemLayout;
        TextView mItemChecked;
        FrameLayout mTime;

        ImageViewHolder(View itemView) {
            super(itemView);
            mItemLayout = itemView.findViewById(R.id.media_layout);
            mItemChecked = itemView.findViewById(R.id.tv_item_check);
            mTime = itemView.findViewById(R.id.video_layout);
        }
    }

    /**
     * Forwards a check-mark click to mOnCheckedListener with the tags set during bind, but only in
     * multi-select modes and in VIDEO mode. Any other mode only records the click for analytics.
     */
    private class OnCheckListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            MediaAllItemLayout layout = (MediaAllItemLayout) v.getTag(R.id.media_layout);
            MediaEntity media = (MediaEntity) v.getTag();
            if (mMediaConfig.getMode() == BoxingConfig.Mode.MULTI_IMG || mMediaConfig.getMode() == BoxingConfig.Mode.IMAGE_AND_VIDEO || mMediaConfig.getMode() == BoxingConfig.Mode.IMG_NEW) {
                if (mOnCheckedListener != null) {
                    // Unboxing the Integer tag throws NullPointerException if the tag was never
                    // set.
                    int position = (int) v.getTag(R.string.boxing_pic_position);
                    mOnCheckedListener.onChecked(position, layout, media);
                }
            }

            if (mMediaConfig.getMode() == BoxingConfig.Mode.VIDEO) {
                if (mOnCheckedListener != null) {
                    int position = (int) v.getTag(R.string.boxing_pic_position);
                    mOnCheckedListener.onChecked(position, layout, media);
                }

            }
            // Reports the click to the Sensors Data auto-tracker whether or not it was forwarded.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    }

    /**
     * Receives the adapter position (media index + 1), the tile's item layout and its media
     * entity.
     */
    public interface OnMediaCheckedListener {
        void onChecked(int position, View item, MediaEntity media);
    }
}
