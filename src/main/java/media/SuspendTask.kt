/*
 * Runs one of many unrelated suspend operations chosen by an integer kind, taking its inputs from
 * two untyped fields and from the invoke argument, whose type also depends on the kind. Callers
 * build an instance with a kind and inputs and then invoke it, and kind 19 itself builds and
 * launches a kind 7 instance on the generation manager's scope. Every branch casts its inputs
 * directly, so a kind paired with the wrong argument types fails with ClassCastException. Most
 * branches return Unit; kind 6 returns a copied video, 13 the received value, 26 the image result
 * and the fallback the block's result.
 */
package media

import app.coroutine.r0_2
import app.player.t0_2
import account.AccountRepository
import album.AlbumState
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.textclassifier.TextClassifier
import androidx.lifecycle.a1_2
import androidx.lifecycle.d1_2
import bridge.ForwardingCollector
import bridge.ForwardingListener
import collectors.WrappingCollector
import com.google.android.gms.internal.ads.b90_2
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.GenerationRequest
import com.lanrovo.core.model.genai.PromptAnalyzerModel
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.feature.genai.generator.navigation.GenTordeVanRoute
import com.lanrovo.templates.data.models.Filter
import app.anchor.d2_2
import app.anchor.e2_2
import app.anchor.f2_2
import app.anchor.g3_2
import app.anchor.k2_2
import app.anchor.m3
import app.anchor.n2_2
import app.anchor.q0_2
import feature.Feature
import filters.FilterViewModel
import flows.TransformingFlow
import gallery.AlbumPageLoaded
import gallery.GalleryAction
import gallery.GalleryController
import gallery.LoadAlbumPage
import gallery.OpenAlbum
import genaievents.StoryCreated
import genaievents.StoryEvent
import genaievents.StoryFailed
import genaievents.StoryProgress
import genaievents.StoryType
import genaiscreen.GenTordeVanViewModel
import genaistate.GenerationFinished
import genaistate.OpenEditor
import genaistate.QueueType
import genaistate.SetGeneratedStory
import genaistate.SetProgress
import generation.GenerationManager
import generationparams.GenerationParams
import generationresult.GeneratedVideo
import generationresult.GenerationCancelled
import generationresult.GenerationFailed
import generationresult.GenerationOutcome
import generationresult.GenerationProgress
import generationresult.GenerationRejected
import generationresult.GenerationTimedOut
import generator.GenerationOverlay
import app.renvavan.GeneratorViewModel
import generator.SetGenerationOverlay
import generator.ShowCancelled
import generator.ShowContentRejected
import generator.ShowCreditsPurchase
import generator.ShowCreditsUpgrade
import generator.ShowGenericError
import generator.ShowLimitPurchase
import generator.ShowLimitUpgrade
import generator.ShowTimeout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mediatype.MediaType
import musicpicker.MusicSelectionCallback
import app.ui6.e8_2
import app.ui6.l8_2
import prefs.PreferenceChangeForwarder
import app.editor2.ProjectRepository
import project.SaveTimelineBlock
import rejection.RejectionReason
import settings.AccountUpdateBlock
import settings.SettingsViewModel
import app.stock2.LoadState
import app.timeline.Timeline
import app.runtime.u0_2
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Suspend block shared by several screens: [kind] selects the work to run,
 * [first] and [second] hold the values that work needs.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves first as null, so it suits only the kinds whose branch reads nothing but second and
     * the receiver.
     */
    constructor(second: Any?, kind: Int) : this(null, second, kind)

    /**
     * Uses kind 29, which no branch matches, so the call lands in the fallback branch that runs
     * the block with the classifier.
     */
    constructor(classifier: TextClassifier?, block: suspend (TextClassifier) -> Any?) : this(classifier, block, 29)

    /**
     * The receiver is a CoroutineScope for kinds 0, 9, 13 and 14, a ProducerScope for 27 and 28, a
     * progress, outcome or story event for 5, 20 and 21, a Timeline for 24, and otherwise whatever
     * the branch casts it to.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = second as StockMediaViewModel
                val scope = receiver as CoroutineScope
                // Each item with an audioId gets its own async child in the receiver scope, so the
                // conversions run concurrently; awaitAll suspends until all finish and rethrows
                // the first failure, in which case the lines below never run.
                val music = viewModel.selectedItems.value
                    .filter { it.audioId != null }
                    .filter { it.audioId != null }
                    .map { item ->
                        scope.async(block = a0.e_2(viewModel, item, null, 29) as suspend CoroutineScope.() -> MediaFile)
                    }
                    .awaitAll()
                // Stock images need no async work: an item with stockId 42 and a url becomes a
                // MediaFile named "stock_image_42" pointing at that url.
                val images = viewModel.selectedItems.value
                    .filter { it.stockId != null }
                    .filter { it.stockId != null && it.url != null }
                    .map { item -> MediaFile(item.url!!, "stock_image_" + item.stockId, MediaType.Image) }
                // The list is replaced wholesale, with music entries first and images after, in
                // selection order.
                viewModel.mediaItems.value = music + images
                // Success is set only after both lists are built, so a failed music conversion
                // leaves the previous loading state in place.
                viewModel.loadingStateFlow.value = LoadState.Success
                Unit
            }
            1 -> {
                val viewModel = second as FilterViewModel
                val filterState = viewModel.filterState
                // first() suspends until the repository's filter flow emits once and uses only
                // that value; later emissions are not followed here.
                filterState.l(viewModel.repository.filters.first())
                Unit
            }
            2 -> {
                val repository = (first as FilterViewModel).repository
                repository.filterStore.applyFilter(second as Filter)
                Unit
            }
            3 -> {
                (first as b90_2).n(second as String)
                Unit
            }
            // The action comes from first and the controller from second; only the three action
            // types below are handled, and any other throws.
            4 -> {
                val controller = second as GalleryController
                val selectedAlbum = controller.selectedAlbum
                val albums = controller.albums
                when (val action = first as GalleryAction) {
                    is LoadAlbumPage -> controller.loadPage(action)
                    is OpenAlbum -> {
                        val albumId = action.albumId
                        // getOrPut stores an empty AlbumState for an unknown id, so the page
                        // results that follow find an entry to merge into.
                        val album = albums.getOrPut(albumId) { AlbumState(albumId) }
                        selectedAlbum.update { album }
                        // Only an album with no cached items triggers a request for page 0;
                        // reopening an already loaded album reuses its items without refetching.
                        if (album.items.isEmpty()) {
                            controller.events.emit(LoadAlbumPage(albumId, 0))
                        }
                    }
                    is AlbumPageLoaded -> {
                        val albumId = action.albumId
                        // getOrDefault does not insert, but the assignment below stores the merged
                        // state either way.
                        val current = albums.getOrDefault(albumId, AlbumState(albumId))
                        // The set keeps existing items first and drops any incoming item equal to
                        // one already held, so a page delivered twice adds nothing. A page of 15
                        // items leaves hasMore true, while one of 14 or 0 items ends paging.
                        val merged = buildSet {
                            addAll(current.items)
                            addAll(action.items)
                        }
                        // More pages are expected only after a non-empty page of at least 15 items.
                        albums[albumId] = current.copy(
                            items = merged.toList(),
                            hasMore = !action.items.isEmpty() && action.items.size >= 15,
                            isLoading = false
                        )
                        // A page for an album that is not currently selected updates only the
                        // cache and leaves the selection untouched.
                        if (selectedAlbum.value?.id == albumId) {
                            selectedAlbum.update { albums[albumId] }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // The receiver progress is re-emitted on the manager's progressEvents, so collectors
            // of that flow see it.
            5 -> {
                (second as GenerationManager).progressEvents.emit(receiver as GenerationProgress)
                Unit
            }
            6 -> {
                val manager = first as GenerationManager
                val video = second as GeneratedVideo
                // url must be non-null or this throws; a failed download yields null through
                // getOrNull rather than an exception.
                val file = manager.projectRepository.downloadFile(video.url!!).getOrNull()
                // The returned copy carries the downloaded file, or null when the download failed.
                video.copy(localFile = file)
            }
            7 -> {
                val params = second as GenerationParams
                val manager = first as GenerationManager
                // Arguments are passed by position in the order the api expects, with the final
                // source value fixed to "ai".
                val response = manager.api.generateVideo(
                    params.projectId,
                    params.prompt,
                    params.duration,
                    params.enhance,
                    params.format.id,
                    params.styleId,
                    params.aspectRatio,
                    params.language,
                    "ai"
                )
                // handleResponse also receives the requested format; this branch returns Unit and
                // yields nothing of its own.
                manager.handleResponse(response, params.format)
                Unit
            }
            8 -> {
                val backInstance = second as d.k
                // When B() is false the branch returns at once, without touching K.
                if (!backInstance.B()) {
                    return Unit
                }
                var completed = false
                // The flag flips only when the flow made from K completes, which needs K non-null
                // and the flow collected to its end inside J; a channel-backed flow from
                // consumeAsFlow can be collected just once.
                backInstance.J(backInstance.K!!.consumeAsFlow().onCompletion { completed = true })
                // If J returned without finishing that collection, check throws
                // IllegalStateException with this message.
                check(completed) { "You must collect the progress flow" }
                Unit
            }
            9 -> {
                val holder = second as d1.h_2
                val scope = receiver as CoroutineScope
                // Collection runs in the caller's coroutine and suspends until the upstream flow
                // ends, each value going to the ForwardingCollector built with the receiver scope.
                u1.p_2.F(r0_2(17, holder)).collect(ForwardingCollector(holder, 2, scope))
                Unit
            }
            10 -> {
                val viewModel = second as SettingsViewModel
                val accountFlow = (first as AccountRepository).observeAccount()
                // launchIn returns at once; the account flow keeps being collected through
                // AccountUpdateBlock for as long as the view model's scope lives.
                TransformingFlow(accountFlow, 20, AccountUpdateBlock(viewModel, null, 0)).launchIn(viewModel.scope())
                Unit
            }
            11 -> {
                // The value must be a Boolean or the cast throws; the long no_internet_connection
                // message is shown only when it is true.
                if ((second as u0_2<*>).value as Boolean) {
                    (first as l8_2).b("no_internet_connection", duration = e8_2.Long)
                }
                Unit
            }
            12 -> {
                val node = first as e0.p_2
                val velocity = (second as q0_2).a
                // The two cases differ only in the sign passed along with the velocity: -1.0f when
                // C1() holds, 1.0f otherwise.
                val scaled = if (node.C1()) {
                    h4.q_2.f(-1.0f, velocity)
                } else {
                    h4.q_2.f(1.0f, velocity)
                }
                // Vertical orientation reduces the scaled value with c, any other orientation with
                // b, before the result is passed to B1.
                val delta = if (node.p0 == k2_2.Vertical) h4.q_2.c(scaled) else h4.q_2.b(scaled)
                e0.p_2.B1(node, delta)
                Unit
            }
            13 -> {
                // The side job is started before waiting, and the finally block cancels it whether
                // receive returns, throws or is cancelled, so it never outlives the wait.
                val job = (receiver as CoroutineScope).launch(block = f2_2(2, 0, null) as suspend CoroutineScope.() -> Unit)
                try {
                    (second as ReceiveChannel<*>).receive() as e2_2
                } finally {
                    job.cancel()
                }
            }
            14 -> {
                val handler = second as da.a_2
                val scope = receiver as CoroutineScope
                try {
                    // Each pass suspends until one event arrives; cancellation during receive
                    // leaves the loop through an exception rather than through this check.
                    while (scope.coroutineContext.isActive) {
                        val event = (handler.L as ReceiveChannel<*>).receive() as e2_2
                        // Both pixel values are computed again for every event rather than once
                        // before the loop.
                        val startPx = (handler.K as h4.c_2).j0(d2_2.a)
                        val endPx = (handler.K as h4.c_2).j0(d2_2.b)
                        da.a_2.b(handler, handler.r as m3, event, startPx, endPx)
                    }
                } finally {
                    // M is cleared on every way out of the loop, including cancellation and
                    // channel errors.
                    handler.M = null
                }
                Unit
            }
            // The block from second is passed to f together with the UserInput value.
            15 -> {
                (first as m3).f(a0.d2_2.UserInput, second as suspend Any?.() -> Unit)
                Unit
            }
            16 -> {
                val delta = first as q0_2
                // The sign follows delta.b: with a of 3.0 and b true, f receives -1.0f and 3.0,
                // and the false argument goes to b along with the result.
                val sign = if (delta.b) -1.0f else 1.0f
                val state = (second as g3_2).t0
                state.b(h4.q_2.f(sign, delta.a), false)
                Unit
            }
            // join returns once the job ends, whether it completed, failed or was cancelled, so
            // d() always runs after it and never concurrently.
            17 -> {
                (first as Job).join()
                (second as n2_2).d()
                Unit
            }
            18 -> {
                val listState = first as o0.z_2
                // The collect suspends for as long as the changes flow keeps running, passing each
                // value to the c1.a_2 collector built around second.
                val changes = u1.p_2.F(e00.d_2(listState, 1))
                changes.collect(c1.a_2(6, second as u0_2<*>))
                Unit
            }
            19 -> {
                val params = second as GenerationParams
                val viewModel = first as GeneratorViewModel
                // Preparation, storing the params, analytics and the overlay all happen before
                // generation is launched, so the overlay is already up while the request runs.
                viewModel.prepareGeneration()
                viewModel.lastParams.l(params)
                viewModel.analytics.logEvent("ai_video_generate_click", null)
                viewModel.dispatch(SetGenerationOverlay(GenerationOverlay(Feature.AI_VIDEO_GENERATOR, 0)))
                val manager = viewModel.generationManager as GenerationManager
                // The generation is launched on the manager's own scope as a kind 7 task, so it
                // does not depend on the caller's coroutine and this branch returns without
                // waiting for it.
                manager.scope.launch { SuspendTask(manager, params, 7)(this) }
                Unit
            }
            20 -> {
                val viewModel = second as GeneratorViewModel
                val outcome = receiver as GenerationOutcome
                // The overlay set in kind 19 is cleared first for every outcome, before any effect
                // is sent.
                viewModel.dispatch(SetGenerationOverlay(null))
                when (outcome) {
                    GenerationCancelled -> viewModel.sendEffect(ShowCancelled)
                    GenerationFailed -> viewModel.sendEffect(ShowGenericError)
                    GenerationTimedOut -> viewModel.sendEffect(ShowTimeout)
                    is GenerationRejected -> {
                        // firstOrNull waits for one premium value; a flow that ends empty, or
                        // emits null, counts as not premium and leads to the purchase effects.
                        val isPremium = viewModel.userRepository.isPremium.firstOrNull() ?: false
                        when (outcome.reason) {
                            // A rejection without a reason is shown as a timeout. Credit and limit
                            // rejections send the upgrade effect to premium users and the purchase
                            // effect to everyone else.
                            null -> viewModel.sendEffect(ShowTimeout)
                            RejectionReason.CREDITS -> if (isPremium) {
                                viewModel.sendEffect(ShowCreditsUpgrade)
                            } else {
                                viewModel.sendEffect(ShowCreditsPurchase)
                            }
                            RejectionReason.CONTENT -> viewModel.sendEffect(ShowContentRejected)
                            RejectionReason.LIMIT -> if (isPremium) {
                                viewModel.sendEffect(ShowLimitUpgrade)
                            } else {
                                viewModel.sendEffect(ShowLimitPurchase)
                            }
                            RejectionReason.OTHER -> viewModel.sendEffect(ShowGenericError)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            21 -> {
                val viewModel = second as GenTordeVanViewModel
                when (val event = receiver as StoryEvent) {
                    is StoryProgress -> viewModel.dispatch(SetProgress(event.progress))
                    // A failed story clears any stored story and sends no effect.
                    StoryFailed -> viewModel.dispatch(SetGeneratedStory(null))
                    is StoryCreated -> {
                        val style = viewModel.state.value.style
                        // Only suggested and system styles contribute an id; any other style logs
                        // a null style_id.
                        val styleId: Any? = when (style) {
                            is GenAIStyleItem.SuggestedStyle -> style.id
                            is GenAIStyleItem.SystemStyle -> style.id
                            else -> null
                        }
                        // storyType is null when the repository holds no last request.
                        val storyType = viewModel.repository.lastRequest?.storyType
                        val voice: TTSVoiceDto? = viewModel.state.value.voice
                        viewModel.analytics.logEvent(
                            "generated_gen_ai_video_project",
                            mapOf(
                                "story_type" to storyType?.value,
                                "redwood_project_id" to event.redwoodProjectId,
                                "v_editor_project_id" to event.editorProjectId,
                                "video_model" to viewModel.state.value.videoModel?.name,
                                "aspect_ratio" to viewModel.state.value.aspectRatio.apiValue(),
                                "is_voice_over_disabled" to !viewModel.state.value.isVoiceOverEnabled,
                                "media_count" to viewModel.route.mediaCount,
                                "style_id" to styleId,
                                "duration" to com.facebook.imagepipeline.nativecode.b_2.o(viewModel.state.value),
                                "sound_usage" to viewModel.promptAnalysis.soundUsage?.value,
                                "speaker_id" to voice?.id
                            )
                        )
                        // The editor effect goes out first and GenerationFinished follows 500 ms
                        // later; if the coroutine is cancelled during the delay,
                        // GenerationFinished is never dispatched.
                        viewModel.sendEffect(OpenEditor(event.redwoodProjectId))
                        delay(500L)
                        viewModel.dispatch(GenerationFinished)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            22 -> {
                val viewModel = first as GenTordeVanViewModel
                val state = viewModel.state.value
                val storyType = second as StoryType
                val analysis: PromptAnalyzerModel = viewModel.promptAnalysis
                val route: GenTordeVanRoute = viewModel.route
                val isTrimmed = state.isTrimmed
                // usePriority has three states: null when the queue option is hidden, true only
                // for a Priority queue, and false when the option shows with no queue or another
                // type.
                val usePriority: Boolean? = if (state.showQueueOption) {
                    state.queue?.type == QueueType.Priority
                } else {
                    null
                }
                val trimStart = state.trimStartMs
                // Trim times are sent in seconds, so a trimStartMs of 2500 becomes 2.5; an
                // untrimmed state or a missing value sends null.
                val startSeconds = if (isTrimmed && trimStart != null) {
                    trimStart.toDuration(DurationUnit.MILLISECONDS).toDouble(DurationUnit.SECONDS)
                } else {
                    null
                }
                val trimEnd = state.trimEndMs
                val endSeconds = if (isTrimmed && trimEnd != null) {
                    trimEnd.toDuration(DurationUnit.MILLISECONDS).toDouble(DurationUnit.SECONDS)
                } else {
                    null
                }
                val voice: TTSVoiceDto? = state.voice
                val music: ReferenceMusic? = state.referenceMusic
                // A trimmed request carries start and end instead of a duration, and model and
                // quality are sent only for StoryType.VIDEO; voice-over is sent as a disabled
                // flag, so it is the inverse of isVoiceOverEnabled.
                val request = GenerationRequest(
                    route.prompt,
                    route.enhanceScript,
                    voice?.id,
                    state.aspectRatio,
                    state.style,
                    qr.d_2.n(qr.d_2.k(viewModel.context)),
                    if (!isTrimmed) state.durationSeconds else null,
                    analysis.soundUsage,
                    music?.uploadedAssetId,
                    startSeconds,
                    endSeconds,
                    !state.isVoiceOverEnabled,
                    analysis.suggestedStyles,
                    storyType,
                    if (storyType == StoryType.VIDEO) state.videoModel else null,
                    if (storyType == StoryType.VIDEO) state.videoQuality else null,
                    usePriority
                )
                // Progress is reset to 0 before the request starts, so earlier progress is not
                // shown for the new run.
                viewModel.dispatch(SetProgress(0))
                val result = viewModel.repository.generate(request)
                // An error result dispatches nothing further.
                if (!result.isError) {
                    viewModel.dispatch(SetGeneratedStory(result.data))
                }
                Unit
            }
            23 -> {
                o0.z_2.t(0, first as o0.z_2)
                n2.n_2.a(second as n2.n_2)
                Unit
            }
            24 -> {
                val repository = second as ProjectRepository
                val timeline = receiver as Timeline
                // The save block runs on the io dispatcher, and withContext suspends until it
                // finishes; if it throws, isSaving is not reset and projectSaved is not sent.
                withContext(
                    repository.dispatchers.io,
                    SaveTimelineBlock(timeline, repository, null) as suspend CoroutineScope.() -> Any?
                )
                repository.isSaving.value = false
                hl0.d_2.a.b("projectSaved")
                Unit
            }
            25 -> collectMusicSelection(receiver)
            26 -> loadImage(receiver)
            27 -> {
                val preferences = second as SharedPreferences
                val scope = receiver as ProducerScope<*>
                // awaitClose keeps this producer suspended while its channel is open and
                // unregisters the listener once it closes, so the listener lives exactly as long
                // as the collection.
                val listener = PreferenceChangeForwarder(scope)
                preferences.registerOnSharedPreferenceChangeListener(listener)
                scope.awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
                Unit
            }
            28 -> {
                val controller = second as k7.z_2
                val scope = receiver as ProducerScope<*>
                // The same registration pattern as kind 27: the listener is added to S and removed
                // through the a0.y_2 callback when the producer closes.
                val listener = ForwardingListener(1, scope)
                controller.S.a(listener)
                scope.awaitClose { a0.y_2(controller, 20, listener).invoke() }
                Unit
            }
            else -> {
                // Reached by kind 29 and by any unmatched kind; a null classifier returns null
                // without running the block.
                val classifier = first as TextClassifier?
                if (classifier != null) {
                    (second as suspend (TextClassifier) -> Any?)(classifier)
                } else {
                    null
                }
            }
        }
    }

    // Follows the saved-state result of the music picker while the entry is resumed.
    private suspend fun collectMusicSelection(receiver: Any?): Any {
        val entry = receiver as o9.k
        val handle = entry.O.value as a1_2
        val store = handle.b
        val regular = store.r as LinkedHashMap<String, Any?>
        // The map searched is K when K already holds the key, and J otherwise.
        val flows = if ((store.K as Map<String, Any?>).containsKey(MUSIC_SELECTION_KEY)) {
            store.K as LinkedHashMap<String, Any?>
        } else {
            store.J as LinkedHashMap<String, Any?>
        }
        var flow = flows[MUSIC_SELECTION_KEY]
        // With no flow yet stored, a new one is created from the value in r and cached, so later
        // calls reuse the same flow instead of creating another.
        if (flow == null) {
            if (!regular.containsKey(MUSIC_SELECTION_KEY)) {
                // The key is added to r with null only when absent, so an earlier stored result is
                // kept and seeds the new flow.
                regular[MUSIC_SELECTION_KEY] = null
            }
            flow = MutableStateFlow(regular[MUSIC_SELECTION_KEY])
            flows[MUSIC_SELECTION_KEY] = flow
        }
        // Collectors get a read-only view, so only the stored MutableStateFlow can change the
        // value.
        val selection = (flow as MutableStateFlow<Any?>).asStateFlow()
        // The collect suspends for as long as the flow built by d1_2.e runs, each selection
        // passing through WrappingCollector kind 3 around ForwardingCollector kind 5, which holds
        // the callback from second.
        d1_2.e(selection, entry.N.j, androidx.lifecycle.u_2.RESUMED)
            .collect(WrappingCollector(ForwardingCollector(entry, 5, second as MusicSelectionCallback), 3))
        return Unit
    }

    /**
     * Fills in only the settings the incoming request left undefined, runs the request through the
     * painter's loader and wraps the result for the painter.
     */
    private suspend fun loadImage(receiver: Any?): Any {
        val painter = second as fc.l
        val request = receiver as pc.k
        val imageLoader = painter.Y.value as ec.i_2
        // The builder starts from the incoming request, so all of its settings carry over unless
        // changed below.
        val builder = pc.k.a(request)
        builder.d = t0_2(23, painter)
        builder.d()
        val defined = request.C
        // q is replaced only when the request defined no value for a.
        if (defined.a == null) {
            builder.q = rl.i_2(25, painter)
            builder.d()
        }
        if (defined.b == null) {
            val contentScale = painter.T
            // FIT is chosen only when the painter's content scale is b or c; any other scale gives
            // FILL.
            builder.r = if (contentScale != h3.j_2.b && contentScale != h3.j_2.c) qc.g_2.FILL else qc.g_2.FIT
        }
        // Any setting other than EXACT is loosened to INEXACT, while an explicit EXACT is kept.
        if (defined.d != qc.d_2.EXACT) {
            builder.f = qc.d_2.INEXACT
        }
        // A pc.r_2 result always passes its drawable through painter.j; a pc.f_2 result may carry
        // none, and then null is passed instead.
        return when (val result = imageLoader.c(builder.a())) {
            is pc.r_2 -> fc.h_2(painter.j(result.a), result)
            is pc.f_2 -> {
                val drawable: Drawable? = result.a
                fc.f_2(if (drawable != null) painter.j(drawable) else null, result)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private companion object {
        /**
         * One key serves both the stored-value map and the flow maps, so the value written under
         * it in r seeds the flow that kind 25 collects.
         */
        const val MUSIC_SELECTION_KEY = "ai_video_music_selection_result"
    }
}
