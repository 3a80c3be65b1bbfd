/*
 * Immutable data-class holder for thumbnail, watermark and dialog flags, account status and
 * resolution options.
 */
package app.redwood

data class ViewState(
    val thumbnail: String?,
    val hasWatermark: Boolean,
    val hasWatermarkIcon: Boolean,
    val needToShowRemoveWatermarkDialog: Boolean,
    val isSignIn: Boolean,
    val hasSubscription: Boolean,
    val resolutionList: List<Any?>
)
