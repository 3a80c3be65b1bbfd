/*
 * Packs many different coroutine bodies into one suspend function type, using an integer kind to
 * choose which body runs. The secondary constructors fix the kind and store up to three captured
 * values. invoke switches on kind, casts those values and the receiver back to the types that
 * branch expects, and runs the body. Several branches cast the receiver to a FlowCollector,
 * CoroutineScope, ProducerScope, ActorScope or another type, so the caller must pass the object
 * the chosen kind expects or a ClassCastException follows. Kind 22 builds a kind-21 instance of
 * this same class, and any kind outside 0 to 28 falls to the else branch.
 */
package app.dispatch

import android.content.Context
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import com.google.android.gms.internal.ads.lr0
import com.google.android.gms.internal.ads.rn1
import com.google.android.gms.internal.measurement.y3_2
import com.lanrovo.core.base.mvi.BaseMviViewModel
import content.Content
import content.ImageContent
import content.SlideContent
import decoding.DecodeBlock
import domain.OpenProjectAction
import app.compose.ui.k3_2
import app.compose.ui.l3
import effects.EffectHandler
import events.Event
import feed.FeedCollector
import gallery.GalleryState
import home.HomeViewModel
import imageactions.ImagesLoaded
import images.ImageLoaderViewModel
import images.LoaderBlock
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import jobs.JobProcessor
import jobs.JobRequest
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lists.ListUtils
import media.MediaType
import model.FeedFilter
import model.ProjectOptions
import mvi.Effect
import mvi.Intent
import mvi.ViewState
import navigation.Navigator
import app.layout2.v7_2
import query.MediaByTypeQuery
import shared.FlowBlock
import shared.MediaListViewModel
import shared.ProjectDetailsViewModel
import shared.ProjectViewModel
import shared.StateBlock
import source.ProjectSource
import tabs.TabItem
import transforms.TransformBlock
import util.CollectionDiff
import waveform.WaveformLoader

/**
 * Suspend blocks shared by several call sites; [kind] selects the block that runs and
 * [first], [second] and [third] hold the values it captured.
 */
class CoroutineBlock private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Kind 2 keeps the view model in third and leaves first and second null.
     */
    constructor(viewModel: MediaListViewModel) : this(2, null, null, viewModel)

    /**
     * Kind 5 keeps the lifecycle in second and the block in third. In invoke the block runs
     * through withContext on a dispatcher object created there.
     */
    constructor(lifecycle: Lifecycle, block: suspend CoroutineScope.() -> Any?) : this(5, null, lifecycle, block)

    /**
     * Kind 12 keeps the store in second and the transform in third. The transform is later wrapped
     * in a message for the store's actor.
     */
    constructor(store: c6.a0_2, transform: suspend (Any?) -> Any?) : this(12, null, store, transform)

    /**
     * The order is swapped: the action goes to second and the gesture node to third, which is
     * where kinds 19 and 20 read them.
     */
    constructor(gestureNode: e0.v_2, action: suspend (e0.u_2, e0.e0_2) -> Any?) : this(19, null, action, gestureNode)

    /**
     * Stores all three values unchanged under a kind chosen by the caller.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * Same as the general constructor, with first left null.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(kind, null, second, third)

    /**
     * Only third is captured; first and second stay null.
     */
    constructor(third: Any?, kind: Int) : this(kind, null, null, third)

    /**
     * Kind 28 waits for the given job before running the block.
     */
    constructor(job: Job, block: suspend CoroutineScope.() -> Any?) : this(28, null, job, block)

    /**
     * Kinds 6 and 18 and the else branch all collect this flow through a FeedCollector. They
     * differ only in the mode argument they pass: 0, 1 or 2.
     */
    constructor(flow: Flow<Any?>, filter: FeedFilter, kind: Int) : this(kind, null, flow, filter)

    /**
     * Kind 27 keeps the handler in first, the target in second and the change in third.
     */
    constructor(
        handler: suspend (e0.n2_2, o2.b_2) -> Any?,
        target: e0.n2_2,
        change: d3.s_2,
    ) : this(27, handler, target, change)

    /**
     * Every branch returns Unit except two. Kind 5 returns the block's result, and kind 12 returns
     * the value the acknowledgement deferred completes with.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 run the same code. The handle is disposed only after emit returns, so
            // if emit throws the handle is left undisposed.
            0, 1 -> {
                (first as MutableInteractionSource).emit(second as Interaction)
                (third as DisposableHandle?)?.dispose()
                Unit
            }

            2 -> {
                val collector = receiver as FlowCollector<Any?>
                val mediaDao = (third as MediaListViewModel).mediaDao
                val media = sb.s_2.r(mediaDao.database, true, false, MediaByTypeQuery(mediaDao, MediaType.Video))
                collector.emit(media)
                Unit
            }

            // Kind 3 posts nothing when there is no last project id. Otherwise it posts one Event
            // wrapping an OpenProjectAction built from that id and the captured options and
            // source.
            3 -> {
                val viewModel = first as ProjectViewModel
                val projectId = viewModel.lastProjectId.execute()
                if (projectId != null) {
                    viewModel.navigationEvents.l(
                        Event(OpenProjectAction(projectId, second as ProjectOptions, third as ProjectSource)),
                    )
                }
                Unit
            }

            // Kind 4 loads the project named by the view model's arguments and emits it once to
            // the collector.
            4 -> {
                val collector = receiver as FlowCollector<Any?>
                val viewModel = third as ProjectDetailsViewModel
                val project = viewModel.projectLoader.load(viewModel.arguments.projectId)
                collector.emit(project)
                Unit
            }

            // Kind 5 requires a Job in the receiver's context and throws IllegalStateException
            // without one. The controller is built from the lifecycle, the dispatcher's y field
            // and that parent job. The finally block calls controller.a() whether the block
            // returns, throws or is cancelled.
            5 -> {
                val scope = receiver as CoroutineScope
                val job = scope.coroutineContext[Job]
                    ?: throw IllegalStateException("when[State] methods should have a parent job")
                val dispatcher = androidx.lifecycle.s0_2()
                val controller = androidx.lifecycle.x_2(second as Lifecycle, dispatcher.y, job)
                try {
                    withContext(dispatcher, third as suspend CoroutineScope.() -> Any?)
                } finally {
                    controller.a()
                }
            }

            // Kind 6 collects the captured flow through FeedCollector with mode 0 until that flow
            // completes.
            6 -> {
                val collector = receiver as FlowCollector<Any?>
                (second as Flow<Any?>).collect(FeedCollector(collector, third as FeedFilter, 0))
                Unit
            }

            // Kind 7 does nothing for a null item. indexOf returns -1 for an item absent from the
            // list, and that -1 is passed on to km0.c_2.f unchanged.
            7 -> {
                val item = first as TabItem?
                if (item != null) {
                    km0.c_2.f(second as k0.v_2, (third as List<*>).indexOf(item))
                }
                Unit
            }

            // Kind 8 compares the state's selected ids with the previously stored selection, then
            // stores the new ids. Storing them before any lookup means the next call diffs against
            // this set.
            8 -> {
                val state = first as GalleryState
                val selection = second as MutableState<gk0.c_2>
                // lastOrNull gives null when the difference is empty, and in that case nothing
                // further happens.
                val lastAdded = CollectionDiff.subtract(state.selectedIds, selection.value).lastOrNull() as Int?
                selection.value = state.selectedIds
                if (lastAdded != null) {
                    // If no item has that id, indexOfFirst gives -1. takeIf then turns it into
                    // null, so km0.c_2.f is not called.
                    val index = state.items.indexOfFirst { it.id == lastAdded }
                    val page = index.takeIf { it >= 0 }
                    if (page != null) {
                        km0.c_2.f(third as k0.v_2, page)
                    }
                }
                Unit
            }

            // Kind 9 fills a fresh rn1 with the node, the target and fixed starting values, then
            // passes it to y3_2.o.
            9 -> {
                val node = first as d1.a0_2
                val target = third as a0.y_2
                val gestureState = rn1()
                gestureState.K = node
                gestureState.J = target
                gestureState.g = -1
                // Two NaN floats packed into one long.
                gestureState.r = 9205357640488583168L
                gestureState.y = true
                y3_2.o(second as d3.v_2, gestureState, d1.p_2(node, target))
                Unit
            }

            10 -> {
                val scope = receiver as CoroutineScope
                val content = second as Content
                // The when is an expression without an else branch, so it must cover every Content
                // subtype.
                val urls: List<String>? = when (content) {
                    is ImageContent -> content.urls
                    is SlideContent -> {
                        val slideUrls = gj0.n_2.g0(content.slides.map { it.imageUrl })
                        // If a slide deck yields no urls, the list falls back to a single entry
                        // holding the cover url.
                        if (slideUrls.isEmpty()) ListUtils.listOfSingle(content.coverUrl) else slideUrls
                    }
                }
                if (urls == null) return Unit
                // Each url loads in its own async child of the receiver scope, so the loads run
                // concurrently. awaitAll returns the results in url order and throws the first
                // failure it meets.
                val images: List<Any?>? = urls.map { url -> scope.async(block = LoaderBlock(0, url, null)) }.awaitAll()
                if (images != null) {
                    (third as ImageLoaderViewModel).dispatch(ImagesLoaded(gj0.n_2.j0(images)))
                }
                Unit
            }

            // Kind 11 reads the current state on the store's own coroutine context and branches on
            // its class. For c6.c_2 it emits that state's b. For c6.f1_2 it throws
            // IllegalStateException, and for c6.w0_2 it rethrows that state's b. For c6.k0_2 it
            // ends without emitting. Any other class goes on to the update stream without an
            // initial emit.
            11 -> {
                val collector = receiver as FlowCollector<Any?>
                val store = third as c6.a0_2
                val state = withContext(store.c.coroutineContext, c6.k(store, null, 2)) as c6.e1_2
                if (state is c6.c_2) {
                    collector.emit(state.b)
                } else {
                    if (state is c6.f1_2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    if (state is c6.w0_2) {
                        throw state.b
                    }
                    if (state is c6.k0_2) {
                        return Unit
                    }
                }
                // The state just read is handed to the TransformBlock, so the update stream is
                // built relative to it.
                val updates = ok0.r_2(
                    c6.n_2(
                        0,
                        ok0.t_2(
                            FlowBlock(ok0.t_2(c6.k(store, null, 0), store.h.r as ok0.q1_2), 18, StateBlock(2, 1, null)),
                            TransformBlock(state, null, 13),
                        ),
                    ),
                    c6.l(store, null),
                )
                // emitAll keeps this body suspended until the update flow completes or fails.
                collector.emitAll(updates)
                Unit
            }

            // Kind 12 wraps the transform, a fresh acknowledgement deferred, store.h.r() and the
            // caller's coroutine context in one message, then offers it to the actor's channel
            // without suspending.
            12 -> {
                val scope = receiver as CoroutineScope
                val store = second as c6.a0_2
                val ack = CompletableDeferred<Any?>()
                val message = c6.m0_2(third as suspend (Any?) -> Any?, ack, store.h.r(), scope.coroutineContext)
                val actor = store.l
                val sendResult = (actor.J as SendChannel<Any?>).trySend(message)
                // This check must come before isFailure, because a closed result also counts as a
                // failure. A closed channel throws its close cause, or ClosedSendChannelException
                // if it closed normally.
                if (sendResult.isClosed) {
                    throw sendResult.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
                }
                if (sendResult.isFailure) {
                    throw IllegalStateException("Check failed.")
                }
                // getAndIncrement returns 0 only to the caller that moves the counter from zero.
                // That caller alone launches the consumer coroutine, and later callers only
                // enqueue.
                if (((actor.K as a7.a_2).r as AtomicInteger).getAndIncrement() == 0) {
                    (actor.r as CoroutineScope).launch(block = a0.e_2(actor, null, 24))
                }
                // This suspends until something completes the deferred, then returns its value as
                // the result of invoke.
                ack.await()
            }

            // Kind 13 keys watchers by the canonical path of the file's parent directory.
            // parentFile!! throws for a file with no parent.
            13 -> {
                val producer = receiver as ProducerScope<Unit>
                val file = third as File
                val observer = c6.u0_2(file, 0, producer)
                val parentPath = file.parentFile!!.canonicalFile.path
                // Watchers are looked up, created and stored under one lock. startWatching runs
                // only when the first observer is added, so later observers of the same directory
                // share that watcher.
                synchronized(c6.v0_2.b) {
                    val watcher = c6.v0_2.c.getOrPut(parentPath) { c6.v0_2(parentPath) }
                    watcher.a.add(observer)
                    if (watcher.a.size == 1) {
                        watcher.startWatching()
                    }
                }
                val disposer = c6.t0_2(parentPath, 0, observer)
                // A single Unit is sent right after registration, so collectors get one signal
                // before any change is observed.
                producer.send(Unit)
                dh.c_2.g(producer, c3.b_2(3, disposer))
                Unit
            }

            // Kind 14 passes the home view model's effects and an EffectHandler built from the
            // navigator and context to ok0.o_2.k.
            14 -> {
                ok0.o_2.k((first as HomeViewModel).effects, EffectHandler(second as Navigator, third as Context, null, 2))
                Unit
            }

            // Kind 15 first tries the local path on Dispatchers.Default. It falls back to
            // DecodeBlock on Dispatchers.IO when there is no path or the first attempt yields null
            // or an empty list.
            15 -> {
                val loader = third as WaveformLoader
                val uri = loader.uri
                val samples = loader.samples
                var collected: List<Any?>?
                try {
                    val path = loader.localPath
                    collected = if (path != null) withContext(Dispatchers.Default, lr0(1, path, null)) else null
                    if (collected == null || collected.isEmpty()) {
                        collected = withContext(Dispatchers.IO, DecodeBlock(uri, loader.appContext, null, 0))
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the generic handler below cannot swallow it.
                    throw e
                } catch (e: Exception) {
                    gn0.d_2.a.f(e, "Waveform decode failed for uri=%s", uri)
                    // On any other failure the error is logged with the uri, and samples is set to
                    // an empty list instead of keeping its previous value.
                    collected = emptyList()
                }
                samples.value = collected
                Unit
            }

            // Kind 16 reduces the current state with the intent and normalizes the result. The
            // effect is emitted only after stateFlow already holds the new state.
            16 -> {
                val model = second as BaseMviViewModel
                val result = model.reducer.reduce(model.stateFlow.value as ViewState, third as Intent)
                val reducedState = result.first as ViewState
                val effect = result.second as Effect?
                val newState = model.reducer.normalize(reducedState)
                model.stateFlow.value = newState
                if (effect != null) {
                    model.emitEffect(effect)
                }
                Unit
            }

            // Kind 17 loops until the actor's channel is closed. Each request runs in its own
            // child coroutine, so requests proceed concurrently and the loop never waits for one
            // to finish.
            17 -> {
                val actor = receiver as ActorScope<Any?>
                for (request in actor.channel) {
                    actor.launch(block = a0.e_2(request as JobRequest, third as JobProcessor, null, 27))
                }
                Unit
            }

            18 -> {
                val collector = receiver as FlowCollector<Any?>
                (second as Flow<Any?>).collect(FeedCollector(collector, third as FeedFilter, 1))
                Unit
            }

            // Kind 19 invokes the action with the node's o and the receiver event.
            19 -> {
                val event = receiver as e0.e0_2
                (second as suspend (e0.u_2, e0.e0_2) -> Any?).invoke((third as e0.v_2).o as e0.u_2, event)
                Unit
            }

            // Kind 20 is like kind 19, but takes the event and an extra argument from the receiver
            // pair.
            20 -> {
                val pair = receiver as Pair<*, *>
                (second as suspend (e0.u_2, e0.e0_2, Any?) -> Any?).invoke(
                    (third as e0.v_2).o as e0.u_2,
                    pair.first as e0.e0_2,
                    pair.second,
                )
                Unit
            }

            // The flag is true only while the block runs. The finally block resets it even when
            // the block throws or is cancelled.
            21 -> {
                val isScrolling = (second as e0.i0_2).d as MutableState<Boolean>
                val scrollScope = receiver as e0.s2_2
                isScrolling.value = true
                try {
                    (third as suspend e0.s2_2.() -> Any?).invoke(scrollScope)
                } finally {
                    isScrolling.value = false
                }
                Unit
            }

            // Kind 22 wraps the block in a kind-21 instance, so the scrolling flag tracks the time
            // the block holds the mutex. mutateWith runs it with the scroll scope as receiver at
            // the given priority.
            22 -> {
                val scrollable = first as e0.i0_2
                val mutex = scrollable.c as MutatorMutex
                val scrollScope = scrollable.b as e0.s2_2
                val priority = second as MutatePriority
                val block = CoroutineBlock(scrollable, third, 21) as suspend e0.s2_2.() -> Any?
                coroutineScope {
                    mutex.mutateWith(scrollScope, priority, block)
                }
                Unit
            }

            // Kind 23 passes a fresh a0.b_2 built from the receiver and the captured node to the
            // captured e0.j1.
            23 -> {
                (second as e0.j1).invoke(a0.b_2(receiver as v7_2, 19, third as e0.o1_2))
                Unit
            }

            // Kind 24 picks -1 when node.t0 is set and 1 otherwise, and combines that with the
            // captured value's a. It then takes one component, chosen by orientation, and passes
            // it with the receiver scope to node.s0.
            24 -> {
                val node = second as e0.o1_2
                val velocity = h4.q_2.f(if (node.t0) -1.0f else 1.0f, (third as e0.r0_2).a)
                val speed = if (node.p0 == Orientation.Vertical) h4.q_2.c(velocity) else h4.q_2.b(velocity)
                node.s0.invoke(receiver as CoroutineScope, speed)
                Unit
            }

            // Kind 25 is like kind 23 with a different receiver type and the captured l3.
            25 -> {
                (second as e0.j1).invoke(a0.b_2(receiver as k3_2, 20, third as l3))
                Unit
            }

            // Kind 26 stores the receiver in logic.k before the block runs, so the block sees the
            // current scroll scope.
            26 -> {
                val logic = second as l3
                logic.k = receiver as e0.s2_2
                (third as suspend (k3_2) -> Any?).invoke(logic.l_2)
                Unit
            }

            // Kind 27 invokes the handler with the target and an o2.b_2 built from the change's c.
            27 -> {
                (first as suspend (e0.n2_2, o2.b_2) -> Any?).invoke(second as e0.n2_2, o2.b_2((third as d3.s_2).c))
                Unit
            }

            // Kind 28 runs the block only after join returns. join returns even when the job was
            // cancelled or failed, so the block runs in those cases too.
            28 -> {
                val scope = receiver as CoroutineScope
                (second as Job).join()
                (third as suspend CoroutineScope.() -> Any?).invoke(scope)
                Unit
            }

            else -> {
                // The else branch, covering any kind outside 0 to 28, collects the captured flow
                // through FeedCollector with mode 2.
                val collector = receiver as FlowCollector<Any?>
                (second as Flow<Any?>).collect(FeedCollector(collector, third as FeedFilter, 2))
                Unit
            }
        }
    }
}
