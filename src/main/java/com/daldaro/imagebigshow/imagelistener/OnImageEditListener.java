/*
 * Reports an edit for an image identified by position, id and reference type.
 */
package com.daldaro.imagebigshow.imagelistener;

public interface OnImageEditListener {
    void onImageEdit(int position, String id, String refType);
}
