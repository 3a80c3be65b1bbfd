/*
 * Holds immutable UI state that the history actions replace via copy. The item, aspect ratio and
 * model may be null.
 */
package history

import app.ai.AspectRatio
import app.ai.HistoryItem
import app.ai.ModelItem
import app.dispatch2.UiState

data class ValnoTraState(
    val historyItem: HistoryItem?,
    val refImages: List<Any>,
    val aspectRatio: AspectRatio?,
    val model: ModelItem?,
    val showInfo: Boolean,
) : UiState
