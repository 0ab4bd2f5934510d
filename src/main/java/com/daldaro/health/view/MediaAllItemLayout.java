/*
 * Builds one square cell of a media picker grid. The constructor inflates the layout and sizes the
 * cover, overlay and disabled mask to a quarter of the screen width, less margins. It also picks a
 * thumbnail size from the device's screen-size class and widens the check badge's touch area.
 * setMedia is then called for each item to load the cover, show the duration strip for non-images
 * and draw the check state and disabled mask. It reads the global Boxing config to decide whether
 * order numbers are shown and whether videos can be checked.
 */
package com.daldaro.health.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.daldaro.extlib.R;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing_impl.BoxingResHelper;
import com.bilibili.boxing_impl.WindowManagerHelper;

/**
 * <p/>
 * MediaAllItemLayout for display media data
 */
public class MediaAllItemLayout extends FrameLayout {

    private TextView mCheckImg;
    private ImageView mCoverImg;

    private View mFontLayout;
    private View mVideoLayout;
    private View mUnableBackground;
    /**
     * Screen-size class read once in the constructor; its value is the pixel edge requested for
     * every thumbnail this cell loads.
     */
    private ScreenType mScreenType;

    private static final int BIG_IMG_SIZE = 5 * 1024 * 1024;                  //5MB


    public MediaAllItemLayout(Context context) {
        this(context, null, 0);
    }

    public MediaAllItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaAllItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = LayoutInflater.from(context).inflate(com.taldanor.health.R.layout.adapter_boxing_media_all_item, this, true);
        mCoverImg = (ImageView) view.findViewById(R.id.media_item);
        mCheckImg = (TextView) view.findViewById(R.id.tv_item_check);
        mVideoLayout = view.findViewById(R.id.video_layout);
        mFontLayout = view.findViewById(R.id.media_font_layout);
        mUnableBackground = view.findViewById(R.id.media_unable_background);
        mScreenType = getScreenType(context);
        setImageRect(context);
        // The badge hit area grows by 50 raw pixels on each side; the amount is not
        // density-scaled.
        expendTouchArea(mCheckImg, 50); //checkBox
    }

    public void setImageRes(@DrawableRes int resId) {
        if (mCoverImg != null) {
            mCoverImg.setImageResource(resId);
        }
    }

    /**
     * set the data for the view,include the cover,order,check status.
     *
     * @param media     data.
     * @param supportGif not used here.
     */
    public void setMedia(final MediaEntity media, final boolean supportGif) {

        // placeholder item
        if (media.getId().equals("0") && media.getPath().equals("0")) {
            mCheckImg.setVisibility(GONE);
            mFontLayout.setVisibility(GONE);
            return;
        }

        final boolean canSelected = media.isCanSelected();

        if (media.getType() == MediaEntity.TYPE.IMAGE) {
            mVideoLayout.setVisibility(GONE);
            setCover(media.getThumbnailPath());
            setChecked(media.getSelectedNum(), media.isSelected());

        } else {
            mVideoLayout.setVisibility(VISIBLE);
            TextView videoDuration = (TextView) mVideoLayout.findViewById(R.id.video_duration_txt);
            videoDuration.setText(media.getDurationFormat(""));
            setCover(media.getPath());

            // When the config forbids selecting videos, the badge is hidden and the item's
            // selected state is not drawn.
            if (BoxingManager.getInstance().getBoxingConfig().isVideoSelectable()) {
                setChecked(media.getSelectedNum(), media.isSelected());
            } else {
                mCheckImg.setVisibility(GONE);
            }
        }
        showUnableBackground(canSelected);

    }

    /**
     * Checked items show the overlay and the checked background. The order number is written only
     * when the config enables selection numbers; otherwise the badge text is left as it was.
     */
    private void setChecked(int order, boolean isChecked) {
        mCheckImg.setVisibility(VISIBLE);
        if (isChecked) {
            mFontLayout.setVisibility(VISIBLE);
            mCheckImg.setBackgroundResource(BoxingResHelper.getMediaCheckedRes());
            if (BoxingManager.getInstance().getBoxingConfig().isShowSelectedNum()) {
                mCheckImg.setText(order + "");
            }
        } else {
            mFontLayout.setVisibility(GONE);
            mCheckImg.setBackgroundResource(BoxingResHelper.getMediaUncheckedRes());
            if (BoxingManager.getInstance().getBoxingConfig().isShowSelectedNum()) {
                mCheckImg.setText("");
            }
        }
    }

    private void setCover(@NonNull String path) {
        if (mCoverImg == null || TextUtils.isEmpty(path)) {
            return;
        }
        // Stores the path as a tag under this key, tying the image view to the path it was last
        // asked to show.
        mCoverImg.setTag(R.string.boxing_app_name, path);
        // Requests a square thumbnail, for example 180 by 180 pixels on a NORMAL-size screen.
        BoxingMediaLoader.getInstance().displayThumbnail(mCoverImg, path, mScreenType.getValue(), mScreenType.getValue());
    }

    //给宽和高赋值
    private void setImageRect(Context context) {
        int width = WindowManagerHelper.getScreenHeight(context);
        int height = WindowManagerHelper.getScreenWidth(context);

        int mediaWith = 100;
        // The screen width is held in height here. The formula fits four cells and five margins
        // per row: a 1080 px width and a 12 px margin give (1080 - 60) / 4 = 255 px per side. If
        // either screen measure is 0, the side stays at 100 px.
        if (width != 0 && height != 0) {
            //每行四个，五个间距
            int space = getResources().getDimensionPixelOffset(R.dimen.boxing_media_margin);
            height = height - space * 5;
            mediaWith = height / 4;
        }

        mCoverImg.getLayoutParams().width = mediaWith;
        mCoverImg.getLayoutParams().height = mediaWith;
        mFontLayout.getLayoutParams().width = mediaWith;
        mFontLayout.getLayoutParams().height = mediaWith;
        mUnableBackground.getLayoutParams().width = mediaWith;
        mUnableBackground.getLayoutParams().height = mediaWith;
    }

    //判断是否可选
    private void showUnableBackground(boolean canSelected) {
        if (canSelected) {
            mUnableBackground.setVisibility(GONE);
        } else {
            mUnableBackground.setVisibility(VISIBLE);
        }
    }

    //获取屏幕的尺寸
    private ScreenType getScreenType(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int sort = configuration.screenLayout;
        // Masking keeps only the size-class bits of screenLayout; XLARGE and undefined classes
        // fall to the default and are treated as NORMAL.
        sort = sort & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (sort) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return ScreenType.SMALL;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return ScreenType.NORMAL;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return ScreenType.LARGE;
            default:
                return ScreenType.NORMAL;
        }
    }

    //根据屏幕尺寸决定缩略图大小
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

    //扩大图标点击范围
    private void expendTouchArea(final View view, final int expendSize) {
        if (view != null) {
            final View parentView = (View) view.getParent();
            // Posted so it runs after the parent has been laid out, when getHitRect returns real
            // bounds. A view holds a single TouchDelegate, so this replaces any delegate the
            // parent had before.
            parentView.post(new Runnable() {
                @Override
                public void run() {
                    Rect rect = new Rect();
                    view.getHitRect(rect);
                    rect.left -= expendSize;
                    rect.top -= expendSize;
                    rect.right += expendSize;
                    rect.bottom += expendSize;
                    parentView.setTouchDelegate(new TouchDelegate(rect, view));
                }
            });
        }
    }

}
