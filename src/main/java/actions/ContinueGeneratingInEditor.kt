/*
 * Reducer step that leaves the state unchanged and asks the UI to open the editor with one pending
 * item, built from the request key and the generation parameters.
 */
package actions

import app.texttoimage2.QuaveRioParams
import store.Pair2
import upload.PendingState
import util.CollectionUtils

internal data class ContinueGeneratingInEditor(
    val projectId: Long,
    val videoDurationSeconds: Int,
    val requestKey: String?,
    val estimatedGenerationTimeMs: Long
) : ReducerAction() {
    override fun reduce(previousState: GeneratorState): Pair2<GeneratorState, UiEffect?> {
        return Pair2(
            previousState,
            OpenEditor(
                CollectionUtils.listOf(
                    PendingState(
                        requestKey,
                        QuaveRioParams(
                            projectId, estimatedGenerationTimeMs, videoDurationSeconds
                        )
                    )
                )
            )
        )
    }
}
