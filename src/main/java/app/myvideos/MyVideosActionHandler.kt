/*
 * Routes option-sheet choices on the My Videos screen to analytics events, download starts,
 * dialogs and coroutine jobs. It also turns media-save progress into entries of the downloader's
 * shared downloadState list. handleOptionAction and handleRedwoodOption each take an
 * OptionActionItem and a project id and dispatch UI actions. handleMediaState takes MediaState
 * values, removes the project's earlier ProjectQueryFunction entries and records the new state,
 * posting a system notification once the video reaches the gallery. renameRedwoodProject validates
 * a new name, rewrites the project's data.json on disk and then asks the repository to reload
 * projects.
 */
package app.myvideos

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import app.ixlevel.OnCopyVideoId
import app.ixlevel.OnDismissOptionActionBottomSheet
import app.ixlevel.ShowDialog2
import app.ixlevel.ShowRenameDialog
import app.export.quality.DownloadAction
import app.dalvevia.ProjectQueryFunction
import app.media3.Finish
import app.media3.InProgress
import app.media3.ProjectFailure
import app.options.sheet.CopyVideoIdItem
import app.options.sheet.DeleteItem
import app.options.sheet.DownloadItem
import app.options.sheet.DuplicateItem
import app.options.sheet.ExportItem
import app.options.sheet.KeepOpenItem
import app.options.sheet.OptionActionItem
import app.options.sheet.PreviewItem
import app.options.sheet.RenameItem
import app.options.sheet.ShareItem
import app.render.status.VideoDownloader
import app.review.AppReviewManager
import app.review.RenderState
import app.ui.compose4.UiHelpers
import android.content.Context
import cloud.DeleteProjectDialog
import com.lanrovo.redwood.project.ProjectDto
import com.lanrovo.jalvomex.R
import com.squareup.moshi.adapter
import gallery.MediaError
import gallery.MediaLoading
import gallery.MediaState
import gallery.SavedToGallery
import java.io.File
import kotlinx.coroutines.launch

internal fun DownloadViewModel.handleOptionAction(
    subject: OptionActionItem,
    projectId: Long,
) {
    // Every choice except KeepOpenItem closes the bottom sheet before its own work is dispatched,
    // so KeepOpenItem leaves the sheet open and does nothing else.
    if (subject !is KeepOpenItem) {
        dispatch(OnDismissOptionActionBottomSheet)
    }
    when (subject) {
        is PreviewItem -> {
            analytics.trackAction("my_videos_template_preview")
            // Preview, download and share differ only in the analytics name and the DownloadAction
            // passed to startDownload.
            startDownload(projectId, DownloadAction.PREVIEW)
        }
        is DownloadItem -> {
            analytics.trackAction("my_videos_template_download")
            startDownload(projectId, DownloadAction.DOWNLOAD)
        }
        is ShareItem -> {
            analytics.trackAction("my_videos_template_share")
            startDownload(projectId, DownloadAction.SHARE)
        }
        is ExportItem -> {
            analytics.trackAction("my_videos_template_export_click")
            // Loading export options and duplicating call suspend functions, so they are launched
            // in the view model's coroutineScope and this handler returns before they finish.
            coroutineScope.launch {
                loadExportOptions(projectId)
            }
        }
        is RenameItem -> {
            analytics.trackAction("my_videos_template_rename")
            // Looks the title up in the current project list snapshot; if the id is not in it, the
            // handler returns and no rename dialog is shown.
            val dto =
                repository
                    .getProjectsState()
                    .state.value.projects
                    .firstOrNull { it.id == projectId } ?: return
            // Opens the rename dialog seeded with the current title and no error message.
            dispatch(ShowRenameDialog(projectId, dto.title, null))
        }
        is DuplicateItem -> {
            analytics.trackAction("my_videos_template_duplicate")
            coroutineScope.launch {
                duplicateAndCheckLimit(projectId)
            }
        }
        is CopyVideoIdItem -> dispatch(OnCopyVideoId(projectId))
        is DeleteItem -> {
            analytics.trackAction("my_videos_template_delete")
            dispatch(
                ShowDialog2(projectId, DeleteProjectDialog),
            )
        }

        is KeepOpenItem -> Unit
    }
}

internal fun VideoDownloader.handleMediaState(
    state: MediaState,
    projectId: Long,
) {
    // Loading becomes InProgress with the reported progress, and any state not matched below
    // becomes Finish; both go through the replace-and-append step at the end.
    val stateEvent: MediaEvent =
        when (state) {
            is MediaLoading -> InProgress(projectId, state.progress)
            is MediaError -> {
                // A failure is appended without removing the project's earlier entries, so those
                // entries stay in the list next to the ProjectFailure.
                downloadState.value = downloadState.value + ProjectFailure(state.error, projectId)
                return
            }
            is SavedToGallery -> {
                // Clears this project's query entries from a copy; the copy is written back only
                // after the notification has been posted.
                val currentData1 = downloadState.value.toMutableList()
                currentData1.removeAll { it is ProjectQueryFunction && it.projectId == projectId }
                val uri = state.uri
                val downloadIntent =
                    Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(uri, "video/mp4")
                        // Lets the app chosen in the chooser read the content URI through a
                        // temporary grant.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                // Request code 0 with FLAG_UPDATE_CURRENT makes each save reuse one PendingIntent
                // and replace its contents, rather than creating another.
                val pendingIntent =
                    PendingIntent.getActivity(
                        context,
                        0,
                        Intent.createChooser(downloadIntent, "Open with"),
                        PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE,
                    )
                val sound =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channelId = "video_downloads"
                val channelName = "Video Downloads"

                // Android keeps the sound and vibration of a channel that already exists, so the
                // settings below take effect only when the channel is first created.
                val notificationChannel =
                    NotificationChannel(
                        channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_HIGH,
                    )

                val audioAttributes =
                    AudioAttributes
                        .Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()

                notificationChannel.apply {
                    importance = NotificationManager.IMPORTANCE_HIGH
                    setSound(sound, audioAttributes)
                    enableVibration(true)
                }

                notificationManager.createNotificationChannel(notificationChannel)
                val notification =
                    NotificationCompat
                        .Builder(context, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(context.getString(R.string.notifications_videoDownload))
                        .setSound(sound)
                        // Set pending intent to open the video when clicked
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent)
                        .setFullScreenIntent(pendingIntent, true)
                        .build()

                // The fixed id 0 means each new saved-video notification replaces the previous one
                // instead of stacking.
                notificationManager.notify(0, notification)
                // Marks the HasPreviewed requirement as met through fileSaver.
                AppReviewManager.fulfillRequirement(fileSaver, RenderState.HasPreviewed)
                downloadState.value = currentData1
                return
            }

            else -> Finish(projectId)
        }
    // compareAndSet writes the new list only if downloadState still holds currentValue, so the
    // change is dropped when another write happened after the read. Example: a MediaLoading of 60
    // for project 5 removes project 5's ProjectQueryFunction entries and appends InProgress(5,
    // 60).
    val currentValue = downloadState.value
    val currentData = currentValue.toMutableList()
    currentData.removeAll { it is ProjectQueryFunction && it.projectId == projectId }
    currentData.add(stateEvent)
    downloadState.compareAndSet(currentValue, currentData)
}

internal fun RedwoodMyVideosViewModel.handleRedwoodOption(
    subject: OptionActionItem,
    projectId: Long,
) {
    dispatch(Loading)
    // Returns early when the repository has no project list yet (null) or the id is not in it.
    // Only rename, duplicate and delete do anything; other options are ignored.
    val currentProjects = repository.projectsFlow.value ?: return
    val project = currentProjects.find { it.id == projectId } ?: return
    when (subject) {
        is RenameItem -> {
            analytics.trackAction("my_videos_redwood_rename")
            dispatch(
                RenameProject(projectId, project.projectName, null),
            )
        }
        is DuplicateItem -> {
            analytics.trackAction("my_videos_redwood_duplicate")
            // Duplication goes out as a one-shot effect, while rename and delete are dispatched as
            // actions.
            emitEffect(DuplicateProject(projectId))
        }
        is DeleteItem -> {
            analytics.trackAction("my_videos_redwood_delete")
            dispatch(DeleteProject(projectId))
        }
        else -> Unit
    }
}

internal fun RedwoodMyVideosViewModel.renameRedwoodProject(
    projectId: Long,
    newName: String,
) {
    val currentProjects = repository.projectsFlow.value ?: return
    val project = currentProjects.find { it.id == projectId } ?: return

    // validateName returns an error message or null. A message reopens the rename dialog with the
    // old name and that error; only on null does the elvis reach the lambda, which the trailing
    // parentheses invoke at once.
    UiHelpers.validateName(newName)?.also {
        dispatch(RenameProject(projectId, project.projectName, it))
    } ?: {
        dispatch(RenameStarted)
        // The renamed copy is serialized with Moshi and written to projects/<id>/data.json under
        // filesDir. If that folder does not exist nothing is written, but the refresh still runs.
        val updatedProject = project.copy(projectName = newName)

        val adapter = repository.json.adapter<ProjectDto>()
        val json = adapter.toJson(updatedProject)
        val path = File(repository.context.filesDir, "projects")
        val pathToData = File(path, project.id.toString())
        val pathToSave = File(pathToData, "data.json")
        if (pathToData.exists()) {
            pathToSave.writeText(json)
            AppLog.log("path -> ${pathToSave.path}")
        }
        // Reloads the repository's projects so the title written to disk can be read back.
        repository.refreshProjects()
    }()
}
