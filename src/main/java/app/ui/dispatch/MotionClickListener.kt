/*
 * Routes taps on the motion panel's controls to its view model, with the index given at
 * construction choosing the action. Indices 0, 1 and 2 set the In, Loop or Out direction and
 * recolour the tabs to match it.
 */
package app.ui.dispatch

import android.view.View
import com.lanrovo.redwood.toolbox.fragment.MotionFragment
import viewmodels.MotionTab
import app.animation.MotionType

class MotionClickListener(val fragment: MotionFragment, val which: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (which) {
            0 -> {
                val newDir = MotionTab.In
                // The view model and the tab colours get the same value, so they show the same
                // direction.
                fragment.viewModel.setDirection(newDir)
                fragment.applyTabColors(newDir)
            }

            1 -> {
                val newDir = MotionTab.Loop
                fragment.viewModel.setDirection(newDir)
                fragment.applyTabColors(newDir)
            }

            2 -> {
                val newDir = MotionTab.Out
                fragment.viewModel.setDirection(newDir)
                fragment.applyTabColors(newDir)
            }

            else -> {
                // Any index above 2 clears the motion type and scrolls the transition list back to
                // its first entry.
                fragment.viewModel.setMotionType(MotionType.None)
                fragment.binding.transitionRecycler.smoothScrollToPosition(0)
            }
        }
    }
}
