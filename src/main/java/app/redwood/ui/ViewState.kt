/*
 * Immutable snapshot of editor screen state: thumbnail, watermark flags, sign-in, subscription and
 * resolution options.
 */
package app.redwood.ui

data class ViewState(
    val thumbnail: String?,
    val hasWatermark: Boolean,
    val hasWatermarkIcon: Boolean,
    val needToShowRemoveWatermarkDialog: Boolean,
    val isSignIn: Boolean,
    val hasSubscription: Boolean,
    val resolutionList: List<Int?>
)
