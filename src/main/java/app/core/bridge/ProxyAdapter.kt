/*
 * Adapts one stored object, target, to many callback and factory interfaces. Each override casts
 * target to the one type that method needs and forwards to it, so an instance only serves the
 * interfaces that match what it was built with. The secondary constructors pair a kind code with a
 * target, and createLoader is the only method that reads kind. The companion turns analytics
 * bundles into breadcrumb JSON and parses vector path strings into command objects, using the
 * passed adapter's target as a growable float buffer.
 */
package app.core.bridge

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import app.animation.AnimVector
import app.animation.FiniteAnimation
import app.animation.FloatSpec
import app.animation.SpecProvider
import app.animation.SpringFloatSpec
import app.crashlog.BreadcrumbHandler
import app.crashlog.LogTask
import app.events.BreadcrumbLogger
import app.parcel2.FontCodec
import app.parcel2.FontMigrator
import app.insets.InsetsListener
import app.insets.WindowInsetsSnapshot
import app.json.JsonMap
import app.loader.FetcherFactory
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.loader.LocalModelLoader
import app.loader.ModelSource
import app.motion.AnimationSource
import app.prefs.ContextStore
import app.callbacks2.ResultListener
import app.snackbar.TransientBar
import app.socket.ReconnectListener
import app.socketio.ReconnectTask
import app.socketio.SocketManager
import app.status.Status
import app.status.StatusHolder
import app.swipe.DismissListener
import app.time.ConstantTimeSource
import app.time.ShiftedTimeSource
import app.time.TimeBase
import app.time.TimeSource
import app.vector.ArcTo
import app.vector.CurveTo
import app.vector.FloatScanner
import app.vector.HorizontalTo
import app.vector.LineTo
import app.vector.MoveTo
import app.vector.PathClose
import app.vector.QuadTo
import app.vector.ReflectiveCurveTo
import app.vector.ReflectiveQuadTo
import app.vector.RelativeArcTo
import app.vector.RelativeCurveTo
import app.vector.RelativeHorizontalTo
import app.vector.RelativeLineTo
import app.vector.RelativeMoveTo
import app.vector.RelativeQuadTo
import app.vector.RelativeReflectiveCurveTo
import app.vector.RelativeReflectiveQuadTo
import app.vector.RelativeVerticalTo
import app.vector.VerticalTo
import app.tasks2.TaskRunnable
import com.bumptech.glide.load.data.AssetPathFetcher
import com.bumptech.glide.load.data.DataFetcher
import com.lanrovo.lanrovo.MainActivity
import io.socket.client.SocketIOException
import org.json.JSONException
import java.util.ArrayList

/**
 * kind is fixed at construction, but target is a var because onResult and parsePathData replace it
 * later; a call whose cast does not match target throws ClassCastException.
 */
class ProxyAdapter @JvmOverloads constructor(val kind: Int, var target: Any? = null) : Codec, DismissListener,
    ReconnectListener,
    SpecProvider, FiniteAnimation, InsetsListener, BreadcrumbLogger,
    ResultListener, LoaderFactory, FetcherFactory, StatusHolder {
    /**
     * All three insets are copied before updateMargins so the margins use the new values; the top
     * inset is not read, and the snapshot is returned unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsSnapshot): WindowInsetsSnapshot {
        (target as TransientBar).bottomInset = insets.getBottomInset()
        (target as TransientBar).leftInset = insets.getLeftInset()
        (target as TransientBar).rightInset = insets.getRightInset()
        (target as TransientBar).updateMargins()
        return insets
    }

    /**
     * The cast only checks that target is an AnimationSource and throws if not; the answer is
     * always false.
     */
    override fun isInfinite(): Boolean {
        target as AnimationSource
        return false
    }

    override fun getStatus(): Status {
        return target as Status
    }

    /**
     * combine, interpolate, blend and evaluate all forward unchanged to the AnimationSource stored
     * by the three-float constructor, kind 9.
     */
    override fun combine(first: AnimVector, second: AnimVector, third: AnimVector): Long {
        return (target as AnimationSource).combine(first, second, third)
    }

    /**
     * The SocketManager is two hops away: target is a TaskRunnable whose target is the
     * ReconnectTask, and that task's owner is the manager. A non-null exception means the attempt
     * failed, a null one that it succeeded.
     */
    fun onReconnectAttempt(exception: SocketIOException?) {
        val manager = (target as TaskRunnable).target as ReconnectTask
        if (exception != null) {
            // On failure the reconnecting flag is cleared before reconnect() runs again, then the
            // error goes to reconnect_error listeners.
            SocketManager.logger.fine("reconnect attempt error")
            (manager.owner as SocketManager).reconnecting =
                false
            (manager.owner as SocketManager).reconnect()
            (manager.owner as SocketManager).emit(
                "reconnect_error",
                exception
            )
        } else {
            SocketManager.logger.fine("reconnect success")
            val socketManager = manager.owner as SocketManager
            val backoff = socketManager.backoff
            // attempts is read before it is reset, so after 3 tries the reconnect event carries 3
            // and the backoff counter restarts at 0.
            val attempts = backoff.attempts
            socketManager.reconnecting =
                false
            backoff.attempts = 0
            socketManager.emit(
                "reconnect",
                attempts
            )
        }
    }

    /**
     * Uses the same Keys source as ValueHolder.awaitResult, but calls fetchAlternate where
     * ValueHolder calls fetch.
     */
    override fun awaitResult(p0: Query): Any {
        return (target as Keys).source.fetchAlternate(p0)
    }

    override fun interpolate(p0: Long, start: AnimVector, one: AnimVector, two: AnimVector): AnimVector {
        return (target as AnimationSource).interpolate(p0, start, one, two)
    }

    override fun blend(first: AnimVector, second: AnimVector, third: AnimVector): AnimVector {
        return (target as AnimationSource).blend(first, second, third)
    }

    /**
     * Differs from ValueHolder.createFetcher only in the int passed to AssetPathFetcher, 0 here
     * and 1 there.
     */
    override fun createFetcher(manager: AssetManager, path: String): DataFetcher<*> {
        return AssetPathFetcher(
            manager, path,
            0
        )
    }

    /**
     * Valid for the kind 8 constructor, which stores one spec per vector index; an index at or
     * past that size throws ArrayIndexOutOfBoundsException.
     */
    override fun get(p0: Int): FloatSpec {
        return (target as Array<SpringFloatSpec>)[p0]
    }

    override fun createLoader(factory: LoaderRegistry): ModelSource {
        // Kind 15 needs an AssetManager target and passes this adapter into the loader; every
        // other kind needs a Resources target and gets a Uri to AssetFileDescriptor loader from
        // the registry.
        return (when (kind) {
            15 -> LocalModelLoader(target as AssetManager, 0, this)

            else -> LocalModelLoader(
                target as Resources,
                factory.build(Uri::class.java, AssetFileDescriptor::class.java)
            )
        })
    }

    override fun onDismiss(view: View) {
        (target as MainActivity).viewModel.handleDismiss()
    }

    /**
     * Does nothing until onResult has stored a non-null BreadcrumbHandler, so events logged before
     * registration are dropped.
     */
    override fun logBreadcrumb(name: String, bundle: Bundle) {
        val receiver = target as BreadcrumbHandler?
        if (receiver != null) {
            try {
                // The JSON is built inside the try so a serialization failure lands in the catch
                // below.
                val loggedEventsString =
                    "\$A\$:" + buildEventJson(
                        name,
                        bundle
                    )
                val controller = receiver.controller
                // The time is relative to the controller's startTime, so an event 1500 ms after
                // start is stamped 1500; the LogTask is submitted to the common worker rather than
                // run on the caller's thread.
                val adjustedTime = System.currentTimeMillis() - controller.startTime
                controller.workers.common.submit(
                    LogTask(
                        controller, adjustedTime, loggedEventsString, 0
                    )
                )
            } catch (e: JSONException) {
                // A failed serialization only logs a warning; the event is skipped and nothing is
                // thrown to the caller.
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }
        }
    }

    override fun evaluate(p0: Long, start: AnimVector, one: AnimVector, two: AnimVector): AnimVector {
        return (target as AnimationSource).evaluate(p0, start, one, two)
    }

    override fun onDragStateChanged(value: Int) {

    }

    /**
     * Stores the handler that logBreadcrumb reads, so this must run before breadcrumbs are
     * recorded; passing null turns breadcrumbs off again. Level 3 is Log.DEBUG, so the
     * confirmation shows only when debug logging is on for the tag.
     */
    override fun onResult(listener: BreadcrumbHandler?) {
        this.target = listener
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    constructor(context: Context) : this(6, ContextStore(
        context,
        3,
        false
    ))

    constructor(value: Status) : this(18, value)

    /**
     * Kind 10; the target is a FontCodec on API 28 and above, a FontMigrator below it.
     */
    constructor() : this(10, if (Build.VERSION.SDK_INT >= 28) FontCodec() else FontMigrator())

    /**
     * Kind 9. With a vector, each dimension gets its own spec through the kind 8 constructor, its
     * third argument taken from p; without one, ValueHolder gives one spec with 0.01f for every
     * index. Both paths pass the floats in the order f2, f1.
     */
    constructor(f2: Float, f1: Float, p: AnimVector?) : this(
        9,
        AnimationSource(if (p != null) ProxyAdapter(p, f2, f1) else ValueHolder(f2, f1))
    )

    /**
     * Kind 8: one SpringFloatSpec per vector index, sharing both floats and taking the third
     * argument from fontCreator.get at that index; a size 0 vector gives an empty array.
     */
    constructor(fontCreator: AnimVector, min: Float, max: Float) : this(8, Array(fontCreator.size()) {

        SpringFloatSpec(min, max, fontCreator.get(it))
    })

    /**
     * A ConstantTimeSource is returned as is; any other source is shifted by the negated TimeBase
     * offset, so an offset of 250 becomes -250.
     */
    fun wrapDelay(timeout: TimeSource): TimeSource {
        if (timeout is ConstantTimeSource) return timeout
        return ShiftedTimeSource(-(target as TimeBase).getOffset(), timeout)
    }

    companion object {
        @JvmStatic
        fun buildEventJson(name: String, bundle: Bundle): String {
            // The result holds the event name under name and every bundle entry under parameters;
            // JsonMap.put takes the value first and the key second. An empty bundle gives an empty
            // parameters map.
            val json2 = JsonMap()
            val json1 = JsonMap()
            for (key in bundle.keySet()) {
                json1.put(bundle.get(key), key)
            }
            json2.put(name, "name")
            json2.put(json1, "parameters")
            return json2.toString()
        }


        /**
         * proxy.target must be a FloatArray of size 1 or more, since each value is stored before
         * the size check; when full it is replaced by a copy twice as large, which stays in
         * proxy.target for later calls. A null string throws at the !! below.
         */
        @JvmStatic
        fun parsePathData(
            proxy: ProxyAdapter,
            s: String?
        ): ArrayList<Any> {
            val commands = ArrayList<Any>()
            var n0 = 0
            // Characters with code 32 or below, spaces and control characters, are trimmed from
            // both ends by moving n0 and n1 inward; the string is not copied.
            var n1 = s!!.length
            while (n0 < n1 && s[n0].toInt() - 32 <= 0) n0++
            while (n1 > n0 && s[n1 - 1].toInt() - 32 <= 0) n1--

            var index = n0
            var numParams = 0
            while (index < n1) {
                var rawParams: Int
                var cmd: Char
                // Scan forward to the next command letter; 'e' belongs to number exponents.
                while (true) {
                    rawParams = index + 1
                    cmd = s[index]
                    val lower = cmd.code or 0x20
                    // Or-ing in 0x20 maps both cases of an ASCII letter into 97 to 122, where the
                    // product is zero or negative; any other character leaves it positive.
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // Reaching the end without a letter sets cmd to 0, which skips the rest of
                    // this pass.
                    if (rawParams >= n1) {
                        cmd = 0.toChar()
                        break
                    }
                    index = rawParams
                }
                if (cmd.code != 0) {
                    val lower = cmd.code or 0x20
                    // 122 is z: a close command takes no numbers, so rawParams stays just past the
                    // letter.
                    if (lower != 122) {
                        // Skip whitespace.
                        while (rawParams < n1 && s[rawParams].toInt() - 32 <= 0) rawParams++

                        // Arc flags may be written without separators, so they are read one character at a time.
                        val skipZeroesAndOnes = lower == 97
                        numParams = 0
                        var result1: Float
                        do {
                            // The fourth and fifth arc values are the flags, each scanned from one
                            // character; so a5,5 0 1110,10 reads as 5, 5, 0, 1, 1, 10, 10.
                            val result: Long = if (skipZeroesAndOnes && 3 <= numParams && numParams < 5) {
                                FloatScanner.scan(rawParams, Math.min(rawParams + 1, n1), s)
                            } else {
                                FloatScanner.scan(rawParams, n1, s)
                            }
                            // The high 32 bits hold the index where scanning stopped, the low 32
                            // bits the float's raw bits.
                            rawParams = (result ushr 32).toInt()
                            result1 = java.lang.Float.intBitsToFloat(
                                (result
                                        and 0xffffffffL).toInt()
                            )
                            // NaN means no number was read; it is not stored and ends this
                            // command's loop. With a size 2 buffer, storing the second value makes
                            // count 2, so the buffer grows to 4 before a third value is written.
                            if (!result1.isNaN()) {
                                val buffer = proxy.target as FloatArray
                                val count = numParams + 1
                                buffer[numParams] = result1
                                if (count >= buffer.size) {
                                    val grown = FloatArray(count * 2)
                                    proxy.target = grown
                                    System.arraycopy(buffer, 0, grown, 0, buffer.size)
                                }
                                numParams = count
                            }

                            // Skip whitespace and comma.
                            while (rawParams < n1) {
                                val c = s[rawParams]
                                if (c.toInt() - 32 <= 0 || c == ',') {
                                    rawParams++
                                } else {
                                    break
                                }
                            }
                        } while (rawParams < n1 && !result1.isNaN())
                    }
                    // Read again because the scan loop may have replaced the buffer.
                    val data: FloatArray = proxy.target as FloatArray
                    // Values are taken in fixed groups, 7 for arcs, 6 for curves, 4 for quads and
                    // smooth curves, 2 for lines, moves and smooth quads, 1 for horizontal and
                    // vertical; leftovers after the last full group are dropped, so L10,20 30
                    // gives one LineTo(10, 20). Uppercase builds absolute and lowercase relative
                    // commands, and any other letter throws.
                    when (cmd) {
                        'A' -> for (i in 0..numParams - 7 step 7) {
                            commands.add(
                                ArcTo(
                                    data[i], data[i + 1],
                                    data[i + 2],
                                    data[i + 3].compareTo(0.0f) != 0,
                                    data[i + 4].compareTo(0.0f) != 0,
                                    data[i + 5], data[i + 6]
                                )
                            )
                        }

                        'C' -> for (i in 0..numParams - 6 step 6) {
                            commands.add(
                                CurveTo(
                                    data[i], data[i + 1],
                                    data[i + 2], data[i + 3],
                                    data[i + 4], data[i + 5]
                                )
                            )
                        }

                        'H' -> for (i in 0..numParams - 1) {
                            commands.add(HorizontalTo(data[i]))
                        }

                        'L' -> for (i in 0..numParams - 2 step 2) {
                            commands.add(
                                LineTo(
                                    data[i],
                                    data[i + 1]
                                )
                            )
                        }

                        'M' -> if (numParams - 2 >= 0) {
                            // Only the first pair moves; later pairs become lines, so M1 2 3 4
                            // gives MoveTo(1, 2) then LineTo(3, 4), and fewer than 2 values adds
                            // nothing.
                            commands.add(
                                MoveTo(
                                    data[0],
                                    data[1]
                                )
                            )
                            for (i in 2..numParams - 2 step 2) {
                                commands.add(
                                    LineTo(
                                        data[i],
                                        data[i + 1]
                                    )
                                )
                            }
                        }

                        'Q' -> for (i in 0..numParams - 4 step 4) {
                            commands.add(
                                QuadTo(
                                    data[i],
                                    data[i + 1], data[i + 2], data[i + 3]
                                )
                            )
                        }

                        'S' -> for (i in 0..numParams - 4 step 4) {
                            commands.add(
                                ReflectiveCurveTo(
                                    data[i], data[i + 1],
                                    data[i + 2], data[i + 3]
                                )
                            )
                        }

                        'T' -> for (i in 0..numParams - 2 step 2) {
                            commands.add(
                                ReflectiveQuadTo(
                                    data[i],
                                    data[i + 1]
                                )
                            )
                        }

                        'V' -> for (i in 0..numParams - 1) {
                            commands.add(VerticalTo(data[i]))
                        }

                        'Z', 'z' -> {
                            commands.add(PathClose.INSTANCE)
                        }

                        'a' -> for (i in 0..numParams - 7 step 7) {
                            commands.add(
                                RelativeArcTo(
                                    data[i], data[i + 1],
                                    data[i + 2],
                                    data[i + 3].compareTo(0.0f) != 0,
                                    data[i + 4].compareTo(0.0f) != 0,
                                    data[i + 5], data[i + 6]
                                )
                            )
                        }

                        'c' -> for (i in 0..numParams - 6 step 6) {
                            commands.add(
                                RelativeCurveTo(
                                    data[i], data[i + 1],
                                    data[i + 2], data[i + 3],
                                    data[i + 4], data[i + 5]
                                )
                            )
                        }

                        'h' -> for (i in 0..numParams - 1) {
                            commands.add(RelativeHorizontalTo(data[i]))
                        }

                        'l' -> for (i in 0..numParams - 2 step 2) {
                            commands.add(
                                RelativeLineTo(
                                    data[i],
                                    data[i + 1]
                                )
                            )
                        }

                        'm' -> if (numParams - 2 >= 0) {
                            commands.add(
                                RelativeMoveTo(
                                    data[0], data[1]
                                )
                            )
                            for (i in 2..numParams - 2 step 2) {
                                commands.add(
                                    RelativeLineTo(
                                        data[i],
                                        data[i + 1]
                                    )
                                )
                            }
                        }

                        'q' -> for (i in 0..numParams - 4 step 4) {
                            commands.add(
                                RelativeQuadTo(
                                    data[i],
                                    data[i + 1], data[i + 2], data[i + 3]
                                )
                            )
                        }

                        's' -> for (i in 0..numParams - 4 step 4) {
                            commands.add(
                                RelativeReflectiveCurveTo(
                                    data[i], data[i + 1],
                                    data[i + 2], data[i + 3]
                                )
                            )
                        }

                        't' -> for (i in 0..numParams - 2 step 2) {
                            commands.add(
                                RelativeReflectiveQuadTo(
                                    data[i],
                                    data[i + 1]
                                )
                            )
                        }

                        'v' -> for (i in 0..numParams - 1) {
                            commands.add(RelativeVerticalTo(data[i]))
                        }

                        else -> throw IllegalArgumentException("Unknown command for: $cmd")
                    }
                }
                // The next pass starts at the first character after the parsed numbers.
                index = rawParams
            }
            return commands
        }
    }
}
