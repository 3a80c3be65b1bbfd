/*
 * Runs one of five coroutine blocks, chosen by variant, over values captured into four untyped
 * fields whose meaning changes per variant. The constructors fill these fields. create() rebuilds
 * a fresh instance with the same captures for a new completion and, for variants 2 and 4, stores
 * the incoming value in receiver. invoke() casts its arguments, calls create() and then
 * invokeSuspend(). The blocks cover building a playlist config, switching a playlist's stream
 * entry, starting two recorder tasks, firing a position event, and mapping a timeline to
 * MainTrackItem rows.
 */
package app.home.lifecycle

import app.dispatch2.ContextualConfig
import app.player3.PositionEvent
import app.player3.PositionItem
import app.player3.UiEventLambda
import app.playlist.CollectSelectionEvent
import app.playlist.PlaylistViewModel
import app.timeline.ImageState
import app.timeline.ImageTimelineItem
import app.timeline.LoadState
import app.timeline.MainTrackItem
import app.timeline.MediaTrack
import app.timeline.RecorderHost
import app.timeline.TemplateTimelineItem
import app.timeline.Timeline
import app.timeline.TimelineConstants
import app.timeline.TrackTime
import app.viewmodel.ScopedViewModel
import lj0.i_2
import lk0.a0_2
import lk0.y_2
import lk0.z_2
import app.redwood.ui.b2_2
import rx.ItemModel
import rx.StreamQueue
import app.ui2.h1
import app.ui2.m0_2
import app.coroutine2.q2_2
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Suspend block whose work is selected by [variant].
 */
@Suppress("UNCHECKED_CAST")
class TimelineUpdateJob : i_2, (Any?, Any?) -> Any? {
    /**
     * Picks both how create() copies the fields and which block invokeSuspend() runs; any value
     * outside 0–3 takes the timeline branch.
     */
    @JvmField val variant: Int
    /**
     * For variant 1, source is the item and state is the queue, while for variant 2, state is the
     * g1.u0_2 holder; read the constructor used before reusing a field.
     */
    @JvmField val source: Any?
    @JvmField val extra: Any?
    @JvmField val state: Any?
    @JvmField var receiver: Any? = null

    constructor(
        host: d3.v_2,
        scrollState: h1,
        holder: g1.u0_2,
        completion: jj0.c_2,
    ) : super(2, completion) {
        variant = 2
        source = host
        extra = scrollState
        state = holder
    }

    /**
     * Field order differs from parameter order here: queue goes into state and item into source,
     * and create() relies on exactly this mapping.
     */
    constructor(
        viewModel: PlaylistViewModel,
        queue: StreamQueue?,
        item: ItemModel,
        selectedId: u1.u0_2,
        completion: jj0.c_2,
    ) : super(2, completion) {
        variant = 1
        receiver = viewModel
        state = queue
        source = item
        extra = selectedId
    }

    /**
     * create() uses this general constructor for variants 0 and 3, with the caller supplying the
     * variant.
     */
    constructor(
        receiver: Any?,
        source: Any?,
        extra: Any?,
        state: q2_2,
        completion: jj0.c_2,
        variant: Int,
    ) : super(2, completion) {
        this.variant = variant
        this.receiver = receiver
        this.source = source
        this.extra = extra
        this.state = state
    }

    /**
     * The timeline job is stored as variant 4, but it behaves the same as any value above 3.
     */
    constructor(
        timeline: Timeline,
        slotsById: Map<*, *>,
        onEvent: Function2<*, *, *>,
        completion: jj0.c_2,
    ) : super(2, completion) {
        variant = 4
        source = timeline
        extra = slotsById
        state = onEvent
    }

    /**
     * For variants 0, 1 and 3, value is ignored and only the captured fields are copied.
     */
    public override fun create(value: Any?, completion: jj0.c_2): jj0.c_2 =
        when (variant) {
            0 ->
                TimelineUpdateJob(
                    receiver as PlaylistViewModel,
                    source as ItemModel,
                    extra as u1.u0_2,
                    state as u1.u0_2,
                    completion,
                    0,
                )

            1 ->
                TimelineUpdateJob(
                    receiver as PlaylistViewModel,
                    state as StreamQueue?,
                    source as ItemModel,
                    extra as u1.u0_2,
                    completion,
                )

            2 -> {
                val job = TimelineUpdateJob(source as d3.v_2, extra as h1, state as g1.u0_2, completion)
                // The scope handed to create() becomes receiver, which block 2 then uses to start
                // its two tasks.
                job.receiver = value
                job
            }

            3 ->
                TimelineUpdateJob(
                    receiver as k0.v_2,
                    source as (PositionEvent) -> Unit,
                    extra as PositionItem,
                    state as q2_2,
                    completion,
                    3,
                )

            else -> {
                val job =
                    TimelineUpdateJob(
                        source as Timeline,
                        extra as Map<*, *>,
                        state as Function2<*, *, *>,
                        completion,
                    )
                job.receiver = value
                job
            }
        }

    /**
     * Variants 0–3 discard what invokeSuspend returns and yield Unit; the timeline branch returns
     * its result, the list of MainTrackItem.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as y_2
        val completion = p2 as jj0.c_2
        when (variant) {
            0, 1, 2, 3 -> {
                (create(scope, completion) as TimelineUpdateJob).invokeSuspend(Unit)
                return Unit
            }

            else -> return (create(scope, completion) as TimelineUpdateJob).invokeSuspend(Unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val value: Any?
        when (variant) {
            0 -> {
                // Every branch first passes result to xj.h_2.z before doing its own work.
                xj.h_2.z(result)
                val viewModel: ScopedViewModel = receiver as PlaylistViewModel
                val item = source as ItemModel
                // Both holders are read once, here, so the config built below carries their values
                // as of this run; later changes are not seen.
                val selectedQuality = (extra as u1.u0_2).value as StreamQueue?
                val actionListenerTag = (state as u1.u0_2).value as Int?
                a0_2.A(
                    viewModel.getViewModelScope(),
                    null,
                    null,
                    ContextualConfig(viewModel, item, selectedQuality, actionListenerTag, null, 19),
                    3,
                )
                value = Unit
            }
            1 -> {
                xj.h_2.z(result)
                val viewModel = receiver as PlaylistViewModel
                // Nothing happens when streamQuality is null or viewModel.entries is null.
                val streamQuality = state as StreamQueue?
                val item = source as ItemModel
                val actionListenerTag = (extra as u1.u0_2).value as Int?
                value =
                    if (streamQuality != null) {
                        val disposable = viewModel.entries
                        if (disposable != null) {
                            val items = xj.h_2.m(disposable, item)
                            // Example: if the entry whose id equals actionListenerTag already
                            // holds streamQuality, nothing changes. Otherwise the entry holding
                            // streamQuality is looked up, and if there is none, the block returns
                            // without stopping.
                            val currentTag = items.find { it.id == actionListenerTag }
                            // The comparisons use identity, so an equal but distinct StreamQueue
                            // object counts as a different quality.
                            if (currentTag?.item !== streamQuality) {
                                val actionTag = items.find { it.item === streamQuality }
                                if (actionTag == null) {
                                    return Unit
                                }
                                // stop() comes before select(), and both run only after a target
                                // entry was found.
                                viewModel.stop()
                                viewModel.select(
                                    CollectSelectionEvent(
                                        xj.h_2.B(items, actionTag, 0),
                                        actionTag,
                                    ),
                                )
                                return Unit
                            }
                        }
                        Unit
                    } else {
                        Unit
                    }
            }
            2 -> {
                xj.h_2.z(result)
                val scope = receiver as y_2
                val unDispatcher = z_2.UNDISPATCHED
                val recorderHost = source as d3.v_2
                // Both tasks share this scope and the UNDISPATCHED argument; the extra-based one
                // is passed first.
                a0_2.A(scope, null, unDispatcher, m0_2(recorderHost, extra as h1, null, 0), 1)
                a0_2.A(scope, null, unDispatcher, b2_2(recorderHost, state as g1.u0_2, null, 7), 1)
                value = Unit
            }
            3 -> {
                xj.h_2.z(result)
                // The holder must contain a non-null Boolean, or the cast fails. onEvent fires
                // only when that value is false and e.b.m() is non-zero.
                if (!((state as q2_2).value as Boolean) &&
                    (receiver as k0.v_2).e.b.m() != 0
                ) {
                    val onEvent = source as (PositionEvent) -> Unit
                    val id = (extra as PositionItem).id
                    // The event carries only the item's id, not the item itself.
                    onEvent.invoke(PositionEvent(id))
                }
                value = Unit
            }
            else -> {
                val scope = receiver as y_2
                xj.h_2.z(result)
                val timeline = source as Timeline
                // Each timeline item maps to exactly one MainTrackItem, keeping the timeline's
                // order and count.
                val items2 = timeline.items()
                val map = extra as Map<Int, List<Any?>>
                val callback = state as Function2<*, *, *>
                value =
                    items2.map { timelineItem ->
                        val start = timeline.startOf(timelineItem)
                        val length = timeline.lengthOf(timelineItem)
                        // Example: start 1000 and length 500 give end 1500 plus
                        // TimelineConstants.endPadding.
                        val end = start + length + TimelineConstants.endPadding
                        val loadState = (timelineItem as? TemplateTimelineItem)?.loadState
                        val id = timelineItem.id
                        val startTime = timelineItem.startTime()
                        val endTime = timelineItem.endTime()
                        val mediaTrack = timelineItem as? MediaTrack
                        // MediaTrack items use their own media duration, and other items use the
                        // whole timeline's duration. Both are read as microseconds, so 2_500_000
                        // becomes 2.5 seconds.
                        val mediaDuration =
                            if (mediaTrack != null) {
                                mediaTrack.mediaDuration().toDuration(DurationUnit.MICROSECONDS)
                            } else {
                                timeline.durationMicros().toDuration(DurationUnit.MICROSECONDS)
                            }
                        // trackTime is null for items that are not a MediaTrack.
                        val trackTime =
                            mediaTrack?.let {
                                TrackTime(
                                    it.inPoint().toDuration(DurationUnit.MICROSECONDS),
                                    it.outPoint().toDuration(DurationUnit.MICROSECONDS),
                                )
                            }
                        // Missing data falls back to defaults: an id absent from the map gets an
                        // empty list, loadState defaults to Ready, textLength to -1, and
                        // imageState to IDLE. UiEventLambda captures the scope, the callback and
                        // the item.
                        MainTrackItem(
                            id,
                            startTime,
                            endTime,
                            UiEventLambda(scope, callback, timelineItem),
                            trackTime,
                            end,
                            mediaDuration,
                            timelineItem.type,
                            map[timelineItem.id] ?: emptyList(),
                            (timelineItem as? TemplateTimelineItem)?.template,
                            loadState ?: LoadState.Ready,
                            start,
                            length,
                            (timelineItem as? TemplateTimelineItem)?.textLength ?: -1L,
                            (timelineItem as? TemplateTimelineItem)?.percentVersion,
                            (timelineItem as? RecorderHost)?.recording(),
                            (timelineItem as? ImageTimelineItem)?.imageState ?: ImageState.IDLE,
                        )
                    }
            }
        }
        return value
    }
}
