/*
 * Releases one hold on a cache Entry when closed. Under the DiskCache monitor it decrements the
 * entry's lockCount, and when the count reaches zero while the entry is marked writable, it
 * removes the entry from the cache.
 */
package app.diskcache2;

import app.lambdas.Logger;

import java.io.Closeable;

public final class Editor implements Closeable {
    public boolean closed;
    public final DiskCache journal;
    public final Entry target;

    public Editor(DiskCache diskCache, Entry entry) {
        this.journal = diskCache;
        this.target = entry;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // The closed flag makes close idempotent, so one Editor never decrements lockCount twice.
        if (!this.closed) {
            this.closed = true;
            DiskCache diskCache = this.journal;
            synchronized (diskCache) {
                Entry entry = this.target;
                int i = entry.lockCount - 1;
                entry.lockCount = i;
                if (i == 0 && entry.writable) {
                    Logger logger = DiskCache.LOGGER;
                    diskCache.removeEntry(entry);
                }
            }
        }
    }
}
