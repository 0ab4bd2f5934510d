/*
 * Receives the badgeable view whose badge a drag has dismissed.
 */
package com.daldaro.widget.badgeview;

/**
 * Told when the user has dragged a badge away.
 */
public interface BGADragDismissDelegate {

    void onDismiss(BGABadgeable badgeable);
}
