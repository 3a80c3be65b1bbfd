package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's own colours beside the Material scheme (missing, written from its callers: the search
 * field's icons, app/callbacks/TemplateScreen.kt).
 */
data class AppColors(val searchIcon: Color)

val LocalAppColors = staticCompositionLocalOf { AppColors(searchIcon = Color(0xFF8E8E93)) }
