// Stand-in for the Boxing media picker's album (com.bilibili:boxing, the app's fork), which is not served.
package com.bilibili.boxing.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One album (MediaStore bucket) of the picker: its id, name, item count and items, and whether it
 * is the album being shown.
 */
public class AlbumEntity {
    public String mBucketId;
    public String mBucketName;
    public int mCount;
    public boolean mIsSelected;
    public List<MediaEntity> mImageList = new ArrayList<>();

    public AlbumEntity() {
    }

    public AlbumEntity(String bucketId, String bucketName) {
        mBucketId = bucketId;
        mBucketName = bucketName;
    }

    public boolean hasImages() {
        return mImageList != null && !mImageList.isEmpty();
    }
}
