/*
 * Callback a picture tile uses to report that its model should be added or removed, passing the
 * tile view along.
 */
package com.daldaro.ptbasicres.ui.view.img.listener;

import com.daldaro.ptbasicres.ui.view.img.ItemPictureView;
import com.daldaro.ptbasicres.ui.view.img.entity.PhotoWallModel;

public interface AddMorePictureListener {
    void addOrDeletePicture(PhotoWallModel photoWallModel, ItemPictureView view);
}
