/*
 * Shows the device's media as a four-column grid with an album chooser, a selection limit and a
 * round trip through a preview screen. The base class loads pages and albums and hands them to
 * showMedia and showMediaAlbum. mMediaAdapter holds both the full media list and the live
 * selection, and most handlers change these lists in place and then ask it to redraw. When the
 * selection reaches mMaxCount, every unnumbered item is disabled, and mPreSelectedToUpLimit
 * records this so the items can be enabled again later. onCreateWithSelectedMedias must run before
 * onViewCreated, because initViews wires up the adapters it creates.
 */
package com.daldaro.health.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.aspectlibrary.annotation.ClickTrack;
import com.daldaro.aspectlibrary.annotation.ParamTrack;
import com.daldaro.commlibrary.CollectionUtils;
import com.daldaro.extlib.R;
import com.daldaro.extlib.threadpool.AndroidThreadExecutor;
import com.daldaro.health.activity.BoxingViewActivity;
import com.daldaro.health.activity.ShootActivity;
import com.daldaro.health.adapter.BoxingAlbumAdapter;
import com.daldaro.health.adapter.BoxingMediaAllAdapter;
import com.daldaro.widget.RecyclerViewGridLayoutManager;
import com.daldaro.widget.RecycylerViewLinearlayoutManager;
import com.daldaro.widget.ToastCustom;
import com.bilibili.boxing.AbsBoxingMediaViewFragment;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.callback.SelectMediaCallback;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.AlbumEntity;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing_impl.PopupWindowListener;
import com.bilibili.boxing_impl.SelectedMediaFinishListener;
import com.bilibili.boxing_impl.view.SpacesItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Also acts as the click handler for the cancel icon, the preview button and the inline album
 * header; onClick switches on the view id.
 */
public class BoxingMediaViewFragmentView extends AbsBoxingMediaViewFragment implements View.OnClickListener {
    public static final String TAG = "com.bilibili.boxing_impl.ui.BoxingMediaViewFragment";

    /**
     * onActivityResult matches this code to apply the selection returned by the preview screen and
     * to clear mIsPreview.
     */
    private static final int IMAGE_PREVIEW_REQUEST_CODE = 9086;
    /**
     * Passed to startCrop from the finish button and from single-image clicks. onActivityResult
     * here branches only on the preview code, after calling the superclass for every code.
     */
    private static final int IMAGE_CROP_REQUEST_CODE = 9087;
    /**
     * Span count given to SpacesItemDecoration. initRecycleView builds the grid layout manager
     * with a literal 4, so the two values must change together.
     */
    private static final int GRID_COUNT = 4;
    /**
     * Compared against a size in megabytes worked out as (bytes/1024+1)/1024+1. For 629,145,600
     * bytes this gives 614401/1024 = 600, then 601, so a video of exactly that size is refused.
     * For 524,288,000 bytes it gives 501, which is allowed.
     */
    private static final int VIDEO_MAX_LENGTH = 600;

    /**
     * Main media grid. It is hidden by showEmptyData and shown again by showData.
     */
    private RecyclerView mRecycleView;
    /**
     * Inline album list, used when the album list position is PHOTOTITLE; it shows and hides
     * together with album_ll.
     */
    private RecyclerView mAlbumRecycleView;
    private LinearLayout album_ll;
    private ProgressBar mLoadingView;
    /**
     * Owns the list of all media and the selected list. Handlers here change both lists in place,
     * so every change must be followed by a notify call.
     */
    private BoxingMediaAllAdapter mMediaAdapter;
    /**
     * Album name label for the PHOTOTITLE layout; mTitleTxt holds the same text for the ACTIONBAR
     * layout.
     */
    private TextView mTvPickAlbum;
    /**
     * Arrow that switches between up and down icons as the inline album panel opens and closes.
     */
    private ImageView mArrowDrwn;
    private ImageView mCancel;
    private LinearLayout mSelectAlbum;
    private TextView mEmptyTxt;
    /**
     * A single adapter serves both the inline album list and the popup list, so the current album
     * position is shared between them.
     */
    private BoxingAlbumAdapter mAlbumWindowAdapter;
    private SelectMediaCallback mSelectMediaCallback;
    /**
     * Created lazily on the first tap of the title layout, then reused and toggled on each later
     * tap.
     */
    private PopupWindow mAlbumPopWindow;
    private TextView mTitleTxt;
    /**
     * Set before the preview screen is started and cleared when its result comes back, so taps in
     * between don't open a second preview.
     */
    private boolean mIsPreview;
    /**
     * Read once in onCreateWithSelectedMedias. It bounds selection, the limit lock and the preview
     * button's enabled state.
     */
    private int mMaxCount;
    private boolean mIsCamera;

    /**
     * 选中上限的图片
     */
    private boolean mPreSelectedToUpLimit;

    private ProgressDialog mDialog;

    /**
     * 相册列表显隐动画
     */
    private Animation showInAnim;
    /**
     * Fade animations for the inline album list, loaded in onViewCreated after initViews has
     * already run.
     */
    private Animation hideOutAnim;
    /**
     * 单选时需点击完成按钮确认
     */
    private boolean mSingleSelectNeedSure;

    /**
     * Told through hasSelected when a single image is marked while the finish button is required.
     */
    private SelectedMediaFinishListener mSelectedMediaFinishListener;

    /**
     * Looked up only in multi-select mode and stays null otherwise, which is why
     * updatePreviewBtnState checks it first.
     */
    private TextView mPreBtn;

    /**
     * Static, so newInstance(title, ...) changes it for every instance of this fragment, not only
     * the one it returns.
     */
    private static String forwardText = "下一步";

    /**
     * Static flag copied into mNeedVideo at the start of startLoading. A value set through
     * newInstance therefore applies to any instance that loads later.
     */
    static boolean needVideos = true;

    /**
     * Hands the adapter's current selection to the base class onFinish. The annotations attach a
     * tracking action id and record the keyword parameter as a tracked value.
     */
    @ClickTrack(actionId = "11389")
    private void clickFinishButton(@ParamTrack(tagName = "keyword") int keyword) {
        onFinish(mMediaAdapter.getSelectedMedias());
    }

    /**
     * Callbacks to the host when picking ends. onMediaFinish receives an Intent carrying the
     * selection under the result key built in onViewActivityRequest.
     */
    public interface OnMediaFinishListener {
        void onFinish();

        void onMediaFinish(Intent intent, @Nullable List<MediaEntity> medias);
    }

    public OnMediaFinishListener mOnMediaFinishListener;

    public void setOnMediaFinishListener(OnMediaFinishListener listener) {
        mOnMediaFinishListener = listener;
    }

    /**
     * Called with the live selected list and position 0 after an add or remove. It is called with
     * null and position 1 when the placeholder tile clears the selection.
     */
    public interface OnMediaSelectChangedListener {
        void onMediaSelectChanged(List<MediaEntity> mediaList, int position);
    }

    public OnMediaSelectChangedListener onMediaSelectChangedListener;

    public void setOnMediaSelectChangedListener(OnMediaSelectChangedListener listener) {
        onMediaSelectChangedListener = listener;
    }

    /**
     * Leaves the static title and video flag as they are, so values from an earlier
     * newInstance(title, needVideo) call still apply.
     */
    public static BoxingMediaViewFragmentView newInstance() {
        return new BoxingMediaViewFragmentView();
    }

    /**
     * Writes the statics before building the instance, and the new values also reach any other
     * instance that loads later.
     */
    public static BoxingMediaViewFragmentView newInstance(String title, boolean needVideo) {
        needVideos = needVideo;
        forwardText = title;
        return new BoxingMediaViewFragmentView();
    }

    /**
     * In IMG_NEW mode this copies the show-video flag into mNeedVideo. startLoading later
     * overwrites mNeedVideo from needVideos, so the static value is the one used for loading.
     */
    @Override
    public void setPickerConfig(BoxingConfig config) {
        super.setPickerConfig(config);
        if (config.getMode() == BoxingConfig.Mode.IMG_NEW) {
            mNeedVideo = config.isShowVideo();
        }
    }

    public void setSelectMediaCallback(SelectMediaCallback callback) {
    }

    @Override
    public Context getAppContext() {
        return null;
    }

    /**
     * Brings an outside selection into the grid: it adds any missing entries, marks them, then
     * installs the list as the adapter's selection on the main thread.
     */
    public void setSelectedMeida(List<MediaEntity> selectedMedias) {
        // Each missing entry is inserted at index 0, so the order of the missing ones is reversed.
        // For [A, B] with both absent, the grid starts B, A.
        for (MediaEntity mediaEntity : selectedMedias) {
            if (!mMediaAdapter.getAllMedias().contains(mediaEntity)) {
                mMediaAdapter.addData(0, mediaEntity);
            }
        }
        checkSelectedMedia(mMediaAdapter.getAllMedias(), selectedMedias);
        // The insertions and marking above run on the calling thread. Only the adapter swap, the
        // redraw and the button refresh are posted to the main thread.
        AndroidThreadExecutor.getInstance().executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                mMediaAdapter.setSelectedMedias(selectedMedias);
                mMediaAdapter.notifyDataSetChanged();
                updateMultiPickerLayoutState(selectedMedias);
            }
        });
        checkSelectedMedia(mMediaAdapter.getAllMedias(), selectedMedias);
        AndroidThreadExecutor.getInstance().executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                mMediaAdapter.setSelectedMedias(selectedMedias);
                mMediaAdapter.notifyDataSetChanged();
                updateMultiPickerLayoutState(selectedMedias);
            }
        });
    }

    @Override
    public void clearMedia() {
        mMediaAdapter.clearData();
    }

    public BoxingMediaAllAdapter getMediaAdapter() {
        return mMediaAdapter;
    }

    /**
     * Both adapters are created here rather than in onViewCreated, because initViews and
     * initRecycleView attach listeners to them and read the selection.
     */
    @Override
    public void onCreateWithSelectedMedias(Bundle savedInstanceState, @Nullable List<MediaEntity> selectedMedias) {
        mAlbumWindowAdapter = new BoxingAlbumAdapter(getContext());
        mMediaAdapter = new BoxingMediaAllAdapter(getContext());
        mMediaAdapter.setSelectedMedias(selectedMedias);
        mMaxCount = getMaxCount();
    }

    /**
     * Returns the adapter's own list object, so changes made by the caller also change the
     * picker's selection.
     */
    public List<MediaEntity> getSelectPhotos() {

        return mMediaAdapter.getSelectedMedias();
    }

    /**
     * The cancel button finishes with an empty selection rather than calling the no-argument
     * onFinish used by the cancel icon.
     */
    public void setCancelButton(TextView rootView) {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onFinish(new ArrayList());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 设置完成按钮 给予 单选拍摄 选择功能
     *
     * @param rootView
     * @param selectedMediaFinishListener 选中图片回调
     */
    public void setFinishButton(TextView rootView, SelectedMediaFinishListener selectedMediaFinishListener) {
        // This flag switches singleImageClick from finishing at once to marking a single image and
        // waiting for this button.
        mSingleSelectNeedSure = true;
        mSelectedMediaFinishListener = selectedMediaFinishListener;
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With nothing selected, a tap only records the tracking event.
                if (mMediaAdapter.getSelectedMedias().size() != 0) {
                    // In single-image mode with cropping configured, the first selected item goes
                    // to the cropper. Any other case finishes with the whole selection.
                    if (BoxingConfig.Mode.SINGLE_IMG == BoxingManager.getInstance().getBoxingConfig().getMode()) {
                        if (hasCropBehavior()) {
                            if (mMediaAdapter.getSelectedMedias() != null && mMediaAdapter.getSelectedMedias().size() != 0)
                                startCrop(mMediaAdapter.getSelectedMedias().get(0), IMAGE_CROP_REQUEST_CODE);
                        } else {
                            onFinish(mMediaAdapter.getSelectedMedias());
                        }
                    } else {
                        onFinish(mMediaAdapter.getSelectedMedias());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The layout comes from the host application's resources, while initViews looks views up by
     * the library's ids, so the two must match.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.taldanor.health.R.layout.camera_fragmant_boxing_view_inner, container, false);

    }

    /**
     * initViews runs first, so its first album toggle happens while the animations are still null.
     * They are loaded before the superclass call, so later toggles animate.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
        showInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.boxing_fade_in);
        hideOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.boxing_fade_out);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * VIDEO mode loads page 0 with an empty bucket id and true as the third argument. Other modes
     * use the base class's default loadMedias. Albums are loaded in both cases.
     */
    @Override
    public void startLoading() {
        mNeedVideo = needVideos;
        if (BoxingManager.getInstance().getBoxingConfig().getMode() == BoxingConfig.Mode.VIDEO) {
            loadMedias(0, "", true);
        } else {
            loadMedias();
        }

        loadAlbum();
    }

    /**
     * Only the first permission is checked. A denied storage permission also switches to the empty
     * state, while a denied camera permission only shows a toast.
     */
    @Override
    public void onRequestPermissionError(String[] permissions, Exception e) {
        if (permissions.length > 0) {
            if (permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                Toast.makeText(getContext(), R.string.boxing_storage_permission_deny, Toast.LENGTH_SHORT).show();
                showEmptyData();
            } else if (permissions[0].equals("android.permission.CAMERA")) {
                Toast.makeText(getContext(), R.string.boxing_camera_permission_deny, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionSuc(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Loading restarts only when the first granted permission is the first storage permission;
        // a grant result led by any other permission does nothing here.
        if (permissions[0].equals(STORAGE_PERMISSIONS[0])) {
            startLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared before the null-data check, so a preview closed without a result Intent still
        // allows the next preview.
        if (requestCode == IMAGE_PREVIEW_REQUEST_CODE) {
            mIsPreview = false;
        }
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMAGE_PREVIEW_REQUEST_CODE) {
                mIsPreview = false;
                // A true back flag means the user came back to keep picking, so the grid is
                // updated. A false flag makes onViewActivityRequest forward the selection to the
                // host as finished.
                boolean backResult = data.getBooleanExtra("BoxingViewActivity.type_back", false);
                List<MediaEntity> selectedMedias = data.getParcelableArrayListExtra("com.bilibili.boxing.Boxing.selected_media");
                onViewActivityRequest(selectedMedias, mMediaAdapter.getAllMedias(), backResult);
                if (onMediaSelectChangedListener != null) {
                    onMediaSelectChangedListener.onMediaSelectChanged(selectedMedias, 0);
                }
                // The returned list replaces the adapter's selection only on the back path; on the
                // finish path it is only used to compute the lock below.
                if (backResult) {
                    mMediaAdapter.setSelectedMedias(selectedMedias);
                    mMediaAdapter.notifyDataSetChanged();
                }

                // Same limit rule as setCheckedMedia. Reaching mMaxCount disables every item
                // without a selection number, and dropping below it enables all items again once.
                if (selectedMedias.size() >= mMaxCount) {
                    for (MediaEntity mediaEntity : mMediaAdapter.getAllMedias()) {
                        if (mediaEntity.getSelectedNum() == 0) {
                            mediaEntity.setCanSelected(false);
                        }
                    }
                    mPreSelectedToUpLimit = true;
                    mMediaAdapter.notifyDataSetChanged();
                } else {
                    // The unlocking branch changes flags without issuing its own redraw.
                    if (mPreSelectedToUpLimit) {
                        for (MediaEntity mediaEntity : mMediaAdapter.getAllMedias()) {
                            mediaEntity.setCanSelected(true);
                        }
                        mPreSelectedToUpLimit = false;
                    }
                }
                updateMultiPickerLayoutState(selectedMedias);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast requires the adapter to keep its selection in an ArrayList; onSaveMedias then
        // stores it in outState.
        List<MediaEntity> medias = getMediaAdapter().getSelectedMedias();
        onSaveMedias(outState, (ArrayList<MediaEntity>) medias);
    }

    /**
     * Finds the views and shows or hides them from the global picker config. It then sets up the
     * grid and, in multi-select mode, the preview button. It ends by toggling the inline album
     * panel.
     */
    private void initViews(View rootView) {
        mSelectAlbum = (LinearLayout) rootView.findViewById(R.id.ll_select_picture);
        mTvPickAlbum = (TextView) rootView.findViewById(R.id.pick_album_txt);
        mCancel = (ImageView) rootView.findViewById(R.id.iv_cancel);
        mArrowDrwn = (ImageView) rootView.findViewById(R.id.iv_arrow_drwn);
        // The inline album header is clickable only when the album list sits in the photo title.
        // Otherwise the host supplies a title through setTitleLinearLayout.
        if (BoxingConfig.AlbumListPosition.PHOTOTITLE == BoxingManager.getInstance().getBoxingConfig().getAlbumListPosition()) {
            mSelectAlbum.setVisibility(View.VISIBLE);
            mSelectAlbum.setOnClickListener(this);
        } else {
            mSelectAlbum.setVisibility(View.GONE);
        }
        // The cancel icon appears only when cancel is wanted and preview is not; the preview
        // button below uses the opposite condition.
        if (BoxingManager.getInstance().getBoxingConfig().isNeedCancel() && !BoxingManager.getInstance().getBoxingConfig().isNeedPreview()) {
            mCancel.setVisibility(View.VISIBLE);
            mCancel.setOnClickListener(this);
        } else {
            mCancel.setVisibility(View.GONE);
        }
        mEmptyTxt = (TextView) rootView.findViewById(R.id.empty_txt);
        mRecycleView = (RecyclerView) rootView.findViewById(R.id.media_recycleview);
        album_ll = (LinearLayout) rootView.findViewById(com.taldanor.health.R.id.album_ll);
        mAlbumRecycleView = (RecyclerView) rootView.findViewById(R.id.album_recycleview);
        mLoadingView = (ProgressBar) rootView.findViewById(R.id.loading);
        initRecycleView();
        boolean isMulti = BoxingManager.getInstance().getBoxingConfig().isMultiImageMode();

        BoxingManager.getInstance().getBoxingConfig().isNeedGif();

        View pickerLayout = rootView.findViewById(R.id.multi_picker_layout);
        pickerLayout.setVisibility(isMulti ? View.VISIBLE : View.GONE);
        if (isMulti) {
            mPreBtn = (TextView) rootView.findViewById(R.id.choose_preview_btn);
            mPreBtn.setOnClickListener(this);
            // The preview button state is set from the initial selection only in these three
            // modes.
            if (BoxingConfig.Mode.MULTI_IMG == BoxingManager.getInstance().getBoxingConfig().getMode() || BoxingConfig.Mode.IMAGE_AND_VIDEO == BoxingManager.getInstance().getBoxingConfig().getMode() || BoxingConfig.Mode.IMG_NEW == BoxingManager.getInstance().getBoxingConfig().getMode()) {
                updateMultiPickerLayoutState(mMediaAdapter.getSelectedMedias());
            }
            if (BoxingManager.getInstance().getBoxingConfig().isNeedPreview() && !BoxingManager.getInstance().getBoxingConfig().isNeedCancel()) {
                mPreBtn.setVisibility(View.VISIBLE);
            } else {
                mPreBtn.setVisibility(View.GONE);
            }
        }
        // Flips the inline panel from whatever visibility the layout gives it, and sets the arrow
        // icon to match.
        showOrHiddenAlbum();
    }


    /**
     * 设置标题
     *
     * @param titleLayout 整个点击的布局
     * @param titleTxt    标题组件
     */
    public void setTitleLinearLayout(LinearLayout titleLayout, TextView titleTxt, final PopupWindowListener popupWindowListener) {
        // Kept so that setSelectAlbum and the album click listener can write the current album
        // name into the host's title.
        mTitleTxt = titleTxt;
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mAlbumPopWindow == null) {
                    // The popup height is the screen height minus the status and navigation bars.
                    // For example, 2340 − (80 + 130) = 2130 pixels.
                    int windowHeight = com.bilibili.boxing_impl.WindowManagerHelper.getScreenHeight(v.getContext())
                            - (com.bilibili.boxing_impl.WindowManagerHelper.getStatusBarHeight(v.getContext())
                            + com.bilibili.boxing_impl.WindowManagerHelper.getNavigationBarHeight(v.getContext()));
                    View contentView = createWindowView();
                    // A focusable popup; touches outside it are not treated as dismissal, so the
                    // shadow view below closes it instead.
                    mAlbumPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, windowHeight, true);
                    mAlbumPopWindow.setAnimationStyle(R.style.Boxing_PopupAnimation);
                    mAlbumPopWindow.setOutsideTouchable(false);
                    mAlbumPopWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(v.getContext(), R.color.boxing_colorPrimaryAlpha)));
                    mAlbumPopWindow.setContentView(contentView);
                    mAlbumPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The host listener is told on every dismissal, whether it comes from
                            // the toggle, the shadow or an album choice.
                            if (popupWindowListener != null) {
                                popupWindowListener.dismiss();
                            }
                        }
                    });
                }
                // Each tap on the title either closes the open popup or drops it below the title
                // and tells the host.
                if (mAlbumPopWindow.isShowing()) {
                    mAlbumPopWindow.dismiss();
                } else {
                    mAlbumPopWindow.showAsDropDown(v);
                    if (popupWindowListener != null) {
                        popupWindowListener.show();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            // Builds the popup's album list. The shared album adapter gets a fresh click listener
            // here and is also attached to this list.
            @NonNull
            private View createWindowView() {
                View contentView = LayoutInflater.from(getActivity()).inflate(com.taldanor.health.R.layout.camera_layout_boxing_album, null);
                RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.album_recycleview);
                recyclerView.setBackgroundResource(R.color.boxing_colorPrimaryAlpha);
                recyclerView.setLayoutManager(new RecycylerViewLinearlayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));
                SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2, LinearLayoutManager.VERTICAL);
                recyclerView.addItemDecoration(spacesItemDecoration);
                View shadow = contentView.findViewById(R.id.album_shadow);
                shadow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        dismissAlbumWindow();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                mAlbumWindowAdapter.setAlbumOnClickListener(new OnAlbumItemOnClickListener());
                recyclerView.setAdapter(mAlbumWindowAdapter);
                return contentView;
            }
        });
    }

    /**
     * Can be called before the popup exists or while it is closed; in both cases it does nothing.
     */
    private void dismissAlbumWindow() {
        if (mAlbumPopWindow != null && mAlbumPopWindow.isShowing()) {
            mAlbumPopWindow.dismiss();
        }
    }

    /**
     * Refreshes both multi-select controls from one list. Callers pass the selected list, despite
     * the parameter's name.
     */
    private void updateMultiPickerLayoutState(List<MediaEntity> allMedias) {
        updateOkBtnState(allMedias);
        updatePreviewBtnState(allMedias);
    }

    private void updateOkBtnState(List<MediaEntity> allMedias) {
        if (allMedias == null) {
            return;
        }
        if (allMedias.size() > 0) {
            allMedias.size();
            int maxCount = mMaxCount;
        }
        allMedias.size();
    }

    /**
     * Enables preview only for 1 to mMaxCount selected items. With mMaxCount 9, 0 selected
     * disables it and 3 enables it.
     */
    private void updatePreviewBtnState(List<MediaEntity> allMedias) {
        if (mPreBtn == null || allMedias == null) {
            return;
        }
        boolean enable = allMedias.size() > 0 && allMedias.size() <= mMaxCount;
        mPreBtn.setEnabled(enable);
    }

    /**
     * A vertical grid with four columns. Decoration spacing comes from a dimension resource.
     */
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager;

        linearLayoutManager = new RecyclerViewGridLayoutManager(getActivity(), 4);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        mRecycleView.setLayoutManager(linearLayoutManager);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.boxing_media_margin), GRID_COUNT);
        mRecycleView.addItemDecoration(spacesItemDecoration);
        // Camera, check and item-click handlers are attached before the adapter is set on the
        // grid.
        mMediaAdapter.setOnCameraClickListener(new OnCameraClickListener());
        mMediaAdapter.setOnCheckedListener(new OnMediaCheckedListener());
        mMediaAdapter.setOnMediaClickListener(new OnMediaClickListener());
        mRecycleView.setAdapter(mMediaAdapter);
        // Triggers paging when the last item in the list is laid out.
        mRecycleView.addOnScrollListener(new ScrollListener());
    }

    /**
     * Treats the first album as current: it puts that album's name in whichever title the layout
     * uses and marks only that album as selected.
     */
    private void setSelectAlbum(@Nullable List<AlbumEntity> albumEntities) {
        if (albumEntities != null && !albumEntities.isEmpty()) {
            AlbumEntity albumEntity = albumEntities.get(0);
            if (BoxingConfig.AlbumListPosition.PHOTOTITLE == BoxingManager.getInstance().getBoxingConfig().getAlbumListPosition()) {
                if (mTvPickAlbum != null) mTvPickAlbum.setText(albumEntity.mBucketName);
            } else if (BoxingConfig.AlbumListPosition.ACTIONBAR == BoxingManager.getInstance().getBoxingConfig().getAlbumListPosition()) {
                if (mTitleTxt != null) mTitleTxt.setText(albumEntity.mBucketName);
            }
            for (AlbumEntity entity : albumEntities) {
                entity.mIsSelected = false;
            }
            albumEntity.mIsSelected = true;
            mAlbumWindowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles one item's selection against mMaxCount and updates the limit lock. pos is an index
     * into the adapter's media list, and the adapter position is pos + 1 when a camera tile is
     * configured.
     */
    private void setCheckedMedia(int position, MediaEntity entity) {
        // Same megabyte rounding as VIDEO_MAX_LENGTH; only videos are refused for size.
        long size = (entity.getSize() / 1024 + 1) / 1024 + 1;
        if (size > VIDEO_MAX_LENGTH && entity.getType() == MediaEntity.TYPE.VIDEO) {
            ToastCustom.showMsg("暂不支持选择600M以上的视频");
            return;
        }
        // The new state is the opposite of the entity's current flag, so calling this twice for
        // the same item undoes the first call.
        boolean isChecked = !entity.isSelected();
        List<MediaEntity> selectedMedias = mMediaAdapter.getSelectedMedias();
        if (isChecked) {
            // Adding when already at the limit shows a toast and changes nothing.
            if (selectedMedias.size() >= mMaxCount) {
                ToastCustom.showMsg(getString(R.string.boxing_too_many_picture_fmt, mMaxCount));
                return;
            } else {
                if (!selectedMedias.contains(entity)) {
                    selectedMedias.add(entity);
                    if (onMediaSelectChangedListener != null) {
                        onMediaSelectChangedListener.onMediaSelectChanged(selectedMedias, 0);
                    }
                }
            }

            checkSelectedMedia(mMediaAdapter.getAllMedias(), selectedMedias);
            // Reaching the limit disables every item without a selection number and redraws the
            // whole grid. With mMaxCount 3, the third pick locks all other items.
            if (selectedMedias.size() >= mMaxCount) {
                for (MediaEntity mediaEntity : mMediaAdapter.getAllMedias()) {
                    if (mediaEntity.getSelectedNum() == 0) {
                        mediaEntity.setCanSelected(false);
                    }
                }
                mPreSelectedToUpLimit = true;
                mMediaAdapter.notifyDataSetChanged();
            } else {
                if (BoxingManager.getInstance().getBoxingConfig().isNeedCamera()) {
                    mMediaAdapter.notifyItemChanged(position + 1);
                } else {
                    mMediaAdapter.notifyItemChanged(position);
                }
            }

        } else {
            // Removal only happens if the entity is actually in the list, so a stale unselect
            // doesn't notify the listener.
            if (selectedMedias.size() >= 1 && selectedMedias.contains(entity)) {
                selectedMedias.remove(entity);
                if (onMediaSelectChangedListener != null) {
                    onMediaSelectChangedListener.onMediaSelectChanged(selectedMedias, 0);
                }
            }
            // The first removal after a lock enables all items again and clears the flag, so later
            // removals skip this loop.
            if (mPreSelectedToUpLimit) {
                for (MediaEntity mediaEntity : mMediaAdapter.getAllMedias()) {
                    mediaEntity.setCanSelected(true);
                }
                mPreSelectedToUpLimit = false;
            }
            checkSelectedMedia(mMediaAdapter.getAllMedias(), selectedMedias);
            // With selection numbers shown, a removal can change the numbers on other tiles after
            // checkSelectedMedia, so the whole grid is redrawn.
            if (BoxingManager.getInstance().getBoxingConfig().isShowSelectedNum()) {
                mMediaAdapter.notifyDataSetChanged();
            } else {
                if (BoxingManager.getInstance().getBoxingConfig().isNeedCamera()) {
                    mMediaAdapter.notifyItemChanged(position + 1);
                } else {
                    mMediaAdapter.notifyItemChanged(position);

                }
            }
        }
        updateMultiPickerLayoutState(selectedMedias);
    }

    /**
     * With isNeedUpdate the returned selection is only marked on the grid. Otherwise it is packed
     * into a result Intent for the host's onMediaFinish.
     */
    private void onViewActivityRequest(List<MediaEntity> selectedMedias, List<MediaEntity> allMedias, boolean isNeedUpdate) {
        if (isNeedUpdate) {
            checkSelectedMedia(allMedias, selectedMedias);
        } else {
            Intent intent = new Intent();
            // The cast requires the preview screen to have returned an ArrayList.
            intent.putParcelableArrayListExtra("com.bilibili.boxing.Boxing.result", (ArrayList<? extends Parcelable>) selectedMedias);
            if (mOnMediaFinishListener != null) {
                mOnMediaFinishListener.onMediaFinish(intent, selectedMedias);
            }
        }
    }

    private void showEmptyData() {
        mLoadingView.setVisibility(View.GONE);
        mEmptyTxt.setVisibility(View.VISIBLE);
        mRecycleView.setVisibility(View.GONE);
    }

    private void showData() {
        mLoadingView.setVisibility(View.GONE);
        mEmptyTxt.setVisibility(View.GONE);
        mRecycleView.setVisibility(View.VISIBLE);
    }

    /**
     * An empty or null album list strips the dropdown icons and click handlers, so the album
     * chooser cannot be opened.
     */
    @Override
    public void showMediaAlbum(@Nullable List<AlbumEntity> albumEntities) {
        if (albumEntities == null || albumEntities.isEmpty()) {
            if (mTvPickAlbum != null) {
                mTvPickAlbum.setCompoundDrawables(null, null, null, null);
                mSelectAlbum.setOnClickListener(null);
            }
            if (mTitleTxt != null) {
                mTitleTxt.setCompoundDrawables(null, null, null, null);
                mTitleTxt.setOnClickListener(null);
            }
            return;
        }
        // The list is sorted in place before the adapter receives it, so the first entry passed to
        // setSelectAlbum is the pinned aggregate album when there is one.
        setListSort(albumEntities);
        mAlbumWindowAdapter.addAllData(albumEntities);
        if (BoxingConfig.AlbumListPosition.PHOTOTITLE == BoxingManager.getInstance().getBoxingConfig().getAlbumListPosition()) {
            setAlbum();
        }
        setSelectAlbum(albumEntities);
    }

    /**
     * Wires the inline album list; it is called on each non-empty showMediaAlbum in the PHOTOTITLE
     * layout.
     */
    private void setAlbum() {
        mAlbumRecycleView.setLayoutManager(new RecycylerViewLinearlayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2, RecyclerView.VERTICAL);
        mAlbumRecycleView.addItemDecoration(spacesItemDecoration);
        mAlbumWindowAdapter.setAlbumOnClickListener(new OnAlbumItemOnClickListener());
        mAlbumRecycleView.setAdapter(mAlbumWindowAdapter);
    }

    //专辑集合排序
    private void setListSort(List<AlbumEntity> albumEntities) {
        // showMediaAlbum passes only non-empty lists, so index 0 exists on entry. Aggregate
        // entries are taken out of the list, the rest is sorted newest first, and the aggregates
        // are put back in front.
        AlbumEntity entity_all = null;
        AlbumEntity entity_cam = null;
        // In IMG_NEW mode only a first entry with the matching label is renamed and pinned. In
        // other modes the all-albums entry and then the all-videos entry are each pinned when they
        // appear in that order.
        if (BoxingManager.getInstance().getBoxingConfig().getMode() == BoxingConfig.Mode.IMG_NEW) {
            if (albumEntities.get(0).mBucketName.equals("所有相片")) {
                albumEntities.get(0).mBucketName = "全部相册";
                entity_all = albumEntities.get(0);
                albumEntities.remove(0);
            }
        } else {
            if (albumEntities.get(0).mBucketName.equals("全部相册")) {
                entity_all = albumEntities.get(0);
                albumEntities.remove(0);
            }
            // The emptiness check is needed because removing the first entry can leave the list
            // empty.
            if (!albumEntities.isEmpty() && albumEntities.get(0).mBucketName.equals("全部视频")) {
                entity_cam = albumEntities.get(0);
                albumEntities.remove(0);
            }
        }

        //专辑集合排序
        AlbumEntity entity;
        String dir0, dir1;
        long timer0, timer1;
        // Bubble sort in descending order of time. For times A=100, B=300, C=200 the first pass
        // gives B, A, C and then B, C, A, and the second pass keeps B, C, A.
        for (int i = 0; i < albumEntities.size() - 1; i++) {
            for (int j = 0; j < albumEntities.size() - 1 - i; j++) {
                // The key for a normal album is the parent directory of its first media path. The
                // first list entry must therefore exist and its path must contain a slash.
                dir0 = albumEntities.get(j).mImageList.get(0).getPath();
                dir0 = dir0.substring(0, dir0.lastIndexOf("/"));
                dir1 = albumEntities.get(j + 1).mImageList.get(0).getPath();
                dir1 = dir1.substring(0, dir1.lastIndexOf("/"));
                timer0 = 0;
                timer1 = 0;
                // An album with this bucket name uses the newest modification time among its
                // files. File.lastModified returns 0 for a missing file, so such files never raise
                // the value.
                if (albumEntities.get(j).mBucketName.equals("0")) {

                    for (MediaEntity mediaEntity : albumEntities.get(j).mImageList) {
                        long tempTime = new File(mediaEntity.getPath()).lastModified();
                        if (tempTime > timer0) {
                            timer0 = tempTime;
                        }
                    }
                } else {
                    timer0 = new File(dir0).lastModified();
                }

                if (albumEntities.get(j + 1).mBucketName.equals("0")) {

                    for (MediaEntity mediaEntity : albumEntities.get(j + 1).mImageList) {
                        long tempTime = new File(mediaEntity.getPath()).lastModified();
                        if (tempTime > timer1) {
                            timer1 = tempTime;
                        }
                    }
                } else {
                    timer1 = new File(dir1).lastModified();
                }

                // The strict comparison leaves albums with equal times in their current order.
                if (timer0 < timer1) {
                    entity = albumEntities.get(j);
                    albumEntities.set(j, albumEntities.get(j + 1));
                    albumEntities.set(j + 1, entity);
                }

            }
        }
        // Videos go back in first and all-albums second, so the final order is all-albums,
        // all-videos, then the sorted albums.
        if (entity_cam != null) {
            albumEntities.add(0, entity_cam);
        }
        if (entity_all != null) {
            albumEntities.add(0, entity_all);
        }
    }

    @Override
    public void showMedia(@Nullable List<MediaEntity> entities, int flag) {
        // A null or empty page shows the empty state only when the adapter is empty too. A null
        // page is otherwise ignored, and an empty page still goes through and gets the
        // placeholder.
        if (entities == null || isEmptyData(entities)) {
            if (isEmptyData(mMediaAdapter.getAllMedias())) {
                showEmptyData();
                return;
            }
            if (entities == null) {
                return;
            }
        }
        showData();
        // Appends a placeholder entity with id and path "0" to the caller's list on every page.
        // imageClick treats a tap on it as clearing the whole selection.
        entities.add(new MediaEntity("0", "0"));
        mMediaAdapter.addAllData(entities);
        // Only the new page is marked, against the current selection, before the limit lock is
        // checked again.
        checkSelectedMedia(entities, mMediaAdapter.getSelectedMedias());
        if (mMediaAdapter.getSelectedMedias().size() >= mMaxCount) {
            for (MediaEntity mediaEntity : mMediaAdapter.getAllMedias()) {
                if (mediaEntity.getSelectedNum() == 0) {
                    mediaEntity.setCanSelected(false);
                }
            }
            mPreSelectedToUpLimit = true;
            mMediaAdapter.notifyDataSetChanged();
        }
        if (mSingleSelectNeedSure && mSelectMediaCallback != null && entities.size() != 0) {
            MediaEntity mediaEntity = entities.get(0);
            mMediaAdapter.getSelectedMedias();
            throw null;
        }
    }

    /**
     * An empty list counts as empty only when no camera tile is configured, so with the camera
     * enabled the grid stays visible.
     */
    private boolean isEmptyData(List<MediaEntity> entities) {
        return entities.isEmpty() && !BoxingManager.getInstance().getBoxingConfig().isNeedCamera();
    }

    public interface OnMediaSelectListener {
        public void onMediaChecked();

        public void onMediaUnChecked();
    }

    /**
     * Shows or hides the list and its container together and sets the arrow to match. The
     * animation is attached before the visibility change.
     */
    private void showOrHiddenAlbum() {
        if (album_ll.getVisibility() == View.VISIBLE) {
            mAlbumRecycleView.setAnimation(hideOutAnim);
            mAlbumRecycleView.setVisibility(View.GONE);
            album_ll.setVisibility(View.GONE);
            mArrowDrwn.setImageResource(com.taldanor.health.R.drawable.ic_down);
        } else {
            mAlbumRecycleView.setAnimation(showInAnim);
            mAlbumRecycleView.setVisibility(View.VISIBLE);
            album_ll.setVisibility(View.VISIBLE);
            mArrowDrwn.setImageResource(com.taldanor.health.R.drawable.ic_up);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                onFinish();
                break;
            case R.id.choose_preview_btn:
                // mIsPreview blocks a second launch until onActivityResult clears it. The cast
                // requires the adapter's selection to be an ArrayList.
                if (!mIsPreview) {
                    mIsPreview = true;
                    ArrayList<MediaEntity> selectedAllMedias = (ArrayList<MediaEntity>) mMediaAdapter.getSelectedMedias();
                    Boxing.get().withIntent(getActivity(), BoxingViewActivity.class, selectedAllMedias, null, "").start(this, IMAGE_PREVIEW_REQUEST_CODE, BoxingConfig.ViewMode.PRE_EDIT);
                }

                break;
            case R.id.ll_select_picture:
                showOrHiddenAlbum();
                break;
        }
        // Every click handled here is tracked after the switch, including ids with no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * When the selection is full it shows a limit toast. Below the limit it only records the
     * click.
     */
    private class OnCameraClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (mMediaAdapter.getSelectedMedias().size() >= mMaxCount) {
                String msg = getString(R.string.boxing_too_many_picture_fmt, mMaxCount);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Checks the video size limit before delegating; setCheckedMedia checks it again, so either
     * entry point refuses large videos.
     */
    private class OnMediaCheckedListener implements BoxingMediaAllAdapter.OnMediaCheckedListener {
        @Override
        public void onChecked(int pos, View view, MediaEntity media) {
            BoxingConfig.Mode mode = BoxingManager.getInstance().getBoxingConfig().getMode();
            long size = (media.getSize() / 1024 + 1) / 1024 + 1;
            if (size > VIDEO_MAX_LENGTH && media.getType() == MediaEntity.TYPE.VIDEO) {
                ToastCustom.showMsg("暂不支持选择600M以上的视频");
            } else {
                setCheckedMedia(pos, media);
            }
        }
    }

    /**
     * Reads the tapped item from view tags: the entity under the default tag and its index under
     * the check-box id. The media_layout tag marks the entry tile with "icon". It then dispatches
     * by picker mode.
     */
    private class OnMediaClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            MediaEntity media = (MediaEntity) v.getTag();
            int pos = (int) v.getTag(R.id.tv_item_check);
            BoxingConfig.Mode mode = BoxingManager.getInstance().getBoxingConfig().getMode();
            if (mode == BoxingConfig.Mode.SINGLE_IMG) {
                singleImageClick(media);
            } else if (mode == BoxingConfig.Mode.MULTI_IMG) {
                multiImageClick(media, pos);
            } else if (mode == BoxingConfig.Mode.VIDEO) {
                Object mediaType = v.getTag(R.id.media_layout);
                // In VIDEO mode the entry tile switches the host to another album view; any other
                // tile is handled like an image.
                if ("icon".equals(mediaType)) {
                    showVideo(mode);
                } else {
                    imageClick(media, pos);
                }
            } else if (mode == BoxingConfig.Mode.IMAGE_AND_VIDEO) {
                imageAndVideoClick(media, pos);
            } else if (mode == BoxingConfig.Mode.IMG_NEW) {
                Object mediaType = v.getTag(R.id.media_layout);
                if ("icon".equals(mediaType)) {
                    showCamera(mode);
                } else {
                    imageClick(media, pos);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * In single-show mode a tap opens the preview at that item unless a preview is already
         * pending. Otherwise it toggles the selection through setCheckedMedia.
         */
        private void imageAndVideoClick(MediaEntity media, int pos) {
            String string = "点击===" + media.getId();
            if (BoxingManager.getInstance().getBoxingConfig().isSingleShow()) {
                if (!mIsPreview) {
                    AlbumEntity allMedias = mAlbumWindowAdapter.getCurrentAlbum();
                    String id = allMedias == null ? "" : allMedias.mBucketId;
                    ArrayList<MediaEntity> selectedAllMedias = (ArrayList<MediaEntity>) mMediaAdapter.getSelectedMedias();
                    List<MediaEntity> mexin = mMediaAdapter.getAllMedias();
                    int alpos = mAlbumWindowAdapter.getCurrentAlbumPos();
                    Boxing.get().withIntent(getContext(), BoxingViewActivity.class, selectedAllMedias, media, id, false, true).start(BoxingMediaViewFragmentView.this, IMAGE_PREVIEW_REQUEST_CODE, BoxingConfig.ViewMode.EDIT);
                }
            } else {
                //设置选中回调
                MediaEntity entity = mMediaAdapter.getAllMedias().get(pos);
                setCheckedMedia(pos, entity);
            }
        }

        /**
         * Like imageAndVideoClick, except that a video can be previewed only when nothing is
         * selected. A video tapped with items already selected gets a toast instead of a preview.
         */
        private void multiImageClick(MediaEntity media, int pos) {
            String string = "点击===" + media.getId();
            if (BoxingManager.getInstance().getBoxingConfig().isSingleShow()) {
                if (!mIsPreview) {
                    AlbumEntity allMedias = mAlbumWindowAdapter.getCurrentAlbum();
                    String id = allMedias == null ? "" : allMedias.mBucketId;
                    ArrayList<MediaEntity> selectedAllMedias = (ArrayList<MediaEntity>) mMediaAdapter.getSelectedMedias();
                    boolean isVideo = media.getType() == MediaEntity.TYPE.VIDEO ? true : false;
                    if (isVideo) {
                        if (CollectionUtils.isEmpty(selectedAllMedias)) {
                            int alpos = mAlbumWindowAdapter.getCurrentAlbumPos();
                            // The sixth argument is true only when the current album position is 0
                            // or 1.
                            boolean isone = alpos == 1 || alpos == 0 ? true : false;
                            Boxing.get().withIntent(getContext(), BoxingViewActivity.class, selectedAllMedias, media, id, isone, true).start(BoxingMediaViewFragmentView.this, IMAGE_PREVIEW_REQUEST_CODE, BoxingConfig.ViewMode.EDIT);
                        } else {
                            mIsPreview = false;
                            ToastCustom.showMsg("不可同时选择视频和图片");
                        }
                    } else {
                        Boxing.get().withIntent(getContext(), BoxingViewActivity.class, selectedAllMedias, media, id, false, false).start(BoxingMediaViewFragmentView.this, IMAGE_PREVIEW_REQUEST_CODE, BoxingConfig.ViewMode.EDIT);
                    }
                }
            } else {
                //设置选中回调
                MediaEntity entity = mMediaAdapter.getAllMedias().get(pos);
                setCheckedMedia(pos, entity);
            }
        }

        /**
         * Opens the preview in single-show mode. Otherwise a tap on the placeholder clears
         * everything, and a tap on any other item toggles it.
         */
        private void imageClick(MediaEntity media, int pos) {
            if (BoxingManager.getInstance().getBoxingConfig().isSingleShow()) {
                if (!mIsPreview) {
                    AlbumEntity allMedias = mAlbumWindowAdapter.getCurrentAlbum();
                    String id = allMedias == null ? "" : allMedias.mBucketId;
                    ArrayList<MediaEntity> selectedAllMedias = (ArrayList<MediaEntity>) mMediaAdapter.getSelectedMedias();
                    List<MediaEntity> mexin = mMediaAdapter.getAllMedias();
                    int alpos = mAlbumWindowAdapter.getCurrentAlbumPos();
                    Boxing.get().withIntent(getContext(), BoxingViewActivity.class, selectedAllMedias, media, id, false, true).start(BoxingMediaViewFragmentView.this, IMAGE_PREVIEW_REQUEST_CODE, BoxingConfig.ViewMode.EDIT);
                }

            } else {
                //设置选中回调
                MediaEntity entity = mMediaAdapter.getAllMedias().get(pos);
                // The placeholder added by showMedia is recognised by id and path both being "0".
                // Every item is unmarked, the selection is emptied, and the listener gets null
                // with position 1.
                if (entity.getId().equals("0") && entity.getPath().equals("0")) {
                    for (int i = mMediaAdapter.getAllMedias().size() - 1; i >= 0; i--) {
                        mMediaAdapter.getAllMedias().get(i).setSelected(false);
                    }
                    mMediaAdapter.getSelectedMedias().clear();
                    mMediaAdapter.notifyDataSetChanged();
                    if (onMediaSelectChangedListener != null) {
                        onMediaSelectChangedListener.onMediaSelectChanged(null, 1);
                    }

                } else {
                    setCheckedMedia(pos, entity);
                    List<MediaEntity> selectedMedias = mMediaAdapter.getSelectedMedias();
                    // After the toggle, an entity that is flagged selected but missing from the
                    // list is added and reported again.
                    if (entity.isSelected() && !selectedMedias.contains(entity)) {
                        selectedMedias.add(entity);
                        if (onMediaSelectChangedListener != null) {
                            onMediaSelectChangedListener.onMediaSelectChanged(selectedMedias, 0);
                        }
                    }

                }
            }
        }

        /**
         * Applies the size limit, then either opens the preview or finishes at once with this
         * video alone.
         */
        private void videoClick(MediaEntity media) {
            long size = (media.getSize() / 1024 + 1) / 1024 + 1;
            if (size > VIDEO_MAX_LENGTH && media.getType() == MediaEntity.TYPE.VIDEO) {
                ToastCustom.showMsg("暂不支持选择600M以上的视频");
            } else {
                if (BoxingManager.getInstance().getBoxingConfig().isSingleShow()) {
                    if (!mIsPreview) {
                        AlbumEntity allMedias = mAlbumWindowAdapter.getCurrentAlbum();
                        String id = allMedias == null ? "" : allMedias.mBucketId;
                        ArrayList<MediaEntity> selectedAllMedias = (ArrayList<MediaEntity>) mMediaAdapter.getSelectedMedias();
                        List<MediaEntity> mexin = mMediaAdapter.getAllMedias();
                        int alpos = mAlbumWindowAdapter.getCurrentAlbumPos();
                        Boxing.get().withIntent(getContext(), BoxingViewActivity.class, selectedAllMedias, media, id, true, true).start(BoxingMediaViewFragmentView.this, IMAGE_PREVIEW_REQUEST_CODE, BoxingConfig.ViewMode.EDIT);
                    }
                } else {
                    ArrayList<MediaEntity> temp = new ArrayList<>();
                    temp.add(media);
                    onFinish(temp);
                }
            }
        }

        /**
         * With the finish button required, an image tap replaces the selection with that one item
         * and tells the host, and taps on other media types do nothing. Without it, the tap crops
         * or finishes at once.
         */
        private void singleImageClick(MediaEntity media) {
            if (mSingleSelectNeedSure) {
                if (media.getType() == MediaEntity.TYPE.IMAGE) {
                    //设置选中回调
                    ArrayList<MediaEntity> temp = new ArrayList<>();
                    temp.add(media);
                    if (mSelectMediaCallback != null) {
                        throw null;
                    }
                    mMediaAdapter.setSelectedMedias(temp);
                    checkSelectedMedia(mMediaAdapter.getAllMedias(), temp);
                    mMediaAdapter.notifyDataSetChanged();
                    if (mSelectedMediaFinishListener != null) {
                        mSelectedMediaFinishListener.hasSelected();
                    }
                }
            } else {
                ArrayList<MediaEntity> temps = new ArrayList<MediaEntity>();
                temps.add(media);
                if (hasCropBehavior()) {
                    startCrop(media, IMAGE_CROP_REQUEST_CODE);
                } else {
                    onFinish(temps);
                }
            }
        }

        /**
         * The cast requires the host activity to be a ShootActivity.
         */
        private void showVideo(BoxingConfig.Mode mode) {
            if (mode == BoxingConfig.Mode.VIDEO) {
                ((ShootActivity) getActivity()).showAlbumView(3);
            }
        }

        private void showCamera(BoxingConfig.Mode mode) {
            if (mode == BoxingConfig.Mode.IMG_NEW) {
                ((ShootActivity) getActivity()).showAlbumView(2);
            }
        }

    }

    /**
     * Reloads only when a different album is tapped, but closes the album list on every tap.
     */
    private class OnAlbumItemOnClickListener implements BoxingAlbumAdapter.OnAlbumClickListener {
        @Override
        public void onClick(View v, int pos, String bucketId) {
            BoxingAlbumAdapter adapter = mAlbumWindowAdapter;
            if (adapter != null && adapter.getCurrentAlbumPos() != pos) {
                List<AlbumEntity> items = adapter.getAlums();
                adapter.setCurrentAlbumPos(pos);
                AlbumEntity item = items.get(pos);
                // Position 1 passes mNeedVideo as the third argument, and every other position
                // passes false.
                if (pos == 1) {
                    loadMedias(0, item.mBucketId, mNeedVideo);
                } else {
                    loadMedias(0, item.mBucketId, false);
                }
                if (BoxingConfig.AlbumListPosition.PHOTOTITLE == BoxingManager.getInstance().getBoxingConfig().getAlbumListPosition()) {
                    if (mTvPickAlbum != null) mTvPickAlbum.setText(item.mBucketName);
                } else if (BoxingConfig.AlbumListPosition.ACTIONBAR == BoxingManager.getInstance().getBoxingConfig().getAlbumListPosition()) {
                    if (mTitleTxt != null) mTitleTxt.setText(item.mBucketName);
                }
                // Exactly one album stays marked, the same rule setSelectAlbum applies on first
                // load.
                for (AlbumEntity entity : items) {
                    entity.mIsSelected = false;
                }
                item.mIsSelected = true;
                adapter.notifyDataSetChanged();
            }
            if (BoxingConfig.AlbumListPosition.PHOTOTITLE == BoxingManager.getInstance().getBoxingConfig().getAlbumListPosition()) {
                mAlbumRecycleView.setAnimation(hideOutAnim);
                mAlbumRecycleView.setVisibility(View.GONE);
                album_ll.setVisibility(View.GONE);
                mArrowDrwn.setImageResource(com.taldanor.health.R.drawable.ic_down);
            } else if (BoxingConfig.AlbumListPosition.ACTIONBAR == BoxingManager.getInstance().getBoxingConfig().getAlbumListPosition()) {
                dismissAlbumWindow();
            }
        }
    }

    /**
     * Requests the next page once the last laid-out child is the adapter's final item. With 120
     * items, a last child at position 119 triggers it when hasNextPage and canLoadNextPage both
     * hold.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int count = recyclerView.getChildCount();
            // With no children laid out there is nothing to measure.
            if (count <= 0) {
                return;
            }
            View view = recyclerView.getChildAt(count - 1);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            int idx = recyclerView.getChildAdapterPosition(view);
            if (idx != adapter.getItemCount() - 1) {
                return;
            }
            if (hasNextPage() && canLoadNextPage()) {
                onLoadNextPage();
            }
        }
    }

}
