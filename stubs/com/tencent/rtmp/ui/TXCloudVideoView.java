// Stand-in for the Tencent LiteAV SDK's video view (com.tencent.rtmp.ui), which is not served.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/** The picture of a TXVodPlayer: a TextureView whose surface the player draws on once it is there. */
public class TXCloudVideoView extends FrameLayout {
    private final TextureView textureView;
    private Surface surface;
    private Runnable onSurface;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (onSurface != null) {
                    onSurface.run();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    /** The surface to draw on, or null until the view is on screen. */
    public Surface getSurface() {
        return surface;
    }

    /** Runs when the surface becomes available (again). */
    public void setOnSurfaceListener(Runnable onSurface) {
        this.onSurface = onSurface;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void onDestroy() {
        onSurface = null;
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
