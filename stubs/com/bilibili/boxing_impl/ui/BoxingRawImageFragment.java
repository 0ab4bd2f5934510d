// Stand-in for the Boxing picker UI's full-size image page (com.bilibili:boxing-impl), which is not served.
package com.bilibili.boxing_impl.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.entity.MediaEntity;

/**
 * One page of the preview pager: the media's image (a video's first frame) at screen size.
 */
public class BoxingRawImageFragment extends Fragment {
    private static final String BUNDLE_MEDIA = "com.bilibili.boxing_impl.ui.BoxingRawImageFragment.media";

    public static BoxingRawImageFragment newInstance(@NonNull MediaEntity media) {
        BoxingRawImageFragment fragment = new BoxingRawImageFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_MEDIA, media);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This stub shows a plain ImageView with no zoom and no loading indicator, unlike Boxing's
        // raw image page, which shows the image in a zoomable view with a progress bar.
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MediaEntity media = getArguments() == null ? null : getArguments().getParcelable(BUNDLE_MEDIA);
        if (media == null) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        BoxingMediaLoader.getInstance().displayRaw((ImageView) view, media.getPath(), metrics.widthPixels, metrics.heightPixels, null);
    }
}
