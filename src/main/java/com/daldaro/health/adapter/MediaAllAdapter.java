/*
 * Shows a strip of media thumbnails, one per list entry with no offset. The entry whose index
 * equals pos is highlighted by making its vImgK view visible. The host moves the highlight with
 * setPos and hears row taps through OnMediaClickListener, which receives the tapped position.
 * Because pos starts at 0, the first row is highlighted until the host changes it.
 */
package com.daldaro.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldanor.health.R;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class MediaAllAdapter extends RecyclerView.Adapter {
    private LayoutInflater mInflater;
    private List<MediaEntity> mMedias;
    private OnMediaClickListener mOnMediaClickListener;
    /**
     * Index of the highlighted row. A value outside the list highlights nothing.
     */
    private int pos;


    public MediaAllAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mMedias = new ArrayList<>();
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
     * No notify call is made, so the rows already shown stay until the next refresh.
     */
    public void clearData() {
        mMedias.clear();
    }

    public List<MediaEntity> getAllMedias() {
        return mMedias;
    }

    @Override
    public int getItemCount() {
        return mMedias.size();
    }

    public int getPos() {
        return pos;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Adapter position and list index are the same here, so position 2 shows mMedias.get(2).
        MediaEntity media = mMedias.get(position);

        ImageViewHolder mImageHolder = (ImageViewHolder) holder;

        // Asks the shared Boxing loader for a 65 by 65 thumbnail of the entity's path.
        BoxingMediaLoader.getInstance().displayThumbnail(mImageHolder.ivLogo, media.getPath(), 65, 65);

        if (position == pos) {
            mImageHolder.vImgK.setVisibility(View.VISIBLE);
        } else {
            mImageHolder.vImgK.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind and captures this bind's position, so a tap
        // reports the position the row had when it was last bound.
        mImageHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (mOnMediaClickListener != null) {
                    mOnMediaClickListener.onClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(mInflater.inflate(R.layout.adapter_media_all_item, parent, false));
    }


    public void setOnMediaClickListener(OnMediaClickListener onMediaClickListener) {
        this.mOnMediaClickListener = onMediaClickListener;
    }

    /**
     * Only stores the index. The highlight moves after the rows are rebound.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }


    /**
     * Inserting shifts every later row, so the whole list is rebound.
     */
    public void addData(int position, MediaEntity entity) {
        mMedias.add(position, entity);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    private static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        View vImgK;

        ImageViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.ivLogo);
            vImgK = itemView.findViewById(R.id.vImgK);
        }
    }

    public interface OnMediaClickListener {
        void onClick(int position);
    }
}
