/*
 * Extends the double buffer with a SurfaceTexture built on textureName and a Surface over it, so a
 * producer can draw frames that arrive as that texture. The frame callback only raises
 * frameAvailable; nothing in this class clears it.
 */
package app.gl.render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceFrameBuffer extends DoubleBuffer implements SurfaceTexture.OnFrameAvailableListener {

    public final SurfaceTexture surfaceTexture;

    public final Surface surface;

    public boolean frameAvailable;

    @Override
    public final void release() {
        // Frees both framebuffer targets first, then the Surface, and then the SurfaceTexture it
        // wraps.
        super.release();
        surface.release();
        surfaceTexture.release();
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        frameAvailable = true;
    }

    public SurfaceFrameBuffer(int textureName) {
        super(textureName);
        surfaceTexture = new SurfaceTexture(textureName);
        surface = new Surface(surfaceTexture);
        surfaceTexture.setOnFrameAvailableListener(this);
    }

}
