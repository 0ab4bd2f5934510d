/*
 * Full-screen preview for media items that lets the user mark items as selected, up to a maximum
 * count, and hands the selected list back to the caller as the activity result. onCreate runs
 * initData (configuration and prior selection from the base class), then initView (view lookup and
 * click wiring), then startLoading. startLoading either previews only the already-selected items
 * or asks the base class for album pages. Each page arrives in showMedia, which appends it to
 * mImages, finds the start item and requests the next page. mImages backs both the pager and the
 * thumbnail strip, and the page listener keeps mCurrentImageItem, the selection badge and the
 * confirm buttons in step with the shown page; every exit goes through finishByBackPressed.
 */
package com.daldaro.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldaro.aspectlibrary.annotation.ClickTrack;
import com.daldaro.aspectlibrary.annotation.ParamTrack;
import com.daldaro.extlib.R;
import com.daldaro.health.adapter.MediaAllAdapter;
import com.daldaro.widget.ToastCustom;
import com.bilibili.boxing.AbsBoxingViewActivity;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing_impl.BoxingResHelper;
import com.bilibili.boxing_impl.ui.BoxingRawImageFragment;
import com.bilibili.boxing_impl.view.HackyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Preview of pictures, select and remove.
 */
public class BoxingViewActivity extends AbsBoxingViewActivity {
    private static final String TAG = "BoxingViewActivity";
    public static final int REQUEST_CODE_CUSTOM_RECORD = 300;


    /**
     * Boolean result extra: true when the screen closed through back, false when it closed through
     * a confirm button or a returned cropped video.
     */
    public static final String EXTRA_TYPE_BACK = "BoxingViewActivity.type_back";

    private MenuItem mSelectedMenuItem;
    private TextView tvNext;
    HackyViewPager mGallery;
    ProgressBar mProgressBar;
    private ImagesAdapter mAdapter;
    private String mAlbumId;
    /**
     * Items shown by the pager; ImagesAdapter holds this same list, so pages appended in showMedia
     * appear after notifyDataSetChanged.
     */
    private ArrayList<MediaEntity> mImages;
    /**
     * Current selection; an item's selected number is its 1-based place in this list at the time
     * it was added.
     */
    private ArrayList<MediaEntity> mSelectedImages;
    /**
     * Index of the last page requested; starts at 0 and grows by one per page in
     * loadOtherPagesInAlbum.
     */
    private int mCurrentPage;
    private int mTotalCount;
    private int mMaxCount;
    /**
     * Set once the last page has arrived; setupGallery keeps the spinner up until then.
     */
    private boolean mFinishLoading;
    private boolean mNeedLoading;
    private boolean mNeedEdit;
    private boolean mNeedAllCount = true;
    private int mMaxVideoDuration;
    private MediaEntity mCurrentImageItem;
    private TextView mTvSelectOK;
    private ImageView mIvBack;
    private LinearLayout mLlSelectBottom;
    private TextView tvNum;
    private ImageView ivNum;

    private int mPos;//选中的view在列表中的index
    private RecyclerView mRecycleView;
    private MediaAllAdapter mediaAllAdapter;
    /**
     * Pager position to open at, taken from where the start media is found, in showMedia or in the
     * selection in startLoading.
     */
    private int mStartPos = 0;

    private BoxingConfig.Mode mode;
    /**
     * Size limit in megabytes for items picked in IMAGE_AND_VIDEO mode.
     */
    private static final int VIDEO_MAX_LENGTH = 300;

    /**
     * Deselects the shown item; the selected numbers of the remaining items are left as they were.
     */
    private void cancelImage() {
        if (mSelectedImages.contains(mCurrentImageItem)) {
            mSelectedImages.remove(mCurrentImageItem);
        }
        mCurrentImageItem.setSelected(false);
    }

    /**
     * Toggles selection of the shown item from the badge, then refreshes the badge and the next
     * button.
     */
    private void checkMedia() {
        // The limit blocks only adding: at the maximum, an already-selected item can still be
        // deselected.
        if (mSelectedImages.size() >= mMaxCount && !mCurrentImageItem.isSelected()) {
            Toast.makeText(this, getString(R.string.boxing_max_image_over_fmt, mMaxCount), Toast.LENGTH_SHORT).show();
            return;
        }
        if (mCurrentImageItem.isSelected()) {
            cancelImage();
        } else {
            if (!mSelectedImages.contains(mCurrentImageItem)) {
                if (mode == BoxingConfig.Mode.IMAGE_AND_VIDEO) {
                    // Bytes become kilobytes and then megabytes, rounding up at each step; a 300
                    // MiB item (314572800 bytes) gives 307201 KB, then 301 MB, which exceeds the
                    // limit and is refused. The check covers every item in this mode, images
                    // included.
                    long fileSize = mCurrentImageItem.getSize() / 1024 + 1;
                    if (fileSize / 1024 + 1 > VIDEO_MAX_LENGTH) {
                        ToastCustom.showMsg("暂不支持选择" + VIDEO_MAX_LENGTH + "M以上的视频");
                    } else {
                        mCurrentImageItem.setSelected(true);
                        // The new item's number is one past the current count, so the third item
                        // picked shows 3.
                        mCurrentImageItem.setSelectedNum(mSelectedImages.size() + 1);
                        mSelectedImages.add(mCurrentImageItem);
                    }
                } else {
                    mCurrentImageItem.setSelected(true);
                    mCurrentImageItem.setSelectedNum(mSelectedImages.size() + 1);
                    mSelectedImages.add(mCurrentImageItem);
                }
            }
        }
        setMediaSelectedStatus();
        setOkTextNumber();
    }

    /**
     * The result is always RESULT_OK; the selection goes under the same key onSaveInstanceState
     * uses, and back tells the caller how the screen was left.
     */
    private void finishByBackPressed(boolean back) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("com.bilibili.boxing.Boxing.selected_media", mSelectedImages);
        intent.putExtra(EXTRA_TYPE_BACK, back);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Must run before initView and startLoading, which read these fields; mImages starts empty and
     * is filled by startLoading or showMedia.
     */
    private void initData() {
        mSelectedImages = getSelectedImages();
        mAlbumId = getAlbumId();
        mNeedLoading = config.isNeedLoading();
        mNeedEdit = config.isNeedEdit();
        mMaxVideoDuration = config.getMaxVideoDuration();
        mode = config.getMode();
        mMaxCount = getMaxCount();
        mImages = new ArrayList<>();
    }

    private void initView() {
        mAdapter = new ImagesAdapter(getSupportFragmentManager());
        mTvSelectOK = (TextView) findViewById(R.id.choose_ok_btn);
        tvNext = (TextView) findViewById(R.id.tv_next);
        mLlSelectBottom = findViewById(R.id.ll_select_bottom);
        tvNum = findViewById(R.id.tvNum);
        ivNum =  findViewById(com.taldanor.health.R.id.ivNum);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mGallery = (HackyViewPager) findViewById(R.id.pager);
        // Keeps two pages on each side of the shown one alive.
        mGallery.setOffscreenPageLimit(2);
        mProgressBar = (ProgressBar) findViewById(R.id.loading);

        mGallery.setAdapter(mAdapter);
        mGallery.addOnPageChangeListener(new OnPagerChangeListener());
        // The confirm button and the badge react only when editing is on; otherwise only back and
        // next respond.
        if (mNeedEdit) {
            mTvSelectOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outside the mixed and IMG_NEW modes, confirming on a video adds the current
                    // video if it is not already in the list.
                    if (mode != BoxingConfig.Mode.IMAGE_AND_VIDEO && mode != BoxingConfig.Mode.IMG_NEW) {
                        if (mCurrentImageItem.getType() == MediaEntity.TYPE.VIDEO
                                && !mSelectedImages.contains(mCurrentImageItem)) {
                            mSelectedImages.add(mCurrentImageItem);
                        }
                    }
                    finishByBackPressed(false);
                    clickFinishForTrack(mSelectedImages.size());
                }
            });
            tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkMedia();
                }
            });
            ivNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkMedia();
                }
            });
        }
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside the mixed and IMG_NEW modes, a shown video is returned on its own when
                // nothing else is selected yet.
                if (mode != BoxingConfig.Mode.IMAGE_AND_VIDEO && mode != BoxingConfig.Mode.IMG_NEW) {
                    if (mCurrentImageItem.getType() == MediaEntity.TYPE.VIDEO) {
                        if (mSelectedImages == null || mSelectedImages.size() == 0) {
                            mSelectedImages.add(mCurrentImageItem);
                        }
                    }
                }
                finishByBackPressed(false);
                clickFinishForTrack(mSelectedImages.size());
            }
        });
    }

    @ClickTrack(actionId = "11389")
    private void clickFinishForTrack(@ParamTrack(tagName = "keyword") int videoNum) {
    }

    private void loadMedia(String albumId, int page) {
        loadMedias(page, albumId);
    }

    private void loadOtherPagesInAlbum() {
        // Pages are treated as holding 1000 items, and each showMedia call asks for the next page
        // through here, so requests run one after another. With 2500 items the chain continues
        // while mCurrentPage is at most 2.
        if (mCurrentPage <= mTotalCount / 1000) {
            mCurrentPage++;
            loadMedia(mAlbumId, mCurrentPage);
        }
    }

    /**
     * A selected item shows its number in tvNum; an unselected one shows the empty check icon
     * instead.
     */
    private void setMediaSelectedStatus() {
        if (mSelectedImages.contains(mCurrentImageItem)) {
            tvNum.setText(mCurrentImageItem.getSelectedNum() + "");
            ivNum.setVisibility(View.GONE);
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.GONE);
            ivNum.setVisibility(View.VISIBLE);
        }
    }


    private void setMenuIcon(boolean selected) {
        // mSelectedMenuItem is only assigned in onCreateOptionsMenu when editing is on, so this
        // guard keeps it from being touched otherwise.
        if (mNeedEdit) {
            mSelectedMenuItem.setIcon(selected ? BoxingResHelper.getMediaCheckedRes() : BoxingResHelper.getMediaUncheckedRes());
        }
    }

    private void setOkTextNumber() {
        if (mNeedEdit) {
            int size = mSelectedImages.size();
            // With items selected, the next button shows the count and a highlighted background;
            // at zero it shows plain confirm text and keeps whatever background it had.
            if (size > 0) {
                final String text = String.format(Locale.getDefault(), getString(R.string.boxing_finish_with_num), size);
                tvNext.setText(text);
                tvNext.setBackgroundResource(com.taldanor.health.R.drawable.comm_bg_f06035_radius_90dp);
            } else {
                tvNext.setText("确定");
            }
            if (mCurrentImageItem.getType() == MediaEntity.TYPE.IMAGE || mode == BoxingConfig.Mode.IMAGE_AND_VIDEO || mode == BoxingConfig.Mode.IMG_NEW) {
            }
        }
    }

    /**
     * Shows the spinner until the start position lies inside the loaded list and every page has
     * arrived, then opens the pager at mStartPos and refreshes the badge and next button.
     */
    private void setupGallery() {
        int startPosition = mStartPos;
        if (mGallery == null) {
            return;
        }
        if (startPosition >= mImages.size() || !mFinishLoading) {
            mProgressBar.setVisibility(View.VISIBLE);
            mGallery.setVisibility(View.GONE);
        } else {
            mGallery.setCurrentItem(mStartPos, false);
            mCurrentImageItem = mImages.get(startPosition);
            mProgressBar.setVisibility(View.GONE);
            mGallery.setVisibility(View.VISIBLE);
            setMediaSelectedStatus();
            setOkTextNumber();
        }

        // For a video outside VIDEO and IMG_NEW modes the bottom bar is hidden. The next button is
        // relabeled only when the duration is within the limit plus one second; a limit of 60
        // gives a threshold of 61000.
        if (mCurrentImageItem != null && mCurrentImageItem.getType() == MediaEntity.TYPE.VIDEO) {
            if (mode == BoxingConfig.Mode.VIDEO || mode == BoxingConfig.Mode.IMG_NEW) {
                setOkTextNumber();
            } else {
                mLlSelectBottom.setVisibility(View.GONE);
                if (mCurrentImageItem.getDuration() <= (mMaxVideoDuration + 1) * 1000) {
                    tvNext.setText("确定");
                }
            }
        }
    }

    public static void startWithFlag(@NonNull Context context, String videoPath) {
        Intent intent = new Intent(context, BoxingViewActivity.class);
        // CLEAR_TOP with SINGLE_TOP lets an instance already at the top receive the path in
        // onNewIntent instead of starting a new screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // The result must be set before super finishes the activity; finishByBackPressed also
        // calls finish itself.
        finishByBackPressed(true);
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        startLoading();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The selection menu is inflated only in edit mode; returning false shows no menu.
        if (mNeedEdit) {
            getMenuInflater().inflate(R.menu.activity_boxing_image_viewer, menu);
            mSelectedMenuItem = menu.findItem(R.id.menu_image_item_selected);
            if (mCurrentImageItem != null) {
                setMenuIcon(mCurrentImageItem.isSelected());
            } else {
                setMenuIcon(false);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onInitView() {
        mRecycleView = findViewById(R.id.video_recycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleView.setLayoutManager(layoutManager);
        mediaAllAdapter = new MediaAllAdapter(this);
        mRecycleView.setAdapter(mediaAllAdapter);
        // Tapping a thumbnail moves the pager, whose listener then highlights the strip and
        // scrolls it to match.
        mediaAllAdapter.setOnMediaClickListener(pos -> mGallery.setCurrentItem(pos));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String videoPath = intent.getStringExtra("videoPath");
        // An empty or absent path leaves the screen as it is; a path to a file that does not exist
        // shows an error toast.
        if (!TextUtils.isEmpty(videoPath)) {
            final File videoFileCropped = new File(videoPath);
            if (!videoFileCropped.exists()) {
                Toast.makeText(BoxingViewActivity.this, "视频裁剪出错，请重试", Toast.LENGTH_SHORT).show();
                return;
            }

            // The current time serves as both the new item's id and its modification date.
            MediaEntity.Builder builder =
                    new MediaEntity.Builder(String.valueOf(System.currentTimeMillis()),
                            videoFileCropped.getAbsolutePath()).setDateModified(System.currentTimeMillis());
            builder.setMimeType("video/mp4");

            MediaEntity croppedVideoEntity = new MediaEntity(builder);
            // The cropped video is registered in the media store, appended to the selection and
            // returned straight away with back set to false.
            croppedVideoEntity.saveMediaStore(BoxingViewActivity.this);
            mSelectedImages.add(croppedVideoEntity);
            finishByBackPressed(false);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same toggle as checkMedia, but without the size limit and without assigning a selected
        // number; it updates the menu icon instead of the badge.
        if (item.getItemId() == R.id.menu_image_item_selected) {
            if (mCurrentImageItem == null) {
                return false;
            } else if (mSelectedImages.size() >= mMaxCount && !mCurrentImageItem.isSelected()) {
                Toast.makeText(this, getString(R.string.boxing_max_image_over_fmt, mMaxCount), Toast.LENGTH_SHORT).show();
                return true;
            } else if (mCurrentImageItem.isSelected()) {
                cancelImage();
            } else if (!mSelectedImages.contains(mCurrentImageItem)) {
                mCurrentImageItem.setSelected(true);
                mSelectedImages.add(mCurrentImageItem);
            }
            setOkTextNumber();
            setMenuIcon(mCurrentImageItem.isSelected());
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Selection and album id go under the same keys the result uses, so they survive
        // recreation.
        if (null != mSelectedImages) {
            outState.putParcelableArrayList("com.bilibili.boxing.Boxing.selected_media", mSelectedImages);
        }
        outState.putString("com.bilibili.boxing.Boxing.album_id", mAlbumId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showMedia(@Nullable final List<MediaEntity> medias, int totalCount) {
        // A null page or a non-positive total is ignored, so no further page is requested from
        // that call.
        if (null == medias || totalCount <= 0) {
            return;
        }
        mTotalCount = totalCount;
        mImages.addAll(medias);
        mediaAllAdapter.addAllData(medias);
        mAdapter.notifyDataSetChanged();

        // look for the start media in this page
        boolean searchComplete = false;
        int index = 0;
        for (int i = 0; i < medias.size(); i++) {
            MediaEntity mImage = medias.get(i);
            // The index found is relative to this page, so it is added to mPos to give the
            // position in mImages.
            if (mImage.equals(mStartMedia)) {
                index = i;
                searchComplete = true;
                break;
            }
        }
        if (searchComplete) {
            mPos = mPos + index;
            mStartPos = mPos;
        } else {
            // When mStartPos is -1 and the start item was not in this page, mPos moves to the
            // current list length as the offset for the next page.
            if (mStartPos == -1) {
                mPos = mImages.size();
            }
        }

        checkSelectedMedia(mImages, mSelectedImages);
        // Loading counts as finished on the last page: with 800 items the first page already ends
        // it (0 + 1 > 0), and with 2500 items page 2 does.
        if ((mCurrentPage + 1) > (mTotalCount / 1000)) {
            mFinishLoading = true;
        }
        setupGallery();
        if (mNeedAllCount) {
            mNeedAllCount = false;
        }
        loadOtherPagesInAlbum();
    }

    @Override
    public void startLoading() {
        // Without loading, the pager shows only the current selection, opening at the start
        // media's place in it. mSelectedImages must then be non-empty, since the fallback reads
        // index mStartPos.
        if (!mNeedLoading) {
            for (int i = 0; i < mSelectedImages.size(); i++) {
                if (mSelectedImages.get(i).equals(mStartMedia)) {
                    mCurrentImageItem = mStartMedia;//设置进来的第一张图片
                    mStartPos = i;
                }
            }
            if (null == mCurrentImageItem) {
                mCurrentImageItem = mSelectedImages.get(mStartPos);
            }
            mProgressBar.setVisibility(View.GONE);
            mGallery.setVisibility(View.VISIBLE);
            mImages.addAll(mSelectedImages);
            mAdapter.setMedias(mImages);
            // Position 0 needs no jump, as the pager already starts there.
            if (mStartPos > 0 && mStartPos < mSelectedImages.size()) {
                mGallery.setCurrentItem(mStartPos, false);
                mCurrentImageItem = mImages.get(mStartPos);
            }
            setMediaSelectedStatus();
            setOkTextNumber();
        } else {
            // With loading, page mCurrentPage is requested and the adapter is bound to the
            // still-empty mImages, which showMedia fills.
            loadMedia(mAlbumId, mCurrentPage);
            mAdapter.setMedias(mImages);
        }
    }

    @Override
    protected int getLayoutResource() {
        return com.taldanor.health.R.layout.activity_img_view;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public Context getAppContext() {
        return null;
    }


    /**
     * Keeps the thumbnail strip, the current item, the selection badge and the confirm buttons in
     * step with the page on screen.
     */
    private class OnPagerChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            mediaAllAdapter.setPos(position);
            mediaAllAdapter.notifyDataSetChanged();
            mRecycleView.scrollToPosition(position);
            // Positions beyond the loaded list are ignored.
            if (position < mImages.size()) {
                mCurrentImageItem = mImages.get(position);
                setMediaSelectedStatus();
                if (!mSelectedImages.contains(mCurrentImageItem)) {
                    if (mSelectedImages.size() >= mMaxCount) {
                        tvNum.setVisibility(View.GONE);
                        ivNum.setVisibility(View.VISIBLE);
                    } else {
                        tvNum.setVisibility(View.GONE);
                        ivNum.setVisibility(View.VISIBLE);
                    }

                } else {
                    tvNum.setText(mCurrentImageItem.getSelectedNum() + "");
                    ivNum.setVisibility(View.GONE);
                    tvNum.setVisibility(View.VISIBLE);
                }

                // In VIDEO and IMG_NEW modes a video keeps the confirm button. In other modes the
                // bottom bar hides, and the confirm button shows only for videos within the
                // duration limit plus one second.
                if (mCurrentImageItem.getType() == MediaEntity.TYPE.VIDEO) {
                    if (mode == BoxingConfig.Mode.VIDEO || mode == BoxingConfig.Mode.IMG_NEW) {
                        mTvSelectOK.setVisibility(View.VISIBLE);
                        setOkTextNumber();
                    } else {
                        mLlSelectBottom.setVisibility(View.GONE);
                        if (mCurrentImageItem.getDuration() > (mMaxVideoDuration + 1) * 1000) {
                            mTvSelectOK.setVisibility(View.GONE);
                        } else {
                            mTvSelectOK.setVisibility(View.VISIBLE);
                            mTvSelectOK.setText("确定");
                            mTvSelectOK.setBackgroundResource(R.drawable.boxing_image_preview_finish_button);
                            mTvSelectOK.setEnabled(true);
                        }
                    }
                } else {
                    setOkTextNumber();
                }
            }
        }
    }


    /**
     * Builds a raw image fragment per position from the list passed to setMedias, which it keeps
     * by reference; before that call it reports zero pages.
     */
    private class ImagesAdapter extends FragmentStatePagerAdapter {

        private ArrayList<MediaEntity> mMedias;

        ImagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (mMedias == null) {
                return 0;
            }
            return mMedias.size();
        }

        @Override
        public Fragment getItem(int position) {
            return BoxingRawImageFragment.newInstance(mMedias.get(position));
        }

        void setMedias(ArrayList<MediaEntity> medias) {
            mMedias = medias;
            notifyDataSetChanged();
        }
    }
}
