/*
 * One class plays many unrelated roles, chosen by the integer kind. Each constructor fixes kind
 * and fills the two untyped slots, and every method casts those slots to the types its own role
 * expects. Roles include a MediaCodec adapter, a cross-process file lock, reference-counted
 * per-key locks, a work-token registry, trigger-URI registration callbacks, image-fetch callbacks
 * and a swipe touch handler. Nothing checks kind before a method runs, so a holder used through
 * another role's method fails at the first non-nullable cast. Callers must pair each holder only
 * with the methods of the kind they built.
 */
package app.codec

import app.dispatch.ComposeNavHelper
import android.content.Context
import android.content.res.Resources
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.WindowInsetsAnimation
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventReceiver
import app.core.ProxyAdapter
import app.async.TaskContinuation
import app.core.TaskFuture
import app.async.TaskSource
import app.audio.LoudnessControllerHelper
import app.callbacks.TaggedAction
import app.checks.StateAssert
import app.collection.ObjectArrayList
import app.collection.ObjectTable
import app.collections.CollectionExtensions
import app.composition.ContentKey
import app.composition.ContentReference
import app.composition.SlotCursor
import app.content.ContentSource
import app.coroutines.DeferredFactory
import app.crash.CrashEventReceiver
import app.diskcache.WriteLock
import app.timeline.Adjustment
import app.entries.EntryObserver
import app.flows.DefaultPolicy
import app.flows.DefaultStart
import app.flows.FlowSink
import app.flows.FlowSource
import app.futures.FutureListener
import app.giphy.CompletionHandler
import app.gms.ArgChecks
import app.http.HttpCall
import app.http.ResponseAdapter
import app.http.ResponseMapper
import app.imageload.SourceLoader
import app.insets.InsetValues
import app.inspect.GroupListProvider
import app.json.AdapterLookup
import app.jsonadapter.ValueAdapter
import app.jsonreg.AdapterContext
import app.jsonreg.AdapterRegistry
import app.lambdas.TaggedFunction
import app.lifecycle.LifecycleSource
import app.measurement.DelayedTask
import app.measurement.MeasurementComponent
import app.measurement.MeasurementFlags
import app.measurement.MeasurementLogger
import app.measurement.MeasurementService
import app.measurement.TriggerRegistrar
import app.measurement.TriggerUri
import app.messaging.RpcClient
import app.messaging.RpcContinuations
import app.messaging.RpcExecutors
import app.modelload.FetchRequest
import app.observers.TaggedObserver
import app.pool.PoolMap
import app.pooled.PooledEntry
import app.relay.TaggedRelay
import app.render.AdjustmentListener
import app.resources.ReleaseCallback
import app.resources.ResourceRef
import app.state.Invariants
import app.swipe.SwipeDetector
import app.swipe.SwipeTouchController
import app.swipe.TouchHandler
import app.swipelayout.ScrollAbility
import app.util.NullChecks
import app.video.FrameRenderListener
import app.video.FrameTracker
import app.work.TokenRegistry
import app.work.WorkToken
import app.workid.WorkGenerationId
import com.bumptech.glide.load.data.c_2
import com.giphy.sdk.analytics.models.enums.EventType
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.network.response.ListMediaResponse
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.ads.y81
import com.google.android.gms.internal.ads.zl1
import com.google.android.gms.internal.measurement.a4_2
import com.lanrovo.jalvomex.R
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.WeakHashMap

/**
 * All these interfaces are implemented side by side, but only the methods for the kind chosen at
 * construction find matching objects in the slots.
 */
@Suppress("NAME_SHADOWING", "CanBeParameter", "IMPLICIT_CAST_TO_ANY", "RedundantCompanionReference", "FunctionName", "LiftReturnOrAssignment", "IMPLICIT_NOTHING_TYPE_ARGUMENT_IN_RETURN_POSITION", "UNCHECKED_CAST")
class TaggedHolder : CodecAdapter, ReleaseCallback, AdapterLookup, CompletionHandler, TaskContinuation, GroupListProvider,
    c_2<Any?>, FutureListener, TouchHandler, ResponseAdapter {
    // Selects which role this holder plays; the two slots below are read according to it.
    @JvmField val kind: Int
    /**
     * The first slot. It holds, for example, the MediaCodec for kind 0, the FileChannel for kind
     * 21, the TokenRegistry for kind 9 and the lock map for kind 26.
     */
    @JvmField var primary: Any? = null
    /**
     * The second slot. It holds, for example, the loudness helper for kind 0 and the FileLock for
     * kind 21. For kind 9 it holds a plain Object whose only job is to serve as the monitor
     * guarding the registry.
     */
    @JvmField var secondary: Any? = null

    /**
     * The flag is not read, and both slots stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * The argument order differs from the four-argument constructor: secondary comes first here.
     */
    constructor(secondary: Any?, kind: Int, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * The flag is not read. This is the form acquireLock uses, passing the channel first and the
     * lock third.
     */
    constructor(primary: Any?, flag: Boolean, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 28 keeps the context itself. Any other kind keeps the Resources plus the package name
     * of a known string resource, which getString later uses to resolve string names within that
     * package.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            28 -> {
                primary = context
                secondary = null
            }

            else -> {
                ArgChecks.notNull(context)
                val resources = context.resources
                primary = resources
                secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
            }
        }
    }

    /**
     * Kind 12 keeps the parent holder in secondary and registers an observer wrapping this holder
     * on the lifecycle. Primary then starts as an empty HashSet.
     */
    constructor(lifecycle: LifecycleSource, parent: TaggedHolder?) {
        kind = 12
        secondary = parent
        lifecycle.addListener(TaggedObserver(0, this))
        primary = HashSet<Any?>()
    }

    /**
     * Kind 15 keeps the name and the content source. The component argument is not stored.
     */
    constructor(name: String?, source: ContentSource?, component: MeasurementComponent?) {
        kind = 15
        secondary = name
        primary = source
    }

    /**
     * Kind 29 is a response adapter: responseType hands back the stored type, and the mapper waits
     * in secondary.
     */
    constructor(successType: Type, mapper: ResponseMapper?) {
        kind = 29
        primary = successType
        secondary = mapper
    }

    /**
     * Kind 23 pairs the adjustments with their listener.
     */
    constructor(adjustments: Adjustment, listener: AdjustmentListener?) {
        kind = 23
        primary = adjustments
        secondary = listener
    }

    /**
     * Kind 9: contains, removeToken and obtainToken all synchronize on the fresh Object in
     * secondary, so every registry access shares one monitor.
     */
    constructor(registry: TokenRegistry?) {
        kind = 9
        primary = registry
        secondary = Any()
    }

    /**
     * Kind 0 wraps a codec. On API 35 or later with a helper, the codec is recorded in the
     * helper's set when there is no controller or when the controller accepts it. The state check
     * requires that the set did not already hold this codec.
     */
    constructor(codec: MediaCodec, loudnessHelper: LoudnessControllerHelper?) {
        kind = 0
        primary = codec
        secondary = loudnessHelper
        if (Build.VERSION.SDK_INT >= 35 && loudnessHelper != null) {
            val controller = loudnessHelper.controller as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(codec)) {
                StateAssert.check((loudnessHelper.codecs as HashSet<MediaCodec>).add(codec))
            }
        }
    }

    /**
     * Kind 27 creates the detector once here, and handleTouch reuses it for every event.
     */
    constructor(controller: SwipeTouchController) {
        kind = 27
        secondary = controller
        primary = controller.createDetector()
    }

    /**
     * Kind 13 stores the source and the sink.
     */
    constructor(source: FlowSource?, sink: FlowSink?) {
        kind = 13
        val start = DefaultStart.INSTANCE
        val policy = DefaultPolicy.INSTANCE
        primary = source
        secondary = sink
    }

    /**
     * Kind 3 stores both bounds as InsetValues, and toString prints them as lower and upper.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 3
        primary = InsetValues.from(bounds.lowerBound)
        secondary = InsetValues.from(bounds.upperBound)
    }

    /**
     * Kind 22 keeps only the tracker, and primary stays null.
     */
    constructor(tracker: FrameTracker?) {
        kind = 22
        secondary = tracker
    }

    /**
     * Kind 20 builds two synchronized weak-keyed maps for failPending, so an entry disappears once
     * its key is garbage collected. Kind 26 builds the lock map and the pool that releaseKeyLock
     * uses. Every other kind gets two ObjectTables, which removeContent expects.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> {
                primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }

            26 -> {
                primary = HashMap<Any?, Any?>()
                secondary = ProxyAdapter(7)
            }

            else -> {
                primary = ObjectTable()
                secondary = ObjectTable()
            }
        }
    }

    /**
     * Timeout 0 makes the call non-blocking. The loop skips INFO_OUTPUT_BUFFERS_CHANGED, so
     * callers only ever see a buffer index or another info code such as INFO_TRY_AGAIN_LATER.
     */
    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        while (true) {
            val index = (primary as MediaCodec).dequeueOutputBuffer(info, 0L)
            if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) continue else return index
        }
    }

    /**
     * The caller's listener is wrapped together with this holder before it goes to the codec. The
     * codec then delivers callbacks on the given handler's thread.
     */
    override fun setOnFrameRenderedListener(listener: FrameRenderListener, handler: Handler) {
        (primary as MediaCodec).setOnFrameRenderedListener(ResultListener(this, listener, 1), handler)
    }

    /**
     * The message is logged only when verbose logging is enabled for the tag. A bundle without
     * "name" is dropped. Missing params become an empty Bundle, so "_o" reads as null and the
     * event goes to secondary. For example, params with _o="clx" route to primary instead.
     */
    fun onAnalyticsMessage(id: Int, bundle: Bundle) {
        val locale = Locale.US
        val message = "Analytics listener received message. ID: $id, Extras: $bundle"
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = bundle.getString("name")
        if (name != null) {
            var params = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // Events that Crashlytics logged itself go to the crash receiver, the rest to the other one.
            val receiver: EventReceiver? = if ("clx" == params.getString("_o")) {
                primary as CrashEventReceiver?
            } else {
                secondary as ProxyAdapter?
            }
            if (receiver != null) {
                receiver.onEvent(name, params)
            }
        }
    }

    /**
     * Both maps are copied under their own locks, and the copies are then walked without holding
     * any lock. Callbacks can therefore change the originals without a
     * ConcurrentModificationException. With all=false, only entries whose Boolean value is true
     * are failed. Pending results receive the raw status, while task sources fail with an
     * ApiException wrapping it.
     */
    fun failPending(all: Boolean, status: Status) {
        val listeners: HashMap<Any?, Any?>
        synchronized(primary as Map<*, *>) {
            listeners = HashMap<Any?, Any?>(primary as Map<*, *>)
        }
        val statusListeners: HashMap<Any?, Any?>
        synchronized(secondary as Map<*, *>) {
            statusListeners = HashMap<Any?, Any?>(secondary as Map<*, *>)
        }
        for (entry in listeners.entries) {
            if (all || (entry.value as Boolean)) {
                (entry.key as BasePendingResult<*>).A(status)
            }
        }
        for (entry in statusListeners.entries) {
            if (all || (entry.value as Boolean)) {
                (entry.key as TaskSource).fail(ApiException(status))
            }
        }
    }

    /**
     * A failed task passes through unchanged. A successful result bundle that contains
     * "google.messenger" causes the stored extras to be sent again through the client, with the
     * response unwrapped on the calling thread. Any other result returns the original task.
     */
    override fun then(task: TaskFuture): Any? {
        val client = primary as RpcClient
        val extras = secondary as Bundle?
        if (!task.succeeded()) {
            return task
        }
        val result = task.result() as Bundle?
        return if (result != null && result.containsKey("google.messenger")) {
            client.send(extras).chain(RpcExecutors.DIRECT, RpcContinuations.UNWRAP_RESPONSE)
        } else {
            task
        }
    }

    /**
     * The registry is read under the shared monitor in secondary, so the check cannot interleave
     * with removeToken or obtainToken.
     */
    fun contains(id: WorkGenerationId?): Boolean {
        synchronized(secondary!!) {
            return (primary as TokenRegistry).tokens.containsKey(id)
        }
    }

    /**
     * getIdentifier returns 0 for an unknown name, and that case returns null instead of throwing.
     * Lookups use the package name captured at construction.
     */
    fun getString(name: String?): String? {
        val packageName = secondary as String?
        val resources = primary as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    // Only the non-null parameter check runs here.
    fun checkHandler(handler: TouchHandler) {
    }

    /**
     * Each key has a reference-counted lock entry. The holder count drops under this object's
     * monitor. For example, a count of 2 becomes 1 and the entry stays. A count of 1 becomes 0,
     * and the entry is removed from the map and offered back to the pool. A missing key fails the
     * null check, and a count below 1 throws.
     */
    fun releaseKeyLock(safeKey: String) {
        val entry: WriteLock
        synchronized(this) {
            val locks = primary as HashMap<String, WriteLock>
            val found = locks[safeKey]
            NullChecks.checkNotNull(found, "Argument must not be null")
            entry = found!!
            val holders = entry.holders
            if (holders < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                        ", interestedThreads: " + entry.holders
                )
            }
            entry.holders = holders - 1
            if (entry.holders == 0) {
                val removed = locks.remove(safeKey)
                // The map must have returned the same entry that was just looked up. Any other
                // object means the map and the count disagree, which this check reports.
                if (removed!! != entry) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + entry +
                            ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                val pool = secondary as ProxyAdapter
                val queue = pool.primary as ArrayDeque<WriteLock>
                synchronized(queue) {
                    // The pool keeps at most 10 spare entries, and any further ones are left for
                    // garbage collection. The pool is locked on its own queue because other users
                    // share it.
                    if (queue.size < 10) {
                        queue.offer(removed)
                    }
                }
            }
        }
        // The unlock happens after this object's monitor is released, so releasing one key does
        // not block threads working on other keys.
        entry.lock.unlock()
    }

    /**
     * The lock is released before its channel is closed. An IOException from either step is only
     * logged, so the caller cannot tell whether the release succeeded.
     */
    fun unlockFile() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Removal happens under the same monitor that contains and obtainToken use.
     */
    fun removeToken(id: WorkGenerationId): WorkToken? {
        val token: WorkToken?
        synchronized(secondary!!) {
            token = (primary as TokenRegistry).remove(id)
        }
        return token
    }

    /**
     * Obtaining happens under the same monitor as removal, so concurrent calls for one id see a
     * consistent registry.
     */
    fun obtainToken(id: WorkGenerationId?): WorkToken? {
        val token: WorkToken?
        synchronized(secondary!!) {
            token = (primary as TokenRegistry).obtain(id)
        }
        return token
    }

    /**
     * Secondary maps each key to either one reference or an ObjectArrayList of references. Every
     * reference is removed from the primary table. An absent key returns without doing anything.
     */
    fun removeContent(key: ContentKey?) {
        val table = primary as ObjectTable
        val value = (secondary as ObjectTable).remove(key) ?: return
        if (value is ObjectArrayList) {
            val elements = value.content
            val size = value.size
            // The loop bounds on size rather than on the backing array length, so unused trailing
            // slots in the array are never cast.
            for (i in 0 until size) {
                TableOps.removeValue(table, elements[i] as ContentReference, TaggedFunction(4, key))
            }
        } else {
            TableOps.removeValue(table, value as ContentReference, TaggedFunction(4, key))
        }
    }

    /**
     * Stored source timestamps are read, and this trigger's source is inserted or overwritten. The
     * whole map is then saved as two parallel arrays with matching indices. For example, {1:100,
     * 3:250} is stored as uriSources [1,3] and uriTimestamps [100,250] in keyAt order.
     */
    fun saveTriggerUriTimestamps() {
        val service = (secondary as TriggerRegistrar).service as MeasurementService
        val preferences = service.preferences
        MeasurementService.checkInitialized(preferences)
        val sources = preferences.readTriggerUriSources()
        val trigger = primary as TriggerUri
        sources.put(trigger.source, trigger.timestamp)
        val store = service.preferences
        MeasurementService.checkInitialized(store)
        val keys = IntArray(sources.size())
        val timestamps = LongArray(sources.size())
        for (i in 0 until sources.size()) {
            keys[i] = sources.keyAt(i)
            timestamps[i] = sources.valueAt(i) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", keys)
        bundle.putLongArray("uriTimestamps", timestamps)
        store.triggerUriStore.save(bundle)
    }

    override fun setParameters(bundle: Bundle) {
        (primary as MediaCodec).setParameters(bundle)
    }

    /**
     * The reference count must be positive before it is decremented under the owner's monitor. The
     * nested blocks re-enter the same monitor. An entry that is not retained and reaches 0 is
     * removed from the pool map. The reference obtained inside the lock is closed outside it. The
     * entry's observer is notified only when the entry was actually removed.
     */
    override fun onRelease(value: Any?) {
        val owner = secondary as zl1
        var entry: PooledEntry? = primary as PooledEntry
        var removed = false
        val ref: ResourceRef
        synchronized(owner) {
            synchronized(owner) {
                val count = entry!!.refCount
                Invariants.checkState(count > 0)
                entry!!.refCount--
            }
            synchronized(owner) {
                if (!entry!!.retained && entry!!.refCount == 0) {
                    (owner.r as PoolMap).removeEntry(entry!!.key, entry)
                    removed = true
                }
            }
            ref = owner.i(entry)
        }
        ResourceRef.closeQuietly(ref)
        if (!removed) {
            entry = null
        }
        if (entry != null) {
            val observer: EntryObserver? = entry.observer
            if (observer != null) {
                observer.onEntryReleased(entry.key, true)
            }
        }
        owner.g()
        owner.d()
    }

    /**
     * The offset is always passed as 0, so the encrypted sample must start at the beginning of the
     * input buffer.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoInfo: y81, presentationTimeUs: Long, flags: Int) {
        (primary as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.i, presentationTimeUs, flags)
    }

    /**
     * The offset is always passed as 0, and size counts bytes from the start of the buffer.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * After a successful registration, the trigger's timestamp is persisted and the in-progress
     * flag is cleared. The retry delay resets to 1 second, and then the next pending trigger is
     * registered. All of this requires the worker thread.
     */
    override fun onSuccess(result: Any?) {
        val registrar = secondary as TriggerRegistrar
        registrar.checkOnWorkerThread()
        saveTriggerUriTimestamps()
        registrar.registrationInProgress = false
        registrar.retryDelaySeconds = 1
        val logger = (registrar.service as MeasurementService).logger
        MeasurementService.checkComponent(logger)
        logger.verbose.logOne((primary as TriggerUri).uri, "Successfully registered trigger URI")
        registrar.registerNextTrigger()
    }

    /**
     * A codec of this kind never asks to be reconfigured.
     */
    override fun needsReconfiguration(): Boolean {
        return false
    }

    override fun flush() {
        (primary as MediaCodec).flush()
    }

    /**
     * Each item is tagged by the first rule that matches: the a4_2.u check gives emoji, a true
     * "itk" user-dictionary value gives text, and isSticker gives sticker. Otherwise its type is
     * left unchanged. Every item receives the stored event type. The wrapped handler is called
     * even when the result is null or an error is present.
     */
    override fun onComplete(result: Any?, error: Throwable?) {
        val listMediaResponse = result as ListMediaResponse?
        if (listMediaResponse != null) {
            val data = listMediaResponse.data
            if (data != null) {
                val eventType = secondary as EventType?
                for (item in data) {
                    if (a4_2.u(item) == true) {
                        item.type = MediaType.emoji
                    } else if (item.userDictionary?.get("itk")?.toBoolean() == true) {
                        item.type = MediaType.text
                    } else if (item.isSticker) {
                        item.type = MediaType.sticker
                    }
                    item.eventType = eventType
                }
            }
        }
        (primary as CompletionHandler).onComplete(listMediaResponse, error)
    }

    /**
     * Passing false releases the buffer without rendering it to the surface.
     */
    override fun releaseOutputBuffer(index: Int) {
        (primary as MediaCodec).releaseOutputBuffer(index, false)
    }

    /**
     * The failure is reported only while the loader's current load is this exact request instance.
     * A callback from a replaced fetch is ignored. The failure is reported under the loader's
     * original key.
     */
    override fun i(e: Exception) {
        val loader = secondary as SourceLoader
        val request = primary as FetchRequest
        val current = loader.currentLoad
        if (current != null && current === request) {
            val activeLoader = secondary as SourceLoader
            val activeRequest = primary as FetchRequest
            val callback = activeLoader.callback
            val key = activeLoader.originalKey
            val fetcher = activeRequest.fetcher
            callback.onFetchFailed(key, e, fetcher, fetcher.c())
        }
    }

    override fun getOutputFormat(): MediaFormat {
        return (primary as MediaCodec).outputFormat
    }

    override fun responseType(): Type {
        return primary as Type
    }

    override fun detachOutputSurface() {
        (primary as MediaCodec).detachOutputSurface()
    }

    /**
     * This overload renders the buffer to the output surface at the given system time in
     * nanoseconds.
     */
    override fun renderOutputBuffer(index: Int, renderTimeNs: Long) {
        (primary as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    /**
     * With timeout 0 this returns -1 right away when no input buffer is free.
     */
    override fun dequeueInputBufferIndex(): Int {
        return (primary as MediaCodec).dequeueInputBuffer(0L)
    }

    /**
     * The lookup passes null as the first argument, together with the context kept in secondary.
     */
    override fun adapterFor(type: Type): ValueAdapter? {
        return (primary as AdapterRegistry).lookup(null, type, secondary as AdapterContext?)
    }

    /**
     * Outcome 1 drops the URI and moves on, and outcome 3 re-queues it without scheduling. When
     * the classification flag is off, every error is outcome 2. A null message also yields 2
     * before the exception type is examined. For example, an IllegalStateException whose message
     * contains "Background" yields 3 and marks the registrar as background-restricted.
     */
    override fun onFailure(throwable: Throwable) {
        val trigger = primary as TriggerUri
        val registrar = secondary as TriggerRegistrar
        registrar.checkOnWorkerThread()
        registrar.registrationInProgress = false
        val service = registrar.service as MeasurementService
        val config = service.config
        val logger = service.logger
        // 1: drop the URI, 2: retry with a growing delay, 3: retry later at once
        val outcome = if (config.isEnabled(null, MeasurementFlags.classifyTriggerErrors)) {
            val message = throwable.message
            registrar.backgroundRestricted = false
            if (message == null) {
                2
            } else if (throwable is IllegalStateException ||
                message.contains("garbage collected") ||
                throwable.javaClass.simpleName == "ServiceUnavailableException"
            ) {
                if (message.contains("Background")) {
                    registrar.backgroundRestricted = true
                }
                3
            } else if (throwable is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                1
            } else {
                2
            }
        } else {
            2
        }
        when (outcome - 1) {
            0 -> {
                MeasurementService.checkComponent(logger)
                logger.error.logTwo(
                    MeasurementLogger.safeValue(service.identity().appId()),
                    throwable,
                    "registerTriggerAsync failed. Dropping URI. App ID, Throwable"
                )
                saveTriggerUriTimestamps()
                registrar.retryDelaySeconds = 1
                registrar.registerNextTrigger()
            }

            // This is exponential backoff. A delay of 1 schedules a retry after 1000 ms and
            // doubles to 2, then 4, 8 and so on. Once the delay exceeds the configured maximum, it
            // resets to 1 and nothing is scheduled, so the trigger waits in the pending list.
            1 -> {
                registrar.pendingTriggers().add(trigger)
                if (registrar.retryDelaySeconds > (MeasurementFlags.maxTriggerRetryDelay.get(null) as Int)) {
                    registrar.retryDelaySeconds = 1
                    MeasurementService.checkComponent(logger)
                    logger.warn.logTwo(
                        MeasurementLogger.safeValue(service.identity().appId()),
                        MeasurementLogger.safeValue(throwable.toString()),
                        "registerTriggerAsync failed. May try later. App ID, throwable"
                    )
                } else {
                    MeasurementService.checkComponent(logger)
                    logger.warn.logThree(
                        "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                        MeasurementLogger.safeValue(service.identity().appId()),
                        MeasurementLogger.safeValue(registrar.retryDelaySeconds.toString()),
                        MeasurementLogger.safeValue(throwable.toString())
                    )
                    val delay = registrar.retryDelaySeconds
                    if (registrar.retryTask == null) {
                        // The delayed task is created lazily on the first retry and reused
                        // afterwards. Each schedule call takes a delay in milliseconds.
                        registrar.retryTask = DelayedTask(registrar, service, 1)
                    }
                    registrar.retryTask!!.schedule(delay * 1000L)
                    val current = registrar.retryDelaySeconds
                    registrar.retryDelaySeconds = current + current
                }
            }

            // The URI is queued again with the delay reset to 1, and no timer is started here.
            2 -> {
                MeasurementService.checkComponent(logger)
                logger.warn.logTwo(
                    MeasurementLogger.safeValue(service.identity().appId()),
                    MeasurementLogger.safeValue(throwable.toString()),
                    "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable"
                )
                registrar.retryDelaySeconds = 1
                registrar.pendingTriggers().add(trigger)
            }
        }
    }

    /**
     * The deferred is returned before the call completes. A completion action holding the call is
     * attached first, and then the call is enqueued with a relay that carries this adapter and the
     * deferred.
     */
    override fun adapt(call: HttpCall): Any {
        val deferred = DeferredFactory.create()
        deferred.onCompletion(TaggedAction(deferred, 20, call))
        call.enqueue(TaggedRelay(this, 24, deferred))
        return deferred
    }

    /**
     * A non-negative groupIndex means the cursor sits inside a group. The cursor's groups for that
     * index are then combined with the delegate's list. A negative index returns the delegate's
     * list unchanged.
     */
    override fun groupsFor(index: Int?): List<*> {
        val groups = (primary as GroupListProvider).groupsFor(null)
        val cursor = secondary as SlotCursor
        val groupIndex = cursor.groupIndex
        if (groupIndex >= 0) {
            return CollectionExtensions.plus(
                a4_2.f(cursor, index, groupIndex, cursor.groupSize(cursor.groups, groupIndex)),
                groups
            )
        }
        return groups
    }

    override fun setVideoScalingMode(mode: Int) {
        (primary as MediaCodec).setVideoScalingMode(mode)
    }

    /**
     * Results count only while this request is still the loader's current load. Null data, or data
     * that the cache policy will not store for the fetcher's source, is delivered at once.
     * Cacheable data is parked on the loader, and the callback is asked to reschedule with 2.
     */
    override fun w(data: Any?) {
        val loader = secondary as SourceLoader
        val request = primary as FetchRequest
        val current = loader.currentLoad
        if (current != null && current === request) {
            val activeLoader = secondary as SourceLoader
            val activeRequest = primary as FetchRequest
            val policy = activeLoader.helper.cachePolicy
            if (data == null || !policy.isDataCacheable(activeRequest.fetcher.c())) {
                val callback = activeLoader.callback
                val sourceKey = activeRequest.sourceKey
                val fetcher = activeRequest.fetcher
                callback.onFetchReady(sourceKey, data, fetcher, fetcher.c(), activeLoader.originalKey)
            } else {
                activeLoader.pendingData = data
                activeLoader.callback.reschedule(2)
            }
        }
    }

    override fun getInputBuffer(index: Int): ByteBuffer? {
        val codec = primary as MediaCodec
        return codec.getInputBuffer(index)
    }

    override fun setOutputSurface(surface: Surface) {
        (primary as MediaCodec).setOutputSurface(surface)
    }

    /**
     * The gesture is claimed only when the detector matches and the layout can scroll in the
     * detector's direction. The first pointer's id, the axis and the direction are then recorded.
     * The active handler takes over and receives this same event. Otherwise false is returned, so
     * the event is handled elsewhere.
     */
    override fun handleTouch(event: MotionEvent): Boolean {
        val controller = secondary as SwipeTouchController
        val active = controller.activeHandler
        val state = controller.gestureState
        val host = controller.host
        val recyclerView = host.recyclerView as RecyclerView
        val detector = primary as SwipeDetector
        var result = false
        if (detector.matches(recyclerView, event)) {
            if ((host.layoutState as ScrollAbility).canScrollForward() && detector.forward) {
                result = true
            } else if ((host.layoutState as ScrollAbility).canScrollBackward() && !detector.forward) {
                result = true
            }
            if (result) {
                state.pointerId = event.getPointerId(0)
                state.axis = detector.axis
                state.forward = detector.forward
                controller.currentHandler = active
                active.handleTouch(event)
                return true
            }
        }
        return false
    }

    /**
     * Only kinds 3 and 18 have a custom text. Kind 3 prints as "Bounds{lower=… upper=…}", and all
     * other kinds use the default Object text.
     */
    override fun toString(): String {
        when (kind) {
            3 -> return "Bounds{lower=" + (primary as InsetValues?) + " upper=" + (secondary as InsetValues?) + "}"
            18 -> return ComposeNavHelper.appendTail(
                StringBuilder().append(primary as String?).append("("),
                secondary as String?,
                ")"
            )
            else -> return super.toString()
        }
    }

    companion object {
        // Returns null when the lock file can't be opened or locked.
        @JvmStatic
        fun acquireLock(context: Context): TaggedHolder? {
            // channel.lock() blocks until an exclusive lock on the whole file is held, which also
            // excludes other processes.
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                // Kind 21 keeps the channel in primary and the lock in secondary, which is the
                // layout unlockFile casts to.
                return TaggedHolder(channel, false, lock, 21)
            } catch (th: Throwable) {
                // Only IOException, Error and OverlappingFileLockException are caught and turned
                // into null. Any other throwable propagates. Before returning null, any lock
                // already taken is released and the channel is closed.
                if (th !is IOException && th !is Error && th !is OverlappingFileLockException) {
                    throw th
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", th)
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }
    }
}
