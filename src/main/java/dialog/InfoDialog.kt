/*
 * Describes an informational dialog for the shared renderer. The message and image are kept as
 * composable lambdas, so their resources are resolved only when showDialog calls the getters
 * during composition.
 */
package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

data class InfoDialog(
    private val title: Int?,
    private val message: @Composable () -> String,
    private val confirmText: Int?,
    private val isCancelable: Boolean = true,
    private val image: (@Composable () -> Painter)? = null,
    private val onConfirm: () -> Unit
) : DialogType() {
    override fun getTitle(): Int? {
        return title
    }

    @Composable
    override fun getMessage(): String {
        return message()
    }

    override fun getConfirmText(): Int? {
        return confirmText
    }

    override fun isCancelable(): Boolean {
        return isCancelable
    }

    /**
     * A null image lambda gives a null painter, so showAlertDialog skips the image and lets the
     * column fill the width.
     */
    @Composable
    override fun getImage(): Painter? {
        return image?.invoke()
    }

    override fun getOnConfirm(): () -> Unit {
        return onConfirm
    }
}
