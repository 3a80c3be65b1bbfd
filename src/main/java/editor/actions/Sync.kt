/*
 * Copies fresh item, subscription, credit and fast-track data into the state and works out whether
 * power mode stays on. The selected ids are kept as they are. isInitialSync is cleared on every
 * run, so only the first sync sets power mode from the subscription.
 */
package editor.actions

import editor.state.ItemCollection
import editor.state.ItemEntry
import kotlinx.collections.immutable.toImmutableList

internal data class Sync(
    val thumbItems: ArrayList<ItemEntry>,
    val hasSubscription: Boolean,
    val availableCredits: Double?,
    val isFastTrackSupported: Boolean,
) : GenAiPriceCoefficientsSerializer() {

    override fun reduce(state: ItemCollection): Pair<ItemCollection, UiEffect?> {

        val thumbItems = this.thumbItems.toImmutableList()
        val hasSubscription = this.hasSubscription
        val isFastTrackSupported = this.isFastTrackSupported

        // On the first sync power mode follows the subscription; later syncs keep the user's choice.
        val isFastModeEnabled = state.isInitialSync
            .let { isAlreadyEnabled ->
                if (isAlreadyEnabled) {
                    hasSubscription && isFastTrackSupported
                } else {
                    state.isPowerModeEnabled && isFastTrackSupported
                }
            }

        val newState = state.copy(
            thumbItems = thumbItems,
            isPowerModeEnabled = isFastModeEnabled,
            hasSubscription = hasSubscription,
            availableCredits = availableCredits,
            isFastTrackSupported = isFastTrackSupported,
            isInitialSync = false,
        )

        return Pair(newState, null)
    }
}
