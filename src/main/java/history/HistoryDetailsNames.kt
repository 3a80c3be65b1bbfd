package history

/*
 * The details' state and actions under the names the details' view model (ai/history/details) gives
 * them (missing under those names; the tree holds them as ValnoTraState, SetModel and
 * UpdateHistoryItem).
 */
typealias HistoryDetailsState = ValnoTraState

internal typealias SetModelAction = SetModel

internal typealias UpdateHistoryItemAction = UpdateHistoryItem
