package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/*
 * The app's colour roles that the avatar picker names on the Material colour scheme (missing from
 * the tree; written from the picker): the accent, the containers' background, and the primary and
 * secondary content, on the scheme's own roles.
 */

val ColorScheme.accent: Color get() = primary

val ColorScheme.containerBackground: Color get() = surfaceVariant

val ColorScheme.contentPrimary: Color get() = onSurface

val ColorScheme.contentSecondary: Color get() = onSurfaceVariant
