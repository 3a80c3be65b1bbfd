/*
 * Implements a single FlowCollector whose behaviour is picked by the integer kind, with the
 * untyped slots target, first and second cast to different types in each branch. Kind 0 runs a
 * paged stock search on a StockSearchViewModel and emits a LOADING then a LOADED SearchResult,
 * while kind 1 turns load events into LoadState values as it fills and saves a project. The other
 * kinds track interactions for elevation, follow predictive back gestures, and act as distinct,
 * drop-while, first-value, context-switching and list-mapping steps. The secondary constructors
 * fix the slot order for kinds 5, 6, 7 and 9, and a wrong slot type fails with ClassCastException
 * when the first value arrives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package app.search

import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.FloatingActionButtonElevationAnimatable
import androidx.compose.material3.internal.PredictiveBack
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import app.config.Config
import app.convert.ItemConverter
import app.loader.ProjectLoader
import app.loading.LoadEvent
import app.loadstate.LoadState
import app.mapping.ItemMapper
import app.project.ProjectEditor
import app.stock.StockData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAbort
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// One collector class shared by several flows; [kind] selects what is done with each emitted value.
class StockSearchFlow(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Kind 6: values are dropped while the predicate holds, and from the first value that fails it
     * every value passes downstream.
     */
    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean,
    ) : this(downstream, matched, predicate, 6)

    /**
     * Kind 7: the marker in second lets emitAbort tag its abort so that it stops only the flow
     * this collector belongs to.
     */
    constructor(
        consumed: Ref.IntRef,
        downstream: FlowCollector<Any?>,
        ownershipMarker: Any,
    ) : this(downstream, consumed, ownershipMarker, 7)

    /**
     * Kind 5: previousKey must start as NULL so that the first value always passes.
     */
    constructor(
        distinct: DistinctFlowImpl<*>,
        previousKey: Ref.ObjectRef<Any?>,
        downstream: FlowCollector<Any?>,
    ) : this(downstream, distinct, previousKey, 5)

    /**
     * Kind 9: the context, its thread context elements and a reference to the downstream emit are
     * stored for every value.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        emitContext: CoroutineContext,
    ) : this(emitContext, threadContextElements(emitContext), downstream::emit, 9)

    /**
     * target is the downstream collector, first the ProjectEditor and second the ProjectLoader.
     * For Loaded, progress 100 is emitted first, then items and data go into the project, and
     * Loaded with the project id follows only after the save finishes; if save throws, the
     * exception propagates and no Loaded state is emitted.
     */
    suspend fun handleLoadEvent(event: LoadEvent) {
        val editor = first as ProjectEditor
        val collector = target as FlowCollector<Any?>
        when (event) {
            is LoadEvent.Progress -> collector.emit(LoadState.Progress(event.percent))
            is LoadEvent.Loaded -> {
                collector.emit(LoadState.Progress(100))
                for (item in event.items) {
                    editor.project.add(item)
                }
                editor.load(event.data)
                val repository = (second as ProjectLoader).repository
                val project = editor.project
                // The save runs on the repository's io dispatcher, and the emit after it resumes
                // in the caller's context.
                withContext(repository.dispatchers.io) { repository.save(project) }
                collector.emit(LoadState.Loaded(editor.project.id))
            }
            is LoadEvent.Failed -> collector.emit(LoadState.Failed)
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0: target is the downstream collector, first the view model and second the
            // requested search.
            0 -> {
                val searchInfo = second as SearchInfo
                val stockSearchViewModel = first as StockSearchViewModel
                val stockVideoRepository = stockSearchViewModel.repository
                val collector = target as FlowCollector<Any?>
                // the same search is not loaded again once a page returned fewer than 20 results
                if (stockSearchViewModel.isSelectionEqual(searchInfo) &&
                    stockSearchViewModel.selection?.resultCount!! < 20
                ) {
                    // Example: a repeated search whose last page held 12 results returns here
                    // without emitting even LOADING.
                    return
                }
                // LOADING carries the items held so far, captured before paging state changes, so
                // a repeated search shows its current list with isSameSearchInfo true.
                val searchResult = SearchResult(
                    SearchStatus.LOADING, stockSearchViewModel.items,
                    stockSearchViewModel.isSelectionEqual(searchInfo),
                )
                collector.emit(searchResult)
                val searchTerm = searchInfo.searchTerm
                // A repeated search moves to the next page (1 to 2, then 3), and a new search
                // becomes the selection, starts at page 1 and drops earlier items.
                if (stockSearchViewModel.isSelectionEqual(searchInfo)) {
                    stockSearchViewModel.page++
                } else {
                    stockSearchViewModel.selection = searchInfo
                    stockSearchViewModel.page = 1
                    stockSearchViewModel.items = emptyList<StockData>().toMutableList()
                }
                // Ordinal 0 searches images with the orientation value, ordinal 1 searches videos
                // without it, and any other media type throws.
                val localArrayList = when (stockSearchViewModel.mediaType.ordinal) {
                    0 -> {
                        // A null response returns without a LOADED result; for a new search the
                        // selection is cleared so the same search loads again.
                        val images = stockVideoRepository.searchImages(
                            searchTerm, stockSearchViewModel.page, searchInfo.orientationType.value,
                        ) ?: run {
                            // Only page 1 clears the selection; a failed later page keeps the page
                            // number it already advanced to.
                            if (stockSearchViewModel.page == 1) stockSearchViewModel.selection = null
                            return
                        }
                        // Images map their medium quality to previewUrl and large quality to url.
                        val list = emptyList<StockData>().toMutableList()
                        for (data in images) {
                            list.add(
                                StockData(
                                    imageId = data.id,
                                    tags = data.tags,
                                    previewUrl = data.qualities.medium,
                                    url = data.qualities.large,
                                    author = data.author,
                                    width = data.width,
                                    height = data.height,
                                )
                            )
                        }
                        list
                    }
                    1 -> {
                        val videos = stockVideoRepository.searchVideos(
                            stockSearchViewModel.page, searchTerm,
                        ) ?: run {
                            if (stockSearchViewModel.page == 1) stockSearchViewModel.selection = null
                            return
                        }
                        // Videos use the thumbnail as previewUrl and the medium quality as url.
                        val list = emptyList<StockData>().toMutableList()
                        for (data in videos) {
                            list.add(
                                StockData(
                                    videoId = data.id,
                                    tags = data.tags,
                                    duration = data.duration,
                                    previewUrl = data.thumbnail,
                                    url = data.qualities.medium,
                                )
                            )
                        }
                        list
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // For a new search the selection is searchInfo itself, so this count feeds the
                // under-20 check on the next request; example: 20 results allow another page, 7
                // stop further loading.
                stockSearchViewModel.selection?.resultCount = localArrayList.size
                // Items build up across pages, and a new entry is skipped when one with the same
                // imageId and videoId pair is already present.
                for (stockData in localArrayList) {
                    if (stockSearchViewModel.items.none {
                            it.imageId ==
                                    stockData.imageId && it.videoId == stockData.videoId
                        }) {
                        stockSearchViewModel.items.add(stockData)
                    }
                }
                // LOADED always reports isSameSearchInfo as false.
                collector.emit(
                    SearchResult(
                        SearchStatus.LOADED, stockSearchViewModel.items,
                        false,
                    )
                )
            }
            1 -> handleLoadEvent(value as LoadEvent)
            // Kind 2: the whole list is converted with the ItemConverter in first and the Config
            // in second, and the result is emitted downstream.
            2 -> {
                val collector = target as FlowCollector<Any?>
                collector.emit((first as ItemConverter).convert(value as List<*>, second as Config))
            }
            3 -> {
                // Kind 3: target holds the active interactions, and each end event removes its
                // matching start event.
                val interaction = value as Interaction
                val interactions = target as ArrayList<Interaction>
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
                // The most recent remaining interaction picks the elevation, and an empty list
                // gives null; the animation is launched in the scope in first, so emit does not
                // wait for it.
                val newInteraction = interactions.lastOrNull()
                val animatable = second as FloatingActionButtonElevationAnimatable
                (first as CoroutineScope).launch {
                    animatable.animateElevation(to = newInteraction)
                }
            }
            4 -> {
                // Kind 4: target keeps the gesture's first back event and is set only while empty,
                // while first always gets the latest event.
                val backEvent = value as BackEventCompat
                val firstBackEvent = target as MutableState<BackEventCompat?>
                if (firstBackEvent.value == null) {
                    firstBackEvent.value = backEvent
                }
                (first as MutableState<BackEventCompat?>).value = backEvent
                val interpolatedProgress = PredictiveBack.transform(backEvent.progress)
                (second as Animatable<Float, *>).snapTo(1 - interpolatedProgress)
            }
            5 -> {
                // Kind 5: the key from keySelector is compared by areEquivalent with the last
                // emitted key, and the stored key changes only when a value passes.
                val distinct = first as DistinctFlowImpl<Any?>
                val previousKey = second as Ref.ObjectRef<Any?>
                val key = distinct.keySelector(value)
                val previous = previousKey.element
                if (previous === NULL || !distinct.areEquivalent(previous, key)) {
                    previousKey.element = key
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            6 -> {
                // Kind 6: after matched is set, the predicate is no longer called.
                val matched = first as Ref.BooleanRef
                val collector = target as FlowCollector<Any?>
                if (matched.element) {
                    collector.emit(value)
                } else if (!(second as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    collector.emit(value)
                }
            }
            7 -> {
                val collector = target as FlowCollector<Any?>
                // Kind 7: emitAbort hands the value downstream and then aborts the upstream flow
                // with the marker in second.
                val consumed = first as Ref.IntRef
                // only the first value passes; the upstream flow is aborted after it
                if (++consumed.element >= 1) {
                    collector.emitAbort(value, second as Any)
                } else {
                    collector.emit(value)
                }
            }
            8 -> {
                // Kind 8: target is a list state, and the gesture is tracked only while it holds
                // more than one entry; with one entry or none the event is ignored.
                val backEvent = value as BackEventCompat
                if ((target as MutableState<List<*>>).value.size > 1) {
                    (first as MutableState<Boolean>).value = true
                    (second as MutableFloatState).floatValue = backEvent.progress
                }
            }
            9 -> {
                // Kind 9: each value is emitted by the function in second, running in the context
                // in target without a dispatch, with first used for the thread context.
                withContextUndispatched(
                    target as CoroutineContext, value, first as Any, second as suspend (Any?) -> Unit,
                )
            }
            10 -> {
                // Kind 10: the list is mapped with the ItemMapper in first and the Config in
                // second, and the result is emitted downstream.
                val collector = target as FlowCollector<Any?>
                collector.emit((first as ItemMapper).map(value as List<*>, second as Config))
            }
            else -> {
                // Any other kind sets the produced state to true only when the exit has finished
                // and the predicate held in second at emit time accepts the transition's current
                // and target states.
                val exitFinished = value as Boolean
                val transition = first as Transition<Any?>
                (target as ProduceStateScope<Boolean>).value = if (exitFinished) {
                    (second as MutableState<(Any?, Any?) -> Boolean>).value(
                        transition.currentState, transition.targetState,
                    )
                } else {
                    false
                }
            }
        }
    }
}
