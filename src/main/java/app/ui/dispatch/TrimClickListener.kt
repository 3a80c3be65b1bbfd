/*
 * Handles the trim screen's buttons, chosen by action index. Action 0 commits the trim start as a
 * negative offset on both edges, then resets the handles to the full range. Actions 1, 2 and any
 * other set the selection to 0.1, 0.3 or 1 and log the same preset event.
 */
package app.ui.dispatch

import android.view.View
import com.lanrovo.redwood.core.asDuration
import com.lanrovo.redwood.toolbox.fragment.TrimFragment
import com.lanrovo.redwood.toolbox.view.TrimView
import app.timeline.EditDirection
import trim.TrimHandle

class TrimClickListener(val fragment: TrimFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                (fragment.binding.trimView as TrimView).run {
                    // Worked case: trimStart 0.25 with totalMs 8000 gives 0.25·8,000,000 =
                    // 2,000,000. That is negated to −2,000,000, and asDuration converts it using
                    // oneSecondTicks.
                    commitTrim(
                        asDuration(
                            -(trimStart * (totalMs * 1000).toInt()).toInt(),
                            oneSecondTicks
                        ), EditDirection.BOTH
                    )
                    trimToEnd()
                    // After the commit, the handles span 0 to 1 again. The listener is told that
                    // range, with the right handle as the one moved.
                    trimStart = 0f
                    trimEnd = 1f
                    trimChangeListener?.setTrimRange(
                        0f,
                        1f,
                        TrimHandle.Right
                    )
                }
            }

            1 -> {
                (fragment.binding.trimView as TrimView).setSelectedSecond(0.1f)
                fragment.getAnalytics().logEvent("redwood_toolbox_trim_preset", null)
            }

            2 -> {
                (fragment.binding.trimView as TrimView).setSelectedSecond(0.3f)
                fragment.getAnalytics().logEvent("redwood_toolbox_trim_preset", null)
            }

            else -> {
                (fragment.binding.trimView as TrimView).setSelectedSecond(1f)
                fragment.getAnalytics().logEvent("redwood_toolbox_trim_preset", null)
            }
        }
    }
}
