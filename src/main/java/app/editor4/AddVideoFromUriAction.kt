/*
 * Loads a local video into one area of a screen. The metadata reader supplies the duration, MIME
 * type, size and rotation, and also grabs a poster frame. These become VideoCropParams with an
 * initial trim range, and the area, screen and project are rebuilt by copy. The poster frame is
 * taken before the reader is released, because it needs the open source. An unreadable source, a
 * missing size or a missing MIME type fails as VideoReadError wrapped in ProjectUpdateException.
 */
package app.editor4

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.network2.MediaMetadataReader
import app.project.sync2.VideoReadError
import com.lanrovo.videoeditor.data.ProjectUpdateException
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCropParams
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.math.roundToLong

class AddVideoFromUriAction(
    val localUri: Uri,
    val screenId: Long,
    val areaId: Int,
    val contextRef: WeakReference<Context>,
    val hardcapMultiplier: Double
) : BaseEditAction() {

    override fun getActionName(): String = "add_video_from_local_uri"

    @Throws(IOException::class)
    override suspend fun apply(data: ProjectData): ProjectData {
        val uri = localUri
        // screenId and areaId must name an existing screen and area. Otherwise indexOfFirst gives
        // -1 and the list access throws.
        val screenIndex = data.screens.indexOfFirst { it.id == screenId }
        val screen = data.screens[screenIndex]

        val areas = screen.areas.toMutableList()
        val areaIndex = areas.indexOfFirst { it.id == areaId }
        val area = areas[areaIndex]

        val metaRetriever = MediaMetadataReader()


        // A source that cannot be opened releases the reader and is reported as VideoReadError.
        try {
            metaRetriever.setDataSource(contextRef.get(), uri)
        } catch (e: Exception) {
            e.printStackTrace()
            metaRetriever.release()
            throw ProjectUpdateException(VideoReadError())
        }

        val duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val mimeType = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
        val videoWidth = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
        val videoHeight = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()

        // Duration metadata is in milliseconds, so "12500" becomes 12.5 seconds. A missing value
        // becomes 0.0.
        val postDuration = if (duration != null) duration.toLong() / 1000.0 else 0.0

        if (videoWidth == null || videoHeight == null) {
            metaRetriever.release()
            throw ProjectUpdateException(VideoReadError())
        }

        // The poster is taken at most 3 seconds in, so shorter clips use their own length as the
        // poster time.
        val posterDuration = if (postDuration > 3.0) 3.0 else postDuration
        val rotation = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: 0
        val actualVideoWidth: Int
        val actualVideoHeight: Int
        // For a 90 or 270 degree rotation, width and height are swapped to match the displayed
        // orientation. A 1920x1080 clip rotated 90 becomes 1080x1920, and its poster becomes
        // 540x960.
        when (rotation % 180) {
            0 -> {
                actualVideoWidth = videoWidth
                actualVideoHeight = videoHeight
            }
            else -> {
                actualVideoWidth = videoHeight
                actualVideoHeight = videoWidth
            }
        }
        // getFrameAtTime expects microseconds, so 3.0 seconds becomes 3,000,000.
        val posterTime = posterDuration * 1000 * 1000

        // Uses the nearest sync frame to the poster time. If no frame comes back, the poster is
        // null.
        val posterBitmap = metaRetriever.getFrameAtTime(posterTime.roundToLong(), MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            ?.let { originalBitmap ->
                val scaledWidth = actualVideoWidth / 2
                val scaledHeight = actualVideoHeight / 2
                // Scale the frame down to half the video size
                Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, false)
            }
        metaRetriever.release() // Release resources

        if (mimeType == null) {
            throw ProjectUpdateException(VideoReadError())
        }

        val hardcapDuration = screen.getHardcapDuration(hardcapMultiplier)

        // The initial trim covers the whole clip, capped at the screen's hardcap duration. A 12.5
        // s clip with a hardcap of 10 gets [0.0, 10.0], and a 6 s clip gets [0.0, 6.0].
        val originalTrims = if (postDuration >= hardcapDuration) {
            listOf(0.0, hardcapDuration)
        } else {
            listOf(0.0, postDuration)
        }

        // The URI string is used as both path and originalVideoPath, and posterPath receives the
        // scaled bitmap.
        val newParams = VideoCropParams(
            duration = postDuration,
            mimeType = mimeType,
            path = uri.toString(),
            originalVideoPath = uri.toString(),
            trims = originalTrims,
            posterPath = posterBitmap
        )


        // The area keeps both the Uri and its string form, and its earlier crop params are
        // replaced entirely.
        val updatedArea = area.copy(
            localUri = localUri, value = uri.toString(),
            videoCropParams = newParams
        )
        areas[areaIndex] = updatedArea

        val updatedScreen = screen.copy(
            areas = areas
        )

        val screens = data.screens.toMutableList()
        screens[screenIndex] = updatedScreen



        val updatedData = data.copy(
            screens = screens
        )

        return updatedData
    }
}
