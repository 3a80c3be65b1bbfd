/*
 * Pairs an image vector with an integer of configuration flags.
 */
package app.cache.imagevector

import androidx.compose.ui.graphics.vector.ImageVector

data class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int,
)
