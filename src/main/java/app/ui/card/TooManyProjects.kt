/*
 * Describes a non-dismissible free-project-limit dialog built from fixed resources, reusing the
 * subscribe image and continue button that PremiumTemplate uses, with only onConfirm supplied by
 * the caller.
 */
package app.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.lanrovo.jalvomex.R
import image.ImageCropUtils
import resources.StringResources

data class TooManyProjects(
    override val onConfirm: () -> Unit,
) : DialogItem(null) {
    override val titleRes: Int?
        get() = R.string.editor_alert_freeProjectLimit_title
    override val confirmTextRes: Int?
        get() = R.string.auth_continue
    override val isDismissible: Boolean
        get() = false
    /**
     * Resolved through StringResources on each read, so it must be called within composition.
     */
    override val description: String?
        @Composable get() = StringResources.stringResource(R.string.editor_alert_freeProjectLimit_message)
    override val icon: Painter
        @Composable get() = ImageCropUtils.painterResource(R.drawable.img_force_subscribe_dialog)
}
