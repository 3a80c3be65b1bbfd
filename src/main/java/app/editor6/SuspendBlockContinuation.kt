/*
 * Runs one of fifteen suspend blocks, chosen by an integer kind, each on a single captured object.
 * The blocks push a rating value, build trim frames, fetch themes or subscriptions, load a history
 * item or speakers, reset project filters, run a store task on recent searches, cycle a color
 * picker index, settle a drag, start a clip, load stores or measure. invoke calls create to build
 * a fresh instance with the same kind and object, then starts it through invokeSuspend with Unit.
 * invokeSuspend keeps its progress in label: a block sets label before each suspending call, and
 * on resume it reads label to continue after that call instead of starting over.
 */
package app.editor6

import foundation.DragPriority
import foundation.MethodReference

import frames.StoreTask

import http.HttpResponse

import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.core.ApiResponse
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.templates.data.models.Filter

import coroutines.CoroutineLauncher
import coroutines.DispatcherRegistry

import material.DraggableHolder
import material.SwipeValue

import flows.FlowExtensions

import speakers.LoadSpeakersTask

import app.runtime.ColorPickerState
import runtime.SnapshotState

import animation.Clip
import animation.SnapSpec

import app.editor.player.SuspendActionLambda
import app.adapters.ClipListBuilder
import collections.CollectionConversions
import collections.EmptyItemCollection
import collections.EmptyItemList
import mivovia.customize.mvi.MivoViaCustomizeViewModel
import mivovia.customize.mvi.UpdateSpeakers
import dispatchers.DefaultDispatchers
import dragging.DragAnimation
import app.anchor.ScrollDefaults
import history.UpdateHistoryItemAction
import ai.history.details.ValnoTraViewModel
import ai.history.details.HistoryDetailsCoroutine
import app.genai.projects.ProjectImageStore
import items.ItemStore
import json.JsonAdapters
import local.ProjectLocalSource
import logging.Logger
import measurement.MeasurementHolder
import app.ai.HistoryItem
import network.DataResult
import network.DispatcherProvider
import app.network2.ErrorFactory
import app.network2.RecentSearchRepository
import network.SuccessResult
import redwood.FrameGenerator
import reflect.TypeProjectionInfo
import app.result2.ResultModel
import app.flow3.StreamComponents
import tasks.CoroutineTask
import app.myvideos2.TemplateProjectsViewModel
import themes.ThemeRepository

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend block shared by several screens and stores; [kind] selects the block that runs
 * and [captured] holds the object that block works on.
 */
@Suppress("UNCHECKED_CAST")
class SuspendBlockContinuation(
    captured: Any?,
    completion: Continuation<*>?,
    kind: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    /**
     * Resume step of the state machine: 0 before the first run, then 1 or 2 after a suspending
     * call. For kind 0 it holds the integer argument that create copies in instead, and that block
     * has no suspension point.
     */
    var label = 0
    /**
     * Picks the branch in create, invoke and invokeSuspend; any value other than 0 to 13 runs the
     * measurement block.
     */
    val kind = kind
    /**
     * The object the block works on. Each branch casts it to its own type, so a kind paired with
     * the wrong object fails with ClassCastException.
     */
    val captured = captured

    /**
     * Builds a new instance for each invocation, so label starts fresh and runs never share
     * progress. Only kind 0 reads value, which must be a Number; for example, value 3 gives label
     * 3. Any other kind outside 1 to 13 becomes kind 14.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> SuspendBlockContinuation(captured as UserRatingDtoSerializer, completion, 0).apply { label = (value as Number).toInt() }
        1 -> SuspendBlockContinuation(captured as TrimViewModel, completion, 1)
        2 -> SuspendBlockContinuation(captured as ThemeRepository, completion, 2)
        3 -> SuspendBlockContinuation(captured as TemplateProjectsViewModel, completion, 3)
        4 -> SuspendBlockContinuation(captured as StreamComponents, completion, 4)
        5 -> SuspendBlockContinuation(captured as ValnoTraViewModel, completion, 5)
        6 -> SuspendBlockContinuation(captured as MivoViaCustomizeViewModel, completion, 6)
        7 -> SuspendBlockContinuation(captured as ProjectLocalSource, completion, 7)
        8 -> SuspendBlockContinuation(captured as RecentSearchRepository, completion, 8)
        9 -> SuspendBlockContinuation(captured as ColorPickerState, completion, 9)
        10 -> SuspendBlockContinuation(captured as DraggableHolder, completion, 10)
        11 -> SuspendBlockContinuation(captured as Clip, completion, 11)
        12 -> SuspendBlockContinuation(captured as ItemStore, completion, 12)
        13 -> SuspendBlockContinuation(captured as ProjectImageStore, completion, 13)
        else -> SuspendBlockContinuation(captured as MeasurementHolder, completion, 14)
    } as Continuation<Unit>

    /**
     * p2 is the caller's continuation. Every branch creates a fresh instance and starts it with
     * Unit, and kind 0 first converts p1 to an Int. Kind 9 discards the start result and returns
     * COROUTINE_SUSPENDED, because its looping block has no normal completion.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (create((p1 as Number).toInt(), p2 as Continuation<*>) as SuspendBlockContinuation).invokeSuspend(Unit)
        8 -> (create(p1, p2 as Continuation<*>) as SuspendBlockContinuation).invokeSuspend(Unit)
        9 -> {
            (create(p1, p2 as Continuation<*>) as SuspendBlockContinuation).invokeSuspend(Unit)
            CoroutineSingletons.COROUTINE_SUSPENDED
        }
        13 -> (create(p1, p2 as Continuation<*>) as SuspendBlockContinuation).invokeSuspend(Unit)
        else -> (create(p1, p2 as Continuation<*>) as SuspendBlockContinuation).invokeSuspend(Unit)
    }

    /**
     * result is Unit on the first run, or the value of the last suspending call on a resume.
     * Returning COROUTINE_SUSPENDED tells the caller that the block is paused and will be resumed
     * later through this same object.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val unit = Unit
        val state = captured
        when (kind) {
            0 -> {
                // Here label is the argument rather than a step, because this block never
                // suspends.
                val value = label
                com.bumptech.glide.c_2.z(result)
                val serializer = state as UserRatingDtoSerializer
                // For example, invoke(5, cont) puts 5 in label, so this updates the target under
                // the serializer's key with 5.
                serializer.target.update(serializer.key, value)
                return unit
            }
            1 -> {
                val viewModel = state as TrimViewModel
                val step = label
                val frames: Any?
                if (step != 0) {
                    // Any label other than 0 or 1 means the object was resumed in a state it never
                    // set.
                    if (step != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    com.bumptech.glide.c_2.z(result)
                    frames = result
                } else {
                    com.bumptech.glide.c_2.z(result)
                    val frameLoader = viewModel.editor.frameLoader
                    val frameRequest = MethodReference(2, viewModel.frameGenerator, FrameGenerator::class.java,
                        "requestFrameForDuration",
                        "requestFrameForDuration-HG0u8IE(IJ)Lcom/lanrovo/redwood/core/FrameGenerator\$Frame;",
                        0, 27)
                    // Set before the call so that a resume enters the step 1 branch and takes
                    // result as the frame list.
                    label = 1
                    val defaultDispatcher = DispatcherRegistry.defaultDispatcher
                    // Hands ClipListBuilder the frame loader, an empty list and a reference to
                    // requestFrameForDuration. It runs on the default dispatcher and returns
                    // either the list or COROUTINE_SUSPENDED.
                    frames = CoroutineLauncher.withContext(DefaultDispatchers.dispatcher, ClipListBuilder(frameLoader, EmptyItemList.INSTANCE, frameRequest, null), this)
                    if (frames == suspended) return suspended
                }
                val list = frames as List<*>
                // Reached on both paths once the list is ready; the list is published to
                // framesState.
                viewModel.framesState.update(list)
                return unit
            }
            2 -> {
                val step = label
                // Any exception from the request or from reading its response becomes an error result.
                val failure: Exception = run {
                    val response: Any?
                    if (step != 0) {
                        if (step != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        try {
                            com.bumptech.glide.c_2.z(result)
                            response = result
                        } catch (e: Exception) {
                            // return@run passes the exception out of the run block, so it is
                            // logged and turned into an error result below.
                            return@run e
                        }
                    } else {
                        com.bumptech.glide.c_2.z(result)
                        try {
                            val api = (state as ThemeRepository).api
                            label = 1
                            // Fetches with these fixed arguments. On suspension, the response
                            // arrives later as result in the step 1 branch.
                            response = api.fetch(true, "MOBILE_PUSH", "REND", this)
                            if (response == suspended) return suspended
                        } catch (e: Exception) {
                            return@run e
                        }
                    }
                    try {
                        val httpResponse = response as HttpResponse
                        // Only a successful HTTP status gives a success result. Its body must be
                        // non-null; otherwise the exception from !! is caught and becomes an error
                        // result.
                        if (httpResponse.raw.isSuccessful) {
                            val body = httpResponse.body as ApiResponse<*>?
                            Logger.tree.debug("success")
                            val data = body!!.data
                            return SuccessResult(data, null, null)
                        }
                        // A response without a successful status becomes an error result, with a
                        // message derived from that response.
                        val message = n1_2.l(httpResponse)
                        Logger.tree.debug("message $message")
                        return ErrorFactory.error(message, null, 6)
                    } catch (e: Exception) {
                        e
                    }
                }
                // Reached only through return@run, so every exception path logs its message and
                // returns an error; a null message gives the text null.
                Logger.tree.debug("fail message ${failure.message}")
                return ErrorFactory.error("${failure.message}", null, 6)
            }
            3 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    com.bumptech.glide.c_2.z(result)
                } else {
                    com.bumptech.glide.c_2.z(result)
                    // Collects the repository's projects flow with a SuspendActionLambda bound to
                    // the view model. This block returns Unit only once that collection completes.
                    val viewModel = state as TemplateProjectsViewModel
                    val projects = viewModel.repository.projects
                    val action = SuspendActionLambda(viewModel, null, 17)
                    label = 1
                    val collected = FlowExtensions.collect(projects, action, this)
                    if (collected == suspended) return suspended
                }
                return unit
            }
            4 -> {
                val components = state as StreamComponents
                val step = label
                val response: Any?
                if (step != 0) {
                    if (step != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // An exception while taking the resumed response is returned as an error
                    // result carrying the exception message.
                    try {
                        com.bumptech.glide.c_2.z(result)
                        response = result
                    } catch (e: Exception) {
                        return ErrorFactory.error("${e.message}", null, 6)
                    }
                } else {
                    com.bumptech.glide.c_2.z(result)
                    try {
                        val api = components.api
                        label = 1
                        // Requests all subscriptions; the response comes back either here or as
                        // result after a resume.
                        response = api.getSubscriptions("all", this)
                        if (response == suspended) return suspended
                    } catch (e: Exception) {
                        return ErrorFactory.error("${e.message}", null, 6)
                    }
                }
                try {
                    val httpResponse = response as HttpResponse
                    return if (httpResponse.raw.isSuccessful) {
                        val body = httpResponse.body as ApiResponse<List<SubscriptionData>>?
                        val json = components.json
                        val variance = TypeProjectionInfo.variance
                        // The adapter serializes a List of SubscriptionData, which matches the
                        // type of the body's data.
                        val adapter = JsonAdapters.adapter(json,
                            kotlin.jvm.internal.f0_2.d(List::class.java,
                                com.bumptech.glide.d_2.m(kotlin.jvm.internal.f0_2.c(SubscriptionData::class.java))))
                        val subscriptions = if (body != null) body.data else null
                        // A null body or null data gives an empty list, so the cached value is
                        // rewritten on every successful response.
                        val list = if (body != null && subscriptions != null) CollectionConversions.toMutableList(subscriptions) else ArrayList<Any?>()
                        val storage = components.storage
                        val encoded = adapter.toJson(list)
                        // The encoded list is cached under this key before the result is built.
                        storage.preferences.entry("subscription_data_object_key").put(encoded)
                        // With a null body, the empty list has already been stored when !! throws
                        // here; the catch then returns an error result.
                        val data = body!!.data as List<*>?
                        SuccessResult(data, null, null)
                    } else {
                        ErrorFactory.error(n1_2.l(httpResponse), null, 6)
                    }
                } catch (e: Exception) {
                    return ErrorFactory.error("${e.message}", null, 6)
                }
            }
            5 -> {
                val viewModel = state as ValnoTraViewModel
                val loaded: Any?
                val step = label
                if (step != 0) {
                    if (step != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    com.bumptech.glide.c_2.z(result)
                    loaded = result
                } else {
                    com.bumptech.glide.c_2.z(result)
                    val historyRepository = viewModel.historyRepository
                    // Fetches the item whose id comes from the screen arguments; a resume delivers
                    // the ResultModel in the step 1 branch.
                    val historyItemId = viewModel.args.getHistoryItemId()
                    label = 1
                    loaded = historyRepository.getHistoryItem(historyItemId, this)
                    if (loaded == suspended) return suspended
                }
                val item = (loaded as ResultModel).data as HistoryItem?
                if (item != null) {
                    viewModel.dispatch(UpdateHistoryItemAction(item))
                    // The two extra jobs start only when shouldLoadExtras is true, while the last
                    // launch happens for every loaded item. All three are launched on the view
                    // model scope and none is awaited, so this block returns right after starting
                    // them.
                    if (viewModel.shouldLoadExtras) {
                        CoroutineLauncher.launch(viewModel.scope(), null, null, CoroutineTask(item, viewModel, null, 15), 3)
                        CoroutineLauncher.launch(viewModel.scope(), null, null, HistoryDetailsCoroutine(viewModel, item, null), 3)
                    }
                    CoroutineLauncher.launch(viewModel.scope(), null, null, HistoryDetailsCoroutine(item, viewModel, null), 3)
                }
                return unit
            }
            6 -> {
                val viewModel = state as MivoViaCustomizeViewModel
                val step = label
                // Syncs first, then loads the speakers on the repository's dispatcher.
                val loaded: Any? = run {
                    // Step 0 syncs. Step 1 resumes after the sync and falls through to the speaker
                    // load. Step 2 resumes with the load result and returns it from run.
                    if (step != 0) {
                        if (step != 1) {
                            if (step != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            com.bumptech.glide.c_2.z(result)
                            return@run result
                        }
                        com.bumptech.glide.c_2.z(result)
                    } else {
                        com.bumptech.glide.c_2.z(result)
                        val voiceSyncer = viewModel.voiceSyncer
                        label = 1
                        // The sync result is ignored; only its completion matters before the load
                        // starts.
                        val synced = voiceSyncer.sync(this)
                        if (synced == suspended) return suspended
                    }
                    val speakerRepository = viewModel.speakerRepository
                    label = 2
                    // Loads speakers on the io dispatcher, which requires the repository's
                    // dispatchers to be a DispatcherProvider.
                    val speakersResult = CoroutineLauncher.withContext((speakerRepository.dispatchers as DispatcherProvider).io, LoadSpeakersTask(speakerRepository, null, 1), this)
                    if (speakersResult == suspended) return suspended
                    speakersResult
                }
                val speakers = (loaded as DataResult<*>).data as List<*>?
                if (speakers != null) {
                    viewModel.dispatch(UpdateSpeakers(speakers))
                }
                return unit
            }
            7 -> {
                val source = state as ProjectLocalSource
                val step = label
                // Step 1 resumes after the filter emit and goes on to clear the items; step 2
                // resumes after the clear and ends.
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        com.bumptech.glide.c_2.z(result)
                        return unit
                    }
                    com.bumptech.glide.c_2.z(result)
                } else {
                    com.bumptech.glide.c_2.z(result)
                    val filterFlow = source.filterFlow
                    val filter = Filter()
                    label = 1
                    // Emits a new Filter first, so collectors receive it before the empty item
                    // list.
                    val emitted = filterFlow.emit(filter, this)
                    if (emitted == suspended) return suspended
                }
                val itemsFlow = source.itemsFlow
                label = 2
                // Then replaces the items with the empty collection; on suspension, the step 2
                // branch finishes.
                val cleared = itemsFlow.emit(EmptyItemCollection.INSTANCE, this)
                if (cleared == suspended) return suspended
                return unit
            }
            8 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    com.bumptech.glide.c_2.z(result)
                } else {
                    com.bumptech.glide.c_2.z(result)
                    val repository = state as RecentSearchRepository
                    label = 1
                    val entry = repository.store.entry("recent_searches")
                    // Runs the store task on the entry's own context. Its result is dropped, and
                    // only suspension is passed on.
                    val stored = CoroutineLauncher.withContext(entry.context as CoroutineContext, StoreTask(entry, null, 3), this)
                    // The inner expression maps any non-suspended result to Unit, so the block
                    // returns early only on COROUTINE_SUSPENDED.
                    if ((if (stored != suspended) unit else stored) == suspended) return suspended
                }
                return unit
            }
            9 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    com.bumptech.glide.c_2.z(result)
                } else {
                    com.bumptech.glide.c_2.z(result)
                    label = 1
                    // Waits 400 ms before the first change, so the starting index stays shown for
                    // that long.
                    val firstDelay = CoroutineLauncher.delay(400L, this)
                    if (firstDelay == suspended) return suspended
                }
                // Cycles through four indexes every 400 ms until cancelled.
                while (true) {
                    val picker = state as ColorPickerState
                    // Wraps after 3: for example, index 3 becomes (3 + 1) % 4 = 0, then 1, 2, 3
                    // and back to 0.
                    picker.setIndex((picker.getIndex() + 1) % 4)
                    // label stays 1, so each resume passes through the step 1 branch and re-enters
                    // this loop.
                    label = 1
                    val nextDelay = CoroutineLauncher.delay(400L, this)
                    // A delay that does not suspend loops straight into the next change. The loop
                    // ends only by suspending or by an exception, so this block never returns
                    // Unit.
                    if (nextDelay != suspended) continue else return suspended
                }
            }
            10 -> {
                val dragState = (state as DraggableHolder).anchoredState
                val step = label
                if (step != 0) {
                    if (step != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    com.bumptech.glide.c_2.z(result)
                } else {
                    com.bumptech.glide.c_2.z(result)
                    val current = (dragState.currentValueState as SnapshotState<*>).getValue() as SwipeValue
                    val settled = SwipeValue.Settled
                    // Already settled: there is nothing to animate, and the block finishes without
                    // suspending.
                    if (current == settled) return unit
                    label = 1
                    val spec: SnapSpec<Float>
                    // Uses the state's own snap spec, which must have been set, when snapping
                    // applies; otherwise it uses the scroll default spec.
                    if (dragState.usesSnapAnimation()) {
                        spec = dragState.snapAnimationSpec ?: throw UninitializedPropertyAccessException("lateinit property snapAnimationSpec has not been initialized")
                    } else spec = ScrollDefaults.defaultSpec
                    val animation = DragAnimation(dragState, spec, null)
                    // Drags toward Settled at default priority, running the built animation; a
                    // resume goes to step 1 and ends.
                    val dragged = dragState.drag(settled, DragPriority.Default, animation, this)
                    if (dragged == suspended) return suspended
                }
                return unit
            }
            11 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    com.bumptech.glide.c_2.z(result)
                } else {
                    com.bumptech.glide.c_2.z(result)
                    val clip = state as Clip
                    label = 1
                    // Starts the clip; the block ends when that call completes, either directly or
                    // on the resume after it.
                    val started = Clip.start(clip, this)
                    if (started == suspended) return suspended
                }
                return unit
            }
            12 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    com.bumptech.glide.c_2.z(result)
                } else {
                    com.bumptech.glide.c_2.z(result)
                    val store = state as ItemStore
                    label = 1
                    // The load result is not kept; only a suspension is passed on.
                    if (store.load(this) == suspended) return suspended
                }
                return unit
            }
            13 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    com.bumptech.glide.c_2.z(result)
                } else {
                    com.bumptech.glide.c_2.z(result)
                    val store = state as ProjectImageStore
                    label = 1
                    // Preloads the store's images; the result is dropped unless it is
                    // COROUTINE_SUSPENDED.
                    if (ProjectImageStore.preload(store, this) == suspended) return suspended
                }
                return unit
            }
            else -> {
                val pending: Any? = suspended
                val step = label
                if (step != 0) {
                    if (step != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    com.bumptech.glide.c_2.z(result)
                    // On resume, the measurement result itself becomes the block's result, unlike
                    // most blocks, which return Unit.
                    return result
                } else {
                    com.bumptech.glide.c_2.z(result)
                    val measurer = (state as MeasurementHolder).measurer
                    label = 1
                    val measured = measurer.measure(this)
                    // A result that did not suspend is returned at once. Otherwise
                    // COROUTINE_SUSPENDED goes back to the caller, and the value arrives later
                    // through the step 1 branch.
                    if (measured != pending) return measured
                }
                return pending
            }
        }
    }
}
