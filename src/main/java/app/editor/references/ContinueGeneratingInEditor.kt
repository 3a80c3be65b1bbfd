/*
 * Leaves the editor state unchanged and emits one SetTextToImageResultAndClose effect carrying a
 * list with a single PendingState.
 */
package app.editor.references

import export.state.PendingState
import generation.AssetRef

data class ContinueGeneratingInEditor(
    val projectId: Long,
    val videoDurationSeconds: Int,
    val requestKey: String?,
    val estimatedGenerationTimeMs: Long,
) : EditAction() {
    /**
     * requestKey may be null and passes through unchanged; the project id, video duration and
     * estimated time are packed into one AssetRef inside that PendingState.
     */
    override fun reduce(previousState: EditState): Pair<EditState, Effects?> =
        Pair(
            previousState,
            SetTextToImageResultAndClose(
                listOf(
                    PendingState(
                        requestKey = requestKey,
                        assetRef = AssetRef(
                            projectId = projectId,
                            estimatedGenerationTimeMs = estimatedGenerationTimeMs,
                            videoDurationSeconds = videoDurationSeconds,
                        ),
                    ),
                ),
            ),
        )
}
