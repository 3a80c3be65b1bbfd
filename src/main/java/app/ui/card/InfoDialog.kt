/*
 * Builds an informational dialog whose message and optional image are composable lambdas, run
 * again each time description or icon is read during composition; icon is null when no image is
 * given.
 */
package app.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

data class InfoDialog(
    val title: Int?,
    val message: @Composable () -> String,
    val confirmText: Int?,
    val isCancelable: Boolean = true,
    val image: (@Composable () -> Painter)? = null,
    override val onConfirm: () -> Unit,
) : DialogItem(null) {
    override val titleRes: Int?
        get() = title
    override val description: String?
        @Composable get() = message()
    override val icon: Painter?
        @Composable get() = image?.invoke()
    override val confirmTextRes: Int?
        get() = confirmText
    override val isDismissible: Boolean
        get() = isCancelable
}
