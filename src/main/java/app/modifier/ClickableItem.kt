package app.modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A tappable item of a list or a sheet (the avatar picker's cards and tiles). */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
