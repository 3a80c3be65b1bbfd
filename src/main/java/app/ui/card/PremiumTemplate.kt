/*
 * Describes a non-dismissible premium dialog whose title, button, message and image are all fixed
 * resources; only the onConfirm action varies.
 */
package app.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.lanrovo.jalvomex.R
import image.ImageCropUtils
import resources.StringResources

data class PremiumTemplate(
    override val onConfirm: () -> Unit,
) : DialogItem(null) {
    override val titleRes: Int?
        get() = R.string.editor_alert_premiumTitle
    override val confirmTextRes: Int?
        get() = R.string.auth_continue
    override val isDismissible: Boolean
        get() = false
    /**
     * Loaded through ImageCropUtils.painterResource on every read, so this getter can only be used
     * inside composition.
     */
    override val icon: Painter
        @Composable get() = ImageCropUtils.painterResource(R.drawable.img_force_subscribe_dialog)
    override val description: String?
        @Composable get() = StringResources.stringResource(R.string.editor_alert_premiumMessage)
}
