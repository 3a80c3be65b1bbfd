/*
 * Runs one of four suspend-lambda bodies chosen by state: editor option clicks (0), submitting a
 * new editor project name (1), download events (2), and option clicks on template videos (3). The
 * public constructors fix what host and payload hold, and the Editor constructor takes its state
 * from the caller. create copies these fields into a fresh instance bound to the given completion,
 * and invoke builds that instance and runs invokeSuspend at once, returning Unit. States 0 and 1
 * look the project up by videoId in the repository's projectsFlow and stop quietly when the list
 * is null or has no match. State 2 rewrites the downloader's progress list, and state 3 turns each
 * click into analytics plus a view-model action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.videos

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import app.dialog.getNameError
import app.projects3.ConnectionFailure
import app.projects3.FinishedStatus
import app.projects3.InProgressStatus
import app.gallery.save.MediaEvent
import app.json.JsonAdapters
import app.logging.Logger2
import app.options.CancelOption
import app.options.CopyVideoIdItem
import app.options.DeleteOption
import app.options.DownloadOption
import app.options.DuplicateOption
import app.options.EditorClick
import app.options.ExportOption
import app.options.PreviewOption
import app.options.RenameOption
import app.options.ShareOption
import app.options.StatusOption
import app.pipeline.ProjectRepository
import app.quality.QualityBottomSheetType
import app.render.VideoDownloader
import app.review.AppReviewManager
import app.videoexport.VideoEffectsSuspend
import app.videoexport.VideoExportViewModel
import app.videoexport.dialogs.CancelDialog
import app.videoexport.dialogs.DeleteDialog
import app.ixlevel.ShowDialog2
import app.videoexport.state.ShowRenameDialog2
import app.ixlevel.StateAction
import com.lanrovo.redwood.project.ProjectDto
import com.lanrovo.jalvomex.R
import java.io.File
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.launch

/**
 * host is the Editor or VideoExportViewModel, or for state 2 the event passed in; payload is the
 * click, the entered name or the downloader, depending on state.
 */
class VideoActionHandler private constructor(
    private val state: Int,
    private var host: Any?,
    private val payload: Any?,
    private val videoId: Long,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {

    /**
     * Callers use state 0 with an EditorClick payload and state 1 with the entered name as a
     * String payload.
     */
    constructor(editor: Editor, payloadIn: Any?, id: Long, completion: Continuation<Any?>?, state: Int) : this(
        state,
        editor,
        payloadIn,
        id,
        completion
    )

    /**
     * host starts as null because the MediaEvent only arrives as the lambda argument, which create
     * stores.
     */
    constructor(downloader: VideoDownloader, id: Long, completion: Continuation<Any?>?) : this(
        2,
        null,
        downloader,
        id,
        completion
    )

    /**
     * Fixes state 3 with the view model as host and the clicked option as payload.
     */
    constructor(
        action: EditorClick,
        viewModel: VideoExportViewModel,
        id: Long,
        completion: Continuation<Any?>?
    ) : this(
        3,
        viewModel,
        action,
        id,
        completion
    )

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (state) {
        0 -> VideoActionHandler(0, host, payload, videoId, completion as Continuation<Any?>)
        1 -> VideoActionHandler(1, host, payload, videoId, completion as Continuation<Any?>)
        // Each emitted MediaEvent gets its own instance, so events never overwrite one another's
        // host.
        2 -> VideoActionHandler(2, null, payload, videoId, completion as Continuation<Any?>).apply { this.host = value }
        else -> VideoActionHandler(3, host, payload, videoId, completion as Continuation<Any?>)
    }

    /**
     * None of the branches suspends, so the body finishes inside this call and its return value is
     * dropped.
     */
    override fun invoke(p1: Any?, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as VideoActionHandler).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val videoKey = videoId
        val unit = Unit
        val arg = payload
        when (state) {
            0 -> {
                val editor = host as Editor
                val logger = editor.analytics
                // Loading goes out before the lookup, so it is sent even when the project is
                // missing.
                editor.send(EditorEffect.Loading)
                val list = editor.repository.projectsFlow.value
                if (list != null) {
                    val it = list.find { it.id == videoKey }
                    it ?: return unit
                    val action = arg as EditorClick
                    // Opens the dialog with the current name and no error; the submitted text is
                    // handled by the state-1 branch.
                    if (action == RenameOption) {
                        logger.log("my_videos_redwood_rename", null)
                        editor.send(
                            ShowRenameDialog(
                                videoId = videoKey,
                                projectName = it.name,
                                errorText = null
                            )
                        )
                        return unit
                    }
                    if (action == DuplicateOption) {
                        logger.log("my_videos_redwood_duplicate", null)
                        editor.sendEffect(DuplicateProject(videoKey))
                        return unit
                    }
                    if (action == DeleteOption) {
                        logger.log("my_videos_redwood_delete", null)
                        // Delete sends Reset for the video; any other click only produces the
                        // Loading effect sent above.
                        editor.send(Reset(videoKey))
                    }
                    return unit
                }
                return unit
            }

            1 -> {
                val text = arg as String
                val editor = host as Editor
                val repo = editor.repository
                val list = repo.projectsFlow.value
                if (list != null) {
                    val it = list.find { it.id == videoKey }
                    it ?: return unit
                    // A null result means the name is accepted; any other value is shown in the
                    // dialog.
                    val error = getNameError(text)
                    if (error == null) {
                        // The dialog is hidden before the file write, so a failure while writing
                        // leaves it closed.
                        editor.send(HideRenameDialog)
                        // copy keeps every other project field, and only the name changes before
                        // serializing with the repository's JSON adapter.
                        val dto = it.copy(name = text)
                        val json = JsonAdapters.adapter(repo.json, ProjectDto::class).toJson(dto)
                        val filesDir = repo.context.filesDir
                        // For id 42 the target is filesDir/projects/42/data.json; it is written
                        // only if that folder exists, but reloadProjects runs either way.
                        val projects = File(filesDir, "projects")
                        val projectDir = File(projects, it.id.toString())
                        if (projectDir.exists()) {
                            val dataFile = File(projectDir, "data.json")
                            dataFile.writeText(json)
                            Logger2.log("path -> " + dataFile.path)
                        }
                        repo.reloadProjects()
                        return unit
                    }
                    // A rejected name reopens the dialog with the stored name, not the typed text,
                    // plus the error.
                    editor.send(
                        ShowRenameDialog(
                            videoId = videoKey,
                            projectName = it.name,
                            errorText = error
                        )
                    )
                    return unit
                }
                return unit
            }

            2 -> {
                val downloader = arg as VideoDownloader
                // progress holds a list of status entries, each tagged with a videoId.
                val flow = downloader.progress
                val owner = host as MediaEvent
                // An error appends a ConnectionFailure without removing earlier entries for this
                // video, and uses a plain read-then-set rather than the retry loop below.
                if (owner is MediaEvent.Error) {
                    val current = flow.value
                    val error = owner.error
                    val list = current + ConnectionFailure(error, videoKey)
                    flow.value = list
                } else if (owner is MediaEvent.Saved) {
                    val uri = owner.uri
                    // The video's entries are removed from a copy, which is only published at the
                    // end of this branch, so the old entry stays visible while the notification is
                    // built.
                    val list = flow.value.toMutableList()
                    list.removeAll { it.videoId == videoKey }
                    val context: Context = downloader.context
                    // The saved file's uri is opened as mp4 through a chooser.
                    val intent = Intent("android.intent.action.VIEW").apply {
                        setDataAndType(uri, "video/mp4")
                        addFlags(1)
                    }
                    val pending = PendingIntent.getActivity(
                        context, 0,
                        Intent.createChooser(intent, "Open with"),
                        201326592
                    )
                    val defaultUri = RingtoneManager.getDefaultUri(2)
                    val manager =
                        context.getSystemService("notification") as NotificationManager
                    val channel = NotificationChannel("video_downloads", "Video Downloads", 4)
                    val attrs = AudioAttributes.Builder()
                        .setContentType(4)
                        .setUsage(5).build()
                    channel.setImportance(4)
                    channel.setSound(defaultUri, attrs)
                    channel.enableVibration(true)
                    // The channel is registered before the builder uses its id.
                    manager.createNotificationChannel(channel)
                    val builder = NotificationCompat.Builder(context, "video_downloads")
                    builder.setSmallIcon(R.drawable.transition_zoom_out)
                    builder.setContentTitle(context.getString(R.string.app_name))
                    builder.setContentText(context.getString(R.string.notifications_videoDownload))
                    builder.setSound(defaultUri)
                    builder.setAutoCancel(true)
                    builder.setPriority(1)
                    builder.setFullScreenIntent(pending, true)
                    builder.setContentIntent(pending)
                    val notification: Notification = builder.build()
                    // Id 0 is used for every download, so a new notification replaces the previous
                    // one.
                    manager.notify(0, notification)
                    // A finished save counts towards the app-review requirement.
                    AppReviewManager.fulfillRequirement(
                        downloader.repository,
                        AppReviewManager.Requirement.HasPreviewed
                    )
                    flow.value = list
                } else {
                    // A Progress event becomes InProgressStatus with its value; any other event
                    // becomes FinishedStatus.
                    val effect =
                        if (owner is MediaEvent.Progress) InProgressStatus(
                            videoKey,
                            owner.progress
                        ) else FinishedStatus(videoKey)
                    do {
                        val current = flow.value
                        // Exactly one entry for the video remains, moved to the end: [A, B(old)]
                        // becomes [A, B(new)].
                        val list = current.toMutableList().apply {
                            removeAll { it.videoId == videoKey }
                            add(effect)
                        }
                        // If another update changed the flow since it was read, compareAndSet leaves
                        // it untouched and the list is rebuilt from the newer value.
                    } while (!flow.compareAndSet(current, list))
                }
                return unit
            }

            // Option clicks on a template video
            else -> {
                // State 3 handles clicks on template videos.
                val viewModel = host as VideoExportViewModel
                val logger = viewModel.analytics
                val action = arg as EditorClick
                val isStatus = action is StatusOption
                // Every click except StatusOption clears the current state action first.
                if (!isStatus) {
                    viewModel.send(StateAction.None)
                }
                val isPreview = action is PreviewOption
                val id = videoId
                // Preview, download and share all call requestExport and differ only in the
                // quality sheet type.
                if (isPreview) {
                    logger.log("my_videos_template_preview", null)
                    VideoExportViewModel.requestExport(viewModel, id, QualityBottomSheetType.PREVIEW)
                } else if (action is DownloadOption) {
                    logger.log("my_videos_template_download", null)
                    VideoExportViewModel.requestExport(
                        viewModel,
                        id,
                        QualityBottomSheetType.DOWNLOAD
                    )
                } else if (action is ShareOption) {
                    logger.log("my_videos_template_share", null)
                    VideoExportViewModel.requestExport(viewModel, id, QualityBottomSheetType.SHARE)
                } else if (action == ExportOption) {
                    logger.log("my_videos_template_export_click", null)
                    // Export and duplicate both launch VideoEffectsSuspend in the view-model scope
                    // and differ only in the last argument.
                    viewModel.scope().launch(block = VideoEffectsSuspend(viewModel, id, null, 2))
                } else if (action == RenameOption) {
                    logger.log("my_videos_template_rename", null)
                    // The rename dialog takes its name from the current video items; if the id is
                    // not found, no dialog opens.
                    val videosFlow =
                        (viewModel.repository as ProjectRepository).videosFlow().state.value.items
                    val match = videosFlow.find { it.id == id } ?: return unit
                    viewModel.send(
                        ShowRenameDialog2(
                            videoId = id,
                            currentName = match.name,
                            errorText = null
                        )
                    )
                } else if (action == DuplicateOption) {
                    logger.log("my_videos_template_duplicate", null)
                    viewModel.scope().launch(block = VideoEffectsSuspend(viewModel, id, null, 1))
                } else if (action is CopyVideoIdItem) {
                    viewModel.send(StateAction.OnCopyVideoId(id))
                } else if (!isStatus) {
                    if (action == DeleteOption) {
                        logger.log("my_videos_template_delete", null)
                        viewModel.send(ShowDialog2(id, DeleteDialog))
                    } else if (action == CancelOption) {
                        viewModel.send(ShowDialog2(id, CancelDialog))
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return unit
            }
        }
    }
}
