/*
 * Callback for a scroll wheel reporting the selected item's index.
 */
package com.bigkoo.pickerview.listener;

/**
 * 滚轮滚动监听器
 *
 */
public interface AllinOnItemSelectedListener {
    void onItemSelected(int index);
}
