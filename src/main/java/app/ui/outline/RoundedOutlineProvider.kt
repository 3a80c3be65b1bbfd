package app.ui.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * The stock preview's clip drawn inside a rounded frame (the outline its code sets on the player
 * view, clipping to it): the view's bounds with corners of 8 dp.
 */
class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, 8 * view.resources.displayMetrics.density)
    }
}
