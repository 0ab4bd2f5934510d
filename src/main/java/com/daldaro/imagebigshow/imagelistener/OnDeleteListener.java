/*
 * Reports a deleted image's position, id and reference type to the host.
 */
package com.daldaro.imagebigshow.imagelistener;

public interface OnDeleteListener {
    void onDelete(int position, String id, String refType);
}
