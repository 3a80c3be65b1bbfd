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
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding

/**
 * Add-icon button on a rectangle in the theme background colour. disabled is passed straight to
 * IconActionButton.
 */
@Composable
fun ActionButton(disabled: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier.background(LocalAppColors.current.background, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        IconActionButton(
            modifier = (Modifier.fillMaxWidth().navigationBarsPadding()).padding(16f.dp),
            onClick = onClick,
            disabled = disabled,
            content = ButtonContent
        )
    }
}

/**
 * The icon has a null contentDescription, so accessibility services announce no label for it.
 */
val ButtonContent: @Composable () -> Unit = {
    Icon(Icons.Default.Add, contentDescription = null)
}
