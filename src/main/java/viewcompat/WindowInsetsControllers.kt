package viewcompat

import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import api.ApiErrorParser
import insets.InitialPadding
import keyboard.SoftwareKeyboardController

/** The window's bars below API 30 (ScreenEditFragment.setImmersiveMode). */
open class WindowInsetsControllerImpl(val window: Window, val keyboardController: SoftwareKeyboardController) : ApiErrorParser() {
    override fun setAppearanceLightNavigationBars(isLight: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = isLight
    }
}

/** The window's bars on API 30 to 34. */
class WindowInsetsControllerImpl30(window: Window, keyboardController: SoftwareKeyboardController) :
    WindowInsetsControllerImpl(window, keyboardController)

/** The window's bars from API 35. */
class WindowInsetsControllerImpl35(window: Window, keyboardController: SoftwareKeyboardController) :
    WindowInsetsControllerImpl(window, keyboardController)

/** Calls [block] with the view, its insets and its own padding each time insets reach it. */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, InitialPadding) -> Unit) {
    val initial = InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initial)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
