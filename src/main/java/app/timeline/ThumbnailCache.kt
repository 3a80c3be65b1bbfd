/*
 * Keeps a per-item cache of thumbnail images and finds the one nearest a given time.
 * generateThumbnails works out a frame rate and writes numbered images into a cache folder only
 * when that folder is empty. indexThumbnails then maps each file number to a time and stores the
 * frames sorted per item id, which findNearestFrame searches, so lookups find nothing for ids not
 * yet generated.
 */
package app.timeline

import android.content.Context
import app.network2.SharedAccess
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.facebook.imagepipeline.nativecode.c_2
import java.io.File
import java.util.TreeSet
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class ThumbnailCache(
    private val context: Context,
    private val source: SharedAccess
) {
    /**
     * Map of track ID to set of available frames
     */
    private val framesByTrack = mutableMapOf<Int, TreeSet<Frame>>()
    /**
     * A frame used to temporarily store the time for searching a frame in [framesByTrack].
     */
    private val probe = Frame("", 0.seconds)

    private fun getCacheDirFor(item: AiItem): File {
        // The directory is named after the text past the last dot and the item ID, e.g. clip.mp4
        // of item 7 gives <cache>/mp4/7/.
        var type = item.uri.lastPathSegment?.split(".")?.takeLast(1)

        val cacheDir = context.cacheDir.path + "/"

        // A segment without a dot still yields its whole name, e.g. clip gives <cache>/clip/7/;
        // only a null last segment puts the text null in the path.
        var typeToGenerate = if (type != null) {
            type[0]
        } else {
            null
        }

        val fullPath = cacheDir + typeToGenerate + "/" + item.id + "/"

        var dir = File(fullPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    fun generateThumbnails(item: AiItem) {
        val cacheDir = getCacheDirFor(item)


        // Image items keep 1, so each file number is read directly as seconds.
        var fps = 1

        if (item !is ImageTimelineItem) {
            val path = if (item.uri.scheme == ("content")) {
                FFmpegKitConfig.c(
                    context,
                    item.uri
                )
            } else {
                item.uri.path
            }
            val command: String =
                "-v error -select_streams v:0 -show_entries stream=avg_frame_rate -of default=noprint_wrappers=1:nokey=1 -i \"$path\""

            if (path != null) {
                // The output is read as a ratio such as 30000/1001, which gives 29.97 and rounds
                // to 30; a non-numeric part throws NumberFormatException, an
                // IllegalArgumentException, so the rate falls back to 1.
                val fpsString = probeMedia(command).output
                val parts = fpsString.split("/")

                fps = try {
                    (parts[0].toFloat() / parts[1].toFloat()).roundToInt()
                } catch (e: IllegalArgumentException) {
                    AppLog.e(e)
                    1
                }

            } else {
                // Without a readable path the rate is 0, which ends the method below before
                // anything is written or indexed.
                fps = 0
            }
        }

        if (fps == 0) {
            return
        }

        val files = cacheDir.listFiles()
        // Existing thumbnails are reused: generation runs only for a missing or empty folder, but
        // indexing always runs.
        if (files == null || files.isEmpty()) {
            val path = if (item.uri.scheme == ("content")) {
                FFmpegKitConfig.c(
                    context,
                    item.uri
                )
            } else {
                item.uri.path
            }

            val thumbnailPath = "${cacheDir.path}${File.separator}thumbnails-%d.jpg"

            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            // Only video passes the probed rate as output rate, the same rate indexThumbnails
            // divides by to turn file numbers into times.
            val  ffmpegCommand =  when (item) {
                is VideoTimelineItem -> {
                    "-skip_frame nokey -i \"$path\" -r $fps -f image2 -vf scale=210:-1 -frame_pts true -y $thumbnailPath"
                }
                else -> {
                    "-i \"$path\" -vf scale=210:-1 -y $thumbnailPath"
                }
            }

            c_2.n(ffmpegCommand)
        }
        indexThumbnails(cacheDir, item.id, fps)
    }

    private fun indexThumbnails(folder: File, trackId: Int, fps: Int) {
        val frames = folder.listFiles()?.map { file ->
            val frameIndex = file.name.substringBefore(".").removePrefix("thumbnails-").toInt()
            Frame(source = file.absolutePath, position = (frameIndex / fps.toDouble()).seconds)
        } ?: emptyList()

        // Replaces any earlier index for this id; floor and ceiling below search by this set's
        // ordering.
        framesByTrack[trackId] = TreeSet(frames)
    }

    fun findNearestFrame(trackId: Int, time: Duration): Frame? {
        val frames = framesByTrack[trackId]
        probe.position = time
        val before = frames?.floor(probe)
        val after = frames?.ceiling(probe)
        // Picks the closer neighbour: with frames at 1s and 2s, 1.4s gives 1s; a tie or no earlier
        // frame gives the later one, a time past the last frame gives the earlier one, and an
        // unknown id gives null.
        return if (after == null || before != null &&
            ((time - before.position).absoluteValue <
                    (after.position - time).absoluteValue)
        ) {
            before
        } else {
            after
        }
    }

}
