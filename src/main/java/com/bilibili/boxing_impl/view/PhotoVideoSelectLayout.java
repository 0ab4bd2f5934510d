/*
 * Hosts a photo grid and a video grid behind two tabs, with an album list, camera and recorder
 * entry points, and count, size and duration limits on what the user may pick. At construction the
 * global picker config is read, the layout is inflated, adapters and presenters are wired, and a
 * storage permission check starts loading photos and photo albums; videos load the first time the
 * video tab is chosen. Presenters hand results back through photoPickerView and videoPickerView,
 * which fill the adapters, while taps go through togglePhotoSelect or toggleVideoSelect, which
 * edit each adapter's selected list, notify selectCallback and refresh the finish button. Both
 * tabs share one global config in BoxingManager, so each load and each tab switch installs
 * photoConfig or videoConfig first. The host activity must forward permission results to
 * onRequestPermissionsResult and recorder or trimmer results to onVideoRecordResult or
 * onVideoTrimResult.
 */
package com.bilibili.boxing_impl.view;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.commlibrary.CollectionUtils;
import com.daldaro.commlibrary.StringUtils;
import com.daldaro.trim.VideoTrimerActivity;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.callback.SelectPhotoVideoCallback;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.AlbumEntity;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing.presenter.PickerContract;
import com.bilibili.boxing.utils.CameraPickerHelper;
import com.bilibili.boxing.utils.BoxingLog;
import com.bilibili.boxing_impl.PopupWindowListener;
import com.bilibili.boxing_impl.R;
import com.bilibili.boxing_impl.SelectedMediaFinishListener;
import com.bilibili.boxing_impl.BoxingResHelper;
import com.bilibili.boxing_impl.adapter.BoxingAlbumAdapter;
import com.bilibili.boxing_impl.adapter.BoxingMediaAdapter;
import com.bilibili.boxing_impl.WindowManagerHelper;
import com.bilibili.boxing_impl.videorecorder.VideoRecorderActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * A FrameLayout that also acts as the click listener for its own tab, album and finish views;
 * onClick dispatches on the view id.
 */
public class PhotoVideoSelectLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Checked before any media loads; when it is missing the request goes out with code 233 and
     * loading stops until reloadData or loadAllMedia is called.
     */
    public static final String[] WRITE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Each adapter owns its own full media list and selected list, and those selected lists are
     * the selection state that the finish logic and the callbacks read.
     */
    private BoxingMediaAdapter photoAdapter;
    private BoxingMediaAdapter videoAdapter;

    /**
     * photoConfig is taken from the global manager at construction; videoConfig is built in
     * initAdapters by copying the look of photoConfig.
     */
    private BoxingConfig photoConfig;
    private BoxingConfig videoConfig;

    /**
     * Every use is null-checked, so the layout works without a callback but then reports no
     * selections or tab changes.
     */
    private SelectPhotoVideoCallback selectCallback;

    /**
     * One album adapter serves both tabs; its album type tag, "1" for photos and "2" for videos,
     * tells AlbumClickListener which grid to reload.
     */
    private BoxingAlbumAdapter albumAdapter;

    //图片最大个数、大小
    private int maxPhotoCount;
    /**
     * Megabytes: togglePhotoSelect multiplies it by 1024 * 1024 before comparing it with the
     * entity size.
     */
    private int maxPhotoSize;
    //视频数目
    private int videoMaxCount = 10;
    //已选中的个数
    private int photoSelectedCount = 0;

    /**
     * Its pick callback is cameraCallback, set in bindViews, which turns a finished capture into a
     * photo or video entity.
     */
    public CameraPickerHelper cameraHelper;

    /**
     * Both are PickerPresenter instances; each reports back only to its own view callback,
     * photoPickerView or videoPickerView.
     */
    private PickerContract.Presenter photoPresenter;
    private PickerContract.Presenter videoPresenter;//加载数据
    //最大选择数
    private int photoSelectLimit, videoSelectLimit;

    /**
     * Set by setTitleLinearLayout; when true the album name goes to titleTextView and the album
     * list is shown in popupWindow instead of albumRecycler.
     */
    private boolean titleMode = false;

    /**
     * Built lazily on the first tap of the title layout and reused afterwards.
     */
    private PopupWindow popupWindow;
    /**
     * Used only when the inline album list is shown or hidden.
     */
    private Animation fadeInAnim, fadeOutAnim;
    /**
     * Besides the finish view itself, this flag also decides whether updateFinishButton may show
     * the selected count.
     */
    private boolean finishButtonVisible = false;
    private boolean pictureEntryVisible = false;
    /**
     * Read again on each switch to the photo tab to decide whether the top bar comes back.
     */
    private boolean topBarVisible = false;
    //视频的最大时长限制
    private int videoMaxLong = 30;
    /**
     * Filled lazily from a string resource in toggleVideoSelect when empty; a value set through
     * setVideoMaxCountTip is kept.
     */
    private String videoMaxCountTip;
    /**
     * Passed to the trimmer only when jumpFrom is empty, so the trimmed result returns under this
     * code.
     */
    private int requestCode;
    private String jumpFrom;
    /**
     * Tells setSelectedPhotoVideoMedias which tab's selection the finish button should reflect.
     */
    private boolean photoTabActive = true;
    /**
     * When true, video capture opens VideoRecorderActivity with a length limit, the video tab
     * shows its top bar, and setVideoMaxLong updates the tip text.
     */
    private boolean limitVideoDuration = false;
    /**
     * Indexes of the last tapped album in each tab, used to highlight and title the right album
     * when the album list arrives again; both start at 0.
     */
    private int photoAlbumPos, videoAlbumPos;


    /**
     * Chains to the three-argument constructor with no attributes and style 0.
     */
    public PhotoVideoSelectLayout(Context context) {
        this(context, null);
    }

    /**
     * Chains to the three-argument constructor with default style 0.
     */
    public PhotoVideoSelectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * When no global config exists only a toast is shown; no views, adapters, presenters or
     * listeners are created.
     */
    public PhotoVideoSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read before initAdapters replaces the global value with videoConfig, so this keeps the
        // photo settings.
        photoConfig = BoxingManager.getInstance().getBoxingConfig();
        if (photoConfig != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // With attachToRoot true the inflated views become children of this FrameLayout, and
            // rootView is this layout.
            View rootView = layoutInflater.inflate(R.layout.layout_photo_video_select, this, true);
            bindViews(rootView);
            bindClickListeners();
            // Runs last because the permission check may start loading at once and needs the
            // presenters and adapters made in bindViews.
            loadMediaData();
        } else {
            Toast.makeText(context, "图片加载出错，请返回稍候重试！", Toast.LENGTH_SHORT).show();
        }
    }

    private TextView selectedCountView;//选中个数
    private RecyclerView photoRecycler, albumRecycler, videoRecycler; //列表数据
    private TextView finishView, chooseVideoView, choosePhotoView;//选择图片、视频
    private ImageView arrowView;//向下箭头
    private LinearLayout videoTipLayout, selectPictureLayout;
    private RelativeLayout topLayout;
    private TextView tipView;
    private TextView albumTextView;
    private TextView titleTextView;


    /**
     * Loading always passes through the storage permission check.
     */
    private void loadMediaData() {
        checkStoragePermission();
    }

    /**
     * Looks up child views, then builds grids, adapters, the album list, presenters and the camera
     * helper in that order.
     */
    private void bindViews(View rootView) {
        topLayout = rootView.findViewById(R.id.rl_video_photo_select_top);
        finishView = rootView.findViewById(R.id.tv_select_photo_complete);
        selectedCountView = rootView.findViewById(R.id.tv_selected_count);
        photoRecycler = rootView.findViewById(R.id.rv_photo_wall);
        albumRecycler = rootView.findViewById(R.id.rv_album_wall);
        videoRecycler = rootView.findViewById(R.id.rv_video_wall);
        choosePhotoView = rootView.findViewById(R.id.tv_choose_photo);
        chooseVideoView = rootView.findViewById(R.id.tv_choose_video);
        arrowView = rootView.findViewById(R.id.iv_arrow_drwn);
        selectPictureLayout = rootView.findViewById(R.id.ll_select_picture);
        videoTipLayout = rootView.findViewById(R.id.ll_video_tip);
        tipView = rootView.findViewById(R.id.tv_tip);
        albumTextView = rootView.findViewById(R.id.pick_album_txt);
        photoRecycler.setVisibility(VISIBLE);
        fadeInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.boxing_fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.boxing_fade_out);

        // Read here, while the global config is still photoConfig; initAdapters below switches the
        // global config to videoConfig.
        maxPhotoCount = getMaxCount();
        maxPhotoSize = getMaxSize();

        // Layout managers and spacing go on the grids before the adapters are attached.
        initRecyclerLayouts();
        // Leaves videoConfig installed as the global config until the first load or tab switch.
        initAdapters();

        initAlbumList();

        // Each presenter gets its own view callback, so photo and video results never mix.
        photoPresenter = new com.bilibili.boxing.presenter.PickerPresenter(photoPickerView);
        videoPresenter = new com.bilibili.boxing.presenter.PickerPresenter(videoPickerView);

        cameraHelper = new CameraPickerHelper();
        // A finished capture is routed to cameraCallback.onFinish.
        cameraHelper.setPickCallback(cameraCallback);
    }

    /**
     * All four views share onClick, which tells them apart by id.
     */
    private void bindClickListeners() {
        selectPictureLayout.setOnClickListener(this);
        finishView.setOnClickListener(this);
        choosePhotoView.setOnClickListener(this);
        chooseVideoView.setOnClickListener(this);
    }

    /**
     * 更新选中个数
     *
     * @param totalList
     * @param selectedlist
     */
    public final void updateSelection(List<MediaEntity> totalList, List<MediaEntity> selectedlist) {
        // Both photo and video lists go through photoPresenter, along with both limits; the limits
        // stay 0 until setSelectedPhotoVideoMedias sets them.
        photoPresenter.checkSelectedMedia(totalList, selectedlist, videoSelectLimit, photoSelectLimit);
    }

    /**
     * 初始化相册列表
     */
    private void initAlbumList() {
        // The inline album list is vertical; setTitleLinearLayout can later move the same adapter
        // into a popup.
        albumRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        albumRecycler.addItemDecoration(new SpacesItemDecoration(2, 1));
        albumAdapter = new BoxingAlbumAdapter(getContext());
        // Album taps reload the matching grid and close the list.
        albumAdapter.setAlbumOnClickListener(new AlbumClickListener());
        albumRecycler.setAdapter(albumAdapter);
    }

    /**
     * 加载相册数据
     */
    public void loadImageAlbums() {
        // Reads whatever config is global right now, not photoConfig, so the outcome depends on
        // which tab last installed its config.
        BoxingConfig imageConfig = BoxingManager.getInstance().getBoxingConfig();
        // Image albums load only when the config is not in video mode on the current config.
        if (!imageConfig.isVideoMode()) {
            // The presenter answers through photoPickerView.showImageAlbum.
            photoPresenter.loadImageAlbums();
        }
    }

    public void loadVideoAlbums() {
        // No mode check here; the presenter answers through videoPickerView.showVideoAlbum.
        videoPresenter.loadVideoAlbums();
    }

    /**
     * 加载相册图片数据
     */
    public final void loadPhotos() {
        // The global config and the adapter config switch to photo before the load; the empty
        // album id, unlike a bucket id from loadPhotosInAlbum, names no album.
        BoxingManager.getInstance().setBoxingConfig(photoConfig);
        photoAdapter.resetBoxingConfig(photoConfig);
        photoPresenter.loadMedias(0, "");
    }

    /**
     * 加载指定相册的图片数据
     *
     * @param albumId 相册的 BUCKET_ID
     */
    public final void loadPhotosInAlbum(int index, String albumId) {
        // Same switch as loadPhotos, but loads the given page index of one album identified by its
        // bucket id.
        BoxingManager.getInstance().setBoxingConfig(photoConfig);
        photoAdapter.resetBoxingConfig(photoConfig);
        photoPresenter.loadMedias(index, albumId);
    }

    /**
     * 加载视频数据
     */
    public final void loadVideos() {
        // Installs videoConfig globally and on the adapter before loading, so video settings apply
        // to what the presenter delivers.
        BoxingManager.getInstance().setBoxingConfig(videoConfig);
        videoAdapter.resetBoxingConfig(videoConfig);
        videoPresenter.loadMedias(0, "");
    }

    /**
     * 加载指定相册的视频数据
     *
     * @param albumId 相册的 BUCKET_ID
     */
    public final void loadVideosInAlbum(int index, String albumId) {
        // Same switch as loadVideos, limited to the album with the given bucket id.
        BoxingManager.getInstance().setBoxingConfig(videoConfig);
        videoAdapter.resetBoxingConfig(videoConfig);
        videoPresenter.loadMedias(index, albumId);
    }

    /**
     * 初始化相册选择的适配器
     */
    private void initAdapters() {
        // The photo grid's camera cell opens image capture through CameraClickListener; check taps
        // and body taps both end in togglePhotoSelect.
        photoAdapter = new BoxingMediaAdapter(getContext());
        photoAdapter.setOnCameraClickListener(new CameraClickListener());
        photoAdapter.setOnCheckedListener(photoCheckedListener);
        photoAdapter.setOnMediaClickListener(photoItemClickListener);
        photoRecycler.setAdapter(photoAdapter);
        //视频配置
        videoConfig = new BoxingConfig(BoxingConfig.Mode.VIDEO);
        // The video config copies the placeholder, title color, unchecked icon and button selector
        // from the photo config, so both tabs look alike.
        videoConfig.setMediaPlaceHolderRes(photoConfig.getMediaPlaceHolderRes());
        videoConfig.setVideoPlayDrawble(R.drawable.boxing_play);
        // The checked icon is copied only when the photo config shows video; otherwise videoConfig
        // keeps its own default.
        if (photoConfig.isShowVideo()) {
            videoConfig.setIconCheckedId(photoConfig.getIconCheckedId());
        }
        videoConfig.setTitleTextColorId(photoConfig.getTitleTextColorId());
        videoConfig.setIconUnCheckId(photoConfig.getIconUnCheckId());
        videoConfig.setButtonSelector(photoConfig.getButtonSelector());

        // setBoxingConfig sets the current global config. Every load and tab switch sets it again first,
        // because both adapters share that one global state.
        BoxingManager.getInstance().setBoxingConfig(videoConfig);
        // Built after videoConfig is made global, so the adapter is created while the video
        // settings are current.
        videoAdapter = new BoxingMediaAdapter(getContext());
        // The video grid's camera cell starts recording instead of photo capture.
        videoAdapter.setOnCameraClickListener(v -> onCameraVideoClick(v));
        videoAdapter.setOnCheckedListener(videoCheckedListener);
        videoAdapter.setOnMediaClickListener(videoItemClickListener);
        videoRecycler.setAdapter(videoAdapter);
    }

    /**
     * 点击相册图片
     */
    private BoxingMediaAdapter.OnMediaCheckedListener photoCheckedListener = new BoxingMediaAdapter.OnMediaCheckedListener() {
        // Check-box taps on a photo cell land here with the cell's position.
        @Override
        public void onChecked(int position, View view, MediaEntity media) {
            // Same path as a body tap, without the single-show check in togglePhoto.
            onPhotoChecked(position, view, media);
        }
    };

    /**
     * Thin hop to togglePhotoSelect; the view is not used.
     */
    private void onPhotoChecked(int position, View view, MediaEntity media) {
        togglePhotoSelect(position, media);
    }

    /**
     * 点击视频
     */
    private BoxingMediaAdapter.OnMediaCheckedListener videoCheckedListener = new BoxingMediaAdapter.OnMediaCheckedListener() {
        // Check-box taps on a video cell land here.
        @Override
        public void onChecked(int position, View view, MediaEntity media) {
            onVideoChecked(position, view, media);
        }
    };

    /**
     * Thin hop to toggleVideoSelect; the view is not used.
     */
    private void onVideoChecked(int position, View view, MediaEntity media) {
        toggleVideoSelect(position, media);
    }

    /**
     * 录制视频
     */
    @SensorsDataInstrumented
    private void onCameraVideoClick(View v) {
        // Request code 1 covers camera, audio and storage; if all are already granted
        // startVideoCapture runs at once, otherwise it waits for onRequestPermissionsResult.
        requestPermissionsThen(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1, this::startVideoCapture);
        // Records the click with the tracking helper after the permission step is started.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 权限通过后开始录制视频
     */
    private void startVideoCapture() {
        // The video cap is checked before recording, so a clip that could not be selected is never
        // recorded.
        if (videoAdapter.getSelectedMedias().size() >= videoMaxCount) {
            Toast.makeText(getContext(), videoMaxCountTip, Toast.LENGTH_SHORT).show();
            return;
        }
        // The in-app recorder gets the length limit; without a limit the system video capture is
        // started through the camera helper.
        if (limitVideoDuration) {
            openCameraWithPermission((AppCompatActivity) getContext(), videoMaxLong);
        } else {
            // This goes through startVideoRecorder, which asks for CAMERA once more under code 2
            // before opening the camera.
            startVideoRecorder((AppCompatActivity) getContext(), "/Camera", "android.media.action.VIDEO_CAPTURE");
        }
    }

    /**
     * Body taps on a photo cell end up in onPhotoItemClick.
     */
    private View.OnClickListener photoItemClickListener = v -> onPhotoItemClick(v);

    @SensorsDataInstrumented
    private void onPhotoItemClick(View v) {
        // The position is read from the tag the adapter stored on the view under the key
        // R.id.tv_item_check; the unboxing cast throws if that tag is missing.
        int index = (int) v.getTag(R.id.tv_item_check);
        // Goes through togglePhoto, which ignores the tap in single-show mode.
        togglePhoto(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Body taps on a video cell end up in onVideoItemClick.
     */
    private View.OnClickListener videoItemClickListener = v -> onVideoItemClick(v);

    @SensorsDataInstrumented
    private void onVideoItemClick(View v) {
        // Same tag lookup as for photos.
        int index = (int) v.getTag(R.id.tv_item_check);
        // Videos have no single-show check, so body taps always toggle.
        toggleVideo(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * With single show on a tap on the item body does nothing; selection then comes only through the check
     * listener.
     */
    private void togglePhoto(int index) {
        // Reads the global config, which is photoConfig while the photo tab is active.
        boolean singlePic = BoxingManager.getInstance().getBoxingConfig().isSingleShow();
        if (!singlePic) {
            // The index points into the adapter's full list, so it must match the list that was
            // bound when the tag was set.
            MediaEntity media = photoAdapter.getAllMedias().get(index);
            togglePhotoSelect(index, media);
        }
    }

    private void toggleVideo(int index) {
        // Looks up the entity by grid index and hands it to the shared toggle logic.
        MediaEntity media = videoAdapter.getAllMedias().get(index);
        toggleVideoSelect(index, media);
    }

    /**
     * 拍照完成后，将新照片加入列表并选中
     *
     * @param img
     */
    private void addCapturedPhoto(MediaEntity img) {
        // A null capture is ignored, so the grid and the counter stay unchanged.
        if (img == null) {
            return;
        }
        // Marked selected before it enters the lists, so the check box draws as ticked.
        img.setSelected(true);
        List<MediaEntity> selectedImages = photoAdapter.getSelectedMedias();
        // The contains check keeps a second call for the same entity from adding it twice or
        // firing the callback twice.
        if (!selectedImages.contains(img)) {
            selectedImages.add(img);
            if (selectCallback != null) {
                selectCallback.onPhotoSelected(img);
            }
        }
        // Refreshes the finish button with the selected count, which now includes the new photo.
        updateFinishButton(selectedImages);
        // Prepended so the fresh capture shows first in the grid.
        photoAdapter.getAllMedias().add(0, img);
        // Counts the capture toward maxPhotoCount, the same counter togglePhotoSelect and
        // CameraClickListener check.
        photoSelectedCount++;
        //更新可选状态
        updateSelection(photoAdapter.getAllMedias(), selectedImages);
        // A full redraw, since every row shifts down by one after the prepend.
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * a video has finished scanning
     */
    private void onVideoScanned(MediaEntity video) {
        // Adds the scanned video to the grid as a selected item.
        addVideo(video);
    }

    /**
     * notify a video has finished scanning
     *
     * @param video
     */
    private void notifyVideoScanned(final MediaEntity video) {
        ((Activity) getContext()).runOnUiThread(() -> onVideoScanned(video));
    }

    /**
     * listen the scan completed callback
     *
     * @param video
     */
    private void listenVideoScan(MediaEntity video) {
        // A null entity is skipped, so no listener is registered.
        if (video == null) {
            return;
        }
        // The scan listener may fire off the UI thread, so notifyVideoScanned posts addVideo back
        // to the activity's UI thread before any adapter change.
        video.setVideoScanCompletedListener(v -> notifyVideoScanned(v));
    }

    /**
     * A type of 0 is handled as a photo and any other value as a video; in both cases a missing
     * output file goes to onError.
     */
    private CameraPickerHelper.Callback cameraCallback = new CameraPickerHelper.Callback() {
        @Override
        public void onFinish(@NonNull CameraPickerHelper helper) {
            int type = helper.getType();
            MediaEntity media;
            if (type != 0) {
                // The path reported by the helper is checked on disk before anything is added.
                File videoFile = new File(helper.getSourceFilePath());
                if (!videoFile.exists()) {
                    // onError is empty, so a missing file ends the capture without any message.
                    onError(helper);
                    return;
                }
                // Videos are not added at once; onVideoRecorded waits for the media scan to
                // finish.
                onVideoRecorded(videoFile);
            } else {
                File imageFile = new File(helper.getSourceFilePath());
                if (!imageFile.exists()) {
                    onError(helper);
                    return;
                }
                // The photo entity is built from the file and typed as IMAGE, so togglePhotoSelect
                // will accept it later.
                media = new MediaEntity(imageFile);
                //save medias to media store
                media.setType(MediaEntity.TYPE.IMAGE);
                // Stored through the application content resolver so the media store knows the
                // file, then shown and selected at once.
                media.saveMediaStore(photoPickerView.getAppCr());
                addCapturedPhoto(media);
            }
        }

        // Failures are ignored: nothing is shown and nothing changes.
        @Override
        public void onError(@NonNull CameraPickerHelper helper) {
        }
    };

    /**
     * Also used for trimmed clips; id and date come from the current time in milliseconds, and the
     * mime type is always video/mp4.
     */
    private void onVideoRecorded(File videoFile) {
        MediaEntity.Builder builder = new MediaEntity.Builder(String.valueOf(System.currentTimeMillis()), videoFile.getAbsolutePath())
                .setDateModified(System.currentTimeMillis());
        builder.setMimeType("video/mp4");
        MediaEntity video = new MediaEntity(builder);
        //save medias to media store
        video.saveMediaStore(videoPickerView.getAppContext());
        // The clip reaches the grid only once its scan completes, through listenVideoScan and
        // addVideo.
        listenVideoScan(video);
    }

    /**
     * The helper takes the action string, so the same call serves photo capture and system video
     * capture.
     */
    private void openCamera(Activity activity, String path, String action) {
        cameraHelper.startCamera(activity, null, path, action);
    }

    /**
     * Shows the inline album list when hidden and hides it when shown, fading it and flipping the
     * arrow to match.
     */
    private void toggleAlbumList() {
        if (albumRecycler.getVisibility() == View.VISIBLE) {
            albumRecycler.setAnimation(fadeOutAnim);
            albumRecycler.setVisibility(GONE);
            arrowView.setImageResource(BoxingResHelper.getArrowDownRes());
        } else {
            albumRecycler.setAnimation(fadeInAnim);
            albumRecycler.setVisibility(VISIBLE);
            arrowView.setImageResource(BoxingResHelper.getArrowUpRes());
        }

    }

    /**
     * The arguments are ordered photo grid, video grid, top bar, video tip, album entry, then the
     * two tab text colors.
     */
    private void updateTabVisibility(int photoRecyclerVis, int videoRecyclerVis, int topLayoutVis,
                                     int videoTipLayoutVis, int selectPictureLayoutVis,
                                     int photoColor, int videoColor) {
        photoRecycler.setVisibility(photoRecyclerVis);
        videoRecycler.setVisibility(videoRecyclerVis);
        topLayout.setVisibility(topLayoutVis);
        videoTipLayout.setVisibility(videoTipLayoutVis);
        selectPictureLayout.setVisibility(selectPictureLayoutVis);
        choosePhotoView.setTextColor(photoColor);
        chooseVideoView.setTextColor(videoColor);
    }

    /**
     * Loader启动前判断权限
     */
    private void checkStoragePermission() {
        // If the permission check or the cast to AppCompatActivity throws one of these, the
        // storage-denied toast is shown instead of loading.
        try {
            // Below API 23 permissions are granted at install, so loading starts directly.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(getContext(),
                        WRITE_PERMISSIONS[0])
                        != PackageManager.PERMISSION_GRANTED) {
                    ((AppCompatActivity) getContext()).requestPermissions(WRITE_PERMISSIONS, 233);
                    // Loading stops here; onRequestPermissionsResult in this class handles only
                    // codes 1 and 2, so reloadData is the way to start it after the grant.
                    return;
                }
            }
            // Loads photos and photo albums; videos wait for the video tab.
            loadAllMedia();
        } catch (IllegalArgumentException | IllegalStateException e) {
            showPermissionDenied(WRITE_PERMISSIONS);
        }
    }

    /**
     * A null or empty album list changes nothing; otherwise the entry at photoAlbumPos is titled
     * and highlighted, e.g. after picking album 3 a reload marks entry 3 again.
     */
    private void setSelectAlbum(@Nullable List<AlbumEntity> lists) {
        if (lists != null && !lists.isEmpty()) {
            AlbumEntity entity = lists.get(photoAlbumPos);
            if (titleMode) {
                if (titleTextView != null)
                    titleTextView.setText(entity.mBucketName);
            } else {
                if (albumTextView != null)
                    albumTextView.setText(entity.mBucketName);
            }
            // All flags are cleared first so exactly one album is marked selected.
            for (AlbumEntity albumEntity : lists) {
                albumEntity.mIsSelected = false;
            }
            entity.mIsSelected = true;
            // Redraws the album list so the new highlight shows.
            albumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as setSelectAlbum but keyed by videoAlbumPos for the video albums.
     */
    private void setSelectAlbumVideo(@Nullable List<AlbumEntity> lists) {
        if (lists != null && !lists.isEmpty()) {
            AlbumEntity entity = lists.get(videoAlbumPos);
            if (titleMode) {
                if (titleTextView != null)
                    titleTextView.setText(entity.mBucketName);
            } else {
                if (albumTextView != null)
                    albumTextView.setText(entity.mBucketName);
            }
            // Clears every flag so only the remembered video album stays marked.
            for (AlbumEntity albumEntity : lists) {
                albumEntity.mIsSelected = false;
            }
            entity.mIsSelected = true;
            albumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载初始化图片数据
     */
    private PickerContract.View photoPickerView = new PickerContract.View() {
        // Photo albums arrive here from photoPresenter.loadImageAlbums.
        @Override
        public void showImageAlbum(@Nullable List<AlbumEntity> albums) {
            // Tags the album adapter as photo albums so a later tap reloads the photo grid.
            albumAdapter.setAlbumType("1");
            albumAdapter.addAllData(albums);
            setSelectAlbum(albums);
        }

        @Override
        public void showMedia(@Nullable List<MediaEntity> photos, int tag) {
            // Only a non-empty result reaches the callback, which gets the first photo as the
            // preview item together with the current selection.
            if (photos != null && photos.size() != 0) {
                photoAdapter.addAllData(photos);
                // The adapter is set again after its data is replaced.
                photoRecycler.setAdapter(photoAdapter);
                // Rechecks the selectable state of the new page against the existing selection.
                updateSelection(photos, photoAdapter.getSelectedMedias());
                if (selectCallback != null) {
                    selectCallback.onPhotoTabShown(photos.get(0), photoAdapter.getSelectedMedias());
                }
            } else {
                // A null or empty result clears the grid and sends no callback.
                photoAdapter.addAllData(new ArrayList<>());
                photoRecycler.setAdapter(photoAdapter);
            }
        }

        // No crop step is used by this layout, so this hook is left empty.
        @Override
        public void startCrop(@NonNull MediaEntity photo, int mMediaPosition) {

        }

        @Override
        public void showVideoAlbum(@Nullable List<AlbumEntity> albums) {

        }

        @Override
        public void clearMedia() {
            // Empties the photo grid when the presenter asks for it.
            photoAdapter.clearData();
        }

        @NonNull
        @Override
        public ContentResolver getAppCr() {
            // Also used by cameraCallback to save captured photos.
            return getContext().getApplicationContext().getContentResolver();
        }

        @Override
        public void setPickerConfig(BoxingConfig pickerConfig) {

        }

        @Override
        public void setPresenter(@NonNull PickerContract.Presenter presenter) {

        }

        @Override
        public void onFinish(@NonNull List<MediaEntity> medias) {

        }

        @Override
        public Context getAppContext() {
            return null;
        }
    };

    /**
     * Receives video albums and video media from videoPresenter.
     */
    private PickerContract.View videoPickerView = new PickerContract.View() {
        @Override
        public void showImageAlbum(@Nullable List<AlbumEntity> albums) {

        }

        @Override
        public void showVideoAlbum(@Nullable List<AlbumEntity> albums) {
            // Tags the shared album adapter as video albums.
            albumAdapter.setAlbumType("2");
            albumAdapter.addAllData(albums);
            setSelectAlbumVideo(albums);

        }

        @Override
        public void showMedia(@Nullable List<MediaEntity> videos, int tag) {
            // Unlike photos, an empty but non-null list still takes this path, so the empty case
            // reaches onNoVideo below.
            if (videos != null) {
                // Replaces the grid's data with the delivered videos before any selection checks.
                videoAdapter.addAllData(videos);
                videoRecycler.setAdapter(videoAdapter);
                // Marks which of the delivered videos are already selected before the cap is
                // applied below.
                updateSelection(videos, videoAdapter.getSelectedMedias());
                List<MediaEntity> allMedias = videoAdapter.getAllMedias();
                List<MediaEntity> selectedMedias = videoAdapter.getSelectedMedias();
                // When the selected videos reach videoMaxCount, every item whose selected number
                // is 0 hides its selection box, so only chosen clips can still be toggled.
                if (selectedMedias != null && selectedMedias.size() != 0
                        && selectedMedias.size() >= videoMaxCount) {
                    for (MediaEntity mediaEntity : allMedias) {
                        if (mediaEntity.getSelectedNum() == 0) {
                            mediaEntity.setShowSelectedBox(false);
                        }
                    }
                }
                // An empty video list shows a toast and calls onNoVideo; otherwise the first video
                // is passed as the preview item.
                if (selectCallback != null) {
                    if (videos.size() == 0) {
                        Toast.makeText(getContext(), "您还没有本地视频哦~", Toast.LENGTH_SHORT).show();
                        selectCallback.onNoVideo();
                    } else {
                        selectCallback.onVideoTabShown(videos.get(0), videoAdapter.getSelectedMedias());
                    }
                }
            } else {
                // A null result clears the grid with no callback.
                videoAdapter.addAllData(new ArrayList<>());
                videoRecycler.setAdapter(videoAdapter);
            }
        }

        @Override
        public void startCrop(@NonNull MediaEntity photo, int mMediaPosition) {

        }

        @Override
        public void clearMedia() {
            // Null-checked because the adapter field may not exist yet when this is called.
            if (videoAdapter != null) {
                videoAdapter.clearData();
            }
        }

        @Override
        public Context getAppContext() {
            // This context is what onVideoRecorded uses to store clips in the media store.
            return getContext().getApplicationContext();
        }

        @NonNull
        @Override
        public ContentResolver getAppCr() {
            // Content resolver of the application context.
            return getContext().getApplicationContext().getContentResolver();
        }

        @Override
        public void setPickerConfig(BoxingConfig pickerConfig) {

        }

        @Override
        public void setPresenter(@NonNull PickerContract.Presenter presenter) {

        }

        @Override
        public void onFinish(@NonNull List<MediaEntity> medias) {

        }
    };

    /**
     * 初始化相册recycler的布局
     */
    private void initRecyclerLayouts() {
        // Both grids use four columns and the same margin dimension for spacing.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        photoRecycler.setLayoutManager(layoutManager);
        photoRecycler.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.boxing_media_margin), 4));

        GridLayoutManager grid = new GridLayoutManager(getContext(), 4);
        grid.setOrientation(GridLayoutManager.VERTICAL);
        videoRecycler.setLayoutManager(grid);
        videoRecycler.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.boxing_media_margin), 4));
    }

    /**
     * When set to false, toggleVideoSelect refuses every tap, including deselects, and shows the
     * max-count tip.
     */
    public void setContinueSelectVideo(boolean flag) {
        videoAdapter.setContinueSelectVideo(flag);
    }

    /**
     * Replaces any earlier callback; null turns notifications off.
     */
    public void setSelectPhotoImageCallback(SelectPhotoVideoCallback callback) {
        selectCallback = callback;
    }

    /**
     * Applies the three flags to the finish view, album entry and top bar at once;
     * finishButtonVisible and topBarVisible are read again later.
     */
    public void setShowState(boolean finishButtonVisible, boolean pictureEntryVisible, boolean topBarVisible) {
        this.finishButtonVisible = finishButtonVisible;
        this.pictureEntryVisible = pictureEntryVisible;
        this.topBarVisible = topBarVisible;
        if (this.finishButtonVisible) {
            finishView.setVisibility(VISIBLE);
        } else {
            finishView.setVisibility(GONE);
        }

        if (this.pictureEntryVisible) {
            selectPictureLayout.setVisibility(VISIBLE);
        } else {
            selectPictureLayout.setVisibility(GONE);
        }

        if (this.topBarVisible) {
            topLayout.setVisibility(VISIBLE);
        } else {
            topLayout.setVisibility(GONE);
        }
    }

    /**
     * Requests only CAMERA under code 2, then opens the camera with the given path and action;
     * used for both image capture and system video capture.
     */
    public final void startVideoRecorder(Activity activity, String path, String action) {
        requestPermissionsThen(new String[]{Manifest.permission.CAMERA}, 2, new Runnable() {
            @Override
            public void run() {
                // Runs at once when CAMERA is already granted, otherwise after
                // onRequestPermissionsResult sees a grant.
                openCamera(activity, path, action);
            }
        });
    }

    /**
     * Starts VideoRecorderActivity directly with the "videoMaxLong" extra and request code 300; no
     * permission check is made here, and the recorded path comes back through onVideoRecordResult.
     */
    public final void openCameraWithPermission(Activity activity, int videoMaxLong) {
        Intent intent = new Intent();
        intent.putExtra("videoMaxLong", videoMaxLong);
        intent.setClass(activity, VideoRecorderActivity.class);
        activity.startActivityForResult(intent, 300);
    }

    /**
     * 加载图片及图片相册
     */
    public void loadAllMedia() {
        // Photos first, then photo albums; video data is not loaded here.
        loadPhotos();
        loadImageAlbums();
    }

    @Nullable
    private Runnable pendingPermissionAction;

    /**
     * 权限
     *
     * @param permissions
     * @param requestCode
     * @param task
     */
    private void requestPermissionsThen(String[] permissions, int requestCode, @NonNull Runnable task) {
        // Fails fast on a null task before any permission check.
        Objects.requireNonNull(task);
        // No permissions to check means the task runs at once.
        if (permissions == null || permissions.length <= 0) {
            task.run();
            return;
        }
        List<String> permissionsNeeded = new ArrayList<>();
        for (String permission : permissions) {
            // Only denied permissions are requested, e.g. with CAMERA granted and RECORD_AUDIO
            // denied only RECORD_AUDIO is asked for.
            if (ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_DENIED) {
                permissionsNeeded.add(permission);
            }
        }
        // Everything already granted, so the task runs synchronously.
        if (CollectionUtils.isEmpty(permissionsNeeded)) {
            task.run();
        } else {
            // Stored before the request so onRequestPermissionsResult can run it once the host
            // forwards the result.
            pendingPermissionAction = task;
            ActivityCompat.requestPermissions((Activity) getContext(), permissionsNeeded.toArray(new String[permissionsNeeded.size()]), requestCode);
        }
    }

    /**
     * 加载图片数据后，显示出已经选中的内容
     *
     * @param medias
     */
    public void setSelectedPhotoVideoMedias(ArrayList<MediaEntity> medias, ArrayList<MediaEntity> videos, int photoSelectLimit, int videoSelectLimit) {
        // Stored first because updateSelection below passes these limits to the presenter.
        this.photoSelectLimit = photoSelectLimit;
        this.videoSelectLimit = videoSelectLimit;
        // Replaces the photo selection, then recomputes selectable state and redraws the grid.
        photoAdapter.setSelectedMedias(medias);
        updateSelection(photoAdapter.getAllMedias(), photoAdapter.getSelectedMedias());
        photoAdapter.notifyDataSetChanged();
        videoAdapter.setSelectedMedias(videos);
        updateSelection(videoAdapter.getAllMedias(), videoAdapter.getSelectedMedias());
        // With no videos selected every box is shown again, undoing any hiding done when the cap
        // was reached.
        if (videoAdapter.getSelectedMedias() == null || videoAdapter.getSelectedMedias().size() == 0) {
            for (MediaEntity mediaEntity : videoAdapter.getAllMedias()) {
                mediaEntity.setShowSelectedBox(true);
            }
        }
        videoAdapter.notifyDataSetChanged();
        // The finish button shows the selection of whichever tab is active.
        if (photoTabActive) {
            updateFinishButton(medias);
        } else {
            updateFinishButton(videos);
        }
    }

    private void updateFinishButton(List<MediaEntity> selectedImages) {
        if (finishView == null || selectedImages == null) {
            return;
        }
        // The button is enabled only for 1 to the limit of the list's kind (videoMaxCount for the
        // selected videos, maxPhotoCount otherwise); 0, or more than the limit, disables it and
        // hides the count.
        int maxCount = selectedImages.equals(videoAdapter.getSelectedMedias()) ? videoMaxCount : maxPhotoCount;
        boolean selected = selectedImages.size() > 0 && selectedImages.size() <= maxCount;
        finishView.setEnabled(selected);
        // The count text is set even when the count view stays hidden.
        selectedCountView.setText(String.valueOf(selectedImages.size()));
        if (selected) {
            // The count appears only when the finish button is meant to be visible; the disabled
            // branch hides it either way.
            if (finishButtonVisible) {
                selectedCountView.setVisibility(VISIBLE);
            }
            // The enabled color comes from the current global config, so it follows the active
            // tab's title color.
            finishView.setTextColor(ContextCompat.getColor(getContext(), BoxingManager.getInstance().getBoxingConfig().getTitleTextColorId()));
        } else {
            selectedCountView.setVisibility(GONE);
            finishView.setTextColor(ContextCompat.getColor(getContext(), R.color.puplic_unable));
        }
    }

    /**
     * 选择图片
     *
     * @param position
     * @param img
     */
    private void togglePhotoSelect(int position, MediaEntity img) {
        // Only IMAGE entries are handled; any other type is ignored without a message.
        if (img.getType() == MediaEntity.TYPE.IMAGE) {
            // selected is the target state, so true means the tap asks to select.
            boolean selected = !img.isSelected();
            List<MediaEntity> selectedImages = photoAdapter.getSelectedMedias();
            if (selected) {
                // photoSelectedCount, not the size of the adapter's selected list, limits
                // selection. It can be seeded by setPhotoTotalCount, so it may count items
                // outside this grid.
                if (photoSelectedCount >= maxPhotoCount) {
                    // The message is formatted with the limit, e.g. 9 when the config gives no
                    // count.
                    String msg = getContext().getString(R.string.boxing_too_many_picture_fmt, maxPhotoCount);
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    BoxingLog.d("图片大小==" + img.getSize());
                    // The limit is turned into bytes in int arithmetic, e.g. maxPhotoSize 50 gives
                    // 52,428,800; a larger file is refused with a toast.
                    if (img.getSize() > maxPhotoSize * 1024 * 1024) {
                        Toast.makeText(getContext(), getContext().getString(R.string.boxing_img_max_size_fmt, maxPhotoSize), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // The contains check keeps the counter and the callback from firing twice
                        // for one entity.
                        if (!selectedImages.contains(img)) {
                            selectedImages.add(img);
                            photoSelectedCount++;
                            if (selectCallback != null) {
                                selectCallback.onPhotoSelected(img);
                            }
                        }
                    }
                }
                //更新可选状态
                updateSelection(photoAdapter.getAllMedias(), selectedImages);
                // When the camera cell is shown, the adapter row is shifted by one from the media index, so the
                // row after the index is refreshed.
                boolean isSingleCheck = BoxingManager.getInstance().getBoxingConfig().isNeedCamera();
                if (isSingleCheck) {
                    photoAdapter.notifyItemChanged(position + 1);
                } else {
                    photoAdapter.notifyItemChanged(position);
                }
            } else {
                // Removes only an entity that is in the list, so the counter drops just when an
                // item was really selected.
                if (selectedImages.size() >= 1) {
                    //取消
                    if (selectedImages.contains(img)) {
                        selectedImages.remove(img);
                        photoSelectedCount--;
                        if (selectCallback != null) {
                            selectCallback.onPhotoUnselected(img);
                        }
                    }
                }
                //更新可选状态
                updateSelection(photoAdapter.getAllMedias(), selectedImages);
                boolean isSingleChoosen = BoxingManager.getInstance().getBoxingConfig().isShowSelectedNum();
                // With selected numbers shown the whole grid is redrawn, since other items' selectable state can
                // change together.
                if (isSingleChoosen) {
                    photoAdapter.notifyDataSetChanged();
                } else {
                    boolean isSingleCheck = BoxingManager.getInstance().getBoxingConfig().isNeedCamera();
                    if (isSingleCheck) {
                        photoAdapter.notifyItemChanged(position + 1);
                    } else {
                        photoAdapter.notifyItemChanged(position);
                    }
                }
            }
            // The finish button is refreshed for both select and deselect.
            updateFinishButton(selectedImages);
        }
    }

    /**
     * 选择取消视频
     *
     * @param position
     * @param video
     */
    private void toggleVideoSelect(int position, MediaEntity video) {
        // The tip is filled once from resources when no custom tip was given.
        if (TextUtils.isEmpty(videoMaxCountTip)) {
            videoMaxCountTip = getContext().getString(R.string.boxing_too_many_video_fmt);
        }
        List<MediaEntity> selectedVideos = videoAdapter.getSelectedMedias();
        // Checked before any other step, so a closed flag blocks both selecting and deselecting.
        if (!videoAdapter.isContinueSelectVideo()) {
            Toast.makeText(getContext(), videoMaxCountTip, Toast.LENGTH_SHORT).show();
            return;
        }

        //时长超出限制时进入裁剪
        if (video.getDuration() > (videoMaxLong + 1) * 1000) {
            // The cap is checked even before trimming, since a trimmed clip comes back selected.
            if (selectedVideos.size() >= videoMaxCount) {
                Toast.makeText(getContext(), videoMaxCountTip, Toast.LENGTH_SHORT).show();
                return;
            }
            // With a jumpFrom value the trimmer is started without waiting for a result; otherwise
            // it returns under requestCode and the host passes the path to onVideoTrimResult.
            if (StringUtils.isNotEmpty(jumpFrom)) {
                VideoTrimerActivity.call(getContext(), video.getPath(), jumpFrom);
            } else {
                VideoTrimerActivity.callForResult(getContext(), video.getPath(), jumpFrom, requestCode);
            }
        } else {
            // Selecting: the cap is checked first, so the tip shows and nothing changes once
            // videoMaxCount clips are chosen.
            if (!video.isSelected()) {
                if (selectedVideos.size() >= videoMaxCount) {
                    Toast.makeText(getContext(), videoMaxCountTip, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!selectedVideos.contains(video)) {
                    selectedVideos.add(video);
                    if (selectCallback != null) {
                        selectCallback.onVideoSelected(video);
                    }
                }
                //更新可选状态
                updateSelection(videoAdapter.getAllMedias(), selectedVideos);
                // Hides the boxes of unselected items once the cap is reached, the same rule
                // showMedia applies.
                if (selectedVideos.size() >= videoMaxCount) {
                    for (MediaEntity mediaEntity : videoAdapter.getAllMedias()) {
                        if (mediaEntity.getSelectedNum() == 0) {
                            mediaEntity.setShowSelectedBox(false);
                        }
                    }
                }
                // A full redraw, since boxes on many rows may have changed.
                videoAdapter.notifyDataSetChanged();
            } else {
                // Deselecting removes the clip only if it is in the list, and only then calls
                // onVideoUnselected.
                if (selectedVideos.size() >= 1) {
                    //取消
                    if (selectedVideos.contains(video)) {
                        selectedVideos.remove(video);
                        if (selectCallback != null) {
                            selectCallback.onVideoUnselected(video);
                        }
                    }
                }
                //更新可选状态
                updateSelection(videoAdapter.getAllMedias(), selectedVideos);
                // After a removal the count is below the cap, so every box is shown again.
                for (MediaEntity mediaEntity : videoAdapter.getAllMedias()) {
                    mediaEntity.setShowSelectedBox(true);
                }
                boolean isSingleChoosen = BoxingManager.getInstance().getBoxingConfig().isShowSelectedNum();
                // Shown numbers can change on other rows, so the whole grid is redrawn; otherwise
                // only this row, offset by one when the camera cell is present.
                if (isSingleChoosen) {
                    videoAdapter.notifyDataSetChanged();
                } else {
                    boolean isSingleCheck = BoxingManager.getInstance().getBoxingConfig().isNeedCamera();
                    if (isSingleCheck) {
                        videoAdapter.notifyItemChanged(position + 1);
                    } else {
                        videoAdapter.notifyItemChanged(position);
                    }
                }
            }
            // Refreshes the finish button with the video selection after either branch.
            updateFinishButton(selectedVideos);
        }
    }

    /**
     * Replaces the running photo counter, so the cap can count photos chosen outside this grid.
     */
    public void setPhotoTotalCount(int count) {
        photoSelectedCount = count;
    }

    /**
     * Set this before setVideoMaxLong, which reads it to decide whether to update the tip.
     */
    public void setNeedLimitVideoDuration(boolean limitVideoDuration) {
        this.limitVideoDuration = limitVideoDuration;
    }

    /**
     * 获取设置的图片数量
     */
    public final int getMaxCount() {
        // Falls back to 9 photos when no global config exists.
        BoxingConfig config = BoxingManager.getInstance().getBoxingConfig();
        if (config == null) {
            return 9;
        }
        return config.getMaxCount();
    }

    /**
     * 获取设置的图片最大size
     */
    public final int getMaxSize() {
        // Falls back to 50, in megabytes, when no global config exists.
        BoxingConfig config = BoxingManager.getInstance().getBoxingConfig();
        if (config == null) {
            return 50;
        }
        return config.getMaxSize();
    }

    /**
     * 为传入的完成按钮设置点击事件
     *
     * @param finishView
     */
    public void setFinishButton(TextView finishView, SelectedMediaFinishListener sml) {
        // Wires an external button to the same finish logic as the built-in finish view.
        finishView.setOnClickListener(v -> onFinishClick(v));
    }

    @SensorsDataInstrumented
    private void onFinishClick(View v) {
        // Finishes only when at least one of the two lists has an item.
        if (!(photoAdapter.getSelectedMedias().size() == 0 && videoAdapter.getSelectedMedias().size() == 0)) {
            finishSelection(photoAdapter.getSelectedMedias(), videoAdapter.getSelectedMedias());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Both lists go into the intent under fixed keys; the casts throw ClassCastException for a
     * List that is not an ArrayList, and the intent is only handed to the callback, never started.
     */
    public void finishSelection(@NonNull List<MediaEntity> imageResult, @NonNull List<MediaEntity> videoResult) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("com.bilibili.boxing.Boxing.photo.result", (ArrayList<? extends Parcelable>) imageResult);
        intent.putParcelableArrayListExtra("com.bilibili.boxing.Boxing.video.result", (ArrayList<? extends Parcelable>) videoResult);
        if (selectCallback != null) {
            selectCallback.onFinish(intent, imageResult, videoResult);
        }

    }

    /**
     * 设置标题聚焦相册的布局的实现
     *
     * @param layout
     * @param titleText
     * @param popupWindowListener
     */
    public void setTitleLinearLayout(LinearLayout layout, TextView titleText, PopupWindowListener popupWindowListener) {
        // Switches to title mode: the inline album entry is hidden and the album list moves into a
        // popup opened from the given layout.
        titleTextView = titleText;
        titleMode = true;
        selectPictureLayout.setVisibility(GONE);
        layout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Built on the first tap only; later taps reuse it.
                if (popupWindow == null) {
                    // The popup height is the screen height with the status and navigation bar heights
                    // subtracted.
                    int windowHeight = WindowManagerHelper.getScreenHeight(v.getContext())
                            - (WindowManagerHelper.getStatusBarHeight(v.getContext()) + WindowManagerHelper.getNavigationBarHeight(v.getContext()));
                    View contentView = createAlbumView();
                    // Focusable, so the popup takes touches while it is open.
                    popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, windowHeight, true);
                    popupWindow.setAnimationStyle(R.style.Boxing_PopupAnimation);
                    popupWindow.setOutsideTouchable(false);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(v.getContext(), R.color.boxing_colorPrimaryAlpha)));
                    popupWindow.setContentView(contentView);
                    // Tells the listener when the popup closes, whatever caused it.
                    popupWindow.setOnDismissListener(() -> {
                        if (popupWindowListener != null) {
                            popupWindowListener.dismiss();
                        }
                    });
                }
                // Each tap toggles the popup; opening it also calls the listener's show.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(v);
                    if (popupWindowListener != null) {
                        popupWindowListener.show();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @NonNull
            private View createAlbumView() {
                // The popup's list gets the same albumAdapter instance as albumRecycler, so album
                // data and selected flags are shared between them.
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_boxing_album, null);
                RecyclerView recyclerView = contentView.findViewById(R.id.album_recycleview);
                recyclerView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.addItemDecoration(new SpacesItemDecoration(2, 1));
                View shadow = contentView.findViewById(R.id.album_shadow);
                // Tapping the shadow area outside the list closes the popup.
                shadow.setOnClickListener(v -> onAlbumShadowClick(v));
                albumAdapter.setAlbumOnClickListener(new AlbumClickListener());
                recyclerView.setAdapter(albumAdapter);
                return contentView;
            }

            @SensorsDataInstrumented
            private void onAlbumShadowClick(View v) {
                dismissPopup();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Blocks photo capture once photoSelectedCount reaches maxPhotoCount; otherwise asks for
     * CAMERA and starts image capture, whose result returns through cameraCallback.
     */
    private class CameraClickListener implements OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (photoSelectedCount >= maxPhotoCount) {
                String msg = getContext().getString(R.string.boxing_too_many_picture_fmt, maxPhotoCount);
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                // Tracked before the early return too, so each click is recorded once.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            startVideoRecorder((AppCompatActivity) getContext(), "/Camera", "android.media.action.IMAGE_CAPTURE");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    /**
     * Album type "1" reloads photos and "2" reloads videos; in both cases the album list closes
     * afterwards.
     */
    private class AlbumClickListener implements BoxingAlbumAdapter.OnAlbumClickListener {

        @Override
        public void onClick(View v, int position, String albumType) {
            if ("1".equals(albumType)) {
                // The position is saved even when it is unchanged, for setSelectAlbum to use on
                // the next album load.
                photoAlbumPos = position;
                BoxingAlbumAdapter adapter = albumAdapter;
                if (adapter != null) {
                    // Tapping the album that is already current does not reload; the list just
                    // closes.
                    if (adapter.getCurrentAlbumPos() != position) {
                        List<AlbumEntity> cuurentAlbums = adapter.getAlums();
                        adapter.setCurrentAlbumPos(position);
                        AlbumEntity entity = cuurentAlbums.get(position);
                        // Loads from index 0 of the chosen bucket and then updates the title and
                        // highlight.
                        loadPhotosInAlbum(0, entity.mBucketId);
                        if (titleMode) {
                            if (titleTextView != null) {
                                titleTextView.setText(entity.mBucketName);
                            }
                        } else {
                            if (albumTextView != null) {
                                albumTextView.setText(entity.mBucketName);
                            }
                        }
                        // Only the tapped album stays marked selected.
                        for (AlbumEntity albumEntity : cuurentAlbums) {
                            albumEntity.mIsSelected = false;
                        }
                        entity.mIsSelected = true;
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if ("2".equals(albumType)) {
                // Same steps as the photo branch, stored for setSelectAlbumVideo.
                videoAlbumPos = position;
                BoxingAlbumAdapter adapter = albumAdapter;
                if (adapter != null) {
                    if (adapter.getCurrentAlbumPos() != position) {
                        List<AlbumEntity> cuurentAlbums = adapter.getAlums();
                        adapter.setCurrentAlbumPos(position);
                        AlbumEntity entity = cuurentAlbums.get(position);
                        // Loads the chosen video album from index 0.
                        loadVideosInAlbum(0, entity.mBucketId);
                        if (titleMode) {
                            if (titleTextView != null) {
                                titleTextView.setText(entity.mBucketName);
                            }
                        } else {
                            if (albumTextView != null) {
                                albumTextView.setText(entity.mBucketName);
                            }
                        }
                        for (AlbumEntity albumEntity : cuurentAlbums) {
                            albumEntity.mIsSelected = false;
                        }
                        entity.mIsSelected = true;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            // Closes whichever album list is in use: the popup in title mode, the inline list
            // otherwise.
            if (titleMode) {
                dismissPopup();
            } else {
                albumRecycler.setAnimation(fadeOutAnim);
                albumRecycler.setVisibility(GONE);
                arrowView.setImageResource(BoxingResHelper.getArrowDownRes());
            }
        }
    }

    /**
     * 更新选中照片数量
     *
     * @param length
     */
    private void setSelectedPicNum(List<MediaEntity> length) {
        // An empty or null list hides the count and resets it to "0".
        if (length == null || length.size() == 0) {
            selectedCountView.setVisibility(GONE);
            selectedCountView.setText(String.valueOf(0));
        } else {
            selectedCountView.setVisibility(VISIBLE);
            selectedCountView.setText(String.valueOf(length.size()));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Handles the two tab views, the album entry and the finish view by id.
        int viewId = v.getId();
        if (viewId == R.id.tv_choose_photo) {
            if (topBarVisible) {
                // The top bar comes back on the photo tab only when topBarVisible is set.
                updateTabVisibility(VISIBLE, GONE, VISIBLE, GONE, VISIBLE, ContextCompat.getColor(getContext(), R.color.pop_text_photo), ContextCompat.getColor(getContext(), R.color.pop_text_video));
            } else {
                updateTabVisibility(VISIBLE, GONE, GONE, GONE, VISIBLE, ContextCompat.getColor(getContext(), R.color.pop_text_photo), ContextCompat.getColor(getContext(), R.color.pop_text_video));
            }
            // Installed before any load so photo settings apply.
            BoxingManager.getInstance().setBoxingConfig(photoConfig);
            // Photos reload only when the grid is empty; albums reload on every switch.
            if (photoAdapter == null || photoAdapter.getAllMedias() == null || photoAdapter.getAllMedias().size() == 0) {
                loadPhotos();
            }
            loadImageAlbums();
            if (selectCallback != null) {
                if (photoAdapter.getAllMedias().size() != 0) {
                    MediaEntity img;
                    if (photoAdapter.getSelectedMedias().size() != 0) {
                        // The preview is the last selected photo unless its path is empty or
                        // starts with "http", in which case the first grid item is used.
                        img = photoAdapter.getSelectedMedias().get(photoAdapter.getSelectedMedias().size() - 1);
                        if (TextUtils.isEmpty(img.getPath()) || img.getPath().startsWith("http")) {
                            img = photoAdapter.getAllMedias().get(0);
                        }
                    } else {
                        img = photoAdapter.getAllMedias().get(0);
                    }
                    selectCallback.onPhotoTabShown(img, photoAdapter.getSelectedMedias());
                }
            }
            // The finish button now counts the photo selection.
            updateFinishButton(photoAdapter.getSelectedMedias());
            photoTabActive = true;
        } else if (viewId == R.id.tv_choose_video) {
            // Video settings are installed before the views switch and before any load.
            BoxingManager.getInstance().setBoxingConfig(videoConfig);
            // The top bar shows on the video tab only when the duration limit is on.
            if (!limitVideoDuration) {
                updateTabVisibility(GONE, VISIBLE, GONE, VISIBLE, GONE, ContextCompat.getColor(getContext(), R.color.pop_text_video), ContextCompat.getColor(getContext(), R.color.pop_text_photo));
            } else {
                updateTabVisibility(GONE, VISIBLE, VISIBLE, VISIBLE, GONE, ContextCompat.getColor(getContext(), R.color.pop_text_video), ContextCompat.getColor(getContext(), R.color.pop_text_photo));
            }
            // Videos load only the first time the grid is empty; video albums reload on every
            // switch.
            if (videoAdapter == null || videoAdapter.getAllMedias() == null || videoAdapter.getAllMedias().size() == 0) {
                loadVideos();
            }
            loadVideoAlbums();
            if (selectCallback != null) {
                if (videoAdapter.getAllMedias().size() != 0) {
                    MediaEntity video;
                    if (videoAdapter.getSelectedMedias().size() != 0) {
                        // Same preview rule as photos: the last selected clip, unless its path is
                        // empty or starts with "http".
                        video = videoAdapter.getSelectedMedias().get(videoAdapter.getSelectedMedias().size() - 1);
                        if (TextUtils.isEmpty(video.getPath()) || video.getPath().startsWith("http")) {
                            video = videoAdapter.getAllMedias().get(0);
                        }
                    } else {
                        video = videoAdapter.getAllMedias().get(0);
                    }
                    selectCallback.onVideoTabShown(video, videoAdapter.getSelectedMedias());
                }
            }
            // The finish button now counts the video selection.
            updateFinishButton(videoAdapter.getSelectedMedias());
            photoTabActive = false;
        } else if (viewId == R.id.ll_select_picture) {
            toggleAlbumList();
        } else if (viewId == R.id.tv_select_photo_complete) {
            // Same rule as onFinishClick: at least one selected item from either tab.
            if (!(photoAdapter.getSelectedMedias().size() == 0 && videoAdapter.getSelectedMedias().size() == 0)) {
                finishSelection(photoAdapter.getSelectedMedias(), videoAdapter.getSelectedMedias());
            }
        }
        // Every click through this handler is tracked, including ids it does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setVideoMaxCountTip(String videoMaxCountTip) {
        // A non-empty value here is kept; toggleVideoSelect only loads the resource tip when this
        // is empty.
        this.videoMaxCountTip = videoMaxCountTip;
    }

    /**
     * With a non-empty value the trimmer is started without a result code.
     */
    public void setmJumpFrom(String jumpFrom) {
        this.jumpFrom = jumpFrom;
    }

    /**
     * Also sets the video config's limit edge; the tip text changes only when the duration limit
     * is already on, so setNeedLimitVideoDuration goes first.
     */
    public void setVideoMaxLong(int videoMaxLong) {
        this.videoMaxLong = videoMaxLong;
        videoConfig.setLimitEdge(videoMaxLong);
        if (limitVideoDuration) {
            // The seconds fill the %s in the tip, e.g. 30 shows "30".
            tipView.setText(String.format("视频长度超过%ss，需要手动裁切~", videoMaxLong));
        }
    }

    public void setRequestCode(int requestCode) {
        // Used as the trimmer's result code only when jumpFrom is empty.
        this.requestCode = requestCode;
    }

    public void setVideoMaxCount(int videoMaxCount) {
        // 0 falls back to 10; any other value, including a negative one, is stored as given.
        this.videoMaxCount = videoMaxCount == 0 ? 10 : videoMaxCount;
    }

    /**
     * A missing trimmed file shows an error toast; otherwise the clip goes through the same store,
     * scan and add steps as a recording.
     */
    public void onVideoTrimResult(String videoPath) {
        File videoFile = new File(videoPath);
        if (!videoFile.exists()) {
            Toast.makeText(getContext(), "视频裁剪出错，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        onVideoRecorded(videoFile);
    }

    /**
     * Same handling for a clip from the in-app recorder.
     */
    public void onVideoRecordResult(String videoPath) {
        File videoFile = new File(videoPath);
        if (!videoFile.exists()) {
            Toast.makeText(getContext(), "视频录制出错，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        onVideoRecorded(videoFile);
    }

    private void addVideo(MediaEntity video) {
        // The recorded or trimmed video goes first in the grid and is marked selected.
        videoAdapter.getAllMedias().add(0, video);
        video.setSelected(true);
        // The contains check keeps the selection and the callback from firing twice, though the
        // grid prepend always happens.
        List<MediaEntity> selectedImages = videoAdapter.getSelectedMedias();
        if (!selectedImages.contains(video)) {
            selectedImages.add(video);
            if (selectCallback != null) {
                selectCallback.onVideoSelected(video);
            }
        }
        // Refreshes the finish button before the grid is redrawn.
        updateFinishButton(selectedImages);
        //更新可选状态
        updateSelection(videoAdapter.getAllMedias(), selectedImages);
        videoAdapter.notifyDataSetChanged();
    }

    public void showPermissionDenied(String[] permission) {
        // Only the first permission decides the toast; other permissions show nothing.
        if (permission.length > 0) {
            if (permission[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getContext(), R.string.boxing_storage_permission_deny, Toast.LENGTH_SHORT).show();
            } else if (permission[0].equals(Manifest.permission.CAMERA)) {
                Toast.makeText(getContext(), R.string.boxing_camera_permission_deny, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only codes 1 and 2, from requestPermissionsThen, are handled here.
        switch (requestCode) {
            case 1:
            case 2:
                // The first denial shows a toast and stops the loop; the task runs only on the
                // last index, e.g. [granted, denied] shows the toast and [granted, granted] runs
                // it at index 1.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(getContext(), "权限被禁止，请在设置中打开", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (i == grantResults.length - 1) {
                        if (pendingPermissionAction != null) {
                            pendingPermissionAction.run();
                        }
                    }
                }
                // The slot is cleared on every handled result, so a denied task never runs later.
                if (pendingPermissionAction != null) {
                    pendingPermissionAction = null;
                }
                break;
        }
    }

    public void reloadData() {
        // Reloads photos and photo albums, e.g. after storage permission is granted.
        loadAllMedia();
    }

    private void dismissPopup() {
        // Safe to call when the popup was never built or is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
