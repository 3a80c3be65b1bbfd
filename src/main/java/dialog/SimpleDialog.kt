/*
 * Shows a plain, possibly null message with an OK confirm label, and leaves every other setting to
 * DialogType.
 */
package dialog

import androidx.compose.runtime.Composable
import com.lanrovo.jalvomex.R

data class SimpleDialog(
    private val message: String?
) : DialogType() {
    @Composable
    override fun getMessage(): String? {
        return message
    }

    override fun getConfirmText(): Int {
        return R.string.general_ok
    }
}
