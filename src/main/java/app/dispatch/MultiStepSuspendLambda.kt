/*
 * A single suspend function object that runs one of eighteen numbered branches, plus a fallback,
 * chosen by caseIndex. The branches cover press interactions, delayed callbacks, text selection,
 * project deletion, scrolling, audio downloads, offset animation, privacy updates, item loading,
 * sharing, template effects, project creation and fling dispatch. Each branch casts firstArg,
 * secondArg, savedValue and sometimes the receiver to the types it expects. longArg is read as a
 * packed offset, an id, a delay or a selection, depending on the branch. Cases 8, 9 and 10 build
 * on each other: 10 starts one async case 9 per audio, and each case 9 runs a case 8 on the IO
 * dispatcher.
 */
package app.dispatch

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.analytics.AnalyticsData
import app.analytics.EventParams
import app.api.Privacy
import app.api.Template
import app.api.TemplateKind
import app.audio.TemplateAudioRepository
import app.audio.model.DownloadedAudio
import app.common.DispatcherProvider
import app.account2.LoadState
import app.common.Results
import app.common.SuccessResult
import app.editor.errors.CreateErrorReason
import app.fling.FlingEvent
import app.fling.FlingNode
import app.fling.dispatch.FlingDispatcher
import app.fling.unit.PointerOffset
import app.home.HomeViewModel
import app.home.NoopEvent
import app.home.ShowMessageEvent
import app.home.ShowPresetEffect
import app.home.ShowTemplateEffect
import app.layout2.SelectionCallback
import app.network.ResponseErrors
import app.placement.OffsetAnimationDefaults
import app.placement.OffsetAnimationNode
import app.placement.step.AnimationProgressLambda
import app.placement.unit.PackedOffset
import app.prefs.Prefs
import app.projects.create.ProjectCreator
import app.projects.dialog.ProjectDeletion
import app.projects.files.ProjectFileStore
import app.projects.items.ProjectItemsLoader
import app.projects.list.ProjectsViewModel
import app.projects.model.CloudProjectSource
import app.projects.state.ProjectUpdate
import app.projects.sync.ProjectSyncLambda
import app.projects2.ProjectRemovalLambda
import app.pipeline.ProjectRepository
import app.scroll.ScrollController
import app.scroll.ScrollReceiver
import app.scroll.step.ScrollStepLambda
import app.share.ProjectShareViewModel
import app.share.state.ShareLoading
import app.share.target.ShareTarget
import app.text.classifier.SmartSelectionLambda
import app.text.classifier.TextClassificationHelper
import app.text.input.TextInputNode
import app.text.range.TextSelectionRange
import app.text.scope.ClassifierScopeLambda
import com.facebook.imagepipeline.nativecode.PayloadEncoder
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
import timber.log.Timber

/**
 * Multi-step suspend lambda dispatched on caseIndex.
 */
class MultiStepSuspendLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val longArg: Long,
    @JvmField var savedValue: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Moves first into savedValue, second into firstArg and third into secondArg, so the caseIndex
     * stays last at the call site.
     */
    constructor(first: Any?, longArg: Long, second: Any?, third: Any?, caseIndex: Int) :
        this(caseIndex, longArg, first, second, third)

    /**
     * Leaves savedValue null; first becomes firstArg and second becomes secondArg.
     */
    constructor(first: Any?, longArg: Long, second: Any?, caseIndex: Int) :
        this(caseIndex, longArg, null, first, second)

    /**
     * Same mapping as the first five-argument constructor, but it takes longArg in third position.
     */
    constructor(first: Any?, second: Any?, longArg: Long, third: Any?, caseIndex: Int) :
        this(caseIndex, longArg, first, second, third)

    /**
     * Leaves savedValue null. Cases 9 and 10 build cases 9 and 8 through this constructor as
     * (audio, repo, longArg, index), which gives firstArg = audio and secondArg = repo, matching
     * the casts in those branches.
     */
    constructor(first: Any?, second: Any?, longArg: Long, caseIndex: Int) :
        this(caseIndex, longArg, null, first, second)

    /**
     * Returns Unit from most branches. The exceptions are case 8 (the downloaded File), case 9 (a
     * DownloadedAudio), case 10 (the list of all downloads), case 14 (the loaded items or an empty
     * list) and case 17 (a success or failure result).
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val vm = firstArg as BillingViewModel
                val source = secondArg as MutableInteractionSource
                // While the view model reports loading, the press is held back by tapDelay before
                // it is emitted.
                if (vm.isLoading()) {
                    delay(tapDelay)
                }
                // longArg carries the press position packed into a Long, which Offset reads
                // directly.
                val press = PressInteraction.Press(Offset(longArg))
                source.emit(press)
                // The emitted press is also kept on the view model as its state.
                vm.state = press
                Unit
            }
            // The Job in firstArg must finish before the tap is emitted.
            1 -> {
                val source = secondArg as MutableInteractionSource
                (firstArg as Job).join()
                val press = PressInteraction.Press(Offset(longArg))
                // The release wraps the same press instance, so collectors can pair the two into
                // one completed tap.
                val release = PressInteraction.Release(press)
                source.emit(press)
                source.emit(release)
                Unit
            }
            2 -> {
                val callback = savedValue as SelectionCallback
                // A disabled callback resets the boolean flag to false and the counter to 0, then
                // returns at once without waiting or running.
                if (!callback.isEnabled()) {
                    (secondArg as MutableState<Boolean>).value = false
                    (firstArg as MutableIntState).intValue = 0
                    return Unit
                }
                // In this branch longArg is a wait in milliseconds before the callback runs.
                delay(longArg)
                callback.run()
                Unit
            }
            3 -> {
                val text = firstArg as CharSequence
                val editState = (secondArg as TextInputNode).state
                val helper = savedValue as TextClassificationHelper
                // Empty text or a collapsed selection skips classification entirely. Otherwise the
                // smart-selection work runs in the helper's context and may yield a suggested
                // range.
                val range = if (text.length == 0 || TextSelectionRange.isCollapsed(longArg)) {
                    null
                } else {
                    withContext(
                        helper.context,
                        ClassifierScopeLambda(helper, SmartSelectionLambda(text, longArg, helper, null), null),
                    )
                } as TextSelectionRange?
                if (range != null) {
                    val suggested = range.value
                    // Only apply the suggestion if text and selection are still the ones it was computed for.
                    if (editState.currentValue().text == text &&
                        TextSelectionRange.sameRange(editState.currentValue().selection, longArg) &&
                        !TextSelectionRange.sameRange(suggested, editState.currentValue().selection)
                    ) {
                        // The suggestion is applied only when it differs from the current
                        // selection, so an unchanged range causes no selection update.
                        editState.selectRange(suggested)
                    }
                }
                Unit
            }
            4 -> {
                val source = secondArg as MutableInteractionSource
                val node = firstArg as TextInputNode
                // An open press from this node is cancelled before the new one starts, so
                // collectors never see two presses from it open at once.
                val current = node.pressInteraction
                if (current != null) {
                    val cancel = PressInteraction.Cancel(current)
                    source.emit(cancel)
                    node.pressInteraction = null
                }
                val press = PressInteraction.Press(Offset(longArg))
                source.emit(press)
                node.pressInteraction = press
                Unit
            }
            // Removes the files of the project whose id is longArg, then optionally removes the
            // project record.
            5 -> {
                val vm = firstArg as ProjectsViewModel
                // Nothing happens unless the deletion request asks for files to be deleted.
                if ((savedValue as ProjectDeletion).deleteFiles) {
                    val fileStore = vm.fileStore
                    val filesDir = fileStore.context.filesDir
                    val file = File(filesDir, "projects")
                    // The target folder is filesDir/projects/<id>; for example, longArg 42 deletes
                    // filesDir/projects/42 and everything under it.
                    ProjectFileStore.deleteRecursively(File(file, longArg.toString()))
                    fileStore.refresh()
                    // A null secondArg skips record removal; otherwise the removal runs on the
                    // repository's IO dispatcher, after the files are gone and the store has
                    // refreshed.
                    val number = secondArg as Long?
                    if (number != null) {
                        val longValue: Long = number
                        val repo = vm.projectSource as ProjectRepository
                        withContext(
                            (repo.dispatchers as DispatcherProvider).io,
                            ProjectRemovalLambda(repo, longValue, null),
                        )
                    }
                }
                Unit
            }
            6 -> {
                val scrollReceiver = receiver as ScrollReceiver
                val controller = firstArg as ScrollController
                // The controller converts longArg to a scroll amount along its axis. The animation
                // runs from 0 to that amount, and each frame is handed to the step lambda together
                // with the shared float ref and the receiver.
                val target = controller.toAxisValue(longArg)
                val ref = secondArg as Ref.FloatRef
                animate(0f, target, block = ScrollStepLambda(ref, controller, scrollReceiver, 10))
                Unit
            }
            7 -> {
                // The receiver must be the platform TextClassifier; longArg is passed through as
                // the selection to classify.
                val classifier = receiver as TextClassifier
                TextClassificationHelper.classify(
                    firstArg as TextClassificationHelper,
                    secondArg as CharSequence,
                    longArg,
                    classifier,
                )
                Unit
            }
            8 -> {
                val repo = secondArg as TemplateAudioRepository
                val audio = firstArg as TemplateAudio
                Timber.d("Downloading audio: " + audio.url)
                // longArg picks the destination file through the repository's file provider. The
                // download writes into that file, and the same File is returned.
                val file = repo.fileProvider.audioFile(longArg)
                repo.downloader.download(audio.url, file)
                file
            }
            9 -> {
                val audio = firstArg as TemplateAudio
                val repo = secondArg as TemplateAudioRepository
                // The download runs on the repository's IO dispatcher by nesting case 8 with the
                // same audio, repo and longArg.
                val file = withContext(
                    (repo.dispatchers as DispatcherProvider).io,
                    MultiStepSuspendLambda(audio, repo, longArg, 8),
                ) as File
                DownloadedAudio(audio, file)
            }
            10 -> {
                val scope = receiver as CoroutineScope
                // All wrappers are flattened into one list, so every audio from every wrapper is
                // downloaded.
                val audios = ArrayList<TemplateAudio>()
                for (wrapper in firstArg as List<TemplateAudioListWrapper>) {
                    audios.addAll(wrapper.audios)
                }
                val repo = secondArg as TemplateAudioRepository
                // One async download is started per audio in the receiver scope, so downloads run
                // concurrently.
                val downloads = audios.map { audio ->
                    scope.async(block = MultiStepSuspendLambda(audio, repo, longArg, 9))
                }
                // awaitAll keeps the input order and fails as a whole if any single download
                // throws.
                val result = downloads.awaitAll()
                Timber.d("Download finished: " + result)
                result
            }
            11 -> {
                var spec = secondArg as AnimationSpec<PackedOffset>
                val node = firstArg as OffsetAnimationNode
                val animatable = node.animatable
                // Cancellation is caught and ends the branch quietly, so the node's active and
                // started flags are left as they were.
                try {
                    // A running animation keeps a spring spec so its velocity carries over.
                    if (animatable.isRunning) {
                        spec = if (spec is SpringSpec) spec else OffsetAnimationDefaults.spec
                    }
                    // An idle animatable first jumps to the packed offset in longArg, and the
                    // node's start callback fires before animating.
                    if (!animatable.isRunning) {
                        animatable.snapTo(PackedOffset(longArg))
                        node.onStart.invoke()
                    }
                    // The target is the animatable's current value plus the offset from longArg.
                    // The progress lambda receives the node and this target on each frame.
                    val target = animatable.value + PackedOffset(longArg)
                    animatable.animateTo(target, spec, block = AnimationProgressLambda(node, target, 1))
                    // These flags are reset only after animateTo returns normally.
                    node.setActive(false)
                    node.started = false
                } catch (e: CancellationException) {
                }
                Unit
            }
            12 -> {
                // Same cancel-then-press sequence as case 4, but the source may be null. The press
                // state is updated even when there is no source to emit to.
                val source = secondArg as MutableInteractionSource?
                val pressState = firstArg as MutableState<PressInteraction.Press?>
                val current = pressState.value
                if (current != null) {
                    val cancel = PressInteraction.Cancel(current)
                    if (source != null) {
                        source.emit(cancel)
                    }
                    pressState.value = null
                }
                val press = PressInteraction.Press(Offset(longArg))
                if (source != null) {
                    source.emit(press)
                }
                pressState.value = press
                Unit
            }
            13 -> {
                val repo = firstArg as ProjectRepository
                val next = secondArg as Privacy
                val state = repo.state
                val project = state.getProject(longArg)
                // Only projects from a cloud source carry their own privacy value.
                val cloudSource = project?.source as? CloudProjectSource
                // Privacy to restore if the change is rejected; falls back to the stored default.
                val previous = if (cloudSource != null) {
                    cloudSource.privacy
                } else {
                    // A null stored preference ends the branch before any state change.
                    val stored = Prefs.preferences.getString("me_privacy", "") ?: return Unit
                    Privacy.fromValue(stored)
                }
                // The new privacy is applied to local state before the request. Both an
                // unsuccessful response and an exception restore the previous value.
                state.update(ProjectUpdate(longArg, next))
                try {
                    val response = repo.api.fetch(longArg, next.value)
                    if (!response.isSuccessful) {
                        state.update(ProjectUpdate(longArg, previous))
                    }
                } catch (e: Exception) {
                    state.update(ProjectUpdate(longArg, previous))
                }
                Unit
            }
            14 -> {
                val loader = firstArg as ProjectItemsLoader
                val status = loader.status
                try {
                    // Loading is emitted first. Each path then ends with exactly one of Success or
                    // Failure emitted to the loader's status.
                    status.emit(LoadState.Loading)
                    val body = PayloadEncoder.asText(PayloadEncoder.encode(loader.payload))
                    // longArg, the encoded payload and the string in secondArg form the request.
                    // The response data is returned on success, and an empty list on failure or
                    // exception.
                    val response = loader.api.loadItems(longArg, body, secondArg as String)
                    if (!response.isSuccessful) {
                        status.emit(LoadState.Failure)
                        return emptyList<Any?>()
                    }
                    status.emit(LoadState.Success)
                    return response.body()!!.data
                } catch (e: Exception) {
                    status.emit(LoadState.Failure)
                }
                emptyList<Any?>()
            }
            15 -> {
                val vm = firstArg as ProjectShareViewModel
                // The loading state is set before the project lookup, including when the branch
                // returns early.
                vm.setState(ShareLoading)
                val item = (vm.projectSource as ProjectRepository).stateHolder().projects.value.items
                    .firstOrNull { it.id == longArg }
                // Sharing proceeds only for a project with id longArg that exists in the current
                // list and comes from a cloud source.
                if (item == null || item.source !is CloudProjectSource) {
                    return Unit
                }
                val link = vm.createShareLink(longArg, secondArg as ShareTarget)
                // When no link is returned, nothing is shared.
                if (link != null) {
                    vm.shareHandler.share(longArg, link, item.title)
                }
                Unit
            }
            16 -> {
                val vm = firstArg as HomeViewModel
                val template = savedValue as Template
                // An unlocked template opens directly. A preset sends its id and parent id, a
                // regular template sends longArg, and any other kind sends no effect.
                if (!template.locked) {
                    val kind = template.kind
                    if (kind == TemplateKind.PRESET) {
                        vm.sendEffect(ShowPresetEffect(template.id, template.parentId))
                        return Unit
                    }
                    if (kind == TemplateKind.TEMPLATE) {
                        vm.sendEffect(ShowTemplateEffect(longArg))
                    }
                    return Unit
                }
                // For a locked template, the branch reads the first value of the project store.
                // Any existing project opens the template; otherwise an enabled paywall shows a
                // message with the analytics data, and if neither applies a no-op event is sent.
                val projects = vm.projectStore.items.first() as Collection<*>?
                if (projects != null && !projects.isEmpty()) {
                    vm.sendEffect(ShowTemplateEffect(longArg))
                } else if (vm.paywall.config.enabled.value) {
                    vm.sendEffect(ShowMessageEvent(secondArg as AnalyticsData))
                } else {
                    vm.sendEffect(NoopEvent)
                }
                Unit
            }
            17 -> {
                val creator = savedValue as ProjectCreator
                // The request waits until the creator's initializer reports ready.
                creator.initializer.awaitReady()
                try {
                    val body = PayloadEncoder.asText(PayloadEncoder.encode(creator.payload))
                    val response = creator.api.createProject(longArg, firstArg as String, body)
                    if (response.isSuccessful) {
                        val projectId = response.body()?.data?.id
                        val intValue = projectId!!
                        val repo = creator.projectSource as ProjectRepository
                        // Syncing the new project is launched in the repository's scope and not
                        // awaited, so the result returns without waiting for the sync.
                        repo.scope.launch(block = ProjectSyncLambda(repo, intValue, null, 18))
                        creator.analytics.logEvent("project_create", EventParams.of(Pair("project_id", intValue)))
                        // The returned project data is the input ProjectData copied with the
                        // server-assigned id.
                        val data = (secondArg as ProjectData).copy(intValue.toLong())
                        return SuccessResult(data, null, null)
                    }
                    val message = ResponseErrors.message(response)
                    val code = response.code()
                    // A 409 response maps to a too-many-projects failure. A 403 maps to a
                    // premium-template failure only when the error body's code matches. Every
                    // other status returns a plain failure with the server message.
                    if (code == 409) {
                        return Results.failure(message, exception = TooManyProjectsException())
                    }
                    if (code == 403) {
                        val helper = ResponseErrors.errorBody(response)
                        if (helper?.errorCode == "PREMIUM_TEMPLATE_USED") {
                            return Results.failure(
                                message,
                                exception = ProjectCreateException(CreateErrorReason.PREMIUM_TEMPLATE),
                            )
                        }
                    }
                    return Results.failure(message)
                } catch (e: Exception) {
                    // Any exception during the request or response handling becomes a failure with
                    // an empty message.
                    return Results.failure("")
                }
            }
            else -> {
                // The fling callback is optional and receives longArg as a pointer offset. The
                // event in secondArg is dispatched whether or not a callback exists.
                val callback = (savedValue as FlingNode).onFling
                if (callback != null) {
                    callback(PointerOffset(longArg))
                }
                (firstArg as FlingDispatcher).dispatch(secondArg as FlingEvent)
                Unit
            }
        }
    }
}
