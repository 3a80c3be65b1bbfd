/*
 * Keeps four untyped fields and one boolean, and each group of methods casts them to its own
 * types. The groups are: a cache index reader and writer (cipher, key, file pair, reused output
 * stream), a tab-to-pager mediator, a MediaCodec wrapper with a callback thread and an input
 * enqueuer, a slider hit-testing pass, and a bitmap frame writer. The constructor that was used
 * decides which group an instance can serve. For the index, load fills the caller's maps, the
 * entry callbacks set the flag, and saveIfDirty or save rewrites the file and clears it. For the
 * codec, configure comes first, then queueInputBuffer and resume, and releaseCodec releases the
 * codec at most once.
 */
package app.download.index

import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import android.view.Surface
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.min
import app.bundle.BundleStore
import app.codec.BufferEnqueuer
import app.codec.CodecCallback
import app.codec.CodecHandler
import app.codec.CodecState
import app.codec.SizeStats
import app.coroutine.CropEditViewModel
import app.download.cache.ContentLength
import app.download.cache.ContentMetadata
import app.download.cache.ContentMetadataBuilder
import app.download.cache.EntryStore
import app.download.cache.IndexEntry
import app.download.cache.SinkOutputStream
import app.download.metadata.MetadataCodec
import app.download.sink.IoUtil
import app.download.sink.checkState
import app.fragment.Keys
import app.fragment.SessionState
import app.gif.callback.RenderCallback
import app.gif.render.FrameRenderer
import app.id.IdSource
import app.io.DataSource
import app.log.AppLog
import logging.AndroidLogPrinter
import logging.Logger2
import app.net.Connection
import app.player.TaggedHolder
import app.push.CacheSink
import app.report.ErrorReporter
import app.sync.Monitor
import app.task.TaskRunnable
import app.timeline.MediaKind
import app.ui.adapter.AdapterObserver
import app.ui.anim.FloatValueHolder
import app.ui.gesture.DragListener
import app.ui.gesture.SessionRequest
import app.ui.gesture.TrimmableClipView
import app.ui.id.IdHolder
import app.ui.layout.PositionMapper
import app.ui.pager.ViewPagerOnTabSelectedListener
import app.ui.slider.DragHelpers
import app.ui.slider.SliderController
import app.ui.slider.SliderDragState
import app.ui.tabs.TabConfigurationStrategy
import app.ui.tabs.TabLayoutOnPageChangeCallback
import app.ui.transition.TransitionBinding
import app.util.Closeables
import app.util.collections.LongSparseMap

/**
 * On-disk index of cached entries, optionally encrypted.
 *
 * Binary format, version 2 (all ints/longs big-endian — this is what `DataOutputStream` writes):
 * ```
 *   int   version                 — 2
 *   int   flags                   — bit 0: payload is encrypted
 *   if encrypted:
 *     byte[16]  IV
 *     byte[N]   ciphertext of the payload below
 *   int   entryCount
 *   for each entry:
 *     int    id
 *     UTF    stream key            (≤ 65535 bytes modified-UTF-8)
 *     <metadata>                   — see [MetadataCodec] (v2)
 *   int   bodyHash
 * ```
 *
 * Files older than version 2 (a single long `contentLength` in place of the metadata) are still
 * read, but we always write version 2.
 */
class EncryptedIndex : EntryStore {

    /**
     * The meaning depends on the role. It is the dirty marker for the index (set by the entry
     * callbacks, cleared after a save). It is the already-attached marker for tabs, the
     * re-entrancy guard in processBuffer, the released marker for the codec and the closed marker
     * in close.
     */
    @JvmField
    var stalePending = false

    /**
     * Cast to Cipher by load, TabLayout by attach and populateTabs, MediaCodec by the codec
     * methods, Keys by processBuffer and CacheSink by close.
     */
    @JvmField
    var sink: Any? = null
    /**
     * Cast to SecretKeySpec when decrypting, ViewPager2 for tabs, CodecState for the codec,
     * SliderController in processBuffer and Connection in close.
     */
    @JvmField
    var ivHolder: Any? = null
    /**
     * Holds the index file pair (DataSource), the tab configuration strategy, the codec callback,
     * the TaggedHolder merged by processBuffer, or the CacheSink that renderFrame writes into.
     */
    @JvmField
    var descriptor: Any? = null
    /**
     * Holds the SinkOutputStream reused across saves, the pager's adapter once attach runs, the
     * BufferEnqueuer, the SessionState for processBuffer, or the Monitor that close locks on.
     */
    @JvmField
    var streamSource: Any? = null

    /**
     * Leaves every field null and the flag false, so the fields must be assigned before any method
     * that casts them is called.
     */
    constructor() {
    }

    constructor(sink: TrimmableClipView?, id: IdSource?, pageAdapter: TransitionBinding?, touchDetector: DragListener?, clip: Boolean) {
        this.sink = sink
        this.ivHolder = id
        this.descriptor = pageAdapter
        this.streamSource = touchDetector
        this.stalePending = clip
    }

    /**
     * streamSource stays null here; attach fills it with the pager's adapter.
     */
    constructor(sink: TabLayout, pager: ViewPager2, tabConfigurationStrategy: TabConfigurationStrategy) {
        this.sink = sink
        ivHolder = pager
        descriptor = tabConfigurationStrategy
    }

    /**
     * The RenderCallback gets this instance, and the same callback is handed to the CacheSink that
     * renderFrame later writes frames into.
     */
    constructor(fragment: BundleStore, x: FrameRenderer, gcmTokenEndpoint: Boolean) {
        this.sink = fragment
        ivHolder = x
        stalePending = gcmTokenEndpoint
        val callback = RenderCallback(25, this)
        streamSource = callback
        descriptor = CacheSink(x, gcmTokenEndpoint, callback)
    }

    companion object {
        @JvmStatic
        fun fromRequest(requestRef: TrimmableClipView?, request: SessionRequest?, state: TransitionBinding?, clip: Boolean): EncryptedIndex {
            // ivHolder is an IdHolder only when both the request and its stockId are non-null,
            // otherwise it is null; the fourth field is always null here.
            return EncryptedIndex(requestRef, request?.stockId?.let { IdHolder(it) }, state, null, clip)
        }

        @JvmStatic
        fun computeEntryHash(entry: IndexEntry, version: Int): Int {
            // Uses the usual multiply-by-31 hash over id, key and either the length or the
            // metadata hash. load and save add these per entry, and that sum does not depend on
            // map iteration order; Int overflow wraps the same way on both sides.
            var result = entry.id
            result = 31 * result + entry.key.hashCode()
            if (version < 2) {
                // Old format: contentLength was a long contributing (value xor value>>>32).
                val length = ContentLength.of(entry.metadata)
                // Folds the long into an int. Length 5 gives 5 xor 0 = 5; length 4294967296 (2^32)
                // gives 2^32 xor 1, and toInt keeps only the low 32 bits, which is 1.
                result = 31 * result + (length xor (length ushr 32)).toInt()
            } else {
                result = 31 * result + entry.metadata.hashCode()
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readEntry(version: Int, input: DataInputStream): IndexEntry {
            val id = input.readInt()
            val key = input.readUTF()
            // Old files store only a length. It is put under the "exo_len" key and built into
            // metadata, so callers see the same metadata type for every version.
            val metadata = if (version < 2) {
                // Old format: a single long contentLength.
                val contentLength = input.readLong()
                val builder = ContentMetadataBuilder()
                builder.put(
                    contentLength,
                    "exo_len"
                )
                ContentMetadata.EMPTY.build(builder)
            } else {
                MetadataCodec.read(input)
            }
            return IndexEntry(id, key, metadata)
        }
    }

    override fun load(entries: HashMap<String, IndexEntry>, ids: SparseArray<String>) {
        // Refuses to load while the flag is set, so an unsaved in-memory state is not merged with
        // the file.
        checkState(!stalePending)
        val cipher = sink as Cipher?
        val files = descriptor as DataSource
        val indexFile = files.baseFile as File
        val backupFile = files.backupFile as File

        // With neither file on disk the caller's maps are left as they are and nothing is deleted.
        if (!indexFile.exists() && !backupFile.exists()) {
            return
        }

        var input: DataInputStream? = null
        var succeeded = false
        try {
            succeeded = run readIndex@{
                // A leftover backup replaces the index file.
                if (backupFile.exists()) {
                    // save deletes the backup only after the new index closes, so a backup still
                    // on disk is taken as the last complete copy and replaces the index file.
                    indexFile.delete()
                    backupFile.renameTo(indexFile)
                }
                val fileInputStream = FileInputStream(indexFile)
                val bufferedInputStream = BufferedInputStream(fileInputStream)
                var dataInput = DataInputStream(bufferedInputStream)
                input = dataInput
                val version = dataInput.readInt()
                // Versions 0 to 2 are read. Any other value goes to the failure path below, which
                // clears the maps and deletes both files.
                if (version < 0 || version > 2) {
                    return@readIndex false
                }
                val flags = dataInput.readInt()
                // Only bit 0 is tested; other flag bits are ignored.
                val encrypted = flags and 1 != 0

                if (encrypted) {
                    // An encrypted file with no cipher counts as unreadable, so it is cleared and
                    // deleted like a corrupt one.
                    if (cipher == null) {
                        return@readIndex false
                    }
                    // The 16-byte IV sits in plaintext right after the flags.
                    val iv = ByteArray(16)
                    dataInput.readFully(iv)
                    val ivParams = IvParameterSpec(iv)
                    try {
                        val keySpec = ivHolder as SecretKeySpec

                        // Key and parameter errors are rethrown as IllegalStateException. They are
                        // not IOExceptions, so they leave load instead of being treated as a
                        // corrupt file.
                        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParams)
                    } catch (e: InvalidKeyException) {
                        throw IllegalStateException(e)
                    } catch (e: InvalidAlgorithmParameterException) {
                        throw IllegalStateException(e)
                    }
                    // Wraps the same buffered stream, so everything after the IV (count, entries,
                    // hash) is decrypted as it is read.
                    dataInput = DataInputStream(CipherInputStream(bufferedInputStream, cipher))
                    input = dataInput
                }
                val entryCount = dataInput.readInt()
                var loadHash = 0
                // Entries go straight into the caller's maps. If a later step fails, the cleanup
                // below empties them again. A repeated key overwrites the map value, but its hash
                // is still added.
                for (i in 0 until entryCount) {
                    val entry = readEntry(version, dataInput)
                    val key = entry.key
                    entries[key] = entry
                    ids.put(entry.id, key)
                    loadHash = loadHash + computeEntryHash(entry, version)
                }
                // The stored hash is compared with the sum of the per-entry hashes.
                val storedHash = dataInput.readInt()

                // Any byte after the hash makes the load fail, so extra trailing data is rejected
                // as well.
                val reachedEnd = dataInput.read() == -1
                storedHash == loadHash && reachedEnd
            }
        } catch (e: IOException) {
            // Covers a truncated file too, since the DataInputStream reads throw EOFException, a
            // subclass of IOException.
            succeeded = false
        } finally {
            // Closing the outermost stream also closes the streams it wraps.
            input?.let { IoUtil.closeQuietly(it) }
        }

        if (!succeeded) {
            // On any failure the caller starts from an empty index and neither file is left
            // behind.
            entries.clear()
            ids.clear()
            indexFile.delete()
            backupFile.delete()
        }
    }

    @Throws(IOException::class)
    override fun save(entries: HashMap<String, IndexEntry>) {
        val indexFile = descriptor as DataSource
        var output: DataOutputStream? = null
        try {
            val outputStream = indexFile.openOutputStream()
            // A single SinkOutputStream is kept and pointed at each new file stream instead of
            // being rebuilt.
            val sinkOutputStream = streamSource as SinkOutputStream?
            if (sinkOutputStream == null) {
                streamSource = SinkOutputStream(outputStream)
            } else {
                sinkOutputStream.setSink(outputStream)
            }
            output = DataOutputStream(streamSource as SinkOutputStream)
            output.writeInt(2)
            // Flags are always 0, so the encrypted branch in load is only reached for files this
            // method did not write.
            val flags = 0
            output.writeInt(flags)
            val entryCount = entries.size
            output.writeInt(entryCount)
            var saveHash = 0
            for (entry in entries.values) {
                output.writeInt(entry.id)
                output.writeUTF(entry.key)
                MetadataCodec.write(entry.metadata, output)
                // Same order-independent sum that load checks, computed with version 2.
                saveHash = saveHash + computeEntryHash(entry, 2)
            }
            output.writeInt(saveHash)
            // Closing first means the backup is deleted only after the whole new index is written.
            output.close()
            (indexFile.backupFile as File).delete()
        } catch (e: Throwable) {
            // The flag is not cleared on failure, so a later saveIfDirty tries again.
            IoUtil.closeQuietly(output)
            throw e
        }
        // Cleared only after a complete write.
        stalePending = false
    }

    /**
     * Any stale entry marks the index for rewriting.
     */
    override fun onEntryStale(entry: IndexEntry?) {
        stalePending = true
    }

    /**
     * Marks the index dirty whether or not the length changed.
     */
    override fun onEntryUpdated(entry: IndexEntry?, contentLengthChanged: Boolean) {
        stalePending = true
    }

    /**
     * Length changes alone do not mark the index dirty.
     */
    override fun onLengthChanged(length: Long) {
    }

    @Throws(IOException::class)
    override fun saveIfDirty(entries: HashMap<String, IndexEntry>) {
        if (stalePending) {
            save(entries)
        }
    }

    /**
     * True if either file exists, because load promotes a leftover backup.
     */
    override fun exists(): Boolean {
        val d = descriptor as DataSource

        return (d.baseFile as File).exists() || (d.backupFile as File).exists()
    }

    override fun delete() {
        val ds = descriptor as DataSource
        (ds.baseFile as File).delete()
        (ds.backupFile as File).delete()
    }

    /**
     * The flag is checked and set under the Monitor lock, so only the first caller goes on to
     * close the connection and release the sink; an IOException from release is ignored.
     */
    fun close() {
        synchronized(streamSource as Monitor) {
            if (stalePending) {
                return
            }
            stalePending = true
        }
        Closeables.close(ivHolder as Connection)
        try {
            (sink as CacheSink).release()
        } catch (e: IOException) {
            // Ignored.
        }
    }

    /**
     * Requires that attach has not run and that the pager already has an adapter; either failure
     * throws IllegalStateException.
     */
    fun attach() {
        val pager = sink as TabLayout
        val fragmentProvider = ivHolder as ViewPager2

        if (stalePending) {
            throw IllegalStateException("TabLayoutMediator is already attached")
        }
        // Kept so populateTabs and the registered observer can read the adapter later.
        streamSource = fragmentProvider.adapter
        if (streamSource == null) {
            throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
        }
        // Set before any listener is wired, so a second attach throws.
        stalePending = true

        val pageChangeCallback = TabLayoutOnPageChangeCallback(pager)
        @Suppress("UNCHECKED_CAST")
        (fragmentProvider.y.b as ArrayList<Any?>).add(pageChangeCallback)

        pager.addOnTabSelectedListener(ViewPagerOnTabSelectedListener(4, fragmentProvider))
        // Registered on the adapter so data changes reach this instance.
        val adapterObserver = AdapterObserver(3, this)
        (streamSource as RecyclerView.Adapter<*>).registerAdapterDataObserver(adapterObserver)
        // Builds the tabs first, then moves the indicator to the pager's current item.
        populateTabs()
        pager.setScrollPosition(fragmentProvider.currentItem, 0f, true, true, true)

    }

    /*
    / ********************************************************************************************
        Resume
    / ********************************************************************************************
    */

    fun resume() {
        (streamSource as BufferEnqueuer).shutdown()
        (sink as MediaCodec).flush()
        // Input queueing is stopped and the codec flushed before the callback is reset under its
        // lock and a task is posted to its thread; only then is the codec started again.
        val callback = descriptor as CodecCallback
        synchronized(callback.lock) {
            callback.flushCount++
            callback.reset()
            callback.handler.post(TaskRunnable(8, callback))
        }
        (sink as MediaCodec).start()
    }

    /*
    / ********************************************************************************************
        Initialize
    / ********************************************************************************************
    */

    fun configure(format: MediaFormat, surface: Surface?, trackType: MediaKind, useDefaultTureLumaCoefficient: Boolean) {
        // Prepare the codec's callback.
        val callback = descriptor as CodecCallback
        val codec = sink as MediaCodec
        // The callback thread must be started before its looper exists for the Handler.
        val callbackThread = callback.thread
        callbackThread.start()
        val callbackHandler = Handler(callbackThread.looper)
        codec.setCallback(callback, callbackHandler)
        // Stored so resume can post to the same thread later.
        callback.handler = callbackHandler

        // Initialize the codec.
        AppLog.logger.debug("Codec initialize")
        // Requests the SDR video transfer only on API 31 and above, for video tracks, and when the
        // caller asks for it.
        if (Build.VERSION.SDK_INT >= 31 && trackType == MediaKind.Video && useDefaultTureLumaCoefficient) {
            format.setInteger(MediaFormat.KEY_COLOR_TRANSFER_REQUEST, MediaFormat.COLOR_TRANSFER_SDR_VIDEO)
        }
        // No crypto and flags 0, so the codec is configured as a decoder.
        codec.configure(format, surface, null, 0)

        val bufferEnqueuer = streamSource as BufferEnqueuer
        val handlerThread = bufferEnqueuer.thread
        // The running flag keeps the enqueuer thread from being started twice, which Thread.start
        // would reject.
        if (!bufferEnqueuer.running) {
            handlerThread.start()
            val looper = handlerThread.looper
            bufferEnqueuer.handler =
                CodecHandler(bufferEnqueuer, looper, 0)
            bufferEnqueuer.running = true
        }

        codec.start()
        // releaseCodec only shuts down the threads when this state is set.
        ivHolder = CodecState.Initialized
    }

    /**
     * Rebuilds every tab from the adapter's item count and gives each to the strategy. With no
     * adapter or zero items, the tabs end up empty and none is selected.
     */
    fun populateTabs() {
        val pager = sink as TabLayout
        pager.removeAllTabs()
        val adapterLocal = streamSource as RecyclerView.Adapter<*>?
        if (adapterLocal != null) {
            val count = adapterLocal.itemCount
            for (i in 0 until count) {
                val tab = pager.newTab()
                (descriptor as TabConfigurationStrategy).onConfigureTab(tab, i)
                pager.addTab(tab, false)
            }
            // Make sure we reflect the currently set ViewPager item
            if (count > 0) {
                val lastItem = pager.tabCount - 1
                // Clamps to the last tab. With the pager at item 7 and 5 tabs, lastItem is 4 and
                // tab 4 is selected.
                val currItem = min((ivHolder as ViewPager2).currentItem, lastItem)
                if (currItem != pager.selectedTabPosition) {
                    pager.selectTab(pager.getTabAt(currItem), true)
                }
            }
        }
    }

    /**
     * Returns a bit mask: bit 0 when the controller committed, bit 1 when a consumed entry moved,
     * bit 2 when any entry is consumed. A nested call while one is running returns 0 at once.
     */
    fun processBuffer(renderer: CropEditViewModel, bounds: PositionMapper, updatePlayhead: Boolean): Int {
        val draw = ivHolder as SliderController
        val c = streamSource as SessionState
        if (stalePending) {
            return 0
        }
        var drawableRendered = false
        var hitBehavior = false
        var previewRendered = false
        try {
            stalePending = true
            val merged = (descriptor as TaggedHolder).mergeEntries(renderer, bounds)
            val drawables = merged.entries as LongSparseMap<*>
            val size = drawables.size()
            // Every entry is hit-tested only while none of them is active.
            var useMainPipeline = true
            for (i in 0 until size) {
                val state = drawables.valueAt(i) as SliderDragState
                if (state.active || state.previouslyActive) {
                    useMainPipeline = false
                    break
                }
            }

            for (i in 0 until drawables.size()) {
                val drawable = drawables.valueAt(i) as SliderDragState
                if (useMainPipeline || DragHelpers.isNewlyActive(drawable)) {
                    (sink as Keys).bind(drawable.position, streamSource as SessionState, drawable.type, true)
                    // Dispatches only when binding produced pending items, then clears them so the
                    // next entry starts empty.
                    if (!c.pending.isEmpty()) {
                        draw.dispatch(drawable.id, c, DragHelpers.isNewlyActive(drawable))
                        c.clear()
                    }
                }
            }
            drawableRendered = draw.commit(merged, updatePlayhead)
            // Movement is checked only when the merge did not complete.
            if (!merged.complete) {
                for (i in 0 until drawables.size()) {
                    val drawable = drawables.valueAt(i) as SliderDragState
                    if (!FloatValueHolder.sameAs(DragHelpers.positionDelta(drawable, true), 0L) && drawable.isConsumed()) {
                        hitBehavior = true
                        break
                    }
                }
            }
            for (i in 0 until drawables.size()) {
                if ((drawables.valueAt(i) as SliderDragState).isConsumed()) {
                    previewRendered = true
                    break
                }
            }
        } finally {
            // Restored even when a step throws, so later calls are not locked out.
            stalePending = false
        }

        var status = 0
        // Example: committed and consumed but no movement gives 1 or 4 = 5.
        status = status or (if (drawableRendered) 1 else 0)
        status = status or ((if (hitBehavior) 1 else 0) shl 1)
        status = status or ((if (previewRendered) 1 else 0) shl 2)

        return status
    }

    /*
    / ********************************************************************************************
        Decode
    / ********************************************************************************************
    */

    fun queueInputBuffer(inputProcessor: Int, offset: Int, size: Int, presentationTimeUs: Long) {
        val enqueuer = streamSource as BufferEnqueuer
        // An error stored by the enqueuer thread is rethrown on the caller's thread; getAndSet
        // clears it, so it is thrown only once.
        val e = enqueuer.pendingError.getAndSet(null)
        if (e != null) {
            throw e
        }
        val pool = enqueuer.pool
        // Reuses a pooled SizeStats under the pool lock, or creates one when the pool is empty.
        val unscaledShader: SizeStats = synchronized(pool) {
            if (pool.isEmpty()) {
                SizeStats()
            } else {
                pool.removeFirst()
            }
        }
        // Carries the buffer index, offset, time and size in the fields rows, columns,
        // durationMillis and count.
        unscaledShader.rows = inputProcessor
        unscaledShader.columns = offset
        unscaledShader.durationMillis = presentationTimeUs
        unscaledShader.count = size
        // Message what 0 is handled on the enqueuer's thread.
        val message = enqueuer.handler.obtainMessage(0, unscaledShader)
        message.sendToTarget()
    }

    fun releaseCodec() {
        try {
            // Threads are torn down only after a successful configure, but the state becomes
            // ShutDown either way.
            if ((ivHolder as CodecState?) == CodecState.Initialized) {
                val enqueuer = streamSource as BufferEnqueuer
                if (enqueuer.running) {
                    enqueuer.shutdown()
                    enqueuer.thread.quit()
                }
                enqueuer.running = false
                val callback = descriptor as CodecCallback
                synchronized(callback.lock) {
                    callback.isShutDown = true
                    callback.thread.quit()
                    callback.reset()
                }
            }
            ivHolder = CodecState.ShutDown
        } finally {
            // In finally, so the codec is released even if the teardown throws; the flag keeps it
            // to one release.
            if (!stalePending) {
                (sink as MediaCodec).release()
                stalePending = true
            }
        }
    }

    fun setOutputSurface2(surface: Surface) {
        // Errors from switching the surface are reported and printed, not thrown to the caller.
        try {
            (sink as MediaCodec).setOutputSurface(surface)
        } catch (ex: IllegalStateException) {
            ErrorReporter.instance().report(ex)
            ex.printStackTrace()
        } catch (ex: IllegalArgumentException) {
            ErrorReporter.instance().report(ex)
            ex.printStackTrace()
        }
    }

    /**
     * Returns false instead of throwing when the frame writer raises IllegalStateException,
     * logging it only if ERROR level is loggable.
     */
    fun renderFrame(frameNumber: Int, bitmap: Bitmap): Boolean {
        return try {
            val writer = descriptor as CacheSink
            writer.writeFrame(frameNumber, bitmap)
            true
        } catch (exception: IllegalStateException) {
            val isLoggable = Logger2.logger.isLoggable(Log.ERROR)
            if (isLoggable) {
                AndroidLogPrinter.printWithThrowable(Log.ERROR, EncryptedIndex::class.java.simpleName, "Rendering of frame unsuccessful. Frame number: $frameNumber", exception)
            }
            false
        }
    }
}
