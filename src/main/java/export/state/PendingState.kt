/*
 * Parcelable export state holding a nullable request key and the asset reference still pending.
 */
package export.state

import assets.AssetRef
import kotlinx.parcelize.Parcelize

@Parcelize
data class PendingState(
    val requestKey: String?,
    val pendingData: AssetRef
) : ExportState() {

    override fun toString(): String = "Pending(requestKey=$requestKey, pendingData=$pendingData)"
}
