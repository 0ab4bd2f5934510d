/*
 * Reports a tag edit for the image at a position, with its id and type.
 */
package com.daldaro.imagebigshow.imagelistener;

public interface OnEditTagListener {
    void onEditTag(int position, String id, String refType);
}
