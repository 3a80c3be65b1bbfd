package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** The mark of a premium item (a voice, a template). */
val premiumIcon: ImageVector get() = Icons.Filled.Star
