package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The back arrow of the app's top bars. */
@Suppress("DEPRECATION")
@Composable
fun backIcon(): ImageVector = Icons.Filled.ArrowBack
