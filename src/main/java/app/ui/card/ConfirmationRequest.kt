/*
 * Maps a caller's message, optional string resource IDs and flags onto the DialogItem properties,
 * with each override returning its constructor field unchanged.
 */
package app.ui.card

import androidx.compose.runtime.Composable

/**
 * Unlike the other dialog items here, onConfirm is both overridden and passed to the DialogItem
 * constructor.
 */
data class ConfirmationRequest(
    val message: String?,
    val isErrorConfirm: Boolean = false,
    val title: Int? = null,
    val confirmText: Int?,
    val isCancelable: Boolean = true,
    val dismissText: Int? = null,
    override val onConfirm: () -> Unit,
) : DialogItem(onConfirm) {
    override val titleRes: Int?
        get() = title
    override val description: String?
        @Composable get() = message
    override val confirmTextRes: Int?
        get() = confirmText
    override val dismissTextRes: Int?
        get() = dismissText
    override val isDismissible: Boolean
        get() = isCancelable
}
