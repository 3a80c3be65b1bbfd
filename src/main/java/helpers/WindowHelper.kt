package helpers

import android.view.Window
import androidx.core.view.WindowCompat

/** The window's status bar: dark icons on a light bar, or light icons on a dark one. */
object WindowHelper {
    fun setLightStatusBar(window: Window, light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
