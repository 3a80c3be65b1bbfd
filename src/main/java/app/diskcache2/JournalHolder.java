/*
 * Builds a DiskCache from the given long, path, file system and request, and keeps it alongside
 * that file system.
 */
package app.diskcache2;

import files.FilePath;

import storage.FileSystem;
import storage.HttpRequest;

public final class JournalHolder {
    public final DiskCache journal;
    public final FileSystem jvmFileSystem;

    public JournalHolder(long j, FilePath filePath, FileSystem fileSystem, HttpRequest httpRequest) {
        this.jvmFileSystem = fileSystem;
        this.journal = new DiskCache(j, filePath, fileSystem, httpRequest);
    }
}
