/*
 * A single class backs many small callback interfaces, and only getFlagValue depends on the
 * constructor's kind, which picks which flag to read. The other methods share no state: they
 * compute size transitions, inset rectangles, build a colour, close resources, answer lifecycle
 * and session callbacks, cast MVI state and collapse repeated stack frames. A TransitionBinding
 * from createTransform is what isValidRange and applyInset later receive. The companion holds one
 * instance per flag kind and parses and formats Content-Range values, using Integer.MAX_VALUE to
 * mean no end value.
 */
package app.support3

import android.graphics.RectF
import app.ixlevel.IxleVelScreenViewState
import app.ixlevel.SideEffect
import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import app.lifecycle.manager.LifecycleListener
import app.lifecycle.manager.LifecycleTracker
import app.parcel2.SoundsScreenState
import app.parcel2.TrimViewModel
import app.support.NativeLoaderDelegate
import app.viewmodel7.FlagReader
import com.google.android.gms.internal.ads.w2_2
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.g9_2
import com.google.android.gms.internal.measurement.h9
import com.google.android.gms.internal.measurement.i9_2
import com.google.android.gms.internal.measurement.j9_2
import com.google.android.gms.internal.measurement.k9_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.l9_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.y6_2
import df.ComposeFunction
import eo.ColorPickerCancelListener
import eo.TransformProvider
import eo.TransitionBinding
import fl.FlagHelper
import fo.LoadAlbumsContinuation
import fo.MathUtils
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlin.math.abs
import lh0.Pair2
import pq.ValueProvider
import qg.ContentRange
import session.SessionListener
import session.SessionTracker
import stacktrace.StackTraceFilter
import ze.IoUtils

class FlagSource(
    val kind: Int
) : FlagReader, ComposeFunction, TransformProvider, FlagHelper, LoadAlbumsContinuation, NativeLoaderDelegate,
    LifecycleTracker, StackTraceFilter, SessionListener, CommandHandler, ValueProvider,
    SoundsScreenState {
        override fun createTransform(
            progress: Float,
            rangeStart: Float,
            rangeEnd: Float,
            startOtherSize: Float,
            startSize: Float,
            endOtherSize: Float,
            endSize: Float
        ): TransitionBinding? {
            // The interpolated size is divided by startSize and endSize; a zero size gives
            // Infinity or NaN in the binding rather than an exception, because this is float
            // division.
            val fraction = MathUtils.lerp(
                startSize,
                endSize,
                rangeStart,
                rangeEnd,
                progress,
                true
            )
            return TransitionBinding(
                fraction / startSize, fraction / endSize, startOtherSize * (fraction / startSize),
                fraction, endOtherSize * (fraction / endSize), fraction
            )
        }
    override fun getFlagValue(): Any? {
        // makes sure the flag list's class is initialized before any flag is read
        TrimViewModel.pendingTrims
        // Each branch first evaluates a holder expression only for its side effect and then reads
        // and casts the value; a value of another type throws ClassCastException. Kind 29 and any
        // unknown kind fall through to else.
        return when (kind) {
            21 -> {
                g9_2.r.g.g as h9
                i9_2.a.b() as Boolean
            }
            22 -> {
                y6_2.r.get()
                a7_2.M.b() as String?
            }
            23 -> {
                y6_2.r.get()
                a7_2.Q.b() as Long
            }
            24 -> {
                y6_2.r.get()
                a7_2.g0.b() as Long
            }
            25 -> {
                y6_2.r.get()
                a7_2.g.b() as String?
            }
            26 -> {
                y6_2.r.get()
                (a7_2.x.b() as Long).toInt()
            }
            27 -> {
                y6_2.r.get()
                (a7_2.W.b() as Long).toInt()
            }
            28 -> {
                j9_2.r.g.g as k9_2
                l9_2.a.b() as Boolean
            }
            else -> {
                l8_2.r.get()
                n8_2.b.b() as Boolean
            }
        }
    }

    override fun isValidRange(result: TransitionBinding?): Boolean {
        // A null result fails at the !! instead of returning false.
        return result!!.scaledStartSize > result.scaledEndSize
    }

    override fun closeQuietly(resource: Any?) {
        // A null or non-Closeable resource fails at this cast, outside the try, so only an
        // IOException from the close itself is swallowed.
        val closeable = resource as Closeable
        try {
            IoUtils.close(closeable)
        } catch (e: IOException) {
        }
    }

    override fun add(listener: LifecycleListener?) {
        // The listener is started at once and not stored, which is why remove has nothing to undo.
        listener!!.onStart()
    }

    override fun loadLibrary(name: String?): Boolean {
        // Failure comes out as an UnsatisfiedLinkError from System.loadLibrary, so the true return
        // carries no information.
        System.loadLibrary(name!!)
        return true
    }

    override fun applyInset(bounds: RectF?, multiplier: Float, result: TransitionBinding?) {
        // Half the size difference is taken from each side, e.g. sizes 100 and 60 with multiplier
        // 1 give 20, narrowing the width by 40; a negative multiplier widens it.
        val b = abs(result!!.scaledEndSize - result.scaledStartSize) / 2f
        bounds!!.left += b * multiplier
        bounds.right -= b * multiplier
    }

    override fun isSuccess(
        tracker: SessionTracker?,
        statusCode: Int,
        message: String?
    ): Boolean {
        // Only an exact 200 counts, so other 2xx codes such as 204 are failures; the tracker and
        // message are ignored.
        return statusCode == 200
    }

    override fun createColor(
        progress: Float,
        startFraction: Float,
        endFraction: Float
    ): w2_2 {
        // The middle argument is interpolated between 0 and 255 across the startFraction to
        // endFraction range.
        return w2_2(255, ColorPickerCancelListener.lerp(0, 255, startFraction, endFraction, progress), true)
    }

    override fun remove(listener: LifecycleListener?) {
    }

    override fun newConcurrentMap(): Any {
        // Typed as Any, so callers must cast the map themselves.
        return ConcurrentHashMap<Any, Any>()
    }

    override fun handle(state: UiState): Any {
        return state as IxleVelScreenViewState
    }

    override fun handleWith(state: UiState, event: MviEvent): Pair2 {
        return (event as SideEffect).effectFor(state as IxleVelScreenViewState)
    }

    // Collapses repeated runs of frames, keeping at most ten copies of each run.
    override fun filter(
        stacktrace: Array<out StackTraceElement>?
    ): Array<out StackTraceElement?>? {
        // Maps each frame to the index where it was last seen, so a repeat's length is the
        // distance back to that index.
        val frameMarks = HashMap<StackTraceElement, Int>()
        val newStackTrace = arrayOfNulls<StackTraceElement>(stacktrace!!.size)
        var size = 0

        var repeatCount = 1
        var repeatedLength: Int
        var i = 0
        while (i < stacktrace.size) {
            val frame = stacktrace[i]
            val previousMark = frameMarks[frame]
            // The second test makes sure a run of that length starting at i still fits inside the
            // array before it is compared.
            if (previousMark != null
                && i + (i - previousMark) <= stacktrace.size
            ) {

                // Cleared to 0 on the first mismatching frame, which marks the candidate as not
                // being a repeat.
                var minRepeatLength = i - previousMark
                var crossLength = 0
                while (crossLength < minRepeatLength) {
                    if (stacktrace[previousMark + crossLength] != stacktrace[i + crossLength]) {
                        minRepeatLength = 0
                        break
                    }
                    crossLength++
                }
                if (minRepeatLength != 0) {
                    repeatedLength = i - previousMark

                    // repeatCount starts at 1 for the first occurrence, so nine more copies are
                    // added and later copies are skipped but still jumped over.
                    if (repeatCount < 10) {
                        System.arraycopy(stacktrace, i, newStackTrace, size, repeatedLength)
                        size += repeatedLength
                        repeatCount++
                    }
                    frameMarks[frame] = i
                    // Together with ++i this moves i forward by exactly one run, e.g. A B A B A B
                    // C reaches the second A at 2, copies A B, jumps to 4, copies again, then
                    // lands on C at 6.
                    i += i - previousMark - 1
                    ++i
                    continue
                }
            }
            newStackTrace[size++] = stacktrace[i]
            // Any frame that does not start a repeat resets the count, so a later, separate series
            // of repeats gets its own ten.
            repeatCount = 1
            frameMarks[frame] = i
            i++
        }
        val truncatedStackTrace = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(newStackTrace, 0, truncatedStackTrace, 0, size)
        // When nothing was dropped the original array is returned instead of the copy.
        return if (size >= stacktrace.size) stacktrace else truncatedStackTrace
    }

    companion object {
        @JvmField
        val booleanFlag = FlagSource(21)
        @JvmField
        val stringFlag = FlagSource(22)
        @JvmField
        val longFlag = FlagSource(23)
        @JvmField
        val secondLongFlag = FlagSource(24)
        @JvmField
        val secondStringFlag = FlagSource(25)
        @JvmField
        val intFlag = FlagSource(26)
        @JvmField
        val secondIntFlag = FlagSource(27)
        @JvmField
        val secondBooleanFlag = FlagSource(28)
        @JvmField
        val thirdBooleanFlag = FlagSource(29)
        /**
         * Starts as null.
         */
        @JvmField
        var sharedInstance: FlagSource? = null

        @JvmStatic
        fun formatOptionalInt(value: Int): String {
            // makes sure ContentRange is initialized
            ContentRange.headerPattern
            // Integer.MAX_VALUE is the no-value marker that parseContentRange produces, so it
            // formats as an empty string.
            return if (value == Integer.MAX_VALUE) "" else value.toString()
        }

        @JvmStatic
        @Throws(
            IllegalArgumentException::class
        )
        fun parseContentRange(header: String?): ContentRange? {
            if (header == null) return null

            try {

                // The value must split into exactly four parts: the literal "bytes" and three
                // integers.
                val parts = (ContentRange.headerPattern.value as Pattern)
                    .split(header)
                if (parts.size != 4) throw IllegalArgumentException()
                if (parts[0] != "bytes") throw IllegalArgumentException()
                // NumberFormatException is an IllegalArgumentException, so bad numbers are also
                // caught and wrapped below.
                val limit = parts[1].toInt()
                val start = parts[2].toInt()
                val endRange = parts[3].toInt()
                // The three numbers must strictly increase.
                if (start <= limit) throw IllegalArgumentException()
                if (endRange <= start) throw IllegalArgumentException()
                // For parts bytes, 5, 10, 12 this gives ContentRange(5, 10); with 11 as the last
                // number, 10 < 10 is false and the end becomes Integer.MAX_VALUE.
                val end: Int = if (start < endRange - 1) {
                    start
                } else {
                    Integer.MAX_VALUE
                }
                return ContentRange(limit, end)
            } catch (e: IllegalArgumentException) {
                // Each failure is rethrown with the header in the message and the original
                // exception as the cause.
                throw IllegalArgumentException(
                    String.format(
                        "Invalid Content-Range header value: \"%s\"",
                        *arrayOf<Any?>(header)
                    ), e
                )
            }
        }
    }
}
