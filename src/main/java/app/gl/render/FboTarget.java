/*
 * Owns one offscreen framebuffer with a renderbuffer and a texture attached, all sized by
 * allocate. allocate records the currently bound framebuffer, renderbuffer and texture, deletes
 * any objects this target held, creates and attaches new ones, then restores the recorded
 * bindings. release deletes the three objects and zeroes their ids, so a released or
 * never-allocated target holds 0 in every id.
 */
package app.gl.render;

import android.opengl.GLES20;

public final class FboTarget {

    /**
     * Set by allocate to the requested width; zero until then.
     */
    public int width = 0;

    public int height = 0;

    public int textureId;

    public int framebufferId;

    public int renderbufferId;

    // width holds comparison flags here: each nibble selects the allowed
    // results (1 greater, 2 equal, 4 less) of one id comparison
    public final boolean matchesSize() {
        int flags = width;
        if ((flags & 7) != 0) {
            if (((framebufferId > height ? 1 : framebufferId == height ? 2 : 4) & flags) == 0) {
                return false;
            }
        }
        if ((flags & 0x70) != 0) {
            if (((framebufferId > textureId ? 1 : framebufferId == textureId ? 2 : 4) << 4 & flags) == 0) {
                return false;
            }
        }
        if ((flags & 0x700) != 0) {
            if (((renderbufferId > height ? 1 : renderbufferId == height ? 2 : 4) << 8 & flags) == 0) {
                return false;
            }
        }
        if ((flags & 0x7000) != 0) {
            if (((renderbufferId > textureId ? 1 : renderbufferId == textureId ? 2 : 4) << 12 & flags) == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * GL ignores id 0 in delete calls, so a repeat call, or a call before allocate, only rewrites
     * the zeroes; one array is reused for all three deletes.
     */
    public final void release() {
        final int[] ids = new int[]{textureId};
        GLES20.glDeleteTextures(1, ids, 0);
        textureId = 0;
        ids[0] = renderbufferId;
        GLES20.glDeleteRenderbuffers(1, ids, 0);
        renderbufferId = 0;
        ids[0] = framebufferId;
        GLES20.glDeleteFramebuffers(1, ids, 0);
        framebufferId = 0;
    }

    public final void allocate(int internalWidth, int internalHeight) {
        int[] ids = new int[]{0};
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, ids, 0);
        // The current bindings are saved so the method can rebind them at the end and leave the
        // caller's GL state as it found it.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, ids, 0);
        int previousFramebuffer = ids[0];
        GLES20.glGetIntegerv(GLES20.GL_RENDERBUFFER_BINDING, ids, 0);
        int previousRenderbuffer = ids[0];
        GLES20.glGetIntegerv(GLES20.GL_TEXTURE_BINDING_2D, ids, 0);
        int previousTexture = ids[0];
        // Frees any objects from an earlier allocate, so reallocating at a new size does not keep
        // the old ones alive.
        release();

        // If a GL call throws, the partly built objects are deleted and the exception is rethrown;
        // the saved bindings are not restored on that path.
        try {
            width = internalWidth;
            height = internalHeight;
            GLES20.glGenFramebuffers(1, ids, 0);
            // The new framebuffer stays bound while both attachments are added, because attach
            // calls act on the bound framebuffer.
            GLES20.glBindFramebuffer(36160, ids[0]);
            framebufferId = ids[0];
            GLES20.glGenRenderbuffers(1, ids, 0);
            GLES20.glBindRenderbuffer(36161, ids[0]);
            renderbufferId = ids[0];
            // The renderbuffer storage takes the requested size, so it matches the texture
            // attached below.
            GLES20.glRenderbufferStorage(
                    36161, 33189, internalWidth, internalHeight
            );
            GLES20.glFramebufferRenderbuffer(
                    36160, 36096, 36161, renderbufferId
            );
            GLES20.glGenTextures(1, ids, 0);
            GLES20.glBindTexture(3553, ids[0]);
            textureId = ids[0];
            GLES20.glTexParameterf(3553, 10241, 9729.0F);
            GLES20.glTexParameterf(3553, 10240, 9729.0F);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            // Passing null allocates texture storage of the given size without uploading pixels;
            // drawing into the framebuffer fills it.
            GLES20.glTexImage2D(
                    3553, 0, 6408, internalWidth, internalHeight, 0, 6408, 5121, null
            );
            GLES20.glFramebufferTexture2D(
                    36160, 36064, 3553, ids[0], 0
            );
        } catch (RuntimeException e) {
            release();
            throw e;
        }

        // Restores the bindings saved at the start.
        GLES20.glBindFramebuffer(36160, previousFramebuffer);
        GLES20.glBindRenderbuffer(36161, previousRenderbuffer);
        GLES20.glBindTexture(3553, previousTexture);
    }

}
