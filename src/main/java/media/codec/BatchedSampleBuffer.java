/*
 * Packs several input samples into one buffer. append copies each sample's bytes in, and the first
 * sample sets the batch time and flags. clear empties the batch for reuse.
 */
package media.codec;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import mediautil.Assertions;

import decoder.InputBuffer;

public final class BatchedSampleBuffer extends InputBuffer {
    public long lastTimestampUs;
    public int sampleCount;
    public int maxSampleCount;

    public BatchedSampleBuffer(int i) {
        super(i);
    }

    public final boolean append(InputBuffer inputBuffer) {
        // A sample carrying any of these three flags fails the state assertion instead of being
        // batched.
        Assertions.checkState(!inputBuffer.getFlag(1073741824));
        Assertions.checkState(!inputBuffer.getFlag(268435456));
        Assertions.checkState(!inputBuffer.getFlag(4));
        // Limits apply only once a sample is held, so the first sample is always accepted
        // regardless of its size or maxSampleCount. Later, with 3,000,000 bytes written and
        // 100,000 incoming, the total of 3,100,000 exceeds 3,072,000 and append returns false.
        if (hasSamples()) {
            if (this.sampleCount >= this.maxSampleCount) {
                return false;
            }
            Buffer incoming = inputBuffer.data;
            if (incoming != null) {
                Buffer buffer = this.data;
                if (buffer != null && buffer.position() + incoming.remaining() > 3072000) {
                    return false;
                }
            }
        }
        int i = this.sampleCount;
        this.sampleCount = i + 1;
        if (i == 0) {
            this.timeUs = inputBuffer.timeUs;
            if (inputBuffer.getFlag(1)) {
                this.flags = 1;
            }
        }
        ByteBuffer byteBuffer2 = inputBuffer.data;
        if (byteBuffer2 != null) {
            ensureSpaceForWrite(byteBuffer2.remaining());
            this.data.put(byteBuffer2);
        }
        // lastTimestampUs tracks the newest sample, while timeUs keeps the time of the first one.
        this.lastTimestampUs = inputBuffer.timeUs;
        return true;
    }

    public final boolean hasSamples() {
        return this.sampleCount > 0;
    }

    @Override
    public final void clear() {
        super.clear();
        this.sampleCount = 0;
    }
}
