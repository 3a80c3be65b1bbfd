/*
 * Click listener for MotionFragment: classId 0, 1 and 2 select the In, Out and Loop direction on
 * the view state and then highlight that same direction, while any other id sets the motion type
 * to None and passes 0 to mainList's m0.
 */
package app.ui.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.editor6.MotionDirection
import com.lanrovo.redwood.toolbox.fragment.MotionFragment
import motion.MotionType

class MotionClickListener(
    val fragment: MotionFragment, val classId: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val direction = MotionDirection.In
                fragment.viewState().selectDirection(direction)
                fragment.highlightMotion(direction)
            }

            1 -> {
                val direction = MotionDirection.Out
                fragment.viewState().selectDirection(direction)
                fragment.highlightMotion(direction)
            }

            2 -> {
                val direction = MotionDirection.Loop
                fragment.viewState().selectDirection(direction)
                fragment.highlightMotion(direction)
            }
            else -> {
                // Any classId outside 0 to 2, negative ones included, falls into this branch.
                fragment.viewState().selectMotionType(MotionType.None)
                (fragment.binding.mainList as RecyclerView).m0(0)
            }
        }
    }
}
