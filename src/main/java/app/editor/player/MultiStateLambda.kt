/*
 * Runs thirty short coroutine bodies through one SuspendLambda subclass, and the integer set at
 * construction picks which body runs. A caller holds an instance built with a case index and a
 * captured object. invoke builds a fresh instance with the same index and captured object through
 * create, then runs that instance's invokeSuspend once and returns its result. Each body casts
 * value and captured to the types that case expects. The bodies cover project and render status
 * handling, video metadata and thumbnails, media players, search and stock screens, AI generation
 * progress and credit checks, and preference migration checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.editor.player

import mivovia.DownloadingAudio
import redwood.Finished
import redwood.GeneratingMivoVia
import redwood.GeneratingData
import mivovia.GenerationStatus
import mivovia.Idle
import mivovia.Polishing
import redwood.ScreenRendering
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.datastore.core.Data
import androidx.datastore.core.State
import androidx.datastore.migrations.MIGRATE_ALL_KEYS
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.media3.common.MediaItem
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.player.ScopedPlayer
import app.runtime.ColorPickerState
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.facebook.imagepipeline.nativecode.c_2
import com.google.android.gms.internal.ads.dc1
import com.google.android.gms.internal.ads.dr0
import com.google.android.gms.internal.ads.er0
import com.google.android.gms.internal.ads.gr0
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.models.MivoViaHashDto
import com.lanrovo.design.dialog.BaseSelectableBottomSheetDialogFragment
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.ui.stock.ui.StockFragment
import app.network2.AppDispatchers
import app.network2.FlaggedValue
import common.MetadataRetriever
import app.ui.Controller
import app.genai.credits.CreditGateViewModel
import creditgate.GeneratingState
import app.genai.credits.PaywallSuspendLambda
import creditgate.Progress
import creditgate.ProjectIdAvailable
import app.project.sync2.CountryBlockedState
import app.project.sync2.LocalRemoteUriMap
import editor.ParallelRenderEvent
import editor.RenderFailedEvent
import editor.TemplateNotSupportedEvent
import flows.FlowTransform
import app.genai.generator.GenTordeVanState
import genai.GalbeNex
import genai.GalbeNexEdited
import genai.OpenPaywall
import app.genai.generator.UpdateSelectedQuality
import genaigenerator.GenTordeVanViewModel
import genaimodels.GenAIPromptModel
import genaitype.GenAIStyleRequest
import app.actions.IntroEditorViewModel
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import loading.GenerationStage
import logging.AppLog
import mediasearch.BackgroundTask
import app.flow2.MediaSearchViewModel
import mediasearch.SearchMode
import orientation.OrientationType
import paywall.PaywallFeature
import paywall.PaywallParams
import app.paywall.analytics.PaywallReason
import paywall.PaywallScreen
import player.RedwoodPlayer
import app.prefs.StringPreference
import preview.PlayPreviewVideo
import projectupdate.ProjectUpdate
import app.render.status.CountryBlocked
import app.render.status.ParallelRender
import app.render.status.ProjectRenderStatus
import app.render.status.RenderFail
import app.render.status.RenderFinish
import app.render.status.RenderStart
import app.render.status.TemplateNotSupported
import rendersession.ProjectIdUpdateTask
import app.feed.RenderSessionManager
import hi.RemoveRecentSearchCoroutine
import hi.SearchTemplatesState
import hi.SearchTemplatesViewModel
import session.JobSwitcher
import session.RenderLambda
import app.media3.SocketMessageData
import app.search.SearchInfo
import genai.styles.UpdateStyles
import stylepicker.ActivityResultHost
import tasks.MediaSearchTask
import app.timeline.ContentPeriod
import app.timeline.ThumbnailCache

/**
 * Several suspend lambda bodies in one class; [caseIndex] selects the body that runs.
 */
class MultiStateLambda : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Fixed at construction and copied unchanged by create for indexes 0 to 28, so the fresh
     * instance runs the same branch of invokeSuspend as the one that was invoked.
     */
    val caseIndex: Int
    /**
     * Per-run input of the selected body. It is a var because, for some indexes, create assigns it
     * after constructing the new instance.
     */
    var value: Any? = null
    /**
     * Object bound when the instance is built. create passes it through untouched, and each body
     * casts it to the type its case needs, so a mismatched captured object fails with
     * ClassCastException only when the body runs.
     */
    val captured: Any?

    constructor(value: Any?, captured: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(
        2,
        completion
    ) {
        this.caseIndex = caseIndex
        this.value = value
        this.captured = captured
    }

    /**
     * Leaves value null. create uses this form for the indexes that then set value from the
     * argument passed to create.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.captured = captured
    }

    /**
     * Builds the instance that invokeSuspend actually runs on. The only difference between the
     * branches is where value comes from: either the argument given here, or the value already
     * held by this instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            // Here value is taken from the create argument, so the p1 passed to invoke becomes the
            // body's input.
            0 -> MultiStateLambda(captured, completion as Continuation<Any?>, 0).apply {
                this.value = value
            }

            // This form copies this.value instead of the create argument, so for these indexes the
            // p1 given to invoke does not reach the body. The body works on whatever value this
            // instance was built with.
            1 -> MultiStateLambda(this.value, captured, completion as Continuation<Any?>, 1)
            2 -> MultiStateLambda(this.value, captured, completion as Continuation<Any?>, 2)
            3 -> MultiStateLambda(captured, completion as Continuation<Any?>, 3).apply {
                this.value = value
            }

            4 -> MultiStateLambda(this.value, captured, completion as Continuation<Any?>, 4)
            5 -> MultiStateLambda(this.value, captured, completion as Continuation<Any?>, 5)
            6 -> MultiStateLambda(captured, completion as Continuation<Any?>, 6).apply {
                this.value = value
            }

            7 -> MultiStateLambda(captured, completion as Continuation<Any?>, 7).apply {
                this.value = value
            }

            8 -> MultiStateLambda(captured, completion as Continuation<Any?>, 8).apply {
                this.value = value
            }

            9 -> MultiStateLambda(
                this.value,
                captured,
                completion as Continuation<Any?>,
                9
            )

            10 -> MultiStateLambda(captured, completion as Continuation<Any?>, 10).apply {
                this.value = value
            }

            11 -> MultiStateLambda(captured, completion as Continuation<Any?>, 11).apply {
                this.value = value
            }

            12 -> MultiStateLambda(captured, completion as Continuation<Any?>, 12).apply {
                this.value = value
            }

            13 -> MultiStateLambda(captured, completion as Continuation<Any?>, 13).apply {
                this.value = value
            }

            14 -> MultiStateLambda(this.value, captured, completion as Continuation<Any?>, 14)
            15 -> MultiStateLambda(captured, completion as Continuation<Any?>, 15).apply {
                this.value = value
            }

            16 -> MultiStateLambda(captured, completion as Continuation<Any?>, 16).apply {
                this.value = value
            }

            17 -> MultiStateLambda(captured, completion as Continuation<Any?>, 17).apply {
                this.value = value
            }

            18 -> MultiStateLambda(captured, completion as Continuation<Any?>, 18).apply {
                this.value = value
            }

            19 -> MultiStateLambda(this.value, captured, completion as Continuation<Any?>, 19)
            20 -> MultiStateLambda(this.value, captured, completion as Continuation<Any?>, 20)
            21 -> MultiStateLambda(
                this.value,
                captured,
                completion as Continuation<Any?>,
                21
            )

            22 -> MultiStateLambda(captured, completion as Continuation<Any?>, 22).apply {
                this.value = value
            }

            23 -> MultiStateLambda(
                this.value,
                captured,
                completion as Continuation<Any?>,
                23
            )

            24 -> MultiStateLambda(
                this.value,
                captured,
                completion as Continuation<Any?>,
                24
            )

            25 -> MultiStateLambda(captured, completion as Continuation<Any?>, 25).apply {
                this.value = value
            }

            26 -> MultiStateLambda(captured, completion as Continuation<Any?>, 26).apply {
                this.value = value
            }

            27 -> MultiStateLambda(
                this.value,
                captured,
                completion as Continuation<Any?>,
                27
            )
            // Index 28 keeps the existing value. Any index not matched above, including one
            // outside 0 to 28, builds an instance with index 29, which runs the final
            // preference-writing body.
            28 -> MultiStateLambda(
                this.value,
                captured,
                completion as Continuation<Any?>,
                28
            )
            else -> MultiStateLambda(
                this.value,
                captured,
                completion as Continuation<Any?>,
                29
            )
        }
    }

    /**
     * The listed indexes and the else branch do the same thing: create a fresh instance, run its
     * body once with a success result, and return whatever the body returns. That can be Unit, a
     * Boolean, a Job, a path string or a new ProjectData.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return when (caseIndex) {
            0, 1, 2, 3, 4, 5, 7, 8, 10, 11, 12, 13, 15, 16, 17, 18, 19, 20, 21, 22, 23,
            24, 25, 27 -> {
                val result = create(p1, p2)
                (result as MultiStateLambda).invokeSuspend(Result.success(Unit))
            }
            6 -> {
                val result = (create(p1, p2) as MultiStateLambda)
                result.invokeSuspend(Result.success(Unit))
                throw NullPointerException()
            }
            else -> {
                (create(p1, p2) as MultiStateLambda).invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * The result argument is never read. The branch is chosen only by caseIndex, and the returned
     * object is the body's own result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val editor = value as ProjectUpdate
                // Only a successful update starts the background task. Every other ProjectUpdate
                // result returns Unit without launching anything.
                if (editor is ProjectUpdate.Success) {
                    val viewModel = captured as EditorSettingsViewModel
                    viewModel.scope().launch(
                        (viewModel.dispatchers as AppDispatchers).background,
                        block = TtsCoroutineTask(viewModel, null, 0) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            1 -> {
                val area = captured as Area
                val introVideoTrimmerFragment = value as IntroVideoTrimmerFragment
                // A new retriever replaces the fragment's previous one before any data source is
                // set, so the old one is dropped even when the setup below throws.
                introVideoTrimmerFragment.retriever = MetadataRetriever()
                try {
                    val path = area.path
                    val uri = area.uri
                    // When c_2.x accepts the local path, that path is used with empty headers.
                    // Otherwise the content uri is used if present.
                    if (c_2.x(path)) {
                        introVideoTrimmerFragment.retriever.setDataSource(area.path, HashMap())
                    } else if (uri != null) {
                        introVideoTrimmerFragment.retriever.setDataSource(introVideoTrimmerFragment.l0(), uri)
                    }
                    // Keys 18, 19 and 24: video width, video height and rotation
                    val c10 = introVideoTrimmerFragment.retriever.extractMetadata(18)
                    // The view size changes only when width, height and rotation are all present.
                    // A missing key leaves viewWidth and viewHeight as they were.
                    if (c10 != null) {
                        val parseInt = Integer.parseInt(c10)
                        val c11 = introVideoTrimmerFragment.retriever.extractMetadata(19)
                        if (c11 != null) {
                            val parseInt2 = Integer.parseInt(c11)
                            val c12 = introVideoTrimmerFragment.retriever.extractMetadata(24)
                            if (c12 != null) {
                                // Rotations of 90 or 270 swap the axes. A 1920 by 1080 clip with
                                // rotation 90 gives viewWidth 1080 and viewHeight 1920, while
                                // rotation 0 or 180 keeps 1920 by 1080.
                                if (Integer.parseInt(c12) % 180 != 0) {
                                    introVideoTrimmerFragment.viewWidth = parseInt2
                                    introVideoTrimmerFragment.viewHeight = parseInt
                                } else {
                                    introVideoTrimmerFragment.viewWidth = parseInt
                                    introVideoTrimmerFragment.viewHeight = parseInt2
                                }
                            }
                        }
                    }
                } catch (e10: Exception) {
                    // A non-numeric metadata value makes parseInt throw NumberFormatException. It
                    // lands here with the other failures and is only printed, so the body still
                    // returns Unit.
                    e10.printStackTrace()
                }
                return Unit
            }
            2 -> {
                val fragment = value as IntroVideoTrimmerFragment
                val bitmap = captured as Bitmap
                // The trimmer view takes the captured bitmap as-is. This body does not scale or
                // copy it.
                fragment.binding().trimmerView.setBitmap(bitmap)
                return Unit
            }
            3 -> {
                val scope = value as CoroutineScope
                val lifecycleScope = captured as LifecycleCoroutineScopeImpl
                val lifecycle = lifecycleScope.lifecycle
                // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED,
                // so this is false only for DESTROYED. A destroyed lifecycle cancels the scope's
                // context instead of registering an observer that would never fire.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(lifecycleScope)
                } else {
                    scope.coroutineContext.cancel(null)
                }
                return Unit
            }
            4 -> {
                val player = captured as RedwoodPlayer
                val styleItem = value as GenAIStyleItem?
                val url = styleItem?.videoPreviewUrl
                // A null style item and an item without a preview url both pause the player, so
                // the previous media stays loaded but stops.
                if (url == null) {
                    player.pause()
                } else {
                    // Replaces the current media, prepares it, and starts playback as soon as it
                    // is ready.
                    player.setMediaItem(MediaItem.fromUri(url))
                    player.prepare()
                    player.setPlayWhenReady(true)
                }
                return Unit
            }
            5 -> {
                val state = captured as MutableState<*>
                val function0 = value as Function0<*>
                // The callback runs only while the captured state holds true. A false state makes
                // this run a no-op.
                if (state.value as Boolean) {
                    function0.invoke()
                }
                return Unit
            }
            6 -> {
                throw NullPointerException()
            }
            7 -> {
                val text = value as String
                val fragment = captured as StocksFragment
                // Focus is cleared before the query is pushed to the view model, then c_2.t is
                // called with the fragment.
                fragment.clearSearchFocus()
                fragment.viewModel().onQueryChanged(text)
                c_2.t(fragment)
                return Unit
            }
            8 -> {
                val remoteUseCase = captured as IntroEditorViewModel
                val templateSource = remoteUseCase.templateSource
                val mutableSignInStatus = remoteUseCase.mutableSignInStatus
                val renderstatus = value as ProjectRenderStatus
                // Each status is turned into at most one action. RenderFinish and any status not
                // listed do nothing and return Unit.
                when (renderstatus) {
                    is RenderFinish -> {}
                    is RenderFail -> {
                        val message = renderstatus.message
                        val failedEvent = RenderFailedEvent(message)
                        // Failure, unsupported template and parallel render each wrap their event
                        // in a new FlaggedValue before handing it to mutableSignInStatus through
                        // l.
                        mutableSignInStatus.l(FlaggedValue(failedEvent))
                    }
                    is RenderStart -> {
                        val renderQuality = renderstatus.renderQuality
                        templateSource.onRenderStarted(renderQuality)
                    }
                    is TemplateNotSupported -> {
                        val notSupported = TemplateNotSupportedEvent
                        mutableSignInStatus.l(FlaggedValue(notSupported))
                    }
                    is ParallelRender -> {
                        val parallelRender = ParallelRenderEvent
                        mutableSignInStatus.l(FlaggedValue(parallelRender))
                    }
                    is CountryBlocked -> {
                        val countryBlockedState = CountryBlockedState.BLOCKED
                        // A country block updates the template source's state rather than sending
                        // a one-off event.
                        templateSource.setCountryState(countryBlockedState)
                    }
                    else -> {}
                }
                return Unit
            }
            9 -> {
                // Returns a new ProjectData in which every area with a uri carries remote id, path
                // and thumbnail from the matching map entry. Areas without a uri are returned
                // unchanged.
                val projectData = value as ProjectData
                val localRemoteUriMap = captured as List<LocalRemoteUriMap>
                return projectData.copy(
                    screens = projectData.screens.map { screen ->
                        screen.copy(
                            areas = screen.areas.map { area ->
                                var updatedArea = area
                                if (updatedArea.uri != null) {
                                    // Every area with a non-null uri must have an entry with the
                                    // same uri in the captured list. first throws
                                    // NoSuchElementException when none matches.
                                    val mapEntry = localRemoteUriMap.first { it.uri == area.uri }
                                    val video = mapEntry.video
                                    // Video entries give four fields, with previewPath at index 3.
                                    // Image entries give three fields, and an entry with neither
                                    // gives three nulls.
                                    val remoteFileInfo: Array<String?> =
                                        if (video != null) {
                                            arrayOf(
                                                video.id,
                                                video.path,
                                                video.thumbnail, video.previewPath
                                            )
                                        } else {
                                            val image = mapEntry.image
                                            if (image != null) {
                                                arrayOf(
                                                    image.id,
                                                    image.path,
                                                    image.thumbnail
                                                )
                                            } else {
                                                arrayOfNulls(3)
                                            }
                                        }
                                    updatedArea = updatedArea.copy(
                                        remoteId = remoteFileInfo[0],
                                        remotePath = remoteFileInfo[1],
                                        remoteThumbnail = remoteFileInfo[2]
                                    )
                                    // Crop params are updated only when present. The thumbnail
                                    // falls back to an empty string when the entry had none.
                                    // getOrNull(3) yields a preview path only for a video entry
                                    // and null for images and empty entries.
                                    updatedArea.videoCropParams?.let { videoCropParams ->
                                        updatedArea = updatedArea.copy(
                                            videoCropParams = videoCropParams.copy(
                                                thumbnail = remoteFileInfo[2] ?: "",
                                                previewPath = remoteFileInfo.getOrNull(3)
                                            )
                                        )
                                    }
                                }
                                updatedArea
                            }
                        )
                    }
                )
            }
            10 -> {
                val scope = value as CoroutineScope
                val jobSwitcher = captured as JobSwitcher
                val currentJob = jobSwitcher.currentJob
                // The previous job is taken out of the shared slot and handed to the new task, so
                // the slot is empty while the new job starts.
                val previousJob = currentJob.getAndSet(null) as Job?
                val job = scope.launch(
                    block = MediaSearchTask(previousJob, jobSwitcher, null, 19) as suspend CoroutineScope.() -> Unit
                )
                // Publish the new job unless another one was stored meanwhile
                var started = true
                // compareAndSet succeeds only if the slot is still empty, and the body then
                // returns true. If another job was stored first, the body returns false and the
                // new job keeps running without being stored. If the slot held something but was
                // emptied again before get, the loop retries.
                while (!currentJob.compareAndSet(null, job)) {
                    if (currentJob.get() != null) {
                        started = false
                        break
                    }
                }
                return started
            }
            11 -> {
                val searchTagList = value as List<*>
                val bottomSheetDialog = captured as BaseSelectableBottomSheetDialogFragment
                // The dialog's root view must be a RecyclerView for this cast to succeed.
                val layoutManager = (bottomSheetDialog.binding.root as RecyclerView).layoutManager
                (layoutManager as? GridLayoutManager)?.spanCount = searchTagList.size.coerceIn(1, 3)
                val adapter = bottomSheetDialog.adapter
                val items = adapter.items as ArrayList<Any?>
                // The adapter's list is cleared and refilled in place, then the whole list is
                // redrawn. Span count is set before this: 0 or 1 tags give 1 column, 2 give 2, and
                // 5 give 3, but only when the layout manager is a GridLayoutManager.
                items.clear()
                items.addAll(searchTagList)
                adapter.notifyDataSetChanged()
                return Unit
            }
            12 -> {
                val hostLambda = captured as ActivityResultHost
                // The new style list is wrapped in UpdateStyles and passed to the host's reducer
                // unchanged.
                hostLambda.reduce(UpdateStyles(value as List<*>))
                return Unit
            }
            13 -> {
                val state = value as State<*>
                // True only for a Data state whose version does not exceed the captured state's
                // version. With a captured version of 5, a Data version of 5 gives true, 6 gives
                // false, and any non-Data state gives false.
                return state is Data<*> && state.version <= (captured as State<*>).version
            }
            14 -> {
                val thumbnailCache = captured as ThumbnailCache
                val contentPeriod = value as ContentPeriod
                val context = thumbnailCache.context
                // Content uris are passed to FFmpegKitConfig.c together with the context. Other
                // schemes use the uri's plain path.
                val imagePath =
                    if (contentPeriod.uri().scheme == "content") {
                        FFmpegKitConfig.c(context, contentPeriod.uri())
                    } else {
                        contentPeriod.uri().path
                    }
                // Every call writes to the same file name in the cache directory, and the -y
                // option overwrites it, so a later call replaces the previous thumbnail.
                val thumbnailPath = "${context.cacheDir.path}/temp-thumbnail.jpg"
                // The seek time is the midpoint converted from microseconds to seconds. A period
                // from 2,000,000 to 6,000,000 microseconds seeks to 4.0, and -frames:v 1 keeps a
                // single frame.
                val startUs = contentPeriod.startUs()
                // Grabs one frame from the middle of the period
                c_2.n(
                    "-i $imagePath -ss ${
                        ((contentPeriod.endUs() + startUs) / 2)
                            .toDuration(DurationUnit.MICROSECONDS)
                            .toDouble(DurationUnit.SECONDS)
                    } -frames:v 1 -y $thumbnailPath"
                )
                // The path is returned whatever happened in the c_2.n call.
                return thumbnailPath
            }
            15 -> {
                val viewModel = captured as MediaSearchViewModel
                val dataSource = viewModel.dataSource
                val pair = value as Pair<*, *>
                val isSelected = pair.first as Boolean
                val mode = pair.second as SearchMode
                // Only selecting a tab can trigger a search. Deselecting it does nothing.
                if (isSelected) {
                    when (mode) {
                        SearchMode.PHOTOS -> {
                            // An initial search with an empty query runs only when the tab has no
                            // cached results, so switching back to a filled tab does not reload
                            // it.
                            if ((dataSource.images.value as Collection<*>?).isNullOrEmpty()) {
                                viewModel.searchPhotos("", null)
                            }
                        }
                        SearchMode.VIDEOS -> {
                            // Videos are searched through a launched task with an empty query,
                            // while photos call searchPhotos directly.
                            if ((dataSource.videos.value as Collection<*>?).isNullOrEmpty()) {
                                viewModel.scope().launch(
                                    block = MediaSearchTask(viewModel, "", null, 28) as suspend CoroutineScope.() -> Unit
                                )
                            }
                        }
                    }
                }
                return Unit
            }
            16 -> {
                val builder: dc1 = (value as gr0).q() as er0
                Collections.unmodifiableMap((builder.r as gr0).z())
                // The captured dr0 is put under the id from app.di.B into the map reached through
                // the builder's r field, after builder.b. The result of builder.e is returned as
                // the new gr0.
                val ds = captured as dr0
                val gwsQueryId = app.di.B()
                builder.b()
                (builder.r as gr0).C().put(gwsQueryId, ds)
                return builder.e() as gr0
            }
            17 -> {
                val message = value as SocketMessageData
                val hashDto = message.data as MivoViaHashDto
                AppLog.debug("MivoViaHashDto socket event: $hashDto")
                val socketManager = captured as RenderSessionManager
                val generation = socketManager.generationState.value
                // Acts only when the event carries both a hash and a project id and a
                // GeneratingMivoVia generation is in progress. Any other event is logged and
                // dropped.
                if (hashDto.mivoViaHash != null && hashDto.projectId != null && generation is GeneratingMivoVia) {
                    val currentGeneration = generation.generation
                    // A matching hash ties the event to the current generation. Events for another
                    // hash are ignored.
                    if (currentGeneration.hash == hashDto.mivoViaHash) {
                        val projectId = hashDto.projectId!!
                        val localGeneration = currentGeneration.copy(projectId = projectId)
                        // The generation copy carries the project id into ProjectIdUpdateTask. The
                        // resulting flow is wrapped in FlowTransform with 20 and a BackgroundTask,
                        // and it is collected in the socket manager's scope.
                        val projectIdFlow = flow(
                            ProjectIdUpdateTask(socketManager, localGeneration, null)
                                as suspend FlowCollector<Any?>.() -> Unit
                        )
                        val task = BackgroundTask(socketManager, null, 5)
                        FlowTransform(projectIdFlow, 20, task).launchIn(socketManager.scope)
                    }
                }
                return Unit
            }
            18 -> {
                val localOutput = value as CoroutineScope
                val controller = captured as Controller
                // Two RenderLambda bodies, 1 and 2, are launched in this order in the same scope.
                // Only the second Job is returned, so cancelling that handle does not stop the
                // first.
                localOutput.launch(
                    block = RenderLambda(controller, null, 1) as suspend CoroutineScope.() -> Unit
                )
                return localOutput.launch(
                    block = RenderLambda(controller, null, 2) as suspend CoroutineScope.() -> Unit
                )
            }
            19 -> {
                // The media is replaced, prepared and set to play as soon as it is ready.
                val interactivePlayer = (value as RedwoodPlayer).apply {
                    setMediaItem((captured as PlayPreviewVideo).mediaItem)
                    prepare()
                    setPlayWhenReady(true)
                }
                return Unit
            }
            20 -> {
                val textFieldState = value as TextFieldState
                // The captured selected color is turned into a string through ji0.c_2.a.
                val hex = ji0.c_2.a((captured as ColorPickerState).selectedColor())
                // Drops the first two characters of the hex text
                val text = if (hex.length > 2) hex.substring(2) else ""
                // With a 10-character string the field gets the last 8. A string of 2 characters
                // or fewer clears the field, and the cursor moves to the end.
                textFieldState.setTextAndPlaceCursorAtEnd(text)
                return Unit
            }
            21 -> {
                val player = captured as ScopedPlayer
                val referenceMusic = value as ReferenceMusic
                // Uri.EMPTY means no reference track. The player is stopped and emptied instead of
                // loaded.
                if (referenceMusic.uri == Uri.EMPTY) {
                    player.stop()
                    player.clearMediaItems()
                } else {
                    // The new track is only prepared. Playback begins only if the player's
                    // play-when-ready flag is already set.
                    player.setMediaItem(MediaItem.fromUri(referenceMusic.uri))
                    player.prepare()
                }
                return Unit
            }
            22 -> {
                val search = captured as CreditGateViewModel
                val status = value as GenerationStatus
                // Maps each status to a stage and a percent: 0 while the AI video is generated, 30
                // for the template data, 40 for audio, 50 to 100 while rendering, and 100 for
                // polishing and completion. Idle maps to null.
                val generatingState = when (status) {
                    Idle -> null
                    is GeneratingMivoVia -> {
                        // Called on every GeneratingMivoVia status, not only the first one.
                        search.onGenerationStarted()
                        GeneratingState(GenerationStage.AI_VIDEO_GENERATOR, 0)
                    }
                    GeneratingData -> {
                        GeneratingState(GenerationStage.GENERATING_TEMPLATE_PROJECT, 30)
                    }
                    DownloadingAudio -> {
                        GeneratingState(GenerationStage.DOWNLOADING_AUDIO, 40)
                    }
                    is ScreenRendering -> {
                        // Rendering fills the upper half of the bar. A percent of 0.0 shows
                        // PREPARING at 50. A percent of 37.0 halves to 18.5, which roundToInt
                        // turns into 19, giving 69. A percent of 100.0 gives 100.
                        val progress = status.progress.percent
                        if (progress == 0.0) {
                            GeneratingState(GenerationStage.PREPARING, 50)
                        } else {
                            GeneratingState(
                                GenerationStage.RENDERING,
                                (progress / 2).roundToInt() + 50
                            )
                        }
                    }
                    Polishing -> {
                        GeneratingState(GenerationStage.FINAL_POLISH, 100)
                    }
                    is Finished -> {
                        // On completion the analytics bundle is empty when no generation params
                        // are held. Otherwise it records template, speaker, script settings and
                        // the new project id.
                        val projectId = status.projectId
                        val params = search.generationParams.value
                        val bundle = if (params == null) {
                            bundleOf()
                        } else {
                            bundleOf(
                                "template_id" to params.templateId,
                                "speaker_id" to params.speakerId,
                                "enhance_script" to params.enhanceScript,
                                "script" to params.script,
                                "redwood_project_id" to projectId
                            )
                        }
                        search.analytics.logEvent("generated_ai_video_project", bundle)
                        // The project id is sent as an effect before paywall body 1 is launched,
                        // and the progress still reaches 100.
                        search.sendEffect(ProjectIdAvailable(projectId))
                        search.scope().launch(
                            block = PaywallSuspendLambda(search, null, 1) as suspend CoroutineScope.() -> Unit
                        )
                        GeneratingState(GenerationStage.FINAL_POLISH, 100)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Every status, including Idle's null state, goes through this single reduce call.
                search.reduce(Progress(generatingState))
                return Unit
            }
            23 -> {
                val request = captured as GenAIStyleRequest
                val viewModel = value as GenTordeVanViewModel
                val state = viewModel.state.value as GenTordeVanState
                val isTextEditEnable = state.isTextEditEnable
                // Nothing happens while a cost state is already set or pricing is not loaded. The
                // pending task is cancelled only once both checks pass.
                if (state.costState == null) {
                    val pricing = state.pricing
                    if (pricing != null) {
                        viewModel.pendingTask?.cancel()
                        // The request's ordinal picks the price: 0 for the standard cost, 1 for
                        // the alternate one. Any other ordinal throws.
                        val cost = when (request.ordinal) {
                            0 -> pricing.standardCost
                            1 -> pricing.alternateCost
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A non-null free allowance allows generation even with no credits.
                        val hasFreeGeneration = cost.freeAllowance != null
                        val creditsAvailable = state.credits?.available()
                        // Credits count only when both the available amount and the required
                        // amount are known. With 12 available and 10 required this is true. With a
                        // null required amount it is false even if credits are plentiful.
                        val hasEnoughCredits = if (creditsAvailable != null) {
                            val available = creditsAvailable.toInt()
                            val requiredCredits = cost.requiredCredits
                            (if (requiredCredits != null) available >= requiredCredits.toInt() else null) == true
                        } else {
                            false
                        }
                        val canGenerate = hasEnoughCredits || hasFreeGeneration
                        // When c_2.u returns true for the state, the paywall opens regardless of
                        // credits, and nothing is logged or launched.
                        if (c_2.u(state)) {
                            val model = state.model
                            // The reason follows a fixed priority: premium model first, then
                            // premium quality, then a premium voice. The voice counts only when
                            // text editing is not enabled, and a null flag counts as not enabled.
                            // Otherwise the reason is null.
                            val reason = if (model != null && !model.isFree) {
                                PaywallReason.PREMIUM_MODEL
                            } else {
                                val quality = state.quality
                                if (quality != null && !quality.isFree) {
                                    PaywallReason.PREMIUM_QUALITY
                                } else {
                                    val voice = state.voice
                                    if (voice != null && voice.isPremium && isTextEditEnable != true) {
                                        PaywallReason.PREMIUM_SPEAKER
                                    } else {
                                        null
                                    }
                                }
                            }
                            val paywallParams = PaywallParams(PaywallScreen.HOME, PaywallFeature.GEN_AI, reason)
                            viewModel.sendEffect(OpenPaywall(paywallParams))
                        } else if (!canGenerate) {
                            if (isTextEditEnable == true) {
                                viewModel.sendEffect(GalbeNexEdited)
                            } else {
                                viewModel.sendEffect(GalbeNex)
                            }
                        } else {
                            // The click is logged with the request type before generation task 22
                            // is launched with the request.
                            viewModel.analytics.logEvent(
                                "gen_ai_video_generate_click",
                                bundleOf("type" to request.type)
                            )
                            viewModel.scope().launch(
                                block = BackgroundTask(viewModel, request, null, 22) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                }
                return Unit
            }
            24 -> {
                val viewModel = value as GenTordeVanViewModel
                val currentQuality = (viewModel.state.value as GenTordeVanState).quality
                val genAIPromptModel = captured as GenAIPromptModel
                // The quality is compared by equality, and reduce runs only on a change, so
                // selecting the current quality again leaves the state untouched.
                if (currentQuality != genAIPromptModel) {
                    viewModel.reduce(UpdateSelectedQuality(genAIPromptModel))
                }
                return Unit
            }
            25 -> {
                val stringSearch = value as String
                val stockFragment = captured as StockFragment
                // The clear button shows only for non-empty text.
                stockFragment.binding().clearButton.visibility =
                    if (stringSearch.length <= 0) View.GONE else View.VISIBLE

                // Empty text sends ANY to the orientation filter through l, and no search request
                // is made.
                if (stringSearch.length == 0) {
                    stockFragment.viewModel().orientationFilter.l(OrientationType.ANY)
                } else {
                    // The selected orientation is read through d, and ANY is used when none is
                    // set. It is paired with the text in the SearchInfo sent to searchRequest.
                    val selected = stockFragment.viewModel().selectedOrientation.d() as OrientationType?
                    val orientation = selected ?: OrientationType.ANY
                    val searchInfo = SearchInfo(stringSearch, orientation)
                    val stockViewModel = stockFragment.viewModel()
                    stockViewModel.searchRequest.l(searchInfo)
                }
                return Unit
            }

            26 -> {
                // The names of the keys already stored in the preferences are collected for
                // comparison.
                val cachedKeys = (value as Preferences).asMap().keys.map { it.name }
                val keysToMigrate = captured as Set<String>
                // True when the key set is the MIGRATE_ALL_KEYS set itself, compared by identity,
                // or when any requested key is missing. With keys a and b and only a stored this
                // is true, and with both stored it is false.
                return keysToMigrate === MIGRATE_ALL_KEYS || keysToMigrate.any { it !in cachedKeys }
            }

            27 -> {
                val userState = (value as SearchTemplatesState).userState
                // Decides only once user data has loaded. A null or still-loading user state
                // leaves the login flag alone.
                if (userState != null && !userState.isLoading) {
                    val id = userState.user.id
                    // A null or blank id marks the user as logged out. This body never sets the
                    // flag back to true.
                    if (id.isNullOrBlank()) {
                        (captured as SearchTemplatesViewModel).setLoggedIn(false)
                    }
                }
                return Unit
            }

            28 -> {
                val search = value as SearchTemplatesViewModel
                // The text is trimmed before removal, so " cats " removes the entry cats.
                val query = (captured as TextFieldState).text.trim().toString()
                search.scope().launch(
                    block = RemoveRecentSearchCoroutine(search, query, null, 0) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }

            else -> {
                // Writes the captured string under the preference's key and returns the Boolean
                // from commit, which writes synchronously. Passing a null string through putString
                // removes the key.
                val sharedPrefs = value as StringPreference
                return sharedPrefs.sharedPreferences.edit()
                    .putString(sharedPrefs.key, captured as String?)
                    .commit()
            }
        }
    }
}
