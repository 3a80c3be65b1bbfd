package app.toolbox.listeners

import android.view.View
import app.timeline.EditDirection
import app.timeline.MainTrackViewEditingState
import com.lanrovo.redwood.toolbox.fragment.InputTrimDialog
import com.lanrovo.redwood.toolbox.fragment.TrimFragment
import kotlin.time.Duration.Companion.milliseconds
import toolbox.AppSession
import toolbox.DragCallback

/** An arrow of the trim panel taken (TrimFragment, kind 21): the player stops. */
class TrimBeginCallback(val kind: Int, val fragment: TrimFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.onTrimBegin()
}

/** The trim panel's range moving (kind 20): the length kept shown (mm:ss:S). */
class TrimChangeCallback(val kind: Int, val fragment: TrimFragment) : DragCallback {
    override fun setTrimRange(start: Float, end: Float, side: AppSession) {
        val seconds = (end - start) * fragment.viewModel.durationSeconds.value
        fragment.binding.zeroThreeSecond.text = fragment.timeFormat.format(java.util.Date((seconds * 1000).toLong()))
    }
}

/** The trim panel's edit ended (kind 23): put on the video. */
class FragmentCallback(val kind: Int, val fragment: TrimFragment) : (MainTrackViewEditingState, Any?) -> Unit {
    override fun invoke(editing: MainTrackViewEditingState, tag: Any?) = fragment.viewModel.applyTrim(editing)
}

/**
 * The trim panel's lengths (moved out of the merged app.ui.dispatch.TrimClickListener, whose
 * buttons are of another version of the page; here by the page's buttons): 0 one second, 1 the
 * original media (the range back to all of it), 2 three tenths, 3 a tenth of a second.
 */
class TrimPresetClickListener(val fragment: TrimFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val trimView = fragment.binding.trimView
        when (action) {
            1 -> trimView.run {
                // trimStart is a fraction of the media: 4 s and 0.25 shift it back by 1 s.
                val totalMs = fragment.viewModel.durationSeconds.value * 1000
                commitTrim((-(trimStart * totalMs)).toLong().milliseconds, EditDirection.BOTH)
                trimToEnd()
                trimStart = 0f
                trimEnd = 1f
                trimChangeListener?.setTrimRange(0f, 1f, AppSession.Right)
            }
            0 -> trimView.setSelectedSecond(1f)
            2 -> trimView.setSelectedSecond(0.3f)
            else -> trimView.setSelectedSecond(0.1f)
        }
        if (action != 1) app.toolbox.viewmodel.ToolEvents().logEvent("redwood_toolbox_trim_preset", null)
    }
}

/** The trim panel's own length (toolbox.CustomSecondClickListener): typed in seconds, at most [maxDuration]. */
class CustomSecondClickListener(val fragment: TrimFragment, val maxDuration: Float) : View.OnClickListener {
    override fun onClick(v: View) {
        val dialog = InputTrimDialog()
        dialog.maxValue = maxDuration
        dialog.callback = { seconds -> fragment.binding.trimView.setSelectedSecond(seconds) }
        dialog.show(fragment.childFragmentManager, "InputTrimDialog")
    }
}
