/*
 * Builds a filmstrip of square video frames for the trim area on the IO dispatcher and hands it to
 * the fragment on Main. The tile count is the trim area's root view width divided by
 * getDuration(), and getDuration() also sets each tile's side and the strip height. Frames are
 * taken at even steps across videoCropParams.duration.
 */
package app.trimmer3

import android.graphics.Bitmap
import android.graphics.Canvas
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThumbnailStripCoroutine(
    val fragment: IntroVideoTrimmerFragment
) {

    suspend fun buildThumbnailStrip() {
        withContext(Dispatchers.IO) {
            // Requires videoCropParams to be set and getDuration() to be non-zero, or the !! or
            // the integer division throws.
            val timelineView = fragment.area.videoCropParams!!
            val duration = timelineView.duration
            val thumbnailStripWidth =
                fragment.binding.trimArea.rootView.width / fragment.getDuration()
            // Time per tile, kept fractional, e.g. duration 25 over 10 tiles gives 2.5.
            val frameInterval = duration.toDouble() / thumbnailStripWidth

            // The range includes its end, so a count of 10 samples 11 frames, the last at the full
            // duration.
            val thumbnailsList = (0..thumbnailStripWidth)
                .map { index ->
                    val interval = frameInterval * index
                    // The frame time is multiplied by 1,000,000 and passed as a Long; a null frame
                    // becomes an empty 640x320 bitmap.
                    val strip = fragment.retriever.getFrameAtTime(
                        (interval * 1000000).toLong()
                    ) ?: Bitmap.createBitmap(
                        640,
                        320,
                        Bitmap.Config.ARGB_8888
                    )

                    // Takes the largest centered square: for 640x320 the side is 320 and the left
                    // edge is 640/2 - 320/2 = 160.
                    if (strip.width >= strip.height) {
                        Bitmap.createBitmap(
                            strip,
                            strip.width / 2 - strip.height / 2,
                            0,
                            strip.height,
                            strip.height
                        )
                    } else {
                        Bitmap.createBitmap(
                            strip,
                            0,
                            strip.height / 2 - strip.width / 2,
                            strip.width,
                            strip.width,
                        )
                    }
                }

            val thumbnailStrip = Bitmap.createBitmap(
                fragment.binding.trimArea.rootView.width,
                fragment.getDuration(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(thumbnailStrip)

            // Tile n is scaled to a getDuration() square and drawn at x = n * getDuration(), so
            // 100 px tiles put index 3 at x 300.
            thumbnailsList.filterNotNull().forEachIndexed { thumbnailIndex, bitmap ->
                canvas.drawBitmap(
                    Bitmap.createScaledBitmap(
                        bitmap,
                        fragment.getDuration(),
                        fragment.getDuration(),
                        false
                    ),
                    thumbnailIndex * fragment.getDuration().toFloat(),
                    0f,
                    null
                )
            }

            withContext(Dispatchers.Main) {
                fragment.storeThumbnailStrip(thumbnailStrip)
            }
        }
    }
}
