/*
 * Immutable page state for text-to-image generation: generation and loader flags, a pending
 * history-tab switch, dialog flags, and a nullable concurrent-limit dialog input.
 */
package app.texttoimage3

import app.invalidation.PageState

internal data class TextToImageState(
    val isGenerating: Boolean,
    val isLoaderDismissible: Boolean,
    val pendingHistoryTabSwitch: Boolean,
    val concurrentLimitDialogInput: ConcurrentLimitDialogInput?,
    val showHighServerLoadDialog: Boolean,
) : PageState
