/*
 * Loads a video from a remote URL into one area of one screen. It first checks that the URL's
 * extension maps to a video MIME type, then reads the duration, MIME type, width and height from
 * the stream's metadata. It then builds crop params capped by the screen's hardcap duration at the
 * given speed. The metadata reader is released whether the read succeeds or throws. The copied
 * screen list goes into a new ProjectData only after the whole read succeeds, and the input is
 * left unchanged.
 */
package app.editor4

import android.media.MediaMetadataRetriever
import android.webkit.MimeTypeMap
import app.network2.MediaMetadataReader
import app.project.sync2.ErrorAction
import app.project.sync2.InvalidUrlError
import app.project.sync2.ProjectUpdateError
import com.lanrovo.videoeditor.data.ProjectUpdateException
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCropParams
import hl0.AppLog
import java.lang.ref.WeakReference

internal class AddVideoWithUrlAction(
    val url: String,
    val screenId: Long,
    val areaId : Int,
    contextRef: WeakReference<*>,
    val speed: Double
) : BaseEditAction() {
    override fun getActionName(): String = "add_video_with_url"

    override suspend fun apply(data: ProjectData): ProjectData {
        val screens = ArrayList(data.screens)
        val s1 = screens.indexOfFirst { it.id == screenId }
        val screen = screens[s1]

        val areas = ArrayList(screen.areas)
        val a1 = areas.indexOfFirst { it.id == areaId }
        val area = areas[a1]

        var thumbnailPath: String
        var durationUpdated: String
        var heightGuessed: String
        var widthGuessed: String
        val mmr = MediaMetadataReader()
        // Any other failure in this block, such as the metadata read or number parsing, ends in a
        // ProjectUpdateError. The screen list is replaced only after the block completes.
        try {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url)
            // For example, "mp4" maps to a type whose first segment is "video". "jpg" gives
            // "image" and an unknown extension gives null, and the check below rejects both.
            val mimeType = fileExtension?.let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)?.split("/")?.get(0)
            }

            // A URL with no extension that MimeTypeMap can find skips this check and is judged by
            // the metadata read alone.
            if (mimeType != "video" && !fileExtension.isNullOrEmpty())
                throw ProjectUpdateException(
                    ErrorAction.Login, InvalidUrlError()
                )

            mmr.setDataSource(url, hashMapOf<String, String>())
            // A missing duration key falls back to 0.0, and 12500 ms becomes the string "12.5",
            // which is parsed back to 12.5 below.
            durationUpdated =
                (mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.let { it.toDouble() / 1000 } ?: 0.0)
                    .toString() // Milliseconds to seconds
            thumbnailPath =
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE) ?: ""
            widthGuessed =
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: ""
            heightGuessed =
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    ?: ""

            val hardcapDuration = screen.getHardcapDuration(speed)
            val videoParams =
                VideoCropParams(
                    originalDuration = durationUpdated.toDouble(),
                    mimeType = thumbnailPath,
                    thumbnailPath = url,
                    path = url,
                    edgeUrlIndex = 0,
                    lastCrop = if (durationUpdated.toDouble() >= hardcapDuration) listOf(0.0, hardcapDuration) else listOf(0.0, durationUpdated.toDouble())
                )
            AppLog.i("Duration $durationUpdated")
            areas[a1] = area.copy(
                mediaPath = url,
                videoParams = videoParams,
            )
        } catch (ex: ProjectUpdateException) {
            // Rethrown as is, so the invalid-URL error is not turned into the generic
            // ProjectUpdateError by the next catch.
            throw ex
        } catch (ex: Exception) {
            AppLog.i("Exception ${ex.message}")
            throw ProjectUpdateException(
                ErrorAction.Login, ProjectUpdateError()
            )
        } finally {
            // Runs after success or after either throw, and frees the retriever's native
            // resources.
            mmr.release()
        }

        screens[s1] = screen.copy(areas = areas)

        return data.copy(screens = screens)
    }
}
