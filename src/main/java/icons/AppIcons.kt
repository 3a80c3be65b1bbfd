package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app's icons that the avatar generator's parts name (missing from the tree; plain placeholders
 * from the Material icons).
 */
object AppIcons {
    val Add: ImageVector get() = Icons.Filled.Add

    val AddFile: ImageVector get() = Icons.Filled.Add

    val Remove: ImageVector get() = Icons.Filled.Close

    val PublicAvatars: ImageVector get() = Icons.Filled.Person
}
