/*
 * Builds a single timeline bitmap from evenly spaced video frames and hands it to the fragment on
 * the main thread. Kind 0 only moves the work to the IO dispatcher and reruns it as kind 1, which
 * does the frame grabbing, cropping, scaling and drawing.
 */
package app.video.trimmer

import android.graphics.Bitmap
import android.graphics.Canvas
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThumbnailStripLoader(val f: VideoTrimmerFragment, val kind: Int) {
    suspend fun load() {
        when (kind) {
            0 -> withContext(Dispatchers.IO) {
                ThumbnailStripLoader((this@ThumbnailStripLoader).f, 1).load()
            }
            else -> {
                // The step is the crop duration divided by the tile count, which is the timeline
                // width divided by getMaxDuration(). For example, a width of 1000 and
                // getMaxDuration() of 100 give 10, so the step is duration / 10.
                val stepSeconds = (this@ThumbnailStripLoader).f.area.videoCropParams!!.run { (duration / ((this@ThumbnailStripLoader).f.binding.timeline.rootView.width / (this@ThumbnailStripLoader).f.getMaxDuration())) }
                // The range is inclusive, so that example grabs 11 frames. The step is scaled by
                // 1,000,000 before it is passed to getFrameAtTime. A frame that comes back null is
                // replaced by a blank 640x320 bitmap.
                val thumbnails = (0..((this@ThumbnailStripLoader).f.binding.timeline.rootView.width / (this@ThumbnailStripLoader).f.getMaxDuration())).map { i ->
                    (this@ThumbnailStripLoader).f.retriever.getFrameAtTime((i * stepSeconds * 1000000L).toLong()) ?: Bitmap.createBitmap(640, 320, Bitmap.Config.ARGB_8888)
                }.map { bitmap ->
                    // Crop each frame to a centered square.
                    if (bitmap.width >= bitmap.height) {
                        // A 1920x1080 frame gives a left offset of 960 - 540 = 420 and a 1080x1080
                        // square.
                        Bitmap.createBitmap(bitmap, bitmap.width / 2 - bitmap.height / 2, 0, bitmap.height, bitmap.height)
                    } else {
                        Bitmap.createBitmap(bitmap, 0, bitmap.height / 2 - bitmap.width / 2, bitmap.width, bitmap.width)
                    }
                }
                // The canvas is as wide as the timeline and as tall as one tile, so
                // getMaxDuration() serves as the tile side in pixels.
                val shot = Bitmap.createBitmap(
                    (this@ThumbnailStripLoader).f.binding.timeline.rootView.width,
                    (this@ThumbnailStripLoader).f.getMaxDuration(), Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(shot)
                thumbnails.filterNotNull().forEachIndexed { index, bitmap ->
                    val scaledBitmap =
                        Bitmap.createScaledBitmap(
                            bitmap, (this@ThumbnailStripLoader).f.getMaxDuration(),
                            (this@ThumbnailStripLoader).f.getMaxDuration(), false
                        )
                    // Tile i is drawn at x = i * getMaxDuration(), so the tiles sit edge to edge
                    // from the left.
                    canvas.drawBitmap(scaledBitmap, index.toFloat() * (this@ThumbnailStripLoader).f.getMaxDuration(), 0F, null)

                }
                // The finished bitmap is delivered on Main because showThumbnailStrip works with
                // the fragment's views.
                withContext(Dispatchers.Main) {
                    (this@ThumbnailStripLoader).f.showThumbnailStrip(shot)
                }
            }
        }
    }
}
