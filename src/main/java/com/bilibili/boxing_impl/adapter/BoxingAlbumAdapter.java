/*
 * Adapts the app's album adapter so that a click reports the album type held here instead of the
 * parent's bucket id.
 */
package com.bilibili.boxing_impl.adapter;

import android.content.Context;
import android.view.View;

/**
 * The album list of the bottom-sheet picker: the app's album list, whose clicks report the kind of
 * albums it shows ("1" photos, "2" videos).
 */
public class BoxingAlbumAdapter extends com.daldaro.health.adapter.BoxingAlbumAdapter {
    private String mAlbumType;

    public BoxingAlbumAdapter(Context context) {
        super(context);
    }

    public void setAlbumType(String albumType) {
        mAlbumType = albumType;
    }

    public void setAlbumOnClickListener(OnAlbumClickListener listener) {
        // The bucket id from the parent is dropped. mAlbumType is read when the click happens, not
        // when the listener is set, so a later setAlbumType also applies to clicks.
        super.setAlbumOnClickListener((com.daldaro.health.adapter.BoxingAlbumAdapter.OnAlbumClickListener)
                (view, pos, bucketId) -> listener.onClick(view, pos, mAlbumType));
    }

    public interface OnAlbumClickListener {
        void onClick(View view, int position, String albumType);
    }
}
