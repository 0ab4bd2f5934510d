/*
 * A grid cell that shows a media thumbnail with a selection badge, a video-duration strip and a
 * mask for items that cannot be selected. The constructor inflates the cell layout into this view
 * and picks a thumbnail request size from the device's screen-size class. It also sizes the image,
 * overlay and mask to one square cell size. setMedia is the per-bind entry point: it branches on
 * image versus video, loads the cover, updates the badge through updateCheck and then sets the
 * mask.
 */
package com.bilibili.boxing_impl.view;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing_impl.R;
import com.bilibili.boxing_impl.BoxingResHelper;
import com.bilibili.boxing_impl.WindowManagerHelper;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MediaAllItemLayout extends FrameLayout {
    /**
     * value is passed as both the width and the height to displayThumbnail. For example, LARGE
     * requests 320 by 320.
     */
    private enum ScreenType {
        SMALL(100),
        NORMAL(180),
        LARGE(320);

        int value;

        ScreenType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private ImageView mediaImage;
    private TextView checkView;
    private View videoLayout;
    private View mediaFontLayout;
    private View unableBackground;
    private ScreenType screenType;

    public MediaAllItemLayout(@NonNull Context context) {
        this(context, null);
    }

    public MediaAllItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaAllItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot true, the inflated children are added to this FrameLayout and the call
        // returns this view, so the lookups below search this cell.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_boxing_media_all_item, this, true);
        mediaImage = itemView.findViewById(R.id.media_item);
        checkView = itemView.findViewById(R.id.tv_item_check);
        videoLayout = itemView.findViewById(R.id.video_layout);
        mediaFontLayout = itemView.findViewById(R.id.media_font_layout);
        unableBackground = itemView.findViewById(R.id.media_unable_background);
        screenType = resolveScreenType(context);

        setImageRect(context);
    }

    private ScreenType resolveScreenType(Context context) {
        // Masking extracts only the size class. XLARGE and undefined classes fall to the default,
        // NORMAL (180).
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return ScreenType.NORMAL;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return ScreenType.LARGE;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return ScreenType.SMALL;
            default:
                return ScreenType.NORMAL;
        }
    }

    /**
     * 设置选择框
     *
     * @param position 选中的序号
     * @param isChecked item是否选中状态
     */
    private void updateCheck(int position, boolean isChecked){
        if (isChecked){
            mediaFontLayout.setVisibility(VISIBLE);
            // The text is set only when BoxingManager.getInstance().getBoxingConfig().isShowSelectedNum() is true; otherwise the badge shows just its
            // checked background.
            checkView.setBackgroundResource(BoxingResHelper.getMediaCheckedRes());

            //手动设置选中状态文字效果
            if (BoxingManager.getInstance().getBoxingConfig().isShowSelectedNum()){
                checkView.setText(position + "");
                if(position<100) {
                    ViewGroup.LayoutParams mLayoutParams = checkView.getLayoutParams();
                    // applyDimension multiplies dp by display density and the cast truncates. At
                    // density 3.0, 32 dp becomes 96 px.
                    mLayoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
                    mLayoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
                    checkView.setLayoutParams(mLayoutParams);
                }else{
                    ViewGroup.LayoutParams mLayoutParams = checkView.getLayoutParams();
                    mLayoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
                    mLayoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
                    checkView.setLayoutParams(mLayoutParams);
                    checkView.setBackgroundResource(R.drawable.boxing_more_hundred_checked);
                }
            }
        }else{
            mediaFontLayout.setVisibility(GONE);
            checkView.setBackgroundResource(BoxingResHelper.getMediaUncheckedRes());

            // The unchecked state always resets the badge to 32 dp, so a cell that showed a
            // three-digit number shrinks back.
            ViewGroup.LayoutParams mLayoutParams = checkView.getLayoutParams();
            mLayoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            mLayoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            checkView.setLayoutParams(mLayoutParams);

            if (BoxingManager.getInstance().getBoxingConfig().isShowSelectedNum()) {
                // Text is cleared only when numbers are shown, matching the only case in which it
                // is set.
                checkView.setText("");
            }
        }
        // Gravity and the 5 dp padding are applied in both states.
        checkView.setGravity(Gravity.CENTER);
        int padding = AutoSizeUtils.dp2px(getContext(), 5);
        checkView.setPadding(padding, padding, padding, padding);
    }

    private void updateUnableMask(boolean canSelected) {
        if (canSelected) {
            unableBackground.setVisibility(GONE);
        } else {
            unableBackground.setVisibility(VISIBLE);
        }
    }

    private void setCover(@NonNull String cover) {
        // If the view is missing or the cover is empty, nothing is loaded and the image view keeps
        // whatever it last displayed.
        if (mediaImage == null || TextUtils.isEmpty(cover)) {
            return;
        }
        // The cover path is stored as a tag keyed by R.string.boxing_app_name before the thumbnail
        // request.
        mediaImage.setTag(R.string.boxing_app_name, cover);
        BoxingMediaLoader.getInstance().displayThumbnail(mediaImage, cover, screenType.getValue(), screenType.getValue());
    }

    private void setImageRect(Context context){
        // Here width receives the screen height and height receives the screen width; only height
        // feeds the cell size below.
        int width = WindowManagerHelper.getScreenHeight(context);
        int height = WindowManagerHelper.getScreenWidth(context);
        int itemWidth;
        // If the screen height or width is 0, the cell uses a 100 px fallback size.
        if (width == 0 || height == 0) {
            itemWidth = 100;
        } else {
            // The screen width is split into 4 columns with 5 margins. For example, 1080 minus
            // 5×10 is 1030, and 1030 / 4 is 257 px per cell.
            itemWidth = (height - this.getResources().getDimensionPixelOffset(R.dimen.boxing_media_margin)*(5))/4;

        }

        // The image, the selected overlay and the mask all receive the same square size.
        mediaImage.getLayoutParams().width = itemWidth;
        mediaImage.getLayoutParams().height = itemWidth;
        mediaFontLayout.getLayoutParams().width = itemWidth;
        mediaFontLayout.getLayoutParams().height = itemWidth;
        unableBackground.getLayoutParams().width = itemWidth;
        unableBackground.getLayoutParams().height = itemWidth;
    }

    public void setImageRes(@DrawableRes int resId) {
        if (mediaImage != null) {
            mediaImage.setImageResource(resId);
        }
    }

    public void setMedia(MediaEntity mediaEntity, boolean checked) {
        // This is read before the type branch because the mask is applied after both branches.
        boolean canSelected=mediaEntity.isCanSelected();
        if (mediaEntity.getType() == MediaEntity.TYPE.IMAGE) {
            videoLayout.setVisibility(GONE);
            setCover(mediaEntity.getThumbnailPath());
            // Images always show the check state; for videos it depends on BoxingManager.getInstance().getBoxingConfig().isVideoSelectable().
            checkView.setVisibility(VISIBLE);
            updateCheck(mediaEntity.getSelectedNum(),mediaEntity.isSelected());
        } else {
            videoLayout.setVisibility(VISIBLE);
            ((TextView) videoLayout.findViewById(R.id.video_duration_txt)).setText(mediaEntity.getDurationFormat(""));
            setCover(mediaEntity.getPath());
            if (BoxingManager.getInstance().getBoxingConfig().isVideoSelectable()) {
                updateCheck(mediaEntity.getSelectedNum(),mediaEntity.isSelected());
            } else {
                // The badge is hidden here; a reused cell that later holds an image shows it
                // again.
                checkView.setVisibility(GONE);
            }
        }
        // The mask depends only on isCanSelected, for images and videos alike.
        updateUnableMask(canSelected);
    }
}
