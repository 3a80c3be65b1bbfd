/*
 * Store event that removes every history item sharing the carried item's id.
 */
package app.network.continuation

import app.ai.HistoryItem2

data class DeleteItem(
    val deletableItem: HistoryItem2
) : StoreEvent()
