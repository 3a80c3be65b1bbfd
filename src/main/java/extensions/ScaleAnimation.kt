package extensions

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A pressed view shrinks a little and springs back when released; a release inside it is a click,
 * which runs [onClick].
 */
@SuppressLint("ClickableViewAccessibility")
fun View.applyScaleAnimation(onClick: () -> Unit) {
    setOnTouchListener { view, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
                if (event.actionMasked == MotionEvent.ACTION_UP &&
                    event.x >= 0f && event.x <= view.width && event.y >= 0f && event.y <= view.height
                ) view.performClick()
            }
        }
        true
    }
    setOnClickListener { onClick() }
}
