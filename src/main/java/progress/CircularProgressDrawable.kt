package progress

import android.content.Context

/**
 * The music button's spinner while the music prepares: AndroidX's circular progress, its ring (stroke
 * and colours) set as the Preview tab sets it.
 */
class CircularProgressDrawable(context: Context) : androidx.swiperefreshlayout.widget.CircularProgressDrawable(context) {

    inner class Ring {
        var strokeWidth: Float
            get() = this@CircularProgressDrawable.strokeWidth
            set(value) { this@CircularProgressDrawable.strokeWidth = value }
        var colors: IntArray = intArrayOf()
            set(value) {
                field = value
                setColorSchemeColors(*value)
            }
        var colorIndex = 0
        var currentColor = 0
    }

    val ring = Ring()
}
