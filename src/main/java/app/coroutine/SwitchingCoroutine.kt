/*
 * Runs one of many unrelated suspend bodies, chosen by caseId, as a single suspend function
 * object. Each body casts the captured held, primary and secondary values to the types it needs.
 * The call argument serves as the coroutine scope, flow collector, producer, actor scope or plain
 * input, depending on the case. The secondary constructors fix the id for their cases, so captures
 * that do not match the id fail with ClassCastException at the first cast. Some cases build
 * further task objects from their captures, and case 24 builds another SwitchingCoroutine with id
 * 23.
 */
package app.coroutine

import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.datastore.preferences.protobuf.i1
import androidx.lifecycle.r0_2
import androidx.lifecycle.w_2
import choices.ChoiceItem
import choices.KeyedChoice
import closing.CloseAction
import com.google.android.gms.internal.ads.qn1
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.redwood.project.ProjectDto
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import conditions.ConditionLambda
import conditions.ConditionTask
import creation.CreationFinished
import creation.CreationLoading
import creation.ProjectCreationViewModel
import downloads.ExistingProject
import downloads.NothingDownloaded
import downloads.RedwoodCreated
import downloads.ScreenDownload
import downloads.ScreenDownloadState
import dragging.DragCallback
import dragging.DragDetector
import editevents.EditorEvent
import editevents.ScreenReplaced
import editevents.ScreensAdded
import editmode.AddMode
import editmode.ReplaceMode
import editor.ScreenEditorViewModel
import editorbus.LoginRequest
import flowfilters.FilteredFlow
import flowops.OperatorFlow
import flows.CompletingFlow
import flows.LinkedFlow
import generation.GeneratedImage
import generation.GeneratedMedia
import generation.GeneratedVideo
import geometry.PackedPoint
import gestures.DragAxis
import gestures.DragLogic
import gestures.DragNode
import gestures.DragStartScope
import gestures.DragStopped
import gestures.ScrollDispatcher
import gestures.ScrollNode
import gestures.ScrollableStateImpl
import gestures.ScrollingScope
import grid.GridItemInfo
import grid.GridMeasureResult
import grid.GridState
import gridscroll.ScrollToItemTask
import interaction.InteractionEnd
import interaction.InteractionSource
import interaction.InteractionStart
import java.io.File
import kotlin.jvm.internal.Ref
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
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycles.LifecycleHandle
import listing.ListScrollState
import logging.AppLog
import media.MediaKind
import app.media3.ProjectSource
import models.UploadTarget
import motion.BackgroundTask
import app.dispatch2.MviEffect
import mvi.MviIntent
import mvi.MviState
import pointer.PointerScope
import pointer.TouchChange
import projects.ForwardingCollector
import projects.ProjectFlow
import projects.ProjectRepositoryImpl
import projects.ProjectSyncer
import projects.ScreenDownloadRepository
import screenareas.primaryAreas
import screenareas.secondaryAreas
import screenareas.tertiaryAreas
import scrolling.scrollToIndex
import store.CompletionTask
import store.DataState
import store.FailedReadState
import store.FileChangeCallback
import store.FinalState
import store.MappedFlow
import store.ObserverHandle
import store.SharedFileObserver
import store.StoreCore
import store.StoreState
import store.StoreTask
import store.UninitializedState
import store.UpdateMessage
import tasks.RepositoryTask
import templates.TemplateEntry
import templates.TemplateOptions
import units.VelocityMath
import uploads.UploadItem
import uploads.UploadQueueState
import uploads.UploadQueueViewModel
import uploads.UploadSettingsViewModel
import uploads.WorkerTask

@Suppress("UNCHECKED_CAST")
class SwitchingCoroutine(
    private val held: Any?,
    private val primary: Any?,
    private val secondary: Any?,
    private val caseId: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves held null, so only cases that read primary and secondary fit this form.
     */
    constructor(primary: Any?, secondary: Any?, caseId: Int) : this(null, primary, secondary, caseId)

    constructor(secondary: Any?, caseId: Int) : this(null, null, secondary, caseId)

    /**
     * Fixes case 4: primary is the lifecycle and secondary is the block that runs on the
     * dispatcher that case creates.
     */
    constructor(lifecycle: LifecycleHandle, block: suspend CoroutineScope.() -> Any?) : this(null, lifecycle, block, 4)

    /**
     * Fixes case 21, which calls the two-argument block with the node's dragScope and the call
     * argument.
     */
    constructor(block: suspend (Any?, Any?) -> Any?, node: DragNode) : this(null, block, node, 21)

    /**
     * Uses id 29, which no branch names, so calls land in the else branch: held is the block,
     * primary the scope and secondary the touch change.
     */
    constructor(block: suspend (Any?, Any?) -> Any?, scope: DragStartScope, change: TouchChange) :
        this(block, scope, change, 29)

    /**
     * Fixes case 11: the transform is queued as an update message on the store's write actor.
     */
    constructor(store: StoreCore, transform: suspend (Any?) -> Any?) : this(null, store, transform, 11)

    constructor(flow: ProjectFlow, source: ProjectSource) : this(null, flow, source, 19)

    /**
     * Satisfies the suspend function type, so instances can be passed wherever a suspend (Any?) ->
     * Any? block is expected.
     */
    override suspend fun invoke(value: Any?): Any? = invokeSuspend(value)

    /**
     * Case 23: holds the scrollable state's isScrollingState at true while the secondary block
     * runs with the call argument.
     */
    private suspend fun runWithLoadingFlag(value: Any?): Any? {
        val isScrolling = (primary as ScrollableStateImpl).isScrollingState
        isScrolling.value = true
        try {
            (secondary as suspend (Any?) -> Any?)(value)
        } finally {
            // Runs in finally so the flag returns to false even when the block throws or is
            // cancelled.
            isScrolling.value = false
        }
        return Unit
    }

    private suspend fun runChannelBlock(value: Any?): Any? {
        (primary as ScrollDispatcher).invoke(CaseCallback(value, 13, secondary))
        return Unit
    }

    private suspend fun applyScrollFling(value: Any?): Any? {
        val logic = primary as DragLogic
        val velocity = (secondary as DragStopped).velocity
        // A reversed direction negates the whole velocity before an axis is picked. For a velocity
        // of (0, 300) with reverseDirection true and Vertical orientation, the scaled velocity is
        // (0, -300) and the amount passed on is -300.
        val scaled = VelocityMath.scale(if (logic.reverseDirection) -1.0f else 1.0f, velocity)
        val amount = if (logic.orientation == DragAxis.Vertical) {
            VelocityMath.yComponent(scaled)
        } else {
            VelocityMath.xComponent(scaled)
        }
        // The call argument must be the coroutine scope that onDragStopped receives.
        logic.onDragStopped(value as CoroutineScope, amount)
        return Unit
    }

    private suspend fun runTransactionItem(value: Any?): Any? {
        (primary as ScrollDispatcher).invoke(CaseCallback(value, 14, secondary))
        return Unit
    }

    private suspend fun bindStateToScope(value: Any?): Any? {
        val node = primary as ScrollNode
        // The scope is stored on the node before the block runs, so code reached from the block
        // can already read node.scrollScope.
        node.scrollScope = value as ScrollingScope
        (secondary as suspend (Any?) -> Any?)(node.dragScope)
        return Unit
    }

    suspend fun invokeSuspend(value: Any?): Any? {
        return when (caseId) {
            // Cases 0 and 1 emit the interaction and then dispose the optional handle. A null
            // handle only skips the dispose.
            0 -> {
                (held as InteractionSource).emit(primary as InteractionStart)
                (secondary as DisposableHandle?)?.dispose()
                Unit
            }
            1 -> {
                (held as InteractionSource).emit(primary as InteractionEnd)
                (secondary as DisposableHandle?)?.dispose()
                Unit
            }
            2 -> {
                val gridState = held as GridState
                val entries = primary as List<TemplateEntry>
                val selected = secondary as TemplateEntry?
                val index = entries.indexOfFirst { selected != null && it.id == selected.id }
                if (index != -1) {
                    val item = (gridState.layoutInfo().visibleItems as Iterable<*>)
                        .firstOrNull { (it as GridItemInfo).index == index } as GridItemInfo?
                    if (item != null) {
                        // Only the low 32 bits of each packed size/offset are used.
                        val viewport = (gridState.layoutInfo().viewportSize and 0xffffffffL).toInt()
                        val itemOffset = (item.offset and 0xffffffffL).toInt()
                        val itemSize = (item.size and 0xffffffffL).toInt()
                        gridState.animateScrollBy(
                            (itemOffset - (viewport / 2 - itemSize / 2)).toFloat(),
                            tween(durationMillis = 100)
                        )
                    } else {
                        // The item is not laid out yet, so scroll towards it in steps.
                        val measured = gridState.measureResultState.value as GridMeasureResult
                        // Passes a step estimate of 100 per slot to the stepwise scroll. For four
                        // slot sizes, the estimate is 400.
                        val estimate = measured.slots.sizes.size * 100
                        gridState.scroll(
                            MutatePriority.Default,
                            ScrollToItemTask(gridState, index, estimate, measured, null)
                        )
                    }
                }
                Unit
            }
            3 -> {
                // Case 3 scrolls the list to the held choice, found by equality in secondary. A
                // null selection leaves the list alone.
                val selected = held as ChoiceItem?
                if (selected != null) {
                    val index = (secondary as List<ChoiceItem>).indexOfFirst { it == selected }
                    scrollToIndex(primary as ListScrollState, index)
                }
                Unit
            }
            4 -> {
                val scope = value as CoroutineScope
                // The block is tied to the caller's Job, so a scope without one is rejected before
                // anything starts.
                val parentJob = scope.coroutineContext[Job]
                    ?: throw IllegalStateException("when[State] methods should have a parent job")
                val dispatcher = r0_2()
                val controller = w_2(primary as LifecycleHandle, dispatcher.y, parentJob)
                // The finally block makes the call on the controller run whether the block
                // completes, throws or is cancelled. The case returns the block's result.
                try {
                    withContext(dispatcher, secondary as suspend CoroutineScope.() -> Any?)
                } finally {
                    controller.a()
                }
            }
            5 -> {
                val key = (held as KeyedChoice).key
                // Case 5 matches by key rather than by equality. A key with no characters skips
                // the lookup and the scroll.
                if (key.length != 0) {
                    val index = (secondary as List<KeyedChoice>).indexOfFirst { it.key == key }
                    scrollToIndex(primary as ListScrollState, index)
                }
                Unit
            }
            6 -> {
                val model = held as ScreenEditorViewModel
                val screen = model.screen
                var event: EditorEvent? = null
                val mode = model.mode
                // Only add and replace modes produce an event; any other mode sends nothing to the
                // bus.
                if (mode is AddMode) {
                    event = ScreensAdded(listOf(screen), null)
                } else if (mode is ReplaceMode) {
                    val data = model.projectData.first() as ProjectData
                    // first throws NoSuchElementException when no stored screen has the model's
                    // screenId.
                    val match = data.screens.first { it.id == model.screenId }
                    (primary as Ref.BooleanRef).element = match.compositionName == screen.compositionName
                    (secondary as Ref.BooleanRef).element =
                        primaryAreas(screen).size == primaryAreas(match).size &&
                            secondaryAreas(screen).size == secondaryAreas(match).size &&
                            tertiaryAreas(screen).size == tertiaryAreas(match).size
                    // requireNotNull throws IllegalArgumentException when the screen id is null.
                    val screenId = requireNotNull(model.screenId).toLong()
                    event = ScreenReplaced(screenId, screen)
                }
                if (event != null) {
                    model.eventBus.send(event)
                }
                Unit
            }
            7 -> {
                val model = primary as ScreenEditorViewModel
                // Without a user id, the case only asks the bus for a login and stops before any
                // upload.
                val userId = model.eventBus.awaitUserId() as Long?
                if (userId == null) {
                    model.eventBus.request(LoginRequest())
                    return Unit
                }
                val bus = model.eventBus
                // While the bus reports busy, the case suspends until the filtered busyState flow
                // yields its first value, and only then starts the upload.
                if (bus.busy.get()) {
                    FilteredFlow(bus.busyState, 15).first()
                }
                model.uploader.start(userId, secondary as UploadTarget, true)
                Unit
            }
            8 -> {
                val model = primary as ProjectCreationViewModel
                model.setState(CreationLoading(true))
                try {
                    val repository = model.repository as ProjectRepositoryImpl
                    // The repository work runs on its background dispatcher, and its numeric
                    // result becomes the new project id.
                    val projectId = (withContext(
                        repository.dispatchers.background(),
                        RepositoryTask(repository, secondary, null, 9)
                    ) as Number).toLong()
                    model.setState(CreationFinished(projectId))
                } finally {
                    delay(200L)
                    model.setState(CreationLoading(false))
                }
                Unit
            }
            9 -> {
                val detector = held as DragDetector
                val target = secondary as DragTarget
                val gestureState = qn1()
                gestureState.K = detector
                gestureState.J = target
                gestureState.g = -1
                gestureState.r = 9205357640488583168L
                gestureState.y = true
                // Passes the pointer scope, the prepared gesture object and a DragCallback built
                // from the same detector and target.
                i1.i(primary as PointerScope, gestureState, DragCallback(detector, target))
                Unit
            }
            10 -> {
                val collector = value as FlowCollector<Any?>
                val core = secondary as StoreCore
                // Reads the starting state inside the store's own scope context before anything is
                // emitted.
                val startState = withContext(core.scope.coroutineContext, StoreTask(core, null, 2)) as StoreState
                // A data state is emitted at once. Uninitialized throws, a failed read rethrows
                // its exception, and a final state ends the flow with no emission. Any other state
                // goes on to the follow-up chain without an initial emission.
                if (startState is DataState) {
                    collector.emit(startState.value)
                } else {
                    if (startState is UninitializedState) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    if (startState is FailedReadState) {
                        throw startState.readException
                    }
                    if (startState is FinalState) {
                        return Unit
                    }
                }
                // Follow-up states come from the in-memory cache.
                val started = LinkedFlow(StoreTask(core, null, 0), core.cache.flow)
                // The chain is built inside out: the cache flow is started by a StoreTask, passed
                // through an operator, then given the start state for the condition stage, then
                // mapped, and finally wrapped so that a CompletionTask for the store runs when the
                // flow completes.
                val limited = OperatorFlow(started, 18, ConditionLambda(2, 1, null))
                val skipped = LinkedFlow(limited, ConditionTask(startState, null, 13))
                val mapped = MappedFlow(0, skipped)
                val completing = CompletingFlow(mapped, CompletionTask(core, null))
                collector.emitAll(completing)
                Unit
            }
            11 -> {
                val core = primary as StoreCore
                val scope = value as CoroutineScope
                // The deferred is carried in the message, and the caller suspends on it until the
                // actor answers. Its value is what this case returns.
                val ack = CompletableDeferred<Any?>()
                val message = UpdateMessage(
                    secondary as suspend (Any?) -> Any?,
                    ack,
                    core.cache.currentState(),
                    scope.coroutineContext
                )
                val actor = core.writeActor
                check(
                    actor.messageQueue.trySend(message).onClosed {
                        throw it ?: ClosedSendChannelException("Channel was closed normally")
                    }.isSuccess
                )
                // Only the send that finds the counter at zero launches the consumer task, so
                // later sends reuse the consumer that is already running.
                if (actor.remainingMessages.counter.getAndIncrement() == 0) {
                    actor.scope.launch(block = CaseSuspendTask(actor, null, 26))
                }
                ack.await()
            }
            12 -> {
                val producer = value as ProducerScope<Unit>
                val file = secondary as File
                val callback = FileChangeCallback(file, 0, producer)
                // Watches the parent directory, keyed by its canonical path, so every file in one
                // directory shares a single observer. A file with no parent throws
                // NullPointerException.
                val path = file.parentFile!!.canonicalFile.path
                // The map and listener list are changed under one lock. The first listener added
                // to an observer starts it watching.
                synchronized(SharedFileObserver.LOCK) {
                    val observer = SharedFileObserver.observersByPath.getOrPut(path) {
                        SharedFileObserver(path)
                    } as SharedFileObserver
                    observer.listeners.add(callback)
                    if (observer.listeners.size == 1) {
                        observer.startWatching()
                    }
                }
                val handle = ObserverHandle(path, 0, callback)
                // Sends one signal before waiting, so collectors get a value at once, before any
                // change.
                producer.send(Unit)
                // Keeps the producer open until the channel closes, then runs the close action,
                // which holds the handle with the path and callback.
                producer.awaitClose(CloseAction(3, handle))
                Unit
            }
            13 -> {
                val items = secondary as List<UploadItem>
                val model = primary as UploadQueueViewModel
                val scope = value as CoroutineScope
                model.uiState.value = UploadQueueState.copyOf(model.uiState.value as UploadQueueState, 0, null, 11)
                for (item in items) {
                    // Every item starts at progress 0 before any upload begins.
                    model.progress[item.id] = 0
                }
                // Starts one async task per item in the caller's scope, so the uploads run at the
                // same time. Null results are dropped before the list is stored.
                val jobs = items.map { scope.async(block = CaseSuspendTask(model, it, null, 27)) }
                val results = jobs.awaitAll().filterNotNull()
                model.uiState.value = UploadQueueState.copyOf(model.uiState.value as UploadQueueState, 0, results, 5)
                Unit
            }
            14 -> {
                val model = held as UploadSettingsViewModel
                // When the stored preference is false, nothing is uploaded and the case returns at
                // once.
                if (!(model.preferences.uploadAllowed.first() as Boolean)) {
                    return Unit
                }
                // Runs the repository work on the IO dispatcher and waits for it to finish.
                withContext(Dispatchers.IO, BackgroundTask(model.repository, primary, secondary, null, 2))
                Unit
            }
            15 -> {
                val model = primary as BaseMviViewModel
                // The reducer returns the next state paired with an optional effect, and the state
                // is then passed through process.
                val reduced = model.reducer.reduce(model.state.value as MviState, secondary as MviIntent) as Pair<*, *>
                val effect = reduced.second as MviEffect?
                val newState = model.reducer.process(reduced.first as MviState) as MviState
                // The new state is published before the effect is sent, so effect handlers already
                // see it.
                model.state.value = newState
                if (effect != null) {
                    model.sendEffect(effect)
                }
                Unit
            }
            16 -> {
                val actorScope = value as ActorScope<Any?>
                // Each request received on the actor's channel gets its own child coroutine, so a
                // slow request does not hold up later ones. The loop ends when the channel closes.
                for (request in actorScope.channel) {
                    actorScope.launch(block = WorkerTask(request, secondary, null, 4))
                }
                Unit
            }
            17 -> {
                val generated = primary as GeneratedMedia
                val localId = generated.localId()
                val uploader = (secondary as ProjectRepositoryImpl).mediaUploader
                val uploaded = when (generated) {
                    is GeneratedImage -> uploader.upload(generated.url, MediaKind.AI_IMAGE)
                    is GeneratedVideo -> uploader.upload(
                        generated.url,
                        MediaKind.AI_VIDEO,
                        (generated.duration ?: 0).toDouble()
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                // Returns the local id paired with the upload result, so the caller can match
                // uploads to local media.
                Pair(localId, uploaded)
            }
            18 -> {
                val downloadState = primary as ScreenDownloadState
                val repository = secondary as ScreenDownloadRepository
                val scope = value as CoroutineScope
                AppLog.root.debug("start screen downloading")
                // Only screens with a remote URL are downloaded. All downloads run at once in the
                // caller's scope.
                val pending = downloadState.screens.filter { (it as ScreenDownload).remoteUrl != null }
                val results = pending.map { scope.async(block = WorkerTask(repository, it, null, 6)) }.awaitAll()
                val downloaded = results.filter { (it as ScreenDownload).localFile != null }
                // When no download yields a local file, a NothingDownloaded failure is emitted and
                // no project is created.
                if (downloaded.isEmpty()) {
                    repository.failures.emit(NothingDownloaded)
                    return Unit
                }
                // The copy carries only the screens that now have a local file.
                val updated = ScreenDownloadState.copyOf(downloadState, 0.0, 0, 0L, downloaded, null, 223)
                AppLog.root.debug(downloaded.map { (it as ScreenDownload).localFile }.joinToString("\n"))
                val redwoodId = (repository.createProject(updated) as Number).toLong()
                AppLog.root.debug("Generated redwood id: $redwoodId")
                // The new project id from createProject is published as RedwoodCreated on the
                // results flow.
                repository.results.emit(RedwoodCreated(redwoodId))
                Unit
            }
            19 -> {
                (primary as ProjectFlow).collect(ForwardingCollector(value, secondary, 0))
                Unit
            }
            20 -> {
                val data = primary as ProjectData
                val syncer = held as ProjectSyncer
                val dto = syncer.findRemoteProject(data.projectId) as ProjectDto?
                if (dto != null) {
                    return ExistingProject(dto.id)
                }
                syncer.uploadProject(data, secondary as TemplateOptions)
            }
            21 -> {
                (primary as suspend (Any?, Any?) -> Any?)((secondary as DragNode).dragScope, value)
                Unit
            }
            22 -> {
                // Case 22 expects the argument to be a Pair and passes its two parts after the
                // node's dragScope.
                val pair = value as Pair<*, *>
                (primary as suspend (Any?, Any?, Any?) -> Any?)(
                    (secondary as DragNode).dragScope,
                    pair.first,
                    pair.second
                )
                Unit
            }
            23 -> runWithLoadingFlag(value)
            24 -> {
                val state = held as ScrollableStateImpl
                val mutex = state.scrollMutex
                // Wraps the secondary block in case 23, so the scrolling flag stays set for the
                // whole time the block runs under the mutex.
                val block = SwitchingCoroutine(state, secondary, 23)
                // The MutateTask receives primary together with the state's scroll mutex, the
                // wrapped block and the state's scroll scope. coroutineScope waits for it to
                // finish.
                coroutineScope(MutateTask(primary, mutex, block, state.scrollScope, null))
                Unit
            }
            25 -> runChannelBlock(value)
            26 -> applyScrollFling(value)
            27 -> runTransactionItem(value)
            28 -> bindStateToScope(value)
            else -> {
                (held as suspend (Any?, Any?) -> Any?)(primary, PackedPoint((secondary as TouchChange).position))
                Unit
            }
        }
    }
}
