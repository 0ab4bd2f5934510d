/*
 * Builds the grid of the bottom-sheet picker: an optional camera cell, then one MediaAllItemLayout
 * per entry of getAllMedias(). resetBoxingConfig must run before camera cells are bound, because
 * both the camera-cell count and the camera icon read mConfig. With no config, cameraCells() gives
 * 0. Clicks go to the listeners kept by BoxingMediaAllAdapter: the camera listener, the media
 * listener and, through each cell's check badge, the checked listener.
 */
package com.bilibili.boxing_impl.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing_impl.BoxingResHelper;
import com.bilibili.boxing_impl.R;
import com.bilibili.boxing_impl.view.MediaAllItemLayout;

/**
 * The bottom-sheet picker's grid: the picker grid with its own config (a camera cell first when it
 * asks for one) and a MediaAllItemLayout per media. A media cell carries the media's index under
 * R.id.tv_item_check; its check badge reports to the checked listener.
 */
public class BoxingMediaAdapter extends BoxingMediaAllAdapter {
    private final Context mContext;
    private BoxingConfig mConfig;
    private boolean mContinueSelectVideo = true;

    public BoxingMediaAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int cameraCells() {
        // With a config that asks for a camera this gives one cell, otherwise none. Every media
        // position is shifted by this count.
        return mConfig != null && mConfig.isNeedCamera() ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is the camera cell, a bare ImageView, and any other type gets a media cell.
        // The holder is an anonymous subclass because RecyclerView.ViewHolder is abstract.
        View cell = viewType == 0 ? new ImageView(mContext) : new MediaAllItemLayout(mContext);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            ((ImageView) holder.itemView).setImageResource(mConfig.isVideoMode()
                    ? BoxingResHelper.getVideoCameraRes() : BoxingResHelper.getCameraRes());
            holder.itemView.setOnClickListener(mOnCameraClickListener);
            return;
        }
        // The adapter position minus the camera cells gives the media index: with a camera,
        // position 5 shows media 4.
        int index = position - cameraCells();
        MediaEntity media = getAllMedias().get(index);
        MediaAllItemLayout item = (MediaAllItemLayout) holder.itemView;
        item.setMedia(media, media.isSelected());
        // The index is stored on the cell under the badge's id, so a click handler given the cell
        // can tell which media it shows.
        item.setTag(R.id.tv_item_check, index);
        item.setOnClickListener(mOnMediaClickListener);
        // The lambda captures this bind's index, item and media. A rebind of the cell replaces the
        // listener with one holding the new values.
        item.findViewById(R.id.tv_item_check).setOnClickListener(v -> {
            // Reports only while the media can still be selected or is already selected, so a
            // selected item can always be unchecked.
            if (mOnCheckedListener != null && (media.isCanSelected() || media.isSelected())) {
                mOnCheckedListener.onChecked(index, item, media);
            }
        });
    }

    public void resetBoxingConfig(BoxingConfig config) {
        mConfig = config;
    }

    public boolean isContinueSelectVideo() {
        return mContinueSelectVideo;
    }

    public void setContinueSelectVideo(boolean continueSelectVideo) {
        mContinueSelectVideo = continueSelectVideo;
    }

    public interface OnMediaCheckedListener extends BoxingMediaAllAdapter.OnMediaCheckedListener {
    }
}
