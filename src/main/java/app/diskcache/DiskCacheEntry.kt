/*
 * Turns a pending source into a temp file in the provided directory on the first c() call, and
 * reuses that file afterwards. l() returns the pending source, or opens a new one over the file.
 * c(), d() and l() are synchronized with close() and throw IllegalStateException after it.
 */
package app.diskcache

import java.io.File
import app.parcel2.d0_2

class DiskCacheEntry(
    private var pendingSource: tj0.j_2?,
    private var cacheDirectoryProvider: (() -> File)?,
    private val glide: com.bumptech.glide.d_2,
) : jh.g_2() {
    private var cachedFile: tj0.x_2? = null
    private var closed = false

    @Synchronized
    override fun c(): tj0.x_2 {
        check(!closed) { "closed" }
        cachedFile?.let { return it } // Already materialized
        // The provider is cleared only after cachedFile is set, so it is still present whenever
        // this line runs.
        val cacheDir = cacheDirectoryProvider!!.invoke()
        if (!cacheDir.isDirectory) {
            throw IllegalStateException("cacheDirectory must be a directory.")
        }
        val file = d0_2.j(File.createTempFile("tmp", null, cacheDir))
        // Writing for the first time
        val sink = tj0.m_2.g.E(file)
        tj0.b_2.b(sink).use { bufferedSink ->
            bufferedSink.I(pendingSource!!)
        }
        pendingSource = null // Don't need this anymore
        cachedFile = file
        cacheDirectoryProvider = null // No longer needed
        return file
    }

    @Synchronized
    override fun close() {
        closed = true
        pendingSource?.let { uc.f_2.a(it) }
        cachedFile?.let {
            tj0.m_2.g.m(it)
        }
    }

    @Synchronized
    override fun d(): tj0.x_2? {
        check(!closed) { "closed" }
        return cachedFile
    }

    override fun i(): com.bumptech.glide.d_2 = glide

    @Synchronized
    override fun l(): tj0.j_2 {
        check(!closed) { "closed" }
        pendingSource?.let { return it } // Already started reading
        // With no pending source, c() must have run first; otherwise cachedFile is null and this
        // throws.
        val source = tj0.b_2.c(tj0.m_2.g.G(cachedFile!!))
        pendingSource = source
        return source
    }
}
