/*
 * Describes the storage-limit dialog, where the title and upgrade button text are fixed and only
 * the message resource and confirm callback vary. Because it is not cancelable, showAlertDialog
 * ignores back presses and outside taps and passes no dismiss handler.
 */
package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanrovo.jalvomex.R

data class NoStorage(
    private val textResId: Int,
    private val onConfirm: (() -> Unit)
) : DialogType() {

    @Composable
    override fun getMessage(): String {
        return stringResource(textResId)
    }

    override fun getTitle(): Int {
        return R.string.editor_alert_storageLimit_title
    }

    override fun getConfirmText(): Int {
        return R.string.editor_alert_upgrade
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun getOnConfirm(): () -> Unit {
        return onConfirm
    }
}
