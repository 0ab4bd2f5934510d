/*
 * Interface with two no-argument, no-result methods, show and dismiss.
 */
package com.bilibili.boxing_impl;

public interface PopupWindowListener {
    void show();

    void dismiss();
}
