/*
 * Describes the free project limit dialog, which shows the same image as PremiumTemplate along
 * with its own title, message and continue button. Because it is not cancelable, showAlertDialog
 * ignores back presses and outside taps and passes no dismiss handler, so hiding it is up to the
 * caller.
 */
package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lanrovo.jalvomex.R

data class TooManyProjects(
    private val onConfirm: () -> Unit
) : DialogType() {

    @Composable
    override fun getMessage(): String {
        return stringResource(R.string.editor_alert_freeProjectLimit_message)
    }

    @Composable
    override fun getImage(): Painter {
        return painterResource(id = R.drawable.img_force_subscribe_dialog)
    }

    override fun getTitle(): Int {
        return R.string.editor_alert_freeProjectLimit_title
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
