package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/*
 * The text colours the script input's screens name (missing from the tree): the theme's accent, a
 * secondary and a tertiary text colour.
 */

val ColorScheme.textAccent: Color get() = primary

val ColorScheme.textSecondary: Color get() = onSurfaceVariant

val ColorScheme.textTertiary: Color get() = outline
