/*
 * Buffering settings with a byte budget and a loading flag; reset restores the budget and clears
 * loading, optionally trimming the allocator.
 */
package app.timeline;

import app.dispatch4.Duration2;
import app.dispatch4.Duration3;
import app.dispatch4.DurationCompanion;
import app.dispatch4.DurationUnit;

import u7.BufferAllocator;

public final class RetryPolicy {

    public final long minBufferUs;

    public final long maxBufferUs;

    public final long startBufferUs;

    public final boolean prioritizeTime;

    public final BufferAllocator allocator = new BufferAllocator();

    public int targetBufferBytes;

    public boolean isLoading;

    public RetryPolicy() {
        DurationCompanion companion = Duration2.COMPANION;
        // Durations convert from milliseconds to microseconds: 150 ms becomes 150000 and 200 ms
        // becomes 200000, while the start buffer is 0.
        this.minBufferUs = Duration2.toLong(Duration3.toDuration(150, DurationUnit.MILLISECONDS), DurationUnit.MICROSECONDS);
        this.maxBufferUs = Duration2.toLong(Duration3.toDuration(200, DurationUnit.MILLISECONDS), DurationUnit.MICROSECONDS);
        this.startBufferUs = Duration2.toLong(Duration3.toDuration(0, DurationUnit.MILLISECONDS), DurationUnit.MICROSECONDS);
        this.prioritizeTime = true;
        // reset restores this same starting value, so both places must change together.
        this.targetBufferBytes = 13107200;
    }

    public final void reset(boolean resetAllocator) {
        this.targetBufferBytes = 13107200;
        this.isLoading = false;
        if (resetAllocator) {
            BufferAllocator bufferAllocator = this.allocator;
            // The allocator's lock is held while its flag is read and its target is changed, and
            // the target is set to 0 only when trimOnReset is true.
            synchronized (bufferAllocator) {
                if (bufferAllocator.trimOnReset) {
                    bufferAllocator.setTargetBufferSize(0);
                }
            }
        }
    }
}
