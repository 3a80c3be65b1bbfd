/*
 * Adapts one Flow to another. Each value passed to emit is handled by the branch chosen by the
 * constructor's kind, which maps, filters or flattens it before handing the result to downstream.
 * Values arrive as Any? and each branch casts them unchecked. A value of the wrong type for the
 * current kind fails at its cast, and a generic cast can fail later, when downstream reads an
 * element. Some branches emit nothing for values they reject, so downstream may see fewer values
 * than were emitted here. Any kind outside 0 to 28 falls to the string-length filter.
 */
package app.music2

import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import app.ai.HistoryItem2
import app.ai.QuaveRioItemModel
import app.aiimage.customize.AIImageCustomizeScreenState
import app.display.DisplayLayout
import app.display.FoldFeature
import app.media3.Message
import app.media3.SocketMessageData
import app.media3.VideoQuality
import app.redwood.CompletedState
import app.redwood.PreparingState
import app.redwood.RenderingOnDeviceResult
import app.screens.AddScreenItem
import app.screens.ScreenItem
import app.screens.ScreenListState
import app.sorting.ScreenComparator
import app.timeline.TemplateRendererEvent
import app.timeline.Timeline
import app.undo.RedwoodViewState
import com.lanrovo.core.models.RenderingStatus
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.videoeditor.data.models.SoundGenre
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * kind is fixed for the collector's lifetime, so one instance always applies the same branch to
 * every value.
 */
class SwitchingFlowCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only the first genre whose name matches "All" in any letter case is used. With
                // no such genre, an empty list is emitted instead of nothing, so downstream still
                // gets one value per input.
                val genre = (value as List<SoundGenre>)
                    .firstOrNull { it.genre.equals("All", ignoreCase = true) }
                val sounds = if (genre != null) genre.sounds else emptyList()
                downstream.emit(sounds)
            }
            1 -> {
                val pair = value as Pair<SocketMessageData, Any?>
                // The second element of the pair is passed through untouched; only the first is
                // replaced by its data.
                downstream.emit(pair.first.data to pair.second)
            }
            2 -> {
                // emitAll collects the inner flow to completion, so this emit suspends until that
                // flow finishes and the next upstream value waits for it.
                downstream.emitAll(value as Flow<Any?>)
            }
            3 -> {
                // Nulls are dropped, so downstream only ever receives non-null values from this
                // kind.
                if (value != null) downstream.emit(value)
            }
            4 -> {
                downstream.emit(
                    (value as DisplayLayout).features.filterIsInstance<FoldFeature>()
                )
            }
            5 -> {
                if (value is Message) downstream.emit(value)
            }
            6 -> {
                downstream.emit((value as AIImageCustomizeScreenState).aiModels)
            }
            7 -> {
                val works = value as List<WorkInfo>
                // Emits true while at least one work item in the list is RUNNING; an empty list
                // gives false.
                downstream.emit(works.any { it.state == WorkInfo.State.RUNNING })
            }
            8 -> {
                // passes on only finite values
                if (abs((value as Number).toDouble()) <= Double.MAX_VALUE) {
                    downstream.emit(value)
                }
            }
            9 -> {
                // Any Number is widened to Double before scaling, so an input of 2 (Int) is
                // emitted as 2000.0.
                downstream.emit((value as Number).toDouble() * 1000)
            }
            10 -> {
                val genre = (value as List<SoundGenre>)
                    .firstOrNull { it.genre.equals("All", ignoreCase = true) }
                downstream.emit(if (genre != null) genre.sounds else emptyList())
            }
            11 -> {
                if (value is Message) downstream.emit(value)
            }
            12 -> {
                downstream.emit((value as List<Any?>).filterIsInstance<QuaveRioItemModel>())
            }
            13 -> {
                downstream.emit((value as List<SubscriptionData>)
                    .filter { !it.isClosed })
            }
            14 -> {
                // Emits true if any subscription's hdMax reaches the height returned for HD2160;
                // an empty list gives false.
                downstream.emit((value as List<SubscriptionData>)
                    .any { it.hdMax >= VideoQuality.toHeight(VideoQuality.HD2160) })
            }
            15 -> {
                // Any list type is accepted here, and only its emptiness is emitted.
                downstream.emit((value as List<*>).isNotEmpty())
            }
            16 -> {
                // Zero or negative credits do not count, so a list where every subscription has
                // 0.0 credits emits false.
                downstream.emit((value as List<SubscriptionData>)
                    .any { it.credits > 0.0 })
            }
            17 -> {
                if (value is CompletedState) downstream.emit(value)
            }
            18 -> {
                if (value is PreparingState) downstream.emit(value)
            }
            19 -> {
                if (value is RenderingOnDeviceResult) downstream.emit(value)
            }
            20 -> {
                val e = value as TemplateRendererEvent
                val progress = e.percent?.roundToInt()
                // Rounding happens before the check, so 99.6 becomes 100. A Rended state forces
                // 100 even when percent is null or lower, for example 40.0 gives 100.
                val endProgress = if (
                    e.percent?.roundToInt() == 100 ||
                    e.state == RenderingStatus.Rended
                ) 100 else progress
                // screenId takes priority, and projectId is used only when screenId is null.
                val id = e.screenId ?: e.projectId
                // The progress is null when percent is null and the state is not Rended, so
                // downstream can receive a pair with a null second element.
                downstream.emit(id to endProgress?.toDouble())
            }
            21 -> {
                val pair = value as Pair<RedwoodViewState?, RedwoodViewState>
                val old = pair.first?.timelineUiModel?.items
                // first item of the new state whose id is not in the previous state
                val newItem = if (old != null) {
                    pair.second.timelineUiModel.items!!.firstOrNull { n ->
                        old.none { o -> o.itemId == n.itemId }
                    }
                } else null
                // Null is emitted, not skipped, when no new item is found.
                downstream.emit(newItem?.let {
                    ki0.b_2(ki0.b_2.u(it.start, ki0.i_2.q(1, ki0.d_2.MICROSECONDS)))
                })
            }
            22 -> {
                downstream.emit((value as Timeline).audioLayers.map { it.screenId })
            }
            23 -> {
                val result = value as Result<*>
                if (result.isSuccess) downstream.emit(value)
            }
            24 -> {
                // getOrThrow rethrows the failure's exception into the flow. A successful null
                // result returns without emitting.
                val data = (value as Result<*>).getOrThrow() ?: return
                downstream.emit(data)
            }
            25 -> {
                val data = value as ProjectData
                // Items are built from the sorted order, so positions below follow
                // ScreenComparator(1), not the order stored in data.
                val originalScreens = data.screens.sortedWith(ScreenComparator(1))
                val resultList = ArrayList<Any?>()
                if (data.isLego) {
                    // In lego mode every screen gets a running position and both flags true, and
                    // the add entry always goes last.
                    val kScreens = originalScreens.mapIndexed { index, screen ->
                        ScreenItem(screen, index, true, true)
                    }
                    resultList.addAll(kScreens)
                    resultList.add(AddScreenItem)
                } else if (data.extendableScreens) {
                    // the add-screen entry goes where the first hidden screen was
                    val toAppendIndex = originalScreens.indexOfFirst { it.hidden }
                    // counter numbers only visible screens. Hidden ones get position 0 and are
                    // filtered out below.
                    var counter = 0
                    val extendedList = originalScreens.map { screen ->
                        if (screen.hidden) ScreenItem(screen, 0, false, false)
                        else ScreenItem(screen, counter++, screen.removable ?: false, false)
                    }
                    resultList.addAll(extendedList.filter { !it.screen.hidden })
                    if (extendedList.any { it.screen.hidden }) {
                        // toAppendIndex counts hidden screens that came before it in the sorted
                        // list. For the sorted screens A visible, B hidden, C visible, the index
                        // is 1, the visible list is A(0), C(1), and the result is A, add entry, C.
                        resultList.add(toAppendIndex, AddScreenItem)
                    }
                } else {
                    // Without lego or extendable mode no add entry is produced. Hidden screens are
                    // kept and numbered like the others.
                    val normal = originalScreens.mapIndexed { index, screen ->
                        ScreenItem(screen, index, false, false)
                    }
                    resultList.addAll(normal)
                }
                downstream.emit(
                    ScreenListState(resultList, data.extendableScreens, data.isLego)
                )
            }
            26 -> {
                downstream.emit((value as String).length > 0)
            }
            27 -> {
                downstream.emit((value as List<Any?>)
                    .filterIsInstance<HistoryItem2>())
            }
            28 -> {
                // Each WorkInfoPojo is rebuilt as a WorkInfo one to one, keeping the list's order
                // and size.
                val infoList = (value as List<WorkSpec.WorkInfoPojo>).map { info ->
                    WorkInfo(
                        id = UUID.fromString(info.id),
                        state = info.state,
                        tags = HashSet(info.tags),
                        outputData = info.output,
                        progress = if (info.progress.isNotEmpty()) info.progress[0] else Data.EMPTY,
                        runAttemptCount = info.runAttemptCount,
                        generation = info.generation,
                        constraints = info.constraints,
                        initialDelayMillis = info.initialDelay,
                        periodicityInfo = if (info.intervalDuration != 0L) {
                            WorkInfo.PeriodicityInfo(
                                info.intervalDuration,
                                info.flexDuration
                            )
                        } else null,
                        nextScheduleTimeMillis = if (info.state == WorkInfo.State.ENQUEUED) {
                            val isEnqueued = info.state == WorkInfo.State.ENQUEUED &&
                                    info.runAttemptCount > 0
                            WorkSpec.calculateNextRunTime(
                                isEnqueued,
                                info.runAttemptCount,
                                info.backoffPolicy,
                                info.backoffDelayDuration,
                                info.lastEnqueueTime,
                                info.periodCount,
                                info.intervalDuration != 0L,
                                info.initialDelay,
                                info.flexDuration,
                                info.intervalDuration,
                                info.nextScheduleTimeOverride
                            )
                        } else {
                            // Work that is not ENQUEUED gets Long.MAX_VALUE as its next schedule
                            // time, meaning no scheduled run.
                            Long.MAX_VALUE
                        },
                        stopReason = info.stopReason
                    )
                }
                downstream.emit(infoList)
            }
            else -> {
                val data = value as String
                // Strings of length 1 or 2 are dropped. An empty string passes, and so does "abc".
                if (data.length == 0 || data.length >= 3) {
                    downstream.emit(value)
                }
            }
        }
    }
}
