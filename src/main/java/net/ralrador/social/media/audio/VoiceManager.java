/*
 * Thin wrapper around the system AudioManager: reads the current and maximum volume index of a
 * stream and sets a new index with the given flags, passing each call straight through.
 */
package net.ralrador.social.media.audio;

import android.content.Context;
import android.media.AudioManager;

/**
 * The system volume of one stream, as the player's swipe gesture reads and sets it.
 */
public class VoiceManager {
    private final AudioManager audioManager;

    public VoiceManager(Context context) {
        // Obtained once per instance from the given context.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public int getStreamVolume(int streamType) {
        return audioManager.getStreamVolume(streamType);
    }

    public int getStreamMaxVolume(int streamType) {
        return audioManager.getStreamMaxVolume(streamType);
    }

    public void setStreamVolume(int streamType, int index, int flags) {
        audioManager.setStreamVolume(streamType, index, flags);
    }
}
