// Stand-in for the boxing-impl picker grid's adapter (com.bilibili:boxing-impl, the app's fork), which the tree's copy lacks.
package com.bilibili.boxing_impl.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing_impl.BoxingResHelper;
import com.bilibili.boxing_impl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker grid: a camera cell first when the config asks for one, then a cell per media with its
 * check box. A media cell carries its entity as tag and its index in the media list under
 * R.id.tv_item_check; the check box carries the same and reports to the checked listener.
 */
public class BoxingMediaAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<MediaEntity> mMedias = new ArrayList<>();
    private List<MediaEntity> mSelectedMedias = new ArrayList<>();
    protected View.OnClickListener mOnCameraClickListener;
    protected View.OnClickListener mOnMediaClickListener;
    protected OnMediaCheckedListener mOnCheckedListener;

    public BoxingMediaAllAdapter(Context context) {
        mContext = context;
    }

    protected int cameraCells() {
        BoxingConfig config = BoxingManager.getInstance().getBoxingConfig();
        return config != null && config.isNeedCamera() ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position < cameraCells() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return mMedias.size() + cameraCells();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
        FrameLayout cell = new FrameLayout(mContext);
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ImageView image = new ImageView(mContext);
        image.setId(R.id.media_layout);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(size, size));
        if (viewType == 1) {
            TextView check = new TextView(mContext);
            check.setId(R.id.tv_item_check);
            cell.addView(check, new FrameLayout.LayoutParams(size / 4, size / 4, android.view.Gravity.END));
        }
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.media_layout);
        if (getItemViewType(position) == 0) {
            image.setImageResource(BoxingResHelper.getCameraRes());
            image.setOnClickListener(mOnCameraClickListener);
            return;
        }
        int index = position - cameraCells();
        MediaEntity media = mMedias.get(index);
        BoxingMediaLoader.getInstance().displayThumbnail(image, media.getPath(), image.getLayoutParams().width, image.getLayoutParams().height);
        image.setTag(media);
        image.setTag(R.id.tv_item_check, index);
        image.setOnClickListener(mOnMediaClickListener);
        TextView check = holder.itemView.findViewById(R.id.tv_item_check);
        check.setText(media.getSelectedNum() > 0 ? String.valueOf(media.getSelectedNum()) : "");
        check.setBackgroundResource(media.isSelected() ? BoxingResHelper.getMediaCheckedRes() : BoxingResHelper.getMediaUncheckedRes());
        check.setOnClickListener(v -> {
            if (mOnCheckedListener != null && media.isCanSelected() | media.isSelected()) {
                mOnCheckedListener.onChecked(index, image, media);
            }
        });
    }

    public void addAllData(@NonNull List<MediaEntity> data) {
        mMedias.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mMedias.clear();
        notifyDataSetChanged();
    }

    public List<MediaEntity> getAllMedias() {
        return mMedias;
    }

    public List<MediaEntity> getSelectedMedias() {
        return mSelectedMedias;
    }

    public void setSelectedMedias(List<MediaEntity> selectedMedias) {
        mSelectedMedias = selectedMedias == null ? new ArrayList<>() : new ArrayList<>(selectedMedias);
    }

    public void setOnCameraClickListener(View.OnClickListener listener) {
        mOnCameraClickListener = listener;
    }

    public void setOnMediaClickListener(View.OnClickListener listener) {
        mOnMediaClickListener = listener;
    }

    public void setOnCheckedListener(OnMediaCheckedListener listener) {
        mOnCheckedListener = listener;
    }

    public interface OnMediaCheckedListener {
        void onChecked(int pos, View v, @NonNull MediaEntity mediaEntity);
    }
}
