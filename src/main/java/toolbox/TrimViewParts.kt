package toolbox

import android.view.View
import app.timeline.Frame
import app.timeline.MainTrackItem
import com.lanrovo.redwood.toolbox.view.TrimView

/** Whether a finger holds one of the trim panel's arrows (TrimView). */
enum class WelraTroGenerationState {
    Up,
    Down,
}

/** Which arrow of the trim panel moved (TrimView). */
enum class AppSession {
    Left,
    Right,
}

/** Told the trim panel's range as it changes: its start and end as fractions of the media, and the arrow. */
interface DragCallback {
    fun setTrimRange(start: Float, end: Float, side: AppSession)
}

/**
 * A trim range handed to the trim panel before it was laid out (TrimView.updateTrim): once laid
 * out, it is shown (right after the layout pass, when the view no longer asks for one).
 */
class LayerRef(
    val trimView: TrimView,
    val selectedId: Int,
    val mainTrackItems: List<MainTrackItem>,
    val tag: ArrayList<*>,
    val start: Float,
    val end: Float,
    val frames: List<Frame>,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        trimView.removeOnLayoutChangeListener(this)
        trimView.post { trimView.updateTrim(start, end, mainTrackItems, frames, selectedId, tag) }
    }
}
