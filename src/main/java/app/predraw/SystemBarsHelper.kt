/*
 * Turns the theme's light status bar and light navigation bar attributes into one appearance value
 * and applies it through the decor view's insets controller.
 */
package app.predraw

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidcompat.AndroidApiHelper

object SystemBarsHelper {
    fun applySystemBarStyle(theme: Resources.Theme, decor: View) {
        val tv = TypedValue()
        applyLightSystemBars(theme, decor, tv)
    }

    fun applyLightSystemBars(theme: Resources.Theme, decor: View, tv: TypedValue) {
        // Bits combine: with both light attributes true the value is 8 or 16, which is 24; with
        // neither it stays 0.
        var systemBarStyle = 0
        if (theme.resolveAttribute(android.R.attr.windowLightStatusBar, tv, true) && tv.data != 0) {
            systemBarStyle = 8
        }
        if (theme.resolveAttribute(android.R.attr.windowLightNavigationBar, tv, true) && tv.data != 0) {
            systemBarStyle = systemBarStyle or 16
        }
        // Throws NullPointerException if the view yields no insets controller.
        val controller = decor.getWindowInsetsController()!!
        AndroidApiHelper.setAppearance(controller, systemBarStyle)
    }
}
