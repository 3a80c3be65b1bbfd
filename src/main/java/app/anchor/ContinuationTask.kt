/*
 * Packs many small suspend bodies into one callable object. Each instance holds a stage number and
 * three untyped slots. invoke dispatches on the stage to a private body, which casts the slots and
 * its argument to the types it expects. The constructors place their arguments in the slots in
 * different orders, so a caller must pair a constructor with a stage whose body reads the slots
 * that constructor set. Most bodies return Unit, but stages 4, 20, 21 and 24 return the awaited or
 * delegated result, and any stage not listed in 0 to 28 runs the slide-in animation.
 */
package app.anchor

import android.app.Activity
import android.content.Context

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import com.google.android.gms.internal.ads.lr0
import com.lanrovo.sync.workers.SyncWorker
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

// Several coroutine bodies share this class; [stage] selects which one runs.
@Suppress("UNCHECKED_CAST")
class ContinuationTask private constructor(
    private val stage: Int,
    private val sourceA: Any?,
    private val sourceB: Any?,
    private val captured: Any?
) : suspend (Any?) -> Any? {

    /**
     * Fixes stage 12 and leaves both sources null, since emitVideos reads only captured.
     */
    constructor(viewModel: editor.MediaLibraryViewModel) : this(12, null, null, viewModel)

    /**
     * Stage 17 puts the navigator in sourceA, the route value in sourceB and the options in
     * captured, which is the order sendNavigation reads them in.
     */
    constructor(navigator: navigation.Navigator, value: Any?, options: routing.RouteOptions) :
        this(17, navigator, value, options)

    /**
     * Arguments are swapped here: first goes to sourceB and second to sourceA. So a stage 16
     * instance built with this form needs the design view model as first, the font as second and
     * the role as third.
     */
    constructor(first: Any?, second: Any?, third: Any?, stage: Int) : this(stage, second, first, third)

    /**
     * sourceB stays null, so this form only fits bodies that read sourceA and captured alone, such
     * as stages 9, 10, 11, 18, 20, 21, 27 and 28.
     */
    constructor(first: Any?, second: Any?, stage: Int) : this(stage, first, null, second)

    /**
     * Both sources are null, which only suits bodies that read captured alone: stages 12, 14, 15
     * and 22.
     */
    constructor(captured: Any?, stage: Int) : this(stage, null, null, captured)

    constructor(deferred: CompletableDeferred<Any?>, block: suspend (CoroutineScope) -> Any?) :
        this(19, deferred, null, block)

    constructor(job: Job, block: suspend (CoroutineScope) -> Any?) : this(0, job, null, block)

    /**
     * The argument's type depends on the stage: a CoroutineScope, FlowCollector, SaveStatus, list
     * or ProducerScope. Stages that ignore it accept anything, and a mismatched argument fails
     * with ClassCastException at the cast.
     */
    override suspend fun invoke(p1: Any?): Any? =
        when (stage) {
            0 -> joinThenRun(p1 as CoroutineScope)
            1 -> reportSizeAfterDelay()
            2 -> notifyThenDeliver()
            3 -> scrollToGenerateTab()
            4 -> executeOnMain(p1 as CoroutineScope)
            5 -> collectScrollPosition()
            6 -> collectScrollItems()
            7 -> collectPages()
            8 -> collectStateChanges(p1 as CoroutineScope)
            9 -> selectSlot()
            10 -> pickReferences()
            11 -> loadPrompts(p1 as CoroutineScope)
            12 -> emitVideos(p1 as FlowCollector<Any?>)
            13 -> publishDuration()
            14 -> emitItem(p1 as FlowCollector<Any?>)
            15 -> onProjectUpdate(p1 as project.SaveStatus)
            16 -> applyFont()
            17 -> sendNavigation()
            18 -> loadIntoRef()
            19 -> completeFromBlock(p1 as CoroutineScope)
            20 -> syncProjects(p1 as List<Any?>)
            21 -> syncAssets(p1 as List<Any?>)
            22 -> forwardApplyNotifications()
            // Stages 2 and 23 share the same body.
            23 -> notifyThenDeliver()
            24 -> storeValue()
            25 -> refreshThenSubmit()
            26 -> decodeWaveform()
            27 -> requestPermissionFromContext(p1 as ProducerScope<Any?>)
            28 -> requestPermissionFromActivity(p1 as ProducerScope<Any?>)
            else -> animateIn()
        }

    /**
     * join suspends until the job ends, whether it completes, fails or is cancelled, so the block
     * runs afterwards in each case. If the caller is cancelled while waiting, join throws and the
     * block never runs.
     */
    private suspend fun joinThenRun(scope: CoroutineScope): Any {
        (sourceA as Job).join()
        (captured as suspend (CoroutineScope) -> Any?).invoke(scope)
        return Unit
    }

    private suspend fun reportSizeAfterDelay(): Any {
        // When the flag is false, it returns at once with no delay and no report.
        if (!(captured as State<Boolean>).value) {
            return Unit
        }
        // The size is read after the three-second wait, not when invoke began. For example, if the
        // list holds 4 items at that point, the callback receives 4.
        delay(3000L)
        (sourceB as (Int) -> Any?).invoke((sourceA as List<*>).size)
        return Unit
    }

    private suspend fun notifyThenDeliver(): Any {
        (sourceB as () -> Any?).invoke()
        // sourceB runs before the pause. If the coroutine is cancelled during the 200 ms, sourceA
        // is never called with captured.
        delay(200L)
        (sourceA as (Any?) -> Any?).invoke(captured)
        return Unit
    }

    private suspend fun scrollToGenerateTab(): Any {
        val pager = sourceB as paging.PagerController
        val tabs = (sourceA as imagegen.ImageGenState).tabs
        // indexOf yields -1 when GENERATE is not among the tabs, and that -1 is passed on
        // unchanged.
        paging.PagerController.animateToPage(tabs.indexOf(imagetabs.ImageTab.GENERATE), pager)
        return Unit
    }

    private suspend fun executeOnMain(scope: CoroutineScope): Any? {
        val request = sourceA as imagerequest.LoadRequest
        // Main.immediate skips re-dispatch when already on the main thread, so there the load can
        // begin before the view binding below.
        val job = scope.async(
            Dispatchers.Main.immediate,
            block = imageloading.MainThreadLoad(captured as imageloading.Loader, request, null, 1)
        )
        requestbinding.RequestBindings.forView((request.target as imagetarget.ViewLoadTarget).view).bind()
        // The load's result is returned, and any failure in it is rethrown here.
        return job.await()
    }

    private suspend fun collectScrollPosition(): Any {
        val listController = sourceB as paging.ListController
        // snapshotFlow re-runs the probe whenever snapshot state it read changes and emits only
        // values that differ from the last one. This collect does not finish by itself, so the
        // stage runs until its coroutine is cancelled; the same holds for stages 6, 7 and 8.
        snapshotFlow(scrolling.ScrollProbe(listController, 0))
            .collect(collectors.ForwardingCollector(sourceA, 4, captured))
        return Unit
    }

    private suspend fun collectScrollItems(): Any {
        val listController = sourceB as paging.ListController
        snapshotFlow(scrolling.ScrollProbe(listController, 1))
            .collect(listcollectors.ItemsCollector(0, sourceA as (Any?) -> Any?, captured as List<*>))
        return Unit
    }

    private suspend fun collectPages(): Any {
        val pager = sourceB as paging.PagerController
        snapshotFlow(pagerprobe.PageProbe(pager, 2))
            .collect(listcollectors.ItemsCollector(1, sourceA as (Any?) -> Any?, captured as List<*>))
        return Unit
    }

    private suspend fun collectStateChanges(scope: CoroutineScope): Any {
        // The caller's scope is handed to the collector together with captured.
        snapshotFlow(stateprobe.StateProbe(sourceA as State<*>, 1))
            .collect(collectors.ForwardingCollector(captured, 6, scope))
        return Unit
    }

    private suspend fun selectSlot(): Any {
        val state = sourceA as imagegen.ImageGenState
        val results = state.results
        val selection = state.selection ?: return Unit
        val viewModel = captured as imagegenvm.ImageGenViewModel
        // Nothing happens unless the results list is longer than the selection index. For a
        // selection index of 3, three results stop here and four go on.
        if (results.size <= selection.index) {
            return Unit
        }
        val slot = viewModel.slots.allocate(results.size)
        // allocate receives the result count, and a null slot means no event is sent.
        if (slot != null) {
            viewModel.onEvent(imagegen.SlotChosen(slot))
        }
        return Unit
    }

    private suspend fun pickReferences(): Any {
        val images = sourceA as List<imagemodel.GeneratedImage>
        val viewModel = captured as imagegenvm.ImageGenViewModel
        // A single image is selected directly, and reference handling is skipped.
        if (images.size == 1) {
            viewModel.selectImage(images.first())
            return Unit
        }
        // Only images whose first asset has a url yield references. When none do, ifEmpty turns
        // the list into null and the body returns.
        val references = images.mapNotNull { image ->
            image.assets?.firstOrNull()?.url?.let { referenceimages.ReferenceImages.fromUrl(it) }
        }.ifEmpty { null } ?: return Unit
        val current = (viewModel.state.value as imagegen.ImageGenState).selection
        // Reuse the current slot when it can hold every reference, otherwise ask for a new one.
        val slot = if (current != null && current.index >= references.size) {
            current
        } else {
            // For example, with three references a current slot of index 3 is kept, while index 2
            // or no selection asks next(). A null from next() ends the body without an event.
            viewModel.slots.next() ?: return Unit
        }
        viewModel.onEvent(imagegen.ReferencesChosen(references, slot))
        return Unit
    }

    private suspend fun loadPrompts(scope: CoroutineScope): Any {
        val viewModel = sourceA as imagegenvm.ImageGenViewModel
        // The quota refresh finishes before any prompt work starts.
        viewModel.quota.refresh()
        val prompts = (captured as imagemodel.GeneratedImage).prompts ?: return Unit
        // Each prompt gets its own async in the caller's scope, so they run concurrently. awaitAll
        // keeps input order and throws if any of them fails, in which case no event is sent.
        val results = prompts.map { prompt ->
            scope.async(block = imagegenvm.PromptTask(0, prompt, null))
        }.awaitAll()
        // Null results are dropped before the event is sent.
        viewModel.onEvent(imagegen.PromptsLoaded(results.filterNotNull()))
        return Unit
    }

    private suspend fun emitVideos(collector: FlowCollector<Any?>): Any {
        val dao = (captured as editor.MediaLibraryViewModel).mediaDao
        // Runs the video-type media query against the DAO's database with the flags given here,
        // and the whole result is emitted as one value.
        val media = dbutil.DbRunner.perform(
            dao.db,
            true,
            false,
            mediaqueries.MediaByTypeQuery(dao, mediadb.MediaType.Video)
        )
        collector.emit(media)
        return Unit
    }

    private suspend fun publishDuration(): Any {
        val viewModel = sourceB as editor.ExportViewModel
        val duration = viewModel.durationProvider.load()
        // When the provider yields null, no export request is posted.
        if (duration != null) {
            viewModel.events.post(
                oneshot.OneShotEvent(
                    project.ExportRequest(
                        duration,
                        sourceA as exportoptions.ExportFormat,
                        captured as exporttargets.ExportTarget
                    )
                )
            )
        }
        return Unit
    }

    private suspend fun emitItem(collector: FlowCollector<Any?>): Any {
        val viewModel = captured as editor.ProjectViewModel
        // The item is loaded for the current project's id and emitted as a single value.
        val item = viewModel.itemLoader.load(viewModel.currentProject.id)
        collector.emit(item)
        return Unit
    }

    private suspend fun onProjectUpdate(status: project.SaveStatus): Any {
        val viewModel = captured as design.DesignViewModel
        logging.AppLog.message("on project update: $status")
        val uiState = viewModel.state.value as designmodel.DesignUiState
        // Only Saved with a change target goes on. Failed with a target sends SaveFailed, and
        // every other combination returns silently.
        if (status != project.SaveStatus.Saved || uiState.changeTarget == null) {
            if (status == project.SaveStatus.Failed && uiState.changeTarget != null) {
                viewModel.onEvent(design.SaveFailed)
            }
            return Unit
        }
        // Returns when the store's first projectData value is null.
        val data = viewModel.projectStore.projectData.first() ?: return Unit
        // If the style changed or a style is pending, every screen with an id is updated.
        // Otherwise a text-style change picks the text screens, and failing that only screens
        // using a changed font. For example, with the same style and text style and a primary font
        // id going from 1 to 2, only the primary-font screens are picked.
        val screenIds = if (uiState.savedStyle == uiState.appliedStyle && !uiState.hasPendingStyle()) {
            if (uiState.savedTextStyle != uiState.appliedTextStyle) {
                // Only screens that have at least one non-empty text area.
                data.screens.mapNotNull { screen ->
                    screen.id.takeIf {
                        screen.areas.any { area -> area.type == "text" && !area.value.isNullOrEmpty() }
                    }
                }
            } else {
                // If neither font id differs, this list is empty, and ApplyDesign is still sent
                // with it.
                buildList {
                    if (uiState.primaryFont?.id != uiState.savedPrimaryFont?.id) {
                        addAll(viewModel.screensUsingFont(data.screens, designmodel.FontRole.PRIMARY_FONT))
                    }
                    if (uiState.secondaryFont?.id != uiState.savedSecondaryFont?.id) {
                        addAll(viewModel.screensUsingFont(data.screens, designmodel.FontRole.SECONDARY_FONT))
                    }
                }
            }
        } else {
            // Screens with a null id are left out.
            data.screens.mapNotNull { it.id }
        }
        val update = designmodel.DesignUpdate(viewModel.projectKey, screenIds, uiState.changeTarget, viewModel.sessionKey)
        viewModel.onEvent(design.ApplyDesign(update))
        return Unit
    }

    private suspend fun applyFont(): Any {
        val viewModel = sourceB as design.DesignViewModel
        viewModel.onEvent(design.FontPicked(sourceA as FontsGeneralData, captured as designmodel.FontRole))
        // The 150 ms pause separates picking the font from closing the picker, and cancellation
        // here leaves the close event unsent.
        delay(150L)
        viewModel.onEvent(design.FontPickerClosed)
        return Unit
    }

    private suspend fun sendNavigation(): Any {
        (sourceA as navigation.Navigator).commands.send(
            navigation.NavigationCommand(sourceB, captured as routing.RouteOptions)
        )
        return Unit
    }

    private suspend fun loadIntoRef(): Any {
        val ref = sourceA as Ref.ObjectRef<Any?>
        // The loaded value goes into the shared ref, so code holding the same ref can read it
        // after this body returns.
        ref.element = (captured as loaders.ValueSource).load()
        return Unit
    }

    private suspend fun completeFromBlock(scope: CoroutineScope): Any {
        val deferred = sourceA as CompletableDeferred<Any?>
        val block = captured as suspend (CoroutineScope) -> Any?
        runCatching { block(scope) }.fold(
            { deferred.complete(it) },
            { deferred.completeExceptionally(it) }
        )
        return Unit
    }

    /**
     * The items are forwarded with 1 as the last argument, where the asset variant below passes
     * null.
     */
    private suspend fun syncProjects(items: List<Any?>): Any? =
        (sourceA as synchandlers.ProjectSyncHandler).service.sync((captured as SyncWorker).syncOwner(), items, 1)

    private suspend fun syncAssets(items: List<Any?>): Any? =
        (sourceA as synchandlers.AssetSyncHandler).service.sync((captured as SyncWorker).syncOwner(), items, null)

    private suspend fun forwardApplyNotifications(): Any {
        (captured as ReceiveChannel<Unit>).consumeEach {
            // The flag is cleared before notifications are sent, so a trigger arriving during
            // sendApplyNotifications can schedule another round. The loop ends when the channel
            // closes.
            snapshots.ApplyNotifier.scheduled.set(false)
            Snapshot.sendApplyNotifications()
        }
        return Unit
    }

    private suspend fun storeValue(): Any? =
        (sourceB as settings.SettingsStore).store.update(
            prefs.EditTransform(
                prefwrites.LongWrite(sourceA as preferences.PreferenceKey, captured as Long?, null, 15),
                null,
                1
            )
        )

    private suspend fun refreshThenSubmit(): Any {
        (sourceB as suspend () -> Any?).invoke()
        val ids = (captured as List<Long>).map { identifiers.EntityId(it) }
        (sourceA as suspend (List<identifiers.EntityId>) -> Any?).invoke(ids)
        return Unit
    }

    private suspend fun decodeWaveform(): Any {
        val loader = captured as waveform.WaveformLoader
        val uri = loader.uri
        val target = loader.samples
        val samples: List<*> = try {
            val cacheKey = loader.cacheKey
            val cached = if (cacheKey != null) {
                // The cache lookup runs on Dispatchers.Default, and only when a cache key exists.
                withContext(Dispatchers.Default, lr0(2, cacheKey, null)) as List<*>
            } else {
                null
            }
            // An empty cached list counts as a miss and falls through to decoding on
            // Dispatchers.IO.
            if (cached != null && cached.isNotEmpty()) {
                cached
            } else {
                withContext(Dispatchers.IO, waveformdecode.DecodeTask(uri, loader.appContext, null, 9)) as List<*>
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logging.AppLog.failure(e, "Waveform decode failed for uri=%s", uri)
            emptyList<Any?>()
        }
        target.value = samples
        return Unit
    }

    private suspend fun requestPermissionFromContext(channel: ProducerScope<Any?>): Any {
        val source = sourceA as permission.PermissionClient
        val callback = permission.PermissionCallback(channel, 0)
        (source.requester as permissionapi.PermissionRequester).request(captured as Context, options.RequestOptions(1), callback)
        val thunk = callbacks.CallbackRemoval(source, 12, callback)
        // awaitClose suspends until the channel closes or collection is cancelled, then runs the
        // removal built with the same callback. The callback therefore stays registered only while
        // the flow is collected.
        channel.awaitClose(thunk)
        return Unit
    }

    private suspend fun requestPermissionFromActivity(channel: ProducerScope<Any?>): Any {
        val source = sourceA as permission.PermissionClient
        val callback = permission.PermissionCallback(channel, 1)
        (source.requester as permissionapi.PermissionRequester).request(captured as Activity, options.RequestOptions(1), callback)
        val thunk = callbacks.CallbackRemoval(source, 13, callback)
        channel.awaitClose(thunk)
        return Unit
    }

    private suspend fun animateIn(): Any {
        val controller = sourceB as sheets.SlideController
        // finally clears the animating flag even on cancellation or failure, whereas settled
        // becomes true only after animateTo finishes normally.
        try {
            controller.offset.animateTo(
                0f,
                sourceA as AnimationSpec<Float>,
                block = sheets.OffsetListener(captured, controller, 1)
            )
            controller.settled.value = true
        } finally {
            controller.setAnimating(false)
        }
        return Unit
    }
}
