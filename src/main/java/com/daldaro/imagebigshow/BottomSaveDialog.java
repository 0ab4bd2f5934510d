/*
 * Builds a bottom sheet of photo actions from one inflated layout and routes each tap to an
 * optional caller-supplied callback. Each constructor stores its callbacks first and then calls
 * initView, which reads them once to decide which rows to show and wire, so a callback set later
 * is never used. Every action handler runs its callback, dismisses the sheet, then reports the
 * click to the Sensors analytics helper. Save and Cancel are wired in every case; the delete, tag,
 * date and image-edit rows are wired only when their callback is non-null.
 */
package com.daldaro.imagebigshow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bilibili.boxing_impl.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class BottomSaveDialog extends BottomSheetDialog {

    private SaveCallback mCallback;
    private DeleteCallback mDeleteCallback;
    private EditTagCallback mEditTagCallback;
    private EditDateCallback mEditDateCallback;
    private ImageEditCallback mImageEditCallback;

    /**
     * Only the value "1" makes the image-edit row visible; the default "0" and any other value
     * hide it. It must be non-null when an image-edit callback is given, since equals is called on
     * it.
     */
    private String mediaType = "0";

    public interface EditDateCallback {

        public void onEditDateClick();
    }

    public interface EditTagCallback {

        public void onEditTagClick();
    }

    public interface SaveCallback {

        public void onSave();
    }

    public interface DeleteCallback {

        public void onDelete();
    }

    public interface ImageEditCallback {

        public void onImageEditClick();
    }


    public BottomSaveDialog(@NonNull Context context, SaveCallback callback) {
        super(context);
        mCallback = callback;
        initView();
    }


    public BottomSaveDialog(@NonNull Context context, SaveCallback callback, DeleteCallback deletecallback) {
        super(context);
        mCallback = callback;
        mDeleteCallback = deletecallback;
        initView();
    }

    /**
     * Any callback here may be null to leave its row unwired. The assignments come before initView
     * because initView reads them.
     */
    public BottomSaveDialog(@NonNull Context context, String mediaType, SaveCallback callback, DeleteCallback deletecallback, EditTagCallback editTagCallback, EditDateCallback editDateCallback, ImageEditCallback ImageEditCallback) {
        super(context);
        this.mediaType = mediaType;
        mCallback = callback;
        mDeleteCallback = deletecallback;
        mEditTagCallback = editTagCallback;
        mEditDateCallback = editDateCallback;
        mImageEditCallback = ImageEditCallback;
        initView();
    }

    private void initView(){
        View views = this.getLayoutInflater().inflate(R.layout.boxing_dialog_save_pic, null);
        setContentView(views);
        // The sheet's container behind the inflated view gets a transparent background so the
        // layout's own background shows. A missing or non-ViewGroup parent throws, which is caught
        // and printed, leaving the default background.
        try {
            ViewGroup parent = (ViewGroup) views.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tvImageEdit = (TextView)findViewById(R.id.tvImageEdit);
        // When no delete callback is given, the row keeps the visibility the layout declares and
        // gets no click listener.
        if (mDeleteCallback !=null ) {
            findViewById(R.id.llDeletePic).setVisibility(View.VISIBLE);
            findViewById(R.id.llDeletePic).setOnClickListener(v -> {
                mDeleteCallback.onDelete();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if (mEditTagCallback !=null ) {
            findViewById(R.id.tvEditTag).setVisibility(View.VISIBLE);
            findViewById(R.id.tvEditTag).setOnClickListener(v -> {
                mEditTagCallback.onEditTagClick();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if (mEditDateCallback !=null) {
            findViewById(R.id.tvDateTag).setVisibility(View.VISIBLE);
            findViewById(R.id.tvDateTag).setOnClickListener(v -> {
                mEditDateCallback.onEditDateClick();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // The listener is attached even when mediaType hides the row; a layout without tvImageEdit
        // skips this whole block.
        if (mImageEditCallback !=null && tvImageEdit != null) {

            if (mediaType.equals("1")) {
                tvImageEdit.setVisibility(View.VISIBLE);
            } else {
                tvImageEdit.setVisibility(View.GONE);
            }

            tvImageEdit.setOnClickListener(v -> {
                mImageEditCallback.onImageEditClick();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // Save is always wired. It calls the callback, when one was passed in, before dismissing,
        // so the callback runs while the sheet is still showing.
        findViewById(R.id.tvSavePic).setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onSave();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Leaves every callback null, so only Save and Cancel respond, and Save just dismisses.
     */
    public BottomSaveDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected BottomSaveDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }


}
