/*
 * Holds the whole AI history page as one immutable value; each action's reduce builds the next
 * snapshot with copy, and history and downloadProgress may be null.
 */
package app.aihistory.state

import ai.generation.AIHistoryState
import app.invalidation.PageState

data class AIHistoryPageState(
    val history: AIHistoryState?,
    val selectedItems: List<Any>,
    val options: List<Any>,
    val isSignedIn: Boolean,
    val showLoading: Boolean,
    val isSelectionModeActive: Boolean,
    val downloadProgress: Int?,
) : PageState
