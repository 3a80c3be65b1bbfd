/*
 * Packs many unrelated jobs into one object with two untyped slots, primary and secondary, whose
 * types are fixed by the constructor used or by the first method that fills them. One group keeps
 * an IntArray of -1-filled slots in primary beside a position-sorted SpanItem list in secondary,
 * and keeps both aligned as ranges are inserted, deleted or cleared. Another group keeps
 * per-holder FlagLocal records in an IndexedMap with a LongKeyArray beside it. The rest are lazy
 * caches, a lock-guarded counter and single-call adapters for callbacks, decoding, file writing,
 * snapping and stream parsing. Every method casts the slots to what it expects, so calling it on
 * an instance set up for another use fails with ClassCastException.
 */
package app.render

import adlog.AdLog
import android.content.Context
import android.database.SQLException
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.util.Log
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.InputMethodManager
import anim.HolderInfo
import availability.ServiceAvailability
import changes.Change
import changes.ChangeResult
import changes.ChangeSource
import checks.Preconditions
import collection.ContainerHelpers
import collection.IndexedMap
import collection.LongKeyArray
import com.facebook.soloader.NoBaseApkException
import com.facebook.soloader.w_2
import com.google.android.gms.internal.ads.o1_2
import com.google.android.gms.internal.ads.p8_2
import com.google.android.gms.internal.ads.v7_2
import com.google.android.gms.internal.ads.zzapq
import com.google.android.gms.internal.measurement.h4_2
import connection.ActiveCall
import converter.StringSerializer
import coroutines.Dispatch
import coroutines.Launcher
import coroutines.Scope
import crash.CrashController
import decode.BitmapResource
import decode.BitmapWriter
import decode.DrawableResource
import deps.SwitchProvider
import diagnostics.ApkReport
import extract.ExtractorSink
import filter.Candidate
import functions.TriFunction
import http.HttpCallback
import http.HttpResponse
import http.ResponseContent
import identity.IdentityClient
import identity.IdentityStore
import ids.IdReader
import imageload.LoadOptions
import imageload.ResourceWriter
import imaging.HeaderListener
import inject.ContextModule
import inject.Factory
import jobs.JobBlock
import kotlinx.serialization.DeserializationStrategy
import media.AtomicOutputStream
import media.ByteReader
import media.MediaLog
import media.TimestampShift
import ops.Operation
import pager.PageItem
import pager.PageLayout
import pager.PagerModel
import paging.PagerMath
import pool.BitmapPool
import recovery.RecoveryStrategy
import recycler.FlagLocal
import recycler.ItemViewHolder
import recycler.SpanItem
import resource.ResourceHandle
import rest.BodyConverter
import rest.CallWrapping
import rest.ExecutorCall
import rest.RestCall
import rest.RestCallback
import rest.RestResponse
import rest.RestUtils
import results.ResultStep
import snap.SnapProvider
import storage.FileStore
import storage.ReportStore
import stream.PendingResult
import stream.ProgramMapReader
import strings.StringBuilders
import tasks.Runners
import tasks.SuccessStep
import tasks.Task
import tasks.TaskSource
import taskutil.TaskResults
import ts.SectionConsumer
import ts.SectionWrapper
import ts.TransportExtractor
import weights.WeightedNode
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Each override reads its collaborators from the two slots, so an instance is only usable through
 * the methods that match how its slots were filled.
 */
class StateHolder : SuccessStep, p8_2, CallWrapping, HttpCallback, ResourceWriter, BodyConverter, SnapProvider,
    SectionConsumer, Factory, Change, RecoveryStrategy, Operation {
    /**
     * First slot; its type depends on the constructor used or on the first method that assigns it.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot; several methods fill it lazily on first use and treat null as "not yet
     * created".
     */
    @JvmField
    var secondary: Any? = null

    constructor()

    constructor(context: Context) {
        val availability = ServiceAvailability.instance
        primary = IdentityClient(context, availability)
        // The store is read inside the lock, so every instance built here shares the single store
        // created under it.
        val store: IdentityStore
        // Lazily creates the process-wide store
        synchronized(IdentityStore::class.java) {
            if (IdentityStore.instance == null) {
                IdentityStore.instance = IdentityStore(context.applicationContext)
            }
            store = IdentityStore.instance
        }
        secondary = store
    }

    /**
     * Parameter order is reversed: the first argument goes to secondary.
     */
    constructor(second: Any?, first: Any?) {
        secondary = second
        primary = first
    }

    /**
     * The first argument is discarded.
     */
    constructor(ignored: Any?, first: Any?, second: Any?) {
        primary = first
        secondary = second
    }

    /**
     * The flag does not affect either slot.
     */
    constructor(first: Any?, second: Any?, flag: Boolean) {
        primary = first
        secondary = second
    }

    /**
     * 12 pairs a WeightedNode list with a 5-slot weight array for appendWeighted, 19 sets up the
     * flag-record map and token array, 20 the source map for getUnmodifiableMap, 28 the frame
     * choreographer and the calling thread's looper (null on a thread without one), and any other
     * value two AtomicInteger counters.
     */
    constructor(variant: Int) {
        when (variant) {
            12 -> {
                primary = ArrayList<WeightedNode?>()
                val weights = FloatArray(5)
                for (i in 0 until 5) {
                    // NaN marks a slot that has no weight yet.
                    weights[i] = Float.NaN
                }
                secondary = weights
            }
            19 -> {
                primary = IndexedMap<Any?, Any?>(0)
                secondary = LongKeyArray<Any?>(null)
            }
            20 -> primary = HashMap<Any?, Any?>()
            28 -> {
                primary = Choreographer.getInstance()
                secondary = Looper.myLooper()
            }
            else -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
        }
    }

    constructor(view: View) {
        primary = view
    }

    /**
     * Depends on the ascending order kept by insertSorted: the first entry at or past end stops
     * the scan. With time 0 any position matches. Example: entries at 3, 7 and 12 with start 5,
     * end 10 and time 0 return the entry at 7.
     */
    @Suppress("UNCHECKED_CAST")
    fun findEntryInRange(start: Int, end: Int, time: Int): SpanItem? {
        val actions = secondary as ArrayList<SpanItem>? ?: return null
        for (action in actions) {
            if (action.position >= end) return null
            if (action.position >= start && (time == 0 || action.gapDirection == time || action.hasUnwantedGapAfter)) return action
        }
        return null
    }
    /**
     * Scans from the back, so if two entries share a position the later one is returned.
     */
    @Suppress("UNCHECKED_CAST")
    fun findLastEntryByKey(key: Int): SpanItem? {
        val actions = secondary as ArrayList<SpanItem>? ?: return null
        for (i in actions.size - 1 downTo 0) {
            if (actions[i].position == key) return actions[i]
        }
        return null
    }
    /**
     * Returns -1 without a slot array or when start is past its end. Otherwise it clears slots
     * from start up to and including the next entry's position. Example: size 20, entries at 5 and
     * 9, start 5: the entry at 5 is dropped, 9 is taken, slots 5 to 9 become -1 and 10 is
     * returned. With no later entry it clears to the end and returns the size.
     */
    fun removeAtOrAfter(start: Int): Int {
        if (primary == null || start >= (primary as IntArray).size) return -1
        var last = -1
        val arr = primary as IntArray
        @Suppress("UNCHECKED_CAST")
        val actions = secondary as ArrayList<SpanItem>?
        actions?.let {
            // Remove any entry at exactly this position
            val existing = findLastEntryByKey(start)
            existing?.let { entry -> actions.remove(entry) }
            // Take out the first entry at or after start
            val idx = actions.indexOfFirst { it.position >= start }
            if (idx != -1) {
                last = actions[idx].position
                actions.removeAt(idx)
            }
        }
        if (last == -1) {
            Arrays.fill(arr, start, arr.size, -1)
            return arr.size
        }
        val newEnd = minOf(last + 1, arr.size)
        Arrays.fill(arr, start, newEnd, -1)
        return newEnd
    }
    /**
     * The array is first grown so that start plus the gap fits. Slot contents move right by the
     * gap and values pushed past the end are dropped.
     */
    fun insertGap(start: Int, insertPoint: Int) {
        if (primary == null || start >= (primary as IntArray).size) return
        ensureCapacity(start + insertPoint)
        val arr = primary as IntArray
        // Shift existing data to the right
        System.arraycopy(arr, start, arr, start + insertPoint, arr.size - start - insertPoint)
        // The opened gap is marked empty with -1.
        Arrays.fill(arr, start, start + insertPoint, -1)
        // Shift existing actions
        @Suppress("UNCHECKED_CAST")
        val actions = secondary as ArrayList<SpanItem>?
        actions?.let {
            // Entries at or after start move with the data. Example: start 4, gap 2: an entry at 5
            // becomes 7, one at 3 stays.
            for (i in it.size - 1 downTo 0) {
                val entry = it[i]
                if (entry.position >= start) {
                    entry.position = entry.position + insertPoint
                }
            }
        }
    }
    /**
     * Slots from start plus amount move left onto start, and the freed tail is refilled with -1.
     */
    fun deleteGap(start: Int, amount: Int) {
        if (primary == null || start >= (primary as IntArray).size) return
        ensureCapacity(start + amount)
        val arr = primary as IntArray
        // Shift data left to fill gap
        System.arraycopy(arr, start + amount, arr, start, arr.size - start - amount)
        Arrays.fill(arr, arr.size - amount, arr.size, -1)
        // Remove actions in the deleted range, shift the ones after it
        @Suppress("UNCHECKED_CAST")
        val actions = secondary as ArrayList<SpanItem>?
        actions?.let {
            // Walks backwards so removeAt does not skip the next entry. Entries inside the deleted
            // range go away and later ones shift down. Example: start 4, amount 3: an entry at 5
            // is removed and one at 9 becomes 6.
            for (i in it.size - 1 downTo 0) {
                val entry = it[i]
                if (entry.position >= start) {
                    if (entry.position < start + amount) it.removeAt(i)
                    else entry.position = entry.position - amount
                }
            }
        }
    }
    /**
     * Keeps the array's current size and only resets its contents; the entry list is dropped.
     */
    fun clearAll() {
        primary?.let { Arrays.fill(it as IntArray, -1) }
        secondary = null
    }
    /**
     * -1 means an empty slot throughout. The first allocation holds at least 11 slots (needed or
     * 10, plus one).
     */
    fun ensureCapacity(needed: Int) {
        if (primary == null) {
            primary = IntArray(maxOf(needed, 10) + 1)
            Arrays.fill(primary as IntArray, -1)
        } else if (needed >= (primary as IntArray).size) {
            val old = (primary as IntArray).size
            var newCap = old
            // Doubles until the size is strictly above needed. Example: size 11, needed 30: 22,
            // then 44.
            while (newCap <= needed) newCap *= 2
            val newArr = IntArray(newCap)
            // Only the new tail is filled with -1; the copied prefix keeps its values.
            System.arraycopy(primary as IntArray, 0, newArr, 0, (primary as IntArray).size)
            Arrays.fill(newArr, (primary as IntArray).size, newArr.size, -1)
            primary = newArr
        }
    }
    /**
     * Once every entry at or after from is gone, removeAtOrAfter finds none and clears slots from
     * from to the array's end.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeFromIndex(from: Int) {
        val actions = secondary as ArrayList<SpanItem>?
        if (actions != null) {
            for (i in actions.size - 1 downTo 0) {
                if (actions[i].position >= from) actions.removeAt(i)
            }
        }
        removeAtOrAfter(from)
    }
    /**
     * Shares the instance lock with tryBlock. The decrement stands even when the check then throws
     * IllegalStateException.
     */
    fun unblock2() = synchronized(this) {
        (primary as AtomicInteger).decrementAndGet()
        check((primary as AtomicInteger).get() >= 0) { "Unbalanced call to unblock() detected." }
    }
    /**
     * Counts a new block only while the AtomicBoolean in secondary is false, with the read and the
     * increment under one lock.
     */
    fun tryBlock(): Boolean {
        synchronized(this) {
            if (!(secondary as AtomicBoolean).get()) {
                (primary as AtomicInteger).incrementAndGet()
                return true
            }
        }
        return false
    }
    /**
     * Does nothing when the holder has no record.
     */
    @Suppress("UNCHECKED_CAST")
    fun clearFlag(key: ItemViewHolder?) {
        val lifecycle = (primary as IndexedMap<Any?, Any?>).get(key) as FlagLocal? ?: return
        lifecycle.flags = lifecycle.flags and 0x1.inv()
    }
    /**
     * Only the last matching token, scanning from the back, is marked DELETED. Setting garbage
     * leaves compaction of the array for later instead of shifting it now.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeCallback(key: ItemViewHolder?) {
        val tokens = secondary as LongKeyArray<Any?>
        for (i in tokens.size() - 1 downTo 0) {
            if (key === tokens.valueAt(i)) {
                val array = tokens.values
                val obj = array[i]
                val deleted = ContainerHelpers.DELETED
                if (obj !== deleted) {
                    array[i] = deleted
                    tokens.garbage = true
                }
                break
            }
        }
        // The record is wiped before it goes back to the pool, so a record reused through
        // FlagLocal.obtain starts with no flags or infos.
        val lifecycle = (primary as IndexedMap<Any?, Any?>).remove(key) as FlagLocal? ?: return
        lifecycle.flags = 0
        lifecycle.preInfo = null
        lifecycle.postInfo = null
        FlagLocal.pool.release(lifecycle)
    }
    @Suppress("UNCHECKED_CAST")
    fun setPostCallback(key: ItemViewHolder?, callback: HolderInfo?) {
        val map = primary as IndexedMap<Any?, Any?>
        // Takes a pooled record and stores it when the holder has none yet.
        val lifecycle = map.get(key) as FlagLocal? ?: FlagLocal.obtain().also { map.put(key, it) }
        lifecycle.postInfo = callback
        lifecycle.flags = lifecycle.flags or 0x8
    }
    // Flag 0x4 selects the pre-layout info, 0x8 the post-layout info
    @Suppress("UNCHECKED_CAST")
    fun removeFlaggedCallback(key: ItemViewHolder?, flag: Int): HolderInfo? {
        // Returns null when the holder has no record or the requested bit is not set. Only the
        // requested bit is cleared.
        val map = primary as IndexedMap<Any?, Any?>
        val index = map.indexOfKey(key)
        if (index < 0) return null
        val lifecycle = map.valueAt(index) as FlagLocal? ?: return null
        if ((lifecycle.flags and flag) == 0) return null
        lifecycle.flags = lifecycle.flags and flag.inv()
        val callback = when (flag) {
            0x4 -> lifecycle.preInfo
            0x8 -> lifecycle.postInfo
            else -> throw IllegalArgumentException("Must provide flag PRE or POST")
        }
        // The record is recycled once neither the 0x4 nor the 0x8 bit remains, whatever other bits
        // are set. Example: flags 0xC, taking 0x8 leaves 0x4 and keeps the record; then taking 0x4
        // leaves 0 and recycles it.
        if ((lifecycle.flags and 0xC) == 0) {
            map.removeAt(index)
            lifecycle.flags = 0
            lifecycle.preInfo = null
            lifecycle.postInfo = null
            FlagLocal.pool.release(lifecycle)
        }
        return callback
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun getUnmodifiableMap(): Map<*, *> {
        // The snapshot is copied once on the first call, so later changes to the source map are
        // not seen. The method lock keeps two callers from each building one.
        if (secondary == null) {
            secondary = Collections.unmodifiableMap(HashMap(primary as HashMap<Any?, Any?>))
        }
        return secondary as Map<*, *>
    }
    fun launchInScope(block: RenderJob) {
        // Runs the block on the background dispatcher inside the scope stored in primary, wrapped
        // in a JobBlock that also carries this holder.
        Launcher.launch(primary as Scope, Dispatch.background, null, JobBlock(this, block, null, 11), 2)
    }
    override fun deserialize(value: Any): Any? {
        val jsonValue = value as ResponseContent
        val format = secondary as StringSerializer
        val loader = primary as DeserializationStrategy<*>
        // Reads the whole body as one string, then decodes it with the strategy in primary through
        // the format held by secondary.
        val text = jsonValue.string()
        return format.format.decodeFromString(loader, text)
    }
    fun getInputMethodManager(): InputMethodManager {
        var manager = secondary as InputMethodManager?
        if (manager == null) {
            // Looked up once through the view's context and cached in secondary for later calls.
            val systemService = (primary as View).context.getSystemService("input_method")
            manager = systemService as InputMethodManager
            secondary = manager
        }
        return manager
    }
    fun prepare() {}
    @Throws(IOException::class)
    fun openAtomicFile(): AtomicOutputStream {
        val lastFile = secondary as File
        val baseFile = primary as File
        // Before writing, an existing base file becomes the backup if none exists yet. If a backup
        // is already there, the base is deleted and the older backup is kept.
        if (baseFile.exists()) {
            if (!lastFile.exists()) {
                if (!baseFile.renameTo(lastFile)) {
                    // A failed rename is only logged and writing goes on.
                    MediaLog.warn("AtomicFile", "Couldn't rename file $baseFile to backup file $lastFile")
                }
            } else {
                baseFile.delete()
            }
        }
        var stream: AtomicOutputStream
        try {
            stream = AtomicOutputStream(baseFile)
        } catch (e: FileNotFoundException) {
            // On FileNotFoundException the parent directories are created and the open is tried
            // once more. Any failure here is rethrown as IOException.
            val parent = baseFile.parentFile
            if (parent == null || !parent.mkdirs()) {
                throw IOException("Couldn't create $baseFile", e)
            }
            try {
                stream = AtomicOutputStream(baseFile)
            } catch (e2: FileNotFoundException) {
                throw IOException("Couldn't create $baseFile", e2)
            }
        }
        return stream
    }
    fun insertSorted(action: SpanItem) {
        // The list is created on first insert.
        if (secondary == null) secondary = arrayListOf<SpanItem>()
        @Suppress("UNCHECKED_CAST")
        val list = secondary as ArrayList<SpanItem>
        for (i in list.indices) {
            val entry = list[i]
            // An entry at the same position is replaced. After removeAt, index i holds the next
            // entry and the new one is inserted there. Example: positions 3, 7, 12 plus a new 7
            // give 3, new 7, 12.
            if (entry.position == action.position) list.removeAt(i)
            if (entry.position >= action.position) {
                list.add(i, action)
                return
            }
        }
        // Appended when every existing position is smaller.
        list.add(action)
    }
    fun appendWeighted(element: WeightedNode?, weight: Float) {
        @Suppress("UNCHECKED_CAST")
        val elements = primary as ArrayList<WeightedNode?>
        elements.add(element)
        // Keeps the weight at the same index as its element. Growth leaves two spare slots.
        // Example: a 6th element in the 5-slot array copies it to 8 slots, and the added slots
        // hold 0.0f, not NaN.
        if ((secondary as FloatArray).size < elements.size) {
            secondary = Arrays.copyOf(secondary as FloatArray, elements.size + 2)
        }
        (secondary as FloatArray)[elements.size - 1] = weight
    }
    override fun populate(source: TimestampShift, target: ExtractorSink, type: v7_2) {}
    override fun onTsDta(data: ByteReader) {
        val extractor = secondary as TransportExtractor
        val readers = extractor.readers
        val scratch = primary as o1_2
        // Only table id 0 with the section syntax bit set is handled
        if (data.readUnsignedByte() != 0 || (data.readUnsignedByte() and 0x80) == 0) return
        // The rest of the header is skipped; everything after it is read as 4-byte entries, and
        // leftover bytes short of 4 are ignored by the integer division.
        data.skipBytes(6)
        val size = data.bytesLeft() / 4
        for (i in 0 until size) {
            data.readBytes(0, 4, scratch.b)
            scratch.q(0)
            val programNumber = scratch.i(16)
            scratch.t(3)
            // Program number 0 adds no reader.
            if (programNumber == 0) {
                scratch.t(13)
            } else {
                val pid = scratch.i(13)
                // A reader is added only once per pid, and each new one raises the extractor's
                // pendingTables count.
                if (readers.get(pid) == null) {
                    readers.put(pid, SectionWrapper(ProgramMapReader(extractor, pid)))
                    extractor.pendingTables++
                }
            }
        }
        // The reader registered under key 0 is taken out once this section is processed.
        readers.remove(0)
    }
    override fun get(): Any {
        // Builds a new IdReader on every call from the module's context and the store supplied by
        // secondary.
        val context = (primary as ContextModule).context as Context
        val store = (secondary as SwitchProvider).get()
        return IdReader(context, store as IdentityStore)
    }
    override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float {
        val pagerState = primary as PagerModel
        val spacing = pagerState.spacing()
        val layoutState = pagerState.layoutState
        // One page stride is page size plus spacing; a zero stride returns 0 before it is used as
        // a divisor.
        val totalItems = (layoutState.getValue() as PageLayout).pageSize + spacing
        if (totalItems == 0) return 0.0f
        // A negative velocity counts from the page after the current one.
        val index = if (velocity < 0.0f) pagerState.currentPage + 1 else pagerState.currentPage
        val targetPage = (decayOffset / totalItems).toInt() + index
        val pageCount = pagerState.pageCount()
        var steps = 0
        val flingState = h4_2.h(targetPage, 0, pageCount)
        pagerState.spacing()
        (layoutState.getValue() as PageLayout).pageSize
        val current = index.toLong()
        val step = 1L
        val lower = current - step
        val upper = current + step
        // Target is limited to one page away from the current one
        val distance = Math.abs(
            (h4_2.h(
                h4_2.h(flingState, (if (lower < 0L) 0L else lower).toInt(), (if (upper > 2147483647L) 2147483647L else upper).toInt()),
                0,
                pagerState.pageCount()
            ) - index) * totalItems
        ) - totalItems
        // The distance in pages times the stride, less one stride, is clamped at 0 from below.
        // Example: stride 100 and a target one page from index give 100 − 100 = 0, so 0 is
        // returned.
        if (distance >= 0) {
            steps = distance
        }
        if (steps == 0) {
            return steps.toFloat()
        }
        // A non-zero result takes the sign of the velocity.
        return Math.signum(velocity) * steps
    }
    override fun snapOffsetForFling(offset: Float): Float {
        val scrollProperties = primary as PagerModel
        val snapPosition = scrollProperties.layoutInfo().snapPosition
        val visibleItems = scrollProperties.layoutInfo().visibleItems
        val size = visibleItems.size
        // n ends as the largest offset at or below 0, s as the smallest at or above 0. Example:
        // item offsets −120, 30, 180 give n −120 and s 30.
        var n = Float.NEGATIVE_INFINITY
        var s = Float.POSITIVE_INFINITY
        for (i in 0 until size) {
            val visibleItem = visibleItems[i] as PageItem
            PagerMath.checkLayout(scrollProperties.layoutInfo())
            scrollProperties.layoutInfo().afterPadding
            scrollProperties.layoutInfo().beforePadding
            scrollProperties.layoutInfo().viewportSize
            val itemOffset = visibleItem.offset
            scrollProperties.pageCount()
            val distance = itemOffset.toFloat() - 0
            if (distance <= 0.0f && distance > n) {
                n = distance
            }
            if (distance >= 0.0f && distance < s) {
                s = distance
            }
        }
        // With items only on one side, that side's bound is used for both.
        if (n == Float.NEGATIVE_INFINITY) {
            n = s
        }
        if (s == Float.POSITIVE_INFINITY) {
            s = n
        }
        // At the forward end, a forward fling pins both bounds to 0; otherwise only the upper
        // bound is.
        if (!scrollProperties.canScrollForward()) {
            if (PagerMath.movesForward(scrollProperties, offset)) {
                n = 0.0f
                s = 0.0f
            } else {
                s = 0.0f
            }
        }
        // At the backward end, the lower bound is pinned to 0 and the upper one too unless the
        // fling moves forward.
        if (!scrollProperties.canScrollBackward()) {
            val forward = PagerMath.movesForward(scrollProperties, offset)
            n = 0.0f
            if (!forward) {
                s = 0.0f
            }
        }
        val bMin: Number = n
        val bMax: Number = s
        val lowerBound = bMin.toFloat()
        val upperBound = bMax.toFloat()
        // The function in secondary picks the final offset from the fling offset and the two
        // bounds; any other result is only reported.
        val result = ((secondary as TriFunction).invoke(offset, lowerBound, upperBound) as Number).toFloat()
        if (result != lowerBound && result != upperBound && result != 0.0f) {
            Preconditions.report("Final Snapping Offset Should Be one of $lowerBound, $upperBound or 0.0")
        }
        // An infinite result, as when no items are visible, becomes 0.
        return if (result == Float.POSITIVE_INFINITY || result == Float.NEGATIVE_INFINITY) 0.0f else result
    }
    override fun installSplit(error: UnsatisfiedLinkError, sources: Array<w_2>): Boolean {
        // Checks that the app's base APK path from applicationInfo exists on disk.
        val sourceDir = (primary as Context).applicationInfo.sourceDir
        val apkFile = File(sourceDir)
        if (!apkFile.exists()) {
            val errorMsg = StringBuilders.of("Base apk does not exist: ", sourceDir, ". ")
            (secondary as ApkReport).appendDetails(errorMsg)
            // The report in secondary adds its details to the message before it is thrown, with
            // the link error as cause.
            throw NoBaseApkException(errorMsg.toString(), error)
        }
        Log.w("soloader.recovery.CheckBaseApkExists", "Base apk exists: $sourceDir")
        // When the file exists, it only logs and returns false.
        return false
    }
    override fun apply(): ChangeResult {
        // Applies the change source in primary to whatever secondary holds.
        return (primary as ChangeSource).applyTo(secondary)
    }
    override fun isEnabled(): Boolean {
        return true
    }
    override fun cancel() {}
    override fun requestTask(): Task<*> {
        val task = (primary as IdentityClient).fetch()
        val continuation = ResultStep(this)
        // The fetched task continues on the shared runner with a step that wraps this holder.
        return task.continueOn(Runners.shared, continuation)
    }
    override fun e(error: zzapq) {
        val url = primary as String?
        val details = error.toString()
        // A null URL prints as "null". The capacity covers the 20-character prefix plus the
        // newline, so 21 is added to the two lengths.
        val length = url.toString().length
        val detailsLength = details.length
        AdLog.log(
            StringBuilder(length + 21 + detailsLength).append("Failed to load URL: ").append(url).append("\n")
                .append(details).toString()
        )
        (secondary as PendingResult).resolve(null)
    }
    override fun responseType(): Type {
        return primary as Type
    }
    override fun encodeStrategy(options: LoadOptions): Int {
        return 2
    }
    override fun accepts(candidate: Candidate): Boolean {
        return true
    }
    override fun then(value: Any?): Task<*> {
        // The value is the data-collection flag. When false, cached reports are deleted and a
        // completed task is returned. When true, sending goes ahead.
        val enabled = value as Boolean
        val controller = secondary as CrashController
        if (!enabled) {
            // Log levels 2 and 3 are Android's VERBOSE and DEBUG.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val fileStore = controller.fileStore
            val markerFilter = CrashController.markerFilter
            @Suppress("UNCHECKED_CAST")
            val markerFiles = FileStore.toList((fileStore.filesDir as File).listFiles(markerFilter)) as List<File>
            for (file in markerFiles) {
                file.delete()
            }
            val reportFiles = (controller.coordinator.persistence as ReportStore).fileStore
            ReportStore.deleteAll(FileStore.toList((reportFiles.reportsDir as File).listFiles()))
            ReportStore.deleteAll(FileStore.toList((reportFiles.priorityDir as File).listFiles()))
            ReportStore.deleteAll(FileStore.toList((reportFiles.nativeDir as File).listFiles()))
            // Completing reportsHandled lets anything waiting on it continue once the files are
            // gone.
            controller.reportsHandled.complete(null)
            return TaskResults.completed(null)
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val booleanValue = enabled
        val arbiter = controller.arbiter
        if (!booleanValue) {
            throw IllegalStateException("An invalid data collection token was used.")
        }
        (arbiter.approval as TaskSource).complete(null)
        return (primary as Task<*>).continueSuccessOn(controller.worker.executor, SwitchProvider(4, this))
    }
    override fun encode(data: Any?, file: File, options: LoadOptions): Boolean {
        val resource = data as ResourceHandle
        // The drawable must be a BitmapDrawable. Its bitmap is wrapped with the pool from primary
        // and written by the writer in secondary.
        return (secondary as BitmapWriter).encode(
            BitmapResource((resource.get() as BitmapDrawable).bitmap, primary as BitmapPool),
            file,
            options
        )
    }
    override fun adapt(call: RestCall): Any {
        // With no executor the call is returned as is; otherwise it is wrapped in an ExecutorCall
        // over that executor.
        val executor = secondary as Executor? ?: return call
        return ExecutorCall(executor, call)
    }
    override fun onResponse(call: ActiveCall, response: HttpResponse) {
        val callback = primary as RestCallback
        val restCall = secondary as RestCall
        val parsed: RestResponse
        try {
            // A parse failure goes to onError and onSuccess is never called.
            parsed = restCall.parse(response)
        } catch (e: Throwable) {
            RestUtils.throwIfFatal(e)
            // Throwables raised by the callback itself go through throwIfFatal and are then
            // printed instead of propagated.
            try {
                callback.onError(restCall, e)
            } catch (e2: Throwable) {
                RestUtils.throwIfFatal(e2)
                e2.printStackTrace()
            }
            return
        }
        try {
            callback.onSuccess(restCall, parsed)
        } catch (e: Throwable) {
            RestUtils.throwIfFatal(e)
            e.printStackTrace()
        }
    }
    override fun onFailure(call: ActiveCall, e: IOException) {
        try {
            (primary as RestCallback).onError(secondary as RestCall, e)
        } catch (e2: Throwable) {
            RestUtils.throwIfFatal(e2)
            e2.printStackTrace()
        }
    }

    companion object {
        // Swallows only unique-constraint failures
        @JvmStatic
        fun rethrowUnlessUniqueViolation(e: SQLException) {
            // A message-less exception is always rethrown. Only messages containing "unique" in
            // any case, or either code string, are swallowed.
            val message = e.message ?: throw e
            if (!message.contains("unique", true) && !message.contains("2067", false)
                && !message.contains("1555", false)
            ) {
                throw e
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(source: ImageDecoder.Source, width: Int, height: Int, options: LoadOptions): DrawableResource {
            // The listener is given the target size and options for the decode.
            val drawable = ImageDecoder.decodeDrawable(source, HeaderListener(width, height, options))
            // A static image is rejected with IOException, so only animated results are wrapped.
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return DrawableResource(2, drawable)
        }
    }
}
