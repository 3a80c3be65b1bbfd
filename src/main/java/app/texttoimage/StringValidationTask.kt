/*
 * Returns null when the reference string is not accessible. Otherwise index 0 maps it to a
 * reference image and any other index returns the string itself.
 */
package app.texttoimage

import app.media.compose.MediaUiUtils
import app.media.compose.isAccessible

internal class StringValidationTask(
    private val index: Int,
    private val ref: String
) {
    suspend fun run(): Any? {
        return when (index) {
            0 -> if (ref.isAccessible()) MediaUiUtils.mapRefToReferenceImage(ref) else null
            else -> ref.takeIf { it.isAccessible() }
        }
    }
}
