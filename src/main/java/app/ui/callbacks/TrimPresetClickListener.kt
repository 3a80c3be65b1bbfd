/*
 * Handles the trim preset buttons, chosen by kind. Kind 0 resets the selection to the whole clip:
 * it shifts both edges back by the current start offset, sets the fractions to 0 and 1, and
 * reports that range. Kind 1, kind 2 and any other kind select 0.1, 0.3 or 1 second through
 * setSelectedSecond, and each logs the same analytics event.
 */
package app.ui.callbacks

import android.view.View
import app.timeline.EditSide
import app.trim.TrimSide
import com.lanrovo.redwood.core.asDuration
import com.lanrovo.redwood.toolbox.fragment.TrimFragment
import com.lanrovo.redwood.toolbox.view.TrimView

class TrimPresetClickListener(
    val fragment: TrimFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 ->        {
                (fragment.binding.timelineContainer as TrimView).apply {
                    // The shift is minus the start fraction times the clip length in whole
                    // milliseconds. With startFraction 0.25 and a 10 s clip, 10000 × 0.25 gives
                    // −2500, applied to both edges.
                    moveBy(
                        (-(startFraction * (durationSeconds * 1000).toInt()).toInt()).asDuration(unit),
                        EditSide.BOTH,
                    )
                    notifyChanged()
                    startFraction = 0f
                    endFraction = 1f
                    // The listener gets the full range, 0 to 1, tagged TrimSide.Right. With no
                    // listener set, only the view changes.
                    listener?.setTrimRange(startFraction, endFraction, TrimSide.Right)
                }
            }

            1 ->        {
                (fragment.binding.timelineContainer as TrimView).setSelectedSecond(0.1f)
                // All three presets log one event name with no parameters, so the chosen length is
                // not recorded.
                fragment.session.logEvent("redwood_toolbox_trim_preset", null)
            }

            2 ->        {
                (fragment.binding.timelineContainer as TrimView).setSelectedSecond(0.3f)
                fragment.session.logEvent("redwood_toolbox_trim_preset", null)
            }

            else ->        {
                (fragment.binding.timelineContainer as TrimView).setSelectedSecond(1f)
                fragment.session.logEvent("redwood_toolbox_trim_preset", null)
            }
        }
    }
}
