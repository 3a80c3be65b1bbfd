/*
 * No-argument factory that, by mode, either creates a native shared counter backed by a file or
 * returns a prepared file. Mode 0 loads the native library first, then opens the counter file;
 * every other mode just prepares and returns the extra file.
 */
package app.datastore

import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException

class SharedCounterFactory(
    val owner: CounterStorage,
    val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                System.loadLibrary("datastore_shared_counter")
            }
        }
        
        when (mode) {
            0 -> {
                val counterFile = File(owner.directory.absolutePath + owner.fileSuffix)
                owner.prepareFile(counterFile)
                
                val flags = ParcelFileDescriptor.MODE_READ_WRITE or 
                        ParcelFileDescriptor.MODE_CREATE
                
                // MODE_CREATE creates the file when absent; read-write access covers both the
                // truncate and create calls.
                val fd = ParcelFileDescriptor.open(counterFile, flags)
                
                try {
                    val fileDescriptor = fd.fd
                    if (SharedCounter.nativeSharedCounter.nativeTruncateFile(fileDescriptor) != 0) {
                        throw IOException("Failed to truncate counter file")
                    }
                    val nativePtr = SharedCounter.nativeSharedCounter.nativeCreateSharedCounter(fileDescriptor)
                    // Only a negative pointer counts as failure; zero or above goes to
                    // SharedCounter.
                    if (nativePtr < 0L) {
                        throw IOException("Failed to mmap counter file")
                    }
                    return SharedCounter(nativePtr)
                } finally {
                    // Closed on success and failure alike; the returned SharedCounter receives
                    // only nativePtr.
                    fd.close()
                }
            }
            else -> {
                val file = File(owner.directory.absolutePath + owner.extraFileSuffix)
                owner.prepareFile(file)
                return file
            }
        }
    }
}
