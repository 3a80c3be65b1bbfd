package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/*
 * The app's colour and text roles that the voice-over type selector names (missing from the tree;
 * written from app/di6/VoiceOverTypeSelector.kt), on the Material scheme's own roles.
 */

val ColorScheme.accent: Color get() = primary

val ColorScheme.titleText: Color get() = onSurface

val ColorScheme.primaryText: Color get() = onSurface

val ColorScheme.secondaryText: Color get() = onSurfaceVariant

val ColorScheme.cardBorder: Color get() = outlineVariant

val ColorScheme.indicatorBorder: Color get() = outline

val Typography.sectionTitle: TextStyle get() = titleMedium

val Typography.optionTitle: TextStyle get() = bodyLarge

val Typography.optionSubtitle: TextStyle get() = bodySmall

/* The roles the avatar generator's parts (welratro/voice) name, on the Material scheme's own. */

val ColorScheme.primaryContent: Color get() = onSurface

val ColorScheme.secondaryContent: Color get() = onSurfaceVariant

val ColorScheme.tertiaryContent: Color get() = outline

val ColorScheme.accentContent: Color get() = primary

val ColorScheme.cardBackground: Color get() = surfaceVariant

val ColorScheme.itemBackground: Color get() = surface

val ColorScheme.overlayBackground: Color get() = scrim

val ColorScheme.progressColor: Color get() = primary

val Typography.bodyText: TextStyle get() = bodyLarge

val Typography.itemLabel: TextStyle get() = labelLarge
