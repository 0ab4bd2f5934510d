/*
 * Reports an image's position, id, reference type and an edited date string.
 */
package com.daldaro.imagebigshow.imagelistener;

public interface OnEditDateListener {
    void onEditDate(int position, String id, String refType, String date);
}
