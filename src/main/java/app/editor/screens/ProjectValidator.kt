/*
 * Checks a project loaded from a ProjectSource against limits in ProjectMetaData and the user's
 * storage quota. The first limit it breaks throws ProjectUpdateException with a sizing payload.
 * validateAll loads the project, then runs each function in validators in list order, and
 * validateFileSizes passes each media area to validateUri. Each check turns premium state into
 * Upgrade or Login, and uses Fixed when the limit involved is at or above a set threshold. The
 * checks only read the project and never change it.
 */
package app.editor.screens

import android.content.Context
import android.net.Uri
import app.account2.UserSessionManager
import app.collect.totalDuration
import app.dispatch.MimeTypeLambda
import app.editor.project.ContentSizing
import app.editor.project.CoverSizing
import app.editor.project.DurationRestriction
import app.editor.project.MinSizing
import app.editor.project.PercentSizing
import app.editor.project.ProjectMetaData
import app.editor.project.ProjectOperationStrategy
import app.editor.project.WrapSizing
import app.editor.project.sumScreenDurations
import app.editor.project.videoCropDuration
import app.media3.MediaTypeConverter
import app.util4.AppHelpers
import app.view.compat.filterImageAreas
import app.view.compat.filterVideoAreas
import com.lanrovo.videoeditor.data.ProjectUpdateException
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import gn0.Timber
import kotlin.math.min
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import wo.FirebaseCrashlytics

class ProjectValidator(
    val context: Context,
    val dispatchers: UserSessionManager,
    val userStorage: MediaTypeConverter
) {

    /**
     * validateAll runs these function references in this order, each with the same four arguments,
     * and a check that throws stops the later ones. A new entry must be a suspend function taking
     * (source, Boolean, project, meta).
     */
    val validators = listOf(
        ::validateDuration,
        ::validateFileSizes
    )

    /**
     * Returns the loaded project once every validator has passed. Exceptions thrown by validators
     * are not caught here and reach the caller.
     */
    suspend fun validateAll(
        source: ProjectSource,
        project: ProjectData,
        meta: ProjectMetaData
    ): ProjectData {
        val s: ProjectData
        // On a load failure the source class name and the exception are recorded, and the
        // unvalidated input project is returned. A cancellation is passed on.
        try {
             // loadProject gets the current continuation directly, so it can either return the
             // project at once or suspend and resume later.
             s = suspendCoroutineUninterceptedOrReturn { cont -> source.loadProject(project, cont) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Anonymous source classes have no simple name, so the fallback text is logged
            // instead.
            val s = source::class.simpleName ?: "Unknown exeption"
            FirebaseCrashlytics.getInstance().log(s)
            FirebaseCrashlytics.getInstance().recordException(e)

            return project
        }
        // The Boolean is always false on this path, so the zero-duration check in validateDuration
        // is never reached from here.
        validators.forEach { it(source, false, s, meta) }
        return  s
    }

    suspend fun  validateDuration(
        source: ProjectSource,
        equalizer: Boolean,
        project: ProjectData,
        meta: ProjectMetaData
    ){ val isPremium = dispatchers.isPremium.first()
        // isPremium.first() suspends until the flow emits.
        val restriction = if (isPremium) {
            ProjectOperationStrategy.Upgrade
        } else ProjectOperationStrategy.Login
        val totalDuration =  (project).totalDuration()

        // Projects without equalizer face only the overall limit. For example, a total of 130
        // against a maximum of 120 fails require, and the error carries 120, with Fixed if that
        // maximum is 7200 or more.
        if (!project.equalizer) {
            try {
                require((totalDuration <= (meta).maximumProjectDuration))
            } catch (e: IllegalArgumentException) {
                throw ProjectUpdateException(
                    PercentSizing(
                        (meta).maximumProjectDuration,
                        if ((meta).maximumProjectDuration < 7200) {
                            restriction
                        } else ProjectOperationStrategy.Fixed,
                    )
                )
            }
        }
        // Past this point project.equalizer is true, so bbb is always true and the music limit ddd
        // is used, and ddd is also what the error reports.
        if (!project.equalizer) return
        if (equalizer && totalDuration <= 0.0) {
            throw ProjectUpdateException(
                WrapSizing(ProjectOperationStrategy.Fixed)
            )
        }
        // Each video area with crop params must still fit. otherDuration is the sum of all screen
        // durations minus this screen's video crop duration, and remaining is the music limit
        // minus that sum.
        project.screens.forEach { screen ->
            val videoCrop = videoCropDuration(screen.areas)
            val totalScreens = sumScreenDurations(project.screens)
            val otherDuration = totalScreens - videoCrop
            screen.areas.filter { it.type == "video" }.forEach { area ->
                val params = area.videoCropParams ?: return@forEach
                val cropDuration = params.duration
                val areaDuration = area.duration!!
                val bbb = project.equalizer
                val ccc = (meta).maximumProjectDuration
                val ddd = (meta).maximumMusicDuration
                val remaining = if (bbb) {
                    ddd - otherDuration
                } else {
                    ccc - otherDuration
                }
                // Example: a limit of 60 and screens summing to 50, with this screen's crop at 20,
                // give otherDuration 30 and remaining 30. An area of 25 with a crop of 40 then
                // yields 25. Only the sign of actual matters, so a remaining of zero or less
                // always throws.
                val actual = if (remaining > 0) {
                    min(areaDuration.toDouble(), min(remaining, cropDuration))
                } else -1.0
                if (actual < 0) {
                    throw ProjectUpdateException(
                        PercentSizing(
                            ddd,
                            if (ccc < 7200) {
                                restriction
                            } else ProjectOperationStrategy.Fixed,
                        )
                    )
                }
            }
        }
    }


    suspend fun  validateFileSizes(
        source: ProjectSource,
        equalizer: Boolean,
        project: ProjectData,
        meta: ProjectMetaData
    ){
        val restriction = run {
            val isPremium = dispatchers.isPremium.first()
            if (isPremium) {
                ProjectOperationStrategy.Upgrade
            } else ProjectOperationStrategy.Login
        }

        project.screens.forEach { screen ->
            // Проверка изображений
            screen.filterImageAreas().filter { it.uri != null }.forEach { area ->
               validateUri(area.resolvedUri(), meta, restriction)
            }

            // Проверка видео
            screen.filterVideoAreas().filter { it.uri != null }.forEach { area ->
                validateUri(area.resolvedUri(), meta, restriction)

                // A video area without crop params counts as 0.0, so it is rejected like any crop
                // shorter than 1.0.
                if ((area.videoCropParams?.croppedDuration() ?: 0.0) < 1.0) {
                    throw ProjectUpdateException(
                        CoverSizing(ProjectOperationStrategy.Fixed)
                    )
                }
            }
        }
    }

    /**
     * Runs the checks for one media file in order: media type, single-file size, total quota size,
     * then file count. A null uri is only logged and passes every check.
     */
    suspend fun validateUri(uri: Uri?, meta: ProjectMetaData, restriction: ProjectOperationStrategy) {
        if (uri == null) {
            Timber.b("VALUE URI IS NULL")
            return
        }

        val mimeType = context.contentResolver.getType(uri)
        try {
            // The resolver's type must match an entry in userStorage.mediaTypes. When the resolver
            // reports no type, the result is false and ContentSizing is thrown.
            val isImage = mimeType?.let {
                AppHelpers.anyMatches(userStorage.mediaTypes, true, false, MimeTypeLambda(mimeType, 8))
            } ?: false
            require((isImage))

        } catch (e: IllegalArgumentException){
            e.printStackTrace()
            throw ProjectUpdateException(ContentSizing())
        }
        // fileSize comes from f.d(), and the quota is the first value of the userStorage flow.
        val f = h6.a_2.a(context, uri)
        val storage = dispatchers.userStorage.first()

        val fileSize = f.d()

        // 4 GiB
        if (fileSize > meta.maximumUploadFileSize) {
            throw ProjectUpdateException(
                DurationRestriction(
                    (meta).maximumUploadFileSize,
                    (if ((meta).maximumUploadFileSize < 4294967296L) {
                        restriction
                    } else ProjectOperationStrategy.Fixed),
                )
            )
        }

        val usedStorage = storage.used
        val storageLimit = storage.limit
        // Example: 29 GiB used plus a 2 GiB file makes 31 GiB, which is over a 30 GiB limit, so
        // MinSizing is thrown. The strategy is Fixed because the limit is not below the threshold.
        val totalSizeAfterDownload = usedStorage.size + fileSize
        // 30 GiB
        if (totalSizeAfterDownload > storageLimit.size) {
            throw ProjectUpdateException(
                MinSizing(
                    (if (storageLimit.size < 32212254720L) {
                        restriction
                    } else ProjectOperationStrategy.Fixed)
                )
            )
        }

        // Adding this file must keep the file count within the limit. Limits of 10000 or more
        // report Fixed.
        val totalCountAfterDownload = usedStorage.count + 1
        if (totalCountAfterDownload > storageLimit.count) {
            throw ProjectUpdateException(
                MinSizing(
                    (if (storageLimit.count < 10000) {
                        restriction
                    } else ProjectOperationStrategy.Fixed)
                )
            )
        }

    }
}
