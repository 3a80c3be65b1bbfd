/*
 * A zero-argument function that builds one of two file resources for a FileStore, chosen by
 * caseIndex. Case 0 loads the native library, prepares the counter file, opens it read-write
 * (creating it if missing), truncates it and creates a shared counter on its descriptor, returning
 * a SharedCounterHandle. Any other case prepares the plain store file and returns it. Both paths
 * join the base file's absolute path with a suffix and pass the result to FileStore.prepareFile
 * before using it.
 */
package app.cache.store

import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Lambda

/**
 * Creates, depending on [caseIndex], the native shared counter backed by the owner's counter
 * file, or the owner's plain file.
 */
class SharedCounterFactory : Lambda<Any?>, Function0<Any?> {
    val caseIndex: Int
    val owner: FileStore

    constructor(owner: FileStore, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        this.owner = owner
    }

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Runs on every case-0 call; System.loadLibrary ignores repeat loads of the same
                // name.
                System.loadLibrary("datastore_shared_counter")
                // The path is joined as a plain string, so "/data/store" plus suffix ".c" becomes
                // "/data/store.c".
                val lockFile = File(owner.baseFile.getAbsolutePath() + owner.counterFileSuffix)
                FileStore.prepareFile(owner, lockFile)
                var pfd: ParcelFileDescriptor? = null
                try {
                    pfd = ParcelFileDescriptor.open(
                        lockFile,
                        ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE
                    )
                    val fd = pfd.getFd()
                    val counter = SharedCounterHandle.nativeCounter
                    // A nonzero return is treated as failure.
                    val truncateResult = counter.nativeTruncateFile(fd)
                    if (truncateResult != 0) {
                        throw IOException("Failed to truncate counter file")
                    }
                    val readRefCount = counter.nativeCreateSharedCounter(fd)
                    // Only a negative value means failure; zero or more is wrapped in the handle.
                    if (readRefCount < 0) {
                        throw IOException("Failed to mmap counter file")
                    }
                    return SharedCounterHandle(readRefCount)
                } finally {
                    // Closed on every path, including after either IOException.
                    pfd?.close()
                }
            }
            else -> {
                // Used for every caseIndex other than 0.
                val file = File(owner.baseFile.getAbsolutePath() + owner.fileSuffix)
                FileStore.prepareFile(owner, file)
                return file
            }
        }
    }

}
