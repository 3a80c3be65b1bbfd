/*
 * Static helpers for GL setup. fitRect scales a content size into a view rectangle, and
 * createVertexBuffer uploads a float array to a new GL buffer. loadShader and createProgram
 * compile shaders and link them, throwing GLException on failure. A caller loads two shaders with
 * loadShader, passes their handles to createProgram and keeps the returned program handle. The GL
 * helpers need a current GL context on the calling thread.
 */
package app.gl.render;

import android.graphics.RectF;
import android.opengl.GLES20;
import android.util.SizeF;

import com.lanrovo.redwood.paint.GLException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import kotlin.NoWhenBranchMatchedException;

public abstract class GlUtil {

    public static final int[] CONFIG_ATTRIBS = new int[]{
            12352,
            4,
            12324,
            8,
            12323,
            8,
            12322,
            8,
            12321,
            8,
            12325,
            0,
            12327,
            12344,
            12339,
            4,
            12344
    };

    /**
     * Only the width and height of viewRect are used, so the result is relative to the view's own
     * top-left, not to viewRect.left and top. A zero content dimension gives an infinite or NaN
     * ratio rather than an exception.
     */
    public static final RectF fitRect(RectF viewRect, SizeF contentSize, ThumbnailMode resizeMode) {
        SizeF viewSize = new SizeF(viewRect.width(), viewRect.height());
        float widthRatio = viewSize.getWidth() / contentSize.getWidth();
        float heightRatio = viewSize.getHeight() / contentSize.getHeight();
        float scale;
        // first mode fills the view (crops), second fits the content inside it
        switch (resizeMode.ordinal()) {
            case 0:
                // Example: view 200x100 and content 100x100 give ratios 2 and 1. Ordinal 0 takes
                // 2, giving 200x200 at offsets 0 and -50, so the rect (0, -50, 200, 150) overflows
                // vertically.
                scale = Math.max(widthRatio, heightRatio);
                break;
            case 1:
                // The same input with ordinal 1 takes 1, giving 100x100 at offsets 50 and 0, which
                // is the rect (50, 0, 150, 100).
                scale = Math.min(widthRatio, heightRatio);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        float contentWidth = contentSize.getWidth() * scale;
        float contentHeight = contentSize.getHeight() * scale;
        // Halving the leftover space centres the content; a negative offset means the content
        // spills past that edge.
        float offsetX = (viewSize.getWidth() - contentWidth) / 2;
        float offsetY = (viewSize.getHeight() - contentHeight) / 2;
        return new RectF(offsetX, offsetY, offsetX + contentWidth, offsetY + contentHeight);
    }

    public static int createVertexBuffer(final float[] vertices) {
        // GL reads from a direct buffer in native byte order; four bytes are reserved per float.
        FloatBuffer vertexBuffer = ByteBuffer
                .allocateDirect(vertices.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();

        // Rewinds to 0 after put, so glBufferData uploads from the first float.
        vertexBuffer.put(vertices).position(0);

        final int[] vbo = new int[1];
        GLES20.glGenBuffers(1, vbo, 0);
        GLES20.glBindBuffer(34962, vbo[0]);
        // The size is in bytes, so the float count is multiplied by four again.
        GLES20.glBufferData(
                34962, vertexBuffer.capacity() * 4, vertexBuffer, 35044
        );
        // Unbinds so later buffer calls do not act on this buffer; the caller keeps the returned
        // id.
        GLES20.glBindBuffer(34962, 0);

        return vbo[0];
    }

    /**
     * Links the two shader handles into a new program and returns it. The shaders stay attached
     * and are not deleted here. A link status other than 1 deletes the program before throwing.
     */
    public static int createProgram(final int vertexShader, final int fragmentShader) {
        final int handle = GLES20.glCreateProgram();

        if (handle != 0) {
            GLES20.glAttachShader(handle, vertexShader);
            GLES20.glAttachShader(handle, fragmentShader);
            GLES20.glLinkProgram(handle);

            final int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(handle, 35714, linkStatus, 0);

            if (linkStatus[0] != 1) {
                GLES20.glDeleteProgram(handle);
                throw new GLException("Could not link program");
            }
        } else {
            throw new com.lanrovo.redwood.paint.GLException("Could not create GL program");
        }

        return handle;
    }

    public static int loadShader(final String shaderCode, final TrimmableClipView shaderType) {
        // shaderType.kind supplies the GL shader type; the compile status is checked right after
        // compiling.
        final int shader = GLES20.glCreateShader(shaderType.kind);

        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);

        final int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);

        if (compileStatus[0] == GLES20.GL_FALSE) {
            // The info log is read before deleting the shader, because it is gone afterwards.
            String infoLog = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new GLException("Shader load failed: Info log: " + infoLog);
        }

        return shader;
    }

}
