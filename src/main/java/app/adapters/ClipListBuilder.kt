/*
 * Packs three coroutine bodies into one suspend function over a CoroutineScope, and the public
 * constructor used decides which one runs by setting index. The five stored fields take a
 * different meaning in each branch, and invoke casts them back to the types that constructor took.
 * One branch sends a section event based on scroll position, one turns timeline items into track
 * UI models, and one starts two coroutines on the scope it is given.
 */
package app.adapters

import clips.Clip
import app.ui6.SuspendActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import lazylist.ListScrollState
import runtime.ObservableValue
import sections.Section
import sections.SectionEvent
import session.Session2
import textfield.TextMeasureCache
import app.editor5.WarmupSuspendLambda
import app.timeline.AiItem
import app.timeline.ContentPeriod
import app.timeline.DownloadState
import app.timeline.MainTrackItemUiModel
import app.timeline.MultiLambda
import app.timeline.TemplateTimelineItem
import app.timeline.TimeConstants
import app.timeline.Timeline
import app.timeline.TrackTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * index picks the branch of invoke: 0 for the list-state constructor, 1 for the timeline
 * constructor and 2 for the session constructor. The field names fit only some branches, so read
 * each field through the cast made in its branch.
 */
class ClipListBuilder private constructor(
    val index: Int,
    val listState: Any?,
    val source: Any?,
    val mediaPlayer: Any?,
    val clip: Any?
) : suspend (CoroutineScope) -> Any? {

    constructor(timeline: Timeline, itemsById: Map<*, *>, onItemAction: (Any?, Any?) -> Any?) :
        this(1, null, timeline, itemsById, onItemAction)

    constructor(session: Session2, textMeasure: TextMeasureCache, clip: Clip) :
        this(2, null, session, textMeasure, clip)

    constructor(listState: ListScrollState, onEvent: (Any?) -> Any?, section: Section, scrolling: ObservableValue) :
        this(0, listState, onEvent, section, scrolling)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (index) {
            0 -> {
                // An event is sent only when the observed value is false and the list's first
                // visible position is not 0; at position 0, or when the value is true, nothing is
                // sent and Unit is returned.
                if (!((clip as ObservableValue).value as Boolean) &&
                    (listState as ListScrollState).position.firstVisible.intValue() != 0
                ) {
                    val onEvent = source as (Any?) -> Any?
                    val sectionId = (mediaPlayer as Section).id
                    onEvent(SectionEvent(sectionId))
                }
                Unit
            }
            1 -> {
                val timeline = source as Timeline
                val itemsById = mediaPlayer as Map<*, *>
                val onItemAction = clip as (Any?, Any?) -> Any?
                timeline.items().map { item ->
                    val offset = timeline.offsetOf(item)
                    val length = timeline.lengthOf(item)
                    // end is offset plus length plus the fixed itemGap, so an item at offset 1000
                    // with length 500 ends at 1500 plus the gap.
                    val end = offset + length + TimeConstants.itemGap
                    val status = if (item is TemplateTimelineItem) item.state else null
                    val id = item.id
                    val startTime = item.startTime()
                    val endTime = item.endTime()
                    val period = item as? ContentPeriod
                    // Both durations are counts of microseconds; a ContentPeriod with
                    // totalDuration 2_000_000 gives 2 seconds, and other items fall back to the
                    // timeline's default.
                    val duration = if (period != null) {
                        period.totalDuration().toDuration(DurationUnit.MICROSECONDS)
                    } else {
                        timeline.defaultDuration().toDuration(DurationUnit.MICROSECONDS)
                    }
                    val trackTime = if (item is ContentPeriod) {
                        TrackTime(
                            item.trimStart().toDuration(DurationUnit.MICROSECONDS),
                            item.trimEnd().toDuration(DurationUnit.MICROSECONDS)
                        )
                    } else {
                        null
                    }
                    val type = item.type
                    // An item with no entry in itemsById gets an empty list rather than null.
                    val related = itemsById[item.id] as List<*>? ?: emptyList<Any?>()
                    val state = status ?: DownloadState.Ready
                    val template = item as? TemplateTimelineItem
                    val mediaSource = template?.source
                    // Non-template items get progress -1 and a null total and source, and their
                    // state falls back to DownloadState.Ready.
                    val progress = template?.progress ?: -1L
                    val total = template?.total
                    val aiDetails = (item as? AiItem)?.details()
                    MainTrackItemUiModel(
                        id,
                        startTime,
                        endTime,
                        MultiLambda(scope, onItemAction, item),
                        trackTime,
                        end,
                        duration,
                        type,
                        related,
                        mediaSource,
                        state,
                        offset,
                        length,
                        progress,
                        total,
                        aiDetails
                    )
                }
            }
            else -> {
                val session = source as Session2
                // Both launches are UNDISPATCHED, so each body starts at once in the caller's
                // thread and runs to its first suspension before invoke goes on; the warmup body
                // starts before the action body.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = WarmupSuspendLambda(session, mediaPlayer as TextMeasureCache, null, 0)
                )
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = SuspendActionLambda(session, clip as Clip, null, 24)
                )
                Unit
            }
        }
    }
}
