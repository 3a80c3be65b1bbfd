/*
 * Ping-pong rendering over two offscreen framebuffer targets, with current naming the one that
 * receives drawing. A pass calls bindCurrent, draws, then calls unbind, which returns to the
 * default framebuffer and flips current. getBackTexture then yields the texture of the slot just
 * drawn. Example: with current First, bindCurrent targets firstBuffer, unbind sets Second, and
 * getBackTexture returns firstBuffer.textureId. resize must run before the first pass, because the
 * targets start with all ids at 0 and no GL objects.
 */
package app.gl.render;

import android.opengl.GLES20;

public class DoubleBuffer {

    /**
     * Only stored here; SurfaceFrameBuffer builds its SurfaceTexture on this name.
     */
    public final int textureName;

    public BufferSlot current;

    public final FboTarget firstBuffer;

    public final FboTarget secondBuffer;

    public void release() {
        firstBuffer.release();
        secondBuffer.release();
    }

    /**
     * Deletes each target's GL objects and allocates new ones at the new size, leaving current
     * unchanged.
     */
    public final void resize(int newWidth, int newHeight) {
        FboTarget target = firstBuffer;
        target.release();
        target.allocate(newWidth, newHeight);
        target = secondBuffer;
        target.release();
        target.allocate(newWidth, newHeight);
    }

    public final int getBackTexture() {
        switch (current) {
            case First:
                return secondBuffer.textureId;

            case Second:
                return firstBuffer.textureId;

            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final void bindCurrent() {
        switch (current) {
            case First:
                GLES20.glBindFramebuffer(36160, firstBuffer.framebufferId);
                break;

            case Second:
                GLES20.glBindFramebuffer(36160, secondBuffer.framebufferId);
                break;

            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

    }

    // binds the default framebuffer and swaps to the other buffer
    public final void unbind() {
        switch (current) {
            case First:
                GLES20.glBindFramebuffer(36160, 0);
                current = BufferSlot.Second;
                break;

            case Second:
                GLES20.glBindFramebuffer(36160, 0);
                current = BufferSlot.First;
                break;

            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public DoubleBuffer(int textureName) {
        this.textureName = textureName;
        current = BufferSlot.First;
        firstBuffer = new FboTarget();
        secondBuffer = new FboTarget();
    }

}
