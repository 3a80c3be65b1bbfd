/*
 * Draws an add-icon action button centred in a rectangular box filled with the theme's background
 * colour. The disabled flag and onClick are passed straight to IconActionButton, and ButtonContent
 * supplies its icon.
 */
package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.components.IconActionButton
import app.theme.LocalAppColors
import app.compose5.c_2
import app.compose5.j2_2
import app.ui.modifier.d_2

@Composable
fun ActionButton(disabled: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier.background(LocalAppColors.current.background, RectangleShape),
        contentAlignment = d_2.g
    ) {
        IconActionButton(
            modifier = c_2.D(c_2.y(j2_2.a), 16f),
            onClick = onClick,
            disabled = disabled,
            content = ButtonContent
        )
    }
}

/**
 * A top-level lambda, so every ActionButton shares one instance. A null contentDescription gives
 * the icon no accessibility label.
 */
val ButtonContent: @Composable () -> Unit = {
    Icon(Icons.Default.Add, contentDescription = null)
}
