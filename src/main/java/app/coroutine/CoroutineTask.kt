/*
 * Runs one of several unrelated suspend actions, picked by caseIndex, with each case casting the
 * untyped first, second, third and longValue slots to the types it needs. Callers hand an instance
 * to launch, async, withContext or an animation or scroll API, and invoke gets that builder's
 * receiver where a case uses it. Some cases chain into others. Case 6 starts case 5 once per audio
 * with async, and case 5 runs case 4 on the repository's io dispatcher, so a download list goes
 * from 6 to 5 to 4 and comes back as DownloadedAudio values. The other cases cover press and drag
 * interactions, project creation, sharing, privacy and deletion, selection suggestions, scroll and
 * item placement animations, and template data loading.
 */
package app.coroutine

import android.view.textclassifier.TextClassifier
import androidx.core.os.bundleOf
import app.actions2.OpenEditorWithPreset
import app.actions2.OpenEditorWithTemplate
import app.actions2.OpenPaywall
import app.actions2.OpenSubscriptionPlans
import app.actions2.TemplateActionsViewModel
import app.animation.AnimationSpec
import app.animation.SpringSpec
import app.animation.animateFloat
import app.async.ClassifierCallTask
import app.audio.TemplateAudioRepository
import app.audio.model.DownloadedAudio
import app.callbacks.AnimationFrameCallback
import app.common.LoadState
import app.common.Resource
import app.common.errorResource
import app.editor.EditorViewModel
import app.editor.dialog.DeleteDialogResult
import app.geometry.IntPosition
import app.gesture.DragEvent
import app.gesture.DragGestureNode
import app.gesture.handler.DragHandler
import app.interaction.Cancel
import app.interaction.InteractionSource
import app.interaction.Press
import app.interaction.Release
import app.lazylayout.ItemAnimationDefaults
import app.lazylayout.ItemPlacementAnimation
import app.lazylayout.PlacementUpdateCallback
import app.logging.Logger
import app.model.Privacy
import app.model.TemplateModel
import app.model.TemplateType
import app.network.AppSettings
import app.network.ResponseErrors
import app.paywall.analytics.PaywallAnalyticsData
import app.pointer.PointerPosition
import app.project.ProjectCreator
import app.project.cache.PrivacyChanged
import app.project.error.ProjectCreateReason
import app.project.model.RenderedStatus
import app.repository.DeleteProjectTask
import app.repository.ProjectRepositoryImpl
import app.scroll.ScrollLogic
import app.scroll.ScrollScope
import app.selection.SelectionClassifier
import app.selection.SuggestSelectionTask
import app.share.ShareViewModel
import app.share.events.ShareLoading
import app.share.model.ShareTarget
import app.state.MutableIntValue
import app.state.MutableValue
import app.storage.ProjectStorage
import app.sync.ProjectSyncTask
import app.templates.TemplateDataLoader
import app.text.TextSelection
import app.textfield.TextFieldInputNode
import app.timer.PendingAction
import app.util.currentLocale
import app.util.languageCode
import com.lanrovo.core.models.recommendationmodel.TemplateAudio
import com.lanrovo.core.models.recommendationmodel.TemplateAudioListWrapper
import com.lanrovo.videocore.TooManyProjectsException
import com.lanrovo.videoeditor.data.ProjectCreateException
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// One suspend block type shared by several tasks; caseIndex selects which one runs.
class CoroutineTask private constructor(
    private val caseIndex: Int,
    private val longValue: Long,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : suspend (Any?) -> Any? {

    /**
     * Each secondary constructor only reorders its arguments into the private one. This form fills
     * all three object slots.
     */
    constructor(first: Any?, longValue: Long, second: Any?, third: Any?, caseIndex: Int) :
        this(caseIndex, longValue, first, second, third)

    /**
     * Leaves first null, for cases that read only second, third and longValue.
     */
    constructor(second: Any?, longValue: Long, third: Any?, caseIndex: Int) :
        this(caseIndex, longValue, null, second, third)

    constructor(first: Any?, second: Any?, longValue: Long, third: Any?, caseIndex: Int) :
        this(caseIndex, longValue, first, second, third)

    /**
     * Cases 5 and 6 use this overload to build their nested tasks, with the audio in second and
     * the repository in third.
     */
    constructor(second: Any?, third: Any?, longValue: Long, caseIndex: Int) :
        this(caseIndex, longValue, null, second, third)

    /**
     * The receiver is a CoroutineScope for case 6, a ScrollScope for case 9 and a TextClassifier
     * for case 10. Other cases ignore it. The slots are cast unchecked, so constructor arguments
     * that don't match caseIndex throw ClassCastException.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val node = second as PressableNode
                // Waits for the press delay only when the node asks for it. It then emits a Press
                // at the position packed in longValue and stores it on the node, so later code can
                // pair a release or cancel with it.
                if (node.shouldDelayPress()) {
                    delay(PressDefaults.delayMillis)
                }
                val press = Press(longValue)
                (third as InteractionSource).emit(press)
                node.pressInteraction = press
                Unit
            }
            1 -> {
                val source = third as InteractionSource
                (second as Job).join()
                val press = Press(longValue)
                val release = Release(press)
                source.emit(press)
                source.emit(release)
                Unit
            }
            // Hands all four slots and the receiver to OpenTemplateTask and returns its result.
            2 -> OpenTemplateTask(first, second, longValue, third).invoke(receiver)
            3 -> {
                // Creates a project on the server from the id in longValue and the string in
                // second. It returns a Resource that holds the ProjectData from third with the new
                // id on success, or an error otherwise.
                val creator = first as ProjectCreator
                creator.session.refresh()
                try {
                    val language = languageCode(currentLocale(creator.context))
                    val response = creator.api.createProject(longValue, second as String, language)
                    if (response.isSuccessful) {
                        // The !! throws when the body, data or id is missing, and the catch below
                        // turns that into an error with an empty message.
                        val projectId = response.body()?.data?.id!!
                        val repository = creator.projectRepository as ProjectRepositoryImpl
                        // Starts the sync on the repository's own scope, so it is not awaited here
                        // and keeps running after this case returns.
                        repository.scope.launch(block = ProjectSyncTask(repository, projectId, null, 11))
                        creator.analytics.logEvent("project_create", bundleOf("project_id" to projectId))
                        val data = (third as ProjectData).copy(projectId.toLong())
                        return Resource(data, null, null)
                    }
                    val message = ResponseErrors.message(response)
                    val code = response.code()
                    // A 409 maps to TooManyProjectsException. A 403 maps to a
                    // ProjectCreateException only when the parsed error body code is
                    // PREMIUM_TEMPLATE_USED; any other failure falls through to a plain message
                    // error.
                    if (code == 409) {
                        return errorResource(message, exception = TooManyProjectsException())
                    }
                    if (code == 403) {
                        val errorBody = ResponseErrors.parseErrorBody(response)
                        if (errorBody?.code == "PREMIUM_TEMPLATE_USED") {
                            return errorResource(
                                message,
                                exception = ProjectCreateException(ProjectCreateReason.PREMIUM_TEMPLATE_USED)
                            )
                        }
                    }
                    errorResource(message)
                } catch (e: Exception) {
                    // Any Exception thrown inside the try is returned as an error with an empty
                    // message rather than rethrown.
                    errorResource("")
                }
            }
            4 -> {
                val repository = third as TemplateAudioRepository
                val audio = second as TemplateAudio
                Logger.debug("Downloading audio: " + audio.url)
                // The storage picks the target file from longValue, the downloader writes the
                // audio's url into it, and the file itself is the result.
                val file = repository.storage.audioFile(longValue)
                repository.downloader.download(audio.url, file)
                file
            }
            5 -> {
                val audio = second as TemplateAudio
                val repository = third as TemplateAudioRepository
                // Runs case 4 on the io dispatcher, then pairs the audio with the file it returns.
                val file = withContext(
                    repository.dispatchers.io,
                    CoroutineTask(audio, repository, longValue, 4)
                ) as File
                DownloadedAudio(audio, file)
            }
            6 -> {
                val scope = receiver as CoroutineScope
                val repository = third as TemplateAudioRepository
                @Suppress("UNCHECKED_CAST")
                val audios = (second as List<TemplateAudioListWrapper>).flatMap { it.audios }
                // Starts one async download per audio in the receiver scope and waits for all of
                // them. awaitAll fails as soon as any download fails, and the results keep the
                // input order. For example, wrappers holding 2 and 3 audios give five downloads
                // and five DownloadedAudio values.
                val downloads = audios.map { audio ->
                    scope.async(block = CoroutineTask(audio, repository, longValue, 5))
                }.awaitAll()
                Logger.debug("Download finished: $downloads")
                downloads
            }
            7 -> {
                val text = second as CharSequence
                val fieldState = (third as TextFieldInputNode).fieldState
                val classifier = first as SelectionClassifier
                // Skips the classifier for empty text or a collapsed selection in longValue, so a
                // bare cursor never triggers a classification call.
                val suggestion = if (text.length == 0 || TextSelection.isCollapsed(longValue)) {
                    null
                } else {
                    // The classification runs on the classifier's own dispatcher, and the caller
                    // suspends until it returns a TextSelection or null.
                    withContext(
                        classifier.dispatcher,
                        ClassifierCallTask(classifier, SuggestSelectionTask(text, longValue, classifier, null), null)
                    )
                } as TextSelection?
                if (suggestion != null) {
                    // The suggested range is compared with the field's current selection in the
                    // same packed form as longValue.
                    val suggested = suggestion.packedValue
                    // Apply only if the text and selection have not changed meanwhile.
                    if (fieldState.currentValue().text == text &&
                        TextSelection.same(fieldState.currentValue().selection, longValue) &&
                        !TextSelection.same(suggested, fieldState.currentValue().selection)
                    ) {
                        fieldState.select(suggested)
                    }
                }
                Unit
            }
            8 -> {
                // Cancels any press still stored on the node before emitting the new one, so the
                // new press does not overlap an open one.
                val source = third as InteractionSource
                val node = second as TextFieldInputNode
                val previous = node.pressInteraction
                if (previous != null) {
                    source.emit(Cancel(previous))
                    node.pressInteraction = null
                }
                val press = Press(longValue)
                source.emit(press)
                node.pressInteraction = press
                Unit
            }
            9 -> {
                val scrollLogic = second as ScrollLogic
                val scrollScope = receiver as ScrollScope
                // Converts the packed delta in longValue to a float distance and animates from 0
                // to it. The FloatRef in third and both scroll objects go to the per-frame
                // callback.
                val target = scrollLogic.toScrollDelta(longValue)
                animateFloat(
                    0.0f,
                    target,
                    block = AnimationFrameCallback(third as Ref.FloatRef, scrollLogic, scrollScope, 8)
                )
                Unit
            }
            10 -> {
                val classifier = second as SelectionClassifier
                // Classifies the text in third for the range in longValue, using the
                // TextClassifier the caller passes as the receiver.
                classifier.classify(third as CharSequence, longValue, receiver as TextClassifier)
                Unit
            }
            11 -> {
                // While the offset animatable is running, any spec that isn't a SpringSpec is
                // replaced with ItemAnimationDefaults.spring. When it is idle, the given spec is
                // kept and the offset is first snapped to longValue.
                val animation = second as ItemPlacementAnimation
                val offsetAnimatable = animation.offsetAnimatable
                var spec = third as AnimationSpec
                try {
                    if (offsetAnimatable.isRunning) {
                        spec = if (spec is SpringSpec) spec else ItemAnimationDefaults.spring
                    }
                    if (!offsetAnimatable.isRunning) {
                        offsetAnimatable.snapTo(IntPosition(longValue))
                        animation.onOffsetChanged.invoke()
                    }
                    // Animates toward the current value minus longValue. After a snap the current
                    // value equals longValue, so the target is zero.
                    val target = IntPosition.minus(offsetAnimatable.value.packedValue, longValue)
                    offsetAnimatable.animateTo(
                        IntPosition(target),
                        spec,
                        block = PlacementUpdateCallback(animation, target, 0)
                    )
                    // Both flags are cleared only when animateTo returns normally. A cancellation
                    // lands in the catch and leaves them as they were.
                    animation.isAnimationInProgress = false
                    animation.isPending = false
                } catch (e: CancellationException) {
                    // Cancelled animations are ignored.
                }
                Unit
            }
            12 -> {
                val viewModel = second as ShareViewModel
                // Sends ShareLoading before anything else. A project missing from the current
                // snapshot, or one without a RenderedStatus, ends the case with no further event.
                viewModel.sendEvent(ShareLoading)
                val project = viewModel.projectRepository.observeProjects().state.value.projects
                    .firstOrNull { it.id == longValue }
                if (project == null || project.status !is RenderedStatus) {
                    return Unit
                }
                // Shares only when a link was created. A null link ends the case quietly.
                val link = viewModel.createShareLink(longValue, third as ShareTarget)
                if (link != null) {
                    viewModel.sharer.share(longValue, link, project.title)
                }
                Unit
            }
            13 -> {
                val privacy = third as Privacy
                val repository = second as ProjectRepositoryImpl
                val cache = repository.projectCache
                val rendered = cache.find(longValue)?.status as? RenderedStatus
                // The previous privacy comes from the cached rendered status, or else from the
                // saved me_privacy preference. If getString yields null, the case returns before
                // changing anything.
                val previous = if (rendered != null) {
                    rendered.privacy
                } else {
                    val saved = AppSettings.preferences.getString("me_privacy", "") ?: return Unit
                    Privacy.fromValue(saved)
                }
                // Writes the new privacy to the cache before the network call, so readers of the
                // cache see it at once.
                cache.dispatch(PrivacyChanged(longValue, privacy))
                // Roll back the optimistic change when the update fails.
                try {
                    val response = repository.projectApi.updatePrivacy(longValue, privacy.value)
                    if (!response.isSuccessful) {
                        cache.dispatch(PrivacyChanged(longValue, previous))
                    }
                } catch (e: Exception) {
                    cache.dispatch(PrivacyChanged(longValue, previous))
                }
                Unit
            }
            14 -> {
                // Follows the same sequence as case 8, but the press lives in a MutableValue and
                // the source may be null. With a null source, only the state changes.
                val source = third as InteractionSource?
                val pressState = second as MutableValue
                val previous = pressState.value as Press?
                if (previous != null) {
                    val cancel = Cancel(previous)
                    source?.emit(cancel)
                    pressState.value = null
                }
                val press = Press(longValue)
                source?.emit(press)
                pressState.value = press
                Unit
            }
            15 -> {
                val viewModel = second as EditorViewModel
                // Only a confirmed result deletes the folder named by longValue under
                // filesDir/projects and refreshes storage. The server delete then runs on the io
                // dispatcher only when third holds an id.
                if ((first as DeleteDialogResult).confirmed) {
                    val storage = viewModel.projectStorage
                    val projectsDir = File(storage.context.filesDir, "projects")
                    ProjectStorage.deleteDirectory(File(projectsDir, longValue.toString()))
                    storage.refresh()
                    val projectId = third as Long?
                    if (projectId != null) {
                        val repository = viewModel.projectRepository as ProjectRepositoryImpl
                        withContext(repository.dispatchers.io, DeleteProjectTask(repository, projectId, null))
                    }
                }
                Unit
            }
            16 -> {
                val action = first as PendingAction
                // An action that is no longer pending resets the two state values and never runs.
                // Otherwise the case waits longValue milliseconds before running it.
                if (!action.isPending()) {
                    (third as MutableValue).value = false
                    (second as MutableIntValue).intValue = 0
                    return Unit
                }
                // delay is cancellable, so cancelling during the wait skips action.run.
                delay(longValue)
                action.run()
                Unit
            }
            // Passes the start position packed in longValue to the node's optional start callback,
            // then hands the DragEvent in third to the handler.
            17 -> {
                (first as DragGestureNode).onDragStart?.invoke(PointerPosition(longValue))
                (second as DragHandler).handle(third as DragEvent)
                Unit
            }
            else -> {
                // Any index without its own branch loads template data for the id in longValue,
                // the current language and the string in third. It reports Loading and then
                // Success or Failure through loadState.
                val loader = second as TemplateDataLoader
                val loadState = loader.loadState
                try {
                    loadState.emit(LoadState.Loading)
                    val language = languageCode(currentLocale(loader.context))
                    val response = loader.api.getTemplateData(longValue, language, third as String)
                    if (!response.isSuccessful) {
                        loadState.emit(LoadState.Failure)
                        // An unsuccessful response reports Failure and yields an empty list.
                        return emptyList<Any>()
                    }
                    loadState.emit(LoadState.Success)
                    // The !! throws when the body is null, after Success was already emitted. The
                    // catch then emits Failure, and the case returns the empty list.
                    return response.body()!!.data
                } catch (e: Exception) {
                    loadState.emit(LoadState.Failure)
                }
                emptyList<Any>()
            }
        }
    }
}
