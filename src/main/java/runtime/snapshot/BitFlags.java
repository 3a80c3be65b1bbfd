/*
 * Keeps an atomic bit set for state holders, read with hasFlag and updated with setFlag through
 * compare-and-set.
 */
package runtime.snapshot;

import java.util.concurrent.atomic.AtomicInteger;

import compose.AtomicInt;

public abstract class BitFlags implements RecordHolder {
    public final AtomicInt flags = new AtomicInt(0);

    public final boolean hasFlag(int filter) {
        // True when any bit of filter is set, so a multi-bit filter need not match every bit.
        return (filter & flags.get()) != 0;
    }

    // Sets the bits atomically, retrying until they are present.
    public final void setFlag(int flag) {
        AtomicInteger flags;
        int current;
        do {
            flags = this.flags;
            current = flags.get();
        } while ((current & flag) == 0 && !flags.compareAndSet(current, current | flag));
    }
}
