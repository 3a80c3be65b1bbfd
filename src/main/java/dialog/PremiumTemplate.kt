/*
 * Describes the premium-template prompt with a fixed message, title, image and continue button,
 * with the resources resolved during composition. Because an image is present, showAlertDialog
 * caps the width at 336dp. Being non-cancelable, it ignores outside dismissal and passes no
 * dismiss handler, so the caller hides it.
 */
package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lanrovo.jalvomex.R

data class PremiumTemplate(
    private val onConfirm: () -> Unit
) : DialogType() {
    @Composable
    override fun getMessage(): String {
        return stringResource(id = R.string.editor_alert_premiumMessage)
    }

    @Composable
    override fun getImage(): Painter {
        return painterResource(id = R.drawable.img_force_subscribe_dialog)
    }

    override fun getTitle(): Int {
        return R.string.editor_alert_premiumTitle
    }

    override fun getConfirmText(): Int {
        return R.string.auth_continue
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun getOnConfirm(): () -> Unit {
        return onConfirm
    }
}
