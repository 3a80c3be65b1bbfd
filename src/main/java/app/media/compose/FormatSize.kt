package app.media.compose

import android.util.Size
import androidx.media3.common.Format

/** The frame size of a video format as it is shown: width and height swap for a 90° or 270° rotation. */
fun Format.toRotatedSize(): Size =
    if (rotationDegrees % 180 == 0) Size(width, height) else Size(height, width)
