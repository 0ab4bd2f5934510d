/*
 * Declares one no-argument callback, hasSelected, that returns nothing.
 */
package com.bilibili.boxing_impl;

public interface SelectedMediaFinishListener {
    void hasSelected();
}
