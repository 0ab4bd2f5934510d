/*
 * Shows album entities from a list that the adapter owns and replaces wholesale in addAllData.
 * Every row shares the adapter itself as its click listener and finds its index through the view
 * tag. The current-album position is separate state that only the caller sets, and the check mark
 * follows each entity's mIsSelected flag instead.
 */
package com.daldaro.health.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldanor.health.R;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.entity.AlbumEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册列表：封面、名称、数量，当前相册打勾
 */
public class BoxingAlbumAdapter extends RecyclerView.Adapter<BoxingAlbumAdapter.AlbumViewHolder> implements View.OnClickListener {
    private final LayoutInflater mLayoutInflater;
    /**
     * getAlums hands out this live list, so changes made through it are not announced to the
     * RecyclerView.
     */
    private final List<AlbumEntity> mAlums = new ArrayList<>();
    private int mCurrentAlbumPos;
    private OnAlbumClickListener mAlbumOnClickListener;

    public BoxingAlbumAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlbumViewHolder(mLayoutInflater.inflate(R.layout.adapter_boxing_album_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        AlbumEntity album = mAlums.get(position);
        holder.mNameTxt.setText(TextUtils.isEmpty(album.mBucketName) ? "相册" : album.mBucketName);
        // Appending "" turns the count into a String for setText.
        holder.mSizeTxt.setText(album.mCount + "");
        holder.mCheckedImg.setVisibility(album.mIsSelected ? View.VISIBLE : View.GONE);
        // Albums without images get no thumbnail request.
        if (album.hasImages()) {
            BoxingMediaLoader.getInstance().displayThumbnail(holder.mCoverImg, album.mImageList.get(0).getThumbnailPath(), 50, 50);
        }
        // The tag holds the position at bind time, and onClick reads it back.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mAlums.size();
    }

    public void addAllData(List<AlbumEntity> alums) {
        mAlums.clear();
        mAlums.addAll(alums);
        notifyDataSetChanged();
    }

    public List<AlbumEntity> getAlums() {
        return mAlums;
    }

    public int getCurrentAlbumPos() {
        return mCurrentAlbumPos;
    }

    public void setCurrentAlbumPos(int currentAlbumPos) {
        mCurrentAlbumPos = currentAlbumPos;
    }

    public AlbumEntity getCurrentAlbum() {
        // Returns null for an empty list or a position past the end: three albums with position 3
        // give null.
        if (mAlums.isEmpty() || mCurrentAlbumPos >= mAlums.size()) {
            return null;
        }
        return mAlums.get(mCurrentAlbumPos);
    }

    public void setAlbumOnClickListener(OnAlbumClickListener albumOnClickListener) {
        mAlbumOnClickListener = albumOnClickListener;
    }

    @Override
    public void onClick(View v) {
        int pos = (Integer) v.getTag();
        // The size check guards against a tag whose row no longer exists after the list shrank.
        if (mAlbumOnClickListener != null && pos < mAlums.size()) {
            // The listener receives the tapped view, its position and the album's bucket id.
            mAlbumOnClickListener.onClick(v, pos, mAlums.get(pos).mBucketId);
        }
    }

    public interface OnAlbumClickListener {
        void onClick(View view, int pos, String bucketId);
    }

    static class AlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView mCoverImg;
        TextView mNameTxt;
        TextView mSizeTxt;
        ImageView mCheckedImg;

        /**
         * Child views are found once per holder, not on every bind.
         */
        AlbumViewHolder(View itemView) {
            super(itemView);
            mCoverImg = itemView.findViewById(R.id.album_thumbnail);
            mNameTxt = itemView.findViewById(R.id.album_name);
            mSizeTxt = itemView.findViewById(R.id.album_size);
            mCheckedImg = itemView.findViewById(R.id.album_checked);
        }
    }
}
