/*
 * Holds the settings of a confirmation dialog and hands them to the shared dialog renderer through
 * the DialogType getters. Unlike the other subclasses, it passes onConfirm up to the DialogType
 * constructor. It also exposes isErrorConfirm, onDismissAction and isVerticalButtons, which
 * showDialog reads only after checking the type.
 */
package dialog

import androidx.compose.runtime.Composable

data class ConfirmationRequest(
    private val message: String?,
    val isErrorConfirm: Boolean = false,
    private val title: Int? = null,
    private val confirmText: Int?,
    private val isCancelable: Boolean = true,
    private val dismissText: Int? = null,
    private val onConfirm: (() -> Unit),
    val onDismissAction: (() -> Unit)? = null,
    val isVerticalButtons: Boolean = false,
) : DialogType(onConfirm) {

    /**
     * This is marked Composable only to match the overridden getter, since it just returns the
     * stored string, which may be null.
     */
    @Composable
    override fun getMessage(): String? {
        return message
    }

    override fun getTitle(): Int? {
        return title
    }

    override fun getConfirmText(): Int? {
        return confirmText
    }

    override fun getDismissText(): Int? {
        return dismissText
    }

    override fun isCancelable(): Boolean {
        return isCancelable
    }

    override fun getOnConfirm(): () -> Unit {
        return onConfirm
    }
}
