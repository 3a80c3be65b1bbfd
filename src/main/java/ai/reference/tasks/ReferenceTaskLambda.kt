/*
 * Bundles thirty small coroutine bodies behind one class and picks which one runs from caseId.
 * Each instance holds two captured values, owner and arg. create copies them into a fresh instance
 * for every run, and for some cases takes owner from the value passed in at that moment. invoke
 * chains create and invokeSuspend, so a body always runs on a new instance and never on the one
 * that was called. Most bodies read their captures, then dispatch an action, emit an effect or set
 * a holder's value, and return Unit. Cases 8, 11, 14 and 21 instead return the value their body
 * computes.
 */
package ai.reference.tasks

import android.graphics.Bitmap
import android.view.View
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.model.genai.GenAiType
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import com.lanrovo.jalvomex.R
import app.adapters.PredicateWrapper
import app.tordevan.ShowError
import app.tordevan.UpdateReferenceMusic
import app.aiservice.AiRequestContinuation
import mivovia.sync.JalroBexViewModel
import app.mivovia.MusicLimits
import app.audio.AudioComposition
import app.audioresult.DiscardedFlag
import app.audioresult.SavedFlag
import app.audiotasks.ApplyItemsTask
import app.billing.BillingConnection
import app.billing.FreeState
import app.billing.PlanState
import app.ixlevel.GoBack
import app.ixlevel.OpenPaywall
import app.ixlevel.ShowGlobalDialog
import app.ixlevel.ShowRenderDialog
import app.common.LoadState
import app.common.MediaRetriever
import app.common.SingleEvent
import app.deferred.DeferredTask
import app.editorui.PickerState
import app.export.ExportModel
import app.genai.GenAiViewModel
import app.genaiactions.GenAiAction
import app.genaimodel.DeleteResponse
import app.genaimodel.DeletedItem
import app.genaimodel.HistoryEntry
import app.ai.HistoryImage
import app.genaistate.DeleteImage
import app.genaistate.GenAiState
import app.ai.HistoryItem
import app.genaistate.Load
import app.genaistate.ShowImage
import app.genaistate.UpdateReferences
import app.home.OpenCategory
import app.home.OpenGenAi
import app.home.OpenGenAiList
import app.home.OpenPaywallAi
import app.home.OpenPaywallTemplate
import app.home.OpenTemplatesCategoryList
import app.home.ShowUpgradeState
import app.home.TemplatesAction
import app.home.TemplatesViewModel
import app.home.UpgradeSubscriptionState
import app.imagepreview.DownloadFinishedAction
import app.imagepreview.PreviewImageScreenViewModel
import app.inspiration.InspirationPresetModel
import app.inspiration.InspirationWithCategoryModel
import app.inspirationscreen.InspirationViewModel
import app.inspirationscreen.OpenPreset
import app.inspirationscreen.SelectInspiration
import app.lambdas.IdMatcher
import gallery.MediaError
import app.media3.MediaSaveResult
import gallery.SavedToGallery
import app.model.AspectRatio
import app.model.CategoryTemplatesModel
import app.model.TemplateModel
import app.music.LocalMusicResult
import app.music.MusicSelectionBase
import app.music.MusicTrack
import app.music.UploadedMusicResult
import app.music2.MusicState
import app.music2.MusicViewModel
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.preview.PreviewData
import app.preview.PreviewViewModel
import app.projectdialogs.CountryBlockedDialog
import app.projectdialogs.ParallelRenderDialog
import app.network2.ProjectStatus
import app.projectdialogs.RenderFailedDialog
import app.projectdialogs.UnsupportedTemplateDialog
import app.projects.ProjectsViewModel
import app.purchases.BillingEvent
import app.billing.BillingManager
import app.render.status.CountryBlocked
import app.render.status.NoStorage
import app.render.status.ParallelRender
import app.render.status.ProjectRenderStatus
import app.render.status.RenderFail
import app.render.status.TemplateNotSupported
import app.tasks.CoroutineTask
import app.templates.CategoriesLoaded
import app.templates.CategoryTemplatesViewModel
import app.text.ResourceText
import app.textinput.TextFieldLimits
import app.media3.VideoQuality
import java.util.concurrent.CancellationException

/**
 * Suspend task lambda. Each caseId selects the body that was compiled into this class.
 */
@Suppress("UNCHECKED_CAST")
class ReferenceTaskLambda : rh0.i_2, ai0.e_2<Any?, Any?, Any?> {
    /**
     * Selects both the body invokeSuspend runs and the way create rebuilds the instance. It is
     * fixed by a constructor. Any value outside 0 to 28 falls to the last branch, which reads the
     * captures as a MusicState and a MusicViewModel.
     */
    @JvmField
    val caseId: Int

    /**
     * Second captured value, fixed at construction, whose type depends on caseId. A capture of the
     * wrong type only fails when create or invokeSuspend casts it, not when it is stored.
     */
    @JvmField
    val arg: Any?

    @JvmField
    var owner: Any? = null

    /**
     * Used only for caseId 8. The block is stored as arg, and owner stays null until create sets
     * it from the incoming value, which body 8 then casts and reads its context from.
     */
    constructor(block: ai0.e_2<*, *, *>, completion: ph0.c_2<*>?) : super(2, completion as ph0.c_2<Any?>?) {
        caseId = 8
        arg = block as rh0.i_2
    }

    /**
     * Takes both captures at once. create uses it for cases whose owner was captured earlier and
     * is carried over unchanged, such as a view model paired with the item it acts on.
     */
    constructor(owner: Any?, arg: Any?, completion: ph0.c_2<*>?, caseId: Int) : super(2, completion as ph0.c_2<Any?>?) {
        this.caseId = caseId
        this.owner = owner
        this.arg = arg
    }

    /**
     * Leaves owner null. create uses it for cases where owner comes from the value given at run
     * time and is assigned right after construction.
     */
    constructor(arg: Any?, completion: ph0.c_2<*>?, caseId: Int) : super(2, completion as ph0.c_2<Any?>?) {
        this.caseId = caseId
        this.arg = arg
    }

    /**
     * Builds the instance that actually runs. For cases 0, 7, 8, 11, 12, 14, 16, 18, 21, 22, 24,
     * 26 and the last branch, owner is taken from value. For all other cases both captures are
     * copied from this instance and value is ignored. For example, case 16 stores each incoming
     * render status as owner, so every status gets its own instance that shares the same
     * ProjectsViewModel in arg.
     */
    override fun create(value: Any?, completion: ph0.c_2<*>): ph0.c_2<Unit> {
        val task = when (caseId) {
            0 -> ReferenceTaskLambda(arg as ReferenceViewModel, completion, 0).also { it.owner = value }
            1 -> ReferenceTaskLambda(owner as DeleteResponse, arg as GenAiViewModel, completion, 1)
            2 -> ReferenceTaskLambda(owner as GenAiViewModel, arg as HistoryEntry, completion, 2)
            3 -> ReferenceTaskLambda(owner as GenAiViewModel, arg as z3.w_2, completion, 3)
            4 -> ReferenceTaskLambda(owner as GenAiViewModel, arg as HistoryImage, completion, 4)
            5 -> ReferenceTaskLambda(owner as ReferenceMedia, arg as GenAiViewModel, completion, 5)
            6 -> ReferenceTaskLambda(owner as AudioComposition, arg as List<*>, completion, 6)
            7 -> ReferenceTaskLambda(arg as PreviewViewModel, completion, 7).also { it.owner = value }
            // The block is cast back to the shape the first constructor expects, so the new
            // instance again gets caseId 8 and keeps the block as arg.
            8 -> ReferenceTaskLambda((arg as rh0.i_2) as ai0.e_2<*, *, *>, completion).also { it.owner = value }
            9 -> ReferenceTaskLambda(owner as VideoTrimmerFragment, arg as Area, completion, 9)
            10 -> ReferenceTaskLambda(owner as VideoTrimmerFragment, arg as Bitmap, completion, 10)
            // arg stays uncast here because body 11 only compares it for equality with the
            // incoming value.
            11 -> ReferenceTaskLambda(arg, completion, 11).also { it.owner = value }
            12 -> ReferenceTaskLambda(arg as CategoryTemplatesViewModel, completion, 12).also { it.owner = value }
            13 -> ReferenceTaskLambda(owner as MusicSelectionBase, arg as JalroBexViewModel, completion, 13)
            14 -> ReferenceTaskLambda(arg as ai0.e_2<*, *, *>, completion, 14).also { it.owner = value }
            15 -> ReferenceTaskLambda(owner as View, arg as ai0.e_2<*, *, *>, completion, 15)
            16 -> ReferenceTaskLambda(arg as ProjectsViewModel, completion, 16).also { it.owner = value }
            17 -> ReferenceTaskLambda(owner as ProjectsViewModel, arg as ExportModel, completion, 17)
            18 -> ReferenceTaskLambda(arg as PreviewImageScreenViewModel, completion, 18).also { it.owner = value }
            19 -> ReferenceTaskLambda(owner as String?, arg as u1.u0_2<*>, completion, 19)
            20 -> ReferenceTaskLambda(owner as p1.ab_2, arg as u1.u0_2<*>, completion, 20)
            21 -> ReferenceTaskLambda(arg as ai0.a_2<*>, completion, 21).also { it.owner = value }
            22 -> ReferenceTaskLambda(arg as TemplatesViewModel, completion, 22).also { it.owner = value }
            23 -> ReferenceTaskLambda(owner as TemplatesViewModel, arg as GenAiAction, completion, 23)
            24 -> ReferenceTaskLambda(arg as BillingManager, completion, 24).also { it.owner = value }
            25 -> ReferenceTaskLambda(owner as PickerState, arg as p2.f_2, completion, 25)
            26 -> ReferenceTaskLambda(arg as InspirationViewModel, completion, 26).also { it.owner = value }
            27 -> ReferenceTaskLambda(owner as InspirationViewModel, arg as InspirationPresetModel, completion, 27)
            28 -> ReferenceTaskLambda(owner as jd.g_2, arg as BillingConnection, completion, 28)
            else -> ReferenceTaskLambda(arg as MusicViewModel, completion, 29).also { it.owner = value }
        }
        // The instance is returned under a Unit continuation type even for cases whose bodies
        // return other values.
        return task as ph0.c_2<Unit>
    }

    /**
     * Runs one step by building a fresh instance through create and starting its body with Unit as
     * the resumed result. Cases 8, 11, 14 and 21 pass on whatever their body returns. Every other
     * case discards the body's value and returns Unit; those bodies already end in return Unit.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val task = create(value, completion as ph0.c_2<*>) as ReferenceTaskLambda
        return when (caseId) {
            8, 11, 14, 21 -> task.invokeSuspend(Unit)
            else -> {
                task.invokeSuspend(Unit)
                Unit
            }
        }
    }

    /**
     * Every branch passes result to com.bumptech.glide.c_2.z early and never reads result
     * afterwards. Some branches read their captures before that call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseId) {
            0 -> {
                val effects = (arg as ReferenceViewModel).effects
                val state = owner as MediaSaveResult
                com.bumptech.glide.c_2.z(result)
                // Maps a gallery save outcome to at most one effect. MediaError emits an error
                // with the generic message, SavedToGallery emits SuccessEffect, and any other
                // MediaSaveResult emits nothing.
                if (state is MediaError) {
                    val message = ResourceText(R.string.general_somethingWrong)
                    effects.k(ErrorEffect(message))
                } else if (state is SavedToGallery) {
                    effects.k(SuccessEffect)
                }
                return Unit
            }
            1 -> {
                com.bumptech.glide.c_2.z(result)
                // An item is taken from items through mh0.m_2.f0. If the list, that item or its id
                // is null, no UpdateReferences is dispatched.
                val items = (owner as DeleteResponse).items
                if (items != null) {
                    val item = mh0.m_2.f0(items) as DeletedItem?
                    if (item != null) {
                        val itemId = item.id
                        if (itemId != null) {
                            val continuation = arg as GenAiViewModel
                            // The references from the current GenAiState are passed through
                            // mh0.m_2.H0. removeIf then prunes that list with a matcher built on
                            // itemId, and the whole resulting list is dispatched as
                            // UpdateReferences.
                            val references = mh0.m_2.H0((continuation.state.value as GenAiState).references)
                            val matcher = IdMatcher(itemId, 2)
                            references.removeIf(PredicateWrapper(matcher, 4))
                            continuation.dispatch(UpdateReferences(references))
                        }
                    }
                }
                return Unit
            }
            2 -> {
                com.bumptech.glide.c_2.z(result)
                val continuation = owner as GenAiViewModel
                val item = arg as HistoryEntry
                continuation.dispatch(HistoryItem(item))
                return Unit
            }
            3 -> {
                com.bumptech.glide.c_2.z(result)
                val continuation = owner as GenAiViewModel
                // The prompt goes through TextFieldLimits.limit with 2000 before it reaches the
                // Load action.
                val prompt = TextFieldLimits.limit(arg as z3.w_2, 2000)
                continuation.dispatch(Load(prompt))
                return Unit
            }
            4 -> {
                com.bumptech.glide.c_2.z(result)
                val continuation = owner as GenAiViewModel
                val image = arg as HistoryImage
                continuation.dispatch(ShowImage(image))
                return Unit
            }
            5 -> {
                com.bumptech.glide.c_2.z(result)
                val item = owner as ReferenceMedia
                // Only a ReferenceImage leads to DeleteImage; any other ReferenceMedia is ignored.
                if (item is ReferenceImage) {
                    val continuation = arg as GenAiViewModel
                    continuation.dispatch(DeleteImage(item))
                }
                return Unit
            }
            6 -> {
                com.bumptech.glide.c_2.z(result)
                val composition = owner as AudioComposition
                val state = composition.sourceEffects
                // When the enabled preference is true, the items are applied through
                // ApplyItemsTask and a SavedFlag carrying the position from ci0.a_2.l is posted.
                // Otherwise only DiscardedFlag is posted. Either way exactly one SingleEvent
                // reaches sourceEffects per run.
                if (composition.settings.preferences.enabled.value as Boolean) {
                    val continuation = arg as List<Any?>
                    composition.launchTask(ApplyItemsTask(continuation, null))
                    val position = ci0.a_2.l(composition.position)
                    val savedState = SavedFlag(position, true)
                    state.l(SingleEvent(savedState))
                } else {
                    state.l(SingleEvent(DiscardedFlag))
                }
                return Unit
            }
            7 -> {
                // The data is set before loadState becomes Success. Keep this order so success is
                // not reported ahead of the data it refers to.
                val data = owner as PreviewData
                com.bumptech.glide.c_2.z(result)
                val continuation = arg as PreviewViewModel
                continuation.data.l(data)
                continuation.loadState.l(LoadState.Success)
                return Unit
            }
            8 -> {
                com.bumptech.glide.c_2.z(result)
                // The context element under key ph0.d_2.g is read from owner's context. It must be
                // non-null, since the !! throws otherwise. It is then handed to mi0.a0_2.z in
                // UNDISPATCHED mode together with a DeferredTask that wraps the deferred and the
                // block.
                val interceptor = (owner as mi0.y_2).m().n(ph0.d_2.g)!! as ph0.e_2
                val deferred = mi0.a0_2.b()
                val block = arg as rh0.i_2
                mi0.a0_2.z(
                    mi0.x0_2.g,
                    interceptor,
                    mi0.z_2.UNDISPATCHED,
                    DeferredTask(deferred, block as ai0.e_2<*, *, *>, null)
                )
                // An interrupted wait is retried until the deferred result is ready
                while (!deferred.R()) {
                    // On the first pass that is not interrupted, the value of mi0.a0_2.E is
                    // returned directly, so the loop runs its body more than once only after an
                    // InterruptedException.
                    try {
                        return mi0.a0_2.E(interceptor, CoroutineTask(deferred, null, 1))
                    } catch (exception: InterruptedException) {
                        continue
                    }
                }
                return deferred.I()
            }
            9 -> {
                // A new MediaRetriever is stored on the fragment before any source is set,
                // replacing the one it held before.
                val area = arg as Area
                com.bumptech.glide.c_2.z(result)
                val continuation = owner as VideoTrimmerFragment
                continuation.retriever = MediaRetriever()
                try {
                    val path = area.path
                    val localUri = area.localUri
                    // A path accepted by com.facebook.imagepipeline.nativecode.c_2.x is used
                    // directly. Otherwise a non-null localUri is opened through the fragment's
                    // context. With neither, no source is set, yet the metadata reads below still
                    // run inside the try.
                    if (com.facebook.imagepipeline.nativecode.c_2.x(path)) {
                        continuation.retriever.setDataSource(area.path, HashMap())
                    } else if (localUri != null) {
                        continuation.retriever.setDataSource(
                            continuation.requireContext(),
                            localUri
                        )
                    }
                    // Width, height and rotation are read in turn. The sizes are written only when
                    // all three are present; a missing value leaves videoWidth and videoHeight as
                    // they were.
                    val widthText = continuation.retriever.extractMetadata(18)
                    if (widthText != null) {
                        val width = widthText.toInt()
                        val heightText = continuation.retriever.extractMetadata(19)
                        if (heightText != null) {
                            val height = heightText.toInt()
                            val rotationText = continuation.retriever.extractMetadata(24)
                            if (rotationText != null) {
                                // A rotation that is not a multiple of 180 swaps the axes. For
                                // 1920 by 1080 with rotation 90, 90 % 180 = 90, so videoWidth
                                // becomes 1080 and videoHeight 1920. Rotation 180 gives 0 and
                                // keeps 1920 by 1080.
                                if (rotationText.toInt() % 180 != 0) {
                                    continuation.videoWidth = height
                                    continuation.videoHeight = width
                                } else {
                                    continuation.videoWidth = width
                                    continuation.videoHeight = height
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Any failure is printed and swallowed, including a non-numeric metadata
                    // string rejected by toInt. The sizes keep their earlier values because both
                    // are assigned only after every read and parse has succeeded.
                    exception.printStackTrace()
                }
                return Unit
            }
            10 -> {
                com.bumptech.glide.c_2.z(result)
                val continuation = owner as VideoTrimmerFragment
                continuation.getBinding().frameView.setBitmap(arg as Bitmap)
                return Unit
            }
            11 -> {
                val value = owner
                com.bumptech.glide.c_2.z(result)
                // Returns a Boolean: whether the value given to create equals the captured arg.
                // Two nulls compare as true.
                return value == arg
            }
            12 -> {
                val categories = owner as List<CategoryTemplatesModel>
                com.bumptech.glide.c_2.z(result)
                // The page's categories, each in the aspect ratio it shows (CategoryAspectRatios).
                CategoryAspectRatios(owner as List<CategoryTemplatesModel>, arg as CategoryTemplatesViewModel)()
                return Unit
            }
            13 -> {
                val continuation = arg as JalroBexViewModel
                com.bumptech.glide.c_2.z(result)
                val musicSelectionBase = owner as MusicSelectionBase
                // The duration check comes first. A selection longer than MusicLimits.maxDuration,
                // as converted by ki0.b_2.h, shows an error naming the limit in minutes from
                // ki0.b_2.z, and nothing is dispatched. A duration exactly at the limit passes.
                val duration = musicSelectionBase.duration()
                val limit = MusicLimits.maxDuration
                if (duration > ki0.b_2.h(limit)) {
                    val minutes = ki0.b_2.z(limit, ki0.d_2.MINUTES)
                    val formatArgs = wj0.b_2.s(minutes)
                    val error = ResourceText(
                        R.string.ai_script_input_ref_music_duration_limit_error_message,
                        formatArgs
                    )
                    continuation.emitEffect(ShowError(error))
                } else if (musicSelectionBase !is MusicTrack && musicSelectionBase !is LocalMusicResult) {
                    if (musicSelectionBase !is UploadedMusicResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    val item = ReferenceMusic(
                        assetId = musicSelectionBase.uploadedAssetId,
                        uri = musicSelectionBase.uri,
                        name = musicSelectionBase.name,
                        isVoiceover = musicSelectionBase.isVoiceover,
                        duration = ki0.i_2.q(musicSelectionBase.durationMillis, ki0.d_2.MILLISECONDS),
                        musicUrl = musicSelectionBase.peaks
                    )
                    continuation.dispatch(UpdateReferenceMusic(item))
                } else {
                    val item = ReferenceMusic(
                        uri = musicSelectionBase.uri(),
                        name = musicSelectionBase.getName(),
                        duration = ki0.i_2.q(musicSelectionBase.duration(), ki0.d_2.MILLISECONDS),
                        musicUrl = musicSelectionBase.previewUrl()
                    )
                    continuation.dispatch(UpdateReferenceMusic(item))
                    val items = wj0.b_2.s(item)
                    // Only tracks and local results also launch AiRequestContinuation in the view
                    // model's scope with a list holding the new item. Uploaded results are just
                    // dispatched.
                    mi0.a0_2.A(
                        continuation.scope(),
                        null,
                        null,
                        AiRequestContinuation(items, continuation, null),
                        3
                    )
                }
                return Unit
            }
            14 -> {
                val scope = owner as mi0.y_2
                com.bumptech.glide.c_2.z(result)
                val block = arg as ai0.e_2<*, *, *>
                // Returns whatever mi0.a0_2.f gives for the captured scope and a CoroutineTask
                // wrapping the block, and invoke passes that value on unchanged.
                return mi0.a0_2.f(scope, null, CoroutineTask(block, null, 8), 3)
            }
            15 -> {
                com.bumptech.glide.c_2.z(result)
                val handler = owner as View
                // Only a View whose tag is an a7.y0_2 is handled. The block runs only when v0(27)
                // is true, but the tag is cleared either way, so a later run on the same View
                // finds no tag and does nothing.
                val tag = handler.tag
                val player = if (tag is a7.y0_2) tag else null
                if (player != null) {
                    val continuation = arg as ai0.e_2<Any?, Any?, Any?>
                    if (player.v0(27)) {
                        continuation.invoke(player, handler)
                    }
                    handler.tag = null
                }
                return Unit
            }
            16 -> {
                val continuation = arg as ProjectsViewModel
                val error = owner as ProjectRenderStatus
                com.bumptech.glide.c_2.z(result)
                // Four statuses open a render dialog for their project id. NoStorage instead emits
                // a global dialog with storage-limit paywall analytics. Any other status does
                // nothing.
                if (error is TemplateNotSupported) {
                    continuation.dispatch(ShowRenderDialog(error.projectId, UnsupportedTemplateDialog))
                } else if (error is ParallelRender) {
                    continuation.dispatch(ShowRenderDialog(error.projectId, ParallelRenderDialog))
                } else if (error is RenderFail) {
                    continuation.dispatch(ShowRenderDialog(error.projectId, RenderFailedDialog))
                } else if (error is CountryBlocked) {
                    continuation.dispatch(ShowRenderDialog(error.projectId, CountryBlockedDialog))
                } else if (error is NoStorage) {
                    val storageStatus = ProjectStatus.NO_STORAGE
                    val paywallAnalytics = PaywallAnalyticsData(
                        source = PaywallAnalyticsSource.TEMPLATE_PROJECTS,
                        reason = PaywallReason.STORAGE_LIMIT
                    )
                    continuation.emitEffect(ShowGlobalDialog(storageStatus, paywallAnalytics))
                }
                return Unit
            }
            17 -> {
                com.bumptech.glide.c_2.z(result)
                val continuation = owner as ProjectsViewModel
                // GoBack is dispatched first on every path. FreeState then starts the download
                // with the project's watermark flag and false, and PlanState opens the paywall.
                // Any other payment throws NoWhenBranchMatchedException after GoBack has already
                // gone out.
                continuation.dispatch(GoBack)
                val project = arg as ExportModel
                val payment = project.payment
                if (payment is FreeState) {
                    continuation.exportStore.startDownload(project.projectId, project.hasWatermark, false)
                } else {
                    if (payment !is PlanState) {
                        throw NoWhenBranchMatchedException()
                    }
                    val paywallAnalytics = PaywallAnalyticsData(
                        source = PaywallAnalyticsSource.TEMPLATE_PROJECTS,
                        reason = PaywallReason.EXPORT_TEMPLATE_PROJECT
                    )
                    continuation.emitEffect(OpenPaywall(paywallAnalytics))
                }
                return Unit
            }
            18 -> {
                val continuation = arg as PreviewImageScreenViewModel
                val state = owner as MediaSaveResult
                com.bumptech.glide.c_2.z(result)
                // Uses the same outcome mapping as case 0, reported as DownloadFinishedAction:
                // true for SavedToGallery, false for MediaError, and nothing for other results.
                if (state is MediaError) {
                    continuation.dispatch(DownloadFinishedAction(false))
                } else if (state is SavedToGallery) {
                    continuation.dispatch(DownloadFinishedAction(true))
                }
                return Unit
            }
            19 -> {
                com.bumptech.glide.c_2.z(result)
                // A null string leaves the holder's value unchanged rather than clearing it.
                val value = owner as String?
                if (value != null) {
                    val continuation = arg as u1.u0_2<Any?>
                    continuation.value = value
                }
                return Unit
            }
            20 -> {
                com.bumptech.glide.c_2.z(result)
                // Only a false from b() writes false into the holder; a true leaves the holder as
                // it is.
                if (!(owner as p1.ab_2).b()) {
                    val continuation = arg as u1.u0_2<Any?>
                    continuation.value = false
                }
                return Unit
            }
            21 -> {
                com.bumptech.glide.c_2.z(result)
                val context = (owner as mi0.y_2).m()
                val callback = arg as ai0.a_2<Any?>
                // Runs the callback on this thread; an interruption surfaces as cancellation
                try {
                    // A thread state is built and its L is set from mi0.a0_2.w over the captured
                    // context before the loop reads its state through the updater M.
                    val threadState = mi0.t1_2()
                    threadState.L = mi0.a0_2.w(mi0.a0_2.t(context), true, threadState)
                    val updater = mi0.t1_2.M
                    while (true) {
                        val state = updater.get(threadState)
                        // A state of 0 proceeds once compareAndSet succeeds, and is retried when
                        // it fails. States 2 and 3 go straight to the callback. Any other state is
                        // passed to mi0.t1_2.n before the body throws.
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                mi0.t1_2.n(state)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        // threadState.m() runs after the callback whether it returns or throws.
                        // The callback's value becomes the body's result, which invoke passes on.
                        try {
                            return callback.invoke()
                        } finally {
                            threadState.m()
                        }
                    }
                } catch (exception: InterruptedException) {
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(exception)
                }
            }
            22 -> {
                val continuation = arg as TemplatesViewModel
                val subscriptionInfo = owner as List<SubscriptionData>
                com.bumptech.glide.c_2.z(result)
                // Picks one of three upgrade states. NONE applies if any entry's
                // unlimitedAiImageModels reaches VideoQuality.heightOf(VideoQuality.HD2160).
                // UPGRADE applies if entries exist but none reaches it, and SUBSCRIBE if the list
                // is empty. An empty list never yields NONE, because any over no elements is
                // false.
                val allowedAiImageModels = subscriptionInfo.any {
                    it.unlimitedAiImageModels >= VideoQuality.heightOf(VideoQuality.HD2160)
                }
                if (allowedAiImageModels) {
                    continuation.dispatch(ShowUpgradeState(UpgradeSubscriptionState.NONE))
                } else if (subscriptionInfo.isNotEmpty()) {
                    continuation.dispatch(ShowUpgradeState(UpgradeSubscriptionState.UPGRADE))
                } else {
                    continuation.dispatch(ShowUpgradeState(UpgradeSubscriptionState.SUBSCRIBE))
                }
                return Unit
            }
            23 -> {
                com.bumptech.glide.c_2.z(result)
                val continuation = owner as TemplatesViewModel
                val event = arg as GenAiAction
                // The action is tracked before any mapping, so ordinals that produce no effect, or
                // that throw below, are still recorded.
                continuation.analytics.trackAction(event.actionName, null)
                var effect: TemplatesAction? = null
                // The effect is chosen by the action's ordinal, so reordering GenAiAction's
                // entries changes which screen opens. Ordinals 6 to 8 open a category only when
                // categoryId is non-null. An ordinal above 8 throws after tracking.
                when (event.ordinal) {
                    0 -> effect = OpenGenAi(GenAiType.LONG_AI_VIDEO)
                    1 -> effect = OpenTemplatesCategoryList
                    2 -> effect = OpenGenAiList
                    3 -> effect = OpenGenAi(GenAiType.AI_MUSIC_VIDEO)
                    4 -> effect = OpenPaywallTemplate
                    5 -> effect = OpenPaywallAi
                    6, 7, 8 -> {
                        val categoryId = event.categoryId
                        if (categoryId != null) {
                            effect = OpenCategory(categoryId)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                if (effect != null) {
                    continuation.emitEffect(effect)
                }
                return Unit
            }
            24 -> {
                val event = owner as BillingEvent
                com.bumptech.glide.c_2.z(result)
                val continuation = arg as BillingManager
                // The event is handled with the manager's state as read when the body runs, not
                // when the task was created.
                continuation.handler.handle(event, continuation.state)
                return Unit
            }
            25 -> {
                com.bumptech.glide.c_2.z(result)
                val continuation = owner as PickerState
                val value = arg as p2.f_2
                continuation.current.value = value
                return Unit
            }
            26 -> {
                val inspiration = owner as InspirationWithCategoryModel
                com.bumptech.glide.c_2.z(result)
                (arg as InspirationViewModel).dispatch(SelectInspiration(inspiration))
                return Unit
            }
            27 -> {
                com.bumptech.glide.c_2.z(result)
                val continuation = owner as InspirationViewModel
                val model = arg as InspirationPresetModel
                continuation.emitEffect(OpenPreset(model))
                return Unit
            }
            28 -> {
                com.bumptech.glide.c_2.z(result)
                // ready is set to true only when a equals 0. Any other value leaves it untouched,
                // and this body never sets it back to false.
                if ((owner as jd.g_2).a == 0) {
                    (arg as BillingConnection).ready.set(true)
                }
                return Unit
            }
            else -> {
                val musicState = owner as MusicState
                com.bumptech.glide.c_2.z(result)
                val continuation = arg as MusicViewModel
                // voiceData is updated before voiceState. Both come from the same MusicState, so
                // the status set here matches the data set just before it.
                continuation.voiceData.l(musicState)
                continuation.voiceState.l(musicState.status)
                return Unit
            }
        }
    }
}
