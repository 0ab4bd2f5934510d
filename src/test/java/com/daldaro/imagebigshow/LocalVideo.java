/*
 * Writes a short file into the cache and registers its path with Robolectric's ShadowMediaPlayer
 * as media lasting 65 000 ms. It installs a create listener that stores each new MediaPlayer in
 * player[0] and sets the shadow's video size to 1920×1080 by reflection. It must be constructed
 * before the code under test creates its player.
 */
package com.daldaro.imagebigshow;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** A video file in the cache that Robolectric's MediaPlayer plays as a 65 s 1920x1080 clip; player[0] is the player made for it. */
public final class LocalVideo {
    public final File file;
    /**
     * A one-element array so the create listener can store the player. A later player replaces an
     * earlier one.
     */
    public final MediaPlayer[] player = new MediaPlayer[1];

    public LocalVideo(Context context, String name) throws IOException {
        file = new File(context.getCacheDir(), name);
        // The four bytes only make the file exist, since the duration comes from the MediaInfo
        // registered for its path.
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24});
        // MediaInfo(65_000, 0) means a 65 s duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        ShadowMediaPlayer.setCreateListener((created, shadow) -> {
            player[0] = created;
            ReflectionHelpers.setField(shadow, "videoWidth", 1920); // as the file's track reports
            ReflectionHelpers.setField(shadow, "videoHeight", 1080);
        });
    }
}
