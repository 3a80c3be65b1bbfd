/*
 * Each constructor stores different objects in the same untyped fields, and the methods cast them
 * back to the types that constructor stored. render draws from the text field constructor's
 * values. For wheel input, onWheelEvent scales and sums the event's deltas and queues them on the
 * channel. dispatchWheelDelta then drains and merges that queue, feeds the velocity trackers, runs
 * a settle step under runScrolling and launches a fling. The size constructor precomputes
 * minimums. The asset constructor picks profile version bytes for openAsset and postResult.
 */
package app.scroll

import android.content.res.AssetManager
import android.os.Build
import app.anchor.DragSettleLambda
import app.anchor.DrainLambda
import app.anchor.FlingLambda
import app.anchor.ConverterScope
import app.anchor.ScrollAxis
import app.anchor.ScrollConverter
import app.anchor.ScrollNode
import app.anchor.ThresholdUtils
import app.anchor.WheelScrollDelta
import app.callbacks.RestartLambda
import app.collections.ListOps
import app.compose.ComposeFunction
import app.compose.InputMode
import app.compose.InputModes
import app.compose.TextInputState
import app.config.ViewConfigHolder
import app.density.DensityScale
import app.fields.FieldStyle
import app.fields.TextFieldRenderer
import app.geometry.Velocities
import app.input.WheelEvent
import app.interaction.InteractionHub
import app.launch.ScopeLambda
import app.layout.ContentPadding
import app.lists.ItemWindow
import app.motion.AnimationStates
import app.offset.PackedOffset
import app.runtime.ComposerHandle
import app.runtime.IntState
import app.scrolling.StopReference
import app.shared.ItemLayout
import app.shared.PollLambda
import app.shared.ReceiveLambda
import app.style.FieldColors
import app.style.TextStyleSpec
import app.tasks.ResultRunnable
import app.tracking.TrackerPair
import app.compose4.ComposableLambda
import app.velocity.AxisTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

/**
 * Shared holder whose fields take different roles depending on the constructor used:
 * an outlined text field content, item size bookkeeping, mouse wheel scrolling
 * and profile writing.
 */
class ScrollableHost : ComposeFunction {
    /**
     * Passed to the text field as a flag. runScrolling also sets it to true for the length of a
     * scroll and resets it afterwards, and onWheelEvent returns it when it does not queue a delta.
     */
    @JvmField
    var active: Boolean = false
    /**
     * The primary object for the active role: the input state, the item layout, the scroll
     * converter or the executor.
     */
    @JvmField
    val target: Any?
    @JvmField
    var config: Any? = null
    /**
     * Holds the field colors in the text field role and the name in the asset role.
     */
    @JvmField
    var label: Any? = null
    /**
     * In the wheel role, the channel that onWheelEvent fills and drainQueued and awaitNextDelta
     * read from.
     */
    @JvmField
    val queue: Any?
    @JvmField
    val handler: Any?
    @JvmField
    var density: Any? = null
    /**
     * In the wheel role, the pair of per-axis trackers that trackDelta feeds and
     * dispatchWheelDelta reads velocity from.
     */
    @JvmField
    var tracker: Any? = null

    /**
     * Stores the inputs that render later casts back in the same slots, so render works only on
     * instances built here.
     */
    constructor(
        state: TextInputState,
        mode: InputMode,
        style: TextStyleSpec,
        active: Boolean,
        interactions: InteractionHub,
        padding: ContentPadding,
        colors: FieldColors,
        content: ComposableLambda,
    ) {
        this.target = state
        this.config = mode
        handler = style
        this.active = active
        density = interactions
        queue = padding
        label = colors
        tracker = content
    }

    constructor(sizes: IntArray, paired: IntArray, layout: ItemLayout) {
        this.target = layout
        this.config = sizes
        // For sizes [3, 5, 3] this gives 3, and pairedMinimum then takes min(7, 4) = 4 for paired
        // [7, 2, 4].
        val smallest = smallestPositive(sizes)
        handler = IntState(smallest)
        density = paired
        val pairedMin = pairedMinimum(sizes, paired)
        queue = IntState(pairedMin)
        val fallback = 0
        val minimum: Int?
        if (sizes.isEmpty()) {
            minimum = null
        } else {
            var current = sizes[0]
            for (index in 1..sizes.size - 1) {
                val value = sizes[index]
                if (current > value) {
                    current = value
                }
            }
            minimum = current
        }
        // An empty sizes array starts the window at 0.
        val start = minimum ?: fallback
        tracker = ItemWindow(start, 90, 200)
    }

    constructor(converter: ScrollConverter, holder: ViewConfigHolder, onStop: StopReference, scale: DensityScale) {
        this.target = converter
        this.config = holder
        handler = onStop
        density = scale
        // A capacity of Int.MAX_VALUE makes the channel unlimited, so trySend does not fail for
        // lack of room.
        queue = Channel<WheelScrollDelta>(Int.MAX_VALUE)
        tracker = TrackerPair(14)
    }

    /**
     * The running SDK level fixes the version bytes once, and below API 26 handler stays null.
     */
    constructor(manager: AssetManager, executor: Executor, diagnostics: ProfileDiagnostics, name: String, file: File) {
        active = false
        this.target = executor
        this.config = diagnostics
        label = name
        queue = file
        // Pick the version bytes matching the running API level
        val sdk = Build.VERSION.SDK_INT
        val version: ByteArray?
        if (sdk >= 31) {
            version = ProfileVersions.API_31
        } else {
            version = when (sdk) {
                26 -> ProfileVersions.API_26
                27 -> ProfileVersions.API_27
                // API levels 28 to 30 share one set of version bytes.
                28, 29, 30 -> ProfileVersions.API_28
                else -> null
            }
        }
        handler = version
    }

    /**
     * Draws an outlined text field from the fields set by the text field constructor and registers
     * a restart lambda so the group can be recomposed.
     */
    override fun render(modifier: ComposableLambda, composer: ComposerHandle, changed: Int) {
        composer.startRestartGroup(794272399)
        val dirty = changed or (if (composer.changedInstance(this)) 32 else 16)
        // When the composer reports no need to run, the body is skipped and the previous output is
        // kept.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val text: CharSequence = (target as TextInputState).snapshot().text
            val style = FieldStyle.Outlined
            // The field is shown highlighted only when the stored mode equals
            // InputModes.HIGHLIGHTED.
            val highlighted = (config as InputMode) == InputModes.HIGHLIGHTED
            TextFieldRenderer.draw(
                style,
                text,
                modifier,
                handler as TextStyleSpec,
                null,
                null,
                null,
                null,
                null,
                highlighted,
                active,
                false,
                density as InteractionHub,
                queue as ContentPadding,
                label as FieldColors,
                tracker as ComposableLambda,
                composer,
                390,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val updateScope = composer.endRestartGroup()
        if (updateScope != null) {
            // The restart lambda captures the same modifier and changed flags, so recomposition
            // calls render again with them.
            updateScope.updateScope = RestartLambda(this, modifier, changed, 25)
        }
    }

    /**
     * Maps the value into an offset with the converter's reversal applied, dispatches it through
     * the scope's logic, then maps the dispatch result back through the reverse offset into a
     * scroll amount.
     */
    fun scrollByValue(scope: ConverterScope, value: Float): Float {
        val converter = target as ScrollConverter
        val offset = converter.toOffset(converter.reverseValue(value))
        val inner = scope.logic
        return converter.toScrollAmount(converter.reverseOffset(inner.dispatch(inner.scrollScope, offset, 1)))
    }

    fun onWheelEvent(event: WheelEvent): Boolean {
        val holder = config as ViewConfigHolder
        val scale = density as DensityScale
        val viewConfiguration = holder.viewConfiguration
        val sdk = Build.VERSION.SDK_INT
        // Factors are negated, so a positive wheel delta scrolls the other way. Before API 27 a
        // fixed 64 dp in pixels stands in for the view configuration factor.
        val verticalFactor = -(if (sdk > 26) viewConfiguration.scaledVerticalScrollFactor else scale.dpToPx(64))
        val horizontalFactor = -(if (sdk > 26) viewConfiguration.scaledHorizontalScrollFactor else scale.dpToPx(64))
        val changes = event.changes
        var sum = PackedOffset(0L)
        val size = changes.size
        val fallback = false
        var index = 0
        var total: Long
        // Add up the scroll deltas of all changes
        while (true) {
            // total is read before the bounds check, so after the break it holds the sum of every
            // change.
            total = sum.packed
            if (index >= size) {
                break
            }
            sum = PackedOffset(PackedOffset.plus(total, changes[index].scrollDelta))
            index++
        }
        // The high 32 bits carry x and the low 32 bits carry y. A summed horizontal delta of 1
        // with a factor of -64 gives x = -64.
        val x = Float.fromBits((total shr 32).toInt()) * horizontalFactor
        val y = Float.fromBits((total and 0xffffffffL).toInt()) * verticalFactor
        val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        val converter = target as ScrollConverter
        val amount = converter.toAxisValue(converter.reverseOffset(packed))
        // A zero amount is never queued, and the method falls through to return active.
        val canScroll = if (amount != 0f) {
            if (amount > 0f) converter.state.canScrollForward() else converter.state.canScrollBackward()
        } else {
            fallback
        }
        if (canScroll) {
            @Suppress("UNCHECKED_CAST")
            val channel = queue as Channel<WheelScrollDelta>
            // Queues the scaled offset with the uptime of the picked change and reports whether
            // the channel accepted it.
            return channel.trySend(WheelScrollDelta(packed, ListOps.pick(event.changes).uptime, false)).isSuccess
        }
        return active
    }

    @Throws(IOException::class)
    fun openAsset(manager: AssetManager, name: String): FileInputStream? {
        try {
            return manager.openFd(name).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null && message.contains("compressed")) {
                (config as ProfileDiagnostics).onCompressedAsset()
            }
            return null
        }
    }

    /**
     * Runs the result on the executor stored in the asset role, not on the calling thread.
     */
    fun postResult(code: Int, data: Serializable?) {
        (target as Executor).execute(ResultRunnable(this, code, data, 3))
    }

    /**
     * Splits the packed offset into x and y and adds each to its axis tracker at the delta's time.
     */
    fun trackDelta(delta: WheelScrollDelta) {
        val trackers = tracker as TrackerPair
        val time = delta.timeMillis
        val offset = delta.offset
        (trackers.horizontal as AxisTracker).addPoint(Float.fromBits((offset shr 32).toInt()), time)
        (trackers.vertical as AxisTracker).addPoint(Float.fromBits((offset and 0xffffffffL).toInt()), time)
    }

    /**
     * The finally block clears active even if the block throws or the coroutine is cancelled.
     */
    suspend fun runScrolling(converter: ScrollConverter, block: DragSettleLambda) {
        active = true
        try {
            coroutineScope(ScopeLambda(converter, block, null, 15))
        } finally {
            active = false
        }
    }

    companion object {
        /**
         * Merges the given delta with everything already queued and returns early if the amount is
         * negligible. Otherwise it settles the scroll under runScrolling and then launches a
         * fling. The Ref holders are shared with the settle lambda, so the amount read afterwards
         * is whatever that lambda left.
         */
        @JvmStatic
        suspend fun dispatchWheelDelta(
            host: ScrollableHost,
            converter: ScrollConverter,
            delta: WheelScrollDelta,
            factor: Float,
            limit: Float,
        ) {
            val pending = Ref.ObjectRef<WheelScrollDelta>()
            pending.element = delta
            host.trackDelta(delta)
            @Suppress("UNCHECKED_CAST")
            val queued = drainQueued(host.queue as Channel<WheelScrollDelta>)
            if (queued != null) {
                host.trackDelta(queued)
                pending.element = pending.element.merge(queued)
            }
            val amount = Ref.FloatRef()
            amount.element = converter.toScrollAmount(converter.reverseOffset(pending.element.offset))
            if (ThresholdUtils.isNegligible(amount.element)) {
                return
            }
            val animation = Ref.ObjectRef<Any>()
            animation.element = AnimationStates.create(0f, 0f, 30)
            val settle = DragSettleLambda(amount, animation, pending, factor, host, limit, converter, null)
            host.runScrolling(converter, settle)

            val trackers = host.tracker as TrackerPair
            var velocity = Velocities.pack(
                (trackers.horizontal as AxisTracker).velocity(Float.MAX_VALUE),
                (trackers.vertical as AxisTracker).velocity(Float.MAX_VALUE),
            )
            // Without tracked velocity, derive one from the remaining amount
            if (velocity == 0L) {
                // Example: with an amount of -150 and a limit of 5, speed is min(1.5, 5) = 1.5. If
                // reverseValue keeps the sign, signed is -1 × 1.5 × 1000 = -1500, packed on the
                // converter's axis.
                val speed = min(abs(amount.element) / 100, limit)
                val signed = converter.reverseValue(sign(amount.element)) * speed * 1000
                velocity = if (signed == 0f) {
                    0L
                } else if (converter.orientation == ScrollAxis.Horizontal) {
                    Velocities.pack(signed, 0f)
                } else {
                    Velocities.pack(0f, signed)
                }
            }
            val onStop = host.handler as StopReference
            val node = onStop.boundReceiver as ScrollNode
            // The fling is launched on the node's scope and not awaited, so this function returns
            // while it runs.
            node.coroutineHost.scope().launch(block = FlingLambda(node, velocity, null, 1))
        }

        @JvmStatic
        suspend fun awaitNextDelta(
            host: ScrollableHost,
            pending: Ref.ObjectRef<WheelScrollDelta>,
            amount: Ref.FloatRef,
            converter: ScrollConverter,
            animation: Ref.ObjectRef<Any>,
            timeoutMillis: Long,
        ): Boolean {
            // A negative timeout returns false without reading the channel.
            if (timeoutMillis < 0L) {
                return false
            }
            val next = withTimeoutOrNull(timeoutMillis, ReceiveLambda(host, null, 13)) as WheelScrollDelta?
            val result: Boolean
            if (next != null) {
                // The new delta replaces the pending one instead of merging with it, and it keeps
                // only the previous shouldApplyImmediately flag.
                val applyImmediately = pending.element.shouldApplyImmediately
                val offset = next.offset
                val time = next.timeMillis
                pending.element = WheelScrollDelta(offset, time, applyImmediately)
                amount.element = converter.toAxisValue(converter.reverseOffset(offset))
                // Resets the animation state, so the next settle step starts from zero.
                animation.element = AnimationStates.create(0f, 0f, 30)
                host.trackDelta(next)
                result = !ThresholdUtils.isNegligible(amount.element)
            } else {
                // A timeout with no delta ends the wait with false.
                result = false
            }
            return result
        }

        /** Smallest value, or 0 when the array is empty or holds a non-positive value. */
        @JvmStatic
        fun smallestPositive(values: IntArray): Int {
            var smallest = Int.MAX_VALUE
            for (value in values) {
                if (value <= 0) {
                    return 0
                }
                if (smallest > value) {
                    smallest = value
                }
            }
            if (smallest != Int.MAX_VALUE) {
                return smallest
            }
            return 0
        }

        /** Smallest paired value among the positions holding the smallest value, or 0. */
        @JvmStatic
        fun pairedMinimum(values: IntArray, paired: IntArray): Int {
            val smallest = smallestPositive(values)
            val length = paired.size
            var result = Int.MAX_VALUE
            for (index in 0 until length) {
                if (values[index] == smallest) {
                    result = min(result, paired[index])
                }
            }
            if (result == Int.MAX_VALUE) {
                return 0
            }
            return result
        }

        /** Merges all deltas currently queued in the channel. */
        @JvmStatic
        fun drainQueued(channel: Channel<WheelScrollDelta>): WheelScrollDelta? {
            val poll = PollLambda(21, channel)
            var merged: WheelScrollDelta? = null
            val deltas = iterator(DrainLambda(poll, null, 1))
            while (deltas.hasNext()) {
                var next = deltas.next() as WheelScrollDelta
                if (merged != null) {
                    next = merged.merge(next)
                }
                merged = next
            }
            return merged
        }
    }
}
