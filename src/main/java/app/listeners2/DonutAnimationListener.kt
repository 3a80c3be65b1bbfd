/*
 * On every animator frame, schedules a redraw of the RenderDonut on the next display frame; both
 * mode branches do the same thing.
 */
package app.listeners2

import android.animation.ValueAnimator
import android.view.View
import com.lanrovo.design.view.RenderDonut

class DonutAnimationListener(val donut: RenderDonut, val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The cast to View throws if the donut is not a View.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode){
            
            0->{
                (donut as View).postInvalidateOnAnimation()
            }
            else->{
                (donut as View).postInvalidateOnAnimation()
            }
        }
    }
}
