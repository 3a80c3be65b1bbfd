/*
 * Describes a non-dismissible storage-limit dialog with a fixed title and upgrade button; only the
 * body text varies, resolved from textResId through StringResources each time description is read
 * in composition.
 */
package app.ui.card

import androidx.compose.runtime.Composable
import com.lanrovo.jalvomex.R
import resources.StringResources

data class NoStorage(
    val textResId: Int,
    override val onConfirm: () -> Unit,
) : DialogItem(null) {
    val title = R.string.editor_alert_storageLimit_title
    val confirmText = R.string.editor_alert_upgrade
    override val titleRes: Int?
        get() = title
    override val description: String?
        @Composable get() = StringResources.stringResource(textResId)
    override val confirmTextRes: Int?
        get() = confirmText
    override val isDismissible: Boolean
        get() = false
}
