/*
 * Base for snapshots. Each has an id, a set of invalid ids and a pin in a global table that holds
 * the lowest id it depends on. The constructor takes the pin, and closeAndReleasePinning removes
 * the id from the open set and unpins under the global lock. makeCurrent swaps the thread's
 * current snapshot, and the caller can put the previous one back with restoreCurrent.
 */
package runtime.snapshot;

import functions.ValueCallback;
import local.ThreadValue;
import marker.Sentinel;

public abstract class Snapshot {
    public boolean disposed;
    public IdSet invalid;
    public long id;
    public int pinHandle;

    public Snapshot(long id, IdSet invalid) {
        this.invalid = invalid;
        this.id = id;
        Sentinel sentinel = SnapshotGlobals.sentinel;
        int handle;
        // Id 0 takes no pin and records handle -1, which releasePinning treats as nothing to
        // release.
        if (id != 0L) {
            // Pin the lowest invalid id, or this snapshot's own id when none is invalid.
            IdSet invalidSet = getInvalid();
            long lowerBound = invalidSet.lowerBound;
            long[] belowBound = invalidSet.belowBound;
            if (belowBound != null) {
                // The parameter is reused for the pinned value. this.id was set earlier, so the
                // snapshot keeps its own id.
                id = belowBound[0];
            } else {
                long lowerSet = invalidSet.lowerSet;
                int numberOfTrailingZeros;
                if (lowerSet != 0L) {
                    // Bits of lowerSet stand for ids counted up from lowerBound: a lowerBound of
                    // 128 with lowerSet 0b100 pins id 130.
                    numberOfTrailingZeros = Long.numberOfTrailingZeros(lowerSet);
                    id = numberOfTrailingZeros + lowerBound;
                } else {
                    long upperSet = invalidSet.upperSet;
                    if (upperSet != 0L) {
                        // upperSet covers the next 64 ids, so a lowerBound of 128 with upperSet 1
                        // pins id 192.
                        lowerBound += (long) 64;
                        numberOfTrailingZeros = Long.numberOfTrailingZeros(upperSet);
                        id = numberOfTrailingZeros + lowerBound;
                    }
                }
            }
            synchronized (SnapshotGlobals.lock) {
                handle = SnapshotGlobals.pinningTable.add(id);
            }
        } else {
            handle = -1;
        }
        pinHandle = handle;
    }

    public static void restoreCurrent(Snapshot snapshot) {
        SnapshotGlobals.threadSnapshot.set(snapshot);
    }

    public final void closeAndReleasePinning() {
        synchronized (SnapshotGlobals.lock) {
            // Both steps run under SnapshotGlobals.lock, so the open set and the pinning table
            // change together.
            closeLocked();
            releaseForClose();
        }
    }

    public void closeLocked() {
        SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.clear(getId());
    }

    public abstract void dispose();

    public IdSet getInvalid() {
        return invalid;
    }

    public abstract ValueCallback getReadObserver();

    public abstract boolean isReadOnly();

    public long getId() {
        return id;
    }

    public int getWriteCount() {
        return 0;
    }

    public abstract ValueCallback getWriteObserver();

    public final Snapshot makeCurrent() {
        ThreadValue current = SnapshotGlobals.threadSnapshot;
        Snapshot previous = (Snapshot) current.get();
        current.set(this);
        return previous;
    }

    public abstract void onNestedActivated();

    public abstract void onNestedDeactivated();

    public abstract void onObjectsInitialized();

    public abstract void recordModified(RecordHolder state);

    public final void releasePinning() {
        int pinHandle = this.pinHandle;
        // Resetting the handle to -1 makes a second call do nothing.
        if (pinHandle >= 0) {
            SnapshotGlobals.releasePinning(pinHandle);
            this.pinHandle = -1;
        }
    }

    public void releaseForClose() {
        releasePinning();
    }

    public void setInvalid(IdSet invalid) {
        this.invalid = invalid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setWriteCount(int i) {
        // The base class reports a write count of 0 and rejects updates; only a subclass that
        // overrides both can track writes.
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }

    public abstract Snapshot takeNested(ValueCallback readObserver);
}
