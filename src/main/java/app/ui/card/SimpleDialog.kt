/*
 * Shows a caller's message with a fixed OK button; the other DialogItem properties are not
 * overridden.
 */
package app.ui.card

import androidx.compose.runtime.Composable
import com.lanrovo.jalvomex.R

data class SimpleDialog(
    val message: String?,
) : DialogItem(null) {
    override val description: String?
        @Composable get() = message
    override val confirmTextRes: Int?
        get() = R.string.general_ok
}
