package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** The app's click on a composable (missing from the tree; written from the avatar generator's parts, which call it): a plain click. */
fun Modifier.appClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
