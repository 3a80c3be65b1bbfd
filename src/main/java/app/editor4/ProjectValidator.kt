package app.editor4

import android.content.Context
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanrovo.videoeditor.data.ProjectUpdateException
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import app.compose.filterImageAreas
import app.compose.filterVideoAreas
import app.media4.SupportedMimeExists
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlin.reflect.KSuspendFunction4
import androidx.documentfile.provider.DocumentFile
import androidx.room.util.performBlocking
import app.project.duration.calculateProjectDuration
import timber.log.Timber
import app.media4.MediaKindConverter
import app.project.sync2.CropRestriction
import app.project.sync2.DoubleStateAlt
import app.project.sync2.DurationCalculator
import app.project.sync2.EqualizerRestriction
import app.project.sync2.ErrorAction
import app.project.sync2.FileLimitRestriction
import app.project.sync2.ListStateFlow
import app.project.sync2.ProjectMetaData
import app.project.sync2.ProjectRestriction
import app.network2.UserSessionManager

/**
 * Checks a ProjectData after each editor action against the limits in ProjectMetaData and the
 * user's storage state, reporting a breach by throwing ProjectUpdateException with a restriction
 * object and an ErrorAction.
 */
class ProjectValidator(
    val context: Context,
    val settings: UserSessionManager,
    val dispatchers: MediaKindConverter
) {
    /**
     * runAction calls these in list order, and the first one that throws stops the rest, so
     * duration errors are reported before file errors.
     */
    val validators: List<KSuspendFunction4<EditorAction, Boolean, ProjectData, ProjectMetaData, Unit>> = listOf(
        ::validateDuration,
        ::validateFileSizes
    )

    /**
     * Returns the action's result when the action applies and passes validation, and returns the
     * untouched input when perform throws anything other than cancellation. Exceptions from the
     * validators are not caught here and reach the caller.
     */
    suspend fun runAction(action: EditorAction, projectData: ProjectData, meta: ProjectMetaData): ProjectData {

        val updatedProject = try {
            action.perform(projectData) // Apply action
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic handler below does not swallow coroutine
            // cancellation.
            throw e
        } catch (e: Exception) {
            // Logs the action's class name, or a fallback string when it has none, before
            // recording the exception, so the report shows which action failed.
            FirebaseCrashlytics.getInstance().log(action::class.simpleName ?: "Unknown exeption")
            FirebaseCrashlytics.getInstance().recordException(e)
            // Validation is skipped because the project did not change.
            return projectData
        }

        // isStarting is always false on this path, so the empty-equalizer check in
        // validateDuration never fires from here.
        validators.forEach {
            it(action, false, updatedProject, meta)
        }

        return updatedProject
    }

    suspend fun validateDuration(
        action: EditorAction,
        isStarting: Boolean,
        projectData: ProjectData,
        meta: ProjectMetaData
    ) {

        // Suspends until settings.userFlow emits once.
        val isSubscribed =
            settings.userFlow.first()

        // This local shadows the action parameter, so every error raised below carries this
        // ErrorAction or Fixed, never the EditorAction.
        val action = when {
            isSubscribed -> ErrorAction.Upgrade
            else -> ErrorAction.Login
        }

        // For non-equalizer projects the total must not exceed maximumProjectDuration. The test is
        // a negated <=, so a NaN total also counts as over the limit.
        val totalDuration = projectData.calculateProjectDuration()

        // Only validate duration for non-equalizer projects
        if (!projectData.equalizer && !(totalDuration <= meta.maximumProjectDuration)){

            // Limits below this threshold get the Upgrade or Login action, while limits at or
            // above it carry Fixed instead.
            if (meta.maximumProjectDuration < 7200.0) {
                throw ProjectUpdateException(
                    DoubleStateAlt(
                        meta.maximumProjectDuration,
                        action
                    )
                )
            }

            throw ProjectUpdateException(
                DoubleStateAlt(
                    meta.maximumProjectDuration,
                    ErrorAction.Fixed
                )
            )
        }

        // Equalizer projects skip the total check above and are instead limited per video area
        // against maximumMusicDuration.
        if(projectData.equalizer) {

            // Ensure that equalizer project has a video
            if(isStarting && totalDuration <= 0.0){
                throw ProjectUpdateException(
                    EqualizerRestriction(ErrorAction.Fixed)
                )
            }

            // Validate each screen
            projectData.screens.forEach { screen ->
                val screenVideoDuration =
                    DurationCalculator.videoDuration(screen.areas)
                // This is the duration of everything in the project except this screen's video.
                // For example, screens totalling 50 with 20 of video here give 30.
                val previousScreenDuration =
                    DurationCalculator.totalDuration(projectData.screens) - screenVideoDuration

                // Validate each video area
                screen.areas.forEach { area ->

                    if (area.type != "video") return@forEach
                    // Only video areas that have crop parameters are checked.
                    val clipRange = area.videoCropParams ?: return@forEach

                    val clipDuration = clipRange.duration
                    val requestedDuration = area.wordCount!!

                    val projectRemaining = meta.maximumProjectDuration
                    val musicRemaining =
                        if (projectData.equalizer) {
                            meta.maximumMusicDuration - previousScreenDuration
                        } else {
                            projectRemaining - previousScreenDuration
                        }

                    // Example: maximumMusicDuration 60 with previous 30 leaves 30, so a request of
                    // 25 and a clip of 40 give 25. If previous were 65 the remainder is -5 and the
                    // result is -1, which throws. A remainder of exactly 0 also yields -1.
                    val allowedDuration =
                        if (musicRemaining > 0) {
                            minOf(requestedDuration.toDouble(), minOf(musicRemaining, clipDuration))
                        } else {
                            -1.0 // Screen exceeds music limit
                        }

                    //Ensure allowable duration didn't fail in the previous steps
                    if(allowedDuration < 0.0){ 
                        // Uses the same threshold rule as the project limit, but the reported
                        // value is maximumMusicDuration.
                        if (meta.maximumProjectDuration < 7200.0) {
                            throw ProjectUpdateException(
                                DoubleStateAlt(
                                    meta.maximumMusicDuration,
                                    action
                                )
                            )
                        }

                        throw ProjectUpdateException(
                            DoubleStateAlt(
                                meta.maximumMusicDuration,
                                ErrorAction.Fixed
                            )
                        )
                    }

                }
            }
        }

    }

    /**
     * Checks one media Uri for a supported MIME type, then the per-file size cap, then total
     * storage, then file count, and throws on the first failure in that order.
     */
    suspend fun validateMediaFile(
        field: Uri?,
        meta: ProjectMetaData,
        action: ErrorAction
    ) {

        // A null Uri is only logged and passes every check.
        if(field == null) {
            Timber.w("VALUE URI IS NULL")
            return
        }

        // The MIME type comes from the ContentResolver, and null means the provider reported none.
        val mimeType = context.contentResolver.getType(field)

        // The file's MIME type must pass the lookup
        try {
            // A missing MIME type is treated as unsupported. Otherwise the lookup runs through
            // performBlocking and its result is cast to Boolean.
            val value =
                (if (mimeType != null) {
                    performBlocking(
                        (dispatchers.source),
                        true,
                        false,
                        SupportedMimeExists(
                            mimeType
                        )
                    )
                } else {
                    false
                }) as Boolean

            // require throws IllegalArgumentException on false, and the catch turns it into a
            // ListStateFlow restriction. An IllegalArgumentException raised by the lookup itself
            // ends the same way.
            require(
                value
            )
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            throw ProjectUpdateException(
                ListStateFlow()
            )
        }

        val uriRequest =
            DocumentFile.fromSingleUri(context, field)!!

        val storageState = settings.storageState.first()
        // This file size is compared directly with the size limits below.
        val fileSize = uriRequest.length()
        val storageUsage = storageState.usage
        val storageLimit = storageState.limit

        // File limit size
        val maximumUploadFileSize = meta.maximumUploadFileSize
        // The test is strictly greater, so a file exactly at maximumUploadFileSize passes.
        if (fileSize > maximumUploadFileSize) {
            // Below this cap the caller's action is offered, and at or above it the error is
            // Fixed.
            val a1: ErrorAction =
                if (maximumUploadFileSize < 4294967296) action else ErrorAction.Fixed
            throw ProjectUpdateException(ProjectRestriction(maximumUploadFileSize, a1))
        }

        // User storage limit
        val usedStorage = storageUsage.size
        val maximumStorage = storageLimit.size
        // Example: 900 used, a 200 file and a limit of 1000 sum to 1100, which fails.
        if (usedStorage + fileSize > maximumStorage) {
            val a1: ErrorAction =
                if (maximumStorage < 32212254720) action else ErrorAction.Fixed
            throw ProjectUpdateException(
                FileLimitRestriction(a1)
            )
        }

        // User file limit
        val usedFiles = storageUsage.count
        val maximumFiles = storageLimit.count
        // Adding one file must not exceed the count limit, so a user already at maximumFiles is
        // rejected.
        if (usedFiles + 1 > maximumFiles) {
            val a1: ErrorAction =
                if (maximumFiles < 10000) action else ErrorAction.Fixed
            throw ProjectUpdateException(
                FileLimitRestriction(a1)
            )
        }

    }

    /**
     * Walks every screen, validating image areas and then video areas that have a localUri. The
     * first failing file aborts the whole pass.
     */
    suspend fun validateFileSizes(action: EditorAction, isStarting: Boolean, projectData: ProjectData, meta: ProjectMetaData) {

        val isSubscribed =
            settings.userFlow.first()

        val action = when {
            isSubscribed -> ErrorAction.Upgrade
            else -> ErrorAction.Login
        }

        projectData.screens.forEach { screen ->

            screen.filterImageAreas().filter {  it.localUri != null }.forEach {
                // If resolveUri gives null, validateMediaFile only logs it.
                val field = it.resolveUri()

                validateMediaFile(
                    field,
                    meta,
                    action
                )
            }

            screen.filterVideoAreas().filter {  it.localUri != null }.forEach {
                val field = it.resolveUri()

                validateMediaFile(
                    field,
                    meta,
                    action
                )

                // Elvis binds tighter than <, so a video with no crop params or no trimmed
                // duration counts as 0.0 and is rejected, as is any trim under 1.0. This check
                // runs after the file checks for the same area.
                if(it.videoCropParams?.trimmedDuration ?: 0.0 < 1.0){

                    throw ProjectUpdateException(
                        CropRestriction(ErrorAction.Fixed)
                    )
                }
            }
        }

    }


}
