/*
 * Resource transformer whose mode chooses between two paths: passing the input through unchanged,
 * or copying the bytes behind it into a byte array wrapped in a new resource. IDENTITY uses mode
 * 0.
 */
package app.render.resource;

import ce.a0_2;

import gl0.y_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import td.h_2;

import vd.x_2;

public final class BufferTransformer implements ResourceTransformer {
    public static final BufferTransformer IDENTITY = new BufferTransformer(0);
    public final int mode;

    public BufferTransformer(int mode) {
        this.mode = mode;
    }

    @Override
    public final x_2 transform(x_2 input, h_2 emitter) {
        switch (mode) {
            case 0:
                // Mode 0 returns the same object, so no bytes are read.
                return input;
            default:
                ByteBuffer readOnlyBuffer = ((ge.h_2) ((ge.c_2) input.get()).g.b).a.d.asReadOnlyBuffer();

                AtomicReference testPool = pe.a_2.a;

                y_2 data = null;
                // The backing array is considered for reuse only when the buffer is writable and
                // array-backed.
                if (!readOnlyBuffer.isReadOnly() && readOnlyBuffer.hasArray()) {
                    data = new y_2(readOnlyBuffer.array(), readOnlyBuffer.arrayOffset(), readOnlyBuffer.limit());
                }

                byte[] buffer;
                if (data != null && data.g == 0 && data.r == ((byte[]) data.y).length) {
                    // The backing array already holds exactly the buffer's bytes
                    buffer = readOnlyBuffer.array();
                } else {
                    // Copy the contents into an array of exactly the size needed
                    ByteBuffer bb = readOnlyBuffer.asReadOnlyBuffer();

                    buffer = new byte[bb.limit()];
                    // The second read-only view keeps its own position, so rewinding it to 0
                    // leaves the source buffer's position unchanged; e.g. a limit of 100 gives a
                    // 100-byte array filled from index 0.
                    ByteBuffer position = (ByteBuffer) ((Buffer) bb).position(0);
                    bb.get(buffer);
                }

                return new a0_2(buffer);
        }
    }
}
