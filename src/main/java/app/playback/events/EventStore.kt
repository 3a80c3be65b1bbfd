/*
 * Wraps one object in [target] and uses [kind] to choose which of many callback roles this
 * instance plays. Most methods cast [target] to the type their role needs, so calling a method
 * that does not match the object passed at construction throws ClassCastException. The
 * constructors and createTarget decide which object is wrapped. The events-table methods form one
 * queue: insertEvent appends a row and trims the table, readEvent looks at the oldest row, and
 * popEvent reads and deletes it. The Retrofit callbacks use kind 10 to pick a future and any other
 * kind to pick a coroutine continuation.
 */
package app.playback.events

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.view.View
import android.view.ViewGroup

import about.AboutNavigation
import aboutui.AboutContent
import accessibility.ViewCommand
import actions.IndexedAction
import ads.identity.core.DatabaseHelper
import ads.identity.core.EventWriteTask
import adsession.AdSession
import animated.AnimatedBackend
import animation.DecaySpec
import animation.animationState
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.a_2
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import awaiting.StateAwaiter
import cache.LruMap
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.google.android.gms.internal.ads.ds_2
import com.google.android.gms.internal.ads.jw_2
import com.google.android.gms.internal.ads.qv_2
import com.lanrovo.feature.about.navigation.AboutRoute
import composing.ComposableBlock
import crash.CrashController
import crash.CrashTask
import editor.EditorState
import flows.FilteredFlow
import flowutil.awaitFirst
import gestures.ScrollingScope
import imageio.ByteReader
import insets.InsetsListener
import insets.WindowInsetsState
import kotlinx.coroutines.CancellableContinuation
import lists.BoundsCallback
import lists.ItemLayoutParams
import lists.ItemsAdapter
import lists.ListChangeCallback
import loading.Loader
import loading.LoaderFactory
import loading.LoaderRegistry
import logging.Digests
import logging.JsonWritable
import navgraph.GraphBuilder
import navgraph.NavigationController
import navigation.FeatureNavigation
import profiling.InstallDiagnostics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import settings.AppSettings
import sheet.EdgeCallback
import sheet.SlideDialog
import snapping.ApproachAnimation
import snapping.ApproachResult
import snapping.approachDecay
import taskutil.TaskResults
import tasks.LoaderCache
import tasks.PendingTask
import tasks.SuccessStep
import threads.WorkerThreadFactory
import urlloading.UrlLoader

import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Shared callback implementation; [kind] selects the behaviour and [target] holds the wrapped object.
 */
class EventStore(@JvmField val kind: Int, @JvmField val target: Any?) :
    LoaderFactory, jw_2, SuccessStep, InsetsListener, Callback<Any?>, StateAwaiter, JsonWritable,
    FeatureNavigation, ByteReader, ApproachAnimation, ListChangeCallback, BoundsCallback,
    InstallDiagnostics, ViewCommand {

    /**
     * Besides wrapping the navigation, this registers the AboutRoute destination on its graph
     * builder with no arguments. The composable block is built around an IndexedAction that points
     * back at this instance.
     */
    constructor(navigation: AboutNavigation) : this(18, navigation) {
        val builder = navigation.graphBuilder
        val action = IndexedAction(22, this)
        val content = AboutContent(7, action)
        val block = ComposableBlock(content, true, -553917060)
        com.bumptech.glide.f_2.o(builder, AboutRoute::class, emptyMap<Any?, Any?>(), null, null, null, null, block)
    }

    constructor(animatedDrawableBackend: AnimatedBackend) : this(20, animatedDrawableBackend)

    /**
     * The options map is copied into a new HashMap before it is wrapped, so later changes to
     * options.a do not show through this read-only view.
     */
    constructor(options: com.bumptech.glide.h_2) : this(17, Collections.unmodifiableMap(HashMap(options.a)))

    constructor(workDatabase: WorkDatabase) : this(1, workDatabase)

    /**
     * createTarget supplies the wrapped object from the kind alone.
     */
    constructor(kind: Int) : this(kind, createTarget(kind))

    constructor(task: CrashTask, name: String?) : this(4, task)

    /**
     * The pool keeps no core threads, has no practical thread limit and lets idle threads live for
     * 60 seconds. SynchronousQueue holds no tasks, so each task goes to an idle thread or starts a
     * new one.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
        16,
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    )

    /**
     * Returns the new row id from insert. Any SQLException becomes an IOException, and the
     * database is closed on every path.
     */
    @Throws(IOException::class)
    fun insertEvent(value: String?): Long {
        val values = ContentValues()
        values.put("value", value)
        var db: SQLiteDatabase? = null
        try {
            db = (target as DatabaseHelper).getWritableDatabase()
            val id = db.insert("events", null, values)
            // Keep the database at no more than 10000 events
            // by removing the oldest event in case we exceeded the limit
            if (countEvents(db) > 10000L) {
                popEvent(db)
            }
            return id
        } catch (ex: SQLException) {
            throw IOException(ex)
        } finally {
            if (db != null) db.close()
        }
    }

    @Throws(IOException::class)
    fun readEvent(): String? {
        var db: SQLiteDatabase? = null
        try {
            db = (target as DatabaseHelper).getReadableDatabase()
            // The oldest event is taken to be the row with the smallest _id. Unlike popEvent, this
            // read leaves the row in place.
            val firstEventId = minEventId(db)
            // Read an event from the database
            val cursor = db.query(
                "events", arrayOf<String?>("value"), "_id = ?",
                arrayOf<String?>(firstEventId.toString()),
                null, null, null
            )
            var event: String? = null
            try {
                cursor.moveToFirst()
                // An empty result leaves event null, so the caller gets null instead of an
                // exception.
                if (cursor.getCount() != 0) {
                    // Event found
                    event = cursor.getString(0)
                }
            } finally {
                cursor.close()
            }
            return event
        } catch (ex: SQLException) {
            throw IOException(ex)
        } finally {
            if (db != null) db.close()
        }
    }

    /**
     * Each call starts its own thread, so there is no ordering between concurrent writes.
     */
    fun writeEventAsync(type: Int, key: String?, value: String?) {
        Thread(EventWriteTask(this, type, key, value)).start()
    }

    /**
     * Valid only for instances built with the AnimatedBackend constructor.
     */
    fun getFrameCount(): Int {
        return (target as AnimatedBackend).image.frameCount()
    }

    fun getLoopCount(): Int {
        return (target as AnimatedBackend).image.loopCount()
    }

    /**
     * The registry is not used. The loader is built over the LoaderCache that createTarget
     * supplies for unlisted kinds.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return UrlLoader(target as LoaderCache)
    }

    /**
     * All arguments are ignored; the call is forwarded only when the session currently has an ad
     * callback.
     */
    override fun D(name: String?, code: Int, detail: String?, flag: Boolean) {
        val callback: qv_2? = (target as AdSession).adCallback
        if (callback != null) {
            callback.u0()
        }
    }

    /**
     * With null settings, a completed task is returned so the chain goes on without sending
     * anything. Otherwise the result is one task that waits for both logging app exceptions and
     * sending reports on the worker's executor.
     */
    override fun then(result: Any?): PendingTask<*> {
        val settings = result as AppSettings?
        val controller = (target as CrashTask).controller
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return TaskResults.completed(null)
        }
        return TaskResults.allOf(
            Arrays.asList(
                CrashController.logAppExceptions(controller),
                controller.reportCoordinator.sendReports(controller.worker.executor, null)
            )
        )
    }

    /**
     * Any earlier edge callback is removed first so only one stays registered on the behaviour.
     * The new one is built from the latest insets, and the insets are returned unchanged, so none
     * are consumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val dialog = target as SlideDialog
        val previous = dialog.edgeCallback
        if (previous != null) {
            dialog.behavior.callbacks.remove(previous)
        }
        val callback = EdgeCallback(dialog.sheetView, insets)
        dialog.edgeCallback = callback
        callback.attachWindow(dialog.window)
        dialog.behavior.addCallback(callback)
        return insets
    }

    /**
     * Kind 10 fails a CompletableFuture; every other kind assumes a continuation.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (kind) {
            10 -> (target as CompletableFuture<Response<Any?>>).completeExceptionally(t)
            else -> (target as CancellableContinuation<Any?>).resumeWithException(t)
        }
    }

    /**
     * For kind 10 the future completes with the full response, even for HTTP error codes. For the
     * continuation, a successful response resumes with the body, which can be null, and any other
     * status resumes with an HttpException.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            10 -> (target as CompletableFuture<Response<Any?>>).complete(response)
            else -> {
                val continuation = target as CancellableContinuation<Any?>
                if (response.isSuccessful) {
                    continuation.resume(response.body())
                } else {
                    continuation.resumeWithException(HttpException(response))
                }
            }
        }
    }

    /**
     * Suspends until the editor state's flow emits its first value that passes the filter built
     * with 4.
     */
    override suspend fun awaitState(): Any? {
        val state = (target as EditorState).state
        return awaitFirst(FilteredFlow(state, 4))
    }

    /**
     * Bodies under 10000 bytes are written in full as Base64. Larger ones are replaced by an MD5
     * digest of that Base64 text, which is left out if hashing returns null. "bodylength" always
     * holds the raw byte count, so 9999 bytes gives "body" and 10000 gives "bodydigest".
     */
    @Throws(IOException::class)
    override fun writeTo(writer: JsonWriter) {
        writer.name("params").beginObject()
        val body = target as ByteArray
        val length = body.size
        val encoded = Base64.encodeToString(body, Base64.DEFAULT)
        if (length < 10000) {
            writer.name("body").value(encoded)
        } else {
            val digest = Digests.hash(encoded, "MD5")
            if (digest != null) {
                writer.name("bodydigest").value(digest)
            }
        }
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    override fun graphBuilder(): GraphBuilder {
        return (target as AboutNavigation).graphBuilder
    }

    override fun controller(): NavigationController {
        return (target as AboutNavigation).controller
    }

    override fun isActive(): Boolean {
        return (target as AboutNavigation).isActive()
    }

    @Throws(IOException::class)
    override fun getUInt16(): Int {
        // Big-endian: the first byte read is the high byte, so bytes 0x12 then 0x34 give 0x1234,
        // which is 4660. Either read throws at end of stream.
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    @Throws(IOException::class)
    override fun getUInt8(): Short {
        // read() returns 0..255 or -1 at end, so any value that reaches the return fits in a
        // Short.
        val read = (target as InputStream).read()
        if (read == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return read.toShort()
    }

    @Throws(IOException::class)
    override fun read(byteCount: Int, buffer: ByteArray): Int {
        var total = 0
        var lastRead = 0
        while (total < byteCount) {
            lastRead = (target as InputStream).read(buffer, total, byteCount - total)
            if (lastRead == -1) {
                break
            }
            total += lastRead
        }
        if (total == 0 && lastRead == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return total
    }

    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        val stream = target as InputStream
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            var skipped = stream.skip(remaining)
            if (skipped <= 0L) {
                // skip() made no progress; fall back to reading a single byte
                if (stream.read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        return total - remaining
    }

    override suspend fun approach(
        scope: ScrollingScope,
        offset: Float,
        velocity: Float,
        onStep: (Float) -> Unit,
    ): ApproachResult {
        // The decay starts from value 0 with the fling velocity, using the DecaySpec held in
        // target.
        return approachDecay(scope, offset, animationState(0.0f, velocity), target as DecaySpec, onStep)
    }

    /**
     * These four list callbacks pass each change straight to the adapter; moves go through
     * notifyMoved, the others through its observable.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        (target as ItemsAdapter).observable.notifyRangeChanged(position, count, payload)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (target as ItemsAdapter).notifyMoved(fromPosition, toPosition)
    }

    override fun onInserted(position: Int, count: Int) {
        (target as ItemsAdapter).observable.notifyRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        (target as ItemsAdapter).observable.notifyRangeRemoved(position, count)
    }

    /**
     * Child bounds include margins: the end adds bottomMargin and the start subtracts topMargin.
     * Every child must carry ItemLayoutParams, or the cast throws.
     */
    override fun getChildEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return a_2.z(view) + layoutParams.bottomMargin
    }

    override fun getChildStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return a_2.F(view) - layoutParams.topMargin
    }

    override fun getParentStart(): Int {
        return (target as a_2).K()
    }

    /**
     * The end is the manager's o field minus H().
     */
    override fun getParentEnd(): Int {
        val manager = target as a_2
        return manager.o - manager.H()
    }

    override fun getChildAt(index: Int): View {
        return (target as a_2).v(index)
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes without an entry, such as 9, map to an empty message. Codes 6, 7 and 8 are logged as
     * errors with data as the throwable, and all other codes are logged at debug level. The code
     * is always passed on to the receiver.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            // data must be null or a Throwable here; anything else makes this cast throw.
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Moves the pager held in the provider's K to the item after the given view's current item,
     * with smooth scrolling, but only when that pager's a0 is true. It returns true either way.
     */
    override fun perform(view: View): Boolean {
        val pager = view as ViewPager2
        val provider = target as ds_2
        val item = pager.currentItem + 1
        val targetPager = provider.K as ViewPager2
        if (targetPager.a0) {
            targetPager.c(item, true)
        }
        return true
    }

    companion object {
        /**
         * Kind 7 gets an LruMap, 8 a ConcurrentHashMap, 13 an AtomicInteger and 21 a
         * LinkedHashSet. Any other kind gets a LoaderCache, including kinds whose methods cast
         * target to something else.
         */
        private fun createTarget(kind: Int): Any {
            return when (kind) {
                7 -> LruMap(0.75f, 16, true)
                8 -> {
                    val map = ConcurrentHashMap<Any, Any>()
                    AtomicInteger(0)
                    map
                }
                13 -> AtomicInteger(0)
                21 -> LinkedHashSet<Any?>()
                else -> LoaderCache(18)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun countEvents(db: SQLiteDatabase): Long {
            var cursor: Cursor? = null
            try {
                cursor = db.rawQuery("SELECT COUNT(_id) FROM events", null)
                cursor.moveToFirst()
                return cursor.getLong(0)
            } catch (ex: SQLException) {
                throw IOException(ex)
            } finally {
                if (cursor != null) cursor.close()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun minEventId(db: SQLiteDatabase): Long {
            var cursor: Cursor? = null
            try {
                cursor = db.rawQuery("SELECT MIN(_id) FROM events", null)
                cursor.moveToFirst()
                return cursor.getLong(0)
            } catch (ex: SQLException) {
                throw IOException(ex)
            } finally {
                if (cursor != null) cursor.close()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun popEvent(db: SQLiteDatabase): String? {
            var cursor: Cursor? = null
            try {
                val selectionArgs = arrayOf<String?>(minEventId(db).toString())
                cursor = db.query(
                    "events", arrayOf<String?>("value"),
                    "_id = ?", selectionArgs, null, null, null
                )
                cursor.moveToFirst()
                if (cursor.getCount() == 0) {
                    // No data in the database
                    return null
                }
                val event = cursor.getString(cursor.getColumnIndex("value"))
                db.delete("events", "_id = ?", selectionArgs)
                return event
            } catch (ex: SQLException) {
                throw IOException(ex)
            } finally {
                if (cursor != null) cursor.close()
            }
        }
    }
}
