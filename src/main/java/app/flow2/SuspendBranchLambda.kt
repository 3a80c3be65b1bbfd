/*
 * Runs twelve different flow-transform bodies through one three-argument suspend lambda class,
 * with variant choosing the body. A caller holds a factory instance built with its captured value.
 * Each invoke call builds a fresh instance bound to the continuation passed as the third argument,
 * stores the first two arguments in it and starts invokeSuspend at label 0. invokeSuspend reads
 * firstArg, secondArg and captured for the chosen variant. It then emits to a FlowCollector, hands
 * the work to another suspending call, or returns a computed value. Before any call that may
 * suspend it sets label, so that the later resume lands in the matching branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow2

import android.util.Log
import app.dispatch.MultiCaseSuspendLambda
import com.google.firebase.sessions.SessionData
import com.lanrovo.redwood.media.network.StockImageData
import com.lanrovo.redwood.media.network.StockVideoData
import com.lanrovo.videoeditor.data.models.PluggableScreen
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import download.DownloadFailed
import download.DownloadProgress
import download.DownloadState
import download.DownloadSucceeded
import download.Downloaded
import downloadintent.DownloadFinished
import app.aihistory.UpdateDownloadProgress
import events.EventRequest
import events.EventSource
import filters.ScreenFilterType
import input.InputScope
import input.InputTarget
import input.ScopeRunner
import input.Session2
import app.session.model.x0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.coroutine.DispatchLambda
import lambdas.RepositoryCallLambda
import listing.ItemId
import listing.ListLoaded
import app.datastore.FlowOperator
import app.scene.ui.WelredorViewModel
import processing.ProcessingUseCase
import providers.FlowProvider
import app.screens2.FilterScreensSuspendLambda
import states.DefaultState
import app.stock2.StockData
import transforms.TransformLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.roundToLong

/**
 * Suspend lambda of arity 3 shared by several flow transforms. [variant] selects the body, [captured] holds the
 * captured value, [firstArg]/[secondArg] hold the invocation arguments and [label] is the resume point.
 */
class SuspendBranchLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    val variant: Int
    val captured: Any?
    var label = 0
    var firstArg: Any? = null
    /**
     * In the variant 1 factory this holds the ScopeRunner rather than an invocation argument, so
     * invoke can pass it on to each fresh instance.
     */
    var secondArg: Any? = null

    /**
     * Used only for variant 1: the runner is stored in secondArg and the target in captured, and
     * firstArg is filled in later by invoke.
     */
    constructor(scopeRunner: ScopeRunner, target: InputTarget, continuation: Continuation<Any?>?) : super(3, continuation) {
        variant = 1
        secondArg = scopeRunner
        captured = target
    }

    /**
     * This and the next constructor have the same effect, setting only variant and captured and
     * leaving both arguments null; they differ only in parameter order, and invoke picks one or
     * the other per variant.
     */
    constructor(captured: Any?, continuation: Continuation<Any?>?, variant: Int) : super(3, continuation) {
        this.variant = variant
        this.captured = captured
    }

    constructor(continuation: Continuation<Any?>?, captured: Any?, variant: Int) : super(3, continuation) {
        this.variant = variant
        this.captured = captured
    }

    /**
     * The receiving instance acts only as a factory: every branch copies captured into a new
     * instance whose completion is p3, so concurrent invocations never share label or argument
     * state. The new instance starts with a successful Unit result at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val f = SuspendBranchLambda(p3 as Continuation<Any?>?, captured, 0)
                f.firstArg = p1
                f.secondArg = p2
                return f.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                // The second argument p2 is not stored here; the fresh instance gets this
                // factory's ScopeRunner in its place, so label 0 of variant 1 reads the runner
                // from secondArg.
                val f = SuspendBranchLambda(secondArg as ScopeRunner, captured as InputTarget, p3 as Continuation<Any?>?)
                f.firstArg = p1
                return f.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val f = SuspendBranchLambda(captured, p3 as Continuation<Any?>?, 2)
                f.firstArg = p1
                f.secondArg = p2
                return f.invokeSuspend(Result.success(Unit))
            }
            3 -> {
                val f = SuspendBranchLambda(captured, p3 as Continuation<Any?>?, 3)
                f.firstArg = p1
                f.secondArg = p2
                return f.invokeSuspend(Result.success(Unit))
            }
            4 -> {
                val f = SuspendBranchLambda(captured, p3 as Continuation<Any?>?, 4)
                f.firstArg = p1
                f.secondArg = p2
                return f.invokeSuspend(Result.success(Unit))
            }
            5 -> {
                val f = SuspendBranchLambda(captured, p3 as Continuation<Any?>?, 5)
                f.firstArg = p1
                f.secondArg = p2
                return f.invokeSuspend(Result.success(Unit))
            }
            6 -> {
                val f = SuspendBranchLambda(p3 as Continuation<Any?>?, captured, 6)
                f.firstArg = p1
                f.secondArg = p2
                return f.invokeSuspend(Result.success(Unit))
            }
            7 -> {
                val f = SuspendBranchLambda(p3 as Continuation<Any?>?, captured, 7)
                f.firstArg = p1
                f.secondArg = p2
                return f.invokeSuspend(Result.success(Unit))
            }
            8 -> {
                val f = SuspendBranchLambda(p3 as Continuation<Any?>?, captured, 8)
                f.firstArg = p1
                f.secondArg = p2
                return f.invokeSuspend(Result.success(Unit))
            }
            9 -> {
                val f = SuspendBranchLambda(p3 as Continuation<Any?>?, captured, 9)
                f.firstArg = p1
                f.secondArg = p2
                return f.invokeSuspend(Result.success(Unit))
            }
            10 -> {
                val f = SuspendBranchLambda(p3 as Continuation<Any?>?, captured, 10)
                f.firstArg = p1
                f.secondArg = p2
                return f.invokeSuspend(Result.success(Unit))
            }
            else -> {
                // Any variant outside 0 to 10 lands here and builds a variant 11 instance, which
                // the else branch of invokeSuspend handles.
                val f = SuspendBranchLambda(captured, p3 as Continuation<Any?>?, 11)
                f.firstArg = p1
                f.secondArg = p2
                return f.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /** Runs [block] with this lambda as its completion; returns COROUTINE_SUSPENDED when it suspends. */
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * In every variant, label 0 reads the arguments and starts the work, a later label resumes
     * after a suspension and calls getOrThrow so that a failed resume rethrows, and any other
     * label throws IllegalStateException.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val runner = captured as PlayerImpl
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = firstArg as FlowCollector<Any?>
                        // The combined values arrive in a fixed order: audio flag, stock images,
                        // stock videos, pagination, playing list, slide direction and selected
                        // stock items. The indexes must match the order of the upstream producer.
                        val values = secondArg as Array<Any?>
                        val isSelectedAudio = values[0] as Boolean
                        val stockImages = values[1] as List<StockImageData>?
                        val stockVideos = values[2] as List<StockVideoData>?
                        val pagination = values[3] as Pagination
                        val isPlayingAudioList = values[4] as List<*>?
                        val currentSlideDirection = values[5] as SlideDirection
                        val selectedStockDetails = values[6] as List<StockData>
                        // A null image list stays null instead of becoming empty. Each image is
                        // marked selected when any selected StockData has the same imageId, so a
                        // selected imageId 7 marks only the image whose id is 7.
                        val array: MutableList<StockData>? = if (stockImages == null) null else {
                            val value = emptyList<StockData>().toMutableList()
                            for (item in stockImages) {
                                val toList = selectedStockDetails.any { sound ->
                                    sound.imageId == item.id
                                }
                                value.add(StockData(
                                    imageId = item.id,
                                    title = item.author,
                                    thumbnailUrl = item.qualities.small,
                                    previewUrl = item.qualities.full,
                                    portfolioLink = item.portfolio,
                                    width = item.width,
                                    height = item.height,
                                    isSelected = toList,
                                ))
                            }
                            value
                        }
                        // Videos are matched on videoId in the same way, and their duration is
                        // rounded to whole milliseconds, so 1500.6 becomes 1501.
                        val array2: MutableList<StockData>? = if (stockVideos == null) null else {
                            val d = emptyList<StockData>().toMutableList()
                            for (item in stockVideos) {
                                val join = selectedStockDetails.any { sound ->
                                    sound.videoId == item.id
                                }
                                d.add(StockData(
                                    videoId = item.id,
                                    title = item.title,
                                    durationMs = item.durationMs.roundToLong(),
                                    thumbnailUrl = item.thumbnailUrl,
                                    previewUrl = item.previewUrls.small,
                                    isSelected = join,
                                ))
                            }
                            d
                        }
                        // Set to true only when the runner has no cache.
                        val isNoCache = runner.cache == null
                        // The image list is chosen only for SlideDirection.Image and every other
                        // direction shows the video list, so with direction Image and a null image
                        // list the state carries null.
                        val list = if (currentSlideDirection
                            === SlideDirection.Image) array else array2
                        // Set to true when at least one stock item is selected.
                        val iterable = !selectedStockDetails.isEmpty()
                        val element = SoundsScreenState(
                            isSelectedAudio,
                            pagination,
                            isPlayingAudioList,
                            list,
                            currentSlideDirection,
                            isNoCache,
                            iterable,
                        )
                        // Both arguments are cleared before emitting because label 1 never reads
                        // them again.
                        firstArg = null
                        secondArg = null
                        label = 1
                        // The label was set first because emit may suspend; its later resume calls
                        // invokeSuspend on this instance, which then finishes at label 1.
                        if (callSuspending { collector.emit(element) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as InputScope
                        val scopeRunner = secondArg as ScopeRunner
                        val target = captured as InputTarget
                        // The target and the input scope are wrapped into the action that the
                        // runner executes.
                        val action = DispatchLambda(target, 11, scope)
                        label = 1
                        // The runner receives this lambda as its continuation; if it suspends, its
                        // resume comes back here at label 1.
                        if (scopeRunner.invoke(action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = firstArg as FlowCollector<Any?>
                        val request = secondArg as EventRequest
                        val runner = captured as EventSource
                        // The source's events pass through pi0.o_2.D and then pi0.t_2 together
                        // with a Session2(2, 1, null) step. The result, the source and the request
                        // are captured by a MultiCaseSuspendLambda that FlowOperator wraps.
                        val flowFlow = pi0.o_2.D(runner.events)
                        val step = Session2(2, 1, null)
                        val disposableHandle = pi0.t_2(step, flowFlow)
                        val block = MultiCaseSuspendLambda(disposableHandle, null, runner, request)
                        val flow = FlowOperator(block)
                        firstArg = null
                        secondArg = null
                        label = 1
                        // The wrapped flow and the collector go to pi0.o_2.u with this
                        // continuation, and a suspended return leaves completion to label 1.
                        if (pi0.o_2.u(flow, collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = firstArg as FlowCollector<Any?>
                        val exception = secondArg as Throwable
                        // The fallback SessionData is built from captured.b.a(null) with a null
                        // second field. The exception message and the fallback session id are
                        // logged before the emit.
                        val dataStore = (captured as x0_2).b
                        val fallbackSession = SessionData(dataStore.a(null), null)
                        Log.d("FirebaseSessions", "Init session datastore failed with exception message: ${exception.message}. Emit fallback session ${fallbackSession.sessionDetails.sessionId}")
                        firstArg = null
                        label = 1
                        if (callSuspending { collector.emit(fallbackSession) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            4 -> {
                // Both arguments are read before the label switch, so they must still be present
                // on resume; label 0 writes them back before the call that may suspend.
                val loadState = firstArg
                val selectedIds = secondArg as List<*>
                val isLogin: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow2 = captured as Flow<*>
                        firstArg = loadState
                        secondArg = selectedIds
                        label = 1
                        // The Boolean produced by pi0.o_2.x for the captured flow, returned
                        // directly or through a resume at label 1, decides whether the selection
                        // marks are applied.
                        isLogin = pi0.o_2.x(flow2, this)
                        if (isLogin === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> isLogin = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Only a ListLoaded state with a true flag is rebuilt. Each item's isSelected is
                // recomputed from selectedIds, so with selectedIds [ItemId(3)] item 3 becomes
                // selected and item 5 unselected. Any other state, or a false flag, is returned as
                // is, and this variant returns a value rather than emitting one.
                val result2: Any? = if (isLogin as Boolean) {
                    when (loadState) {
                        is ListLoaded -> {
                            val items = loadState.items
                            val updatedItems = items.map { item ->
                                item.copy(
                                    isSelected = selectedIds.contains(ItemId(item.id)),
                                )
                            }
                            loadState.copy(updatedItems)
                        }
                        else -> loadState
                    }
                } else {
                    loadState
                }
                return result2
            }
            5 -> {
                val collector: FlowCollector<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = firstArg as FlowCollector<Any?>
                        val argument = secondArg
                        // The collector stays in firstArg because label 1 must read it back after
                        // captured suspends.
                        firstArg = collector
                        label = 1
                        // captured is called as a one-argument suspend function with this
                        // continuation. Its result, whether returned directly or delivered through
                        // a resume, is what gets emitted.
                        value = (captured as Function2<Any?, Continuation<Any?>, Any?>).invoke(argument, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        collector = firstArg as FlowCollector<Any?>
                        value = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                firstArg = null
                // Label 2 marks the emit as the final step, so a resume after it only rethrows a
                // failure.
                label = 2
                if (callSuspending { collector.emit(value) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            6 -> {
                val collector: FlowCollector<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = firstArg as FlowCollector<Any?>
                        val operation = secondArg as Array<Any?>
                        firstArg = collector
                        label = 1
                        // The first four entries of the combined array go to captured's f together
                        // with this continuation, so the array needs at least four values. The
                        // returned or resumed value is emitted under label 2.
                        value = (captured as ai0.h_2).f(
                            operation[0],
                            operation[1],
                            operation[2],
                            operation[3],
                            this
                        )
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        collector = firstArg as FlowCollector<Any?>
                        value = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                firstArg = null
                label = 2
                if (callSuspending { collector.emit(value) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = firstArg as FlowCollector<Any?>
                        val values = secondArg as Array<Any?>
                        val runner = captured as TransformLambda
                        val text = values[0]
                        val isNextProject = values[1]
                        val currentProjectId = values[2]
                        label = 1
                        // The collector itself and the first three combined values go straight to
                        // runner.f with this continuation; this branch never emits anything of its
                        // own.
                        if (runner.f(collector, text, isNextProject, currentProjectId, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = firstArg as FlowCollector<Any?>
                        val values = secondArg as Array<Any?>
                        val model = captured as FilterScreensSuspendLambda
                        // The combined values are read in order as the item list, position, search
                        // query, selected screen and filter type.
                        val items = values[0] as List<*>
                        val pos = values[1] as Int
                        val searchQuery = values[2] as String
                        val areaFilter = values[3] as Screen
                        val screenFilterType = values[4] as ScreenFilterType
                        label = 1
                        // A fresh FilterScreensSuspendLambda for model.owner receives this lambda
                        // as its continuation and the five values through its fields. It then runs
                        // directly from its start, and if it suspends, its completion resumes this
                        // lambda at label 1.
                        val finalStateMachine = FilterScreensSuspendLambda(model.owner, this)
                        finalStateMachine.collector = collector
                        finalStateMachine.items = items
                        finalStateMachine.position = pos
                        finalStateMachine.searchQuery = searchQuery
                        finalStateMachine.selectedScreen = areaFilter
                        finalStateMachine.filterType = screenFilterType
                        if (finalStateMachine.invokeSuspend(Result.success(Unit)) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            9 -> {
                val runner = captured as ProcessingUseCase
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = firstArg as FlowCollector<Any?>
                        val states = secondArg as Array<DownloadState>
                        // Every download has ended: report whether any of them failed; otherwise report the average progress.
                        val value = if (states.all { state -> state is DownloadFailed || state is DownloadSucceeded }) {
                            // An empty array counts as all ended, so it reports
                            // DownloadFinished(false) and the averaging branch never divides by
                            // zero.
                            runner.sendIntent(DownloadFinished(states.any { state -> state is DownloadFailed }))
                        } else {
                            // Each finished state adds 100, so progress 40 plus one success and
                            // one failure sums to 240 and reports 80. Downloaded also adds 100 but
                            // does not count as ended, so [Downloaded, DownloadSucceeded] reports
                            // a progress of 100 instead of finishing.
                            var percent = 0
                            for (media in states) {
                                percent += when (media) {
                                    is DownloadProgress -> media.percent
                                    is DownloadFailed, is Downloaded, is DownloadSucceeded -> 100
                                }
                            }
                            // Integer division truncates, so two downloads at 50 and 25 report 37.
                            runner.sendIntent(UpdateDownloadProgress(percent / states.size))
                        }
                        firstArg = null
                        secondArg = null
                        label = 1
                        // The value emitted is whatever sendIntent returned for the chosen intent.
                        if (callSuspending { collector.emit(value) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = firstArg as FlowCollector<Any?>
                        val it = secondArg as Boolean
                        // A true flag forwards the provider's source flow, and a false flag uses
                        // FlowOperator(6, DefaultState).
                        val flowFlow = if (it) {
                            (captured as FlowProvider).source.flow
                        } else FlowOperator(6, DefaultState)
                        firstArg = null
                        secondArg = null
                        label = 1
                        // Either flow is passed with the collector to pi0.o_2.u, and a suspended
                        // return finishes at label 1.
                        if (pi0.o_2.u(flowFlow, collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                // The query and the area are read before the label switch and written back before
                // suspending, so the resume at label 1 still has them.
                val viewModel = captured as WelredorViewModel
                val query = firstArg as String
                val area = secondArg as String
                val list: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = viewModel.repository
                        val projectId = viewModel.projectId
                        firstArg = query
                        secondArg = area
                        label = 1
                        // A RepositoryCallLambda for the view model's repository, project and
                        // query runs through mi0.a0_2.M with ri0.m_2.a. Its returned or resumed
                        // result is treated as PluggableScreen items.
                        list = mi0.a0_2.M(ri0.m_2.a, RepositoryCallLambda(repository, projectId, query, null, 18), this)
                        if (list === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> list = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Screens are changed in place: categoryId takes the pluggable's parentId, and
                // isSelected is true when any selected screen has the same id.
                val screens = (list as Iterable<PluggableScreen>)
                    .map { it.screen.apply { categoryId = it.parentId } }
                    .onEach { screen ->
                        screen.isSelected = viewModel.selectedScreens.any { pluggable ->
                            pluggable.id == screen.id
                        }
                    }
                // A screen is kept when its title or tags contain the query ignoring case, with a
                // null title or null tags passing that test. At least one area type must also
                // contain the area ignoring case. For example, query "intro" with title "Intro
                // slide" and area "square" with type "Square" keeps the screen.
                return screens.filter { screen ->
                    (screen.title?.contains(query, true) != false
                        || screen.tags?.contains(query, true) != false) && screen.areas.any { areaItem ->
                        areaItem.type.contains(area, true)
                    }
                }
            }
        }
    }
}
