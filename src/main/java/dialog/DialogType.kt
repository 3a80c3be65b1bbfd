package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * A dialog the app shows (SimpleDialog, ConfirmationRequest, ...): its picture, title, message,
 * custom content, buttons' texts and whether it can be cancelled; [onConfirm] is what its confirm
 * button does besides closing it.
 */
abstract class DialogType(private val onConfirm: () -> Unit = {}) {
    @Composable
    open fun getMessage(): String? = null

    open fun getTitle(): Int? = null

    open fun getConfirmText(): Int? = null

    open fun getDismissText(): Int? = null

    open fun isCancelable(): Boolean = true

    open fun getOnConfirm(): () -> Unit = onConfirm

    @Composable
    open fun getImage(): Painter? = null

    open fun getCustomContent(): (@Composable () -> Unit)? = null
}
