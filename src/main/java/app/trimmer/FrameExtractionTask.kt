/*
 * Builds a filmstrip bitmap for the trimmer timeline. Mode 0 only moves to the IO dispatcher and
 * reruns the task in mode 1, which keeps the blocking frame retrieval off the calling thread. Mode
 * 1 samples evenly spaced frames from the fragment's retriever, crops each to a centered square,
 * scales each square to frameSize, and draws the squares side by side into one strip as wide as
 * the timeline's root view. The finished strip goes to the main dispatcher together with the
 * fragment.
 */
package app.trimmer

import android.graphics.Bitmap
import android.graphics.Canvas
import app.compose.lambdas.MultiSuspendLambda
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FrameExtractionTask(val fragment: VideoTrimmerFragment, val mode: Int) {
    suspend fun run() {
        when (mode) {
            0 -> { withContext(Dispatchers.IO) { FrameExtractionTask(fragment, 1).run() } }
            else -> {
                val r = fragment
                val tempR = r.area
                val duration = tempR.videoParams!!.duration
                // This is a slot count, not pixels: a 1080 px root view with frameSize 120 gives 9
                // slots.
                val screenWidth = r.binding.timeline.rootView.width / r.frameSize
                // Fractional step per slot: duration 30 over 9 slots gives about 3.33, so the
                // samples spread over the whole clip even when duration is below the slot count.
                val units = duration.toDouble() / screenWidth
                // The range is inclusive, so 9 slots yield 10 samples, and the last one falls at
                // the full duration.
                val widths = 0..screenWidth
                val frames = ArrayList<Bitmap>(10)
                val iter = widths.iterator()
                while(true) {
                    if (!iter.hasNext()) break
                    val k = iter.nextInt()
                    val retriever = r.retriever
                    // getFrameAtTime expects microseconds, hence the factor of 1_000_000: slot 2
                    // with units 3.33 asks for about 6,666,666 µs.
                    var frame = retriever.getFrameAtTime((k * units * 1_000_000).toLong())
                    if (frame == null) {
                        // A frame that cannot be read becomes a blank 640x320 bitmap, so every
                        // slot still gets a tile, and the blank is cropped like any other frame.
                        frame = Bitmap.createBitmap(640, 320, Bitmap.Config.ARGB_8888)
                    }
                    // Crop each frame to a centered square
                    frames.add(
                        if (frame.width >= frame.height) {
                            // For a landscape frame the square is the full height taken from the
                            // horizontal middle: 1920x1080 starts at x = 960 - 540 = 420.
                            Bitmap.createBitmap(frame, frame.width / 2 - frame.height / 2, 0, frame.height, frame.height)
                        } else {
                            Bitmap.createBitmap(frame, 0, frame.height / 2 - frame.width / 2, frame.width, frame.width)
                        }
                    )
                }
                val bitmap = Bitmap.createBitmap(r.binding.timeline.rootView.width, r.frameSize, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                frames.toMutableList().forEachIndexed { i, bmp ->
                    val scaled = Bitmap.createScaledBitmap(bmp, r.frameSize, r.frameSize, false)
                    // Tiles are placed left to right at i * frameSize with no gap between them.
                    canvas.drawBitmap(scaled, i * r.frameSize.toFloat(), 0f, null)
                }
                withContext(Dispatchers.Main, MultiSuspendLambda(r, bitmap, null, 16))
            }
        }
    }
}
