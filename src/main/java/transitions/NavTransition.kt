package transitions

import android.content.Context
import android.view.Gravity
import androidx.transition.Slide

/**
 * The scene list's slide as a scene's edit screen opens over it (ScreenEditFragment's slideUp) or
 * closes (slideDown): the view [targetId] slides [direction]-wards in [duration] ms, kept [horizontalMargin]
 * and [verticalMargin] from the edges.
 */
class NavTransition(val context: Context, val entering: Boolean) : Slide(if (entering) Gravity.BOTTOM else Gravity.TOP) {
    var targetId: Int = 0
        set(value) {
            field = value
            addTarget(value)
        }
    var animationMode: Int = 0
    var horizontalMargin: Int = 0
    var verticalMargin: Int = 0
    var direction: Int = 0
}
