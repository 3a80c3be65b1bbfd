/*
 * Routes MVI state handling and several other callbacks through one class whose tag, fixed at
 * construction, selects the branch taken in handle, handleWith and a. handle only casts the state
 * to the tag's screen type. handleWith casts state and event together and returns a new state
 * paired with a second value. a reads one configuration value whose type follows the tag. The
 * other overrides ignore the tag: they round-trip FilterSnapshot through a flat list, scale two
 * sizes to a shared height and compare module versions, while the companion holds preset instances
 * for tags 21 to 29 and static helpers for public-suffix lookup, ALPN protocol encoding and
 * RenderingState lookup.
 */
package app.media5

import ai.reference.tasks.PreviewVideoScreenState
import ai.reference.tasks.StateReducer as PreviewVideoStateReducer
import android.content.Context
import android.graphics.RectF
import androidx.datastore.core.CorruptionException
import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import app.editor.player.StateReducer
import app.editor.player.TtsViewState
import app.imagepreview.PreviewImageReducer
import app.imagepreview.PreviewImageScreenState
import app.model.InitialState
import app.model.RenderingState
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.f7_2
import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.measurement.x8_2
import com.google.android.gms.internal.measurement.y6_2
import com.google.android.gms.internal.measurement.y8
import com.google.android.gms.internal.measurement.z8_2
import eo.h_2
import eo.q_2
import filters.FilterBottomSheetAction
import filters.FilterBottomSheetState
import filters.FilterSelected
import filters.PremiumToggled
import filters.SortSelected
import filters.SubcategoryChanged
import java.io.EOFException
import kotlin.math.abs
import okhttp3.Protocol
import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import okio.Buffer
import okio.ByteString
import app.parcel2.i0_2
import search.ExpandedChanged
import search.RecentSearchesLoaded
import search.SearchEvent
import search.SearchStateChanged
import hi.SearchTemplatesState
import search.TemplatesLoaded
import search.VisibilityChanged
import snapshot.FilterSnapshot
import app.di.definitions2.f0_2
import app.di.definitions2.o0_2

class TaggedDispatcher(@JvmField val tag: Int) :
    CommandHandler<UiState, MviEvent>,
    c6.b_2,
    f2.m_2,
    eo.g_2,
    fm.b_2,
    j7.m0_2,
    q5.t_2,
    qm.u_2 {

    /**
     * A context-built instance has tag 14, which no branch names. It therefore takes the else
     * branches: FilterBottomSheetState in the MVI methods and z8_2.a in a().
     */
    constructor(context: Context) : this(14)

    // Flattens a snapshot into a list, splitting each packed long into its two int halves
    override fun c(scope: f2.d_2, o: Any?): Any? {
        val value = o as FilterSnapshot
        val start = value.start
        o0_2.c
        val end = value.end
        // List order is id, name, label, start high, start low, end high, end low, time, and g
        // reads the same indices. Example: start 0x0000000500000003 gives 5 then 3. The low half
        // is taken as a signed int, so 0xFFFFFFFF becomes -1.
        return wj0.b_2.t(
            arrayOf<Any?>(
                value.id,
                value.name,
                value.label,
                (start shr 32).toInt(),
                (start and 0xffffffffL).toInt(),
                (end shr 32).toInt(),
                (end and 0xffffffffL).toInt(),
                value.time,
            ),
        )
    }

    override fun b(exception: CorruptionException): Any? {
        // Never returns a value; the corruption exception reaches the caller unchanged.
        throw exception
    }

    // Rebuilds a snapshot from the list written by c()
    override fun g(o: Any?): Any? {
        val list = o as List<*>
        // Indices and casts must match c's output exactly, or this fails with an index or
        // ClassCastException. Each f0_2.b call receives the high half first, as c wrote it.
        return FilterSnapshot(
            id = list[0] as Int,
            name = list[1] as String,
            label = list[2] as String,
            start = f0_2.b(list[3] as Int, list[4] as Int),
            end = f0_2.b(list[5] as Int, list[6] as Int),
            time = list[7] as Long,
        )
    }

    override fun h(range: h_2): Boolean = range.c > range.e

    override fun i(
        progress: Float,
        fromStart: Float,
        fromEnd: Float,
        startWidth: Float,
        startHeight: Float,
        endWidth: Float,
        endHeight: Float,
    ): h_2 {
        // Both sides are rescaled to this one height. Example: heights 200 and 100 with a result
        // of 150 give scales 0.75 and 1.5, so a start width of 400 becomes 300 and an end width of
        // 80 becomes 120. A height of 0 makes the float division yield infinity or NaN instead of
        // throwing.
        val height = q_2.d(startHeight, endHeight, fromStart, fromEnd, progress, true)
        val startScale = height / startHeight
        val endScale = height / endHeight
        return h_2(
            startScale,
            endScale,
            startWidth * startScale,
            height,
            endWidth * endScale,
            height,
        )
    }

    // Shrinks the rect horizontally by half the width difference on each side
    override fun f(bounds: RectF, maskMultiplier: Float, value: h_2) {
        // Example: with c 60, e 100 and multiplier 1, the span is 40, so each edge moves in by 20
        // and the rect becomes 40 narrower. A multiplier of 0 leaves the rect unchanged. The
        // absolute value gives the same result whichever of c and e is larger.
        val span = abs(value.e - value.c)
        val expand = span / 2f * maskMultiplier
        bounds.left += expand
        bounds.right -= expand
    }

    /**
     * Both scroll callbacks ignore their arguments and do nothing.
     */
    override fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean) {}

    override fun onScrollProgress(deviceId: Int, source: Int, axis: Int, delta: Int) {}

    /**
     * Returns the state itself after a cast. A state of the wrong type for the tag throws
     * ClassCastException.
     */
    override fun handle(state: UiState): Any? = when (tag) {
        1 -> state as TtsViewState
        9 -> state as PreviewImageScreenState
        11 -> state as SearchTemplatesState
        16 -> state as PreviewVideoScreenState
        else -> state as FilterBottomSheetState
    }

    /**
     * Result type follows the tag: Boolean for 21, 28 and all untagged cases, Int for 22 and 26,
     * and Long for 23, 24, 25 and 27, matching the companion field names. For 22 and 26, toInt
     * keeps only the low 32 bits of the Long.
     */
    override fun a(): Any? = when (tag) {
        21 -> {
            e7_2.r.g.g as f7_2
            g7_2.a.b() as Boolean
        }
        22 -> {
            i0_2.a
            y6_2.r.get()
            (a7_2.l0.b() as Long).toInt()
        }
        23 -> {
            i0_2.a
            y6_2.r.get()
            a7_2.J.b() as Long
        }
        24 -> {
            i0_2.a
            y6_2.r.get()
            a7_2.h0.b() as Long
        }
        25 -> {
            i0_2.a
            y6_2.r.get()
            a7_2.m.b() as Long
        }
        26 -> {
            i0_2.a
            y6_2.r.get()
            (a7_2.s.b() as Long).toInt()
        }
        27 -> {
            i0_2.a
            y6_2.r.get()
            a7_2.j.b() as Long
        }
        28 -> {
            i0_2.a
            y6_2.r.get()
            a7_2.C.b() as Boolean
        }
        else -> {
            i0_2.a
            x8_2.r.g.g as y8
            z8_2.a.b() as Boolean
        }
    }

    // Picks local (-1) or remote (1) unless neither version is available (0)
    override fun d(
        context: Context,
        moduleId: String,
        versions: fm.a_2,
    ): a8.c_2 {
        val l = a8.c_2(9)
        l.a = versions.k(context, moduleId)
        val remoteVersion = versions.e(context, moduleId, true)
        l.b = remoteVersion
        // Ties go to local, so equal nonzero versions give -1. Examples: local 3 and remote 5 give
        // 1; local 5 and remote 3 give -1; both 0 give 0; local 0 and remote 2 give 1.
        l.c = if (l.a == 0 && remoteVersion == 0) 0 else (if (l.a >= remoteVersion) -1 else 1)
        return l
    }

    override fun handleWith(
        state: UiState?,
        event: MviEvent?,
    ): Pair<*, *> = when (tag) {
        // For tags 1, 9 and 16 the event itself is the reducer and computes the new pair from the
        // current state.
        1 -> {
            val current = state as TtsViewState
            (event as StateReducer).reduce(current)
        }
        9 -> {
            val current = state as PreviewImageScreenState
            (event as PreviewImageReducer).reduce(current)
        }
        11 -> {
            // expanded never goes from true to false in these branches. It turns true when the new
            // templates are filtered, and a null templates value leaves it as it was. A null
            // templatesState falls back to InitialState.
            val current = state as SearchTemplatesState
            // This when has no else, so each new SearchEvent subtype needs a branch here or the
            // code stops compiling. Every branch returns null as the second value.
            when (val searchEvent = event as SearchEvent) {
                is TemplatesLoaded -> current.copy(templatesState = searchEvent.templatesState ?: InitialState) to null
                is SearchStateChanged ->
                    current.copy(
                        expanded = (current.expanded ||
                            searchEvent.templates?.isFiltered ==
                            true),
                        templates = searchEvent.templates,
                    ) to null

                is RecentSearchesLoaded ->
                    current.copy(recentSearchesPage = searchEvent.page) to null

                is ExpandedChanged -> current.copy(expanded = searchEvent.expanded) to null
                is VisibilityChanged -> current.copy(isVisible = searchEvent.visible) to null
            }
        }
        16 -> {
            val current = state as PreviewVideoScreenState
            (event as PreviewVideoStateReducer).reduce(current)
        }
        else -> {
            val current = state as FilterBottomSheetState
            // hasCustomFilter is true only for a non-null filter whose isDefault() is false; a
            // null filter yields false. As above, this when is exhaustive without an else.
            when (val action = event as FilterBottomSheetAction) {
                is SubcategoryChanged -> current.copy(subcategory = action.subcategory) to null
                is SortSelected -> current.copy(sortBy = action.sortBy) to null
                is FilterSelected -> current.copy(hasCustomFilter = action.filter?.isDefault() == false) to null
                is PremiumToggled -> current.copy(premium = action.premium) to null
            }
        }
    }

    companion object {
        @JvmField
        var current: TaggedDispatcher? = null

        /**
         * Shared instances, one per tag served by a(). Each field name gives the type that tag
         * returns.
         */
        @JvmField
        val FLAG_BOOLEAN_21 = TaggedDispatcher(21)

        @JvmField
        val TAG_INT_22 = TaggedDispatcher(22)

        @JvmField
        val TAG_LONG_23 = TaggedDispatcher(23)

        @JvmField
        val TAG_LONG_24 = TaggedDispatcher(24)

        @JvmField
        val TAG_LONG_25 = TaggedDispatcher(25)

        @JvmField
        val TAG_INT_26 = TaggedDispatcher(26)

        @JvmField
        val TAG_LONG_27 = TaggedDispatcher(27)

        @JvmField
        val TAG_BOOLEAN_28 = TaggedDispatcher(28)

        @JvmField
        val TAG_BOOLEAN_29 = TaggedDispatcher(29)

        // Binary search over newline-separated rules, matching the labels joined by dots
        @JvmStatic
        fun lookupPublicSuffix(
            rules: ByteString,
            labels: Array<ByteString>,
            labelIndex: Int,
        ): String? {
            PublicSuffixDatabase.b
            // Expects rules to be byte-sorted lines, each ending with a newline, including the
            // last, because the line-end scan stops only at a newline. low and high are byte
            // offsets, not line numbers.
            val newline: Byte = '\n'.code.toByte()
            var low = 0
            var high = rules.size
            while (low < high) {
                var mid = (low + high) / 2
                // Walks mid back to the start of its line. Reaching -1 means the first line, so
                // lineStart becomes 0.
                while (mid > -1 && rules[mid] != newline) {
                    mid--
                }
                val lineStart = mid + 1
                // Starts at 1, so every line is taken to hold at least one byte before its
                // newline.
                var lineOffset = 1
                while (rules[lineStart + lineOffset] != newline) {
                    lineOffset++
                }
                val lineEnd = lineStart + lineOffset
                val lineLength = lineEnd - lineStart

                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var lineByteIndex = 0
                var compareResult: Int
                // Compares the labels from labelIndex onward, joined by dots, with the rule line
                // as unsigned bytes. It stops at the first difference, at the end of the line, or
                // at the end of the last label.
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = '.'.code
                        expectDot = false
                    } else {
                        val byte = labels[currentLabel][labelByteIndex]
                        bj0.c_2.a
                        labelByte = byte.toInt() and 0xff
                    }
                    val ruleByte = rules[lineStart + lineByteIndex]
                    bj0.c_2.a
                    compareResult = labelByte - (ruleByte.toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }
                    lineByteIndex++
                    labelByteIndex++
                    if (lineByteIndex == lineLength) {
                        break
                    }
                    if (labels[currentLabel].size != labelByteIndex) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    labelByteIndex = -1
                    expectDot = true
                }
                // A positive difference means the domain sorts after this line, so the search
                // moves past it. A negative one falls through to high = mid.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    // Dots are not counted in labelBytesLeft, and the two counts can be equal only
                    // when both are 0, which is an exact match. Example: labels co and uk against
                    // the rule co.uk compare c, o, dot, u, k; both sides are used up, so co.uk is
                    // returned. A rule longer than the domain sends the search lower, and a
                    // shorter one sends it higher.
                    val lineBytesLeft = lineLength - lineByteIndex
                    var labelBytesLeft = labels[currentLabel].size - labelByteIndex
                    currentLabel++
                    while (currentLabel < labels.size) {
                        labelBytesLeft += labels[currentLabel].size
                        currentLabel++
                    }
                    if (labelBytesLeft >= lineBytesLeft) {
                        if (labelBytesLeft <= lineBytesLeft) {
                            return rules
                                .substring(lineStart, lineLength + lineStart)
                                .string(Charsets.UTF_8)
                        }
                        low = lineEnd + 1
                        continue
                    }
                }
                high = mid
            }
            return null
        }

        @JvmStatic
        fun toProtocolNames(
            protocols: List<Protocol>,
        ): ArrayList<String> {
            // Drops HTTP_1_0 and keeps the rest in order. toString gives each protocol's
            // identifier, such as h2 or http/1.1.
            val filtered = protocols.filter { it != Protocol.HTTP_1_0 }
            return filtered.mapTo(ArrayList(filtered.size)) { it.toString() }
        }

        // Each name is written as a length byte followed by its UTF-8 bytes
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(
            protocols: List<Protocol>,
        ): ByteArray {
            // Example: HTTP_1_1 then HTTP_2 encode to 8, http/1.1, 2, h2, twelve bytes in all,
            // which is the ALPN protocol-list layout. The length written is the string's char
            // count, which equals its UTF-8 byte count for these ASCII names.
            val buffer = Buffer()
            val names = toProtocolNames(protocols)

            for (element in names) {
                buffer.writeByte(element.length)
                buffer.writeUtf8(element)
            }

            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        fun fromValue(value: String): RenderingState = RenderingState.byValue[value] ?: RenderingState.PENDING
    }
}
