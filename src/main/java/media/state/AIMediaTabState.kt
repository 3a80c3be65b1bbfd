/*
 * Tab state: optional generation history and the currently selected video items.
 */
package media.state

import ai.generation.AIHistoryState
import ai.generation.VideoItem
import app.invalidation.PageState

internal data class AIMediaTabState(
    val history: AIHistoryState?,
    val selectedItems: List<VideoItem>
) : PageState
