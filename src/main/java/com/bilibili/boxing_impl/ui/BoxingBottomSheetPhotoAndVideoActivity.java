/*
 * Runs a bottom-sheet picker where the user chooses photos and videos from one
 * PhotoVideoSelectLayout and sees a large preview of the current item. The launching intent
 * supplies media chosen earlier, plus counts and limits. Entries whose path is empty or starts
 * with "http" are tallied as remote and subtracted from every count the badge shows. After setup
 * the layout drives everything through the SelectPhotoVideoCallback, which keeps the two local
 * lists in sync, refreshes the badge and finish button, and swaps between the PhotoView and the
 * GIF view. Camera, recording, permission and trim results that reach the activity are handed back
 * to the layout.
 */
package com.bilibili.boxing_impl.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.daldaro.commlibrary.StringUtils;
import com.daldaro.photoview.PhotoView;
import com.bilibili.boxing.AbsBaseActivity;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.callback.SelectPhotoVideoCallback;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing_impl.PopupWindowListener;
import com.bilibili.boxing_impl.R;
import com.bilibili.boxing_impl.BoxingResHelper;
import com.bilibili.boxing_impl.video.VideoPreviewLandscapeActivity;
import com.bilibili.boxing_impl.view.PhotoVideoSelectLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class BoxingBottomSheetPhotoAndVideoActivity extends AbsBaseActivity {


    private TextView selectedCountText;
    private TextView okButton, cancelButton;
    private PhotoView mediaView ;
    private ImageView gifView,arrowImage, selectVideoButton;
    private PhotoVideoSelectLayout selectLayout;
    /**
     * Local mirrors of the chosen media; the callbacks add and remove entries here so the badge
     * can count them.
     */
    private ArrayList<MediaEntity> selectedImages, selectedVideos;
    /**
     * The remote counts are set only in initSelection and stay fixed afterwards, while the
     * selected counts are recomputed from the list sizes after each callback.
     */
    private int selectedVideoCount = 0, selectedImageCount = 0, remoteVideoCount = 0, remoteImageCount = 0;
    private LinearLayout titleArrowLayout;
    private TextView pickAlbumText;
    /**
     * Video last selected or shown in the video tab; openVideoPreview hands it to the landscape
     * player.
     */
    private MediaEntity selectedMedia;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_boxing_bottom_sheet_photo_video;
    }

    @Override
    protected void onInitView() {
        // Singleness is switched off on the config held by BoxingManager, and that config's
        // duration limits are then copied into the layout.
        BoxingConfig config = BoxingManager.getInstance().getBoxingConfig();
        config.setSingleShow(false);
        titleArrowLayout = findViewById(R.id.ll_title_arrow);
        pickAlbumText = findViewById(R.id.tv_pick_album);
        arrowImage = findViewById(R.id.iv_arrow_drwn);
        selectVideoButton = findViewById(R.id.iv_show_select_video_btn);
        selectedCountText = findViewById(R.id.tv_selected_picture);
        okButton = findViewById(R.id.choose_ok_btn);
        cancelButton = findViewById(R.id.tv_cancel);
        mediaView =  findViewById(R.id.iv_media_result);
        gifView =  findViewById(R.id.iv_gif_result);
        selectLayout = findViewById(R.id.photo_video_select);
        selectLayout.setNeedLimitVideoDuration(config.isLimitVideoDuration());
        selectLayout.setVideoMaxLong(config.getMaxVideoDuration());
        // The popup listener only flips the title arrow between its up and down drawables as the
        // album list opens and closes.
        selectLayout.setTitleLinearLayout(titleArrowLayout, pickAlbumText, new PopupWindowListener() {
            @Override
            public void dismiss() {
                arrowImage.setImageResource(BoxingResHelper.getArrowDownRes());
            }

            @Override
            public void show() {
                arrowImage.setImageResource(BoxingResHelper.getArrowUpRes());
            }
        });
        selectLayout.setShowState(false, false, false);
        selectLayout.setSelectPhotoImageCallback(selectCallback);
        selectLayout.setFinishButton(okButton, null);

        selectedImages = new ArrayList<>();
        selectedVideos = new ArrayList<>();
        // initSelection must run before setSelectedPhotoVideoMedias so the layout receives the
        // lists and remote counts read from the intent.
        initSelection();
        selectLayout.setSelectedPhotoVideoMedias(selectedImages, selectedVideos, remoteVideoCount, remoteImageCount);
        cancelButton.setOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        selectVideoButton.setOnClickListener(view -> {
            this.openVideoPreview(view);
        });
    }

    /**
     * Reads the caller's earlier selection and limits from the launching intent, substitutes empty
     * lists for missing extras, and pushes the limits into the layout.
     */
    private void initSelection() {
        this.selectedImages = Boxing.getSelectedPhotos(getIntent());
        if (this.selectedImages == null) {
            this.selectedImages = new ArrayList<>();
        }
        this.selectedVideos = Boxing.getSelectedVideos(getIntent());
        if (this.selectedVideos == null) {
            this.selectedVideos = new ArrayList<>();
        }

        // 路径为空或为网络地址的已选媒体不计入本次选择数量
        for (MediaEntity selectedImage : this.selectedImages) {
            String path = selectedImage.getPath();
            if (TextUtils.isEmpty(path) || path.startsWith("https") || path.startsWith("http")) {
                remoteImageCount++;
            }
        }
        for (MediaEntity selectedVideo : this.selectedVideos) {
            String path = selectedVideo.getPath();
            if (TextUtils.isEmpty(path) || path.startsWith("https") || path.startsWith("http")) {
                remoteVideoCount++;
            }
        }
        boolean isContinueSelectVideo = Boxing.isContinueSelectVideo(getIntent());
        selectLayout.setContinueSelectVideo(isContinueSelectVideo);

        int photoTotalCount = Boxing.getPhotoTotalCount(getIntent());
        selectLayout.setPhotoTotalCount(photoTotalCount);

        selectLayout.setmJumpFrom("BoxingBottomSheetPhotoAndVideoActivity");

        int videoMaxCount = Boxing.getVideoMaxCount(getIntent());
        selectLayout.setVideoMaxCount(videoMaxCount);
        selectLayout.setVideoMaxCountTip("最多上传" + videoMaxCount + "个视频哦~");

        // Example: the intent holds 2 photos, one with an http URL, and 1 local video; the counts
        // become 2 and 1 with a remote image count of 1, so the badge shows 2.
        selectedImageCount = selectedImages.size();
        selectedVideoCount = selectedVideos.size();
        updateSelectCount(selectedImageCount + selectedVideoCount);

    }


    /**
     * The layout reports every selection change and tab switch here; each handler updates the
     * matching local list, recounts and refreshes the preview.
     */
    private SelectPhotoVideoCallback selectCallback = new SelectPhotoVideoCallback() {
        @Override
        public void onPhotoSelected(MediaEntity photo) {
            // An earlier onNoVideo may have hidden both preview views, so selecting a photo brings
            // them back before showPreview picks one.
            if (mediaView!=null&&mediaView.getVisibility()== View.GONE) {
                mediaView.setVisibility(View.VISIBLE);
                gifView.setVisibility(View.VISIBLE);
            }
            // The contains check keeps an item that is reported again from being counted twice.
            if (!selectedImages.contains(photo)) {
                selectedImages.add(photo);
            }
            selectedImageCount = selectedImages.size();
            updateSelectCount(selectedImageCount + selectedVideoCount);
            showPreview(photo);
        }

        @Override
        public void onVideoSelected(MediaEntity photo) {
            // Video frames are drawn into the PhotoView, so the GIF view is hidden first.
            resetPreviewVisibility();
            if (!selectedVideos.contains(photo)) {
                selectedVideos.add(photo);
            }
            selectedVideoCount = selectedVideos.size();
            updateSelectCount(selectedVideoCount + selectedImageCount);
            // The video's frame is loaded at 1080 by 720, and the video becomes the target of the
            // preview button.
            com.bilibili.boxing.BoxingMediaLoader.getInstance().displayRaw(mediaView, photo.getPath(), 1080, 720, null);
            selectedMedia = photo;
        }

        @Override
        public void onPhotoUnselected(MediaEntity photo) {
            if(mediaView!=null&& mediaView.getVisibility()== View.GONE){
                mediaView.setVisibility(View.VISIBLE);
                gifView.setVisibility(View.VISIBLE);
            }
            // Entries are matched by path rather than by identity, so a copy restored from the
            // intent is still removed. After a removal the preview falls back to the last
            // remaining photo if its path is local.
            for (int i = 0; i < selectedImages.size(); i++) {
                if (photo.getPath().equals(selectedImages.get(i).getPath())) {
                    selectedImages.remove(selectedImages.get(i));
                    if(selectedImages.size()>0){
                        MediaEntity mediaEntity = selectedImages.get(selectedImages.size()-1);
                        if(StringUtils.isNotEmpty(mediaEntity.getPath())&&!mediaEntity.getPath().startsWith("http")){
                            showPreview(mediaEntity);
                        }
                    }
                }
            }
            selectedImageCount = selectedImages.size();
            updateSelectCount(selectedImageCount + selectedVideoCount);
        }

        @Override
        public void onVideoUnselected(MediaEntity video) {
            resetPreviewVisibility();
            // Same path matching as for photos. The preview moves to the last remaining video only
            // when its path is local; otherwise the old frame stays, and selectedMedia is not
            // changed here.
            for (int i = 0; i < selectedVideos.size(); i++) {
                if (video.getPath().equals(selectedVideos.get(i).getPath())) {
                    selectedVideos.remove(selectedVideos.get(i));
                    if(selectedVideos.size()>0){
                        String path = selectedVideos.get(selectedVideos.size()-1).getPath();
                        if(StringUtils.isNotEmpty(path)&&!path.startsWith("http")){
                            com.bilibili.boxing.BoxingMediaLoader.getInstance().displayRaw(mediaView, path, 1080, 720, null);
                        }
                    }
                }
            }

            selectedVideoCount = selectedVideos.size();
            updateSelectCount(selectedVideoCount + selectedImageCount);
        }

        @Override
        public void onNoVideo() {
            // Both preview views stay hidden until a photo callback or resetPreviewVisibility
            // restores the PhotoView.
            if (mediaView!=null){
                mediaView.setVisibility(View.GONE);
                gifView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPhotoTabShown(MediaEntity photo, List<MediaEntity> selectedPhotoList) {
            if(mediaView!=null&&mediaView.getVisibility()== View.GONE){
                mediaView.setVisibility(View.VISIBLE);
                gifView.setVisibility(View.VISIBLE);
            }
            // The preview prefers the newest selected photo when its path is local; a remote or
            // empty path falls back to the photo the tab supplied.
            if (selectedPhotoList == null||selectedPhotoList.size()==0) {
                showPreview(photo);
            } else {
                MediaEntity mediaEntity = selectedPhotoList.get(selectedPhotoList.size() - 1);
                if(StringUtils.isNotEmpty(mediaEntity.getPath())&&!mediaEntity.getPath().startsWith("http")){
                    showPreview(mediaEntity);
                }else {
                    showPreview(photo);
                }
            }
            selectedImageCount = selectedImages.size();
            updateSelectCount(selectedImageCount + selectedVideoCount);
            // The photo tab hides the video preview button and shows the album title switcher.
            selectVideoButton.setVisibility(View.GONE);
            titleArrowLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onVideoTabShown(MediaEntity video, List<MediaEntity> selectedVideoList) {
            resetPreviewVisibility();
            // Mirrors the photo tab, but selectedMedia is set to the newest selected video even
            // when its path is remote and the supplied video's frame is shown instead.
            if (selectedVideoList == null||selectedVideoList.size()==0) {
                com.bilibili.boxing.BoxingMediaLoader.getInstance().displayRaw(mediaView, video.getPath(), 1080, 720, null);
                selectedMedia = video;
            } else {
                String path = selectedVideoList.get(selectedVideoList.size()-1).getPath();
                if(StringUtils.isNotEmpty(path)&&!path.startsWith("http")){
                    com.bilibili.boxing.BoxingMediaLoader.getInstance().displayRaw(mediaView, selectedVideoList.get(selectedVideoList.size()-1).getPath(), 1080, 720, null);
                }else {
                    com.bilibili.boxing.BoxingMediaLoader.getInstance().displayRaw(mediaView, video.getPath(), 1080, 720, null);
                }
                selectedMedia = selectedVideoList.get(selectedVideoList.size()-1);
            }
            selectedVideoCount = selectedVideos.size();
            updateSelectCount(selectedVideoCount + selectedImageCount);
            selectVideoButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinish(Intent result, @Nullable List<MediaEntity> medias , @Nullable List<MediaEntity> selectedVideos) {
            // The result intent built by the layout is returned as is; the two lists passed here
            // are not read.
            setResult(RESULT_OK, result);
            finish();
        }
    };

    /**
     * Prepares the views for a video frame: the PhotoView is made visible and the GIF view hidden,
     * each only if not already in that state.
     */
    private void resetPreviewVisibility() {
        if (mediaView!=null&&mediaView.getVisibility()== View.GONE) {
            mediaView.setVisibility(View.VISIBLE);
        }
        if(gifView!=null&&gifView.getVisibility()== View.VISIBLE){
            gifView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows an image in the view that suits it and ignores non-image entries. GIFs go through
     * Glide into the GIF view, sized to its measured width and height with a broken-image drawable
     * on error; other images load into the PhotoView at 1080 by 720.
     */
    private void showPreview(MediaEntity photo) {
        // Glide.with rejects a destroyed activity, so loading stops here once the activity is
        // destroyed.
        if(isDestroyed()){
            return;
        }
        if(photo.getType() == MediaEntity.TYPE.IMAGE){
            if(photo.getImageType() == MediaEntity.IMAGE_TYPE.GIF){
                mediaView.setVisibility(View.GONE);
                gifView.setVisibility(View.VISIBLE);
                Glide.with(gifView.getContext()).load(photo.getPath())
                        .apply(new RequestOptions().error(R.drawable.boxing_broken_image)
                                .override(gifView.getMeasuredWidth(),gifView.getMeasuredHeight())
                        ).into(gifView);
            }else {
                mediaView.setVisibility(View.VISIBLE);
                gifView.setVisibility(View.GONE);
                com.bilibili.boxing.BoxingMediaLoader.getInstance().displayRaw(mediaView, photo.getPath(), 1080, 720, null);
            }
        }
    }

    /**
     * Turns the raw list total into the user's new selection count by subtracting remote items,
     * then drives the ok button and badge from it. Example: 5 items with 2 remote give 3, a 20dp
     * badge with the blue drawable; 102 items with 2 remote give 100, which switches to the 29dp
     * badge for three digits.
     */
    private void updateSelectCount(int size) {
        int count = size - (remoteImageCount + remoteVideoCount);
        // The enabled state here and the clickable state set by updateFinishButton both follow
        // whether count is nonzero.
        okButton.setEnabled(count == 0 ? false : true);
        if (count != 0) {
            selectedCountText.setVisibility(View.VISIBLE);
            updateFinishButton(true);
            selectedCountText.setText(String.valueOf(count));
            if(count<100){
                ViewGroup.LayoutParams layoutParams = selectedCountText.getLayoutParams();
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
                selectedCountText.setLayoutParams(layoutParams);
                selectedCountText.setBackgroundResource(R.drawable.boxing_checked_blue);
            } else {
                ViewGroup.LayoutParams layoutParams = selectedCountText.getLayoutParams();
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 29, getResources().getDisplayMetrics());
                selectedCountText.setLayoutParams(layoutParams);
                selectedCountText.setBackgroundResource(R.drawable.boxing_more_hundred_checked);
            }
        } else {
            updateFinishButton(false);
            selectedCountText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Code 300 carries the recorded clip's path in the
        // "videoPath" extra, which is passed to the layout.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (selectLayout != null) {
            // Results for this request code are forwarded only while the layout's cameraHelper is set,
            // because forwardActivityResult dereferences it without a null check.
            if (requestCode == 8193 && selectLayout.cameraHelper != null) {
                forwardActivityResult(requestCode, resultCode);
            } else if (requestCode == 300) {
                String videoPath = data.getStringExtra("videoPath");
                selectLayout.onVideoRecordResult(videoPath);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // startWithFlag reuses a running instance, so a path sent back arrives here; only a
        // non-empty path is passed to the layout's trim handler.
        super.onNewIntent(intent);
        if (intent != null) {
            String videoPath = intent.getStringExtra("videoPath");
            if (!TextUtils.isEmpty(videoPath)) {
                if (selectLayout != null) {
                    selectLayout.onVideoTrimResult(videoPath);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The layout handles its own permission results first; afterwards code 233 reloads data on
        // grant or shows the denied state.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        selectLayout.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, permissions, grantResults);
    }

    private void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0] is read; an empty result from an interrupted request is skipped.
        if (requestCode == 233 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectLayout.reloadData();
            } else {
                selectLayout.showPermissionDenied(permissions);
            }
        }
    }

    /**
     * Callers must make sure the layout's cameraHelper is set; onActivityResult checks it before
     * calling.
     */
    public void forwardActivityResult(int requestCode, int resultCode) {
        selectLayout.cameraHelper.onActivityResult(requestCode, resultCode);
    }

    /**
     * Changes clickability and switches between the blue and white styles; the enabled state is
     * set separately by updateSelectCount.
     */
    public void updateFinishButton(boolean isEnable) {
        okButton.setClickable(isEnable);
        if (isEnable) {
            okButton.setBackgroundResource(R.drawable.boxing_publish_bg_small_blue);
            okButton.setTextColor(ContextCompat.getColor(this, R.color.boxing_white));
        } else {
            okButton.setBackgroundResource(R.drawable.boxing_puplish_bg_small_white);
            okButton.setTextColor(ContextCompat.getColor(this, R.color.puplic_unable));
        }
    }

    /**
     * 携带视频路径打开选择页，页面已存在时复用并回调 onNewIntent
     */
    public static void startWithFlag(@NonNull Context context, String videoPath) {
        Intent intent = new Intent(context, BoxingBottomSheetPhotoAndVideoActivity.class);
        // CLEAR_TOP together with SINGLE_TOP removes activities above an existing instance and
        // delivers the intent to its onNewIntent rather than creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    @SensorsDataInstrumented
    private void openVideoPreview(View view) {
        // Passes selectedMedia, which only video selection and the video tab set, under the
        // "video" key, and uses alpha fade animations for the transition.
        Intent intent = new Intent(this, VideoPreviewLandscapeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("video", selectedMedia);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.popupwindowpk_enter_alpha, R.anim.popupwindowpk_out_alpha);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
