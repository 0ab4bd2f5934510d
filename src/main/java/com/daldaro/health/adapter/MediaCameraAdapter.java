/*
 * Shows thumbnails from a list the caller supplies, highlights the row at pos and gives each row a
 * delete button. The adapter keeps and changes the caller's own ArrayList, so removals and
 * additions here are visible to the caller. Row taps and deletions both report a position to
 * OnMediaClickListener. For a deletion, that position is the index to highlight next. Both clicks
 * go through NoDoubleClickListener.
 */
package com.daldaro.health.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.health.utils.NoDoubleClickListener;
import com.taldanor.health.R;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.entity.MediaEntity;

import java.util.ArrayList;
import java.util.List;

public class MediaCameraAdapter extends RecyclerView.Adapter {
    private LayoutInflater mInflater;
    private List<MediaEntity> mMedias;
    private OnMediaClickListener mOnMediaClickListener;
    private int pos;
    private Context mContext;


    /**
     * The list is stored without copying, and a null list would make getItemCount throw.
     */
    public MediaCameraAdapter(Context context, ArrayList<MediaEntity> list) {
        mInflater = LayoutInflater.from(context);
        this.mMedias = list;
        this.mContext = context;
    }

    public void addAllData(@NonNull List<MediaEntity> data) {
        mMedias.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(MediaEntity entity) {
        mMedias.add(entity);
        notifyDataSetChanged();
    }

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

    /**
     * Suppresses lint's warning about using the position parameter inside listeners, since both
     * listeners below capture it.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaEntity media = mMedias.get(position);

        ImageViewHolder mImageHolder = (ImageViewHolder) holder;

        BoxingMediaLoader.getInstance().displayThumbnail(mImageHolder.ivLogo, media.getPath(), 65, 65);

        if (position == pos) {
            mImageHolder.vImgK.setVisibility(View.VISIBLE);
        } else {
            mImageHolder.vImgK.setVisibility(View.GONE);
        }

        mImageHolder.ivDel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Removes the row at the position captured at bind time. This listener makes no
                // notify call of its own.
                mMedias.remove(position);
                if (mOnMediaClickListener != null) {
                    // The listener receives pos - 1 if the highlighted index is now past the end,
                    // and pos otherwise. With pos 2 and three rows, any deletion leaves two rows
                    // and 1 is reported. With pos 0 and three rows, 0 is reported. Deleting the
                    // only row while pos is 0 reports -1.
                    if (pos > mMedias.size() - 1) {
                        mOnMediaClickListener.onClick(pos - 1);
                    } else {
                        mOnMediaClickListener.onClick(pos);
                    }
                }
            }
        });

        // A tap reports the position this row had when it was bound.
        mImageHolder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mOnMediaClickListener != null) {
                    mOnMediaClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(mInflater.inflate(R.layout.adapter_media_camera_item, parent, false));
    }


    public void setOnMediaClickListener(OnMediaClickListener onMediaClickListener) {
        this.mOnMediaClickListener = onMediaClickListener;
    }

    /**
     * Only stores the index. No rows are redrawn until the adapter is notified.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }


    /**
     * Inserts into the caller's list as well, since the adapter holds that same list.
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
        ImageView ivDel;

        ImageViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.ivLogo);
            vImgK = itemView.findViewById(R.id.vImgK);
            ivDel = itemView.findViewById(R.id.ivDel);
        }
    }

    public interface OnMediaClickListener {
        void onClick(int position);
    }
}
