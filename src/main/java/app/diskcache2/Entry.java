/*
 * Tracks one cache key: two clean file paths, two matching ".tmp" dirty paths, a count of open
 * editors and readable/writable flags. newEditor returns an Editor only for a readable entry that
 * has no current writer and is not writable, and only while each clean file is still in the
 * cache's file index. Closing that Editor undoes the lockCount increment.
 */
package app.diskcache2;

import cacheio.EntryWriter;

import java.io.IOException;
import java.util.ArrayList;

import storage.HttpRequest;

public final class Entry {
    public EntryWriter currentEditor;
    public int lockCount;
    public final DiskCache journal;
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles = new ArrayList(2);
    public final ArrayList dirtyFiles = new ArrayList(2);
    public boolean readable = false;
    public boolean writable = false;

    public Entry(DiskCache diskCache, String key) {
        this.journal = diskCache;
        this.key = key;
        this.lengths = new long[2];
        // Names are built by appending to "key." and trimming back. For key "abc", pass 0 gives
        // "abc.0" and "abc.0.tmp" and pass 1 gives "abc.1" and "abc.1.tmp". Without setLength the
        // suffixes would pile up.
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.journal.fileSystem.file(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.journal.fileSystem.file(sb.toString()));
            sb.setLength(length);
        }
    }

    public final Editor newEditor() {
        if (!this.readable || this.currentEditor != null || this.writable) {
            return null;
        }
        ArrayList arrayList = this.cleanFiles;
        int size = arrayList.size();
        DiskCache diskCache = this.journal;
        int i = 0;
        while (true) {
            if (i < size) {
                if (!diskCache.fileIndex.contains((HttpRequest) arrayList.get(i))) {
                    // a file of this entry is gone: drop the entry, ignoring I/O failures
                    try {
                        diskCache.removeEntry(this);
                    } catch (Exception e) {
                        // Only I/O failures are swallowed before returning null; any other
                        // exception propagates to the caller.
                        if (!(e instanceof IOException)) {
                            throw e;
                        }
                    }
                    return null;
                }
                i++;
            } else {
                this.lockCount++;
                return new Editor(diskCache, this);
            }
        }
    }
}
