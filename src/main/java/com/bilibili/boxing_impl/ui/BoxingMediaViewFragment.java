/*
 * Shows device media in a four-column grid with a selectable album list, and turns taps into
 * selections, crops, previews or a finished pick according to the mode read from the BoxingManager
 * configuration. Loaded pages and albums arrive through showMedia and showMediaAlbum and fill the
 * two adapters. Grid taps go through MediaClickListener and MediaCheckedListener into
 * setCheckedMedia, or into a preview activity started with request code 9086. onActivityResult
 * merges the preview's returned list back into the grid. The media adapter's selected list,
 * maxReached and isPreviewing are shared by all of these paths, and initViews reads mediaAdapter,
 * so the adapters built in onCreateWithSelectedMedias must exist before onViewCreated runs.
 */
package com.bilibili.boxing_impl.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.aspectlibrary.annotation.ClickTrack;
import com.daldaro.aspectlibrary.annotation.ParamTrack;
import com.daldaro.commlibrary.CollectionUtils;
import com.daldaro.widget.RecyclerViewGridLayoutManager;
import com.daldaro.widget.ToastCustom;
import com.bilibili.boxing.AbsBoxingMediaViewFragment;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.AlbumEntity;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing_impl.R;
import com.bilibili.boxing_impl.SelectedMediaFinishListener;
import com.daldaro.health.adapter.BoxingAlbumAdapter;
import com.bilibili.boxing_impl.adapter.BoxingMediaAllAdapter;
import com.daldaro.health.activity.BoxingViewActivity;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing_impl.BoxingResHelper;
import com.bilibili.boxing_impl.view.SpacesItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the view and click handler over the loading done by AbsBoxingMediaViewFragment, which
 * calls back into showMedia, showMediaAlbum and clearMedia.
 */
public class BoxingMediaViewFragment extends AbsBoxingMediaViewFragment implements View.OnClickListener {

    // view
    private RecyclerView mediaRecyclerView;
    private ImageView cancelView;
    private LinearLayout selectPictureLayout;
    private TextView pickAlbumText;
    private TextView actionBarAlbumText;
    private ImageView arrowImage;
    private RecyclerView albumRecyclerView;
    private PopupWindow albumWindow;
    private ProgressBar loadingBar;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private TextView emptyText;

    // button
    private TextView previewButton;
    private TextView okButton;

    private SelectedMediaFinishListener finishListener;

    private com.bilibili.boxing.model.callback.SelectMediaCallback callback;

    // adapter
    private BoxingAlbumAdapter albumAdapter;
    private BoxingMediaAllAdapter mediaAdapter;

    /**
     * Set just before a preview activity is launched and cleared when a 9086 result comes back, so
     * rapid repeated taps open at most one preview.
     */
    private boolean isPreviewing;

    /**
     * True once the selection reached maxCount and every unselected entity was marked not
     * selectable; a later deselection uses it to undo that marking only once.
     */
    private boolean maxReached;

    private boolean singleSelect;
    /**
     * Read once in onCreateWithSelectedMedias, and every limit check and button-enable rule
     * compares against this value.
     */
    private int maxCount;

    public static BoxingMediaViewFragment newInstance() {
        return new BoxingMediaViewFragment();
    }

    public BoxingMediaAllAdapter getMediaAdapter() {
        return mediaAdapter;
    }

    /**
     * The size argument is not read in the body; it exists only for the parameter annotation,
     * while the finish uses the adapter's current selection list.
     */
    @ClickTrack(actionId = "11389")
    private void clickFinishButton(@ParamTrack(tagName = "keyword") int size) {
        onFinish(mediaAdapter.getSelectedMedias());
    }

    private class CameraClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // When the selection is already full, shows the limit message and returns early, so
            // the tracking call is repeated before the return to report the click on both paths.
            if (mediaAdapter.getSelectedMedias().size() >= maxCount) {
                String string = getString(R.string.boxing_too_many_picture_fmt, maxCount);
                Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    private class MediaCheckedListener implements BoxingMediaAllAdapter.OnMediaCheckedListener {
        @Override
        public void onChecked(int pos, View v, @NonNull MediaEntity mediaEntity) {
            // Rejects over-long videos only in IMAGE_AND_VIDEO mode; duration is divided by 1000
            // with integer division, so 65000 ms becomes 65 and is refused under a 60 s limit,
            // while 60500 ms becomes 60 and is allowed.
            BoxingConfig boxingConfig = BoxingManager.getInstance().getBoxingConfig();
            BoxingConfig.Mode mode = boxingConfig.getMode();
            int duration = boxingConfig.getMaxVideoDuration();
            /**
             * image and video打开时并且视频时长打开和大于某个数值
             */
            if (mode == BoxingConfig.Mode.IMAGE_AND_VIDEO && mediaEntity.getDuration() / 1000 > boxingConfig.getMaxVideoDuration()) {
                ToastCustom.showMsg("暂不支持选择" + duration + "s以上视频");
                return;
            }
            // Any other item goes through the normal select or deselect toggle.
            setCheckedMedia(pos, mediaEntity);
        }
    }

    private class MediaClickListener implements View.OnClickListener {

        /**
         * In SINGLE_IMG mode, singleSelect decides between replacing the in-grid selection and
         * ending the pick on the first tap.
         */
        private void handleSingleImgClick(MediaEntity mediaEntity) {
            if (singleSelect) {
                if (mediaEntity.getType() == MediaEntity.TYPE.IMAGE) {
                    ArrayList<MediaEntity> medias = new ArrayList<>();
                    medias.add(mediaEntity);
                    if (callback != null) {
                        throw null;
                    }
                    // Replaces the whole selection with this one image, then re-marks every loaded
                    // entity and redraws all cells so the earlier pick shows as unselected.
                    mediaAdapter.setSelectedMedias(medias);
                    checkSelectedMedia(mediaAdapter.getAllMedias(), medias);
                    mediaAdapter.notifyDataSetChanged();
                    if (finishListener != null) {
                        finishListener.hasSelected();
                    }
                }
            } else {
                // The tapped item ends the pick: it goes to cropping under request code 9087 when
                // a crop behavior is configured, or straight to onFinish as a one-item list.
                ArrayList<MediaEntity> medias = new ArrayList<>();
                medias.add(mediaEntity);
                if (hasCropBehavior()) {
                    startCrop(mediaEntity, 9087);
                } else {
                    onFinish(medias);
                }
            }
        }

        /**
         * In VIDEO mode a tap finishes at once with just that video, with no preview and no limit
         * check.
         */
        private void handleVideoClick(MediaEntity mediaEntity) {
            ArrayList<MediaEntity> medias = new ArrayList<>();
            medias.add(mediaEntity);
            onFinish(medias);
        }

        /**
         * With single-show preview enabled, opens the preview activity on the tapped item and
         * passes the current selection and album id; otherwise toggles the item in place.
         */
        private void handleMultiImgClick(MediaEntity mediaEntity, int pos) {
            String msg = "点击===" + mediaEntity.getId();
            if (BoxingManager.getInstance().getBoxingConfig().isSingleShow()) {//是否开启预览功能
                if (!isPreviewing) {
                    String galleryId = "";
                    AlbumEntity currentAlbum = albumAdapter.getCurrentAlbum();
                    if (currentAlbum != null) {
                        galleryId = currentAlbum.mBucketId;
                    }
                    isPreviewing = true;
                    // The raw cast requires getSelectedMedias to hand back an ArrayList; the
                    // preview receives this live list, not a copy made here.
                    ArrayList<MediaEntity> medias = (ArrayList) mediaAdapter.getSelectedMedias();

                    if (mediaEntity.getType() == MediaEntity.TYPE.VIDEO) {

                        // A video cannot join a non-empty selection, and isPreviewing was already
                        // set above, so it must be cleared here or no later tap could open a
                        // preview.
                        if (!CollectionUtils.isEmpty(medias)) {
                            isPreviewing = false;
                            ToastCustom.showMsg("不可同时选择视频和图片");
                            return;
                        }
                        int currentAlbumPos = albumAdapter.getCurrentAlbumPos();
                        // Album positions 0 and 1 both count as the home album, so a video tapped
                        // from position 3 passes false.
                        boolean isHome = currentAlbumPos == 1 || currentAlbumPos == 0;
                        Boxing.get().withIntent(getContext(), BoxingViewActivity.class, medias, mediaEntity, galleryId, isHome, true).start(BoxingMediaViewFragment.this, 9086, BoxingConfig.ViewMode.EDIT);

                    } else {
                        Boxing.get().withIntent(getContext(), BoxingViewActivity.class, medias, mediaEntity, galleryId, false, false).start(BoxingMediaViewFragment.this, 9086, BoxingConfig.ViewMode.EDIT);
                    }
                }
            } else {//未开启预览直接处理选择
                // The entity is looked up by pos in the full media list, so pos is the data index;
                // setCheckedMedia shifts it by one for the camera cell when redrawing.
                MediaEntity checkedMedia = mediaAdapter.getAllMedias().get(pos);
                setCheckedMedia(pos, checkedMedia);
            }
        }

        /**
         * image and video
         */
        private void handleImageAndVideoClick(MediaEntity mediaEntity, int pos) {
            String msg = "点击===" + mediaEntity.getId();
            if (BoxingManager.getInstance().getBoxingConfig().isSingleShow()) {//是否开启预览功能
                if (!isPreviewing) {
                    String galleryId = "";
                    AlbumEntity currentAlbum = albumAdapter.getCurrentAlbum();
                    if (currentAlbum != null) {
                        galleryId = currentAlbum.mBucketId;
                    }
                    isPreviewing = true;
                    ArrayList<MediaEntity> medias = (ArrayList) mediaAdapter.getSelectedMedias();
                    List<MediaEntity> allMedia = mediaAdapter.getAllMedias();
                    int currentAlbumPos = albumAdapter.getCurrentAlbumPos();
                    Boxing.get().withIntent(getContext(), BoxingViewActivity.class, medias, mediaEntity, galleryId, false, true).start(BoxingMediaViewFragment.this, 9086, BoxingConfig.ViewMode.EDIT);
                }
            } else {//未开启预览直接处理选择
                MediaEntity checkedMedia = mediaAdapter.getAllMedias().get(pos);
                setCheckedMedia(pos, checkedMedia);
            }
        }

        /**
         * img_new
         */
        private void handleImgNewClick(MediaEntity mediaEntity, int pos) {
            String msg = "点击===" + mediaEntity.getId();
            if (BoxingManager.getInstance().getBoxingConfig().isSingleShow()) {//是否开启预览功能
                if (!isPreviewing) {
                    String galleryId = "";
                    AlbumEntity currentAlbum = albumAdapter.getCurrentAlbum();
                    if (currentAlbum != null) {
                        galleryId = currentAlbum.mBucketId;
                    }
                    isPreviewing = true;
                    ArrayList<MediaEntity> medias = (ArrayList) mediaAdapter.getSelectedMedias();
                    List<MediaEntity> allMedia = mediaAdapter.getAllMedias();
                    int currentAlbumPos = albumAdapter.getCurrentAlbumPos();
                    Boxing.get().withIntent(getContext(), BoxingViewActivity.class, medias, mediaEntity, galleryId, false, true).start(BoxingMediaViewFragment.this, 9086, BoxingConfig.ViewMode.EDIT);
                }
            } else {//未开启预览直接处理选择
                MediaEntity checkedMedia = mediaAdapter.getAllMedias().get(pos);
                setCheckedMedia(pos, checkedMedia);
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Relies on each item view carrying its MediaEntity as the default tag and its data
            // position under the tv_item_check key; modes not matched below only record the click.
            MediaEntity mediaEntity = (MediaEntity) v.getTag();
            int pos = (int) v.getTag(R.id.tv_item_check);
            BoxingConfig.Mode mode = BoxingManager.getInstance().getBoxingConfig().getMode();
            if (mode == BoxingConfig.Mode.SINGLE_IMG) {
                handleSingleImgClick(mediaEntity);
            } else if (mode == BoxingConfig.Mode.MULTI_IMG) {
                handleMultiImgClick(mediaEntity, pos);
            } else if (mode == BoxingConfig.Mode.VIDEO) {
                handleVideoClick(mediaEntity);
            } else if (mode == BoxingConfig.Mode.IMAGE_AND_VIDEO) {
                handleImageAndVideoClick(mediaEntity, pos);
            } else if (mode == BoxingConfig.Mode.IMG_NEW) {
                handleImgNewClick(mediaEntity, pos);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Switching to a different album reloads media from page 0 for that bucket, passing true only
     * for position 1, then shows its name and marks it as the one selected album.
     */
    private class AlbumClickListener implements BoxingAlbumAdapter.OnAlbumClickListener {
        @Override
        public void onClick(View v, int pos, String galleryId) {
            if (albumAdapter != null && albumAdapter.getCurrentAlbumPos() != pos) {
                List<AlbumEntity> albums = albumAdapter.getAlums();
                albumAdapter.setCurrentAlbumPos(pos);
                AlbumEntity albumEntity = albums.get(pos);
                if (pos == 1) {
                    loadMedias(0, albumEntity.mBucketId, true);
                } else {
                    loadMedias(0, albumEntity.mBucketId, false);
                }

                if (BoxingConfig.AlbumListPosition.PHOTOTITLE == BoxingManager.getInstance().getBoxingConfig().getAlbumListPosition()) {
                    if (pickAlbumText != null) {
                        pickAlbumText.setText(albumEntity.mBucketName);
                    }
                } else if (BoxingConfig.AlbumListPosition.ACTIONBAR == BoxingManager.getInstance().getBoxingConfig().getAlbumListPosition()) {
                    if (actionBarAlbumText != null) {
                        actionBarAlbumText.setText(albumEntity.mBucketName);
                    }
                }
                // Clears every album's flag before setting the chosen one, so exactly one album is
                // marked selected.
                for (AlbumEntity album : albums) {
                    album.mIsSelected = false;
                }

                albumEntity.mIsSelected = true;
                albumAdapter.notifyDataSetChanged();
            }

            // Runs even when the current album was tapped again, so such a tap simply closes the
            // list.
            if (BoxingConfig.AlbumListPosition.PHOTOTITLE == BoxingManager.getInstance().getBoxingConfig().getAlbumListPosition()) {
                albumRecyclerView.setAnimation(fadeOutAnimation);
                albumRecyclerView.setVisibility(View.GONE);
                arrowImage.setImageResource(BoxingResHelper.getArrowDownRes());
            } else if (BoxingConfig.AlbumListPosition.ACTIONBAR == BoxingManager.getInstance().getBoxingConfig().getAlbumListPosition()) {
                dismissAlbumWindow();
            }
        }
    }

    /**
     * Loads the next page when the last attached child is the adapter's last item; with 40 items,
     * a last visible child at position 39 triggers loading, provided the base class reports
     * another page and allows loading it.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            int visibleCount = rv.getChildCount();
            if (visibleCount <= 0) {
                return;
            }
            View lastChild = rv.getChildAt(visibleCount - 1);
            RecyclerView.Adapter adapter = rv.getAdapter();
            if (rv.getChildAdapterPosition(lastChild) == adapter.getItemCount() - 1
                    && hasNextPage() && canLoadNextPage()) {
                onLoadNextPage();
            }
        }
    }

    /**
     * Seeds the media adapter with the selection restored by the base class, which may be null,
     * and fixes maxCount for the fragment's lifetime.
     */
    @Override
    public void onCreateWithSelectedMedias(Bundle savedInstanceState, @Nullable List<MediaEntity> selectedMedias) {
        albumAdapter = new BoxingAlbumAdapter(getContext());
        mediaAdapter = new BoxingMediaAllAdapter(getContext());
        mediaAdapter.setSelectedMedias(selectedMedias);
        maxCount = getMaxCount();
    }

    @Override
    public void onRequestPermissionError(String[] permissions, Exception e) {
        // Only the first denied permission is examined; a denied storage permission also shows the
        // empty state, a denied camera permission only shows a message, and an empty array is
        // ignored.
        if (permissions.length > 0) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getContext(), R.string.boxing_storage_permission_deny, Toast.LENGTH_SHORT).show();
                showEmptyData();
            } else if (permissions[0].equals(Manifest.permission.CAMERA)) {//相机
                Toast.makeText(getContext(), R.string.boxing_camera_permission_deny, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmant_boxing_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views, listeners and animations are bound before the base call, since showMedia and
        // showEmptyData dereference loadingBar, emptyText and mediaRecyclerView once any load
        // result arrives.
        initViews(view);
        fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.boxing_fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.boxing_fade_out);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the selection through the base class for restoring later; the raw cast needs the
        // adapter to hold an ArrayList.
        onSaveMedias(outState, (ArrayList) getMediaAdapter().getSelectedMedias());
    }

    private void setCheckedMedia(int pos, MediaEntity checked) {
        // The new state is the opposite of the entity's current flag, so one call either adds or
        // removes it.
        boolean isChecked = !checked.isSelected();
        List<MediaEntity> allMedia = mediaAdapter.getAllMedias();
        List<MediaEntity> selectedMedias = mediaAdapter.getSelectedMedias();
        if (isChecked) {
            // Refuses a new pick once the limit is reached, leaving the grid and buttons
            // untouched.
            if (selectedMedias.size() >= maxCount) {
                ToastCustom.showMsg(getString(R.string.boxing_too_many_picture_fmt, maxCount));
                return;
            }
            if (!selectedMedias.contains(checked)) {
                selectedMedias.add(checked);
                if (callback != null) {
                    throw null;
                }
            }
            // Re-marks every loaded entity from the selection after the change.
            checkSelectedMedia(allMedia, selectedMedias);
            //数量达到最大量化
            if (selectedMedias.size() >= maxCount) {
                // Reaching the limit disables every entity whose selection number is 0; with
                // maxCount 9 and 8 picked, the ninth pick disables all others and redraws the
                // whole grid.
                for (MediaEntity entity : allMedia) {
                    if (entity.getSelectedNum() == 0) {
                        entity.setCanSelected(false);
                    }
                }
                maxReached = true;
                mediaAdapter.notifyDataSetChanged();
            } else {
                // Below the limit only the tapped cell is redrawn; when the camera cell takes
                // adapter position 0, data index 4 is redrawn at adapter position 5.
                if (BoxingManager.getInstance().getBoxingConfig().isNeedCamera()) {
                    mediaAdapter.notifyItemChanged(pos + 1);
                } else {
                    mediaAdapter.notifyItemChanged(pos);
                }
            }
        } else {
            if (selectedMedias.size() >= 1 && selectedMedias.contains(checked)) {
                selectedMedias.remove(checked);
                if (callback != null) {
                    throw null;
                }
            }
            // Leaving the full state re-enables every entity, because all unselected ones were
            // disabled when the limit was hit.
            if (maxReached) {
                for (MediaEntity entity : allMedia) {
                    entity.setCanSelected(true);
                }
                maxReached = false;
            }
            checkSelectedMedia(mediaAdapter.getAllMedias(), selectedMedias);

            // With selection numbers shown, the whole grid is redrawn since the numbers on other
            // selected cells may change after a removal.
            if (BoxingManager.getInstance().getBoxingConfig().isShowSelectedNum()) {
                mediaAdapter.notifyDataSetChanged();
            } else {
                if (BoxingManager.getInstance().getBoxingConfig().isNeedCamera()) {
                    mediaAdapter.notifyItemChanged(pos + 1);
                } else {
                    mediaAdapter.notifyItemChanged(pos);
                }
            }
        }

        // Both add and remove paths end here so the OK and preview buttons follow the new count.
        updateMultiPickerLayoutState(selectedMedias);
    }

    private void initViews(View view) {
        selectPictureLayout = (LinearLayout) view.findViewById(R.id.ll_select_picture);
        pickAlbumText = (TextView) view.findViewById(R.id.pick_album_txt);
        cancelView = (ImageView) view.findViewById(R.id.iv_cancel);
        arrowImage = (ImageView) view.findViewById(R.id.iv_arrow_drwn);
        // The arrow starts pointing down because the album list starts hidden.
        arrowImage.setImageResource(BoxingResHelper.getArrowDownRes());

        if (BoxingConfig.AlbumListPosition.PHOTOTITLE == BoxingManager.getInstance().getBoxingConfig().getAlbumListPosition()) {//显示照片标题
            selectPictureLayout.setVisibility(View.VISIBLE);
            selectPictureLayout.setOnClickListener(this);
        } else {
            selectPictureLayout.setVisibility(View.GONE);
        }

        // The cancel icon is shown only when cancel is wanted and preview is not; the preview
        // button below uses the inverse combination.
        if (BoxingManager.getInstance().getBoxingConfig().isNeedCancel() && !BoxingManager.getInstance().getBoxingConfig().isNeedPreview()) {
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setOnClickListener(this);
        } else {
            cancelView.setVisibility(View.GONE);
        }

        emptyText = (TextView) view.findViewById(R.id.empty_txt);
        mediaRecyclerView = (RecyclerView) view.findViewById(R.id.media_recycleview);
        albumRecyclerView = (RecyclerView) view.findViewById(R.id.album_recycleview);
        loadingBar = (ProgressBar) view.findViewById(R.id.loading);
        // initRecycleView reads mediaAdapter, so the adapter must already exist from
        // onCreateWithSelectedMedias.
        initRecycleView();

        // Both flags use the same test, so the OK button is visible whenever the top bar is.
        boolean showTopView = BoxingManager.getInstance().getBoxingConfig().isMultiImageMode();
        boolean showCancelButton = BoxingManager.getInstance().getBoxingConfig().isMultiImageMode();
        View topView = view.findViewById(R.id.multi_picker_layout);
        topView.setVisibility(showTopView ? View.VISIBLE : View.GONE);
        if (showTopView) {
            previewButton = (TextView) view.findViewById(R.id.choose_preview_btn);
            okButton = (TextView) view.findViewById(R.id.choose_ok_btn);
            previewButton.setOnClickListener(this);
            okButton.setOnClickListener(this);

            // Sets the button states from the restored selection so they are right before any tap.
            if (BoxingConfig.Mode.MULTI_IMG == BoxingManager.getInstance().getBoxingConfig().getMode()
                    || BoxingConfig.Mode.IMAGE_AND_VIDEO == BoxingManager.getInstance().getBoxingConfig().getMode()
                    || BoxingConfig.Mode.IMG_NEW == BoxingManager.getInstance().getBoxingConfig().getMode()) {
                //初始化时使可用状态正确
                updateMultiPickerLayoutState(mediaAdapter.getSelectedMedias());
            }

            if (BoxingManager.getInstance().getBoxingConfig().isNeedPreview() && !BoxingManager.getInstance().getBoxingConfig().isNeedCancel()) {
                previewButton.setVisibility(View.VISIBLE);
            } else {
                previewButton.setVisibility(View.GONE);
            }

            if (showCancelButton) {
                okButton.setVisibility(View.VISIBLE);
            } else {
                okButton.setVisibility(View.GONE);
            }
        }
    }

    private void initRecycleView() {

        // The span count 4 here must match the 4 given to the spacing decoration below, or the
        // gaps would not line up with the columns.
        LinearLayoutManager gridLayoutManager = new RecyclerViewGridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mediaRecyclerView.setLayoutManager(gridLayoutManager);

        mediaRecyclerView.addItemDecoration(new SpacesItemDecoration(getResources()
                .getDimensionPixelOffset(R.dimen.boxing_media_margin), 4));
        // Listeners are attached before the adapter is set, so the first bound cells already route
        // their taps here.
        mediaAdapter.setOnCameraClickListener(new CameraClickListener());
        mediaAdapter.setOnCheckedListener(new MediaCheckedListener());
        mediaAdapter.setOnMediaClickListener(new MediaClickListener());
        mediaRecyclerView.setAdapter(mediaAdapter);
        mediaRecyclerView.addOnScrollListener(new ScrollListener());
    }

    @Override
    public void startLoading() {
        // Starts media loading before album loading; results come back through showMedia and
        // showMediaAlbum.
        loadMedias();
        loadAlbum();
    }


    @Override
    public void showMedia(@Nullable List<MediaEntity> medias, int requestCurAlbumMediaNum) {
        // The empty state appears only when the incoming page and the grid are both empty; a later
        // empty page with 40 items already shown falls into the second branch and appends nothing.
        if ((medias == null || isEmptyData(medias)) && isEmptyData(mediaAdapter.getAllMedias())) {
            showEmptyData();
        } else if (medias != null) {
            showData();
            mediaAdapter.addAllData(medias);
            // Only the newly added page is re-marked against the selection, since earlier pages
            // were marked when they arrived.
            checkSelectedMedia(medias, mediaAdapter.getSelectedMedias());
            //数量达到最大量化
            if (mediaAdapter.getSelectedMedias().size() >= maxCount) {
                for (MediaEntity entity : mediaAdapter.getAllMedias()) {
                    if (entity.getSelectedNum() == 0) {
                        entity.setCanSelected(false);
                    }
                }
                maxReached = true;
                mediaAdapter.notifyDataSetChanged();
            }
            if (singleSelect && callback != null && medias.size() != 0) {
                medias.get(0);
                mediaAdapter.getSelectedMedias();
                throw null;
            }
        }
    }

    @Override
    public void showMediaAlbum(@Nullable List<AlbumEntity> albums) {
        // With albums, fills the adapter, wires the inline list only in the photo-title layout,
        // and marks the first album as selected.
        if (albums != null && !albums.isEmpty()) {
            albumAdapter.addAllData(albums);
            if (BoxingConfig.AlbumListPosition.PHOTOTITLE == BoxingManager.getInstance().getBoxingConfig().getAlbumListPosition()) {
                setAlbum();
            }
            setSelectAlbum(albums);
        } else {
            // With no albums, the dropdown drawables and click listeners are removed so the album
            // list cannot be opened.
            if (pickAlbumText != null) {
                pickAlbumText.setCompoundDrawables(null, null, null, null);
                selectPictureLayout.setOnClickListener(null);
            }
            if (actionBarAlbumText != null) {
                actionBarAlbumText.setCompoundDrawables(null, null, null, null);
                actionBarAlbumText.setOnClickListener(null);
            }
        }
    }

    @Override
    public void clearMedia() {
        mediaAdapter.clearData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for the preview request, including a cancel with no data, clears the guard so
        // another preview can open.
        if (requestCode == 9086) {
            isPreviewing = false;
        }
        if (data == null) {
            return;
        }
        // Only a successful result from the preview request is handled, and only when it carries
        // data; isPreviewing is cleared above for any preview result to allow another preview.
        if (resultCode == Activity.RESULT_OK && requestCode == 9086) {
            isPreviewing = false;
            // The back flag means the user returned to keep picking; otherwise the returned list
            // is taken as the final pick.
            final boolean isBack = data.getBooleanExtra("com.bilibili.boxing_impl.ui.BoxingViewActivity.type_back", false);
            ArrayList<MediaEntity> medias = data.getParcelableArrayListExtra("com.bilibili.boxing.Boxing.selected_media");
            List<MediaEntity> allMedia = mediaAdapter.getAllMedias();
            onViewActivityRequest(medias, allMedia, isBack);

            // On a return to picking, the preview's list replaces the adapter's selection before
            // the grid is redrawn.
            if (isBack) {
                mediaAdapter.setSelectedMedias(medias);
                mediaAdapter.notifyDataSetChanged();
            }

            // Recomputes the lock from the returned count; with maxCount 9, a list of 9 disables
            // unselected items, and a list of 5 after the lock re-enables all of them.
            if (medias.size() >= maxCount) {
                for (MediaEntity entity : mediaAdapter.getAllMedias()) {
                    if (entity.getSelectedNum() == 0) {
                        entity.setCanSelected(false);
                    }
                }
                maxReached = true;
                mediaAdapter.notifyDataSetChanged();
            } else {
                if (maxReached) {
                    for (MediaEntity entity : mediaAdapter.getAllMedias()) {
                        entity.setCanSelected(true);
                    }
                    maxReached = false;
                }
            }
            updateMultiPickerLayoutState(medias);
        }
    }

    /**
     * A return to picking only re-marks the loaded media from the returned list; any other result
     * finishes the fragment with that list.
     */
    private void onViewActivityRequest(List<MediaEntity> medias, List<MediaEntity> allMedia, boolean isBack) {
        if (isBack) {
            checkSelectedMedia(allMedia, medias);
            return;
        }
        onFinish(medias);
    }

    /**
     * The loading bar, empty text and grid are toggled together so only one of them is ever
     * visible.
     */
    private void showEmptyData() {
        loadingBar.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        mediaRecyclerView.setVisibility(View.GONE);
    }

    private void showData() {
        loadingBar.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        mediaRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * An empty list counts as empty only when no camera cell is configured, since the camera cell
     * keeps the grid worth showing.
     */
    private boolean isEmptyData(List<MediaEntity> bucketEntities) {
        return bucketEntities.isEmpty() && !BoxingManager.getInstance().getBoxingConfig().isNeedCamera();
    }

    /**
     * Toggles the inline album list with a fade and flips the arrow to match its new visibility.
     */
    private void showOrHiddenAlbum() {
        if (albumRecyclerView.getVisibility() == View.VISIBLE) {
            albumRecyclerView.setAnimation(fadeOutAnimation);
            albumRecyclerView.setVisibility(View.GONE);
            arrowImage.setImageResource(BoxingResHelper.getArrowDownRes());
        } else {
            albumRecyclerView.setAnimation(fadeInAnimation);
            albumRecyclerView.setVisibility(View.VISIBLE);
            arrowImage.setImageResource(BoxingResHelper.getArrowUpRes());
        }
    }

    /**
     * Does nothing when no popup exists or it is already hidden.
     */
    private void dismissAlbumWindow() {
        if (albumWindow != null && albumWindow.isShowing()) {
            albumWindow.dismiss();
        }
    }

    /**
     * Sets up the inline vertical album list and routes album taps through AlbumClickListener.
     */
    private void setAlbum() {
        albumRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        albumRecyclerView.addItemDecoration(new SpacesItemDecoration(2, 1));
        albumAdapter.setAlbumOnClickListener(new AlbumClickListener());
        albumRecyclerView.setAdapter(albumAdapter);
    }

    /**
     * Resets the display to the first album: shows its name in whichever title view the layout
     * uses and marks it as the only selected album.
     */
    private void setSelectAlbum(@Nullable List<AlbumEntity> albums) {
        if (albums == null || albums.isEmpty()) {
            return;
        }
        AlbumEntity albumEntity = albums.get(0);
        if (BoxingConfig.AlbumListPosition.PHOTOTITLE == BoxingManager.getInstance().getBoxingConfig().getAlbumListPosition()) {
            if (pickAlbumText != null) {
                pickAlbumText.setText(albumEntity.mBucketName);
            }
        } else if (BoxingConfig.AlbumListPosition.ACTIONBAR == BoxingManager.getInstance().getBoxingConfig().getAlbumListPosition()) {
            if (actionBarAlbumText != null) {
                actionBarAlbumText.setText(albumEntity.mBucketName);
            }
        }
        for (AlbumEntity entity : albums) {
            entity.mIsSelected = false;
        }
        albumEntity.mIsSelected = true;
        albumAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRequestPermissionSuc(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a grant whose first permission matches the first storage permission starts loading;
        // other grants are ignored here.
        if (permissions[0].equals(STORAGE_PERMISSIONS[0])) {
            startLoading();
        }
    }

    @Override
    public Context getAppContext() {
        return null;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        final int id = v.getId();
        // Handles the cancel icon, OK button, preview button and album title; each of these
        // listeners is set only when initViews makes that view visible.
        if (id == R.id.iv_cancel) {
            onFinish();
        } else if (id == R.id.choose_ok_btn) {
            final int size = mediaAdapter.getSelectedMedias().size();
            clickFinishButton(size);
        } else if (id == R.id.choose_preview_btn) {
            // Opens the preview in PRE_EDIT mode with just the current selection and no tapped
            // item, under the same guard used for grid taps.
            if (!isPreviewing) {
                isPreviewing = true;
                ArrayList<MediaEntity> medias = (ArrayList) mediaAdapter.getSelectedMedias();
                Boxing.get().withIntent(getActivity(), BoxingViewActivity.class, medias,null, "").start(this, 9086, BoxingConfig.ViewMode.PRE_EDIT);
            }
        } else if (id == R.id.ll_select_picture) {
            showOrHiddenAlbum();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Keeps the OK and preview buttons in step with the selection count.
     */
    private void updateMultiPickerLayoutState(List<MediaEntity> selectedMedias) {
        updateOkBtnState(selectedMedias);
        updatePreviewBtnState(selectedMedias);
    }

    private void updateOkBtnState(List<MediaEntity> selectedMedias) {
        if (okButton != null && selectedMedias != null) {
            // Enabled only for 1 to maxCount items; with 3 selected the button shows the count
            // through the finish-with-number format and the selected background.
            boolean enable = selectedMedias.size() > 0 && selectedMedias.size() <= maxCount;
            okButton.setEnabled(enable);
            int selectedNum = selectedMedias.size();
            if (selectedNum > 0) {
                String formatKey = getString(R.string.boxing_finish_with_num);
                String formatContent = String.format(Locale.getDefault(), formatKey, selectedNum);
                okButton.setText(formatContent);
                okButton.setBackgroundResource(R.drawable.boxing_image_preview_finish_button);
            } else {
                okButton.setText(R.string.boxing_finish);
                okButton.setBackgroundResource(R.drawable.boxing_image_preview_unselect_button);
            }
        }
    }

    private void updatePreviewBtnState(List<MediaEntity> selectedMedias) {
        // Uses the same 1 to maxCount rule as the OK button and is skipped when the top bar, and
        // so this button, was never bound.
        if (previewButton != null && selectedMedias != null) {
            boolean enable = selectedMedias.size() > 0 && selectedMedias.size() <= maxCount;
            previewButton.setEnabled(enable);
        }
    }
}
