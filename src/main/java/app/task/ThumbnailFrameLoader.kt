/*
 * Builds a horizontal strip of square video frames on the IO dispatcher, then shows it in the trim
 * area on the main thread. Frames are sampled at even time steps, centre-cropped to squares,
 * scaled to videoDuration pixels and drawn side by side.
 */
package app.task

import android.graphics.Bitmap
import android.graphics.Canvas
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IntroVideoTrimmerFragment.loadThumbnailStrip() {
    withContext(Dispatchers.IO) {
        val source = this@loadThumbnailStrip
        val duration = source.area.videoCropParams!!.duration
        // For example, a width of 1000 and a videoDuration of 100 give 10, and the inclusive range
        // 0..10 below samples 11 frames spaced duration / 10 apart.
        val thumbCount = source.binding.trimArea.rootView.width / source.videoDuration
        // Time between two thumbnails
        val step = duration / thumbCount

        val videoThumbnails =
            (0..thumbCount).map { index ->
                val thumb = source.retriever.getFrameAtTime((index * step * 1000000L).toLong()) ?: Bitmap.createBitmap(640, 320, Bitmap.Config.ARGB_8888)
                // Crop the frame to a centered square
                val result = if (thumb.width >= thumb.height) {
                    // A 1920×1080 frame gives x = 960 − 540 = 420 and a 1080×1080 square.
                    val eeval = Bitmap.createBitmap(thumb, thumb.width / 2 - thumb.height / 2, 0, thumb.height, thumb.height)
                    eeval
                } else {
                    Bitmap.createBitmap(thumb, 0, thumb.height / 2 - thumb.width / 2, thumb.width, thumb.width)
                }
                result
            }

        var mutableBitmap = Bitmap.createBitmap(source.binding.trimArea.rootView.width, source.videoDuration, Bitmap.Config.ARGB_8888)
        val mCanvas = Canvas(mutableBitmap)
        var count = 0
        videoThumbnails.toMutableList()
            .forEach { thumb ->
                val res = Bitmap.createScaledBitmap(thumb, source.videoDuration, source.videoDuration, false)
                mCanvas.drawBitmap(res, source.videoDuration * count.toFloat(), 0f, null)
                count++
            }
        withContext(Dispatchers.Main) {
            // View updates need the main thread, hence the switch.
            source.binding.trimArea.setImageBitmap(mutableBitmap)
        }
    }
}
