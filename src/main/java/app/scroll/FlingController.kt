/*
 * Serves several unrelated roles, and which constructor built the instance decides what each
 * untyped field holds and which methods work; methods cast fields without checks, so a call meant
 * for another role fails with ClassCastException. In the wheel-scroll role, isFlingAllowed sums
 * and scales pointer wheel deltas and queues them on an unlimited channel, and performFling drains
 * that queue, runs the scroll animation while isAnimating is set, then launches a fling with
 * tracked or derived velocity. continueFling waits, with a timeout, for the next queued delta.
 * Other constructors set up a text-field decoration drawn by invoke, a start position built from
 * index and offset arrays, or profile version bytes used with asset opening and executor-run
 * diagnostics.
 */
package app.scroll

import android.content.res.AssetManager
import android.os.Build
import android.view.ViewConfiguration
import app.animation.AnimationStates
import app.common.AwaitDeltaBlock
import app.common.AxisVelocityTrackers
import app.common.ChannelPoll
import app.common.IndexSource
import app.ui.actions.ActionAdapter
import app.compose.lambda.SlotContent
import app.field.FieldDecoration
import app.field.FieldStyle
import app.geometry.PackedOffset
import app.compose.ui.MouseWheelScrollDelta
import app.gestures.PendingDeltaSequence
import app.gestures.ScrollAnimationBlock
import app.gestures.ScrollAxis
import app.gestures.ScrollDriver
import app.gestures.ScrollMath
import app.gestures.ScrollNode
import app.gestures.ScrollScopeHolder
import app.gestures.StopFlingBlock
import app.input.PointerChangeData
import app.input.PointerEventData
import app.interaction.InteractionHub
import app.layout.ContentPadding
import app.lazy.NearestRangeTracker
import app.lists.ListLookup
import app.magnifier.TaskContinuation
import app.material.FieldColors
import app.material.TextTransformation
import app.playback.events.EventStore
import app.restart.RestartLambda
import app.runtime.MutableIntValue
import app.runtime.UiComposer
import app.tasks.DiagnosticsTask
import app.text.DecorationBox
import app.text.EditorState
import app.text.LineLimitPresets
import app.text.LineLimits
import app.ui.density.ConfigProvider
import app.units.VelocityPacking
import app.velocity.AxisVelocityTracker
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class FlingController : DecorationBox {
    /**
     * Set only while runScrollAnimation's scope runs; isFlingAllowed returns it when a wheel delta
     * is not queued, and invoke passes it to the decoration.
     */
    @JvmField
    var isAnimating: Boolean = false

    /**
     * Holds the EditorState, IndexSource, ScrollDriver or Executor passed to whichever constructor
     * ran.
     */
    @JvmField
    val owner: Any?

    @JvmField
    var state: Any?

    @JvmField
    var config: Any? = null

    /**
     * Holds the padding, the first-offset value, the wheel-delta channel or the profile file, by
     * constructor.
     */
    @JvmField
    val animatable: Any?

    @JvmField
    val flingSpec: Any?

    @JvmField
    var motion: Any? = null

    /**
     * Holds the trailing content slot, the range tracker or the two axis velocity trackers; the
     * profile constructor leaves it null.
     */
    @JvmField
    var flingState: Any? = null

    constructor(
        owner: EditorState,
        state: LineLimits,
        flingSpec: TextTransformation,
        isAnimating: Boolean,
        motion: InteractionHub,
        animatable: ContentPadding,
        config: FieldColors,
        flingState: SlotContent,
    ) {
        this.owner = owner
        this.state = state
        this.flingSpec = flingSpec
        this.isAnimating = isAnimating
        this.motion = motion
        this.animatable = animatable
        this.config = config
        this.flingState = flingState
    }

    /**
     * Example: indices [3,1,4] and offsets [10,20,30] give first index 1, first offset 20 (the
     * offset paired with index 1) and a tracker started at 1.
     */
    constructor(indices: IntArray, offsets: IntArray, indexSource: IndexSource) {
        owner = indexSource
        state = indices
        val firstIndex = minPositive(indices)
        flingSpec = MutableIntValue(firstIndex)
        motion = offsets
        val firstOffset = minMatching(indices, offsets)
        animatable = MutableIntValue(firstOffset)
        // smallest index, or none when the array is empty
        val smallest: Int?
        if (indices.size == 0) {
            smallest = null
        } else {
            var min = indices[0]
            val last = indices.size - 1
            var index = 1
            while (index <= last) {
                val value = indices[index]
                if (min > value) {
                    min = value
                }
                index++
            }
            smallest = min
        }
        // An empty indices array starts the tracker at 0.
        val start = smallest ?: 0
        flingState = NearestRangeTracker(start, 90, 200)
    }

    constructor(
        driver: ScrollDriver,
        eventStore: EventStore,
        actionAdapter: ActionAdapter,
        configProvider: ConfigProvider,
    ) {
        owner = driver
        state = eventStore
        flingSpec = actionAdapter
        motion = configProvider
        // An unlimited channel means trySend in isFlingAllowed does not fail for lack of capacity,
        // only once the channel is closed.
        animatable = Channel<MouseWheelScrollDelta>(Channel.UNLIMITED)
        flingState = AxisVelocityTrackers(14)
    }

    constructor(
        manager: AssetManager,
        executor: Executor,
        callback: ProfileCallback,
        name: String,
        file: File,
    ) {
        isAnimating = false
        owner = executor
        state = callback
        config = name
        animatable = file
        // pick the profile version bytes matching the platform release
        val sdk = Build.VERSION.SDK_INT
        // Releases below 26 match no branch and leave the version null.
        val version: ByteArray?
        if (sdk >= 31) {
            version = ProfileVersion.FOR_API_31
        } else {
            version = when (sdk) {
                26 -> ProfileVersion.FOR_API_26
                27 -> ProfileVersion.FOR_API_27
                28, 29, 30 -> ProfileVersion.FOR_API_28
                else -> null
            }
        }
        flingSpec = version
    }

    /**
     * Draws an outlined field decoration around content; when the composer reports no change it
     * skips the body, and the group end registers a restart lambda with the same content and
     * flags.
     */
    override operator fun invoke(content: SlotContent, composer: UiComposer, flags: Int) {
        composer.startGroup(794272399)
        val dirty = flags or if (composer.changed(this)) 32 else 16
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val text: CharSequence = (owner as EditorState).snapshot().text
            val style = FieldStyle.Outlined
            // The field counts as single-line only when the stored limits equal the SINGLE_LINE
            // preset.
            val singleLine = (state as LineLimits) == LineLimitPresets.SINGLE_LINE
            FieldDecoration.draw(
                style, text, content, flingSpec as TextTransformation, null, null, null, null, null,
                singleLine, isAnimating, false, motion as InteractionHub, animatable as ContentPadding,
                config as FieldColors, flingState as SlotContent, composer, 390, 0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        // endGroup may return null, in which case no restart lambda is stored.
        composer.endGroup()?.let { it.block = RestartLambda(this, content, flags, 21) }
    }

    /**
     * Reverses the distance through the stored driver, dispatches it through the holder's driver
     * and scope, and reverses the consumed amount back, so the result uses the caller's sign
     * convention.
     */
    fun scrollDistance(holder: ScrollScopeHolder, distance: Float): Float {
        val driver = owner as ScrollDriver
        val offset = driver.toAxisOffset(driver.reverseValue(distance))
        val target = holder.driver
        return driver.toAxisFloat(driver.reverseOffset(target.dispatchScroll(target.scrollScope, offset, 1)))
    }

    fun isFlingAllowed(event: PointerEventData): Boolean {
        val eventStore = state as EventStore
        val configProvider = motion as ConfigProvider
        val viewConfiguration = eventStore.value as ViewConfiguration
        val sdk = Build.VERSION.SDK_INT
        // The scale factors are negated, so a wheel delta is applied against its reported sign.
        val verticalFactor = -(if (sdk > 26) viewConfiguration.scaledVerticalScrollFactor else configProvider.toPixels(64))
        val horizontalFactor = -(if (sdk > 26) viewConfiguration.scaledHorizontalScrollFactor else configProvider.toPixels(64))
        val changes = event.changes as List<*>
        // Sums the scroll delta of every pointer change; sum is read before the bound check, so it
        // holds the full total after the loop and 0 when there are no changes.
        var total = PackedOffset(0L)
        val size = changes.size
        var index = 0
        var sum: Long
        while (true) {
            sum = total.packed
            if (index >= size) {
                break
            }
            total = PackedOffset(PackedOffset.plus(sum, (changes[index] as PointerChangeData).scrollDelta))
            index++
        }
        // scale the summed wheel delta by the platform scroll factors
        val scaledX = Float.fromBits((sum shr 32).toInt()) * horizontalFactor
        // The packed offset keeps x in the high 32 bits and y in the low 32 bits; with both
        // factors at -10, a summed delta (1, -2) scales to (-10, 20).
        val scaledY = Float.fromBits((sum and 0xFFFFFFFFL).toInt()) * verticalFactor
        val scaled = (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xFFFFFFFFL)
        val driver = owner as ScrollDriver
        // Only the driver's own axis counts; a positive value needs forward room and a negative
        // one backward room, and zero is never queued.
        val axisDelta = driver.singleAxisValue(driver.reverseOffset(scaled))
        val canScroll = if (axisDelta != 0.0f) {
            if (axisDelta > 0.0f) driver.scrollableState.canScrollForward() else driver.scrollableState.canScrollBackward()
        } else {
            false
        }
        if (canScroll) {
            val channel = animatable as Channel<MouseWheelScrollDelta>
            // The queued delta is stamped with the uptime of the change ListLookup.boundaryItem
            // selects.
            val uptime = (ListLookup.boundaryItem(event.changes as List<*>) as PointerChangeData).uptimeMillis
            return channel.trySend(MouseWheelScrollDelta(scaled, uptime, false)).isSuccess
        }
        // When the delta is not queued, the result is true only while a scroll animation is
        // running.
        return isAnimating
    }

    @Throws(IOException::class)
    fun openAssetStream(manager: AssetManager, path: String): FileInputStream? {
        try {
            return manager.openFd(path).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null && message.contains("compressed")) {
                (state as ProfileCallback).onCompressedAsset()
            }
            return null
        }
    }

    /**
     * The task runs on the executor held in owner, not on the calling thread.
     */
    fun dispatchEvent(code: Int, payload: Serializable?) {
        (owner as Executor).execute(DiagnosticsTask(this, code, payload, 3))
    }

    /**
     * Splits the packed delta into its high-bit x and low-bit y parts and feeds each axis tracker
     * with the delta's timestamp.
     */
    fun recordVelocity(delta: MouseWheelScrollDelta) {
        val trackers = flingState as AxisVelocityTrackers
        val timeMillis = delta.timeMillis
        val value = delta.value
        (trackers.horizontal as AxisVelocityTracker).addDataPoint(Float.fromBits((value shr 32).toInt()), timeMillis)
        (trackers.vertical as AxisVelocityTracker).addDataPoint(Float.fromBits((value and 0xFFFFFFFFL).toInt()), timeMillis)
    }

    /**
     * coroutineScope suspends until the animation block and its children finish, so isAnimating
     * stays true for the whole animation.
     */
    suspend fun runScrollAnimation(driver: ScrollDriver, block: ScrollAnimationBlock) {
        isAnimating = true
        coroutineScope(TaskContinuation(driver, block, null, 11))
        isAnimating = false
    }

    companion object {
        @JvmStatic
        suspend fun performFling(
            controller: FlingController,
            driver: ScrollDriver,
            event: MouseWheelScrollDelta,
            threshold: Float,
            speedCap: Float,
        ) {
            // Ref holders let the animation block and continueFling replace the latest delta, axis
            // delta and animation state, and this method reads their final values afterwards.
            val latest = Ref.ObjectRef<MouseWheelScrollDelta>()
            latest.element = event
            controller.recordVelocity(event)
            // Deltas queued since this event are merged into one and added to it, so a burst of
            // wheel ticks becomes a single scroll.
            val pending = reduceOffsets(controller.animatable as Channel<MouseWheelScrollDelta>)
            if (pending != null) {
                controller.recordVelocity(pending)
                latest.element = latest.element.plus(pending)
            }
            val delta = Ref.FloatRef()
            delta.element = driver.toAxisFloat(driver.reverseOffset(latest.element.value))
            // A negligible axis delta ends here with no animation and no fling.
            if (ScrollMath.isNegligible(delta.element)) {
                return
            }
            val animationState = Ref.ObjectRef<Any?>()
            animationState.element = AnimationStates.create(0.0f, 0.0f, 30)
            val block = ScrollAnimationBlock(delta, animationState, latest, threshold, controller, speedCap, driver, null)
            controller.runScrollAnimation(driver, block)
            val trackers = controller.flingState as AxisVelocityTrackers
            // Velocity is read from the trackers after the animation, so it includes every delta
            // continueFling recorded.
            var velocity = VelocityPacking.pack(
                (trackers.horizontal as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
                (trackers.vertical as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
            )
            // no tracked velocity: derive one from the last scroll delta
            if (velocity == 0L) {
                // delta now holds the last axis delta set during the animation; with delta 250 and
                // speedCap 5, speed is min(2.5, 5) = 2.5 and the directed velocity is ±2500 on the
                // driver's axis.
                val speed = Math.min(Math.abs(delta.element) / 100, speedCap)
                val directed = driver.reverseValue(Math.signum(delta.element)) * speed * 1000
                velocity = if (directed == 0.0f) {
                    0L
                } else if (driver.orientation == ScrollAxis.Horizontal) {
                    VelocityPacking.pack(directed, 0.0f)
                } else {
                    VelocityPacking.pack(0.0f, directed)
                }
            }
            // the adapter's bound receiver is the node that runs the fling
            val adapter = controller.flingSpec as ActionAdapter
            val node = adapter.g as ScrollNode
            // The fling is launched in the node's scope and not awaited, so this method returns
            // before the fling ends.
            node.nodeCoroutines.scope().launch(block = StopFlingBlock(node, velocity, null, 1))
        }

        @JvmStatic
        suspend fun continueFling(
            controller: FlingController,
            latest: Ref.ObjectRef<MouseWheelScrollDelta>,
            delta: Ref.FloatRef,
            driver: ScrollDriver,
            animationState: Ref.ObjectRef<Any?>,
            timeoutMillis: Long,
        ): Boolean {
            // A negative timeout ends the wait at once without polling the channel.
            if (timeoutMillis < 0L) return false
            // A timeout yields null, so hasMore is false and the caller stops.
            val next: MouseWheelScrollDelta? = withTimeoutOrNull(timeoutMillis, AwaitDeltaBlock(controller, null, 16))
            val hasMore: Boolean
            if (next != null) {
                val immediate = latest.element.immediate
                val value = next.value
                val timeMillis = next.timeMillis
                // Takes the new value and time but keeps the previous immediate flag.
                latest.element = MouseWheelScrollDelta(value, timeMillis, immediate)
                delta.element = driver.singleAxisValue(driver.reverseOffset(value))
                // Each new delta restarts from a fresh animation state, and its velocity is
                // recorded before the negligible check.
                animationState.element = AnimationStates.create(0.0f, 0.0f, 30)
                controller.recordVelocity(next)
                hasMore = !ScrollMath.isNegligible(delta.element)
            } else {
                hasMore = false
            }
            return hasMore
        }

        @JvmStatic
        fun minPositive(`is`: IntArray): Int {
            var i = Integer.MAX_VALUE
            val j = `is`.size
            var index = 0
            while (index < j) {
                val i1 = `is`[index]
                if (i1 <= 0) return 0
                if (i > i1) i = i1
                index++
            }
            return if (i != Integer.MAX_VALUE) i else 0
        }

        @JvmStatic
        fun minMatching(`is`: IntArray, is2: IntArray): Int {
            val min = minPositive(`is`)
            var bestWeight = Integer.MAX_VALUE
            for (j in is2.indices) {
                if (`is`[j] == min) bestWeight = Math.min(bestWeight, is2[j])
            }
            return if (bestWeight == Integer.MAX_VALUE) 0 else bestWeight
        }

        @JvmStatic
        fun reduceOffsets(channel: Channel<MouseWheelScrollDelta>): MouseWheelScrollDelta? {
            val poll = ChannelPoll(26, channel)
            var total: MouseWheelScrollDelta? = null
            val values = iterator(PendingDeltaSequence(poll, null, 1))
            while (values.hasNext()) {
                var next = values.next() as MouseWheelScrollDelta
                if (total != null) {
                    next = total.plus(next)
                }
                total = next
            }
            return total
        }
    }
}
