/*
 * Shows a grid of picture and video items and lets the user add, remove and preview them. The
 * items live in list, which is handed to MorePictureAdapter through setDatas; every change to list
 * is followed by notifyDataSetChanged. In multi-picture mode (pictureType 0) the last element is
 * normally an add placeholder (isAdd true). The add and remove methods keep it last and drop it
 * once maxNum pictures are held. A tap on the placeholder asks the AddMorePictureListener to add a
 * picture. A tap on any other item builds MediaEntity objects and opens ImagePreview. Event-bus
 * messages of type 3021 remove an item by path. Both constructors run initView, so the setters
 * that use mMorePictureAdapter are valid once the view is constructed.
 */
package com.daldaro.ptbasicres.ui.view.img;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.bigimageview.ImagePreview;
import com.daldaro.bigimageview.bean.MediaInfo;
import com.daldaro.commlibrary.CollectionUtils;
import com.daldaro.commlibrary.StringUtils;
import com.daldaro.extlib.eventbus.EventBusCenter;
import com.daldaro.extlib.eventbus.entity.EventBusBaseEntity;
import com.daldaro.imagebigshow.util.CheckDownloadVideoListener;
import com.daldaro.imagebigshow.util.CheckqiniuVideoUrlCallbak;
import com.daldaro.ptbasicres.R;
import com.daldaro.ptbasicres.ui.GridSpacingItemDecoration;
import com.daldaro.ptbasicres.ui.view.img.adapter.MorePictureAdapter;
import com.daldaro.ptbasicres.ui.view.img.entity.PhotoWallModel;
import com.daldaro.ptbasicres.ui.view.img.entity.UploadParamsEntity;
import com.daldaro.ptbasicres.ui.view.img.listener.AddMorePictureListener;
import com.daldaro.ptbasicres.ui.view.img.listener.UploadImageListener;
import com.daldaro.refreshandload.loadmore.HeaderAndFooterRecyclerViewAdapter;
import com.daldaro.refreshandload.loadmore.RecyclerViewFinal;
import com.bilibili.boxing.model.entity.MediaEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;

public class ItemPictureView extends FrameLayout implements UploadImageListener {
    /**
     * Items shown by the grid; in pictureType 0 the trailing placeholder has uploadStatus -1, so
     * it is counted wherever the code checks status.
     */
    private ArrayList<PhotoWallModel> list = new ArrayList<>();
    /**
     * Media last returned by the picker; addSelectedPhoto replaces it for images, appends to it
     * for videos, and removeSelectPic drops entries by path.
     */
    private ArrayList<MediaEntity> selectPicture = new ArrayList<>();
    /**
     * Rebuilt from list on every accepted tap on a non-placeholder item and passed to the preview.
     */
    private ArrayList<MediaEntity> medias = new ArrayList<>();
    private MorePictureAdapter mMorePictureAdapter;
    private AddMorePictureListener listener;
    /**
     * Largest number of pictures held; when the list reaches it, the add placeholder is removed,
     * so a full grid shows exactly maxNum pictures.
     */
    public int maxNum = 9;

    private View view;
    private RecyclerViewFinal rvPictureList;//列表
    /**
     * Zero makes initView use the adapter's default constructor; only the one-argument constructor
     * leaves it zero, because initAttrs defaults it to 76.
     */
    private float pictureWidth = 0;
    public int rightMargin = 5;
    public int bottomMargin = 5;
    /**
     * Column count of the GridLayoutManager, also passed to the adapter and to the spacing
     * decoration.
     */
    private int rowCount = 4;
    public boolean isWrapContent = false;
    private Context context;
    private View.OnLongClickListener onLongClickListener;
    private int videoPlayIconType = 0;
    private int pictureType = 0;//默认是0 传0是多图，传1单张图片
    private OnItemClickListener itemClickListener;
    private CheckDownloadVideoListener checkvideoDownloadListener;
    private int deleteIconStyle = 0;

    /**
     * No attributes are read here, so rowCount stays 4, pictureWidth stays 0 and isWrapContent
     * stays false when initView runs.
     */
    public ItemPictureView(Context context) {
        super(context);
        view = View.inflate(context, R.layout.common_item_gride_picture, this);
        rvPictureList = view.findViewById(R.id.rv_picture_list);
        // Nested scrolling is off, so a scrolling parent handles the scroll instead of the grid.
        rvPictureList.setNestedScrollingEnabled(false);
        this.context = context;
        initView();
    }

    public ItemPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initView, because initView reads rowCount, pictureWidth,
        // videoPlayIconType, rightMargin and isWrapContent.
        initAttrs(context, attrs);
        view = View.inflate(context, R.layout.common_item_gride_picture, this);
        rvPictureList = view.findViewById(R.id.rv_picture_list);
        rvPictureList.setNestedScrollingEnabled(false);
        this.context = context;
        initView();
    }


    /**
     * Each entity becomes a MediaInfo with type code 1 when viewType is 0 and 2 when viewType is
     * 1, with the thumbnail path passed in two slots; any other viewType adds nothing, so the
     * preview gets an empty list. currentItem indexes the built list.
     */
    private void gotoBigPicShow(ArrayList<MediaEntity> imageUrls, int currentItem, int viewType) {
        ArrayList<MediaInfo> mediaInfoList = new ArrayList<>();
        for (MediaEntity mediaEntity : imageUrls) {
            if (viewType == 0) {
                mediaInfoList.add(new MediaInfo(
                        1,
                        mediaEntity.getThumbnailPath(),
                        mediaEntity.getPath(),
                        null,
                        mediaEntity.getThumbnailPath(),
                        null,
                        0));
            } else if (viewType == 1) {
                mediaInfoList.add(new MediaInfo(
                        2,
                        mediaEntity.getThumbnailPath(),
                        mediaEntity.getPath(),
                        null,
                        mediaEntity.getThumbnailPath(),
                        null,
                        0));
            }
        }
        ImagePreview.Companion.getInstance().setContext(context).setMediaInfoList(mediaInfoList).setIndex(currentItem).start();
    }

    /**
     * Margins are read as plain integers in dp and converted to pixels only when the spacing
     * decoration is built; the TypedArray is recycled once every value has been copied out.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemPictureView);
        rowCount = typedArray.getInteger(R.styleable.ItemPictureView_picture_row_count, 4);
        pictureWidth = typedArray.getInteger(R.styleable.ItemPictureView_picture_width, 76);
        videoPlayIconType = typedArray.getInteger(R.styleable.ItemPictureView_video_play_icon_type, 0);
        pictureType = typedArray.getInteger(R.styleable.ItemPictureView_picture_type, 0);
        rightMargin = typedArray.getInteger(R.styleable.ItemPictureView_item_rightMargin, 5);
        bottomMargin = typedArray.getInteger(R.styleable.ItemPictureView_item_bottomMargin, 5);
        isWrapContent = typedArray.getBoolean(R.styleable.ItemPictureView_item_is_wrapcontent, false);
        typedArray.recycle();
    }

    /**
     * 追加图片
     *
     * @param morePhotos
     */
    public void addMoreImages(ArrayList<PhotoWallModel> morePhotos) {
        // originSize counts the placeholder. Example with maxNum 9: 7 photos plus placeholder
        // (size 8) plus 2 more gives 10 > 9, so the placeholder is removed and both are appended,
        // leaving 9 photos. Adding only 1 gives 9, not above 9, so it is inserted before the
        // placeholder.
        mMorePictureAdapter.setViewType(viewType);
        int originSize = list.size();
        if (pictureType == 0) {//多图
            if (originSize + morePhotos.size() > maxNum) {
                list.remove(list.size() - 1);
                list.addAll(list.size(), morePhotos);//追加的图片需要添加到最后
                mMorePictureAdapter.notifyDataSetChanged();
            } else {
                list.addAll(list.size() - 1, morePhotos);//追加的图片需要添加到最后
                mMorePictureAdapter.notifyDataSetChanged();
            }
        } else {
            list.addAll(morePhotos);//追加的图片需要添加到最后
            // In single mode the list is handed to the adapter only while the adapter still has no
            // data; after that a refresh is enough.
            if (CollectionUtils.isEmpty(mMorePictureAdapter.getmDatas())) {
                mMorePictureAdapter.setDatas(list);
            } else {
                mMorePictureAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 添加一张图片
     *
     * @param morePhotos
     */
    public void addNewImage(PhotoWallModel morePhotos) {
        if (pictureType == 0) {
            // Example with maxNum 9: 8 photos plus placeholder has size 9, so the placeholder is
            // dropped and the new photo appended, filling the grid with 9 photos.
            if (list.size() == maxNum) {
                list.remove(list.size() - 1);
                list.add(morePhotos);
            } else {
                list.add(list.size() - 1, morePhotos);//追加的图片需要添加到最后
            }

        } else {
            list.add(morePhotos);
        }
        // The adapter gets the list only when it holds no data yet, for example in single mode
        // before any image was added.
        if (CollectionUtils.isEmpty(mMorePictureAdapter.getmDatas())) {
            mMorePictureAdapter.setDatas(list);
        }
        mMorePictureAdapter.notifyDataSetChanged();

    }


    /**
     * 添加已选中的图片
     *
     * @param selectedPhoto
     */
    public void addSelectedPhoto(ArrayList<MediaEntity> selectedPhoto, Boolean isVideo) {
        // An empty selection or an empty grid leaves both list and selectPicture unchanged.
        if (CollectionUtils.isEmpty(selectedPhoto) || list.size() <= 0) {//传的空则不处理
            return;
        }
        if (selectPicture != null) {
            // For images, every previously selected entity that the new selection no longer
            // contains (by equals) has the grid item with the same path removed, so deselecting in
            // the picker also removes the picture from the grid.
            if (!isVideo) {
                for (int i = 0; i < selectPicture.size(); i++) {
                    if (!selectedPhoto.contains(selectPicture.get(i))) {
                        if (list != null) {
                            Iterator<PhotoWallModel> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                PhotoWallModel photoWallModel = iterator.next();
                                if (photoWallModel.getPath() != null && photoWallModel.getPath().equals(selectPicture.get(i).getPath())) {
                                    iterator.remove();
                                    mMorePictureAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }

        }

        // Video picks add to the earlier selection without any removal; image picks replace the
        // selection with the caller's list object.
        if (isVideo) {
            selectPicture.addAll(selectedPhoto);
        } else {
            selectPicture = selectedPhoto;
        }
    }

    public CheckDownloadVideoListener getCheckDownloadListner(){
        return this.checkvideoDownloadListener;
    }

    /**
     * 获取控件中的图片对象
     * @return
     */
    public ArrayList<PhotoWallModel> getPictureModel(){
        // Returns a new list without placeholders, so callers get only real pictures and videos.
        ArrayList<PhotoWallModel> photos = new ArrayList<>();
        if(list != null && list.size() > 0){
            for (PhotoWallModel photoWallModel : list) {
                if (!photoWallModel.isAdd()){
                    photos.add(photoWallModel);
                }
            }
        }

        return photos;
    }

    /**
     * 获取图片个数
     *
     * @return
     */
    public int getPictureNum() {
        // Examples in multi mode: [placeholder] gives 0, [a, b, placeholder] gives 2, and 9 photos
        // with no placeholder gives 9.
        if (CollectionUtils.isEmpty(list) || (pictureType == 0 && list.size() <= 1)) {
            return 0;
        }
        return list.get(list.size() - 1).isAdd() ? list.size() - 1 : list.size();
    }


    private StringBuffer deleteBuffer;

    /**
     * 获取所有的被删除的id对象，当变成已经上传的数据后。
     *
     * @return
     */
    public String getRemoveImage() {//最后面拼接一串,
        // Cuts the final separator character, so a buffer of "4,9," returns "4,9".
        if (deleteBuffer != null) {
            if (StringUtils.isNotEmpty(deleteBuffer.substring(0, deleteBuffer.length() - 1).toString()))
                return deleteBuffer.substring(0, deleteBuffer.length() - 1).toString();
            else
                return "";
        } else {
            return "";
        }
    }


    public List<MediaEntity> getSelectPic() {
        // Returns the field itself, not a copy, and null rather than an empty list when nothing is
        // selected.
        if (selectPicture != null) {
            if (!CollectionUtils.isEmpty(selectPicture) && selectPicture.size() != 0) {
                return selectPicture;
            }
        }

        return null;
    }

    /**
     * 获取当前没上传的Id
     *
     * @return
     */
    public String getUploadId() {
        // Joins the ids of real items whose uploadStatus is -1 with commas and cuts the trailing
        // comma, so ids 3 and 7 give "3,7"; a list of one element or fewer gives "".
        if (list != null && list.size() > 1) {
            StringBuffer notUploadBuffer = new StringBuffer();
            for (PhotoWallModel photoWallModel : list) {
                if (photoWallModel.getUploadStatus() == -1) {
                    if (!photoWallModel.isAdd())
                        notUploadBuffer.append(photoWallModel.getId() + ",");
                }
            }
            if (notUploadBuffer.length() > 0 && StringUtils.isNotEmpty(notUploadBuffer.substring(0, notUploadBuffer.length() - 1).toString())) {
                return notUploadBuffer.substring(0, notUploadBuffer.length() - 1).toString();
            } else {
                return "";
            }
        } else {
            return "";
        }

    }

    /**
     * 获取视频数量
     *
     * @return
     */
    public int getVideoNum() {
        ArrayList<PhotoWallModel> videoList = new ArrayList<>();
        // Counts items whose isVideo is true; a multi-mode list holding only the placeholder gives
        // 0.
        if (CollectionUtils.isEmpty(list) || (pictureType == 0 && list.size() <= 1)) {
            return 0;
        }
        for (PhotoWallModel wallModel : list) {
            if (wallModel.isVideo()) {
                videoList.add(wallModel);
            }
        }
        return videoList.size();
    }

    /**
     * 添加最后一张加号图片
     */
    public void initAddView() {
        // Each call appends another placeholder, so call it once per fresh list in multi mode; in
        // single mode it only hands the list to the adapter.
        if (pictureType == 0) {//初始化一张加号图片

            PhotoWallModel addModel = new PhotoWallModel();
            addModel.setUploadStatus(-1);
            addModel.setAdd(true);
            list.add(addModel);
        }
        mMorePictureAdapter.setDatas(list);
        String si = list.size() + "";
        mMorePictureAdapter.notifyDataSetChanged();
    }


    /**
     * 初始化控件
     */
    public void initView() {
        if (pictureWidth != 0) {
            mMorePictureAdapter = new MorePictureAdapter(context, pictureWidth, videoPlayIconType, rowCount);
        } else {
            mMorePictureAdapter = new MorePictureAdapter(context);
        }
        // A GridLayoutManager with rowCount columns, held through its LinearLayoutManager
        // supertype.
        LinearLayoutManager manager = new GridLayoutManager(context, rowCount);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        if (isWrapContent) {
            // The count check means a repeated initView does not add the spacing decoration a
            // second time; rightMargin in dp sets the spacing.
            if (rvPictureList.getItemDecorationCount() == 0)
                rvPictureList.addItemDecoration(new GridSpacingItemDecoration(rowCount, AutoSizeUtils.dp2px(context, rightMargin), false));
        }
        rvPictureList.setItemAnimator(new DefaultItemAnimator());
        rvPictureList.setLayoutManager(manager);
        // The adapter reports upload events back to this view through UploadImageListener.
        mMorePictureAdapter.setListener(this);
        rvPictureList.setAdapter(mMorePictureAdapter);
        rvPictureList.setOnItemClickListener((vh, position) -> {

            // Taps less than 600 ms after the last accepted one are ignored. Example: a tap at
            // 1000 ms is accepted, one at 1400 ms is dropped (400 is not above 600), and one at
            // 1700 ms is accepted.
            long nowTime = System.currentTimeMillis();
            if (nowTime - mLastClickTime > mThrottleFirstTime) {
                mLastClickTime = nowTime;
                medias = new ArrayList<>();
                if (list.get(position) == null || list.get(position).isAdd()) {
                    // A placeholder tap goes to the listener from setListener, so setListener must
                    // run before the user can tap it.
                    listener.addOrDeletePicture(null, ItemPictureView.this);
                } else {
                    //封装数据
                    for (PhotoWallModel photo : list) {
                        if (!photo.isAdd()){
                            MediaEntity entity = photo.getmMediaEntity();
                            // Items without a MediaEntity are previewed as images from their
                            // network URL.
                            if (entity==null){
                                entity = new MediaEntity();
                                entity.setPath(photo.getPhotoNetUrl());
                                entity.setType(MediaEntity.TYPE.IMAGE);
                            }
                            medias.add(entity);
                        }
                    }
                    //跳转
                    playPhotoAndVideo(position, medias, viewType);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            }
        });


        // When reached from a constructor, onLongClickListener is still null here; setLongListener
        // later passes its listener to the adapter only.
        findViewById(R.id.rl_content_all).setOnLongClickListener(onLongClickListener);
        rvPictureList.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onLongClickListener.onLongClick(view);
                return true;
            }
        });
        // When no long-click listener is set, the whole-grid long-click handler installed just
        // above is cleared again.
        if (onLongClickListener != null) {
            rvPictureList.setOnItemLongClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongCLick(RecyclerView.ViewHolder vh, int position) {
                    onLongClickListener.onLongClick(rvPictureList);
                    return true;
                }
            });
        } else {
            rvPictureList.setOnLongClickListener(null);
        }
        // Registered on every initView() call (a second register is refused by the event bus); the
        // @Subscribe-annotated updateBaseInfo below is the handler. Leaving the window unregisters
        // the view and coming back registers it again.
        EventBusCenter.Companion.getInstance().register(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching registers the view again after a detach, so event-bus messages reach it only
        // while it is in a window.
        EventBusCenter.Companion.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering comes before the superclass call, so no message is delivered while the
        // view is being torn down.
        EventBusCenter.Companion.getInstance().unRegister(this);
        super.onDetachedFromWindow();
    }


    private long mLastClickTime = 0;
    /**
     * Throttle window in milliseconds for item taps, compared against mLastClickTime.
     */
    private int mThrottleFirstTime = 600;

    /**
     * 刷新数据
     */
    public void notifyView() {
        // Safe to call at any time; it does nothing without an adapter.
        if (mMorePictureAdapter != null) {
            mMorePictureAdapter.notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /*播放视频或者图片*/
    public void playPhotoAndVideo(int position, ArrayList<MediaEntity> imageUrls, int viewType) {
        gotoBigPicShow(imageUrls, position, viewType);
    }

    /***
     * 删除操作
     */
    public static final int DELETE_NORMAL = 0;
    /**
     * Delete-icon styles; DELETE_SUB makes setListener pass style 1 to the adapter.
     */
    public static final int DELETE_SUB = 1;

    /**
     * 删除一张图片
     *
     * @param photoWallModel
     */
    public void removeImage(PhotoWallModel photoWallModel) {
        if (pictureType == 0) {
            // Example with maxNum 9: 9 photos and no placeholder get a placeholder first (size
            // 10), then the removal leaves 8 photos plus the placeholder, so adding is possible
            // again.
            if (list.size() >= maxNum && !list.get(list.size() - 1).isAdd()) {//如果里面没有加号按钮的话，需要添加一个，防止只剩一张，把加号按钮删除
                PhotoWallModel addModel = new PhotoWallModel();
                addModel.setAdd(true);
                addModel.setUploadStatus(-1);
                list.add(addModel);
            }
            // Removal matches by equals and removes the first match only.
            list.remove(photoWallModel);
        } else {
            list.remove(photoWallModel);
        }
        mMorePictureAdapter.notifyDataSetChanged();
    }

    /***
     * 从已选中的图片中移除路径相同的图片
     * @param photoWallModel
     */
    public void removeSelectPic(PhotoWallModel photoWallModel) {
        // Drops every selected entity whose path equals the model's; a null model or a null path
        // removes nothing.
        if (photoWallModel != null) {
            Iterator<MediaEntity> iterator = selectPicture.iterator();
            while (iterator.hasNext()) {
                MediaEntity imageItem = iterator.next();
                if (photoWallModel.getPath() != null && photoWallModel.getPath().equals(imageItem.getPath())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 替换所有图片
     *
     * @param morePhotos
     */
    public void setImages(ArrayList<PhotoWallModel> morePhotos) {
        // The caller's list becomes the data source as given, with no placeholder added;
        // setNewImagesAndAdd appends one to the caller's list instead.
        this.list = morePhotos;
        mMorePictureAdapter.setViewType(viewType);
        mMorePictureAdapter.setDatas(this.list);
        mMorePictureAdapter.notifyDataSetChanged();
    }

    /**
     * 替换所有图片
     *
     * @param morePhotos
     */
    public void setNewImagesAndAdd(ArrayList<PhotoWallModel> morePhotos) {
        this.list = morePhotos;
        PhotoWallModel addModel = new PhotoWallModel();
        addModel.setAdd(true);
        addModel.setUploadStatus(-1);
        list.add(addModel);
        mMorePictureAdapter.setDatas(this.list);
        mMorePictureAdapter.notifyDataSetChanged();
    }

    public void setListener(AddMorePictureListener listener) {
        // The adapter gets both the listener and this view, so it can call back with the view.
        mMorePictureAdapter.setListener(listener, this);
        this.listener = listener;
    }

    public void setListener(AddMorePictureListener listener, boolean canNotifyAdd) {
        mMorePictureAdapter.setListener(listener, this);
        this.listener = listener;
        // canNotifyAdd sets delete-icon visibility, and DELETE_SUB selects the style-1 variant.
        if (deleteIconStyle == DELETE_SUB) {
            mMorePictureAdapter.setShowDelete(canNotifyAdd, 1);
        } else {
            mMorePictureAdapter.setShowDelete(canNotifyAdd);
        }
    }

    /**
     * 设置最大张数
     *
     * @param num
     */
    public void setMaxNum(int num) {
        this.maxNum = num;
        // Keeps the field and the adapter's limit in step, passing false for isDel.
        mMorePictureAdapter.setMaxSize(num, false);
    }

    /**
     * 设置最大张数
     *
     * @param num
     */
    public void setMaxNum(int num, boolean isDel) {
        this.maxNum = num;
        mMorePictureAdapter.setMaxSize(num, isDel);
    }

    public void setLongListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
        mMorePictureAdapter.setLongListener(onLongClickListener);
    }

    public void setUploadParams(UploadParamsEntity uploadParamsEntity) {
        mMorePictureAdapter.setUploadParams(uploadParamsEntity);
    }
    /**
     * Selects the preview type code in gotoBigPicShow (0 for images, 1 for videos) and is pushed
     * to the adapter by setImages and addMoreImages.
     */
    public int viewType;
    public void setUploadType(int uploadType) {
        if (mMorePictureAdapter != null) {
            mMorePictureAdapter.setUploadType(uploadType);
        }
    }


    // 接收到根据url在adapter里面刷新后更新数据源
    @Subscribe
    public void updateBaseInfo(@NonNull EventBusBaseEntity<Object> message) {
        // Type 3021 carries a String path; the scan runs from the end, removes only the last item
        // whose media path equals it, then stops.
        if (message.getType() == 3021) {//更新信息
            String key = (String) message.getData();
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getmMediaEntity() != null && list.get(i).getmMediaEntity().getPath().equals(key)) {
                    list.remove(i);
                    mMorePictureAdapter.notifyDataSetChanged();
                    break;
                }
            }

        }
    }


    /**
     * Returns true only when every item, the placeholder included, has uploadStatus -1; an empty
     * list also gives true.
     */
    public boolean uploadAll() {
        for (PhotoWallModel photoWallModel : list) {
            if (photoWallModel.getUploadStatus() != -1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void uploadSucceed(String path) {

    }

    void checkUrl(CheckqiniuVideoUrlCallbak callbak,String a){

    }



}
