package timeline

import android.content.res.Resources
import kotlin.math.roundToInt

/** The trim panel's thumbnails (TrimView): each is a square [frameWidth] pixels wide (40 dp). */
object FrameMetrics {
    val frameWidth: Int get() = (40 * Resources.getSystem().displayMetrics.density).roundToInt()
}
